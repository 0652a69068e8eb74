/*
 * Loads the Weibo accounts the current user follows and asks the backend for each one's follow
 * status. It shows them sorted into an unfollowed group and a followed group, with a header row
 * before each group. It also follows a listed user and binds a Weibo account to the app account.
 * getFollowPerson fills weiBoFriendsInfos, and followUser and upFollowResult later change entries
 * in that list by position, so they need a successful load first. A paging cursor kept in shared
 * preferences lets each load continue from where the previous one stopped.
 */
package com.caldebex.photon.presenter;

import androidx.fragment.app.FragmentActivity;

import com.caldebex.photon.contract.RecommendWBContract;
import com.caldebex.photon.event.RefreshUserFollowEvent;
import com.caldebex.photon.helper.SessionHelper;
import com.caldebex.photon.model.api.ModelSubscriber;
import com.caldebex.photon.model.api.ResponseCode;
import com.caldebex.photon.model.bean.AccountInfo;
import com.caldebex.photon.model.bean.UserInfoDetail;
import com.caldebex.photon.model.bean.WeiBoFollows;
import com.caldebex.photon.model.bean.WeiBoFriendsInfo;
import com.caldebex.photon.model.bean.token.Session;
import com.caldebex.photon.utils.SharePreferenceUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.utils.RxLifecycleUtils;
import com.sina.weibo.sdk.auth.AccessTokenKeeper;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;

/**
 * 推荐用户表
 */
@ActivityScope
public class RecommendWBFriendsPresenter extends BaseActionPresenter<RecommendWBContract.Model, RecommendWBContract.View> {


    Disposable disposable;

    /**
     * The sorted list last shown, header rows included; the positions passed to followUser and
     * upFollowResult index into it. It stays null until a load returns a non-empty result.
     */
    private List<WeiBoFriendsInfo> weiBoFriendsInfos;

    /**
     * Weibo paging cursor: read from preferences when a load starts, advanced from each page, and
     * written back before the status lookup. Zero means the response gave no further page.
     */
    private int next_cursor;
    /**
     * Ids gathered across the pages of one load; each of the three result callbacks clears it so
     * the next load starts empty.
     */
    private List<String> mUsersBeanList = new ArrayList<>();

    @Inject
    public RecommendWBFriendsPresenter(RecommendWBContract.Model model, RecommendWBContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Fetches at most two pages of followed ids per call: the page at the stored cursor, and the
     * page after it if the first one reports a non-zero next cursor.
     */
    public void getFollowPerson(FragmentActivity activity, String token, String uid) {
        next_cursor = SharePreferenceUtils.getWeiboCursor(activity);
        mRootView.showLoading();
        mModel.getWeiboFollows(token, uid, next_cursor)
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                .flatMap(weiBoFriendsInfo -> {
                    next_cursor = weiBoFriendsInfo.getNext_cursor();
                    if (weiBoFriendsInfo.getIds() != null) {
                        mUsersBeanList.addAll(weiBoFriendsInfo.getIds());
                    }
                    // When the cursor is zero, an empty WeiBoFollows is emitted instead of a
                    // second request, so the next step runs either way.
                    if (next_cursor != 0) {
                        return mModel.getWeiboFollows(token, uid, next_cursor);
                    }
                    return Observable.just(new WeiBoFollows());
                })
                .flatMap(weiBoFriendsInfo -> {
                    if (weiBoFriendsInfo != null && weiBoFriendsInfo.getIds() != null) {
                        mUsersBeanList.addAll(weiBoFriendsInfo.getIds());
                        // The cursor only moves past the second page when that page carries ids;
                        // otherwise the first page's cursor is the one saved below.
                        next_cursor = weiBoFriendsInfo.getNext_cursor();
                    }
                    SharePreferenceUtils.saveWeiboCursor(activity, next_cursor);
                    // Joins the ids with commas and no trailing separator, e.g. ["11", "22", "33"]
                    // becomes "11,22,33"; an empty list gives an empty string.
                    StringBuilder stringBuilder = new StringBuilder();
                    for (int i = 0; i < mUsersBeanList.size(); i++) {
                        stringBuilder.append(mUsersBeanList.get(i));
                        if (i != mUsersBeanList.size() - 1) {
                            stringBuilder.append(",");
                        }
                    }
                    return Observable.just(stringBuilder.toString());
                })
                .flatMap(s -> mModel.getWeiboFollowShip(s))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ModelSubscriber<List<WeiBoFriendsInfo>>() {
                    @Override
                    public void onSuccess(List<WeiBoFriendsInfo> data) {
                        if (null != data && !data.isEmpty()) {
                            // sortData reorders the list and adds header rows to it in place, and
                            // that same list becomes the shared state.
                            weiBoFriendsInfos = sortData(data);
                            if (mRootView != null) {
                                mRootView.showContent(weiBoFriendsInfos);
                            }
                        } else {
                            if (mRootView != null) {
                                mRootView.showEmpty();
                            }
                        }
                        mUsersBeanList.clear();
                    }

                    @Override
                    public void onFailure(String errorCode) {
                        // An invalid-token code goes to the session-expiry handling instead of the
                        // view's error display.
                        if (ResponseCode.isInValidToken(errorCode)) {
                            SessionHelper.tokenExpired(activity, null);
                        } else if (mRootView != null) {
                            mRootView.showerrcode(errorCode);
                            mRootView.showEmpty();
                        }
                        mUsersBeanList.clear();
                    }

                    @Override
                    public void onError(Throwable error) {
                        if (mRootView != null) {
                            mRootView.showErrorView();
                        }
                        mUsersBeanList.clear();
                    }
                });
    }

