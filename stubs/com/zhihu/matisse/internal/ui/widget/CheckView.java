// Stand-in for the Matisse fork (com.zhihu.matisse.internal.ui.widget.CheckView), written from its callers.
package com.zhihu.matisse.internal.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** A round check box on a thumbnail: empty, ticked, or (when countable) showing the item's number. */
public class CheckView extends View {

    public static final int UNCHECKED = Integer.MIN_VALUE;

    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean countable;
    private boolean checked;
    private int checkedNum = UNCHECKED;

    public CheckView(Context context) {
        this(context, null);
    }

    public CheckView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(2 * density);
        strokePaint.setColor(Color.WHITE);
        fillPaint.setColor(Color.parseColor("#F5A623"));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12 * density);
    }

    public void setCountable(boolean countable) {
        this.countable = countable;
        invalidate();
    }

    /**
     * Accepts the call even when the view is countable, unlike Matisse's CheckView, which throws
     * IllegalStateException there.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
        invalidate();
    }

    /**
     * Stores any number, unlike Matisse's CheckView, which throws IllegalStateException when not
     * countable and IllegalArgumentException for a number of zero or below other than UNCHECKED.
     */
    public void setCheckedNum(int checkedNum) {
        this.checkedNum = checkedNum;
        invalidate();
    }

    public boolean isChecked() {
        return countable ? checkedNum != UNCHECKED : checked;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float r = Math.min(cx, cy) - strokePaint.getStrokeWidth();
        if (isChecked()) {
            canvas.drawCircle(cx, cy, r, fillPaint);
            String text = countable ? String.valueOf(checkedNum) : "✓";
            canvas.drawText(text, cx, cy - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        }
        canvas.drawCircle(cx, cy, r, strokePaint);
    }
}
