/*
 * Inflates the volume slider layout straight into itself and adds no logic; the binding the
 * inflation returns is dropped.
 */
package com.caldebex.photon.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.caldebex.photon.databinding.LayoutPixbeVolumeSeekBarBinding;

/**
 * Volume slider of the video editor: a vertical seek bar with its value label.
 */
public class VolumeSeekBar extends FrameLayout {

    public VolumeSeekBar(Context context) {
        this(context, null);
    }

    public VolumeSeekBar(Context context, AttributeSet attrs) {
        // A default style attribute of 0 means no theme style is looked up for this frame.
        this(context, attrs, 0);
    }

    public VolumeSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutPixbeVolumeSeekBarBinding.inflate(LayoutInflater.from(context), this, true);
    }
}
