/*
 * Decides on each ACTION_DOWN whether the touch lies on a clickable span, using the shared
 * hit-test in TextViewFixTouchConsume, and then swallows the click the check box would perform for
 * that gesture, so its checked state stays as it was.
 */
package com.caldebex.photon.widget;

import android.content.Context;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatCheckBox;

/**
 * Check box whose text holds links: a tap on a link opens the link without toggling the box.
 */
public class LinkCheckBox extends AppCompatCheckBox {

    private boolean mOnLink;

    public LinkCheckBox(Context context) {
        super(context);
    }

    public LinkCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LinkCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mOnLink = TextViewFixTouchConsume.spanAt(this, getText() instanceof Spanned ? (Spanned) getText() : null, event) != null;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        // The flag is cleared here so the next tap off a link toggles normally; returning true
        // reports the click as handled without calling the superclass toggle.
        if (mOnLink) {
            mOnLink = false;
            return true;
        }
        return super.performClick();
    }
}
