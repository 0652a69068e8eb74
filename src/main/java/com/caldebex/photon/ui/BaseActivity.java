/*
 * Extends the MVPArms activity base with one rule: on each touch start it checks whether the
 * focused view is a text field and whether the touch lies outside it, and if so closes the soft
 * keyboard.
 */
package com.caldebex.photon.ui;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.KeyboardUtils;
import com.jess.arms.mvp.IPresenter;

/**
 * MVPArms activity base for the app's own screens: adds closing the soft keyboard when a touch
 * lands outside the focused text field.
 */
public abstract class BaseActivity<P extends IPresenter> extends com.jess.arms.base.BaseActivity<P> {

    /**
     * Screens that keep the keyboard open across touches (for example a comment bar) return false.
     */
    protected boolean hideKeyboardWhenLoseFocus() {
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, so a single gesture tests at most once rather than on every
        // move event.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && hideKeyboardWhenLoseFocus()) {
            View focus = getCurrentFocus();
            if (focus instanceof EditText) {
                Rect rect = new Rect();
                focus.getGlobalVisibleRect(rect);
                // Compares the raw touch point with the field's visible rect; a tap inside the
                // field keeps the keyboard open, while a tap elsewhere, such as below it, hides
                // it.
                if (!rect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    KeyboardUtils.hideSoftInput(this);
                }
            }
        }
        // Always passes the event on, so hiding the keyboard never consumes the touch.
        return super.dispatchTouchEvent(ev);
    }
}
