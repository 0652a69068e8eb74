/*
 * Binds a layout whose root is a LinearLayout and which exposes no child views, so the binding
 * holds only the root. Both inflate overloads inflate the layout without attaching it, optionally
 * add it to parent, and hand it to bind, which only checks and casts the root.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

import java.util.Objects;

public final class ActivityCommunityStrategyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ActivityCommunityStrategyBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCommunityStrategyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCommunityStrategyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_community_strategy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCommunityStrategyBinding bind(@NonNull View rootView) {
        // Only a null root is rejected here; with no child lookups, bind has no missing-id case to
        // report.
        Objects.requireNonNull(rootView, "rootView");

        return new ActivityCommunityStrategyBinding((LinearLayout) rootView);
    }
}
