/*
 * Hosts the discover event tabs: it builds one EventListFragment per NavigationTitle, each given
 * that title's type as an argument, and binds them to a ViewPager and a DiscoverTabLayout. The
 * titles come from ConfigManager's discover titles, then from the SharePreferenceUtils cache, and
 * only when both are empty from ConfigManager.getDiscoverTabBars with initTab as the callback.
 * Until initTab runs, mFragments is null and typeList is empty, and the public entry points return
 * early. typeList maps tab positions to types for page selection, dot updates, analytics and
 * DiscoverTypeEvent switching. Event bus subscribers refresh the visible tab or jump to a tab by
 * type, and goPage jumps to a tab by item id.
 */
package com.caldebex.photon.ui.fragment.event;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.LogUtils;
import com.caldebex.photon.R;
import com.caldebex.photon.analytics.AnalyticsUtils;
import com.caldebex.photon.event.DiscoverTypeEvent;
import com.caldebex.photon.event.HomeRefreshEvent;
import com.caldebex.photon.model.bean.NavigationTitle;
import com.caldebex.photon.ui.account.message.MessageHelper;
import com.caldebex.photon.ui.account.power.UserPowerUtils;
import com.caldebex.photon.ui.config.ConfigManager;
import com.caldebex.photon.ui.fragment.BaseHomeFragment;
import com.caldebex.photon.ui.fragment.square.DiscoverTabLayout;
import com.caldebex.photon.ui.search.SearchHomeActivity;
import com.caldebex.photon.utils.SharePreferenceUtils;
import com.caldebex.photon.widget.BasePageAdapter;
import com.caldebex.photon.widget.TitleMsgView;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * 首页-广场-活动  父 Fragment
 */

public class EventParentFragment extends BaseHomeFragment {
    /**
     * Child list fragments in tab order. Each guard below tests this for null before touching the
     * pager.
     */
    private List<EventListFragment> mFragments;
    private ViewPager mPager;
    private DiscoverTabLayout mTabLayout;
    /**
     * Cleared after the first onFragmentOpened, so the first tab's prepare and show event can run
     * at most once.
     */
    private boolean isFirst = true;
    private TitleMsgView mTitleMsg;
    private UserPowerUtils powerUtils;
    /**
     * Types in tab order, parallel to mFragments: index i is the type passed to fragment i.
     */
    private List<Integer> typeList = new ArrayList<>();


    @Override
    public void triggerAutoRefresh() {
        LogUtils.e("EventParentFragment", "triggerAutoRefresh");
        // Returns if initTab has not built the tabs yet or the fragment is detached.
        if (!isAdded() || mPager == null || mFragments == null || mFragments.size() <= 0) {
            return;
        }
        int currentItem = mPager.getCurrentItem();
        if (currentItem < 0 || currentItem >= mFragments.size()) {
            return;
        }
        // Only the visible page is refreshed. The other pages are left as they are.
        EventListFragment fragment = mFragments.get(currentItem);
        if (fragment != null) {
            fragment.autoRefresh();
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_home_event_parent, container, false);
        LinearLayoutCompat search = rootView.findViewById(R.id.event_search_enter);
        FrameLayout powerContainer = rootView.findViewById(R.id.user_power_container);
        TextView searchInput = rootView.findViewById(com.valvarel.pixbe.R.id.et_search_input);
        // The hint text depends on whether ConfigManager reports contest display.
        searchInput.setHint(ConfigManager.getInstance(getActivity()).hasContestDisplay() ? R.string.string_discover_search_hint : R.string.string_discover_search_hint_nocontest);
        searchInput.setOnClickListener(v -> SearchHomeActivity.startSearchHomeActivity(getActivity(), 0, "Discover"));
        // Kept in a field so onDestroyView can dispose it.
        powerUtils = new UserPowerUtils(getActivity(), powerContainer);

        mPager = rootView.findViewById(R.id.event_page);
        mTabLayout = rootView.findViewById(R.id.event_tab);
        mTitleMsg = rootView.findViewById(R.id.event_title_msg);
        //优先从本地取数据,如果没有才取服务端
        List<NavigationTitle> titleList = ConfigManager.getInstance(getContext()).getDiscoverTitles();
        if (titleList == null || titleList.size() == 0) {
            List<NavigationTitle> cache = SharePreferenceUtils.getDiscoverEventTitles();
            if (cache == null || cache.size() == 0) {
                ConfigManager cm = ConfigManager.getInstance(getContext());
                // When this path runs, the pager has no adapter until the callback delivers the
                // list to initTab.
                cm.getDiscoverTabBars(this::initTab);
            } else {
                initTab(cache);
            }
        } else {
            initTab(titleList);
        }

        if (mTitleMsg != null) {
            mTitleMsg.setFrom("Discover");
        }

        // Bound to this fragment's lifecycle. Each message recomputes the badge from
        // MessageHelper's current state rather than from the message itself.
        MessageHelper.INSTANCE.getMessageObserver().observe(this, newSocketMessageInfo -> {
            if (mTitleMsg != null) {
                mTitleMsg.setMessageCount(MessageHelper.INSTANCE.hasFollowBadge(), MessageHelper.INSTANCE.getRedMarkCountString());
            }
        });

        return rootView;
    }

