/*
 * Binds the follow item to a follow-button TextView. The item's LinearLayout root is also exposed
 * as its followContainer. inflate creates the layout detached, optionally adds it to a parent, and
 * calls bind. bind requires only btn_follow to be present before it builds the binding.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class ItemAiWorksFollowBinding implements ViewBinding {
    @NonNull
    public final TextView btnFollow;
    /**
     * Same instance as rootView, so the two fields are aliases for the root.
     */
    @NonNull
    public final LinearLayout followContainer;
    @NonNull
    private final LinearLayout rootView;

    private ItemAiWorksFollowBinding(@NonNull LinearLayout rootView, @NonNull TextView btnFollow, @NonNull LinearLayout followContainer) {
        this.rootView = rootView;
        this.btnFollow = btnFollow;
        this.followContainer = followContainer;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemAiWorksFollowBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemAiWorksFollowBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The view is inflated unattached, so root is always the item itself, even when a parent
        // is given.
        View root = layoutInflater.inflate(R.layout.item_ai_works_follow, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAiWorksFollowBinding bind(@NonNull View view) {
        // The button is checked before the root is cast, so a missing button is reported even if
        // the root has an unexpected type.
        TextView btnFollow = (TextView) view.findViewById(R.id.btn_follow);
        if (btnFollow != null) {
            // The root layout doubles as the followContainer view
            LinearLayout followContainer = (LinearLayout) view;
            // The one root object fills both the rootView and the followContainer parameters.
            return new ItemAiWorksFollowBinding(followContainer, btnFollow, followContainer);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.btn_follow)));
    }
}
