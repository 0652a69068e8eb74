/*
 * Lets LinearLayout place the children first, then walks them in order. The first child whose
 * right edge passes the padded right edge is laid out again as an empty rectangle at the origin,
 * and so is every child after it.
 */
package com.caldebex.photon.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * One row of tags: the tags that do not fit whole into the row's width are left out, along with
 * all after them.
 */
public class CustomTagContainer extends LinearLayout {

    public CustomTagContainer(Context context) {
        super(context);
    }

    public CustomTagContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTagContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        int limit = getWidth() - getPaddingRight();
        boolean overflow = false;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // overflow never resets: width 300 with right padding 10 gives limit 290, so children
            // ending at 120 and 280 stay, one ending at 320 is hidden, and a later one ending at
            // 200 is hidden too.
            overflow = overflow || child.getRight() > limit;
            if (overflow) {
                child.layout(0, 0, 0, 0);
            }
        }
    }
}
