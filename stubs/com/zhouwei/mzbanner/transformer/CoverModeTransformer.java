// Stand-in for MZBannerView (com.zhouwei.mzbanner.transformer.CoverModeTransformer), written from its callers.
package com.zhouwei.mzbanner.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/** Shrinks the pages beside the current one and slides them under it, so they peek out from behind it. */
public class CoverModeTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.85f;
    private final ViewPager viewPager;

    public CoverModeTransformer(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    @Override
    public void transformPage(View page, float position) {
        float offset = Math.min(1f, Math.abs(position));
        float scale = 1f - (1f - MIN_SCALE) * offset;
        page.setScaleX(scale);
        page.setScaleY(scale);
        // Each side page is pulled in by the width its shrinking freed, so its edge shows beside the current page.
        page.setTranslationX(-Math.signum(position) * page.getWidth() * (1f - scale) / 2f);
        page.setTranslationZ(-offset);
    }
}
