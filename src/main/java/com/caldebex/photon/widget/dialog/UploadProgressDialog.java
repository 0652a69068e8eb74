/*
 * A borderless dialog with a progress bar and a close icon that animates progress between
 * successive targets. onCreate inflates the view and must run before either progress setter, since
 * both use mProgressBar. setAnimationProgress keeps the last target in mCurrentProgress. dismiss
 * resets it to zero, so the next upload animates from empty.
 */
package com.caldebex.photon.widget.dialog;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.LogUtils;
import com.caldebex.photon.R;

public class UploadProgressDialog extends AlertDialog {

    private int mCurrentProgress = 0;
    private ProgressBar mProgressBar;
    private Context mContext;
    private ValueAnimator mAnimator;


    public UploadProgressDialog(Context context) {
        super(context);
        mContext = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_progress_bar, null);
        // A fully transparent background drawable leaves the inflated layout to supply the visible
        // frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        mProgressBar = view.findViewById(R.id.pb_upload_image);
        view.findViewById(R.id.iv_close).setOnClickListener(view1 -> dismiss());
        setView(view);
        super.onCreate(savedInstanceState);
    }


    public void setAnimationProgress(int value) {
        LogUtils.e("currentProgress " + mCurrentProgress + "value " + value);
        // A value of zero moves the start point to zero, so the animator runs from 0 to 0 and the
        // bar drops straight to empty instead of sliding down.
        if (value == 0) {
            mCurrentProgress = value;
        }
        // Each call starts a new 3 second animation from the previous target, e.g. 40 then 70
        // animates 40 to 70; any earlier animator is cancelled first.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        ValueAnimator animator = ValueAnimator.ofInt(mCurrentProgress, value).setDuration(3000);
        mAnimator = animator;
        animator.addUpdateListener(valueAnimator -> {
            int progressvalue = (int) valueAnimator.getAnimatedValue();
            mProgressBar.setProgress(progressvalue);
        });
        animator.start();

        mCurrentProgress = value;
    }


    public void setNomalProgress(int value) {
        // Sets the bar at once without touching mCurrentProgress, so a later animated call still
        // starts from the last animated target.
        mProgressBar.setProgress(value);
    }


    @Override
    public void dismiss() {
        super.dismiss();
        mCurrentProgress = 0;
    }
}
