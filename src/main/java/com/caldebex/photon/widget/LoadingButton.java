/*
 * Wraps the button given as its child together with a small spinner it adds itself, and switches
 * between showing the button, the spinner or nothing. Only visibility changes, and the button is
 * hidden with INVISIBLE, so the frame keeps its size while the spinner shows.
 */
package com.caldebex.photon.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Frame around a button that shows a loading spinner in the button's place while its request
 * runs.
 */
public class LoadingButton extends FrameLayout {

    private final ProgressBar mProgress;

    public LoadingButton(Context context) {
        this(context, null);
    }

    public LoadingButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        mProgress.setVisibility(GONE);
        // Added in the constructor, the spinner is the first child, so children from the layout
        // file are drawn above it; that is why loadingUI brings it to the front.
        addView(mProgress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /** Shows the spinner instead of the button. */
    public void loadingUI() {
        setVisibility(VISIBLE);
        showChildren(INVISIBLE);
        mProgress.setVisibility(VISIBLE);
        mProgress.bringToFront();
    }

    /** Shows the button again, without the spinner. */
    public void resetButton() {
        setVisibility(VISIBLE);
        showChildren(VISIBLE);
        mProgress.setVisibility(GONE);
    }

    /** Hides the whole control, button included. */
    public void hideSelf() {
        // The children's visibility is left as it was; resetButton or loadingUI sets it again.
        mProgress.setVisibility(GONE);
        setVisibility(GONE);
    }

    /**
     * Applies the visibility to every child except the spinner, so it works for any number of
     * children.
     */
    private void showChildren(int visibility) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mProgress) {
                child.setVisibility(visibility);
            }
        }
    }
}
