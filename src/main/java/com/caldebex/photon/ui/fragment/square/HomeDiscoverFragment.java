/*
 * Hosts the home screen's discover area: a ViewPager of child pages, with a follow page at index
 * 0, a hotspot page at index 1 and then one page per configured navigation title, plus a tab
 * strip, a drag-to-reorder sort panel and a floating ad view. initData finds the sort panel in the
 * parent fragment's view, builds the pages and sort list through initView and checkDiscoverLabs,
 * and registers for EventBus and session-change events, which onDestroy undoes. Titles come from
 * ConfigManager, fall back to JSON in shared preferences, and are refreshed from AccountService; a
 * successful fetch or a changed sort order rebuilds the pager. Page selection, hide/show and
 * visibility hints all go through setFragmentState to mark which page is open, and time spent on a
 * page is logged to analytics.
 */
package com.caldebex.photon.ui.fragment.square;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.weldera.ccomponent.RxNetLife;
import com.caldebex.photon.R;
import com.caldebex.photon.analytics.AnalyticsTime;
import com.caldebex.photon.analytics.AnalyticsUtils;
import com.caldebex.photon.app.session.SessionChangedReceiver;
import com.caldebex.photon.contract.HomeDiscoverContract;
import com.caldebex.photon.event.DiscoverEvent;
import com.caldebex.photon.event.HomePageEvent;
import com.caldebex.photon.event.HomeRefreshEvent;
import com.caldebex.photon.event.PublishResultEvent;
import com.caldebex.photon.helper.SessionHelper;
import com.caldebex.photon.model.api.ModelSubscriber;
import com.caldebex.photon.model.api.service.AccountService;
import com.caldebex.photon.model.bean.CommonTipsBean;
import com.caldebex.photon.model.bean.NavigationTitle;
import com.caldebex.photon.model.bean.token.Session;
import com.caldebex.photon.ui.account.power.UserPowerUtils;
import com.caldebex.photon.ui.ad.HotAdsEntity;
import com.caldebex.photon.ui.config.ConfigManager;
import com.caldebex.photon.ui.fragment.BaseHomeFragment;
import com.caldebex.photon.ui.fragment.post.FollowPostFragment;
import com.caldebex.photon.ui.fragment.post.VideoFragment;
import com.caldebex.photon.ui.search.SearchHomeActivity;
import com.caldebex.photon.utils.FastClickUtils;
import com.caldebex.photon.utils.PixgramUtils;
import com.caldebex.photon.utils.SharePreferenceUtils;
import com.caldebex.photon.utils.itemtouch.HomeTabTouchHelperCallBack;
import com.caldebex.photon.wallpaper.WallpaperListFragment;
import com.caldebex.photon.widget.SimpleAnimationListener;
import com.caldebex.photon.widget.discover.DiscoverBottomAdView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.jess.arms.di.component.AppComponent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 首页 - 发现模块
 */
public class HomeDiscoverFragment extends BaseHomeFragment implements ViewPager.OnPageChangeListener, HotspotFragment.Adlistener {
    /**
     * Tab ids accepted by goPage: "-1" selects the hotspot page and "-2" the follow page.
     */
    public static final String TAB_HOT = "-1";
    public static final String TAB_FOLLOW = "-2";
    /**
     * Fixed pager indexes. checkDiscoverLabs always adds the follow page first and the hotspot
     * page second, so these indexes hold for every build of the pager.
     */
    private final int POSITION_HOTSPOT = 1;
    private final int POSITION_FOLLOW = 0;
    ViewPager mViewPager;
    DiscoverTabLayout mStl;

    ImageView mArrow;
    /**
     * Pages in pager order. This list is replaced on each rebuild, and the DiscoverAdapter created
     * in the same pass holds the same list instance.
     */
    private List<HomeDiscoverContract> mFragments;
    /**
     * One hot-tag flag per entry of mFragments, in the same order, handed to the tab strip. Every
     * branch in checkDiscoverLabs that adds a page also adds exactly one flag here.
     */
    private List<Boolean> hotFlags;
    private boolean sortViewisShowing = false;
    LinearLayout mSortLayout;
    RecyclerView mSortList;
    ImageView mSortClose;
    FrameLayout mSortTitleFl;
    private boolean isAiWorksView = false;
    /**
     * The sort adapter, touch helper, divider and scroll listener are kept so a later rebuild can
     * detach or remove the previous ones from mSortList instead of stacking them.
     */
    private HomeTabSortAdapter sortAdapter;
    private ItemTouchHelper sortTouchHelper;
    private DividerItemDecoration sortDecoration;
    private RecyclerView.OnScrollListener sortScrollListener;
    AccountService mAccountService;
    /**
     * A session change of type 0 forces a fresh title fetch even when titles are already cached.
     */
    private SessionChangedReceiver sessionChangedReceiver = new SessionChangedReceiver() {
        @Override
        public void onSessionChanged(Session session, int type) {
            if (type == 0) {
                checkLabs(true);
            }
        }
    };
    /**
     * Page to select after the next rebuild, set by requestSortTab; -1 means none. Nothing shown
     * resets it, so later rebuilds also select this index while it is within range.
     */
    private int sortPreIndex = -1;

    /**
     * Starts on the hotspot page, matching the tab that initTabLatout selects first.
     */
    public int currentPosition = POSITION_HOTSPOT;

