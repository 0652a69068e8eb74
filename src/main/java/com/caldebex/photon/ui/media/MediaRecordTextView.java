/*
 * Shows elapsed recording time as text, counting from 0 to 15 seconds over 15 real seconds. The
 * constructor builds the animator, and startAnimation and stopAnimation then run and cancel it.
 * Each animation frame rewrites the text.
 */
package com.caldebex.photon.ui.media;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatTextView;

import com.caldebex.photon.R;

import java.text.DecimalFormat;

public class MediaRecordTextView extends AppCompatTextView {
    private int mTextColor;
    private Paint mTextPaint;
    private ValueAnimator mValueAnimator;
    private Context mContext;
    private DecimalFormat decimalFormat;

    public MediaRecordTextView(Context context) {
        this(context, null);
    }

    public MediaRecordTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MediaRecordTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTextColor = Color.WHITE;
        decimalFormat = new DecimalFormat("#0.0");
        mContext = context;
        setAnimationProgress();
    }

    public void setAnimationProgress() {
        // Runs linearly from 0 to 15 over 15000 ms, so the animated value equals elapsed seconds.
        // The length is fixed here, not read from attributes.
        mValueAnimator = ValueAnimator.ofFloat(0, 15).setDuration(15000);
        mValueAnimator.setInterpolator(new LinearInterpolator());
        mValueAnimator.addUpdateListener((valueAnimator) -> {
            // The value is formatted with one decimal and put into the string resource, so 3.46
            // becomes "3.5" and 0.04 becomes "0.0".
            setText(String.format(mContext.getString(R.string.video_recording_time), decimalFormat.format(valueAnimator.getAnimatedValue())));
        });

    }

    //开始动画
    public void startAnimation() {
        if (mValueAnimator != null) {
            mValueAnimator.start();
        }
    }

    //关闭动画
    public void stopAnimation() {
        if (mValueAnimator != null) {
            // Cancel leaves the last shown time in place. A later start begins again at 0.
            mValueAnimator.cancel();
        }
    }
}
