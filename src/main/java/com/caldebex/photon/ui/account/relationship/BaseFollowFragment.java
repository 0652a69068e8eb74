/*
 * Loads an account's following list page by page. Besides opening home pages, the list works as a
 * single-choice picker in the give and contest modes set by the base class. In those modes
 * onItemClick toggles the selection, stores the chosen user's id, nickname, avatar and position in
 * the shared base-class fields, and enables or disables the host activity's done action. loadData
 * pages with the last following id as the cursor and fills the adapter; resetSelect then marks the
 * remembered user again, so the selection survives refreshes and new pages.
 */
package com.caldebex.photon.ui.account.relationship;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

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
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

abstract class BaseFollowFragment extends BaseRelationShipFragment {
    /**
     * 关注列表可用的版本
     */
    private final int FOLLOW_VERSION = 1;

    /**
     * Set while a request is in flight. It is cleared in doFinally as well as in both callbacks.
     */
    private boolean isRequesting = false;

    /**
     * Stays true until, in give mode, a loaded page contains the preselected user from the
     * arguments.
     */
    private boolean isFirstLoad = true;

    @Override
    void onItemClick(FollowDetail data, int postion) {
        // Recorded for every tap, whatever the mode.
        mClickPosition = postion;
        String uName = data.getFollowing();
        FragmentActivity fragmentActivity = getActivity();
        // Give mode: tapping the selected row again clears the selection, and tapping another row
        // moves it there.
        if (isGive) {
            if (TextUtils.isEmpty(data.getFollowing())) {
                return;
            }
            // Also comparing the search state matters: a position from search results does not
            // name the same row as the same position in the full list.
            if (lastSelectPosition == postion && lastIsSearch == isSearching) {
                lastSelectUser = "";
                lastSelectUserNickName = "";
                lastSelectUserAvatar = "";
                lastSelectPosition = -1;
                mRelationShipAdapter.getData().get(postion).setSelected(false);
                mRelationShipAdapter.notifyItemChanged(postion);

                if (fragmentActivity instanceof RelationShipActivity) {
                    ((RelationShipActivity) fragmentActivity).disAbleDone();
                }
                return;
            }
            // The old row is unmarked before the new one is marked, so at most one row stays
            // selected. For example, with row 2 selected, tapping row 5 clears row 2 and marks row
            // 5.
            if (!TextUtils.isEmpty(lastSelectUser) && lastSelectPosition != -1) {
                mRelationShipAdapter.getData().get(lastSelectPosition).setSelected(false);
                mRelationShipAdapter.notifyItemChanged(lastSelectPosition);
            }

            // These fields are what the base-class getters hand to the host activity.
            lastSelectUser = data.getFollowing();
            lastSelectUserNickName = data.getNickName();
            lastSelectUserAvatar = data.getHeaderUrl();
            lastSelectPosition = postion;
            lastIsSearch = isSearching;
            mRelationShipAdapter.getData().get(postion).setSelected(true);
            mRelationShipAdapter.notifyItemChanged(postion);

            if (fragmentActivity instanceof RelationShipActivity) {
                ((RelationShipActivity) fragmentActivity).enableDone();
            }
        } else if (isContest) {
            if (lastContestList != null && lastContestList.contains(uName)) {
                return;
            }
            if (TextUtils.isEmpty(data.getFollowing())) {
                return;
            }
            if (lastSelectPosition == postion && lastIsSearch == isSearching) {
                lastSelectUser = "";
                lastSelectUserNickName = "";
                lastSelectUserAvatar = "";
                lastSelectPosition = -1;
                mRelationShipAdapter.getData().get(postion).setSelected(false);
                mRelationShipAdapter.notifyItemChanged(postion);

                if (fragmentActivity instanceof RelationShipActivity) {
                    ((RelationShipActivity) fragmentActivity).disAbleDone();
                }
                return;
            }
            if (!TextUtils.isEmpty(lastSelectUser) && lastSelectPosition != -1) {
                mRelationShipAdapter.getData().get(lastSelectPosition).setSelected(false);
                mRelationShipAdapter.notifyItemChanged(lastSelectPosition);
            }

            lastSelectUser = data.getFollowing();
            lastSelectUserNickName = data.getNickName();
            lastSelectUserAvatar = data.getHeaderUrl();
            lastSelectPosition = postion;
            lastIsSearch = isSearching;
            mRelationShipAdapter.getData().get(postion).setSelected(true);
            mRelationShipAdapter.notifyItemChanged(postion);

            if (fragmentActivity instanceof RelationShipActivity) {
                ((RelationShipActivity) fragmentActivity).enableDone();
            }
        } else {
            // Normal mode opens a home page. Unlike the fans list, the guest page also receives
            // the avatar URL, its DcSn and the nickname.
            if (Session.isOwnerUser(uName)) {
                ActivityHelper.launchHomePage(fragmentActivity);
            } else {
                ActivityHelper.launchGuestHomePage(fragmentActivity, uName, data.getHeaderUrl(), data.getHeaderDcSn(), data.getNickName());
            }
        }
    }

