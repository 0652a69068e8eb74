/*
 * Zoomable image view whose click handling always reports the click as handled.
 */
package com.caldebex.photon.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

public class ScaleImageView extends SubsamplingScaleImageView {

    public ScaleImageView(Context context, AttributeSet attr) {
        super(context, attr);
    }

    @Override
    public boolean performClick() {
        // The parent still runs its click logic; its own result is dropped.
        super.performClick();
        return true;
    }
}
