/*
 * Lets a tool bar layout collapse the soft keyboard or emoji panel when a touch begins, acting as
 * a touch-intercept delegate for InterceptFrameLayout. The host keeps the keyboard flag current
 * through setKeyboardShowing and the public isEmojiShowing field, and supplies the panel-closing
 * action through setHideEmoji. On each new press, shouldIntercept closes at most one of the two:
 * the keyboard first, then the emoji panel.
 */
package com.caldebex.photon.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.KeyboardUtils;

import io.reactivex.functions.Action;

public class PublishToolLayout extends LinearLayout implements InterceptFrameLayout.InterceptTouchEventDelegate {

    //是否显示表情面板
    public boolean isEmojiShowing = false;

    /**
     * 键盘是否显示
     */
    private boolean isKeyboardShowing = false;

    /**
     * Closes the emoji panel; run only from shouldIntercept, and null until setHideEmoji is
     * called.
     */
    private Action hideEmoji;

    public PublishToolLayout(Context context) {
        this(context, null);
    }

    public PublishToolLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PublishToolLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean shouldIntercept(ViewGroup parent, MotionEvent ev) {
        // Only the first event of a gesture is checked, so moves and ups always pass through with
        // false.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            //按下时先收起键盘，其次收起表情面板
            if (isKeyboardShowing()) {
                KeyboardUtils.hideSoftInput(this);
                // Returns false so the touch still reaches its target; the keyboard flag is left
                // as is, since only setKeyboardShowing changes it.
                return false;
            } else if (isEmojiShowing) {
                if (hideEmoji != null) {
                    try {
                        hideEmoji.run();
                        isEmojiShowing = false;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Consumes the press even when the action threw, in which case isEmojiShowing
                    // stays true.
                    return true;
                }
            }
        }
        return false;
    }

    public void setHideEmoji(Action hideEmoji) {
        this.hideEmoji = hideEmoji;
    }

    public boolean isKeyboardShowing() {
        return isKeyboardShowing;
    }

    public void setKeyboardShowing(boolean keyboardShowing) {
        isKeyboardShowing = keyboardShowing;
    }
}
