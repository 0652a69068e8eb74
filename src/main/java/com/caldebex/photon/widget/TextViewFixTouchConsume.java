/*
 * Supplies a hit-test, spanAt, that finds the clickable span under a touch, and two handlers built
 * on it: an OnTouchListener and a LinkMovementMethod subclass. Both consume a touch only when it
 * is over a span, and click the span on ACTION_UP. Otherwise they return false, so the view's
 * ordinary touch and click handling still runs. LinkCheckBox uses the same hit-test.
 */
package com.caldebex.photon.widget;

import android.content.Context;
import android.text.Layout;
import android.text.Spannable;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import io.github.rockerhieu.emojicon.EmojiconTextView;

/**
 * Emoji text view whose clickable spans take taps on them only, so that taps elsewhere still
 * reach the view's (or its row's) click listeners.
 */
public class TextViewFixTouchConsume extends EmojiconTextView {

    public TextViewFixTouchConsume(Context context) {
        super(context);
    }

    public TextViewFixTouchConsume(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextViewFixTouchConsume(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The clickable span of the text under the touch, or null. */
    static ClickableSpan spanAt(TextView widget, Spanned text, MotionEvent event) {
        Layout layout = widget.getLayout();
        if (layout == null || text == null) {
            return null;
        }
        // Turns view coordinates into layout coordinates: the total padding includes compound
        // drawables, and the scroll offsets account for text scrolled under the finger.
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        int line = layout.getLineForVertical(y);
        // Without this check, a touch in the empty space past a line's end would map to the
        // nearest offset and could hit a span ending there.
        if (x < layout.getLineLeft(line) || x > layout.getLineRight(line)) {
            return null;
        }
        int offset = layout.getOffsetForHorizontal(line, x);
        // A zero-length range returns spans that touch the offset, including one that ends at it;
        // when several match, the first is used.
        ClickableSpan[] spans = text.getSpans(offset, offset, ClickableSpan.class);
        return spans.length > 0 ? spans[0] : null;
    }

    /**
     * Touch listener for text views with clickable spans: a tap on a span clicks it and is
     * consumed, any other touch is left to the view.
     */
    public static class LinkMovementMethodOverride implements View.OnTouchListener {

        private static LinkMovementMethodOverride sInstance;

        /**
         * Created on the first call and then shared by every view that uses it.
         */
        public static LinkMovementMethodOverride getInstance() {
            if (sInstance == null) {
                sInstance = new LinkMovementMethodOverride();
            }
            return sInstance;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (!(v instanceof TextView) || !(((TextView) v).getText() instanceof Spanned)) {
                return false;
            }
            TextView widget = (TextView) v;
            ClickableSpan span = spanAt(widget, (Spanned) widget.getText(), event);
            if (span == null) {
                return false;
            }
            // Every action over a span is consumed, so the view does not start its own press or
            // click, but the span is clicked only on the up. The span is looked up again for each
            // event, so an up that lands off the span is left to the view.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                span.onClick(widget);
            }
            return true;
        }
    }

    /**
     * Link movement method that handles touches on clickable spans only and lets the others pass.
     */
    public static class LocalLinkMovementMethod extends LinkMovementMethod {

        private static LocalLinkMovementMethod sInstance;

        public static LocalLinkMovementMethod getInstance() {
            if (sInstance == null) {
                sInstance = new LocalLinkMovementMethod();
            }
            return sInstance;
        }

        @Override
        public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
            // Only spans are handled here; LinkMovementMethod's own touch handling is never
            // called, so touches elsewhere are reported as not handled.
            ClickableSpan span = spanAt(widget, buffer, event);
            if (span == null) {
                return false;
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                span.onClick(widget);
            }
            return true;
        }
    }
}
