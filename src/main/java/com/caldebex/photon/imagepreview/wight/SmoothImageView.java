/*
 * Thin PhotoView subclass adding only the three standard view constructors so layouts can inflate
 * it; all zoom and tap handling comes from PhotoView.
 */
package com.caldebex.photon.imagepreview.wight;

import android.content.Context;
import android.util.AttributeSet;

import uk.co.senab.photoview.PhotoView;

/**
 * Zoomable image of one preview page: pinch and double tap zoom, drag pans.
 */
public class SmoothImageView extends PhotoView {

    public SmoothImageView(Context context) {
        super(context);
    }

    public SmoothImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmoothImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
