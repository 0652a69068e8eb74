/*
 * Loads an account's fans page by page into the shared relationship adapter, using the last fan's
 * follower id as the cursor for the next page. loadData refuses to start while a request is in
 * flight, resets the cursor on refresh, and hands results to loadFansListSuccess.
 * loadFansListSuccess then replaces or appends rows and sets the empty, content and load-more
 * states. Subclasses supply the account and handle failures; tapping a row opens that fan's home
 * page, and remark events update the matching rows.
 */
package com.caldebex.photon.ui.account.relationship;

import com.caldebex.photon.event.RemakeNameEvent;
import com.caldebex.photon.helper.ActivityHelper;
import com.caldebex.photon.model.api.ModelSubscriber;
import com.caldebex.photon.model.api.PageInfo;
import com.caldebex.photon.model.bean.FollowDetail;
import com.caldebex.photon.model.bean.token.Session;
import com.jess.arms.utils.RxLifecycleUtils;
import com.kennyc.view.MultiStateView;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

abstract class BaseFansFragment extends BaseRelationShipFragment {
    /**
     * 粉丝列表可用的版本
     */
    private final int FANS_VERSION = 1;

    /**
     * Set while a request is in flight so that a refresh and a load-more cannot overlap. It is
     * cleared on success, on failure and when the view is destroyed.
     */
    private boolean isRequesting = false;

    @Override
    void onItemClick(FollowDetail data, int postion) {

        String uName = data.getFollower();
        if (Session.isOwnerUser(uName)) {
            ActivityHelper.launchHomePage(getActivity());
        } else {
            ActivityHelper.launchGuestHomePage(getActivity(), uName, null, null, null);
        }
    }

    void loadData(final boolean isRefresh) {
        if (isRequesting) {
            return;
        }
        // A load-more after the last page only ends the footer and sends no request.
        if (isRefresh == false && mPageableData.isLastPage()) {
            mRelationShipAdapter.loadMoreEnd();
            return;
        }
        if (isRefresh) {
            mRefreshView.setRefreshing(true);
            // A refresh restarts from the empty cursor the pageable data was created with, and
            // clears the last-page flag.
            mPageableData.setCurrentCursor("");
            mPageableData.setLastPage(false);
        }
        isRequesting = true;
        // Page size is 12. The request is bound to DESTROY_VIEW, so neither callback runs once the
        // view is gone; onDestroyView therefore clears isRequesting itself.
        mAccountService.getUserFans(getAccount(), mPageableData.getCurrentCursor(), 12, FANS_VERSION)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(this, FragmentEvent.DESTROY_VIEW))
                .subscribe(new ModelSubscriber<PageInfo<FollowDetail>>() {
                    @Override
                    public void onSuccess(PageInfo<FollowDetail> response) {
                        isRequesting = false;
                        if (mRefreshView != null) {
                            mRefreshView.setRefreshing(false);
                        }
                        loadFansListSuccess(response, isRefresh);
                    }

                    @Override
                    public void onFailure(String errorCode) {
                        isRequesting = false;
                        mRefreshView.setRefreshing(false);
                        loadDataFailure(errorCode);
                        // A failure keeps rows already shown; only an empty list switches to the
                        // error state.
                        if (mRelationShipAdapter.getData().size() > 0) {
                            multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                        } else {
                            multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                        }
                        mRelationShipAdapter.loadMoreFail();
                    }
                });
    }

    abstract void loadDataFailure(String errorCode);

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isRequesting = false;
    }

    void loadFansListSuccess(PageInfo<FollowDetail> response, boolean isFresh) {
        List<FollowDetail> datas = null;
        if (response != null && response.getList() != null && response.getList().size() > 0) {
            datas = response.getList();
            // The last row's follower id becomes the cursor for the next request. For example, a
            // page ending with follower "b" makes the next load-more send "b".
            mPageableData.setCurrentCursor(datas.get(datas.size() - 1).getFollower());
            mPageableData.setLastPage(false);
        } else {
            datas = new ArrayList<FollowDetail>();
            mPageableData.setLastPage(true);
        }
        // A refresh replaces the rows; a load-more appends the new page.
        if (isFresh) {
            mRelationShipAdapter.replaceData(datas);
        } else {
            mRelationShipAdapter.addData(datas);
        }
        if (mRelationShipAdapter.getData().size() > 0) {
            multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        } else {
            multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
        }
        if (mPageableData.isLastPage()) {
            mRelationShipAdapter.loadMoreEnd();
        } else {
            mRelationShipAdapter.loadMoreComplete();
        }
    }

    @Subscriber
    public void updateRemakeName(RemakeNameEvent event) {
        // Every row whose follower equals the renamed account gets the new remark, then the whole
        // list redraws.
        List<FollowDetail> datas = mRelationShipAdapter.getData();
        for (FollowDetail detail : datas) {
            if (detail.getFollower().equals(event.getAccountName())) {
                detail.setFollowingRemark(event.getRemakeName());
            }
        }
        mRelationShipAdapter.notifyDataSetChanged();
    }
}
