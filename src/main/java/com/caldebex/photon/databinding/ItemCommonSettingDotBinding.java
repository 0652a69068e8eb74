/*
 * Binds the item_common_setting_dot layout to an object with a ConstraintLayout root, a plain View
 * with id item_setting_dot_dot and a TextView with id item_setting_dot_title. inflate creates the
 * tree and passes it to bind. bind looks up both ids and throws, naming the first one that is
 * missing.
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

public final class ItemCommonSettingDotBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Declared as plain View, so any view class may carry id item_setting_dot_dot; bind only
     * checks that it is present.
     */
    @NonNull
    public final View itemSettingDotDot;

    @NonNull
    public final TextView itemSettingDotTitle;

    private ItemCommonSettingDotBinding(@NonNull ConstraintLayout rootView, @NonNull View itemSettingDotDot,
            @NonNull TextView itemSettingDotTitle) {
        this.rootView = rootView;
        this.itemSettingDotDot = itemSettingDotDot;
        this.itemSettingDotTitle = itemSettingDotTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCommonSettingDotBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCommonSettingDotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies LayoutParams here; when attachToParent is true it must be
        // non-null for the addView below.
        View root = inflater.inflate(R.layout.item_common_setting_dot, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCommonSettingDotBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The dot is checked before the title, so if both are missing the error names
        // item_setting_dot_dot.
        missingId: {
            id = R.id.item_setting_dot_dot;
            View itemSettingDotDot = rootView.findViewById(id);
            if (itemSettingDotDot == null) {
                break missingId;
            }

            id = R.id.item_setting_dot_title;
            TextView itemSettingDotTitle = rootView.findViewById(id);
            if (itemSettingDotTitle == null) {
                break missingId;
            }

            // The cast requires the bound root to be a ConstraintLayout.
            return new ItemCommonSettingDotBinding((ConstraintLayout) rootView, itemSettingDotDot, itemSettingDotTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