    /**
     * 初始化Tab 数据
     */
    private void initTab(List<NavigationTitle> list) {
        //初始化 Tab
        List<String> titles = new ArrayList<>();
        // Both lists are rebuilt together so that index i always refers to the same title in each.
        mFragments = new ArrayList<>();
        typeList.clear();
        for (NavigationTitle title : list) {
            titles.add(title.getTitle());
            EventListFragment fragment = new EventListFragment();
            Bundle args = new Bundle();
            // Each child gets its navigation type under the "type" key.
            args.putInt("type", title.getType());
            fragment.setArguments(args);
            mFragments.add(fragment);
            typeList.add(title.getType());
        }

        // The offscreen limit is set to the tab count so that every page is kept. For example,
        // with 4 titles, all 4 fragments stay created while the user swipes.
        mPager.setOffscreenPageLimit(titles.size());
        BasePageAdapter adapter = new BasePageAdapter(getChildFragmentManager(), mFragments, titles);
        mPager.setAdapter(adapter);
        mTabLayout.setBaseTextSize(16);
        mTabLayout.setViewPager(mPager);
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // On a valid position, clears the dot for that page's type and logs a show event.
                // The tab's message marker is hidden in every case.
                if (position >= 0 && position < typeList.size()) {
                    Integer type = typeList.get(position);
                    DiscoverMessageHelper.INSTANCE.disMissDot(type);
                    // This map names the analytics event for each type. A missing or empty name
                    // skips logging.
                    String event = EventListAdapter.Companion.getValue().get(type);
                    if (!TextUtils.isEmpty(event)) {
                        // The action string is "show".
                        AnalyticsUtils.getInstance().logEvent("Discover_ClickAction", event, "Show".toLowerCase());
                    }
                }
                if (mTabLayout != null) {
                    mTabLayout.hideMsg(position);
                }
            }
        });

        // dotList holds the types that have pending dots. For example, with typeList [3,5,7] and
        // dotList [5], tab 1 shows a dot while tabs 0 and 2 are hidden.
        DiscoverMessageHelper.INSTANCE.getDotObserver().observe(this, dotList -> {
            if (dotList != null && mTabLayout != null && isAdded()) {
                for (int i = 0; i < typeList.size(); i++) {
                    if (dotList.contains(typeList.get(i))) {
                        mTabLayout.showDot(i);
                    } else {
                        mTabLayout.hideMsg(i);
                    }
                }
            }
        });
    }

    @Override
    public int getNavIconResId() {
        return R.drawable.home_tab_discover_selector;
    }

    @Override
    public int getNavTextResId() {
        return R.string.home_tab_nav_discover;
    }

    @Override
    public void setData(Object data) {
    }

    @Override
    public void goPage(String itemId, String type) {
        // Item ids are matched against ConfigManager's titles, not against typeList.
        List<NavigationTitle> titles = ConfigManager.getInstance(getContext()).getDiscoverTitles();
        if (!isAdded() || mFragments == null || mPager == null || titles == null) {
            return;
        }
        for (int i = 0; i < titles.size(); i++) {
            // An id matches when it equals the title type as a string. For example, "5" matches
            // type 5. An empty id never matches, so nothing happens.
            if (TextUtils.isEmpty(itemId) || !TextUtils.equals(itemId, titles.get(i).getType() + "")) {
                continue;
            }
            // The title index is used as the pager position. An index past the last fragment is
            // skipped and the search continues.
            if (i < mFragments.size()) {
                mFragments.get(i).initPrepare();
                // Passing false switches pages without the scroll animation.
                mPager.setCurrentItem(i, false);
                break;
            }
        }
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
    }

    @Override
    public void onFragmentOpened(int position) {
        // On the first open, prepares tab 0 and logs its show event.
        if (isFirst && mFragments != null) {
            mFragments.get(0).initPrepare();
            Integer firstType = typeList.get(0);
            String event = EventListAdapter.Companion.getValue().get(firstType);
            AnalyticsUtils.getInstance().logEvent("Discover_ClickAction", event, "Show".toLowerCase());
        }
        // This is cleared even when mFragments is still null, so a later open never runs the block
        // above.
        isFirst = false;
    }

    @Override
    public void onFragmentClosed() {

    }

    @Subscriber
    public void refreshResult(HomeRefreshEvent event) {
        // Reacts only to refresh events for home position 2, and only while this fragment is
        // visible.
        if (event.getPosition() == 2 && !isHidden()) {
            triggerAutoRefresh();
        }
    }

    @Subscriber
    public void typeSwitch(DiscoverTypeEvent event) {
        // Jumps to the tab whose type matches the event. If types repeat, indexOf picks the first
        // match.
        if (typeList != null && isAdded() && mFragments != null && mPager != null && typeList.contains(event.getType())) {
            int index = typeList.indexOf(event.getType());
            if (index >= 0 && index < mFragments.size()) {
                mFragments.get(index).initPrepare();
                mPager.setCurrentItem(index, false);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (powerUtils != null) {
            // Releases the UserPowerUtils created in initView.
            powerUtils.dispose();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the page that is currently shown.
        mFragments.get(mPager.getCurrentItem()).onActivityResult(requestCode, resultCode, data);
    }
}
