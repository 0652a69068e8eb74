/*
 * Gives typed access to the partiality setting layout: a LinearLayout root that holds one
 * FrameLayout container. Both inflate overloads lead to bind. bind throws a NullPointerException
 * that names the container id when the view is not found.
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

public final class ActivityPartialitySettingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout container;

    private ActivityPartialitySettingBinding(@NonNull LinearLayout rootView,
                                             @NonNull FrameLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPartialitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and false give a tree with no parent layout parameters, which the caller
        // must attach itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPartialitySettingBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater always gets false, so it returns the inflated root for bind to use, and
        // attaching happens only through the addView below.
        View root = inflater.inflate(R.layout.activity_partiality_setting, parent, false);
        if (attachToParent) {
            // This needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPartialitySettingBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.container;
            // The container is typed here as FrameLayout, so any FrameLayout subclass in the
            // layout passes, while a view of another type throws ClassCastException.
            FrameLayout container = rootView.findViewById(R.id.container);
            if (container == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws.
            return new ActivityPartialitySettingBinding((LinearLayout) rootView, container);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
