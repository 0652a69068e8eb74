/*
 * Measures its children normally, then, while collapsed, cuts the measured height down to the
 * collapsed height; content shorter than that keeps its own height. A click flips the state and
 * asks for a new layout.
 */
package com.caldebex.photon.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Frame that a tap expands to its content's full height or collapses to its collapsed height
 * (80 dp), telling its listener after each change.
 */
public class ExpandLayout extends FrameLayout {

    public interface ExpandListener {
        void changed();
    }

    private final int mCollapsedHeight;
    private boolean mExpanded;
    private ExpandListener mListener;

    public ExpandLayout(Context context) {
        this(context, null);
    }

    public ExpandLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 80 dp converted to pixels: at density 3 that is 240.
        mCollapsedHeight = (int) (80 * context.getResources().getDisplayMetrics().density);
        // Setting another click listener on this view would replace this toggle.
        setOnClickListener(v -> {
            mExpanded = !mExpanded;
            // requestLayout only schedules a new pass, so the listener is called before the new
            // height has been measured.
            requestLayout();
            if (mListener != null) {
                mListener.changed();
            }
        });
    }

    public void setExpandListener(ExpandListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (!mExpanded && getMeasuredHeight() > mCollapsedHeight) {
            setMeasuredDimension(getMeasuredWidth(), mCollapsedHeight);
        }
    }
}
