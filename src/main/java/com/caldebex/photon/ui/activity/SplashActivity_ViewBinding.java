/*
 * Assigns SplashActivity's three view fields from a root view and nulls them in unbind.
 */
package com.caldebex.photon.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldebex.photon.R;

/**
 * Binds the splash ad, its bottom copy and the skip button to SplashActivity.
 */
public class SplashActivity_ViewBinding implements Unbinder {
    private SplashActivity target;

    /**
     * Uses the window's decor view as the root, so the layout must already be set.
     */
    public SplashActivity_ViewBinding(SplashActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SplashActivity_ViewBinding(SplashActivity target, View source) {
        this.target = target;

        // A missing id or a view of another type makes findRequiredViewAsType throw
        // IllegalStateException.
        target.mSplashAdView = Utils.findRequiredViewAsType(source, R.id.splash_advertisement_view, "field 'mSplashAdView'", ImageView.class);
        target.mBottomCopy = Utils.findRequiredViewAsType(source, R.id.splash_bottom_copy, "field 'mBottomCopy'", TextView.class);
        target.mSkipBtn = Utils.findRequiredViewAsType(source, R.id.skip_btn, "field 'mSkipBtn'", TextView.class);
    }

    @Override
    public void unbind() {
        SplashActivity target = this.target;
        // Guards against a second unbind; target is null once cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSplashAdView = null;
        target.mBottomCopy = null;
        target.mSkipBtn = null;
    }
}
