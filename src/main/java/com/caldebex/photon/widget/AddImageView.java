/*
 * Draws a square tile with a plus sign whose arms span a third of the tile's shorter side.
 */
package com.caldebex.photon.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Square "add a picture" tile of the upload grid: a plus sign in its middle.
 */
public class AddImageView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AddImageView(Context context) {
        this(context, null);
    }

    public AddImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AddImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setColor(Color.parseColor("#C8C8C8"));
        // The stroke is 2dp in pixels, for example 4px at density 2.
        mPaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passing the width spec for both sides makes the measured tile square.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // half is a sixth of the shorter side, so on a 120px tile each arm runs 20px each way from
        // the centre at (60, 60).
        float cx = getWidth() / 2f, cy = getHeight() / 2f, half = Math.min(getWidth(), getHeight()) / 6f;
        canvas.drawLine(cx - half, cy, cx + half, cy, mPaint);
        canvas.drawLine(cx, cy - half, cx, cy + half, mPaint);
    }
}
