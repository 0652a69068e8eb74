/*
 * Implements all three AnimationListener callbacks as no-ops, so a subclass can override just one,
 * such as onAnimationEnd, without writing empty methods for the others.
 */
package com.caldebex.photon.widget;

import android.view.animation.Animation;

/**
 * Animation listener with empty callbacks, so callers override only the ones they need.
 */
public class SimpleAnimationListener implements Animation.AnimationListener {

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
