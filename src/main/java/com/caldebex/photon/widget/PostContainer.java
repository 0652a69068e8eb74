/*
 * Frame that keeps a fixed width-to-height ratio and tells single taps from double taps over its
 * whole area. Every touch event goes through one GestureDetector. The container intercepts any
 * event the detector reports as handled, so children do not get those taps directly. A confirmed
 * single tap is then dispatched by hand: the child tree is collected, and the first visible view
 * with a click listener whose visible rectangle contains the tap gets performClick. A double tap
 * notifies the registered listener and marks the following single-tap confirmation to be dropped.
 */
package com.caldebex.photon.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class PostContainer extends FrameLayout {
    private static final String TAG = "PostContainer";
    /**
     * When true, height is derived from the measured width; otherwise, width is derived from
     * height.
     */
    private boolean mBaseWidth = true;
    /**
     * Set by a double tap and cleared by a single tap up. A confirmed single tap that sees it set
     * is dropped instead of dispatched.
     */
    private boolean lastDoubleCLick = false;
    GestureDetector gestureDetector ;
    public PostContainer(Context context) {
        this(context, null);
    }


    public PostContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PostContainer(Context context, AttributeSet attrs, int defStyleAttr ) {
        super(context, attrs, defStyleAttr);

        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener(){
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (mListener != null) {
                    mListener.onDouble();
                }
                lastDoubleCLick = true;
                Log.d(TAG, "onDoubleTap() called with: e = [" + e.getAction() + "]");
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                Log.d(TAG, "onSingleTapUp() called with: e = [" + e.getAction() + "]");
                lastDoubleCLick = false;
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                Log.d(TAG, "onSingleTapConfirmed() called with: e = [" + e.getAction() + "]");
                if (lastDoubleCLick) {
                    lastDoubleCLick = false;
                    return false;
                }
                // The list is rebuilt on each confirmed tap, so children added or removed since
                // the last tap are found.
                mViews.clear();
                findAllchild(PostContainer.this);
                dispatchClickEvent(e);
                return false;
            }

            @Override
            public boolean onContextClick(MotionEvent e) {
                Log.d(TAG, "onContextClick() called wiPth: e = [" + e.getAction() + "]");
                return super.onContextClick(e);
            }
        });
    }

    // 宽高比(宽/高)
    float ratio;

    /**
     * requestLayout makes the next measure pass apply the new ratio. A ratio of zero or less
     * restores normal measuring.
     */
    public void setRatio(float ratio) {
        this.ratio = ratio;
        Log.d(TAG, "setRatio() called with: ratio = [" + ratio + "]");
        requestLayout();
        invalidate();
    }



    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (ratio > 0) {
            int height;
            int width;
            // For example, a width of 1080 and a ratio of 1.5 give a height of 720. Both sizes are
            // then forced as EXACTLY so children measure against them.
            if (mBaseWidth) {
                width = MeasureSpec.getSize(widthMeasureSpec);
                height = (int) (width / ratio);
            } else {
                height = MeasureSpec.getSize(heightMeasureSpec);
                width = (int) (height * ratio);
            }

            width = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            height = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            super.onMeasure(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

    }
    private void dispatchClickEvent(MotionEvent e){
        // The list order from findAllchild decides priority: the last child comes first, and
        // descendants come before their group. Only the first match is clicked.
        for (int i = 0; i < mViews.size(); i++) {
            View view = mViews.get(i);
            // 屏幕坐标与getGlobalVisibleRect比较
            if (isTouchPointInView(view, e.getRawX(), e.getRawY())) {
                // Visibility is checked on the view alone, not its ancestors. A match without a
                // click listener is skipped, and the search goes on.
                if (view.hasOnClickListeners() && view.getVisibility() == View.VISIBLE) {
                    Log.d(TAG, "findAllchild() called with: viewGroup = [" + view + "]\u5904\u7406\u4e86\u5355\u673a\u4e8b\u4ef6");
                    view.performClick();
                    break;
                }
            }
        }
    }
    List<View> mViews = new ArrayList<>();

    /**
     * 递归收集所有子view
     */
    private void findAllchild(ViewGroup viewGroup) {
        final int count = viewGroup.getChildCount();
        // Walks children from last to first, which is top-most in drawing order, and adds each
        // group after its descendants.
        for (int i = count - 1; i >= 0; --i) {
            final View child = viewGroup.getChildAt(i);
            if (child instanceof ViewGroup) {
                findAllchild((ViewGroup) child);
                mViews.add(child);
            } else {
                mViews.add(child);
            }
        }
    }

    /**
     * Edges count as inside. The rectangle comes from getGlobalVisibleRect, so only the visible
     * part of the view is tested.
     */
    private boolean isTouchPointInView(View view, float x, float y) {
        if (view == null) {
            return false;
        }
        Rect frame = new Rect();
        view.getGlobalVisibleRect(frame);
        int left = frame.left;
        int top = frame.top;
        int right = frame.right;
        int bottom = frame.bottom;
        if (y >= top && y <= bottom && x >= left
                && x <= right) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (gestureDetector.onTouchEvent(ev)) {
            Log.d(TAG, "\u53cc\u51fb\u62e6\u622a onInterceptTouchEvent() called with: ev = [" + ev.getAction() + "]");
            return true;
        }
        Log.d(TAG, "\u4e0d\u62e6\u622a onInterceptTouchEvent() called with: ev = [" + ev.getAction() + "]");
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Log.d(TAG, "onTouchEvent() called with: event = [" + event + "]");
        gestureDetector.onTouchEvent(event);
        // Always claims the event, so later events of a gesture that reaches the container still
        // feed the detector and a full tap sequence can be recognized.
        return true;
    }

    private DoubleClickListener mListener;
    public void setDoubleClickListener(DoubleClickListener listener){
        this.mListener = listener;
    }

    public interface DoubleClickListener{
        void onDouble();
    }
}
