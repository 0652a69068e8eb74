/*
 * Drives the followed-groups feed: a refresh fetches recommended groups and the first page of
 * group posts together, while a load-more fetches only further posts. The user can also join a
 * recommended group. Every request goes through commonObserver, so it runs on IO with retries,
 * toggles the view's loading hooks on the main thread and ends with the fragment's view. Failures
 * are filtered by comparing the access token read before a request with the one read on failure,
 * and marking or hiding a post also logs an analytics event.
 */
package com.caldebex.photon.presenter;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.caldebex.photon.analytics.AnalyticsUtils;
import com.caldebex.photon.contract.GroupsFollowContract;
import com.caldebex.photon.model.api.ModelSubscriber;
import com.caldebex.photon.model.bean.AccountInfo;
import com.caldebex.photon.model.bean.BaseResponseBean;
import com.caldebex.photon.model.bean.DiscoverHotspot;
import com.caldebex.photon.model.bean.GroupPostResp;
import com.caldebex.photon.model.bean.InterestGroups;
import com.caldebex.photon.model.bean.token.Session;
import com.jess.arms.di.scope.FragmentScope;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

@FragmentScope
public class GroupsFollowPresenter
        extends PostActionBasePresenter<GroupsFollowContract.Model, GroupsFollowContract.View> {
    public boolean isCircle;

    @Inject
    public GroupsFollowPresenter(GroupsFollowContract.Model model, GroupsFollowContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 获取推荐组和组内的帖子列表
     */
    public void getFollowGroupPostList(boolean isRefresh,
                                       String lastGroupName,
                                       String lastRecommendGroup,
                                       String startAuthor,
                                       String startPermlink) {
        // When not refreshing, only the post page after the given group, author and permlink
        // cursor is fetched, and the recommended groups are left as they are.
        if (!isRefresh) {
            loadMoreGroupsInfo(lastRecommendGroup, startAuthor, startPermlink);
            return;
        }

        // The token as of the request; an invalid-token response compares it with a fresh read
        // before reporting anything.
        String token = Session.tryToGetAccessToken();

        // zip waits for one item from each source. The post source is listed first but the
        // constructor takes recommendations first, so the lambda swaps them. If either source
        // errors after commonObserver's retries, the whole pair fails into onError.
        Observable<GroupsFollowPresenter.FollowGroupDecoratorInfo> followGroupDecoratorObserver
                = Observable.zip(mModel.getGroupPostInfo(lastRecommendGroup, startAuthor, startPermlink),
                mModel.getRecommendGroupList(lastGroupName),
                (postModel, recommendModel) -> new GroupsFollowPresenter.FollowGroupDecoratorInfo(recommendModel, postModel));

        // preLoading and afterLoaded receive true for a refresh, whereas loadMoreGroupsInfo passes
        // false.
        Consumer<? super Disposable> startLoadingConsumer = (Consumer<Disposable>) disposable -> {
            if (mRootView != null) mRootView.preLoading(true);
        };

        Action finishLoadingAction = () -> {
            if (mRootView != null) mRootView.afterLoaded(true);
        };

        // 获取推荐和组内帖子列表
        commonObserver(followGroupDecoratorObserver, startLoadingConsumer,
                finishLoadingAction, new Observer<GroupsFollowPresenter.FollowGroupDecoratorInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Added to the presenter's disposables so that its teardown can dispose
                        // this request together with the others.
                        addDispose(d);
                    }

                    @Override
                    public void onNext(GroupsFollowPresenter.FollowGroupDecoratorInfo data) {
                        // A null pair, or a null response inside it, counts as a generic failure
                        // with code "999".
                        if (data == null || data.getGroupPostResp() == null || data.getRecommendGroupResp() == null) {
                            if (mRootView != null) mRootView.getGroupsPostFailure("999");
                            return;
                        }

                        BaseResponseBean<GroupPostResp> groupPostResp = data.getGroupPostResp();
                        BaseResponseBean<List<InterestGroups>> recommendGroupResp = data.getRecommendGroupResp();
                        // Both responses must succeed before the first page is shown; one failed
                        // side fails the whole refresh.
                        if (recommendGroupResp.isSuccess() && groupPostResp.isSuccess()) {
                            if (mRootView != null)
                                mRootView.getFirstGroupsPost(recommendGroupResp.getData(), groupPostResp.getData());
                        } else if (recommendGroupResp.isInValidToken() || groupPostResp.isInValidToken()) {
                            String newToken = Session.tryToGetAccessToken();
                            if (TextUtils.equals(token, newToken)) {
                                if (mRootView != null) {
                                    mRootView.getGroupsPostFailure("403");
                                }
                            }
                        } else {
                            // Any other non-success, such as one side failing without a token
                            // problem, yields "999".
                            if (mRootView != null) mRootView.getGroupsPostFailure("999");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Stream errors, including those still failing after retries, also map to
                        // "999".
                        if (mRootView != null) mRootView.getGroupsPostFailure("999");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fetches only the recommended groups, using the same refresh-style loading hooks. A failure
     * code from ModelSubscriber reaches getGroupsPostFailure only when the access token is
     * unchanged since the request began.
     */
    public void getRecommendGroupInfo(String lastGroupName) {
        String token = Session.tryToGetAccessToken();
        commonObserver(mModel.getRecommendGroupList(lastGroupName), disposable -> {
            if (mRootView != null) mRootView.preLoading(true);
        }, () -> {
            if (mRootView != null) mRootView.afterLoaded(true);
        }, new ModelSubscriber<List<InterestGroups>>() {
            @Override
            public void onSuccess(List<InterestGroups> data) {
                if (mRootView != null) {
                    mRootView.getGroupsRecommendInfo(data);
                }
            }

            @Override
            public void onFailure(String errorCode) {
                String newToken = Session.tryToGetAccessToken();
                if (TextUtils.equals(token, newToken)) {
                    if (mRootView != null) {
                        mRootView.getGroupsPostFailure(errorCode);
                    }
                }
            }
        });
    }


    /**
     * 加载更多图组
     */
    private void loadMoreGroupsInfo(String lastRecommendGroup, String startAuthor, String startPermlink) {
        // Follows the same token rule as getRecommendGroupInfo; the loading hooks receive false to
        // mark a load-more rather than a refresh.
        String token = Session.tryToGetAccessToken();
        commonObserver(mModel.getGroupPostInfo(lastRecommendGroup, startAuthor, startPermlink), disposable -> {
                    if (mRootView != null) mRootView.preLoading(false);

                },
                () -> {
                    if (mRootView != null) mRootView.afterLoaded(false);

                },
                new ModelSubscriber<GroupPostResp>() {
                    @Override
                    public void onSuccess(GroupPostResp data) {
                        if (mRootView != null) {
                            mRootView.loadMoreGroupsSuccess(data);
                        }
                    }

                    @Override
                    public void onFailure(String errorCode) {
                        String newToken = Session.tryToGetAccessToken();
                        if (TextUtils.equals(token, newToken)) {
                            if (mRootView != null)
                                mRootView.getGroupsPostFailure(errorCode);
                        }

                    }
                });
    }


    /**
     * The join indicator for this group is shown at subscription with position 0. It is hidden
     * inside onSuccess and onFailure rather than in the finish action, which is empty.
     */
    public void joinGroup(final InterestGroups interestGroups) {
        commonObserver(mModel.joinGroup(interestGroups.getGroupName()),
                disposable -> {
                    if (mRootView != null) mRootView.showJoinLoading(interestGroups, 0);
                }, () -> {

                }, new ModelSubscriber<AccountInfo>() {
                    @Override
                    public void onSuccess(AccountInfo data) {
                        if (mRootView != null) {
                            mRootView.hideJoinLoading(interestGroups, 0);
                            mRootView.joinGroupSuccess(interestGroups);
                        }
                    }

                    @Override
                    public void onFailure(String errorCode) {
                        if (mRootView != null) {
                            mRootView.hideJoinLoading(interestGroups, 0);
                            mRootView.joinGroupFailure(interestGroups, errorCode);
                        }
                    }
                });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Runs the base marking first, then logs a CirclePost_Action event with type Circle_Choice.
     */
    @Override
    public void setGroupMark(DiscoverHotspot post, int position, boolean isSetMark,
                             FragmentActivity activity, String groupId) {
        super.setGroupMark(post, position, isSetMark, activity, groupId);
        AnalyticsUtils.getInstance().logEvent("CirclePost_Action","Type", "Circle_Choice");
    }

    /**
     * Runs the base hiding first, then logs a CirclePost_Action event with type Circle_Delete.
     */
    @Override
    public void shieldPost(DiscoverHotspot post, int position, FragmentActivity activity, String groupId) {
        super.shieldPost(post, position, activity, groupId);
        AnalyticsUtils.getInstance().logEvent("CirclePost_Action","Type", "Circle_Delete");
    }


    /**
     * Pairs the two refresh responses so that zip can emit them as one item; each response can
     * still report failure on its own.
     */
    public static class FollowGroupDecoratorInfo {
        BaseResponseBean<List<InterestGroups>> recommendGroupResp;

        BaseResponseBean<GroupPostResp> groupPostResp;

        public FollowGroupDecoratorInfo(BaseResponseBean<List<InterestGroups>> recommendGroupResp, BaseResponseBean<GroupPostResp> groupPostResp) {
            this.recommendGroupResp = recommendGroupResp;
            this.groupPostResp = groupPostResp;
        }

        public BaseResponseBean<List<InterestGroups>> getRecommendGroupResp() {
            return recommendGroupResp;
        }

        public BaseResponseBean<GroupPostResp> getGroupPostResp() {
            return groupPostResp;
        }
    }
}
