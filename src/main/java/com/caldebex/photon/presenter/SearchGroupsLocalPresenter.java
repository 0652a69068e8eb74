/*
 * Backs a group search screen: loads recommended interest groups and joins a chosen group, telling
 * the view each result. Both requests go through the inherited commonObserver, which gets a hook
 * run on subscribe, a no-argument hook and the subscriber. Joining uses an ErrorHandleSubscriber
 * built on the injected RxErrorHandler, so a stream error reaches that handler before the view
 * hears of the failure.
 */
package com.caldebex.photon.presenter;

import com.caldebex.photon.contract.SearchGroupsLocalContract;
import com.caldebex.photon.model.api.ModelSubscriber;
import com.caldebex.photon.model.bean.AccountInfo;
import com.caldebex.photon.model.bean.BaseResponseBean;
import com.caldebex.photon.model.bean.InterestGroups;
import com.jess.arms.di.scope.FragmentScope;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@FragmentScope
public class SearchGroupsLocalPresenter extends BaseActionPresenter<SearchGroupsLocalContract.Model, SearchGroupsLocalContract.View> {

    /**
     * Passed to the join subscriber; set to null in onDestroy after super.onDestroy.
     */
    private RxErrorHandler mErrorHandler;

    @Inject
    public SearchGroupsLocalPresenter(SearchGroupsLocalContract.Model model, SearchGroupsLocalContract.View rootView, RxErrorHandler handler) {
        super(model, rootView);
        this.mErrorHandler = handler;
    }

    /**
     * Asks for 3 groups for groupId with the "loop" argument, disabling the view's change control
     * on subscribe and enabling it again in the no-argument hook.
     */
    public void obtainRecommendGroup(String groupId) {
        commonObserver(
                mModel.obtainRecommendGroup(groupId, 3, "loop"),
                disposable -> mRootView.disableChange(),
                () -> mRootView.ableChange(),
                new ModelSubscriber<List<InterestGroups>>() {
                    @Override
                    public void onSuccess(List<InterestGroups> data) {
                        mRootView.loadRecommendSuccess(data);
                    }

                    @Override
                    public void onFailure(String errorCode) {
                        mRootView.loadRecommendFalied(errorCode);
                    }
                }
        );
    }

    public void joinInterestGroups(InterestGroups mData, int position) {
        commonObserver(
                mModel.joinInterestGroups(mData.getGroupName()),
                disposable -> mRootView.showLoading(),
                () -> mRootView.hideLoading(),
                new ErrorHandleSubscriber<BaseResponseBean<AccountInfo>>(mErrorHandler) {

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // A stream error carries no server code, so the view gets an empty string
                        // as the code.
                        mRootView.joinInterestGroupsFailed("");
                    }

                    @Override
                    public void onNext(BaseResponseBean<AccountInfo> response) {
                        // Success needs both the success flag and non-null data; otherwise the
                        // response's own code goes to the view.
                        if (response.isSuccess() && response.getData() != null) {
                            mRootView.joinInterestGroupsSuccess(mData, position);
                        } else {
                            mRootView.joinInterestGroupsFailed(response.getCode());
                        }
                    }
                }
        );
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