    DiscoverBottomAdView discoverAdView;
    /**
     * Entry time in seconds, used by analyticsStayTime when the fragment is hidden.
     */
    private long mEnterIntoTime;
    /**
     * Snapshot of the sort list taken when the panel opens; requestSortTab compares it with the
     * edited order to decide whether anything changed.
     */
    private List<MultiItemEntity> cacheTabs = new ArrayList<>();
    View mSortListLayer;
    private UserPowerUtils userPowerUtils;
    /**
     * Set while a navigation-title request is in flight, so that overlapping checkLabs calls send
     * only one request.
     */
    private boolean checkLabsRequesting;
    private ShowLayerListener mLayerListener;
    CoordinatorLayout rootview;
    FragmentManager manager;

    /**
     * Takes the sort panel from the caller and resolves its title bar, close button, list and
     * bottom layer once, so initData does not need to look them up in the parent fragment.
     */
    public HomeDiscoverFragment(LinearLayout sortLayout, boolean isAiWorksView) {
        mSortLayout = sortLayout;
        mSortTitleFl = sortLayout.findViewById(R.id.discover_sort_title_fl);
        mSortClose = mSortLayout.findViewById(R.id.discover_sort_close);
        mSortList = mSortLayout.findViewById(R.id.discover_sort_list);
        mSortListLayer = mSortLayout.findViewById(R.id.discover_sort_layer);
        this.isAiWorksView = isAiWorksView;
    }

