/*
 * Pages through a user's works for a homepage fragment and passes each page to subclasses.
 * loadData either restarts from the first item or continues from the permlink of the last item
 * received. pageableData keeps that permlink together with a last-page flag. The reply arrives on
 * the main thread, where it updates the filter UI, calls afterLoadData, switches between the
 * normal, empty and network-error states, and tells the adapter whether more can be loaded.
 * Subclasses supply the account and decide how items join the list; initData must run before
 * loadData because it creates pageableData.
 */
package com.caldebex.photon.ui.account.homepage;

import android.os.Bundle;

import com.caldebex.photon.analytics.AnalyticsUtils;
import com.caldebex.photon.helper.SessionHelper;
import com.caldebex.photon.model.api.ModelSubscriber;
import com.caldebex.photon.model.api.ResponseCode;
import com.caldebex.photon.model.bean.DiscoverHotspot;
import com.caldebex.photon.ui.photo.IPhotoItem;
import com.caldebex.photon.utils.PageableData;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

abstract class IWorksFragment extends IHomePageFragment {
    /**
     * Cursor shared with subclasses: it holds the permlink of the last item received and whether
     * the end of the list was reached.
     */
    PageableData pageableData;
    private ModelSubscriber<HomePageInfo> modelSubscriber;
    /**
     * True from sending a request until its success or failure callback runs. While true,
     * load-more calls return at once, but a refresh still goes through.
     */
    private boolean isRequesting = false;

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        pageableData = new PageableData();
    }

    /**
     * 加载用户作品
     *
     * @param isRefresh true 是刷新，重新加载数据
     *                  false 是加载更多
     */
    void loadData(final boolean isRefresh) {
        if (isRequesting && !isRefresh) {//请求中
            return;
        }
        // When no further pages exist, a load-more call only ends the adapter's load-more state
        // and sends no request.
        if (!isRefresh && pageableData.isLastPage()) {//不是重新加载的话，在最后一页的时候直接返回
            mUserDataAdapter.loadMoreEnd();
            return;
        }
        if (isRefresh) {
            // A refresh asks from the first item; the permlink cursor changes only when a page arrives.
            // The earlier subscriber is disposed so a late reply from an older request cannot mix
            // into the refreshed list.
            if (modelSubscriber != null && !modelSubscriber.isDisposed()) {
                modelSubscriber.dispose();
            }
            currentPage = 1;
        } else {
            // In this method currentPage only feeds the analytics event; the request itself is
            // keyed by the permlink.
            currentPage++;
            AnalyticsUtils.getInstance().logEvent("WorkWaterFallView_MaxPage", getAnalyticsKey(),
                    currentPage);
        }
        isRequesting = true;
        modelSubscriber = new ModelSubscriber<HomePageInfo>() {
            @Override
            public void onSuccess(HomePageInfo data) {
                // Clearing the reference marks this request as finished, so the next refresh has
                // nothing to dispose.
                modelSubscriber = null;
                isRequesting = false;
                List<DiscoverHotspot> pageItems = new ArrayList<>();
                if (data != null && data.getList() != null && data.getList().size() > 0) {
                    List<DiscoverHotspot> curPageData = data.getList();
                    pageItems.addAll(curPageData);
                    // The last item's permlink becomes the cursor. For example, a page of 12 items
                    // ending with permlink p makes the next load-more send p.
                    DiscoverHotspot lastData = curPageData.get(curPageData.size() - 1);
                    pageableData.setLastPage(false);
                    pageableData.setPermLink(lastData.getPermlink());
                    if (isRefresh) {
                        mFilterUtils.updateUI(data);
                    }
                } else {
                    if (isRefresh) {
                        mFilterUtils.updateUI(null);
                    }
                    // An empty or missing list marks the last page, so later load-more calls stop
                    // at the check above without sending a request.
                    pageableData.setLastPage(true);
                }

                afterLoadData(pageItems, isRefresh);

                // The state is chosen from everything the adapter now holds, not just this page.
                // So an empty load-more page that follows earlier items still shows the list.
                List<IPhotoItem> currentItems = mUserDataAdapter.getData();
                if (currentItems != null && currentItems.size() > 0) {
                    switchState(STATE_NORMAL);
                } else {
                    switchState(STATE_EMPTY);
                }

                if (pageableData.isLastPage()) {//数据加载完成
                    mUserDataAdapter.loadMoreEnd();
                } else {
                    mUserDataAdapter.loadMoreComplete();
                }
            }

            @Override
            public void onFailure(String code) {
                isRequesting = false;
                if (ResponseCode.isInValidToken(code)) {
                    SessionHelper.tokenExpired(getActivity(), null);
                }
                // If items are already shown, a failure only marks the load-more footer as failed.
                // Only an empty list switches to the network-error view.
                List<IPhotoItem> datas = mUserDataAdapter.getData();
                if (datas != null && datas.size() > 0) {
                    switchState(STATE_NORMAL);
                    mUserDataAdapter.loadMoreFail();
                } else {
                    switchState(STATE_NETWORK_ERROR);
                }
            }
        };
        // Requests 12 items per page, and a refresh sends an empty permlink. The call runs on an
        // IO thread, delivers on the main thread, and ends when the fragment's view is destroyed.
        mCommonService.getUserWorks(getAccount(), isRefresh ? "" : pageableData.getPermLink(), 12,
                mFilterUtils.getFilterType(), 3)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(IWorksFragment.this, FragmentEvent.DESTROY_VIEW))
                .subscribe(modelSubscriber);
    }

    abstract String getAccount();

    /**
     * Receives one page of items, which may be empty; isRefresh tells whether they replace the
     * list or extend it.
     */
    abstract void afterLoadData(List<DiscoverHotspot> data, boolean isRefresh);
}
