/*
 * Runs the home "follow" feed's network requests and hands each result to the view. It covers the
 * followed-posts page, two recommended-user lists and follow or unfollow of a single user. Each
 * method builds an Observable from mModel and passes it to the inherited commonObserver with three
 * things: a hook that receives the disposable, an empty action, and a subscriber. The subscriber
 * turns the response into one success or one failure callback on mRootView. The two post actions
 * add an analytics event after the inherited behaviour runs.
 */
package com.caldebex.photon.presenter;

import androidx.fragment.app.FragmentActivity;

import com.caldebex.photon.analytics.AnalyticsUtils;
import com.caldebex.photon.contract.HomeFollowContract;
import com.caldebex.photon.model.MentionUserModel;
import com.caldebex.photon.model.api.ModelSubscriber;
import com.caldebex.photon.model.bean.AccountInfo;
import com.caldebex.photon.model.bean.BasePageListBean;
import com.caldebex.photon.model.bean.BaseResponseBean;
import com.caldebex.photon.model.bean.BaseResponseListBean;
import com.caldebex.photon.model.bean.DiscoverHotspot;
import com.caldebex.photon.model.bean.RecommendSimpleUser;
import com.caldebex.photon.model.bean.UserInfo;
import com.google.gson.JsonElement;
import com.jess.arms.di.scope.FragmentScope;

import io.reactivex.Observable;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@FragmentScope
public class HomeFollowPresenter extends PostActionBasePresenter<HomeFollowContract.Model, HomeFollowContract.View> {

    /**
     * Used only by the two ErrorHandleSubscriber-based requests. It is cleared in onDestroy, so
     * those requests should not be started after teardown.
     */
    private RxErrorHandler mErrorHandler;

    @Inject
    public HomeFollowPresenter(HomeFollowContract.Model model, HomeFollowContract.View rootView, RxErrorHandler errorHandler) {
        super(model, rootView);
        mErrorHandler = errorHandler;
    }

    /**
     * Fetches one page of the followed feed, with createTime and version passed through to the
     * model as paging inputs. The page items stay raw JsonElement values, so parsing them into
     * post types is left to the view.
     */
    public void obtainUserFollow(int type, long createTime, int version, final boolean isRefresh, String recommendAccount) {
        Observable<BaseResponseBean<BasePageListBean<JsonElement>>> observable = mModel.obtainUserFollow(type, createTime, version, recommendAccount);

        // Only a refresh shows the loading indicator, so later-page calls (isRefresh false) load
        // silently. No call in this class hides the general loading indicator; the third argument
        // here is empty.
        commonObserver(observable, disposable -> {
            if (isRefresh) {
                mRootView.showLoading();
            }
        }, () -> {
        }, new ModelSubscriber<BasePageListBean<JsonElement>>() {

            @Override
            public void onSuccess(BasePageListBean<JsonElement> data) {
                // isRefresh is echoed back on both success and failure so the view can tell a
                // first page from a later one.
                mRootView.obtainUserFollowSuccess(data, isRefresh);
            }


            @Override
            public void onFailure(String errorCode) {
                mRootView.obtainUserFollowFailed(errorCode, isRefresh);
            }

        });

    }

    /**
     * Loads recommended users for the follow screen, asking the model's obtainThreeRecommendUser
     * for pageSize entries. It uses the error-handler subscriber, so exceptions and server-side
     * failures reach the view through different paths.
     */
    public void obtainRecommendUserFollow(int pageSize, final boolean isRefresh) {
        Observable<BaseResponseListBean<RecommendSimpleUser>> observable = mModel.obtainThreeRecommendUser(pageSize);

        commonObserver(observable, disposable -> {
            if (isRefresh) {
                mRootView.showLoading();
            }
        }, () -> {
        }, new ErrorHandleSubscriber<BaseResponseListBean<RecommendSimpleUser>>(mErrorHandler) {

            @Override
            public void onError(Throwable e) {
                // super.onError passes the throwable to the injected RxErrorHandler first. The
                // view then always gets the fixed code "1000" for exceptions, as opposed to the
                // server's own code.
                super.onError(e);
                mRootView.loadRecommendSimpleUserFalied("1000");
            }

            @Override
            public void onNext(BaseResponseListBean<RecommendSimpleUser> userInfo) {
                // Success needs both the success flag and non-null data. For example, a successful
                // response with null data still goes to the failure callback with the response's
                // code. The list is copied into a new ArrayList before it reaches the view.
                if (userInfo.isSuccess() && userInfo.getData() != null) {
                    mRootView.loadRecommendSimpleUserSuccess(new java.util.ArrayList<>(userInfo.getData()));
                } else {
                    mRootView.loadRecommendSimpleUserFalied(userInfo.getCode());
                }
            }
        });
    }



