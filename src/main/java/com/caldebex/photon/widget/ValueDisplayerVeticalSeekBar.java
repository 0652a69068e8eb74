/*
 * Inflates its layout straight into itself and holds no logic of its own; the binding the
 * inflation returns is dropped.
 */
package com.caldebex.photon.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.caldebex.photon.databinding.PixbeValueDisplayVeticalSeekBarLayoutBinding;

/**
 * Effect strength slider: a vertical seek bar with its value label.
 */
public class ValueDisplayerVeticalSeekBar extends FrameLayout {

    public ValueDisplayerVeticalSeekBar(Context context) {
        this(context, null);
    }

    public ValueDisplayerVeticalSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ValueDisplayerVeticalSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToRoot true makes this frame the layout's parent, so its views are added here at
        // once.
        PixbeValueDisplayVeticalSeekBarLayoutBinding.inflate(LayoutInflater.from(context), this, true);
    }
}
