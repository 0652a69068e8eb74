/*
 * Extends GLSurfaceView only to change how it is measured.
 */
package com.caldebex.photon.ui.media;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

/**
 * GL surface of the video recorder and editor, always as high as it is wide.
 */
public class SquareGLSurfaceView extends GLSurfaceView {

    public SquareGLSurfaceView(Context context) {
        super(context);
    }

    public SquareGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passing the width spec twice makes the height follow the width's size and mode, so a
        // view exactly 1080 px wide measures 1080 by 1080.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