    /**
     * Follows the user when isFollow is true and unfollows otherwise, keyed by userInfo.getName().
     * position lets the view update only that row.
     */
    public void followUser(final UserInfo userInfo, int position, boolean isFollow) {
        Observable<BaseResponseBean<AccountInfo>> observable = mModel.follow(userInfo.getName(), isFollow);
        commonObserver(observable, disposable -> {
            // The per-item loading flag is set when the request is subscribed, and both outcomes
            // below clear it again, so the item never stays marked as loading after a reply.
            userInfo.setFollowLoading(true);
            mRootView.showFollowLoading(position);

        }, () -> {
        }, new ModelSubscriber<AccountInfo>() {

            @Override
            public void onSuccess(AccountInfo info) {

                // Only an unfollow runs the extra MentionUserModel handling, using the AccountInfo
                // the server returned.
                if (!isFollow) {
                    final MentionUserModel model = new MentionUserModel();
                    model.handleUnFollow(info);
                }
                userInfo.setFollowLoading(false);
                mRootView.hideFollowLoading(position);
                // A null error code is how the view learns the follow or unfollow succeeded; the
                // failure path passes the real code through the same method.
                mRootView.onFollowUserDone(userInfo, position, isFollow, null);

            }


            @Override
            public void onFailure(String errorCode) {
                userInfo.setFollowLoading(false);
                // Failure calls resetFollowLoading rather than hideFollowLoading, so the row can
                // restore its state before the attempt.
                mRootView.resetFollowLoading(position);
                mRootView.onFollowUserDone(userInfo, position, isFollow, errorCode);

            }

        });

    }

    /**
     * Loads recommended users after lastAccount, num at a time. It follows the same success and
     * failure rules as obtainRecommendUserFollow, but reports to the loadRecommend* callbacks.
     */
    public void obtainRecommendUser(int type, String lastAccount, Integer num) {
        Observable<BaseResponseListBean<UserInfo>> observable = mModel.obtainRecommendUser(type, lastAccount, num);
        // Unlike the other list requests, this one shows the loading indicator on every call,
        // since it has no refresh flag.
        commonObserver(observable, disposable -> mRootView.showLoading(), () -> {
        }, new ErrorHandleSubscriber<BaseResponseListBean<UserInfo>>(mErrorHandler) {

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mRootView.loadRecommendFalied("1000");
            }

            @Override
            public void onNext(BaseResponseListBean<UserInfo> userInfo) {
                if (userInfo.isSuccess() && userInfo.getData() != null) {
                    mRootView.loadRecommendUserSuccess(new java.util.ArrayList<>(userInfo.getData()));
                } else {
                    mRootView.loadRecommendFalied(userInfo.getCode());
                }
            }
        });
    }

    @Override
    public void setGroupMark(DiscoverHotspot dataBean, int currentPosition, boolean isSetMark, FragmentActivity activity, String screenName) {
        super.setGroupMark(dataBean, currentPosition, isSetMark, activity, screenName);
        // The analytics event is logged after the inherited mark logic is called, whatever that
        // call's outcome.
        AnalyticsUtils.getInstance().logEvent("CirclePost_Action", "Type", "focus_Choice");
    }

    @Override
    public void shieldPost(DiscoverHotspot topicItem, int postion, FragmentActivity activity, String screenName) {
        super.shieldPost(topicItem, postion, activity, screenName);
        // Same pattern as setGroupMark, with a different event type value.
        AnalyticsUtils.getInstance().logEvent("CirclePost_Action", "Type", "focus_Delete");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // super.onDestroy runs first, then the handler reference is dropped.
        mErrorHandler = null;
    }
}
