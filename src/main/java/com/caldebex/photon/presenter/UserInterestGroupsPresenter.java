/*
 * Runs the interest-group screen's requests: each public method passes a model observable to the
 * inherited commonObserver, together with a callback that takes the disposable, a no-argument
 * callback and a ModelSubscriber. The first two callbacks show and hide progress. The subscriber
 * sends either the data or the error code to a matching view method. Both list requests ask for
 * pages of 12 and show the loading view only when isRefresh is true, so later pages load without
 * it. Deletion always shows the dialog around its request.
 */
package com.caldebex.photon.presenter;

import com.caldebex.photon.contract.UserInterestGroupsContract;
import com.caldebex.photon.model.api.ModelSubscriber;
import com.caldebex.photon.model.api.NullModel;
import com.caldebex.photon.model.bean.BasePageListBean;
import com.caldebex.photon.model.bean.InterestGroups;
import com.jess.arms.di.scope.ActivityScope;

import javax.inject.Inject;

/**
 * 用户的兴趣分组界面的逻辑处理层
 */

@ActivityScope
public class UserInterestGroupsPresenter extends BaseActionPresenter<UserInterestGroupsContract.Model, UserInterestGroupsContract.View> {

    /**
     * Dagger supplies the model and view through the generated factory, and both go straight to
     * the base presenter.
     */
    @Inject
    public UserInterestGroupsPresenter(UserInterestGroupsContract.Model model, UserInterestGroupsContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 获取用户所有的兴趣分组
     * @param userAccount
     * @param startGroup
     */
    public void obtainUserInterestGroups(String userAccount, String startGroup,boolean isRefresh,int type) {
        // Asks for 12 groups beginning at startGroup for the given type; isRefresh is captured by
        // every callback below, so one call keeps one refresh mode throughout.
        commonObserver(mModel.getMyUserGroups(userAccount, startGroup,12,type),
                disposable -> {
                    if (isRefresh) {
                        mRootView.showLoading();
                    }
                }, () -> {
                    if (isRefresh) {
                        mRootView.hideLoading();
                    }
                }, new ModelSubscriber<BasePageListBean<InterestGroups>>() {
                            @Override
                            public void onSuccess(BasePageListBean<InterestGroups> data) {
                                // isRefresh goes back to the view so it can tell a reload from a
                                // further page of the same list.
                                mRootView.obtainUserInterestGroupsSuccess(data,isRefresh);
                            }

                            @Override
                            public void onFailure(String errorCode) {
                                mRootView.obtainUserInterestGroupsFailed(errorCode);
                            }
                });
    }

    /**
     * Only groupName and checkId reach the model; position is echoed back so the view knows which
     * row the result belongs to.
     */
    public void deleteGroupByName(String groupName, int checkId, int position){
        commonObserver(mModel.deleteGroupByName(groupName, checkId), disposable -> {
            mRootView.showDialog();
        }, () -> {
            mRootView.hideDialog();
        }, new ModelSubscriber<NullModel<String>>() {
            @Override
            public void onSuccess(NullModel<String> data) {
                // Success and failure share afterDeleteGroup, and a null error code is what marks
                // success.
                mRootView.afterDeleteGroup(null, position);
            }

            @Override
            public void onFailure(String errorCode) {
                mRootView.afterDeleteGroup(errorCode, position);
            }
        });
    }

    /**
     * Searches by keyword and list type for the given page number, 12 items per page, with the
     * same refresh gating as obtainUserInterestGroups.
     */
    public void obtainMoreInterestGroups(String keyWord, int listType, int page, boolean isRefresh) {
        commonObserver(mModel.searchGroups(keyWord,listType,page,12),
                disposable -> {
                    if (isRefresh) {
                        mRootView.showLoading();
                    }
                }, () -> {
                    if (isRefresh) {
                        mRootView.hideLoading();
                    }
                }, new ModelSubscriber<BasePageListBean<InterestGroups>>() {
                    @Override
                    public void onSuccess(BasePageListBean<InterestGroups> data) {
                        mRootView.obtainMoreInterestGroupsSuccess(data, isRefresh);
                    }

                    @Override
                    public void onFailure(String errorCode) {
                        mRootView.obtainMoreInterestGroupsFailed(errorCode);
                    }
                });
    }
}
