/*
 * Flexbox layout for tags that measures exactly as FlexboxLayout does.
 */
package com.caldebex.photon.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.flexbox.FlexboxLayout;

public class TagVerticalLayout extends FlexboxLayout {

    /**
     * Returned by getMaxHeight.
     */
    private int mMaxHeight;

    public TagVerticalLayout(Context context) {
        super(context);
    }

    public TagVerticalLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagVerticalLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public int getMaxHeight() {
        return mMaxHeight;
    }

    /**
     * Measures the first child with the given specs and multiplies its height by totalLine; for
     * example, a 40 px tag and 3 lines give 120. There must be at least one child.
     */
    private int getHeight(int widthMeasureSpec, int heightMeasureSpec,
                          int height, int width, int totalLine) {
        View view = getChildAt(0);
        measureChild(view, widthMeasureSpec, heightMeasureSpec);
        int measuredHeight = view.getMeasuredHeight();
        int measuredWidth = view.getMeasuredWidth();

        return measuredHeight * totalLine;
    }
}
