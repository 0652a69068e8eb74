/*
 * Fits one line of text to the measured width by stepping the text size down 1 px at a time from a
 * stored ceiling, just before each measure pass. A call to setTextSize from outside moves that
 * ceiling, while the fitting itself calls the superclass so the ceiling stays put.
 */
package com.caldebex.photon.widget;

import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Single-line text view that shrinks its text until it fits its width (large amounts, for
 * example), never growing past the size it was given.
 */
public class LineZoomTextView extends AppCompatTextView {

    private float mMaxTextSize;

    public LineZoomTextView(Context context) {
        this(context, null);
    }

    public LineZoomTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public LineZoomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The size from the attributes or style becomes the ceiling that every fitting starts
        // from.
        mMaxTextSize = getTextSize();
        setMaxLines(1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int available = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // With an UNSPECIFIED width, or no room left after padding, the size is left unchanged.
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED && available > 0) {
            TextPaint paint = new TextPaint(getPaint());
            float size = mMaxTextSize;
            paint.setTextSize(size);
            String text = getText().toString();
            // Example: with a 40 px ceiling, text 300 px wide at that size and 200 px available,
            // the loop steps down to roughly 26 px, because text width grows about in step with
            // size; it never goes below 1 px.
            while (size > 1 && paint.measureText(text) > available) {
                size -= 1;
                paint.setTextSize(size);
            }
            if (size != getTextSize()) {
                // Calls the superclass directly so the override below does not make the fitted
                // size the new ceiling; the equality check skips a needless layout request.
                super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        mMaxTextSize = getTextSize();
    }
}
