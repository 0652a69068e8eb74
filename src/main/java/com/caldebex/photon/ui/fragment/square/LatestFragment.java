/*
 * Shows a paged feed of latest posts with an optional tip-ad header above it, and caches the most
 * recent page so it can be drawn before the network answers. initData first rebuilds the paging
 * cursor and then reads the cache, while setUserVisibleHint starts the first network refresh when
 * the tab first becomes visible. loadData fetches pages using the author and permlink of the last
 * item received as the cursor. On success it writes the cache back, fills the adapter and rebuilds
 * the ad header through addAdHeader. The mRequesting flag stops requests from overlapping until
 * onSuccess or onFailure clears it.
 */
package com.caldebex.photon.ui.fragment.square;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.caldebex.photon.R;
import com.caldebex.photon.analytics.AnalyticsUtils;
import com.caldebex.photon.app.PhotonApplication;
import com.caldebex.photon.db.entity.CacheDataBean;
import com.caldebex.photon.event.HomeRefreshEvent;
import com.caldebex.photon.event.HotspotDetailEvent;
import com.caldebex.photon.event.PublishResultEvent;
import com.caldebex.photon.helper.SessionHelper;
import com.caldebex.photon.jump.JumpUtils;
import com.caldebex.photon.model.api.ModelSubscriber;
import com.caldebex.photon.model.api.ResponseCode;
import com.caldebex.photon.model.bean.DiscoverHotspot;
import com.caldebex.photon.model.bean.HomeDiscoverBean;
import com.caldebex.photon.model.bean.tips.TipsContent;
import com.caldebex.photon.model.bean.token.Session;
import com.caldebex.photon.ui.activity.HomeHotspotDetailActivity;
import com.caldebex.photon.ui.fragment.post.FollowPostFragment;
import com.caldebex.photon.ui.photo.IPhotoItem;
import com.caldebex.photon.utils.DataBaseUtils;
import com.caldebex.photon.utils.PageableData;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.utils.RxLifecycleUtils;
import com.kennyc.view.MultiStateView;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class LatestFragment extends IDiscoverFragment {

    /**
     * Set just before a request is sent and cleared in both callbacks; while true, further
     * loadData calls return immediately.
     */
    private boolean mRequesting = false;
    private String title;
    /**
     * Cached list and ad bean filled by readDataBase; they are drawn only after both have been
     * read.
     */
    private List<DiscoverHotspot> hotCache = new ArrayList<>();
    private HomeDiscoverBean topADsCache = new HomeDiscoverBean();
    /**
     * Record which of the two cache rows has arrived, so the cached list and header are drawn
     * together by whichever row comes second.
     */
    private boolean syncHot = false;
    private boolean syncTopADs = false;

    /**
     * Holds the paging cursor, which is the author and permlink of the last item fetched, plus the
     * page counter and the last-page flag.
     */
    private PageableData pageableData;

    LatestFragment(boolean isAiWorks) {
        super(isAiWorks);
    }

    /**
     * Keeps the optional "title" argument, which getTitle falls back from when it is empty.
     */
    public void setArguments(Bundle args) {
        super.setArguments(args);
        if (args != null) {
            title = args.getString("title", "");
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // pageableData must exist before any loadData call, because loadData returns without a
        // request while it is null.
        mRequesting = false;
        pageableData = new PageableData();
        super.initData(savedInstanceState);
        readDataBase();
    }

    @Override
    void loadData(boolean isRefresh) {
        // Returns without a request until the views exist, while a request is in flight, or, when
        // loading more, once the last page has been reached.
        if (mRefreshView == null) return;
        if (mRequesting || pageableData == null) return;
        if (!isRefresh && pageableData.isLastPage()) {
            mSquareAdapter.loadMoreEnd();
            return;
        }
        mRequesting = true;

        // A refresh clears the cursor so the server returns the newest items from the start, and
        // resets the page counter to 1.
        if (isRefresh) {
            pageableData.setAuthor("");
            pageableData.setPermLink("");
            pageableData.setLastPage(false);
            mRefreshView.setRefreshing(true);
            pageableData.setCurrentPage(1);
            EventBus.getDefault().post(new HomeRefreshEvent(4));

            AnalyticsUtils.getInstance().logEvent("Fresh_Times", "Type", getTitle());
        } else {
            // The page counter is used only for the analytics label, for example "Title_3" on the
            // second load-more after a refresh.
            pageableData.setCurrentPage(pageableData.getCurrentPage() + 1);

            AnalyticsUtils.getInstance().logEvent("WorkWaterFallView_MaxPage", "HomePage", getTitle() + "_" + pageableData.getCurrentPage());
        }

        // The token is captured before the call, so that on an invalid-token failure the expiry
        // handling runs only if no other path has already replaced the token.
        final String oldToken = Session.tryToGetAccessToken();
        mHomeService.getLatestList(12, isAiWorks ? 1 : 0, pageableData.getAuthor(), pageableData.getPermLink(), 2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(this, FragmentEvent.DESTROY_VIEW))
                .subscribe(new ModelSubscriber<HomeDiscoverBean>() {
                    @Override
                    public void onSuccess(HomeDiscoverBean data) {
                        if (mRefreshView != null) {
                            mRefreshView.setRefreshing(false);
                        }
                        mRequesting = false;
                        List<IPhotoItem> datas = new ArrayList<>();

                        // The cache is overwritten only when a non-empty page arrives, so an empty
                        // response leaves the last good page cached for the next launch.
                        if (data != null && data.getList() != null && data.getList().size() > 0) {
                            List<DiscoverHotspot> list = data.getList();
                            DataBaseUtils.saveDataBase(mCacheDataDao, FollowPostFragment.CacheDataType.discoverExploreId(isAiWorks), FollowPostFragment.CacheDataType.discoverExplore(isAiWorks), mGson.toJson(list));
                            DataBaseUtils.saveDataBase(mCacheDataDao, FollowPostFragment.CacheDataType.discoverExploreopTopADsId(isAiWorks), FollowPostFragment.CacheDataType.discoverExploreTopADs(isAiWorks), mGson.toJson(data));
                            // The last item becomes the cursor for the next page, and an empty
                            // page marks the end of the feed.
                            DiscoverHotspot discoverHotspot = list.get(list.size() - 1);
                            pageableData.setAuthor(discoverHotspot.getAuthor());
                            pageableData.setPermLink(discoverHotspot.getPermlink());
                            pageableData.setLastPage(false);
                            datas.addAll(list);
                        } else {
                            pageableData.setLastPage(true);
                        }

                        // A refresh replaces the whole list, while load-more appends; stopping the
                        // scroll first keeps the list from moving while items are added.
                        if (isRefresh) {
                            mSquareAdapter.replaceData(datas);
                        } else {
                            if (mRecyclerView != null) {
                                mRecyclerView.stopScroll();
                            }
                            mSquareAdapter.addData(datas);
                        }

                        List<IPhotoItem> mdatas = mSquareAdapter.getData();
                        if (mdatas != null && mdatas.size() > 0) {
                            mStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                        } else {
                            mStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                        }
                        if (pageableData.isLastPage()) {
                            mSquareAdapter.loadMoreEnd();
                        } else {
                            mSquareAdapter.loadMoreComplete();
                        }
                        // Runs on every successful response, so the header is removed whenever the
                        // response has no tip ad.
                        addAdHeader(data);
                    }

                    @Override
                    public void onFailure(String errorCode) {
                        if (mRefreshView != null) {
                            mRefreshView.setRefreshing(false);
                        }
                        mRequesting = false;
                        if (ResponseCode.isInValidToken(errorCode)) {
                            final String newToken = Session.tryToGetAccessToken();
                            if (TextUtils.equals(oldToken, newToken)) {
                                // After the session is renewed, the callback repeats the feed load
                                // as a full refresh.
                                SessionHelper.tokenExpired(getActivity(), () -> {
                                    loadData(true);
                                });
                            }
                        }

                        // If items are already shown, they stay visible and only the load-more
                        // footer shows the failure; the full error view appears only when the list
                        // is empty.
                        List<IPhotoItem> datas = mSquareAdapter.getData();
                        if (datas != null && datas.size() > 0) {
                            mStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                            mSquareAdapter.loadMoreFail();
                        } else {
                            mStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                        }
                    }
                });
    }

    /**
     * Any existing header is removed on both paths, so the adapter holds at most one ad header at
     * a time.
     */
    private void addAdHeader(HomeDiscoverBean data) {
        if (data == null || data.getTipAds() == null) {
            if (mSquareAdapter != null) {
                mSquareAdapter.removeAllHeaderView();
            }
            return;
        }
        TipsContent tipAds = data.getTipAds();
        mSquareAdapter.removeAllHeaderView();
        View view = getLayoutInflater().inflate(R.layout.latest_tip_ad_head, null, false);
        final TextView tv = view.findViewById(R.id.latest_tip_ad_tv);
        String adText = tipAds.getContent();
        // The braces are replaced by spaces of equal length, so the indices of the first "{" and
        // "}" still mark the span. For "Tap {here} now", start is 4 and end is 9, and the span
        // [4,10) covers " here ".
        if (adText.contains("{") && adText.contains("}")) {
            int start = adText.indexOf("{");
            int end = adText.indexOf("}");
            String contentAfter = adText.replace("{", " ").replace("}", " ");
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(contentAfter);
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {

                }
            };
            spannableStringBuilder.setSpan(clickableSpan, start, end + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Draws the marked text in the accent colour without an underline.
            UnderlineSpan underlineSpan = new UnderlineSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(ContextCompat.getColor(getActivity(), R.color.color_459cfc));
                    ds.setUnderlineText(false);
                }
            };
            spannableStringBuilder.setSpan(underlineSpan, start, end + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv.setText(spannableStringBuilder);
        } else {
            tv.setText(adText);
        }
        // The header becomes clickable only when the ad has a URL, and each click is logged with
        // the ad id.
        if (!TextUtils.isEmpty(tipAds.getUrl())) {
            view.setOnClickListener((v) -> {
                JumpUtils.jumpToTarget(getActivity(), tipAds.getUrl());
                AnalyticsUtils.getInstance().logEvent("Explore_AD", "Click", tipAds.getId());
            });
        }
        mSquareAdapter.addHeaderView(view);
        // The line count is known only after layout, so gravity is chosen then: left for wrapped
        // text, centred for a single line. The listener is removed after its first run.
        tv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (tv.getLineCount() > 1) {
                    tv.setGravity(Gravity.LEFT | Gravity.START);
                } else {
                    tv.setGravity(Gravity.CENTER);
                }
                tv.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });

        AnalyticsUtils.getInstance().logEvent("Explore_AD", "Show", tipAds.getId());
    }

    @Override
    public String getTitle() {
        // Falls back to the discover string resource when no title argument was given or it was
        // empty.
        return TextUtils.isEmpty(title) ? PhotonApplication.mInstance.getString(R.string.home_title_discover) : title;
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isFirst makes the automatic refresh happen only the first time this tab becomes visible.
        if (isVisibleToUser && isFirst) {
            loadData(true);
            isFirst = false;
        }
    }

    @Override
    void onItemClick(DiscoverHotspot discoverHotspot) {
        // Only DiscoverHotspot items are collected, so the index passed to the detail screen
        // matches the list posted in the event; indexOf gives -1 if the item is not found.
        List<IPhotoItem> data = mSquareAdapter.getData();
        List<IPhotoItem> discoverHotspots = new ArrayList<>();
        for (IPhotoItem datum : data) {
            if (datum instanceof DiscoverHotspot) {
                discoverHotspots.add(datum);
            }
        }
        int function_location = discoverHotspots.indexOf(discoverHotspot);
        startActivity(HomeHotspotDetailActivity.genIntent(getContext(), "", 1, 0, function_location, !pageableData.isLastPage(), "Explore", getTitle(), -1, 1, isAiWorks));
        // The event is posted as sticky so the detail activity can still receive the list after it
        // starts.
        EventBus.getDefault().postSticky(new HotspotDetailEvent(discoverHotspots));
    }

    @Subscriber(tag = "HomePage")
    public void publishResult(final PublishResultEvent event) {
        // A successful upload triggers a refresh of the feed.
        if (event.isUploadSuccess()) {
            loadData(true);
        }
    }

    private void readDataBase() {
        // Both cache rows are read on the io thread, and each row that exists is emitted
        // separately.
        Observable.create((ObservableEmitter<Object> emitter) -> {
            CacheDataBean cacheDataBean = mCacheDataDao.selectCacheData(FollowPostFragment.CacheDataType.discoverExplore(isAiWorks));
            if (cacheDataBean != null) {
                emitter.onNext(cacheDataBean);
            }

            CacheDataBean adsCacheDataBean = mCacheDataDao.selectCacheData(FollowPostFragment.CacheDataType.discoverExploreTopADs(isAiWorks));
            if (adsCacheDataBean != null) {
                emitter.onNext(adsCacheDataBean);
            }
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe((Object bean) -> {
            if (bean != null) {
                CacheDataBean cacheDataBean = (CacheDataBean) bean;
                if (StringUtils.equals(cacheDataBean.getType(), FollowPostFragment.CacheDataType.discoverExplore(isAiWorks))) {
                    hotCache = mGson.fromJson(cacheDataBean.getJson(), new TypeToken<List<DiscoverHotspot>>() {
                    }.getType());
                    syncHot = true;
                    if (syncTopADs) {
                        mSquareAdapter.replaceData(hotCache);
                        addAdHeader(topADsCache);
                        mRecyclerView.setVisibility(View.VISIBLE);
                        mStateView.setViewState(MultiStateView.VIEW_STATE_UNKNOWN);
                    }
                } else if (StringUtils.equals(cacheDataBean.getType(), FollowPostFragment.CacheDataType.discoverExploreTopADs(isAiWorks))) {
                    topADsCache = mGson.fromJson(cacheDataBean.getJson(), HomeDiscoverBean.class);
                    syncTopADs = true;
                    if (syncHot) {
                        mSquareAdapter.replaceData(hotCache);
                        addAdHeader(topADsCache);
                        mRecyclerView.setVisibility(View.VISIBLE);
                        mStateView.setViewState(MultiStateView.VIEW_STATE_UNKNOWN);
                    }
                }
            }
        }, (Throwable throwable) -> {
            LogUtils.d("缓存为空" + throwable.toString());
            throwable.printStackTrace();
        });
    }
}
