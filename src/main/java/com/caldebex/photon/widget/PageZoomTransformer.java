/*
 * Scales each page by its position relative to the centre, where 0 is the centred page and ±1 is a
 * page one slot away.
 */
package com.caldebex.photon.widget;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * Page transformer that keeps the centred page at full size and scales the side pages down by
 * their distance from the centre.
 */
public class PageZoomTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.85f;

    @Override
    public void transformPage(@NonNull View page, float position) {
        float distance = Math.min(1f, Math.abs(position));
        // Example: position 0.5 gives 1 - 0.15 × 0.5 = 0.925; beyond one page the distance is
        // clamped, so the scale stays at 0.85.
        float scale = 1f - (1f - MIN_SCALE) * distance;
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
