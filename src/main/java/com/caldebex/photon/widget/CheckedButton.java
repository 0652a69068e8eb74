/*
 * Keeps a checked flag and adds state_checked to the drawable state while it is set, so state-list
 * drawables and colours follow it.
 */
package com.caldebex.photon.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Button with a checked state, which its background and text colour selectors can show.
 */
public class CheckedButton extends AppCompatButton implements Checkable {

    private static final int[] CHECKED_STATE = {android.R.attr.state_checked};
    private boolean mChecked;

    public CheckedButton(Context context) {
        super(context);
    }

    public CheckedButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckedButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setChecked(boolean checked) {
        // An unchanged value skips refreshDrawableState, which is what rebuilds the state through
        // onCreateDrawableState.
        if (mChecked != checked) {
            mChecked = checked;
            refreshDrawableState();
        }
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void toggle() {
        setChecked(!mChecked);
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is reserved for state_checked, so mergeDrawableStates has room to append
        // it.
        int[] state = super.onCreateDrawableState(extraSpace + 1);
        if (mChecked) {
            mergeDrawableStates(state, CHECKED_STATE);
        }
        return state;
    }
}
