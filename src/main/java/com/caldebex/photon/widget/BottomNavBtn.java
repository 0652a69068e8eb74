/*
 * Inflates an icon, label, badge dot and hot mark into itself and offers setters that change or
 * toggle each part. The badge and hot mark start hidden until a caller shows them.
 */
package com.caldebex.photon.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.caldebex.photon.databinding.BottomNavBtnLayoutBinding;

/**
 * One button of the home screen's bottom bar: an icon over a label, with a badge dot and a "hot"
 * mark; selecting it selects its icon and label too.
 */
public class BottomNavBtn extends FrameLayout {

    private final BottomNavBtnLayoutBinding mBinding;

    public BottomNavBtn(Context context) {
        this(context, null);
    }

    public BottomNavBtn(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomNavBtn(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attaching to this frame makes the inflated layout the button's only content.
        mBinding = BottomNavBtnLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        mBinding.bottomNavBtnNewIndicator.setVisibility(GONE);
        mBinding.digitalHotIcon.setVisibility(GONE);
    }

    /**
     * Exposes the icon view for changes the setters here do not cover.
     */
    public ImageView getIconView() {
        return mBinding.bottomNavBtnIcon;
    }

    public void setImageResource(int resId) {
        mBinding.bottomNavBtnIcon.setImageResource(resId);
    }

    /** The label's string resource; -1 for a button without a label. */
    public void setTextResId(int resId) {
        // -1 means no label; any other value is set as a string resource and makes the label
        // visible again.
        if (resId == -1) {
            mBinding.bottomNavBtnText.setVisibility(GONE);
        } else {
            mBinding.bottomNavBtnText.setVisibility(VISIBLE);
            mBinding.bottomNavBtnText.setText(resId);
        }
    }

    public void setIsShowBadge(boolean show) {
        // GONE rather than INVISIBLE, so a hidden badge takes up no space.
        mBinding.bottomNavBtnNewIndicator.setVisibility(show ? VISIBLE : GONE);
    }

    public void showDigitalHot() {
        mBinding.digitalHotIcon.setVisibility(View.VISIBLE);
    }

    public void hideDigitalHot() {
        mBinding.digitalHotIcon.setVisibility(View.GONE);
    }
}
