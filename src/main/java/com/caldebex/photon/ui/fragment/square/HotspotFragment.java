/*
 * Shows the hotspot tab of the discover feed as a paged staggered list, filled first from the
 * local cache and then from the network. A refresh starts three requests at once: the hotspot
 * list, the in-feed ads and the recommended digital items. Each callback sets its own finish flag
 * and meets in checkMegreData, with tmpData holding the list response until the ad request is
 * done. AdvertisementManager merges the ads and digital items into each page. Later pages reuse
 * the ads from the last refresh. A separate bottom ad is passed to an Adlistener and driven by
 * scrolling and tab visibility.
 */
package com.caldebex.photon.ui.fragment.square;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.caldebex.photon.R;
import com.caldebex.photon.analytics.AnalyticsUtils;
import com.caldebex.photon.app.PhotonApplication;
import com.caldebex.photon.db.entity.CacheDataBean;
import com.caldebex.photon.digitalcollection.model.pojo.HotRecommendDigitalData;
import com.caldebex.photon.event.HomeRefreshEvent;
import com.caldebex.photon.event.HotspotDetailEvent;
import com.caldebex.photon.helper.SessionHelper;
import com.caldebex.photon.model.api.ModelSubscriber;
import com.caldebex.photon.model.api.ResponseCode;
import com.caldebex.photon.model.bean.DiscoverHotspot;
import com.caldebex.photon.model.bean.HomeDiscoverBean;
import com.caldebex.photon.model.bean.token.Session;
import com.caldebex.photon.ui.activity.HomeHotspotDetailActivity;
import com.caldebex.photon.ui.ad.AdvertisementManager;
import com.caldebex.photon.ui.ad.HotAdsEntity;
import com.caldebex.photon.ui.fragment.post.FollowPostFragment;
import com.caldebex.photon.ui.photo.IPhotoItem;
import com.caldebex.photon.ui.photo.StaggeredPhotoHolder;
import com.caldebex.photon.utils.DataBaseUtils;
import com.caldebex.photon.utils.NHGuideView;
import com.caldebex.photon.utils.PageableData;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.utils.RxLifecycleUtils;
import com.kennyc.view.MultiStateView;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class HotspotFragment extends IDiscoverFragment {
    /**
     * In-feed ads from the latest refresh, passed to the ad merge for every page; cleared at the
     * start of each refresh.
     */
    private List<HotAdsEntity> hotAds;
    private HotRecommendDigitalData recommendDigitalData;
    /**
     * List response held while the in-feed ad request is still running, so checkMegreData can
     * render it once every request reports done.
     */
    private HomeDiscoverBean tmpData;
    /**
     * Error from the latest list request; while it is non-null, checkMegreData renders nothing.
     */
    private String tmpErrorCode;
    /**
     * Finish flags for the three parallel refresh requests; loadHotspotSuccess waits on the ad
     * flag, and checkMegreData needs all three.
     */
    private boolean hotAdsRequestFinish;
    private boolean hotDigitalRequestFinish;
    private boolean hotDataRequestFinish;
    private boolean shouldShowAds;

    /**
     * First qualifying feed item found by getMoneyIconPosition; while non-null, a detail screen
     * opened from this tab gets the guide extra.
     */
    private DiscoverHotspot guidePost;
    private NHGuideView guideView;

    /**
     * Blocks a second loadData while a list request is in flight; cleared by loadHotspotFailure,
     * or by loadHotspotSuccess once the ad request has finished.
     */
    private boolean mRequesting = false;
    /**
     * Holds the server page for the next list request and whether the last page has been reached.
     */
    private PageableData pageableData;
    /**
     * Second page counter sent with each list request and passed to the detail screen; reset to 1
     * on refresh and raised by one after each rendered response that carried data.
     */
    private int currentPage = 1;

    private List<IPhotoItem> photoItemList = new ArrayList();

    /**
     * Rank entry shown after the banner in the cached list; replaced by the stored copy when
     * readDataBase finds one.
     */
    private HotRankData hotRankData;
    private BannerItemInfo bannerItemInfoCache = new BannerItemInfo();
    private List<DiscoverHotspot> hotCache = new ArrayList<>();
    private List<IPhotoItem> photoItemListCache = new ArrayList<>();

    /**
     * Each flag is set when its cached row arrives; the cached list is assembled only when all
     * three are set.
     */
    private boolean syncBanner = false;
    private boolean syncPreferenceTagItemInfo = false;
    private boolean syncHot = false;

    /**
     * Mirrors setFragmentIsOpened; the bottom ad is shown and animated only while this is true.
     */
    private boolean isFragmentVisible = false;

    /**
     * Set once a bottom-ad response holds at least one entry; no code in this class clears it.
     */
    private boolean hasBottomAd = false;

    private Adlistener mAdlistener;


    /**
     * Passes the AI-works flag to the parent; here it picks the ad slots, a list request parameter
     * and the cache keys.
     */
    HotspotFragment(boolean isAiWorks) {
        super(isAiWorks);
    }

    @Override
    public String getTitle() {
        return PhotonApplication.mInstance.getString(R.string.home_title_hotspot);
    }

    /**
     * Resets the request guard and paging before the parent setup runs. Then it starts the network
     * refresh and reads the cached rows to fill the list in the meantime. Last, it attaches the
     * bottom-ad scroll listener.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        mRequesting = false;
        pageableData = new PageableData(-1);
        hotRankData = new HotRankData(isAiWorks);
        super.initData(savedInstanceState);
        loadData(true);
        readDataBase();
        checkNeedShowAD();
    }

    /**
     * Drives the bottom ad from scrolling: any vertical movement calls pullOver and coming to rest
     * calls drawOut. Both require a listener, a visible fragment and a loaded ad.
     */
    private void checkNeedShowAD() {
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {


            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (mAdlistener != null && isFragmentVisible && hasBottomAd) {
                        mAdlistener.drawOut();
                    }
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (Math.abs(dy) > 0) {
                    if (mAdlistener != null && isFragmentVisible && hasBottomAd) {
                        mAdlistener.pullOver();
                    }
                }
            }
        });
    }

    /**
     * Finds where the coin view of the first regular feed item sits in the window, scrolling the
     * list up if that view is too close to the bottom edge. Returns {0, 0} when the adapter is
     * empty, when no item qualifies, or when the item has no matching child view or photo holder.
     */
    public int[] getMoneyIconPosition() {
        int[] coordinate = new int[2];

        if (mSquareAdapter.getData() == null || mSquareAdapter.getData().size() <= 0) {
            return coordinate;
        }
        for (int i = 0; i < mSquareAdapter.getData().size(); i++) {
            if (mSquareAdapter.getData().get(i) instanceof DiscoverHotspot) {
                DiscoverHotspot discoverHotspot = (DiscoverHotspot) mSquareAdapter.getData().get(i);
                // Items with view type 1, 12 or 15 are skipped; the first other DiscoverHotspot
                // becomes guidePost even if its position cannot be measured.
                if (discoverHotspot.getViewType() != 1 && discoverHotspot.getViewType() != 12 && discoverHotspot.getViewType() != 15) {
                    guidePost = discoverHotspot;
                    // The child is looked up by the same index as the adapter item, so a view is
                    // found only for items currently laid out at that child slot.
                    View view = mRecyclerView.getChildAt(i);
                    if (view != null) {
                        RecyclerView.ViewHolder holder = mRecyclerView.getChildViewHolder(view);

                        if (holder instanceof StaggeredPhotoHolder) {
                            StaggeredPhotoHolder photoHolder = (StaggeredPhotoHolder) holder;
                            View coinView = photoHolder.mCoinView;
                            int[] location = new int[2];
                            coinView.getLocationInWindow(location);
                            int coinViewHeight = coinView.getHeight();

                            // y starts at the bottom edge of the coin view in window coordinates.
                            int y = location[1] + coinViewHeight;

                            // If that edge lies within 48dp of the screen bottom, the list is
                            // shifted so it lands 96dp above it. Example: screen 2000px, 48dp =
                            // 144px, y = 1950 exceeds 1856, so needMoveY = 1950 - (2000 - 288) =
                            // 238 and y becomes 1712.
                            if (y > ScreenUtils.getScreenHeight() - getResources().getDimension(R.dimen.design_48dp)) {
                                int needMoveY = y - (ScreenUtils.getScreenHeight() - ((int) getResources().getDimension(R.dimen.design_48dp) * 2));

                                mLayoutManager.scrollToPositionWithOffset(0, -needMoveY);
                                y = y - needMoveY;
                            }

                            // Final point is 10dp right of the coin's left edge and at its
                            // vertical centre.
                            int x = location[0] + ((int) getResources().getDimension(R.dimen.design_10dp));
                            y = y - coinViewHeight / 2;

                            coordinate[0] = x;
                            coordinate[1] = y;

                        }
                    }
                    // Only the first qualifying item is measured; later items are never checked.
                    return coordinate;
                }
            }
        }
        return coordinate;
    }

    /**
     * Opens the detail screen for the item chosen by getMoneyIconPosition. guidePost is cleared
     * only after onItemClick, so that call still sees it and adds the guide extra.
     */
    public void gotoPostListGuide() {
        if (guidePost != null) {
            onItemClick(guidePost);
            guidePost = null;
        }
    }


    /**
     * Starts a list request, or does nothing if the view is gone or a request is running; a
     * load-more past the last page just ends load-more. A refresh also restarts the ad and digital
     * requests, the bottom ad and the page counter.
     */
    @Override
    void loadData(final boolean isRefresh) {
        if (mRefreshView == null) {
            return;
        }
        if (mRequesting) {
            return;
        }
        if (!isRefresh) {
            if (pageableData.isLastPage()) {
                mSquareAdapter.loadMoreEnd();
                return;
            }
        }

        // Cleared before any callback can run, so checkMegreData cannot merge until this list
        // response arrives.
        hotDataRequestFinish = false;

        shouldShowAds = true;

        mRequesting = true;
        String oldToken;
        if (isRefresh) {
            AnalyticsUtils.getInstance().logEvent("Fresh_Times", "Type", getTitle());
            mRefreshView.setRefreshing(true);
            pageableData.setLastPage(false);
            if (hotAds != null) {
                hotAds.clear();
            }
            EventBus.getDefault().post(new HomeRefreshEvent(4));
            if (!shouldShowAds) {
                hotAdsRequestFinish = true;
            } else {
                // Clearing tmpData and tmpErrorCode stops an earlier refresh's result or error
                // from being merged into this one.
                hotAdsRequestFinish = false;
                tmpData = null;
                tmpErrorCode = null;
                try {
                    loadHotAdsData();
                    loadRecommendDigital();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

            }
            loadBottomAD();
            currentPage = 1;
        } else {
            AnalyticsUtils.getInstance().logEvent("WorkWaterFallView_MaxPage",
                    "HomePage", getTitle() + "_" + pageableData.getCurrentPage());
        }
        // Token taken before the request so an invalid-token failure can tell whether the stored
        // token changed while the request was in flight.
        oldToken = Session.tryToGetAccessToken();

        // On refresh, currentPage has just been set back to 1 and the last-page flag cleared, but
        // the server page still comes from pageableData.
        mHomeService.getHotspotList(pageableData.getCurrentPage(), isAiWorks ? 1 : 0, isRefresh ? 1 : 0, currentPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(HotspotFragment.this, FragmentEvent.DESTROY_VIEW))
                .subscribe(new ModelSubscriber<HomeDiscoverBean>() {
                    @Override
                    public void onSuccess(HomeDiscoverBean data) {
                        hotDataRequestFinish = true;
                        loadHotspotSuccess(isRefresh, data);
                    }

                    @Override
                    public void onFailure(String errorCode) {
                        hotDataRequestFinish = true;
                        tmpErrorCode = errorCode;

                        // An invalid-token failure is shown only if the token is still the one the
                        // request used; if it changed meanwhile, this failure is dropped.
                        if (ResponseCode.isInValidToken(errorCode)) {
                            String newToken = Session.tryToGetAccessToken();
                            if (TextUtils.equals(oldToken, newToken)) {
                                loadHotspotFailure(errorCode);
                            }
                        } else {
                            loadHotspotFailure(errorCode);
                        }
                    }
                });
    }

    /**
     * Fetches the bottom-corner ad and passes the first entry to the listener. It is shown now
     * only if the tab is visible; otherwise setFragmentIsOpened shows it later. Failures are
     * ignored.
     */
    private void loadBottomAD() {
        mHomeService.getHotspotAds(isAiWorks ? "ai_hot_bottom_right" : "hot_bottom_right")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(HotspotFragment.this, FragmentEvent.DESTROY_VIEW))
                .subscribe(new ModelSubscriber<List<HotAdsEntity>>() {
                    @Override
                    public void onSuccess(List<HotAdsEntity> data) {

                        if (data != null && data.size() > 0) {
                            hasBottomAd = true;
                            Log.d(TAG, "hasBottomAd");
                            if (mAdlistener != null) {
                                mAdlistener.setData(data.get(0));
                            }
                            if (mAdlistener != null && isFragmentVisible) {
                                mAdlistener.show();
                            }
                        }

                    }

                    @Override
                    public void onFailure(String errorCode) {
                    }
                });
    }

    /**
     * Fetches the in-feed ads for this tab, stores them and their JSON in the cache, then marks
     * the ad step done and tries the merge.
     */
    private void loadHotAdsData() throws InterruptedException {
        final String oldToken = Session.tryToGetAccessToken();
        mHomeService.getHotspotAds(isAiWorks ? "ai_hot" : "hot").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(HotspotFragment.this, FragmentEvent.DESTROY_VIEW))
                .subscribe(new ModelSubscriber<List<HotAdsEntity>>() {
                    @Override
                    public void onSuccess(List<HotAdsEntity> data) {
                        hotAds = data;
                        DataBaseUtils.saveDataBase(mCacheDataDao, FollowPostFragment.CacheDataType.discoverHotADsId(isAiWorks),
                                FollowPostFragment.CacheDataType.discoverHotADs(isAiWorks), mGson.toJson(hotAds));

                        hotAdsRequestFinish = true;
                        checkMegreData();
                    }

                    @Override
                    public void onFailure(String errorCode) {
                        hotAdsRequestFinish = true;
                        // If the list request has already answered, this failure decides the
                        // outcome. With no list error the held list is merged; otherwise the list
                        // error is shown, with the same token-changed check as in loadData.
                        if (hotDataRequestFinish) {
                            if (tmpErrorCode == null) {
                                checkMegreData();
                            } else if (ResponseCode.isInValidToken(tmpErrorCode)) {
                                String newToken = Session.tryToGetAccessToken();
                                if (TextUtils.equals(oldToken, newToken)) {
                                    loadHotspotFailure(tmpErrorCode);
                                }
                            } else {
                                loadHotspotFailure(tmpErrorCode);
                            }
                        }
                    }
                });
    }


    /**
     * Fetches recommended digital items to mix into the list; success and failure both count as
     * done for the merge.
     */
    private void loadRecommendDigital() {
        mHomeService.getHotRecommendDigital(12, "hot")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ModelSubscriber<HotRecommendDigitalData>() {
                    @Override
                    public void onSuccess(HotRecommendDigitalData data) {
                        hotDigitalRequestFinish = true;
                        recommendDigitalData = data;
                        checkMegreData();
                    }

                    @Override
                    public void onFailure(String errorCode) {
                        // Failure sets the flag and still calls checkMegreData, so the held page
                        // is not left waiting.
                        hotDigitalRequestFinish = true;
                        checkMegreData();
                    }
                });
    }

    /**
     * Renders the held list as a refresh only when all three requests are done and the list
     * request did not fail. If the page was already drawn before the digital response came in,
     * that response renders tmpData again.
     */
    private void checkMegreData() {
        if (hotAdsRequestFinish && hotDigitalRequestFinish && hotDataRequestFinish && tmpErrorCode == null) {
            loadHotspotSuccess(true, tmpData);
        }
    }

    /**
     * Builds and shows one page. The response is first stored in tmpData. If the ad request is
     * still running it stops there and checkMegreData renders later. A refresh page starts with a
     * banner item, when banners exist, and a rank item; then comes the list merged with ads.
     */
    private void loadHotspotSuccess(boolean isRefresh, HomeDiscoverBean data) {
        tmpData = data;
        if (!hotAdsRequestFinish) {
            return;
        }
        mRequesting = false;
        mRefreshView.setRefreshing(false);

        photoItemList = new ArrayList<>();
        if (data != null) {

            // Banners are cached as JSON so readDataBase can rebuild the header on the next start.
            if (isRefresh && data.getBanners() != null && data.getBanners().size() > 0) {
                BannerItemInfo bannerItemInfo = new BannerItemInfo();
                bannerItemInfo.setBanners(data.getBanners());

                DataBaseUtils.saveDataBase(mCacheDataDao, FollowPostFragment.CacheDataType.discoverBannerId(isAiWorks),
                        FollowPostFragment.CacheDataType.discoverBanner(isAiWorks), mGson.toJson(bannerItemInfo));


                photoItemList.add(bannerItemInfo);
            }
            if (isRefresh) {
                // A fresh rank item is made, cached and added on every refresh; the hotRankData
                // field is left as it was.
                HotRankData hotRankData = new HotRankData(isAiWorks);

                DataBaseUtils.saveDataBase(mCacheDataDao, FollowPostFragment.CacheDataType.discoverHotCenterAdsId(isAiWorks),
                        FollowPostFragment.CacheDataType.discoverHotCenterAds(isAiWorks), mGson.toJson(hotRankData));

                photoItemList.add(hotRankData);
            }

            if (data.getList() != null && data.getList().size() > 0) {
                // Ad placement is counted from the list's start: 0 on refresh, or the current item
                // count when appending, e.g. 20 after one page of 20.
                int position = isRefresh ? 0 : mSquareAdapter.getData().size();
                photoItemList.addAll(AdvertisementManager.getInstance(getContext()).dealHotDataWithAds(position, new ArrayList<>(data.getList()), hotAds, recommendDigitalData));
                DataBaseUtils.saveDataBase(mCacheDataDao, FollowPostFragment.CacheDataType.discoverHotId(isAiWorks),
                        FollowPostFragment.CacheDataType.discoverHot(isAiWorks), mGson.toJson(data.getList()));
                AdvertisementManager.getInstance(getContext()).saveHotAdsDate();
            }
            // A null response is treated as the last page, so no further load-more is tried.
            pageableData.setLastPage(!data.isHasNextPage());
        } else {
            pageableData.setLastPage(true);
        }

        if (isRefresh) {
            mSquareAdapter.replaceData(photoItemList);
        } else {
            mSquareAdapter.addData(photoItemList);
        }


        // The next server page follows the response's own page number, so a response for page 3
        // sets the next request to page 4; with no response the stored page is just advanced by
        // one.
        if (data != null) {
            pageableData.setCurrentPage(data.getPageNum() + 1);
            currentPage++;
        } else {
            pageableData.setCurrentPage(pageableData.getCurrentPage() + 1);
        }

        // Empty state is chosen from the adapter's full contents, so an empty appended page still
        // shows the earlier content.
        List<IPhotoItem> squareItems = mSquareAdapter.getData();
        if (squareItems != null && squareItems.size() > 0) {
            mStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        } else {
            mStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
        }


        if (pageableData.isLastPage()) {
            mSquareAdapter.loadMoreEnd();
        } else {
            mSquareAdapter.loadMoreComplete();
        }

        if (mRecyclerView != null) {
            mRecyclerView.stopScroll();
        }
    }

    /**
     * Ends the request and shows an error. An invalid token hands off to SessionHelper with a
     * callback that retries as a refresh. With items already listed, it only marks load-more
     * failed; with none, it switches to the error view.
     */
    private void loadHotspotFailure(String errorCode) {
        if (!hotAdsRequestFinish) {
            tmpErrorCode = errorCode;
        }
        mRequesting = false;
        if (ResponseCode.isInValidToken(errorCode)) {
            SessionHelper.tokenExpired(getActivity(), () -> loadData(true));
        }

        if (mRefreshView == null || mStateView == null) {
            return;
        }
        mRefreshView.setRefreshing(false);

        List<IPhotoItem> squareItems = mSquareAdapter.getData();
        if (squareItems != null && squareItems.size() > 0) {
            mStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            mSquareAdapter.loadMoreFail();
        } else {
            mStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
        }

        if (mRecyclerView != null) {
            mRecyclerView.stopScroll();
        }
    }

    /**
     * Opens the detail screen at the clicked item. The sticky event carries the same filtered
     * list, so a screen that subscribes after startActivity still receives it.
     */
    @Override
    void onItemClick(DiscoverHotspot discoverHotspot) {
        List<IPhotoItem> allItems = mSquareAdapter.getData();
        List<IPhotoItem> filterItems = new ArrayList<>();
        for (IPhotoItem item : allItems) {
            if (item instanceof DiscoverHotspot) {
                if (!((DiscoverHotspot) item).isDigitalDetail()) {
                    filterItems.add(item);
                }
            }
        }
        // The index is taken in the filtered list of non-digital DiscoverHotspot items, so it
        // lines up with the list sent in the event; an item not in that list gives -1.
        int currentIndex = filterItems.indexOf(discoverHotspot);
        Intent intent = HomeHotspotDetailActivity.genIntent(getContext(), "", 2, pageableData.getCurrentPage(), currentIndex, !pageableData.isLastPage(), "HomePage", getTitle(), -1, currentPage, isAiWorks);
        if (guidePost != null) {
            intent.putExtra("is_guide", true);
        }

        startActivity(intent);
        EventBus.getDefault().postSticky(new HotspotDetailEvent(filterItems));
    }

    /**
     * Loads up to three cached rows on the IO thread: banner, rank item and hot list, in that
     * order, skipping any that are missing. Each row is handled on the main thread by matching its
     * type key. The stream never completes, so the subscriber just stops receiving after the last
     * row.
     */
    private void readDataBase() {
        Observable.create(e -> {
                    CacheDataBean cacheDataBeanOne = mCacheDataDao.selectCacheData(FollowPostFragment.CacheDataType.discoverBanner(isAiWorks));
                    if (cacheDataBeanOne != null) {
                        e.onNext(cacheDataBeanOne);
                    }
                    CacheDataBean cacheDataBeanThree = mCacheDataDao.selectCacheData(FollowPostFragment.CacheDataType.discoverHotCenterAds(isAiWorks));
                    if (cacheDataBeanThree != null) {
                        e.onNext(cacheDataBeanThree);
                    }
                    CacheDataBean cacheDataBeanSix = mCacheDataDao.selectCacheData(FollowPostFragment.CacheDataType.discoverHot(isAiWorks));
                    if (cacheDataBeanSix != null) {
                        e.onNext(cacheDataBeanSix);
                    }

                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(cacheDataBean -> {
                    if (cacheDataBean != null) {
                        if (StringUtils.equals(((CacheDataBean) cacheDataBean).getType(), FollowPostFragment.CacheDataType.discoverBanner(isAiWorks))) {
                            syncBanner = true;
                            bannerItemInfoCache = mGson.fromJson(((CacheDataBean) cacheDataBean).getJson(), BannerItemInfo.class);
                            // Since rows arrive in banner, rank, hot order, all three flags are
                            // set only when the hot row is handled. That happens once per
                            // fragment, because the flags are never reset.
                            if (syncBanner && syncPreferenceTagItemInfo && syncHot) {
                                photoItemListCache.add(bannerItemInfoCache);
                                photoItemListCache.add(hotRankData);
                                photoItemListCache.addAll(hotCache);
                            }
                            // Each branch replaces the adapter data with photoItemListCache, which
                            // stays empty until all three rows have been parsed.
                            mStateView.setViewState(MultiStateView.VIEW_STATE_UNKNOWN);
                            mSquareAdapter.replaceData(photoItemListCache);
                            mRecyclerView.setVisibility(View.VISIBLE);

                        } else if (StringUtils.equals(((CacheDataBean) cacheDataBean).getType(), FollowPostFragment.CacheDataType.discoverHotCenterAds(isAiWorks))) {
                            syncPreferenceTagItemInfo = true;
                            hotRankData = mGson.fromJson(((CacheDataBean) cacheDataBean).getJson(), HotRankData.class);
                            if (syncBanner && syncPreferenceTagItemInfo && syncHot) {
                                photoItemListCache.add(bannerItemInfoCache);
                                photoItemListCache.add(hotRankData);
                                photoItemListCache.addAll(hotCache);
                            }
                            mStateView.setViewState(MultiStateView.VIEW_STATE_UNKNOWN);
                            mSquareAdapter.replaceData(photoItemListCache);
                            mRecyclerView.setVisibility(View.VISIBLE);
                        } else if (StringUtils.equals(((CacheDataBean) cacheDataBean).getType(), FollowPostFragment.CacheDataType.discoverHot(isAiWorks))) {
                            syncHot = true;
                            hotCache = mGson.fromJson(((CacheDataBean) cacheDataBean).getJson(), new TypeToken<List<DiscoverHotspot>>() {
                            }.getType());
                            if (syncBanner && syncPreferenceTagItemInfo && syncHot) {
                                photoItemListCache.add(bannerItemInfoCache);
                                photoItemListCache.add(hotRankData);
                                photoItemListCache.addAll(hotCache);
                            }
                            mStateView.setViewState(MultiStateView.VIEW_STATE_UNKNOWN);
                            mSquareAdapter.replaceData(photoItemListCache);
                            mRecyclerView.setVisibility(View.VISIBLE);
                        }
                    }
                }, throwable -> {
                    LogUtils.d("\u7f13\u5b58\u4e3a\u7a7a" + throwable.toString());
                    throwable.printStackTrace();
                });

    }

    /**
     * Records visibility and shows or hides the bottom ad to match. An app-wide refresh request is
     * taken here, and the flag is cleared before loadData so the refresh runs only once.
     */
    @Override
    public void setFragmentIsOpened(boolean fragmentIsOpened) {
        super.setFragmentIsOpened(fragmentIsOpened);
        isFragmentVisible = fragmentIsOpened;
        if (PhotonApplication.mInstance.needRefreshHotData) {
            PhotonApplication.mInstance.needRefreshHotData = false;
            loadData(true);
        }
        if (fragmentIsOpened) {
            if (mAdlistener != null && hasBottomAd) {
                mAdlistener.show();
            }
        } else {
            if (mAdlistener != null && hasBottomAd) {
                mAdlistener.hide();
            }
        }
    }

    /**
     * Receives the bottom ad and its display commands: show and hide follow tab visibility, while
     * drawOut and pullOver follow scroll state.
     */
    interface Adlistener {
        void setData(HotAdsEntity data);

        void show();

        void hide();

        void drawOut();

        void pullOver();
    }

    /**
     * The listener can be attached before or after the bottom ad loads. If it comes later, it gets
     * no setData call for an ad that already loaded.
     */
    public void setAdlistener(Adlistener adlistener) {
        mAdlistener = adlistener;
    }
}
