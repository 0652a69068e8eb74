/*
 * Draws one rectangle over the view, and its height shrinks as the stored progress grows;
 * setCurrentProgress stores the value and redraws.
 */
package com.caldebex.photon.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Mask over an uploading picture: the part not yet uploaded (from the top down) is dimmed, so the
 * clear part grows with the progress (0 to 100).
 */
public class UploadProgressBar extends View {

    private final Paint mMaskPaint = new Paint();
    private int mProgress;

    public UploadProgressBar(Context context) {
        this(context, null);
    }

    public UploadProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UploadProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mMaskPaint.setColor(Color.parseColor("#99000000"));
    }

    public void setCurrentProgress(int progress) {
        // Values outside 0 to 100 are clamped, so 120 is stored as 100 and nothing is masked.
        mProgress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public int getCurrentProgress() {
        return mProgress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With height 200 and progress 25 the mask runs from the top down to 150; dividing by 100f
        // keeps fractions of a pixel.
        float maskBottom = getHeight() * (100 - mProgress) / 100f;
        canvas.drawRect(0, 0, getWidth(), maskBottom, mMaskPaint);
    }
}
