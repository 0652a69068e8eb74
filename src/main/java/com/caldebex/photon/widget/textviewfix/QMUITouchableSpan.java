/*
 * Holds a text colour pair and a background colour pair, fixed at construction, plus a pressed
 * flag that the movement method sets. updateDrawState picks each colour from that flag, so the
 * pressed look appears only once the view is invalidated and redrawn. onClick only forwards to
 * onSpanClick.
 */
package com.caldebex.photon.widget.textviewfix;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * Clickable span drawn in its normal colours, or its pressed colours while a finger is on it;
 * subclasses say what a tap does in onSpanClick.
 */
public abstract class QMUITouchableSpan extends ClickableSpan implements ITouchableSpan {

    private final int mNormalTextColor;
    private final int mPressedTextColor;
    private final int mNormalBackgroundColor;
    private final int mPressedBackgroundColor;
    private boolean mPressed;

    public QMUITouchableSpan(int normalTextColor, int pressedTextColor, int normalBackgroundColor,
                             int pressedBackgroundColor) {
        mNormalTextColor = normalTextColor;
        mPressedTextColor = pressedTextColor;
        mNormalBackgroundColor = normalBackgroundColor;
        mPressedBackgroundColor = pressedBackgroundColor;
    }

    public abstract void onSpanClick(View widget);

    @Override
    public void onClick(@NonNull View widget) {
        onSpanClick(widget);
    }

    @Override
    public void setPressed(boolean isPressed) {
        // Only stores the flag; redrawing is the caller's job, which the movement method does with
        // invalidate.
        mPressed = isPressed;
    }

    public boolean isPressed() {
        return mPressed;
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setColor(mPressed ? mPressedTextColor : mNormalTextColor);
        ds.bgColor = mPressed ? mPressedBackgroundColor : mNormalBackgroundColor;
        // The underline is always turned off, whatever the base ClickableSpan would draw.
        ds.setUnderlineText(false);
    }
}
