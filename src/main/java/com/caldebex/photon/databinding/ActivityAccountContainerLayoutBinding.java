/*
 * Binds the account container layout: a linear layout root holding a frame container, a back image
 * and a title text. inflate always inflates detached, adds the root to the parent only on request,
 * and hands it to bind. bind checks the three ids in order and throws on the first one missing, so
 * every public field is non-null once a binding exists.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class ActivityAccountContainerLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout accountContainerView;

    @NonNull
    public final ImageView backBtn;

    @NonNull
    public final TextView title;

    private ActivityAccountContainerLayoutBinding(@NonNull LinearLayout rootView,
                                                  @NonNull FrameLayout accountContainerView, @NonNull ImageView backBtn, @NonNull TextView title) {
        this.rootView = rootView;
        this.accountContainerView = accountContainerView;
        this.backBtn = backBtn;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAccountContainerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAccountContainerLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with false lets the root's XML layout params be resolved against it
        // without attaching. The attach is done by hand below so that bind receives the root
        // itself.
        View root = inflater.inflate(R.layout.activity_account_container_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAccountContainerLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each lookup sets id before it searches, so on a break id names exactly the view that
        // failed. For example, if back_btn is absent, the account_container_view check has passed,
        // id is R.id.back_btn, and the message names back_btn.
        missingId: {
            id = R.id.account_container_view;
            FrameLayout accountContainerView = (FrameLayout) rootView.findViewById(id);
            if (accountContainerView == null) {
                break missingId;
            }

            id = R.id.back_btn;
            ImageView backBtn = (ImageView) rootView.findViewById(id);
            if (backBtn == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // The cast to LinearLayout is unchecked; a layout with another root type throws
            // ClassCastException here instead of the missing-id error.
            return new ActivityAccountContainerLayoutBinding((LinearLayout) rootView,
                    accountContainerView, backBtn, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
