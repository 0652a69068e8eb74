/*
 * Gives typed access to the partiality dialog layout: a FrameLayout root that holds one
 * RatioFrameLayout container. bind returns a binding only when the container id is found, and
 * otherwise throws a NullPointerException that names the id.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.RatioFrameLayout;

public final class ActivityPartialityDialogBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RatioFrameLayout container;

    private ActivityPartialityDialogBinding(@NonNull FrameLayout rootView,
                                            @NonNull RatioFrameLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPartialityDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // The tree is built without a parent, so any layout parameters come only from the layout's
        // own root attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPartialityDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater always gets false, so the inflated root itself is returned and handed to
        // bind, even when a parent is supplied.
        View root = inflater.inflate(R.layout.activity_partiality_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPartialityDialogBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.container;
            // The result is assigned as a RatioFrameLayout, so a view of another type with this id
            // throws ClassCastException rather than taking the break.
            RatioFrameLayout container = rootView.findViewById(R.id.container);
            if (container == null) {
                break missingId;
            }

            // The root must be a FrameLayout; any other root type fails this cast.
            return new ActivityPartialityDialogBinding((FrameLayout) rootView, container);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
