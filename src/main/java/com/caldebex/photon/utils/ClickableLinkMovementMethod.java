/*
 * Turns taps on a TextView into clicks on the ClickableSpans of a given Spannable. On press or
 * release, the touch point is moved into the text layout's coordinates and mapped to a character
 * offset. The span covering that offset is highlighted on press and clicked on release. It returns
 * true only when a span was hit, so other touches fall through to the view's own handling.
 */
package com.caldebex.photon.utils;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

public class ClickableLinkMovementMethod implements View.OnTouchListener {

    Spannable spannable;

    public ClickableLinkMovementMethod(Spannable spannable) {
        this.spannable = spannable;
    }

    public boolean onTouch(View widget, MotionEvent event) {
        int touchY;
        int touchX;
        int action = event.getAction();
        if (!(widget instanceof TextView)) {
            return false;
        }
        TextView textWidget = (TextView) widget;
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            touchX = (int) event.getX();
            touchY = (int) event.getY();
            // Subtracting padding and adding scroll puts the point in layout space; a touch at x
            // 120 with 20 px left padding and no scroll gives 100.
            int innerX = touchX - textWidget.getTotalPaddingLeft();
            int innerY = touchY - textWidget.getTotalPaddingTop();
            int layoutX = innerX + textWidget.getScrollX();
            int layoutY = innerY + textWidget.getScrollY();
            Layout layout = textWidget.getLayout();
            // Picks the line under layoutY, then the character offset nearest layoutX on that
            // line.
            int off = layout.getOffsetForHorizontal(layout.getLineForVertical(layoutY), layoutX);
            ClickableSpan[] link = this.spannable.getSpans(off, off, ClickableSpan.class);
            if (link.length != 0) {
                if (action == MotionEvent.ACTION_UP) {
                    link[0].onClick(textWidget);
                } else if (action == MotionEvent.ACTION_DOWN) {
                    Selection.setSelection(this.spannable, this.spannable.getSpanStart(link[0]), this.spannable.getSpanEnd(link[0]));
                }
                return true;
            }
            // A press or release outside every span clears any earlier highlight.
            Selection.removeSelection(this.spannable);
        }
        return false;
    }
}
