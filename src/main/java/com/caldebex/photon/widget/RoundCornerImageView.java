/*
 * Clips the normal image drawing to a rounded rectangle the size of the view. The path is rebuilt
 * on each draw so it follows size changes, and the view redraws when the radius changes.
 */
package com.caldebex.photon.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view drawn with rounded corners (8 dp unless set).
 */
public class RoundCornerImageView extends AppCompatImageView {

    private final Path mPath = new Path();
    private final RectF mRect = new RectF();
    private float mRadius;

    public RoundCornerImageView(Context context) {
        this(context, null);
    }

    public RoundCornerImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundCornerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The default radius is 8 dp in pixels, for example 16 px at density 2.
        mRadius = 8 * context.getResources().getDisplayMetrics().density;
    }

    /** The corner radius in pixels. */
    public void setCornerRadius(int radius) {
        // Unlike the default, this value is taken as pixels with no density conversion.
        mRadius = radius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mPath.reset();
        mRect.set(0, 0, getWidth(), getHeight());
        mPath.addRoundRect(mRect, mRadius, mRadius, Path.Direction.CW);
        // The clip is saved and restored around the image drawing, so nothing drawn after onDraw
        // is clipped.
        int save = canvas.save();
        canvas.clipPath(mPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
