/*
 * Binds a preview screen rooted in a ConstraintLayout that holds a button, a title, a FrameLayout
 * and a toolbar. Inflation goes through inflate, which passes the new root to bind. bind resolves
 * each id in order, stops at the first one that returns null and throws a NullPointerException
 * naming it. A successful bind hands all four views and the root to the private constructor.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

/**
 * Every public field is final and non-null once bind has returned an instance.
 */
public final class ActivityPortraitRightPreviewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button portraitChoosePreviewBtn;

    @NonNull
    public final TextView portraitChoosePreviewTitle;

    @NonNull
    public final FrameLayout portraitChoosePreviewWeb;

    /**
     * Filled in bind from the portrait_choose_template_toolbar id; renaming one without the other
     * leaves this field unresolved.
     */
    @NonNull
    public final Toolbar portraitChooseTemplateToolbar;

    private ActivityPortraitRightPreviewBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button portraitChoosePreviewBtn, @NonNull TextView portraitChoosePreviewTitle,
            @NonNull FrameLayout portraitChoosePreviewWeb,
            @NonNull Toolbar portraitChooseTemplateToolbar) {
        this.rootView = rootView;
        this.portraitChoosePreviewBtn = portraitChoosePreviewBtn;
        this.portraitChoosePreviewTitle = portraitChoosePreviewTitle;
        this.portraitChoosePreviewWeb = portraitChoosePreviewWeb;
        this.portraitChooseTemplateToolbar = portraitChooseTemplateToolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPortraitRightPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPortraitRightPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_portrait_right_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPortraitRightPreviewBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be named.
        int id;
        // Breaking out of this block skips the constructor call, so an instance exists only when
        // all four lookups succeed.
        missingId: {
            id = com.valvarel.pixbe.R.id.portrait_choose_preview_btn;
            Button portraitChoosePreviewBtn = rootView.findViewById(id);
            if (portraitChoosePreviewBtn == null) {
                break missingId;
            }

            id = R.id.portrait_choose_preview_title;
            TextView portraitChoosePreviewTitle = rootView.findViewById(id);
            if (portraitChoosePreviewTitle == null) {
                break missingId;
            }

            id = R.id.portrait_choose_preview_web;
            FrameLayout portraitChoosePreviewWeb = rootView.findViewById(id);
            if (portraitChoosePreviewWeb == null) {
                break missingId;
            }

            id = com.valvarel.pixbe.R.id.portrait_choose_template_toolbar;
            Toolbar portraitChooseTemplateToolbar = rootView.findViewById(id);
            if (portraitChooseTemplateToolbar == null) {
                break missingId;
            }

            // Throws ClassCastException if the given root is not a ConstraintLayout.
            return new ActivityPortraitRightPreviewBinding((ConstraintLayout) rootView,
                    portraitChoosePreviewBtn, portraitChoosePreviewTitle, portraitChoosePreviewWeb,
                    portraitChooseTemplateToolbar);
        }
        // With the button and title present but the FrameLayout missing, id is
        // portrait_choose_preview_web and the message carries its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
