/*
 * Binds the theme-select item to its ConstraintLayout root and a single title TextView. inflate
 * creates the layout detached, adds it to the given parent only when asked, and then delegates to
 * bind. bind either returns a complete binding or throws, naming the missing title ID.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class ItemAiThemeSelectBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView themeSelectTitle;

    private ItemAiThemeSelectBinding(@NonNull ConstraintLayout rootView, @NonNull TextView themeSelectTitle) {
        this.rootView = rootView;
        this.themeSelectTitle = themeSelectTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemAiThemeSelectBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemAiThemeSelectBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflating without attaching keeps the returned view as the item root, which bind needs.
        // Attaching is handled afterwards by addView.
        View root = layoutInflater.inflate(R.layout.item_ai_theme_select, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAiThemeSelectBinding bind(@NonNull View view) {
        // Only one child is required, so no running ID variable is kept. The throw below names
        // theme_select_title directly.
        TextView themeSelectTitle = (TextView) view.findViewById(R.id.theme_select_title);
        if (themeSelectTitle != null) {
            // The cast requires the layout's top element to be a ConstraintLayout.
            return new ItemAiThemeSelectBinding((ConstraintLayout) view, themeSelectTitle);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.theme_select_title)));
    }
}
