/*
 * Gives typed access to the pass-on layout: an included toolbar wrapped in its own
 * ToolbarLayoutNoShadowBlackBinding, and a FrameLayout container, both under a ConstraintLayout
 * root. bind first finds the toolbar's root view and binds it, then finds the container. It throws
 * a NullPointerException that names the first missing id.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class ActivityPassOnBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This field holds a nested binding rather than a plain view, so the toolbar's children are
     * reached through it.
     */
    @NonNull
    public final ToolbarLayoutNoShadowBlackBinding appbarLayoutNoShadow;

    @NonNull
    public final FrameLayout passOnContainer;

    private ActivityPassOnBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull ToolbarLayoutNoShadowBlackBinding appbarLayoutNoShadow,
                                  @NonNull FrameLayout passOnContainer) {
        this.rootView = rootView;
        this.appbarLayoutNoShadow = appbarLayoutNoShadow;
        this.passOnContainer = passOnContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPassOnBinding inflate(@NonNull LayoutInflater inflater) {
        // This is the same as the three-argument overload with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPassOnBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater always gets false, so the new root comes back for bind, whether or not a
        // parent is given.
        View root = inflater.inflate(R.layout.activity_pass_on, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPassOnBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        missingId: {
            // The toolbar id comes from com.valvarel.pixbe.R, while the container id uses this
            // package's R.
            id = com.valvarel.pixbe.R.id.appbarLayout_noShadow;
            View appbarLayoutNoShadow = rootView.findViewById(com.valvarel.pixbe.R.id.appbarLayout_noShadow);
            if (appbarLayoutNoShadow == null) {
                break missingId;
            }
            // The found view is the root passed to ToolbarLayoutNoShadowBlackBinding.bind. If that
            // call throws, this method exits before pass_on_container is looked up.
            ToolbarLayoutNoShadowBlackBinding binding_appbarLayoutNoShadow = ToolbarLayoutNoShadowBlackBinding.bind(appbarLayoutNoShadow);

            id = R.id.pass_on_container;
            FrameLayout passOnContainer = rootView.findViewById(R.id.pass_on_container);
            if (passOnContainer == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new ActivityPassOnBinding((ConstraintLayout) rootView, binding_appbarLayoutNoShadow,
                    passOnContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
