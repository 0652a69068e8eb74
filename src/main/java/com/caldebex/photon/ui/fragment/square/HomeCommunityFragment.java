/*
 * Hosts a three-page ViewPager under a DiscoverTabLayout strip: two HomeDiscoverFragment pages
 * (community, then AI works) and a GroupsPostFragment. initData builds the pages and the adapter
 * once the bound views exist. After that, onPageSelected keeps currentPosition and currentFragment
 * pointing at the visible page, and refresh, restart, activity-result and sort calls are forwarded
 * to that page. A guide overlay over the tab strip is shown on resume until a stored preference is
 * cleared, and a message observer keeps the title badge in step with incoming socket messages.
 */
package com.caldebex.photon.ui.fragment.square;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.caldebex.photon.R;
import com.caldebex.photon.contract.HomeBaseContract;
import com.caldebex.photon.contract.HomeDiscoverContract;
import com.caldebex.photon.ui.account.message.MessageHelper;
import com.caldebex.photon.ui.account.message.pojo.NewSocketMessageInfo;
import com.caldebex.photon.ui.account.power.UserPowerUtils;
import com.caldebex.photon.ui.fragment.BaseHomeFragment;
import com.caldebex.photon.ui.fragment.post.GroupsPostFragment;
import com.caldebex.photon.ui.search.SearchHomeActivity;
import com.caldebex.photon.utils.NHGuideView;
import com.caldebex.photon.utils.SharePreferenceUtils;
import com.caldebex.photon.widget.TitleMsgView;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

/**
 * Community home page with three tabs: community, AI works and groups.
 */

public class HomeCommunityFragment extends BaseHomeFragment implements ViewPager.OnPageChangeListener {
    /**
     * Page indexes in the order initView adds fragments to mFragments; onPageSelected compares
     * against them.
     */
    private final int POSITION_COMMUNITY = 0;
    private final int POSITION_AI_WORKS = 1;
    private final int POSITION_GROUP = 2;

    /**
     * Index of the page last handled by onPageSelected; it starts at the community page, matching
     * the initial value of currentFragment.
     */
    private int currentPosition = 0;

    /**
     * These view fields are filled by HomeCommunityFragment_ViewBinding and set back to null by
     * its unbind.
     */
    ImageView mEtSearchView;
    DiscoverTabLayout topTab;
    ViewPager mViewPager;
    TitleMsgView mTitleMsg;
    View lineView;
    FrameLayout powerContainer;
    LinearLayout mSortLayout;


    private FragmentManager manager;
    /**
     * Null until initView runs, and several lifecycle methods use that to tell that the pages are
     * not built yet.
     */
    private List<HomeBaseContract> mFragments;
    private HomeDiscoverFragment aiWorksFragment;
    private GroupsPostFragment groupsFragment;
    private HomeDiscoverFragment discoverFragment;
    /**
     * The page that receives forwarded calls; onPageSelected keeps it in step with
     * currentPosition.
     */
    private HomeBaseContract currentFragment;
    private UserPowerUtils userPowerUtils;

    /**
     * This listener is passed to both discover pages when initView creates them. It has to be set
     * through setLayerListener before initData runs, because setting it later does not reach those
     * pages.
     */
    private HomeDiscoverFragment.ShowLayerListener mLayerListener;
    private NHGuideView guideView;

    public HomeCommunityFragment() {
    }

    public static HomeCommunityFragment newInstance() {
        HomeCommunityFragment fragment = new HomeCommunityFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
    }

    @Override
    public void triggerAutoRefresh() {
        // Delegates to the visible page; currentFragment is only assigned in initView, so this
        // call expects the pages to exist.
        currentFragment.triggerAutoRefresh();
    }

    @Override
    public void onRestart() {
        if (mFragments == null) {
            return;
        }
        currentFragment.onRestart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The preference stays true until showGuide clears it, so the guide is requested on every
        // resume until it has been shown once.
        if (SharePreferenceUtils.getShouldShowGroupGuide(getActivity())) {
            showGuideIfNeed();
        }
    }

