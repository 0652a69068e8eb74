/*
 * Wraps the prew_view_error layout: a ConstraintLayout root with an icon and two TextViews,
 * exposed as public final fields. inflate builds the view tree and hands its root to bind, and
 * bind can also be used alone on a view inflated elsewhere. Lookups run in the order icon_upload,
 * tv_hint_retry, tv_retry, and the first one that finds nothing ends binding with an exception
 * naming that id.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class PrewViewErrorBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView iconUpload;

    @NonNull
    public final TextView tvHintRetry;

    @NonNull
    public final TextView tvRetry;

    /**
     * Private, so bind is the only path that creates an instance, and the fields are set once.
     */
    private PrewViewErrorBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconUpload,
            @NonNull TextView tvHintRetry, @NonNull TextView tvRetry) {
        this.rootView = rootView;
        this.iconUpload = iconUpload;
        this.tvHintRetry = tvHintRetry;
        this.tvRetry = tvRetry;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PrewViewErrorBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PrewViewErrorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.prew_view_error, parent, false);
        // Attaching here rather than passing true to inflate matters: with true the inflater
        // returns the parent, and bind would then search from and cast the parent instead of the
        // layout root.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PrewViewErrorBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.icon_upload;
            // A view that has this id but is not an ImageView causes ClassCastException at this
            // assignment.
            ImageView iconUpload = rootView.findViewById(id);
            if (iconUpload == null) {
                break missingId;
            }

            id = R.id.tv_hint_retry;
            TextView tvHintRetry = rootView.findViewById(id);
            if (tvHintRetry == null) {
                break missingId;
            }

            id = R.id.tv_retry;
            TextView tvRetry = rootView.findViewById(id);
            if (tvRetry == null) {
                break missingId;
            }

            return new PrewViewErrorBinding((ConstraintLayout) rootView, iconUpload, tvHintRetry,
                    tvRetry);
        }
        // Turns the numeric id left by the failed step into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
