/*
 * Adds no behaviour of its own: both constructors pass straight to SubsamplingScaleImageView, so
 * layouts and code get that view's tiled loading and zoom under this class's name.
 */
package com.caldebex.photon.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

/**
 * Viewer of a long image: the image is shown in tiles, so very tall pictures stay sharp, and can
 * be zoomed and panned.
 */
public class TestImage extends SubsamplingScaleImageView {

    public TestImage(Context context) {
        super(context);
    }

    public TestImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
