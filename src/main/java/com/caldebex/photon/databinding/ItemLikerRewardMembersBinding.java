/*
 * Wraps the root of the item_liker_reward_members layout, which is itself a MultiImageView with no
 * child views to look up. Either inflate overload builds the view and hands it to bind, which only
 * null-checks and casts it, so the root is the binding's only view.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.shapeview.MultiImageView;

public final class ItemLikerRewardMembersBinding implements ViewBinding {
    @NonNull
    private final MultiImageView rootView;

    private ItemLikerRewardMembersBinding(@NonNull MultiImageView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public MultiImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLikerRewardMembersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLikerRewardMembersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater take layout parameters from
        // the parent while the adding is left to the next step. A true attachToParent therefore
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.item_liker_reward_members, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLikerRewardMembersBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException when the given view is not a MultiImageView.
        return new ItemLikerRewardMembersBinding((MultiImageView) rootView);
    }
}
