/*
 * Shows a clear icon in the end compound drawable slot only while the field is enabled, focused
 * and not empty, and the icon is not disabled. updateIcon recomputes that state and is called
 * wherever one of its inputs changes: text, focus, enabling and the disable flag. A touch released
 * over the icon empties the field, which through the text watcher hides the icon again.
 */
package com.caldebex.photon.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * Edit text with a clear icon at its end: the icon shows while the field is enabled, focused and
 * not empty, and a tap on it clears the text and tells the clean listener.
 */
public class XEditText extends AppCompatEditText {

    public interface OnTextCleanClickListener {
        void onTextClean();
    }

    private Drawable mClearDrawable;
    private boolean mDisableIcon;
    private OnTextCleanClickListener mCleanListener;

    public XEditText(Context context) {
        super(context);
        init();
    }

    public XEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public XEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // An end drawable set in XML becomes the clear icon; otherwise the platform clear icon is
        // used.
        Drawable end = getCompoundDrawablesRelative()[2];
        mClearDrawable = end != null ? end
                : ContextCompat.getDrawable(getContext(), android.R.drawable.ic_menu_close_clear_cancel);
        // setCompoundDrawablesRelative uses the drawable's bounds as they are, so an icon without
        // bounds gets a square of 1.2 times the text size, which is 48 pixels for 40-pixel text.
        if (mClearDrawable != null && mClearDrawable.getBounds().isEmpty()) {
            int size = (int) (getTextSize() * 1.2f);
            mClearDrawable.setBounds(0, 0, size, size);
        }
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateIcon();
            }
        });
        updateIcon();
    }

    /** Hides the clear icon for good (true) or lets it show again (false). */
    public void setDisableIcon(boolean disable) {
        mDisableIcon = disable;
        updateIcon();
    }

    public void setOnTextCleanClickListener(OnTextCleanClickListener listener) {
        mCleanListener = listener;
    }

    /** The text without leading and trailing white space. */
    public String getTrimmedString() {
        return getText() == null ? "" : getText().toString().trim();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateIcon();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        updateIcon();
    }

    private void updateIcon() {
        // This also covers calls that arrive before init has set the icon.
        if (mClearDrawable == null) {
            return;
        }
        boolean show = !mDisableIcon && isEnabled() && hasFocus() && length() > 0;
        Drawable[] d = getCompoundDrawablesRelative();
        // The start, top and bottom drawables are kept as they are.
        setCompoundDrawablesRelative(d[0], d[1], show ? mClearDrawable : null, d[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable end = getCompoundDrawablesRelative()[2];
        // Reacts only while the clear icon is the one showing, and only on release.
        if (end != null && end == mClearDrawable && event.getAction() == MotionEvent.ACTION_UP) {
            boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
            float x = event.getX();
            // The hit area is the icon's width inside the end padding: width 600, right padding 20
            // and a 48-pixel icon give x above 532. In right-to-left layouts it is measured from
            // the left edge.
            boolean onIcon = rtl ? x < getPaddingLeft() + end.getBounds().width()
                    : x > getWidth() - getPaddingRight() - end.getBounds().width();
            if (onIcon) {
                setText("");
                if (mCleanListener != null) {
                    mCleanListener.onTextClean();
                }
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