    @Override
    public void onDestroy() {
        userPowerUtils.dispose();
        super.onDestroy();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // setUserVisibleHint can arrive before initData, when no pages exist yet.
        if (mFragments == null) {
            return;
        }

        // Opening type 0 is the same one initTabLayout sends to the first page.
        mFragments.get(currentPosition).onFragmentOpened(0);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void goPage(@Nullable String param, @Nullable String type) {
        // type holds the tab index as a decimal string, and null means the community tab; a
        // non-numeric value makes parseInt throw. For example, type "1" moves to the AI works page
        // and hands param to it, while index 2 only switches pages because the groups page gets no
        // forwarded call.
        int position = type != null ? Integer.parseInt(type) : 0;
        mViewPager.setCurrentItem(position);
        if (position == 0) {
            discoverFragment.goPage(param, type);
        } else if (position == 1) {
            aiWorksFragment.goPage(param, type);
        }

    }

    @Override
    public void onFragmentOpened(int type) {
        super.onFragmentOpened(type);
        // Opening types 5, 7 and 6 select the community, AI works and group tabs
        if (type == 5) {
            mViewPager.setCurrentItem(0);
        } else if (type == 7) {
            mViewPager.setCurrentItem(1);
        } else if (type == 6) {
            mViewPager.setCurrentItem(2);
        }
    }

    @Nullable
    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_discover, container, false);
        return view;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mEtSearchView.setOnClickListener(v -> onSearchEnterClick());
        initView();

        // The observer is tied to this fragment's lifecycle. On each message it reads the badge
        // flag and count from MessageHelper rather than from the message itself.
        MessageHelper.INSTANCE.getMessageObserver().observe(this, (Observer<NewSocketMessageInfo>) newSocketMessageInfo -> {
            if (mTitleMsg != null) {
                boolean hasRedCount = MessageHelper.INSTANCE.hasFollowBadge();
                mTitleMsg.setMessageCount(hasRedCount,
                        MessageHelper.INSTANCE.getRedMarkCountString());
            }
        });

