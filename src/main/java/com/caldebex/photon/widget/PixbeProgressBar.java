/*
 * Material progress bar that animates from its last requested value to a new one over three
 * seconds instead of jumping.
 */
package com.caldebex.photon.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class PixbeProgressBar extends MaterialProgressBar {

    private int mCurrentProgress = 0;

    public PixbeProgressBar(Context context) {
        super(context);
    }

    public PixbeProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PixbeProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public PixbeProgressBar(Context context, AttributeSet attrs, int defStyle, int style) {
        super(context, attrs, defStyle, style);
    }

    public void setAnimationProgress(int progress) {
        // Zero resets the start point, so the animator runs from 0 to 0 and the bar drops straight
        // to empty.
        if (progress == 0) {
            mCurrentProgress = progress;
        }
        ValueAnimator progressAnim = ValueAnimator.ofInt(mCurrentProgress, progress).setDuration(3000);
        progressAnim.addUpdateListener(valueAnimator -> PixbeProgressBar.this.setProgress((int)valueAnimator.getAnimatedValue()));
        progressAnim.start();
        // The target is stored at once, not when the animation ends. A call to 70 during a run
        // toward 40 starts at 40, and both animators keep calling setProgress until each ends.
        mCurrentProgress = progress;
    }
}
