/*
 * Looks up the views of a template-choice screen rooted in a ConstraintLayout: two LargeButton
 * choices, a title, a subtitle and a toolbar. inflate builds the view tree and hands its root to
 * bind, and bind can also be called directly on a view inflated elsewhere. Lookups run in
 * declaration order and stop at the first miss, which is reported by resource name in a
 * NullPointerException, so a returned binding holds only non-null views.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.LargeButton;

/**
 * Immutable once built; getRoot and the public fields expose the same views bind found.
 */
public final class ActivityPortraitRightChooseTemplateBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Both choices must be LargeButton views; a different view class at either id makes bind throw
     * ClassCastException instead of returning.
     */
    @NonNull
    public final LargeButton portraitChooseTemplateBtnChild;

    @NonNull
    public final LargeButton portraitChooseTemplateBtnMan;

    @NonNull
    public final TextView portraitChooseTemplateSubTitle;

    @NonNull
    public final TextView portraitChooseTemplateTitle;

    @NonNull
    public final Toolbar portraitChooseTemplateToolbar;

    private ActivityPortraitRightChooseTemplateBinding(@NonNull ConstraintLayout rootView,
            @NonNull LargeButton portraitChooseTemplateBtnChild,
            @NonNull LargeButton portraitChooseTemplateBtnMan,
            @NonNull TextView portraitChooseTemplateSubTitle,
            @NonNull TextView portraitChooseTemplateTitle,
            @NonNull Toolbar portraitChooseTemplateToolbar) {
        this.rootView = rootView;
        this.portraitChooseTemplateBtnChild = portraitChooseTemplateBtnChild;
        this.portraitChooseTemplateBtnMan = portraitChooseTemplateBtnMan;
        this.portraitChooseTemplateSubTitle = portraitChooseTemplateSubTitle;
        this.portraitChooseTemplateTitle = portraitChooseTemplateTitle;
        this.portraitChooseTemplateToolbar = portraitChooseTemplateToolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPortraitRightChooseTemplateBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPortraitRightChooseTemplateBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_portrait_right_choose_template, parent,
                false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPortraitRightChooseTemplateBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be named.
        int id;
        // Each break leaves this block with id still holding the failing lookup, so the code after
        // the block knows which view was absent.
        missingId: {
            id = com.valvarel.pixbe.R.id.portrait_choose_template_btn_child;
            LargeButton portraitChooseTemplateBtnChild = rootView.findViewById(id);
            if (portraitChooseTemplateBtnChild == null) {
                break missingId;
            }

            id = com.valvarel.pixbe.R.id.portrait_choose_template_btn_man;
            LargeButton portraitChooseTemplateBtnMan = rootView.findViewById(id);
            if (portraitChooseTemplateBtnMan == null) {
                break missingId;
            }

            id = R.id.portrait_choose_template_sub_title;
            TextView portraitChooseTemplateSubTitle = rootView.findViewById(id);
            if (portraitChooseTemplateSubTitle == null) {
                break missingId;
            }

            id = R.id.portrait_choose_template_title;
            TextView portraitChooseTemplateTitle = rootView.findViewById(id);
            if (portraitChooseTemplateTitle == null) {
                break missingId;
            }

            id = com.valvarel.pixbe.R.id.portrait_choose_template_toolbar;
            Toolbar portraitChooseTemplateToolbar = rootView.findViewById(id);
            if (portraitChooseTemplateToolbar == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout, even when
            // all five children were found.
            return new ActivityPortraitRightChooseTemplateBinding((ConstraintLayout) rootView,
                    portraitChooseTemplateBtnChild, portraitChooseTemplateBtnMan,
                    portraitChooseTemplateSubTitle, portraitChooseTemplateTitle,
                    portraitChooseTemplateToolbar);
        }
        // For a layout lacking only the subtitle, id here is portrait_choose_template_sub_title,
        // and that resource name ends up in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
