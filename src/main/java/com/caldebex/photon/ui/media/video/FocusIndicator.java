/*
 * Draws an outline rectangle around its own bounds in a colour chosen for each focus state. Each
 * state method sets the paint colour, makes the view visible and redraws, while focusCancel only
 * hides the view. The view starts invisible, so nothing shows until a state method is called.
 */
package com.caldebex.photon.ui.media.video;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Focus ring of the camera preview: white while focusing, green on success, red on failure,
 * hidden when cancelled.
 */
public class FocusIndicator extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FocusIndicator(Context context) {
        this(context, null);
    }

    public FocusIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FocusIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setStyle(Paint.Style.STROKE);
        // The stroke is 2 dp, converted to pixels.
        mPaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        setVisibility(INVISIBLE);
    }

    public void focus() {
        show(Color.WHITE);
    }

    public void focusSuccess() {
        show(Color.GREEN);
    }

    public void focusFail() {
        show(Color.RED);
    }

    public void focusCancel() {
        // The paint colour is left as it is; the next show call sets it again.
        setVisibility(INVISIBLE);
    }

    private void show(int color) {
        mPaint.setColor(color);
        setVisibility(VISIBLE);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A stroke is centred on its path, so insetting by half its width keeps the whole line
        // inside the view. At density 3, the 6 px stroke is inset by 3 px.
        float inset = mPaint.getStrokeWidth() / 2;
        canvas.drawRect(inset, inset, getWidth() - inset, getHeight() - inset, mPaint);
    }
}
