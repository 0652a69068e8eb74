/*
 * Arranges its children as wrapping rows of tags, at most maxLine rows, breaking a row when the
 * running width would pass maxWidth. onMeasure and onLayout repeat the same wrapping walk over the
 * children: the first sizes the view and the second places each child. Both stop at the first
 * child that would start a row past the limit, so that child and all later ones are not placed.
 * Row positions come from child heights plus vertical margins, not from the layout's orientation.
 */
package com.caldebex.photon.widget.discover;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;

/**
 * 发现页发现的标签饮用布局
 */
public class DiscoverTagsLayout extends LinearLayout {
    private static final String TAG = "DiscoverTagsLayout";

    public DiscoverTagsLayout(Context context) {
        super(context);
        init();
    }


    public DiscoverTagsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * The wrap width is twice the screen width, read when the view is created, so a row can extend
     * past the visible screen.
     */
    int maxWidth = ScreenUtils.getScreenWidth()*2;
    int maxLine = 2;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The base measure runs first so that every child has a measured size before the wrap walk
        // reads it.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int childCount = getChildCount();
        int childRight = 0;
        int linId = 1;
        int realWidth = 0;
        int totalHeight = 0;
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            int headerHeight = child.getMeasuredHeight();
            int headerWidth = child.getMeasuredWidth();
            LayoutParams params = (LayoutParams) child.getLayoutParams();
            int h = params.bottomMargin + params.topMargin;
            int w = params.leftMargin + params.rightMargin;
            if (childRight + headerWidth + w >maxWidth ) {
                linId++;
                if (linId > maxLine) {
                    break;
                }
                childRight = 0;
            } else {
                realWidth = Math.max(realWidth, childRight + headerWidth + w);
            }
            childRight = childRight + headerWidth + w;
            // Height is the current child's height plus margins times the line count, so rows are
            // treated as equal in height.
            totalHeight = linId * (headerHeight + h);
        }
        // The cast requires the parent to supply FrameLayout.LayoutParams. Its horizontal margins
        // are added to the measured width.
        FrameLayout.LayoutParams layParams = (FrameLayout.LayoutParams) getLayoutParams();
        int leftMargin = layParams.leftMargin;
        int rightMargin = layParams.rightMargin;
        Log.d(TAG, "onMeasure() called with: totalHeight = [" + totalHeight + "]");
        setMeasuredDimension(realWidth + leftMargin + rightMargin, totalHeight);//这里是布局，这个布局的高不能定死啊。。。。。。
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();
        int childRight = 0;
        int linId = 1;//从1开始

        Log.d(TAG +hashCode(), "onLayout() called with: changed = [" + changed + "], l = [" + l + "], t = [" + t + "], r = [" + r + "], b = [" + b + "] "+"maxWidth"+maxWidth);
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            int width = child.getMeasuredWidth();
            int height = child.getMeasuredHeight();
            LayoutParams params = (LayoutParams) child.getLayoutParams();
            int ww = params.leftMargin + params.rightMargin;
            int hh = params.topMargin + params.bottomMargin;
            Log.d(TAG +hashCode(), "onLayout() called with: for循环 i = [" + i + "], width = [" + width + "], height = [" + height + "], leftAndRightMargin= [" + ww + "], topAndBottomMargin = [" + hh + "]");
            //    逻辑是什么呢？宽和高都是固定的。。只需要考虑怎么折行.
            if (childRight + width + ww > maxWidth) {
                //折行
                linId++;
                childRight = 0;
                if (linId > maxLine) {
                    LogUtils.d("达到限制:需要宽度" + (width + ww));
                    // Returning here leaves this child and every later child without a layout
                    // call.
                    return;
                }
            }

            int left = childRight + params.leftMargin;

            // Rows are stacked by line number times this child's height plus vertical margins,
            // e.g. line 2 with height 40 and margins 5 and 5 spans 55 to 95.
            int top = (linId - 1) * (height + hh) + params.topMargin;
            int bottom = top + height;
            int right = left + width;

            Log.d(TAG +hashCode(), "lins=" + linId + "left,top,right,bottom=" + left + "\t" + top + "\t" + right + "\t" + bottom);
            child.layout(left, top, right, bottom);
            childRight = childRight + width + ww;
        }

    }


    private void init() {

    }
}
