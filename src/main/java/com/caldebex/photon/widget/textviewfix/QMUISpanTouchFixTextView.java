/*
 * Works with QMUILinkTouchMovementMethod through ISpanTouchFix. The movement method sets
 * mTouchSpanHit while super.onTouchEvent runs, and this view then stops its own click and long
 * click for any touch that hit a span.
 */
package com.caldebex.photon.widget.textviewfix;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view whose touchable spans take their taps while taps elsewhere on it still reach its own
 * click and long-click listeners (a plain link movement method would swallow them).
 */
public class QMUISpanTouchFixTextView extends AppCompatTextView implements ISpanTouchFix {

    private boolean mTouchSpanHit;

    public QMUISpanTouchFixTextView(Context context) {
        super(context);
    }

    public QMUISpanTouchFixTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QMUISpanTouchFixTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Lets the touchable spans take their taps.
     */
    public void setMovementMethodDefault() {
        setMovementMethod(QMUILinkTouchMovementMethod.getInstance());
    }

    @Override
    public void setTouchSpanHit(boolean touchSpanHit) {
        mTouchSpanHit = touchSpanHit;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Reset on every event so that a hit from an earlier event never blocks a later click; the
        // movement method sets it again during super.onTouchEvent.
        mTouchSpanHit = false;
        boolean handled = super.onTouchEvent(event);
        // Reports the event as consumed when it hit a span, even if the base class did not consume
        // it.
        return mTouchSpanHit || handled;
    }

    @Override
    public boolean performClick() {
        // A tap on a span was the span's click, not the view's.
        return !mTouchSpanHit && super.performClick();
    }

    @Override
    public boolean performLongClick() {
        return !mTouchSpanHit && super.performLongClick();
    }
}
