/*
 * Inflates its own layout holding three avatar views. On each setAvatars call it shows either the
 * single avatar or the overlapping pair, and feeds them the first one or two addresses from the
 * list.
 */
package com.caldebex.photon.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.caldebex.photon.databinding.LayoutMessageAvatarBinding;

import java.util.List;

/**
 * Avatar of a message: one avatar for one sender, two overlapping ones when several people are in
 * it.
 */
public class MessageAvatar extends FrameLayout {

    private final LayoutMessageAvatarBinding mBinding;

    public MessageAvatar(Context context) {
        this(context, null);
    }

    public MessageAvatar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MessageAvatar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBinding = LayoutMessageAvatarBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setAvatars(List<String> urls) {
        // Only lists of two or more entries count as several; entries past the second are not
        // shown.
        boolean several = urls != null && urls.size() > 1;
        mBinding.messageAvatarOne.setVisibility(several ? View.GONE : View.VISIBLE);
        mBinding.messageAvatarBottom.setVisibility(several ? View.VISIBLE : View.GONE);
        mBinding.messageAvatarEnd.setVisibility(several ? View.VISIBLE : View.GONE);
        if (several) {
            mBinding.messageAvatarBottom.showAvatarByUrl(urls.get(0), null);
            mBinding.messageAvatarEnd.showAvatarByUrl(urls.get(1), null);
        } else {
            // A null or empty list still shows the single avatar and passes it null as the
            // address; a list with one entry shows that entry.
            mBinding.messageAvatarOne.showAvatarByUrl(urls == null || urls.isEmpty() ? null : urls.get(0), null);
        }
    }
}
