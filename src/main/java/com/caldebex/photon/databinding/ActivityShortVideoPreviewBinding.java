/*
 * Binds activity_short_video_preview, a ConstraintLayout root holding backBtn and the
 * flVideoPreview container. inflate creates the tree and passes it to bind, which looks up the two
 * IDs in order and throws a NullPointerException naming the first that is missing.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class ActivityShortVideoPreviewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView backBtn;

    @NonNull
    public final FrameLayout flVideoPreview;

    private ActivityShortVideoPreviewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView backBtn, @NonNull FrameLayout flVideoPreview) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.flVideoPreview = flVideoPreview;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityShortVideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityShortVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the layout root, not the parent, is returned; a non-null
        // parent only supplies layout params, and attachToParent true requires one.
        View root = inflater.inflate(R.layout.activity_short_video_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityShortVideoPreviewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // back_btn is resolved through com.valvarel.pixbe.R, unlike fl_video_preview.
            id = com.valvarel.pixbe.R.id.back_btn;
            // If back_btn is absent, fl_video_preview is never looked up and the error names
            // back_btn.
            ImageView backBtn = rootView.findViewById(id);
            if (backBtn != null) {
                id = R.id.fl_video_preview;
                FrameLayout flVideoPreview = rootView.findViewById(id);
                if (flVideoPreview != null) {
                    // Both views found; the root is cast to ConstraintLayout only here, so a root
                    // of another type throws ClassCastException.
                    return new ActivityShortVideoPreviewBinding((ConstraintLayout) rootView, backBtn, flVideoPreview);
                }
            }
        }
        // id holds whichever of the two IDs was last set, which is the one whose lookup returned
        // null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
