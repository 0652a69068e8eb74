/*
 * Gives typed access to the phone verification layout: a LinearLayout root with one FrameLayout
 * phone container. bind returns a binding only when that container is found. Otherwise it throws a
 * NullPointerException that names phone_container.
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

public final class ActivityPhoneVerificationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout phoneContainer;

    private ActivityPhoneVerificationBinding(@NonNull LinearLayout rootView,
                                             @NonNull FrameLayout phoneContainer) {
        this.rootView = rootView;
        this.phoneContainer = phoneContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPhoneVerificationBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and false leave the tree detached and without parent layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPhoneVerificationBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater always gets false, so it returns the new root for bind, and attaching
        // happens only through the addView that follows.
        View root = inflater.inflate(R.layout.activity_phone_verification, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null, or this throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPhoneVerificationBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.phone_container;
            // A view with this id that is not a FrameLayout throws ClassCastException on
            // assignment instead of reaching the break.
            FrameLayout phoneContainer = rootView.findViewById(R.id.phone_container);
            if (phoneContainer == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast fails.
            return new ActivityPhoneVerificationBinding((LinearLayout) rootView, phoneContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