        if (mTitleMsg != null) {
            mTitleMsg.setFrom("HomePage");
        }
    }

    private void initView() {
        mFragments = new ArrayList<>();

        // The child manager makes the pages' lifecycle follow this fragment.
        manager = getChildFragmentManager();
        // Both discover pages share mSortLayout; the second constructor argument is false for
        // community and true for AI works.
        discoverFragment = new HomeDiscoverFragment(mSortLayout, false);
        currentFragment = discoverFragment;
        discoverFragment.setLayerListener(mLayerListener);
        mFragments.add(discoverFragment);

        aiWorksFragment = new HomeDiscoverFragment(mSortLayout, true);
        aiWorksFragment.setLayerListener(mLayerListener);
        mFragments.add(aiWorksFragment);

        groupsFragment = new GroupsPostFragment();
        mFragments.add(groupsFragment);

        // With three pages the limit is 2, so every page stays attached and keeps its state across
        // tab switches.
        mViewPager.setOffscreenPageLimit(mFragments.size() - 1);
        CommunityAdapter fragmentAdapter = new CommunityAdapter(manager, mFragments);
        mViewPager.setAdapter(fragmentAdapter);
        // Clearing first means this fragment is never registered twice as a listener.
        mViewPager.clearOnPageChangeListeners();
        mViewPager.addOnPageChangeListener(this);

        initTabLayout();

        // Created last, and disposed in onDestroy.
        userPowerUtils = new UserPowerUtils(getActivity(), powerContainer);
    }

    private void initTabLayout() {
        currentPosition = POSITION_COMMUNITY;
        topTab.setBaseTextSize(18);
        topTab.setViewPager(mViewPager);
        topTab.setCurrentTab(currentPosition);
        // Consuming every touch stops the strip from reacting to taps or drags on its own. It
        // still follows the pager through setViewPager.
        topTab.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // The first page is told it has been opened here, because onPageSelected ignores the page
        // that is already current.
        mFragments.get(currentPosition).onFragmentOpened(0);
    }

    private void showGuideIfNeed() {
        // The guide's position depends on the tab strip's measured size and its location in the
        // window, so showing it waits for a layout pass.
        getActivity().getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // A height of 50 pixels or less is treated as not laid out yet. The listener
                // removes itself only after the guide has been shown.
                if (topTab.getMeasuredHeight() > 50) {
                    showGuide();
                    getActivity().getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
    }

    private void showGuide() {
        // This guard allows one guide per fragment instance, even if several layout passes reach
        // here.
        if (guideView != null) {
            return;
        }
        int[] start = new int[2];
        topTab.getLocationInWindow(start);
        // The target is three quarters across and halfway down the strip. A strip at window
        // position (0, 100) measuring 1080 by 120 gives the point (810, 160).
        start[0] += (int) (topTab.getMeasuredWidth() * 0.75);
        start[1] += (int) (topTab.getMeasuredHeight() * 0.5);
        List<int[]> positions = new ArrayList<>();
        positions.add(start);
        // A click only hides the overlay; guideView stays non-null, so the guard above still
        // blocks a second guide.
        guideView = new NHGuideView(getActivity())
                .setTargetImage(R.drawable.home_community_group_guide)
                .setTargetPosition(positions)
                .setRatio(0.55)
                .setClickListener(() -> guideView.hide());
        guideView.show();

        // Clearing the preference stops later onResume calls from requesting the guide again.
        SharePreferenceUtils.setShouldShowGroupGuide(getActivity(), false);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Selecting the page already recorded as current does nothing.
        if (position == currentPosition) {
            return;
        }
        if (position == POSITION_AI_WORKS) {
            // Each discover page is asked to rerun its own selection for the inner page it was
            // last showing.
            aiWorksFragment.onPageSelected(aiWorksFragment.currentPosition);
            currentFragment = aiWorksFragment;
            lineView.setVisibility(View.INVISIBLE);

        } else if (position == POSITION_COMMUNITY) {
            discoverFragment.onPageSelected(discoverFragment.currentPosition);
            currentFragment = discoverFragment;
            lineView.setVisibility(View.INVISIBLE);
        } else {
            currentFragment = groupsFragment;
            // The bottom line is visible only on the groups page.
            lineView.setVisibility(View.VISIBLE);
        }

        currentPosition = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Serves the pages directly from the list built in initView, in list order.
     */
    private class CommunityAdapter extends FragmentPagerAdapter {
        private List<HomeBaseContract> mFragments;

        CommunityAdapter(FragmentManager fm, List<HomeBaseContract> fragments) {
            super(fm);
            mFragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return (Fragment) mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // Discover pages report their index in the list; any other page falls back to
            // PagerAdapter's default position handling.
            if (object instanceof HomeDiscoverContract) {
                return mFragments.indexOf(object);
            } else {
                return super.getItemPosition(object);
            }

        }

        @Override
        public long getItemId(int position) {
            // The fragment manager names each page by this id, so it comes from the page object
            // rather than from its index.
            return mFragments.get(position).hashCode();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Tab titles come from each page's navigation string resource.
            return getString(mFragments.get(position).getNavTextResId());
        }
    }

    void onSearchEnterClick() {
        SearchHomeActivity.startSearchHomeActivity(getActivity(), 0, "HomePage");
    }

    @Override
    public int getNavIconResId() {
        return R.drawable.home_tab_follow_selector;
    }

    @Override
    public int getNavTextResId() {
        return R.string.string_nav_community;
    }

    public void setLayerListener(HomeDiscoverFragment.ShowLayerListener layerListener) {
        this.mLayerListener = layerListener;
    }

    /**
     * Any page other than community, including the groups page, is routed to the AI works page;
     * showSort and hideSort below follow the same rule.
     */
    public boolean sortIsShow() {
        if (discoverFragment == currentFragment) {
            return discoverFragment.sortIsShow();
        } else {
            return aiWorksFragment.sortIsShow();
        }
    }


    public void showSort() {
        if (discoverFragment == currentFragment) {
            discoverFragment.showSort();
        } else {
            aiWorksFragment.showSort();
        }
    }

    public void hideSort() {
        if (discoverFragment == currentFragment) {
            discoverFragment.hideSort();
        } else {
            aiWorksFragment.hideSort();
        }
    }

    /**
     * Unlike the methods above, this one returns false instead of calling through when the chosen
     * page is still null.
     */
    public boolean isSortViewIsShowing() {
        if (discoverFragment == currentFragment) {
            return discoverFragment != null && discoverFragment.isSortViewIsShowing();
        } else {
            return aiWorksFragment != null && aiWorksFragment.isSortViewIsShowing();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go only to the visible page, after a cast to its concrete type.
        if (currentFragment instanceof HomeDiscoverFragment) {
            ((HomeDiscoverFragment) currentFragment).onActivityResult(requestCode, resultCode, data);
        } else if (currentFragment instanceof GroupsPostFragment) {
            ((GroupsPostFragment) currentFragment).onActivityResult(requestCode, resultCode, data);
        }
    }
}