    /**
     * Sorts by follow status in ascending order, then inserts a -2 header before a leading
     * status-0 entry and a -1 header before the first status-1 entry. Example: statuses [1, 0, 0]
     * sort to [0, 0, 1], get -2 at the front to give [-2, 0, 0, 1], then -1 before the 1 to give
     * [-2, 0, 0, -1, 1]. With [1, 1] only the -1 header is added. data.get(0) needs a non-empty
     * list, which onSuccess checks first.
     */
    private List<WeiBoFriendsInfo> sortData(List<WeiBoFriendsInfo> data) {
        Collections.sort(data, (o1, o2) -> Integer.compare(o1.getFollowStatus(), o2.getFollowStatus()));
        WeiBoFriendsInfo unfollowTitle = new WeiBoFriendsInfo();
        WeiBoFriendsInfo followedTitle = new WeiBoFriendsInfo();
        unfollowTitle.setFollowStatus(-2);
        followedTitle.setFollowStatus(-1);
        if (data.get(0).getFollowStatus() == 0) {
            data.add(0, unfollowTitle);
        }
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getFollowStatus() == 1) {
                data.add(i, followedTitle);
                // Stops after the first match: the insert shifts the status-1 entry to i + 1, so
                // continuing would find it again and keep inserting headers.
                break;
            }
        }
        return data;
    }

    @Override
    public void onDestroy() {
        if (disposable != null && !disposable.isDisposed())
            disposable.dispose();
        super.onDestroy();
    }

    /**
     * Follows the user held in obj, which must be a WeiBoFriendsInfo. On success it marks the
     * entry at position as followed (1) and posts a RefreshUserFollowEvent with status true; the
     * row is not redrawn here.
     */
    public void followUser(FragmentActivity activity, Object obj, int position) {
        mRootView.showLoadingDialog();
        final WeiBoFriendsInfo info = (WeiBoFriendsInfo) obj;
        mModel.followUser(info.getName())
                .subscribeOn(Schedulers.io())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ModelSubscriber<AccountInfo>() {
                    @Override
                    public void onSuccess(AccountInfo data) {
                        mRootView.hideLoadingDialog();
                        weiBoFriendsInfos.get(position).setFollowStatus(1);
                        EventBus.getDefault().post(new RefreshUserFollowEvent(info.getName(), info.getHeaderUrl(), info.getNickname(), true));
                    }

                    @Override
                    public void onFailure(String errorCode) {
                        mRootView.hideLoadingDialog();
                        if (ResponseCode.isInValidToken(errorCode)) {
                            SessionHelper.tokenExpired(activity, null);
                        } else {
                            mRootView.showerrcode(errorCode);
                        }
                    }
                });
    }

    /**
     * 绑定微博
     */
    public void bindWeibo(FragmentActivity activity, Oauth2AccessToken oauth2AccessToken) {
        // Reads the stored Weibo token and uid, fetches that Weibo user, then binds its uid and
        // nickname to the account. Only on success is the passed token saved to preferences and
        // the returned user detail stored in the session. On failure the token kept by
        // AccessTokenKeeper is cleared.
        mRootView.showLoadingDialog();
        mModel.getWeiBoUserShow(AccessTokenKeeper.readAccessToken(activity).getToken(), AccessTokenKeeper.readAccessToken(activity).getUid())
                .flatMap(weiboInfo -> mModel.bindWeiBo(weiboInfo.getUid(), weiboInfo.getNickName()))
                .subscribeOn(Schedulers.io())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ModelSubscriber<UserInfoDetail>() {
                    @Override
                    public void onSuccess(UserInfoDetail data) {
                        SharePreferenceUtils.putWeiboAuth(activity, oauth2AccessToken);
                        mRootView.hideLoadingDialog();
                        Session.setUserInfoDetail(activity, data);
                        mRootView.bindWeiboSuccess();
                    }

                    @Override
                    public void onFailure(String errorCode) {
                        AccessTokenKeeper.clear(activity);
                        mRootView.hideLoadingDialog();
                        if (ResponseCode.isInValidToken(errorCode)) {
                            SessionHelper.tokenExpired(activity, null);
                        } else {
                            mRootView.showerrcode(errorCode);
                            mRootView.bindWeibofailure();
                        }
                    }
                });
    }

    /**
     * Applies a follow change to the entry at clickPosition (true gives 1, false gives 0) and
     * redraws only that row. It needs weiBoFriendsInfos from an earlier successful load.
     */
    public void upFollowResult(RefreshUserFollowEvent event, int clickPosition) {
        weiBoFriendsInfos.get(clickPosition).setFollowStatus(event.isStatus() ? 1 : 0);
        mRootView.updateContent(clickPosition);
    }
}