    void loadData(final boolean isRefresh) {
        if (isRequesting) {
            return;
        }
        if (isRefresh == false && mPageableData.isLastPage()) {
            mRelationShipAdapter.loadMoreEnd();
            return;
        }
        if (isRefresh) {
            mRefreshView.setRefreshing(true);
            mPageableData.setCurrentCursor("");
            mPageableData.setLastPage(false);
        }
        isRequesting = true;
        // Same cursor paging as the fans list: page size 12 and a fixed version.
        mAccountService.getUserFollows(getAccount(), mPageableData.getCurrentCursor(), 12, FOLLOW_VERSION)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        isRequesting = false;
                    }
                })
                .compose(RxLifecycleUtils.bindUntilEvent(this, FragmentEvent.DESTROY_VIEW))
                .subscribe(new ModelSubscriber<PageInfo<FollowDetail>>() {
                    @Override
                    public void onSuccess(PageInfo<FollowDetail> response) {
                        isRequesting = false;
                        mRefreshView.setRefreshing(false);
                        List<FollowDetail> datas = null;
                        if (response != null && response.getList() != null && response.getList().size() > 0) {
                            datas = response.getList();

                            // Hook that receives each non-empty page before the cursor moves;
                            // subclasses may override it.
                            cacheUserFollowStatus(isRefresh, datas);

                            // The last row's following id is the cursor sent with the next
                            // load-more.
                            mPageableData.setCurrentCursor(datas.get(datas.size() - 1).getFollowing());
                            if (datas.size() <= 0) {
                                mPageableData.setLastPage(true);
                            } else {
                                mPageableData.setLastPage(false);
                            }
                        } else {
                            datas = new ArrayList<FollowDetail>();
                            mPageableData.setLastPage(true);
                        }
                        if (isRefresh) {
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
                        // In give mode, the first time the preselected user appears among the
                        // loaded rows, that row is marked and its index stored; clearing
                        // isFirstLoad stops this scan on later pages.
                        if (isGive && isFirstLoad) {
                            List<FollowDetail> followDetails = mRelationShipAdapter.getData();
                            for (int index = 0; index < followDetails.size(); index++) {
                                FollowDetail followDetail = followDetails.get(index);
                                if (followDetail.getFollowing() != null && followDetail.getFollowing().equals(lastSelectUser)) {

                                    followDetail.setSelected(true);
                                    isFirstLoad = false;
                                    lastSelectPosition = index;
                                    break;
                                }
                            }
                        }
                        // Runs after every successful load, so the selection is applied again to
                        // whatever rows are now in the adapter.
                        resetSelect();
                    }

                    @Override
                    public void onFailure(String errorCode) {
                        isRequesting = false;
                        mRefreshView.setRefreshing(false);
                        loadDataFailure(errorCode);
                        if (mRelationShipAdapter.getData().size() > 0) {
                            multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                        } else {
                            multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                        }
                        mRelationShipAdapter.loadMoreFail();
                    }
                });
    }

    /**
     * Empty hook, called by loadData with each non-empty page.
     */
    void cacheUserFollowStatus(boolean isRefresh, List<FollowDetail> datas) {
    }

    abstract void loadDataFailure(String errorCode);

    @Subscriber
    public void updateRemakeName(RemakeNameEvent event) {
        List<FollowDetail> datas = mRelationShipAdapter.getData();
        for (FollowDetail detail : datas) {
            // Title rows have no following id and are skipped.
            if (detail.getFollowing() != null && detail.getFollowing().equals(event.getAccountName())) {
                detail.setFollowingRemark(event.getRemakeName());
            }
        }
        mRelationShipAdapter.notifyDataSetChanged();
    }

    /**
     * Position of the most recent tap, kept for subclasses.
     */
    protected int mClickPosition;

    protected void resetSelect() {
        // With no remembered user there is nothing to restore, and the rows' selected flags are
        // left as they are.
        if (TextUtils.isEmpty(lastSelectUser)) {
            return;
        }
        List<FollowDetail> followDetails = mRelationShipAdapter.getData();
        // All rows are cleared, then the first row whose id matches is marked. For example, if a
        // refresh moves the user from index 3 to index 7, row 3 is unmarked, row 7 is marked and
        // lastSelectPosition becomes 7. If no loaded row matches, every row ends up unmarked and
        // lastSelectPosition keeps its old value.
        for (int index = 0; index < followDetails.size(); index++) {
            followDetails.get(index).setSelected(false);
        }
        for (int index = 0; index < followDetails.size(); index++) {
            FollowDetail detail = followDetails.get(index);
            if (TextUtils.equals(detail.getFollowing(), lastSelectUser)) {
                detail.setSelected(true);
                lastSelectPosition = index;
                break;
            }
        }
        // A full redraw is needed because any number of rows may have changed.
        mRelationShipAdapter.notifyDataSetChanged();
    }
}
