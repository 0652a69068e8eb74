/*
 * A screen that hosts a ViewPager of group lists with its tab strip hidden. Only the rank page is
 * added to the pager. initData reuses a rank fragment the FragmentManager already holds under the
 * pager's tag, or creates a new GroupRankFragment. It then installs the pager and picks the
 * starting page from the JUMPER_TYPE extra. genIntent builds the launching intent, and the view
 * binding sends back and search clicks to onClick.
 */
package com.caldebex.photon.ui.account.recommend.groups;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.caldebex.photon.ui.activity.SearchActivity;
import com.google.android.material.tabs.TabLayout;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.valvarel.pixbe.R;

import java.util.ArrayList;
import java.util.List;

public class GroupRankActivity extends BaseActivity {

    /**
     * Intent extra key. Its value is a string holding the index of the starting page.
     */
    public static final String JUMPER_TYPE = "jumper_type";

    @BindView(com.caldebex.photon.R.id.groups_tab_layout)
    TabLayout mTabLayout;

    @BindView(com.caldebex.photon.R.id.recommend_groups_viewpager)
    ViewPager mViewPager;
    /**
     * These page indices match the order of the titles array, but only POSITION_RANK is used to
     * build the pager.
     */
    private final int POSITION_RANK = 0;
    private final int POSITION_RECOMMEND = 1;
    private final int POSITION_LATEST = 2;

    @Override
    public void initData(Bundle savedInstanceState) {
        List<Fragment> fragments = new ArrayList<>();
        // A fragment restored after recreation is looked up by its pager tag and reused, so a
        // second copy is not added.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(getFragmentTag(POSITION_RANK));
        fragments.add(fragment == null ? new GroupRankFragment() : fragment);

        mViewPager.setAdapter(new PagerAdapter(this, getSupportFragmentManager(), fragments));
        parseIntent(fragments);

        mTabLayout.setVisibility(View.GONE);
        // Keeps up to three pages on each side of the current one alive instead of rebuilding
        // them.
        mViewPager.setOffscreenPageLimit(3);
        // Tabs take their labels from getPageTitle, even though the strip is hidden.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    /**
     * Examples with one fragment: "0" opens page 0, and "2" falls back to page 0 because it is not
     * below the size. A null or non-numeric extra makes parseInt throw NumberFormatException,
     * which also falls back to page 0.
     */
    private void parseIntent(List<Fragment> fragments) {
        String jumperType = getIntent().getStringExtra(JUMPER_TYPE);

        try {
            int type = Integer.parseInt(jumperType);
            if (type < fragments.size()) {
                mViewPager.setCurrentItem(type);
            } else {
                mViewPager.setCurrentItem(0);
            }
        } catch (NumberFormatException e) {
            mViewPager.setCurrentItem(0);
        }
    }

    // Tag FragmentPagerAdapter gives its fragments, for reuse after recreation
    private String getFragmentTag(int position) {
        return "android:switcher:2131298705:" + position;
    }

    /**
     * Reached through the view binding. The back button closes the screen, and the search button
     * opens a search for groups.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case com.caldebex.photon.R.id.search_btn:
                SearchActivity.startSearchForGroup(this);
                break;
        }
    }

    /**
     * Serves the fragments from the given list. getPageTitle indexes the three-entry titles array
     * by position, so it stays in range only while there are no more than three fragments.
     */
    private class PagerAdapter extends FragmentPagerAdapter {
        private Context mContext;
        String[] titles;
        private List<Fragment> mFragments;

        public PagerAdapter(Context context, FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            mContext = context;
            mFragments = fragments;
            titles = new String[]{getString(com.caldebex.photon.R.string.rank_group),
                    mContext.getString(com.caldebex.photon.R.string.recommend_groups_title),
                    mContext.getString(com.caldebex.photon.R.string.recommend_groups_latest_title)};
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
            return titles[position];
        }
    }

    /**
     * jumperType should be a page index written as a string, because parseIntent reads it with
     * Integer.parseInt.
     */
    public static Intent genIntent(Context context, String jumperType) {
        Intent intent = new Intent(context, GroupRankActivity.class);
        intent.putExtra(JUMPER_TYPE, jumperType);
        return intent;
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return com.caldebex.photon.R.layout.activity_recommend_groups;
    }

    /**
     * Nothing is injected for this screen.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }
}
