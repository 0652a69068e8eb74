/*
 * Turns a horizontal drag distance into a SeekBar progress clamped to 0..max, keeping the
 * fractional step between calls so that small moves still add up.
 */
package com.caldebex.photon.utils;

import android.widget.SeekBar;

public class SeekBarHelper {
    /**
     * Holds the leftover fraction from the previous call on this instance, so one helper should
     * serve one seek bar.
     */
    float unUsedDelta = 0;

    public int computeProgress(SeekBar seekBar, float deltaX, float deltaY) {
        int progress;
        // fractional remainder is carried over to the next call
        float tempdelta = seekBar.getMax() *
                (deltaX/(float)(seekBar.getWidth()-seekBar.getPaddingLeft()-seekBar.getPaddingRight()))
                + unUsedDelta;
        int flags = (int)(tempdelta);
        unUsedDelta = tempdelta - flags;
        // The step is subtracted, so a positive deltaX lowers progress. For example, with max 100
        // and a 200 px track, deltaX 3 gives 1.5, a step of 1 and a carry of 0.5.
        progress = seekBar.getProgress() - flags;

        if(progress < 0){
            progress = 0;
        }else if(progress > seekBar.getMax()){
            progress = seekBar.getMax();
        }
        return progress;
    }
}
