/*
 * Splits its height, less padding, into 27 equal cells for the letters in indexs. onDraw centres
 * each letter in its cell, and onTouchEvent maps the touch height back to the same cell. The
 * listener is told only when the cell changes during a gesture.
 */
package com.caldebex.photon.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Vertical A to Z (and #) index at the side of a list; touching or dragging over a letter tells
 * the listener that letter.
 */
public class MyIndexBar extends View {

    public interface OnLetterChangeListener {
        void onLetterChange(String letter);
    }

    /**
     * The order here is both the drawing order from top to bottom and the cell index that touches
     * map to.
     */
    public static final String[] indexs = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N",
            "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnLetterChangeListener mListener;
    private int mLastIndex = -1;

    public MyIndexBar(Context context) {
        this(context, null);
    }

    public MyIndexBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyIndexBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setColor(Color.parseColor("#999999"));
        // The size is 11 sp through scaledDensity, so the letters follow the user's font scale.
        mPaint.setTextSize(11 * context.getResources().getDisplayMetrics().scaledDensity);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnLetterChangeListener(OnLetterChangeListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cell = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) indexs.length;
        for (int i = 0; i < indexs.length; i++) {
            // Because ascent is negative, this baseline puts the text's vertical middle at the
            // cell's middle; horizontal centring comes from the paint's CENTER alignment at half
            // the width.
            float y = getPaddingTop() + cell * i + (cell - mPaint.ascent() - mPaint.descent()) / 2;
            canvas.drawText(indexs[i], getWidth() / 2f, y, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // Resetting here lets the next touch report the same letter again.
            mLastIndex = -1;
            return true;
        }
        float cell = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) indexs.length;
        // Example: in a view 540 px high with no padding, each cell is 20 px, and a touch at y 45
        // gives index 2, which is C. Touches below the last cell give out-of-range indexes and are
        // ignored.
        int index = (int) ((event.getY() - getPaddingTop()) / cell);
        if (index >= 0 && index < indexs.length && index != mLastIndex) {
            mLastIndex = index;
            if (mListener != null) {
                mListener.onLetterChange(indexs[index]);
            }
        }
        // Returning true for every action keeps the whole gesture, moves included, coming to this
        // view.
        return true;
    }
}
