/*
 * Binds the image preview layout, whose only required child is a PhotoView under a
 * constraint-layout root. inflate hands the new tree to bind. bind either returns the binding or
 * throws a NullPointerException that names the photo_view id when that view is absent.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

import uk.co.senab.photoview.PhotoView;

public final class ActivityImagePreviewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A descendant of the root that bind finds by id; it is not the root itself.
     */
    @NonNull
    public final PhotoView photoView;

    private ActivityImagePreviewBinding(@NonNull ConstraintLayout rootView,
            @NonNull PhotoView photoView) {
        this.rootView = rootView;
        this.photoView = photoView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // An attachToParent of true requires a non-null parent, because addView is called on it
        // directly.
        View root = inflater.inflate(R.layout.activity_image_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityImagePreviewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.photo_view;
            PhotoView photoView = rootView.findViewById(id);
            if (photoView == null) {
                break missingId;
            }

            // The root cast comes after the lookup, so a wrong root type surfaces as
            // ClassCastException rather than as the missing-view message.
            return new ActivityImagePreviewBinding((ConstraintLayout) rootView, photoView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
