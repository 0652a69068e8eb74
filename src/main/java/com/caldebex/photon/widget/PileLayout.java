/*
 * Measures its visible children left to right and sums their widths less the overlaps. It then
 * lays them out with the same arithmetic, so the measured width matches the drawn row. GONE
 * children take no space and add no overlap.
 */
package com.caldebex.photon.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Row of avatars piled on each other: each child overlaps the one before it by a third of its
 * width, later children drawn on top.
 */
public class PileLayout extends ViewGroup {

    public PileLayout(Context context) {
        super(context);
    }

    public PileLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PileLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // Each child after the first adds its width minus a third of its own width, so three
            // 90 px children give 90 + 60 + 60 = 210 px.
            width += width == 0 ? child.getMeasuredWidth() : child.getMeasuredWidth() - overlap(child);
            height = Math.max(height, child.getMeasuredHeight());
        }
        // resolveSize lets an exact or at-most size from the parent override the summed size.
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int x = getPaddingLeft();
        boolean first = true;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (!first) {
                // Steps back by a third of the child now being placed; with three 90 px children
                // the left edges are 0, 60 and 120.
                x -= overlap(child);
            }
            first = false;
            // All children are top-aligned below the padding; later children are drawn later, so
            // they cover the right third of the one before.
            child.layout(x, getPaddingTop(), x + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
    }

    private static int overlap(View child) {
        // Integer division, so a 100 px child overlaps by 33 px.
        return child.getMeasuredWidth() / 3;
    }
}
