/*
 * Hosts the leaderboard screen: a toolbar with a back button, and tabs bound to a ViewPager that
 * has one fragment per FilterType in mFilterTypes. Fragments already restored by the
 * FragmentManager are reused by tag, and new ones are created only when none exist. mFilterTypes
 * and mFragmentList must stay in the same order, because page titles are looked up by position in
 * the first list and pages in the second.
 */
package com.caldebex.photon.ui.account.leaderboard;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.caldebex.photon.R;
import com.google.android.material.tabs.TabLayout;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

public class LeaderBoardActivity extends BaseActivity {

    ViewPager mViewPager;
    Toolbar mToolbar;
    TabLayout mTabLayout;

    private List<Fragment> mFragmentList;
    private FragmentManager mFragmentManager;
    private List<FilterType> mFilterTypes;

    @Override
    public int initView(Bundle bundle) {
        return R.layout.activity_leader_board;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mToolbar.setNavigationIcon(R.drawable.back_icon);
        // Clears the title so the action bar shows no text next to the back icon.
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(v -> finish());

        mFilterTypes = new ArrayList<>();
        mFilterTypes.add(FilterType.FILTER_TYPE_YESTERDAY);
        // Only these two filters are added, so with this list every page is a PIXTRankFragment.
        mFilterTypes.add(FilterType.FILTER_TYPE_ALL);

        mFragmentManager = getSupportFragmentManager();
        initFragmentList();
        mViewPager.setAdapter(new LeaderBoardPageAdapter(mFragmentManager, mFragmentList));
        // Keeps every page attached when switching tabs, since the limit equals the number of
        // pages.
        mViewPager.setOffscreenPageLimit(mFragmentList.size());
        mTabLayout.setupWithViewPager(mViewPager);
    }

    private void initFragmentList() {
        mFragmentList = new ArrayList<>();
        for (int i = 0; i < mFilterTypes.size(); i++) {
            FilterType filterType = mFilterTypes.get(i);
            // After the activity is recreated, the pager's fragments come back under these tags;
            // reusing them avoids adding a second copy of each page.
            Fragment fragment = mFragmentManager.findFragmentByTag(getFragmentTag(i));
            if ("works".equals(filterType.getFilterType())) {
                if (fragment == null) {
                    fragment = WorksRankFragment.newInstance(filterType);
                }
            } else {
                if (fragment == null) {
                    fragment = PIXTRankFragment.newInstance(filterType);
                }
            }
            mFragmentList.add(fragment);
        }
    }

    private String getFragmentTag(int position) {
        // Matches the tag format that FragmentPagerAdapter gives its fragments when item ids equal
        // positions, for example "android:switcher:<pager id>:0" for the first tab.
        return "android:switcher:" + R.id.leader_board_viewpager + ":" + position;
    }

    private class LeaderBoardPageAdapter extends FragmentPagerAdapter {

        private List<Fragment> mFragments;

        public LeaderBoardPageAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            mFragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Relies on mFilterTypes having the same order and size as the fragment list.
            FilterType filterType = mFilterTypes.get(position);
            int filterResId = filterType.getFilterResId();
            return getString(filterResId);
        }
    }
}
