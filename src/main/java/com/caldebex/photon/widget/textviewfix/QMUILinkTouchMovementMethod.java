/*
 * Turns the touch events of a text view into press, click and release calls on the ITouchableSpan
 * under the finger. onTouchEvent runs touch, which finds that span with spanAt, and then reports
 * the result to the view when the view implements ISpanTouchFix. The pressed span is kept in
 * mPressedSpan from one event to the next within a gesture. All events of a gesture must therefore
 * reach the same instance, in order.
 */
package com.caldebex.photon.widget.textviewfix;

import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Movement method that delivers taps to the touchable spans of a text view (pressing the span
 * under the finger and clicking it on release), and tells a span-touch-fix view whether the
 * touch hit a span.
 */
public class QMUILinkTouchMovementMethod extends LinkMovementMethod {

    /**
     * A single shared instance, created lazily on the first getInstance call without locking;
     * every view that uses it shares its mPressedSpan.
     */
    private static QMUILinkTouchMovementMethod sInstance;
    private ITouchableSpan mPressedSpan;

    public static MovementMethod getInstance() {
        if (sInstance == null) {
            sInstance = new QMUILinkTouchMovementMethod();
        }
        return sInstance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        boolean hit = touch(widget, buffer, event);
        if (widget instanceof ISpanTouchFix) {
            ((ISpanTouchFix) widget).setTouchSpanHit(hit);
        }
        return hit;
    }

    /** Presses, clicks and releases the span under the touch; true while the touch is on a span. */
    boolean touch(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            mPressedSpan = spanAt(widget, buffer, event);
            if (mPressedSpan != null) {
                mPressedSpan.setPressed(true);
                widget.invalidate();
            }
            return mPressedSpan != null;
        }
        if (action == MotionEvent.ACTION_MOVE) {
            // Moving off the pressed span, onto another span or onto plain text, cancels the press
            // for the rest of the gesture. Moving back does not restore it, because a press only
            // starts on ACTION_DOWN.
            if (mPressedSpan != null && spanAt(widget, buffer, event) != mPressedSpan) {
                mPressedSpan.setPressed(false);
                mPressedSpan = null;
                widget.invalidate();
            }
            return mPressedSpan != null;
        }
        // Every other action, such as up or cancel, ends the gesture. The press is always cleared,
        // but onClick runs only on ACTION_UP, so a cancelled gesture never clicks.
        ITouchableSpan span = mPressedSpan;
        mPressedSpan = null;
        if (span != null) {
            span.setPressed(false);
            widget.invalidate();
            Selection.removeSelection(buffer);
            if (action == MotionEvent.ACTION_UP) {
                span.onClick(widget);
            }
            return true;
        }
        return false;
    }

    private static ITouchableSpan spanAt(TextView widget, Spannable buffer, MotionEvent event) {
        if (widget.getLayout() == null) {
            return null;
        }
        // Converts view coordinates to layout coordinates by subtracting the padding and adding
        // the scroll; for example, a touch at x 50 with 16 px of left padding and no scroll gives
        // 34.
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        int line = widget.getLayout().getLineForVertical(y);
        // Without this check, a touch to the right of a short line would map to that line's last
        // character and could hit a span there.
        if (x < widget.getLayout().getLineLeft(line) || x > widget.getLayout().getLineRight(line)) {
            return null;
        }
        int offset = widget.getLayout().getOffsetForHorizontal(line, x);
        ITouchableSpan[] spans = buffer.getSpans(offset, offset, ITouchableSpan.class);
        // When several spans cover the offset, only the first one returned is used.
        return spans.length > 0 ? spans[0] : null;
    }
}
