/*
 * Binds the views of a signing-choice screen whose root is a ConstraintLayout: a done button, two
 * LargeButton instances, a title, a subtitle and a toolbar. Both inflate overloads pass their new
 * root to bind. bind resolves the six ids in a fixed order and either returns a fully populated
 * instance or throws a NullPointerException naming the first id it could not find. Callers then
 * use the public final fields for listeners and text, and getRoot returns the top view for
 * setContentView or a container.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.LargeButton;

/**
 * Every field is set once, by the private constructor that only bind calls.
 */
public final class ActivityPortraitRightChooseSingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button portraitChooseSignBtnDone;

    /**
     * The view at this id must be a LargeButton or a subclass of it, or assigning the lookup
     * result in bind throws ClassCastException.
     */
    @NonNull
    public final LargeButton portraitChooseSignBtnNow;

    @NonNull
    public final LargeButton portraitChooseSignBtnShare;

    @NonNull
    public final TextView portraitChooseSignSubTitle;

    @NonNull
    public final TextView portraitChooseSignTitle;

    @NonNull
    public final Toolbar portraitChooseSignToolbar;

    private ActivityPortraitRightChooseSingBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button portraitChooseSignBtnDone,
            @NonNull LargeButton portraitChooseSignBtnNow,
            @NonNull LargeButton portraitChooseSignBtnShare,
            @NonNull TextView portraitChooseSignSubTitle,
            @NonNull TextView portraitChooseSignTitle, @NonNull Toolbar portraitChooseSignToolbar) {
        this.rootView = rootView;
        this.portraitChooseSignBtnDone = portraitChooseSignBtnDone;
        this.portraitChooseSignBtnNow = portraitChooseSignBtnNow;
        this.portraitChooseSignBtnShare = portraitChooseSignBtnShare;
        this.portraitChooseSignSubTitle = portraitChooseSignSubTitle;
        this.portraitChooseSignTitle = portraitChooseSignTitle;
        this.portraitChooseSignToolbar = portraitChooseSignToolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPortraitRightChooseSingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPortraitRightChooseSingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_portrait_right_choose_sing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPortraitRightChooseSingBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be named.
        int id;
        // Breaking out of this block skips the constructor call and goes to the shared error path,
        // with id still set to the lookup that failed.
        missingId: {
            id = com.valvarel.pixbe.R.id.portrait_choose_sign_btn_done;
            Button portraitChooseSignBtnDone = rootView.findViewById(id);
            if (portraitChooseSignBtnDone == null) {
                break missingId;
            }

            id = com.valvarel.pixbe.R.id.portrait_choose_sign_btn_now;
            LargeButton portraitChooseSignBtnNow = rootView.findViewById(id);
            if (portraitChooseSignBtnNow == null) {
                break missingId;
            }

            id = com.valvarel.pixbe.R.id.portrait_choose_sign_btn_share;
            LargeButton portraitChooseSignBtnShare = rootView.findViewById(id);
            if (portraitChooseSignBtnShare == null) {
                break missingId;
            }

            id = com.valvarel.pixbe.R.id.portrait_choose_sign_sub_title;
            TextView portraitChooseSignSubTitle = rootView.findViewById(id);
            if (portraitChooseSignSubTitle == null) {
                break missingId;
            }

            id = R.id.portrait_choose_sign_title;
            TextView portraitChooseSignTitle = rootView.findViewById(id);
            if (portraitChooseSignTitle == null) {
                break missingId;
            }

            id = com.valvarel.pixbe.R.id.portrait_choose_sign_toolbar;
            Toolbar portraitChooseSignToolbar = rootView.findViewById(id);
            if (portraitChooseSignToolbar == null) {
                break missingId;
            }

            // Reached only when all six lookups returned non-null; the cast also requires the root
            // itself to be a ConstraintLayout.
            return new ActivityPortraitRightChooseSingBinding((ConstraintLayout) rootView,
                    portraitChooseSignBtnDone, portraitChooseSignBtnNow,
                    portraitChooseSignBtnShare, portraitChooseSignSubTitle, portraitChooseSignTitle,
                    portraitChooseSignToolbar);
        }
        // If the first five views are present and the toolbar is absent, id is the toolbar id
        // here, and getResourceName turns it into the name shown in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
