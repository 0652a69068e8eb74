/*
 * Gives typed access to the photon withdraw layout: an included toolbar wrapped in a
 * ToolbarLayoutBinding and a FrameLayout withdraw container, under a LinearLayout root. bind first
 * finds and binds the toolbar's root view, found through an id in com.valvarel.pixbe.R, then finds
 * the container through this package's R. It throws a NullPointerException that names the first id
 * it cannot find.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class ActivityPhotonWithdrawBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * This is a nested binding, so the toolbar's own views are reached through it rather than
     * through this class.
     */
    @NonNull
    public final ToolbarLayoutBinding appbarLayout;

    @NonNull
    public final FrameLayout withdrawContainer;

    private ActivityPhotonWithdrawBinding(@NonNull LinearLayout rootView,
                                          @NonNull ToolbarLayoutBinding appbarLayout,
                                          @NonNull FrameLayout withdrawContainer) {
        this.rootView = rootView;
        this.appbarLayout = appbarLayout;
        this.withdrawContainer = withdrawContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPhotonWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
        // The tree comes back detached, so the caller must attach getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPhotonWithdrawBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater return the inflated root, not parent, which is what
        // bind needs.
        View root = inflater.inflate(R.layout.activity_photon_withdraw, parent, false);
        if (attachToParent) {
            // A true flag needs a non-null parent here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPhotonWithdrawBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        missingId: {
            id = com.valvarel.pixbe.R.id.appbarLayout;
            View appbarLayout = rootView.findViewById(com.valvarel.pixbe.R.id.appbarLayout);
            if (appbarLayout == null) {
                break missingId;
            }
            // If ToolbarLayoutBinding.bind throws, this method exits before withdraw_container is
            // looked up.
            ToolbarLayoutBinding binding_appbarLayout = ToolbarLayoutBinding.bind(appbarLayout);

            id = R.id.withdraw_container;
            FrameLayout withdrawContainer = rootView.findViewById(R.id.withdraw_container);
            if (withdrawContainer == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new ActivityPhotonWithdrawBinding((LinearLayout) rootView, binding_appbarLayout,
                    withdrawContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
