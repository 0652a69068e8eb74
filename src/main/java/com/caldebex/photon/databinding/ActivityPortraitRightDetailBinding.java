/*
 * Binds a detail screen whose root is a LinearLayout holding a button, description and status
 * texts, a FrameLayout and a LinearLayoutCompat. inflate creates the view tree and passes its root
 * to bind, which looks up the five children by id in a fixed order. A missing child stops the
 * lookups and produces a NullPointerException naming it; otherwise the private constructor stores
 * every view for callers to read through the public fields.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

/**
 * The only way to get an instance is bind or one of the inflate overloads that call it.
 */
public final class ActivityPortraitRightDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button portraitDetailBtn;

    @NonNull
    public final TextView portraitDetailDesc;

    @NonNull
    public final FrameLayout portraitDetailFl;

    /**
     * The view at this id must be a LinearLayoutCompat, or bind throws ClassCastException when
     * assigning it.
     */
    @NonNull
    public final LinearLayoutCompat portraitDetailLl;

    @NonNull
    public final TextView portraitDetailStatus;

    private ActivityPortraitRightDetailBinding(@NonNull LinearLayout rootView,
            @NonNull Button portraitDetailBtn, @NonNull TextView portraitDetailDesc,
            @NonNull FrameLayout portraitDetailFl, @NonNull LinearLayoutCompat portraitDetailLl,
            @NonNull TextView portraitDetailStatus) {
        this.rootView = rootView;
        this.portraitDetailBtn = portraitDetailBtn;
        this.portraitDetailDesc = portraitDetailDesc;
        this.portraitDetailFl = portraitDetailFl;
        this.portraitDetailLl = portraitDetailLl;
        this.portraitDetailStatus = portraitDetailStatus;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPortraitRightDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPortraitRightDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_portrait_right_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPortraitRightDetailBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be named.
        int id;
        // All five lookups share the single error path after this block; the first one that
        // returns null ends the search.
        missingId: {
            id = com.valvarel.pixbe.R.id.portrait_detail_btn;
            Button portraitDetailBtn = rootView.findViewById(id);
            if (portraitDetailBtn == null) {
                break missingId;
            }

            id = com.valvarel.pixbe.R.id.portrait_detail_desc;
            TextView portraitDetailDesc = rootView.findViewById(id);
            if (portraitDetailDesc == null) {
                break missingId;
            }

            id = R.id.portrait_detail_fl;
            FrameLayout portraitDetailFl = rootView.findViewById(id);
            if (portraitDetailFl == null) {
                break missingId;
            }

            id = com.valvarel.pixbe.R.id.portrait_detail_ll;
            LinearLayoutCompat portraitDetailLl = rootView.findViewById(id);
            if (portraitDetailLl == null) {
                break missingId;
            }

            id = com.valvarel.pixbe.R.id.portrait_detail_status;
            TextView portraitDetailStatus = rootView.findViewById(id);
            if (portraitDetailStatus == null) {
                break missingId;
            }

            // The cast to LinearLayout fails with ClassCastException if the given root is of
            // another type.
            return new ActivityPortraitRightDetailBinding((LinearLayout) rootView,
                    portraitDetailBtn, portraitDetailDesc, portraitDetailFl, portraitDetailLl,
                    portraitDetailStatus);
        }
        // If the button and description exist but the FrameLayout does not, id is
        // portrait_detail_fl here and the exception names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
