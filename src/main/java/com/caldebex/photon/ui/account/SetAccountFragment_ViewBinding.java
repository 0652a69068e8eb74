/*
 * Binds the account-setup fragment's fields to views in the inflated layout, then clears them
 * again on unbind. The constructor looks up each id in source and assigns the cast view to the
 * matching package-visible field of the fragment. unbind nulls the same fields so the fragment
 * holds no views after teardown. The instance keeps its target only between these two calls.
 */
package com.caldebex.photon.ui.account;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.XEditText;

public class SetAccountFragment_ViewBinding implements Unbinder {
    private SetAccountFragment target;

    public SetAccountFragment_ViewBinding(SetAccountFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from source or the view is not of the
        // given class; the quoted field name only feeds that error message.
        target.mAccountInput = Utils.findRequiredViewAsType(source, R.id.set_account_input, "field 'mAccountInput'", XEditText.class);
        target.mDownBtn = Utils.findRequiredViewAsType(source, R.id.account_down_btn, "field 'mDownBtn'", Button.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'mProgressBar'", ProgressBar.class);
        target.llMale = Utils.findRequiredViewAsType(source, R.id.ll_male, "field 'llMale'", LinearLayout.class);
        target.llFemale = Utils.findRequiredViewAsType(source, R.id.ll_female, "field 'llFemale'", LinearLayout.class);
        target.tvMale = Utils.findRequiredViewAsType(source, R.id.tv_male, "field 'tvMale'", TextView.class);
        target.tvFemale = Utils.findRequiredViewAsType(source, R.id.tv_female, "field 'tvFemale'", TextView.class);
        target.ivMale = Utils.findRequiredViewAsType(source, R.id.iv_male, "field 'ivMale'", ImageView.class);
        target.ivFemale = Utils.findRequiredViewAsType(source, R.id.iv_female, "field 'ivFemale'", ImageView.class);
        target.relaAvatar = Utils.findRequiredViewAsType(source, R.id.real_avatar, "field 'relaAvatar'", FrameLayout.class);
        // This id is read from com.valvarel.pixbe.R, not from the imported com.caldebex.photon.R
        // that every other lookup here uses.
        target.avatar = Utils.findRequiredViewAsType(source, com.valvarel.pixbe.R.id.avatar, "field 'avatar'", ImageView.class);
    }

    @Override
    public void unbind() {
        SetAccountFragment target = this.target;
        // Clearing target before nulling the fields makes a second unbind fail here instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAccountInput = null;
        target.mDownBtn = null;
        target.mProgressBar = null;
        target.llMale = null;
        target.llFemale = null;
        target.tvMale = null;
        target.tvFemale = null;
        target.ivMale = null;
        target.ivFemale = null;
        target.relaAvatar = null;
        target.avatar = null;
    }
}
