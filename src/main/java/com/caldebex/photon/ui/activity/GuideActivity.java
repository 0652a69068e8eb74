/*
 * Runs a four-page ViewPager of guide layouts with a page indicator tied to the pager. The pages
 * are plain views built by GuideAdapter, and the last page's start button launches the home screen
 * and closes the guide. The adapter adds and removes its page views itself, and each page view
 * serves as its own key.
 */
package com.caldebex.photon.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;

import com.caldebex.photon.databinding.ActivityGuideBinding;
import com.caldebex.photon.databinding.FragmentGuideItem1Binding;
import com.caldebex.photon.databinding.FragmentGuideItem2Binding;
import com.caldebex.photon.databinding.FragmentGuideItem3Binding;
import com.caldebex.photon.databinding.FragmentGuideItem4Binding;
import com.caldebex.photon.helper.ActivityHelper;

/**
 * The first-run guide: four pages; the last one starts the app.
 */
public class GuideActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityGuideBinding binding = ActivityGuideBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.homeDiscoverContent.setAdapter(new GuideAdapter());
        binding.guideIndicator.setViewPager(binding.homeDiscoverContent);
    }

    private class GuideAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // Fixed at 4, and instantiateItem's default branch serves position 3, so raising this
            // count would repeat the last page.
            return 4;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            LayoutInflater inflater = LayoutInflater.from(container.getContext());
            View page;
            switch (position) {
                case 0:
                    // attachToRoot is false because the adapter adds the page itself below;
                    // attaching during inflate as well would make addView throw, since the view
                    // would already have a parent.
                    page = FragmentGuideItem1Binding.inflate(inflater, container, false).getRoot();
                    break;
                case 1:
                    page = FragmentGuideItem2Binding.inflate(inflater, container, false).getRoot();
                    break;
                case 2:
                    page = FragmentGuideItem3Binding.inflate(inflater, container, false).getRoot();
                    break;
                default:
                    FragmentGuideItem4Binding last = FragmentGuideItem4Binding.inflate(inflater, container, false);
                    last.guideStart.setOnClickListener(v -> {
                        ActivityHelper.launchHomeActivity(GuideActivity.this);
                        // finish closes the guide, so pressing back from home does not return to
                        // it.
                        finish();
                    });
                    page = last.getRoot();
                    break;
            }
            container.addView(page);
            // The page view is returned as the key, which isViewFromObject compares by identity
            // and destroyItem removes.
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }
}