    /**
     * This constructor only finds the sort panel when a parent fragment with a view already
     * exists; otherwise the exception is printed and initData looks the panel up again from the
     * parent fragment's view.
     */
    public HomeDiscoverFragment() {
        try {
            mSortLayout = (LinearLayout) getParentFragment().getView().findViewById(R.id.discover_sort);
            mSortTitleFl = mSortLayout.findViewById(R.id.discover_sort_title_fl);
            mSortClose = mSortLayout.findViewById(R.id.discover_sort_close);
            mSortList = mSortLayout.findViewById(R.id.discover_sort_list);
            mSortListLayer = mSortLayout.findViewById(R.id.discover_sort_layer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setLayerListener(ShowLayerListener layerListener) {
        mLayerListener = layerListener;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // The service is used both to fetch navigation titles and to upload a new tab order.
        mAccountService = appComponent.repositoryManager().obtainRetrofitService(AccountService.class);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_discover_second, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // When a constructor could not resolve the sort panel, it is looked up again here, after
        // the parent fragment's view exists.
        View parentView = getParentFragment() != null ? getParentFragment().getView() : null;
        if (mSortLayout == null && parentView != null) {
            mSortLayout = parentView.findViewById(R.id.discover_sort);
            if (mSortLayout != null) {
                mSortTitleFl = mSortLayout.findViewById(R.id.discover_sort_title_fl);
                mSortClose = mSortLayout.findViewById(R.id.discover_sort_close);
                mSortList = mSortLayout.findViewById(R.id.discover_sort_list);
                mSortListLayer = mSortLayout.findViewById(R.id.discover_sort_layer);
            }
        }
        // The pager is built before the sticky registration, so that sticky events delivered at
        // registration, such as publishResult, find the tab strip and pages already in place.
        initView();
        EventBus.getDefault().registerSticky(this);
        checkNeedShowAD();

        // Marks the hotspot page as open to match the initial selection. setFragmentState ignores
        // the call if the pager was not built.
        setFragmentState(POSITION_HOTSPOT, true);

        sessionChangedReceiver.registerReceiver(getActivity());
    }

    /**
     * Creates the floating ad view, anchors it to the bottom-end corner of the pager 37dp above
     * the bottom, and adds it hidden. Only the Adlistener callbacks further down show it, fill it
     * or move it.
     */
    private void checkNeedShowAD() {
        discoverAdView = new DiscoverBottomAdView(getActivity());
        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(CoordinatorLayout.LayoutParams.WRAP_CONTENT, CoordinatorLayout.LayoutParams.WRAP_CONTENT);
        params.setAnchorId(mViewPager.getId());
        params.anchorGravity = Gravity.END | Gravity.BOTTOM;
        params.bottomMargin = SizeUtils.dp2px(37);
        rootview.addView(discoverAdView, params);
        discoverAdView.hide();
    }

    @Override
    public void onPageSelected(int position) {
        // ViewPager callback. When the selection changes, the new page is opened before the old
        // one is closed, and then currentPosition moves.
        Log.d(TAG, "onPageSelected() called with: position = [" + position + "]");
        if (position != currentPosition) {
            setFragmentState(position, true);
            setFragmentState(currentPosition, false);
            currentPosition = position;
            // currentPosition already points at the new page here, so the logged title is the new
            // page's title. The entry time passed in is that page's show time converted to
            // seconds.
            analyticsStayTime(PixgramUtils.formatLongToSeconds(mFragments.get(position).getShowTime()));
        }
        // The click event is logged on every selection, including a reselection of the current
        // page.
        AnalyticsUtils.getInstance().logEvent("HomePage_ClickAction", "Action", mFragments.get(position).getTitle());

        currentPosition = position;
        // Restarts the stay-time clock and tells other components which page is now current.
        mEnterIntoTime = PixgramUtils.formatLongToSeconds(System.currentTimeMillis());
        EventBus.getDefault().post(new HomePageEvent(currentPosition));

        // Selecting the follow page clears the indicator that hideMsg controls on that tab.
        if (position == POSITION_FOLLOW) {
            mStl.hideMsg(POSITION_FOLLOW);
        }
    }

    /**
     * Scrolls the current page to the top. checkLabs(false) only requests titles when none are
     * cached.
     */
    @Override
    public void triggerAutoRefresh() {
        if (mViewPager != null) {
            scrollTop();
            checkLabs(false);
        }
    }

    @Override
    public int getNavIconResId() {
        return R.drawable.home_tab_follow_selector;
    }

    @Override
    public int getNavTextResId() {
        // The AI-works mode and the community mode use different labels on the same navigation
        // icon.
        int tv = isAiWorksView ? R.string.ai_creative : R.string.string_nav_community;
        return tv;
    }


    /**
     * Finds the current page by its FragmentPagerAdapter tag. It returns false when no fragment is
     * registered under that tag.
     */
    @Override
    public boolean userScrolled() {
        int currentItem = mViewPager.getCurrentItem();
        HomeDiscoverContract fragmentByTag = (HomeDiscoverContract) getChildFragmentManager().findFragmentByTag(
                getFragmentTag(currentItem));
        if (fragmentByTag != null) {

            return fragmentByTag.isUserScrolled();
        }
        return false;
    }

    /**
     * Rebuilds the whole pager: the page list, the adapter, the listener and the tabs. It is
     * called from initData, after a title fetch and after a reorder. Without the sort panel
     * nothing is built and mFragments stays null, a case that setFragmentState, onFragmentClosed
     * and onRestart check for.
     */
    private void initView() {
        if (mSortLayout == null || mSortList == null) {
            return;
        }
        checkDiscoverLabs();
        // Keeps every page alive off screen. With 2 fixed pages and 3 configured ones the limit is
        // 4.
        mViewPager.setOffscreenPageLimit(mFragments.size() - 1);
        DiscoverAdapter adapter = new DiscoverAdapter(manager, mFragments);
        mViewPager.setAdapter(adapter);
        // Clearing the listeners first keeps repeated rebuilds from registering this fragment more
        // than once.
        mViewPager.clearOnPageChangeListeners();
        mViewPager.addOnPageChangeListener(this);

        initTabLatout();

        // The arrow, the panel background and the close button only forward to mLayerListener,
        // which decides how the sort panel is shown or hidden.
        mArrow.setOnClickListener(v -> {
            if (mLayerListener != null) {
                mLayerListener.showSort();
            }
        });

        // safeClick filters out rapid repeat taps before the panel is asked to hide.
        mSortLayout.setOnClickListener(v -> {
            if (FastClickUtils.safeClick()) {
                if (mLayerListener != null) {
                    mLayerListener.hiddenSort();
                }
            }
        });

        // Gives the title bar its own click handler, so taps on it only log and do not reach the
        // panel background handler that hides the panel.
        mSortTitleFl.setOnClickListener(v -> LogUtils.e("title click"));
        mSortClose.setOnClickListener(v -> {
            if (FastClickUtils.safeClick()) {
                if (mLayerListener != null) {
                    mLayerListener.hiddenSort();
                }
            }
        });
    }

    /**
     * 检查发现的标签规则
     */
    private void checkDiscoverLabs() {
        // Fresh lists are created on every call, so pages from an earlier build stay only where
        // they are found again through the child FragmentManager.
        mFragments = new ArrayList<>();
        hotFlags = new ArrayList<>();
        manager = getChildFragmentManager();
        // Reuses an existing follow page found under its position tag, for example one restored
        // after recreation, and creates one only when none exists.
        HomeDiscoverContract hotspotFragment = (HomeDiscoverContract) manager.findFragmentByTag(
                getFragmentTag(POSITION_FOLLOW));
        if (hotspotFragment == null) {
            hotspotFragment = FollowPostFragment.newInstance(isAiWorksView);
        }
        mFragments.add(hotspotFragment);
        hotFlags.add(false);
        // A hotspot page is created only when none is found under its tag, and only a newly
        // created one gets this fragment set as its ad listener.
        IDiscoverFragment latestFragment = (IDiscoverFragment) manager.findFragmentByTag(
                getFragmentTag(POSITION_HOTSPOT));
        if (latestFragment == null) {
            latestFragment = new HotspotFragment(isAiWorksView);
            ((HotspotFragment) latestFragment).setAdlistener(this);
        }
        mFragments.add(latestFragment);
        hotFlags.add(false);

        //各种type的标签
        List<NavigationTitle> titleDatas = ConfigManager.getInstance(getContext()).getNavigationTitles(isAiWorksView);
        // With no cached titles, the list falls back to the JSON saved in shared preferences for
        // the current mode. Parse errors are swallowed, leaving the list empty, so only the two
        // fixed pages remain.
        if (titleDatas == null || titleDatas.isEmpty()) {
            if (titleDatas == null) {
                titleDatas = new ArrayList<>();
            }
            Gson gson = new Gson();
            String titleJson = isAiWorksView ? SharePreferenceUtils.getCommunityAiWorksTitles()
                    : SharePreferenceUtils.getDiscoverTitles();
            try {
                JsonArray jsonArray = new JsonParser().parse(titleJson).getAsJsonArray();
                if (jsonArray != null && jsonArray.size() > 0) {
                    for (JsonElement element : jsonArray) {
                        NavigationTitle title = gson.fromJson(element, NavigationTitle.class);
                        titleDatas.add(title);
                    }
                }
            } catch (Exception e) {
            }
        }
        // Maps each title's type to a page: 0 gives a labs page, 3 a latest page, 4 a wallpaper
        // page (always newly created), 2 a video page. Type 5 and any other type add no page.
        if (titleDatas.size() > 0) {
            for (int i = 0; i < titleDatas.size(); i++) {
                int type = titleDatas.get(i).getType();
                if (type == 5) {
                    continue;
                }
                // For types 0, 3 and 2 the lookup tag uses the index of the first page added so
                // far with the same title, or -1 when there is none.
                if (type == 0) {
                    HomeDiscoverContract fragmentByTag = (HomeDiscoverContract) manager.findFragmentByTag(
                            getFragmentTag(findpositionByTitle(titleDatas.get(i).getTitle())));
                    if (fragmentByTag == null) {
                        DiscoverLabsFragment discoverLabsFragment =
                                DiscoverLabsFragment.newInstance(titleDatas.get(i).getTitle(),
                                        titleDatas.get(i).getId(), type, isAiWorksView);
                        mFragments.add(discoverLabsFragment);
                    } else {
                        mFragments.add(fragmentByTag);
                    }
                    hotFlags.add(titleDatas.get(i).isHotTag());
                } else if (type == 3) {
                    // A newly created latest page receives its title through the "title" argument.
                    IDiscoverFragment latestConfigFragment = (IDiscoverFragment) manager.findFragmentByTag(
                            getFragmentTag(findpositionByTitle(titleDatas.get(i).getTitle())));
                    if (latestConfigFragment == null) {
                        latestConfigFragment = new LatestFragment(isAiWorksView);
                        Bundle bundle = new Bundle();
                        bundle.putString("title", titleDatas.get(i).getTitle());
                        latestConfigFragment.setArguments(bundle);
                    }
                    mFragments.add(latestConfigFragment);
                    hotFlags.add(titleDatas.get(i).isHotTag());
                } else if (type == 4) {
                    WallpaperListFragment wallpaperListFragment = new WallpaperListFragment();
                    mFragments.add(wallpaperListFragment);
                    hotFlags.add(titleDatas.get(i).isHotTag());
                } else if(type == 2) {
                    HomeDiscoverContract fragmentByTag = (HomeDiscoverContract) manager.findFragmentByTag(
                            getFragmentTag(findpositionByTitle(titleDatas.get(i).getTitle())));
                    if (fragmentByTag == null) {
                        VideoFragment videoFragment =
                                VideoFragment.newInstance(titleDatas.get(i).getTitle(),
                                        titleDatas.get(i).getId());
                        mFragments.add(videoFragment);
                    }else {
                        mFragments.add(fragmentByTag);
                    }
                    hotFlags.add(titleDatas.get(i).isHotTag());
                }
            }
        }
        //跟随、热点
        List<MultiItemEntity> titleDatasWithFollowAndHot = new ArrayList<>();
        // The fixed follow and hotspot entries are built with ids -123 and -124. requestSortTab
        // and getTabIds use those markers to keep them out of the saved and uploaded order.
        titleDatasWithFollowAndHot.add(new NavigationTitle(-123, -1, getString(R.string.home_title_follow)));
        titleDatasWithFollowAndHot.add(new NavigationTitle(-124, -2, getString(R.string.home_title_hotspot)));
        titleDatasWithFollowAndHot.addAll(titleDatas);
        // The sort tip, when needed, goes at index 0 above the fixed entries.
        if (PixgramUtils.needShowSortTips()) {
            //添加排序提示标志
            titleDatasWithFollowAndHot.add(0, new CommonTipsBean(getString(R.string.string_home_sort_tips)));
        }
        //设置排序
        sortAdapter = new HomeTabSortAdapter(titleDatasWithFollowAndHot);
        // The layout manager is captured by the scroll listener below to find the last visible
        // row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mSortList.setLayoutManager(layoutManager);
        HomeTabTouchHelperCallBack callBack = new HomeTabTouchHelperCallBack(sortAdapter);
        // Detaching the old helper first leaves only one drag handler on mSortList after a
        // rebuild.
        if (sortTouchHelper != null) {
            sortTouchHelper.attachToRecyclerView(null);
        }
        ItemTouchHelper helper = new ItemTouchHelper(callBack);
        helper.attachToRecyclerView(mSortList);
        sortTouchHelper = helper;
        //设置分隔线
        FragmentActivity activity = getActivity();
        if (null != activity) {
            // The divider is replaced only when an activity is available, since building the
            // decoration and loading its drawable need one.
            if (sortDecoration != null) {
                mSortList.removeItemDecoration(sortDecoration);
            }
            DividerItemDecoration decoration = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);
            Drawable drawable = ContextCompat.getDrawable(activity, R.drawable.item_decoration);
            if (drawable != null) {
                decoration.setDrawable(drawable);
            }
            mSortList.addItemDecoration(decoration);
            sortDecoration = decoration;
        }
        if (sortScrollListener != null) {
            mSortList.removeOnScrollListener(sortScrollListener);
        }
        // When scrolling stops, the bottom layer is hidden if the last row is visible and shown
        // otherwise. For 8 rows, the layer hides when row 7 is the last visible one.
        sortScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //已经到底了
                    if (layoutManager.findLastVisibleItemPosition() == sortAdapter.getItemCount() - 1) {
                        mSortListLayer.setVisibility(View.GONE);
                    } else {
                        mSortListLayer.setVisibility(View.VISIBLE);
                    }
                }
            }
        };
        mSortList.addOnScrollListener(sortScrollListener);
        mSortList.setAdapter(sortAdapter);
    }

    /**
     * Linear search by title over the pages built so far. Returns -1 when nothing matches.
     */
    private int findpositionByTitle(String title) {
        for (int i = 0; i < mFragments.size(); i++) {
            if (title.equals(mFragments.get(i).getTitle())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Delegates to the current page. Unlike userScrolled, it reads from mFragments rather than the
     * FragmentManager.
     */
    private void scrollTop() {
        if (mViewPager == null) {
            return;
        }
        int currentItem = mViewPager.getCurrentItem();
        HomeDiscoverContract fragmentByTag = mFragments.get(currentItem);
        if (fragmentByTag != null) {
            fragmentByTag.scrollTop();
        }
    }

    /**
     * Forwards results only to a follow or video page that is current and within the bounds of
     * mFragments. Other page types do not receive them.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (mViewPager != null) {
            int currentItem = mViewPager.getCurrentItem();
            if (mFragments != null && currentItem >= 0 && currentItem < mFragments.size()) {
                HomeDiscoverContract contract = mFragments.get(currentItem);
                if (contract instanceof FollowPostFragment) {
                    FollowPostFragment fragment = (FollowPostFragment) contract;
                    fragment.onActivityResult(requestCode, resultCode, data);
                } else if (contract instanceof VideoFragment) {
                    VideoFragment videoFragment = (VideoFragment) contract;
                    videoFragment.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }

    /**
     * Fetches titles when forced or when none are cached. On success it stores them for the
     * current mode and rebuilds the pager; on failure it only clears the in-flight flag.
     */
    private void checkLabs(boolean isForceCheck) {
        boolean needCheck = isForceCheck || ConfigManager
                .getInstance(getContext()).getNavigationTitles(isAiWorksView) == null;
        if (!needCheck || checkLabsRequesting) {
            return;
        }
        checkLabsRequesting = true;
        // The request argument is 1 in AI-works mode and 0 otherwise. The network call runs on the
        // io scheduler, and the result is delivered on the main thread because it touches views.
        mAccountService.navigationbar(isAiWorksView ? 1 : 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ModelSubscriber<List<NavigationTitle>>() {
                    @Override
                    public void onSuccess(List<NavigationTitle> data) {
                        checkLabsRequesting = false;
                        if (isAiWorksView) {
                            ConfigManager.getInstance(getContext()).setNavigationTitlesAi(data);
                        } else {
                            ConfigManager.getInstance(getContext()).setNavigationTitles(data);
                        }
                        initView();
                    }

                    @Override
                    public void onFailure(String errorCode) {
                        checkLabsRequesting = false;
                    }
                });
    }

    /**
     * Position 1 while this fragment is visible scrolls the hotspot page to the top. Position 4
     * checks the titles and selects the pager's current item on the tab strip again.
     */
    @Subscriber
    public void refreshResult(HomeRefreshEvent event) {
        if (event.getPosition() == POSITION_HOTSPOT && !isHidden()) {
            scrollTop();
        } else if (event.getPosition() == 4) {
            checkLabs(false);
            mStl.setCurrentTab(mViewPager.getCurrentItem());
        }
    }

    @Subscriber
    public void discoverResult(DiscoverEvent event) {
    }

    // FragmentPagerAdapter 生成的 Fragment tag
    private String getFragmentTag(int position) {
        // The tag format matches the one FragmentPagerAdapter gives the pages it ids by position
        // (follow and hotspot), so lookups through the child FragmentManager find those pages,
        // kept through a rebuild or restored after recreation, instead of building duplicates.
        return "android:switcher:" + R.id.home_discover_viewpager + ":" + position;
    }

    /**
     * Only defined while the hotspot page is current; otherwise it returns {0, 0}.
     */
    public int[] getMoneyIconPosition() {
        if (currentPosition == POSITION_HOTSPOT) {
            HotspotFragment hotspotFragment = (HotspotFragment) mFragments.get(currentPosition);
            return hotspotFragment.getMoneyIconPosition();
        }
        return new int[2];
    }

    /**
     * Does nothing unless the hotspot page is current.
     */
    public void gotoPostListGuide() {
        if (currentPosition == POSITION_HOTSPOT) {
            HotspotFragment hotspotFragment = (HotspotFragment) mFragments.get(currentPosition);
            hotspotFragment.gotoPostListGuide();
        }
    }

    void onSearchEnterClick() {
        SearchHomeActivity.startSearchHomeActivity(getActivity(), 0, "HomePage");
    }

    /**
     * Marks the current page closed; showSort calls this while the panel covers the pager.
     */
    @Override
    public void onFragmentClosed() {
        if (mFragments != null) {
            setFragmentState(currentPosition, false);
        }
    }

    /**
     * The position argument is not used. The current page is reopened, and only while this
     * fragment is visible.
     */
    @Override
    public void onFragmentOpened(int position) {
        if (mFragments != null && isVisible()) {
            setFragmentState(currentPosition, true);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Opens or closes one page. Follow and video pages also get their visibility set. An index
     * past the end of the list is ignored.
     */
    private void setFragmentState(int position, boolean isOpen) {
        if (mFragments != null && mFragments.size() > position) {
            HomeDiscoverContract fragment = mFragments.get(position);
            fragment.setFragmentIsOpened(isOpen);
            if (fragment instanceof FollowPostFragment) {
                FollowPostFragment followFragment = (FollowPostFragment) fragment;
                followFragment.setFragmentVisible(isOpen);
            } else if (fragment instanceof VideoFragment) {
                VideoFragment videoFragment = (VideoFragment) fragment;
                videoFragment.setFragmentVisible(isOpen);
            }
        }
    }

    /**
     * Ad callbacks from the hotspot page. Each forwards to the floating ad view and does nothing
     * before checkNeedShowAD has created it.
     */
    @Override
    public void show() {
        if (discoverAdView != null) {
            discoverAdView.show();
        }
    }

    @Override
    public void setData(HotAdsEntity hotAdsEntity) {
        if (discoverAdView != null) {
            discoverAdView.initData(hotAdsEntity);
        }
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void hide() {
        if (discoverAdView != null) {
            discoverAdView.hide();
        }
    }

    @Override
    public void pullOver() {
        if (discoverAdView != null) {
            discoverAdView.pullOver();
        }
    }

    @Override
    public void drawOut() {
        if (discoverAdView != null) {
            discoverAdView.drawOut();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Restarts the stay-time clock whenever the fragment becomes started again.
     */
    @Override
    public void onStart() {
        super.onStart();
        mEnterIntoTime = PixgramUtils.formatLongToSeconds(System.currentTimeMillis());
    }


    /**
     * 统计页面停留时间
     */
    private void analyticsStayTime(long enterIntoTime) {
        // Logs the time since enterIntoTime for the current page. An entry time of 0 is replaced
        // by now, which gives 0. Example: entry 100 s and now 160 s gives a stay of 60, which
        // AnalyticsTime formats.
        if (mFragments == null || mFragments.isEmpty()) {
            return;
        }

        String pageTitle = mFragments.get(currentPosition).getTitle();

        if (enterIntoTime == 0) {
            enterIntoTime = PixgramUtils.formatLongToSeconds(System.currentTimeMillis());
        }

        long stayTime = PixgramUtils.formatLongToSeconds(System.currentTimeMillis()) - enterIntoTime;

        AnalyticsUtils.getInstance().logEvent("WorkWaterFallView_Time", "HomePage", pageTitle + "_" + AnalyticsTime.convertViewTime(stayTime));
    }

    //双向发图
    @Subscriber(tag = "HomePage")
    public void publishResult(PublishResultEvent event) {
        // Sticky event on the "HomePage" tag. A pre-upload result switches to the follow tab, and
        // the sticky copy is removed so it is not delivered again on a later registration.
        LogUtils.d(TAG, "publishResult() called with: event = [" + event + "]");
        if (event.isPreUpload() && mStl != null) {
            mStl.setCurrentTab(POSITION_FOLLOW);
            EventBus.getDefault().removeStickyEvent(PublishResultEvent.class, "HomePage");

        }
    }

    /**
     * Mirrors setFragmentState for the current page, using the visibility hint as the open state.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (mFragments != null && mFragments.size() != 0) {
            HomeDiscoverContract fragment = mFragments.get(currentPosition);
            fragment.setFragmentIsOpened(isVisibleToUser);
            if (fragment instanceof FollowPostFragment) {
                FollowPostFragment followFragment = (FollowPostFragment) fragment;
                followFragment.setFragmentVisible(isVisibleToUser);
            } else if (fragment instanceof VideoFragment) {
                VideoFragment videoFragment = (VideoFragment) fragment;
                videoFragment.setFragmentVisible(isVisibleToUser);
            }
        }
    }

    /**
     * Hiding logs the stay time and closes the current page. Showing restarts the clock and
     * reopens the page.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            analyticsStayTime(mEnterIntoTime);
            setFragmentState(currentPosition, false);
        } else {
            mEnterIntoTime = PixgramUtils.formatLongToSeconds(System.currentTimeMillis());
            setFragmentState(currentPosition, true);
        }
    }

    //从后台到前台，刷新数据
    @Override
    public void onRestart() {
        // Coming back from the background restarts a follow or video page that is current.
        // Exceptions are swallowed.
        if (mFragments == null) {
            return;
        }
        try {
            HomeDiscoverContract fragment = mFragments.get(currentPosition);
            if (fragment instanceof FollowPostFragment) {
                FollowPostFragment followFragment = (FollowPostFragment) fragment;
                followFragment.restart();
            } else if (fragment instanceof VideoFragment) {
                VideoFragment videoFragment = (VideoFragment) fragment;
                videoFragment.restart();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroy() {
        // Undoes both registrations from initData before the fragment is torn down.
        sessionChangedReceiver.unRegisterReceiver(getActivity());
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Pager adapter over the page list passed in at construction, which is the list built in the
     * same initView pass.
     */
    private class DiscoverAdapter extends FragmentPagerAdapter {

        private List<HomeDiscoverContract> mFragments;

        DiscoverAdapter(FragmentManager fm, List<HomeDiscoverContract> mFragments) {
            super(fm);
            this.mFragments = mFragments;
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
        public int getItemPosition(@NonNull Object object) {
            // Pages report their current index in that list. Other objects fall back to the
            // default behaviour.
            if (object instanceof HomeDiscoverContract)
                return mFragments.indexOf(object);
            else
                return super.getItemPosition(object);
        }

        @Override
        public long getItemId(int position) {
            // The follow and hotspot pages always sit at 0 and 1, so they keep their position as
            // id, the tag getFragmentTag finds them by; other ids come from the fragment's hash,
            // so a page keeps its id when its position changes.
            return position <= POSITION_HOTSPOT ? position : mFragments.get(position).hashCode();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return mFragments.get(position).getTitle();
        }
    }

    //获取展示排序view的状态
    public boolean sortIsShow() {
        // Reports whether the panel view is visible, which can differ from sortViewisShowing while
        // an animation is running.
        if (mSortLayout == null) {
            return false;
        }
        return mSortLayout.getVisibility() == View.VISIBLE;
    }

    //展示排序view
    public void showSort() {
        // Needs the panel, its list and an adapter, so it does nothing before the first successful
        // build.
        if (mSortLayout == null || mSortList == null || sortAdapter == null) {
            return;
        }
        onFragmentClosed();
        sortViewisShowing = true;
        //列表排序做缓存
        cacheTabs.clear();
        // The snapshot copies the adapter's items so that drags made in the panel do not change
        // it.
        if (sortAdapter instanceof HomeTabSortAdapter) {
            cacheTabs.addAll(((HomeTabSortAdapter) sortAdapter).getData());
        }
        //还原列表
        mSortList.setAdapter(sortAdapter);
        // Setting the same adapter again and scrolling to row 0 resets the list before the panel
        // opens.
        mSortList.scrollToPosition(0);
        // Vertical scale from 0 to 1 with the pivot at the top, so the panel grows downward over
        // 300 ms. The panel is made visible when the animation starts so the growth can be seen.
        ScaleAnimation animation = new ScaleAnimation(1f, 1f, 0f, 1.0f, Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, 0f);
        animation.setDuration(300);
        animation.setAnimationListener(new SimpleAnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (mSortLayout != null) {
                    mSortLayout.setVisibility(View.VISIBLE);
                }
                if (mSortClose != null) {
                    mSortClose.setVisibility(View.VISIBLE);
                    // The rotation is reset to 0 before turning the close icon to -180 degrees.
                    mSortClose.setRotation(0);
                    animArrow(mSortClose, 0);
                }
                if (mLayerListener != null) {
                    mLayerListener.showLayer();
                }
            }
        });
        mSortLayout.startAnimation(animation);
        AnalyticsUtils.getInstance().logEvent("HomePage_ClickAction", "ClickMenu","ClickMenu");

    }

    //隐藏排序view，有可能需要提交顺序
    public void hideSort() {
        // Shrinks the panel back up over 300 ms. Visibility is cleared only when the animation
        // ends, then the current page is reopened and a changed order is saved.
        sortViewisShowing = false;
        ScaleAnimation animation = new ScaleAnimation(1f, 1f, 1f, 0f, Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, 0f);
        animation.setDuration(300);
        animation.setAnimationListener(new SimpleAnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (mSortClose != null) {
                    animArrow(mSortClose, 1);
                }
                if (mLayerListener != null) {
                    mLayerListener.hideLayer();
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (mSortLayout != null) {
                    mSortLayout.setVisibility(View.GONE);
                }
                if (mSortClose != null) {
                    mSortClose.setVisibility(View.GONE);
                }
                onFragmentOpened(0);
                requestSortTab();
            }
        });
        mSortLayout.startAnimation(animation);
    }

    public boolean isSortViewIsShowing() {
        return sortViewisShowing;
    }

    /**
     * Flag 1 rotates the view to 180 degrees; any other value rotates it to -180, each over 300
     * ms.
     */
    public void animArrow(View view, int flag) {
        if (flag == 1) {
            view.animate().rotation(180f).setDuration(300).start();
        } else {
            view.animate().rotation(-180f).setDuration(300).start();
        }
    }

    /**
     * Implemented by the host to show or hide the overlay layer and to open or close the sort
     * panel.
     */
    public interface ShowLayerListener {
        void showLayer();

        void hideLayer();

        void showSort();

        void hiddenSort();
    }

    /**
     * 请求服务器排序
     */
    private void requestSortTab() {
        // Compares the edited order with the snapshot taken by showSort. If they differ, it saves
        // the new order, picks the page to keep selected, rebuilds the pager and uploads the
        // order.
        if (mSortList == null || getActivity() == null) {
            return;
        }
        RecyclerView.Adapter adapter = mSortList.getAdapter();
        if (adapter instanceof HomeTabSortAdapter) {
            List<MultiItemEntity> currentList = ((HomeTabSortAdapter) adapter).getData();
            // Both lists are copied before entries of item type 81345 are removed, so the
            // adapter's data and cacheTabs stay untouched.
            List<MultiItemEntity> currentCacheList = new ArrayList<>(currentList);
            Iterator<MultiItemEntity> iterator = currentCacheList.iterator();
            //排序不包含排序提示项
            while (iterator.hasNext()) {
                MultiItemEntity next = iterator.next();
                if (next.getItemType() == 81345) {
                    iterator.remove();
                }
            }
            List<MultiItemEntity> lastList = new ArrayList<>(cacheTabs);
            iterator = lastList.iterator();
            while (iterator.hasNext()) {
                MultiItemEntity next = iterator.next();
                if (next.getItemType() == 81345) {
                    iterator.remove();
                }
            }
            //比较两个列表
            if (PixgramUtils.equalsList(currentCacheList, lastList)) {
                //没有不一致
                return;
            }
            //有不一致
            List<NavigationTitle> titlesBySortData = getTitlesBySortData(currentCacheList);
            // Only configured titles are saved, since the fixed follow and hotspot pages are
            // always added in code.
            List<NavigationTitle> filterList = new ArrayList<>();
            for (NavigationTitle entity : titlesBySortData) {
                if (entity.getId() != -123 && entity.getId() != -124) {
                    //过滤掉热点以及跟随的列表数据
                    filterList.add(entity);
                }
            }
            if (isAiWorksView) {
                ConfigManager.getInstance(getContext()).setNavigationTitlesAi(filterList);
            } else {
                ConfigManager.getInstance(getContext()).setNavigationTitles(filterList);
            }
            //计算当前应该选中的项
            if (mFragments != null && currentPosition > -1 && currentPosition < mFragments.size()) {
                // The fixed pages keep their index. Another page is found again by title in the
                // new order. Example: order [follow, hot, B, A, C] with B current gives
                // sortPreIndex 2.
                if ((currentPosition == 0 || currentPosition == 1)) {
                    sortPreIndex = currentPosition;
                } else {
                    //找到哪个位置点
                    String tag = mFragments.get(currentPosition).getTitle();
                    for (int i = 0; i < titlesBySortData.size(); i++) {
                        NavigationTitle entity = titlesBySortData.get(i);
                        if (TextUtils.equals(entity.getTitle(), tag)) {
                            sortPreIndex = i;
                            break;
                        }
                    }
                }
            }
            //重新初始化界面
            initView();
            //发布网络请求排序
            String ids = getTabIds(currentList);
            // The upload skips the fixed entries. An invalid-token reply hands off to
            // SessionHelper, and the disposable is registered with RxNetLife under TAG.
            Disposable disposable = mAccountService.setDiscoverTabSort(isAiWorksView ? 1 : 0, ids).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        if (response.isSuccess()) {
                            LogUtils.e(TAG, "更改成功");
                        } else {
                            if(response.isInValidToken()){
                                SessionHelper.tokenExpired(getActivity(), null);
                            }
                            LogUtils.e(TAG, "更改结果 code = " + response.getCode());
                        }
                    }, throwable -> {
                        LogUtils.e(TAG, "更改请求失败");
                        throwable.printStackTrace();
                    });
            RxNetLife.INSTANCE.add(TAG, disposable);
        }
    }

    /**
     * 根据排序生成对应的id列表
     */
    private String getTabIds(List<MultiItemEntity> currentList) {
        // Joins the ids of the non-fixed titles with commas. Example: follow, hot, ids 7 and 3
        // gives "7,3". With nothing to join it returns "".
        StringBuilder builder = new StringBuilder();
        for (MultiItemEntity item : currentList) {
            if (item instanceof NavigationTitle) {
                NavigationTitle entity = (NavigationTitle) item;
                if (entity.getType() == -1
                        || entity.getType() == -2) {
                    //热点以及跟随不通知后台排序
                    continue;
                }
                builder.append(entity.getId()).append(",");
            }
        }
        // Drops the trailing comma left by the loop.
        if (builder.length() > 0) {
            return builder.substring(0, builder.length() - 1);
        }
        return builder.toString();
    }

    /**
     * Keeps only the NavigationTitle items, in order. A null or empty input gives an empty list.
     */
    private List<NavigationTitle> getTitlesBySortData(List<MultiItemEntity> currentCacheList) {
        if (currentCacheList == null || currentCacheList.size() == 0) {
            return new ArrayList<>();
        }
        List<NavigationTitle> result = new ArrayList<>();
        for (MultiItemEntity item : currentCacheList) {
            if (item instanceof NavigationTitle) {
                result.add((NavigationTitle) item);
            }
        }
        return result;
    }

    /**
     * Binds the tab strip to the rebuilt pager with the hot flags, selects the hotspot page, then
     * moves to sortPreIndex when it is set and in range.
     */
    private void initTabLatout() {
        mStl.hideMsg(POSITION_FOLLOW);
        mStl.setBaseTextSize(14);
        mStl.setViewPager(mViewPager, hotFlags);
        mStl.setSnapOnTabClick(true);
        mStl.setCurrentTab(POSITION_HOTSPOT);
        mFragments.get(POSITION_HOTSPOT).setFragmentIsOpened(true);
        currentPosition = POSITION_HOTSPOT;
        if (sortPreIndex != -1 && sortPreIndex < mFragments.size()) {
            mStl.setCurrentTab(sortPreIndex);
            // Closes the hotspot page that was just opened before opening the restored one, so
            // only one page stays marked open.
            mFragments.get(currentPosition).setFragmentIsOpened(false);
            mFragments.get(sortPreIndex).setFragmentIsOpened(true);
            currentPosition = sortPreIndex;
        }
    }


    @Override
    public void goPage(String titleID, String type) {
        // Empty ids are ignored. The two fixed ids select their pages directly without animation.
        if (TextUtils.isEmpty(titleID)) {
            return;
        }
        if (titleID.equals(TAB_FOLLOW)) {
            mViewPager.setCurrentItem(POSITION_FOLLOW, false);
        } else if (titleID.equals(TAB_HOT)) {
            mViewPager.setCurrentItem(POSITION_HOTSPOT, false);
        } else {
            // Other ids are matched against the stored titles for the current mode. The page index
            // is taken as 2 plus the title's index, so the third title (i = 2) gives page 4, and
            // the switch happens only when that index is below the pager's child view count.
            List<NavigationTitle> titleDatas = ConfigManager.getInstance(getContext()).getNavigationTitles(isAiWorksView);
            if (titleDatas == null) {
                return;
            }
            for (int i = 0; i < titleDatas.size(); i++) {
                if (TextUtils.equals(titleID, titleDatas.get(i).getId() + "")) {
                    int realPosition = 2 + i;
                    if (mViewPager != null && realPosition < mViewPager.getChildCount()) {
                        mViewPager.setCurrentItem(realPosition, false);
                    }
                }
            }
        }
    }
}
