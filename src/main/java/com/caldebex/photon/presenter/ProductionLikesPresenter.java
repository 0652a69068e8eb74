/*
 * Loads the list of likes on a work and lets the user follow a liker, passing each result to the
 * likes view. Both requests go through commonObserver with their own loading pair: showLoading and
 * hideLoading for the list, showFollowLoading and hideFollowLoading for a follow. Success handlers
 * pass on only what the view needs: the list inside the page info, or the followed item with its
 * position.
 */
package com.caldebex.photon.presenter;

import com.caldebex.photon.analytics.AnalyticsUtils;
import com.caldebex.photon.contract.ProductionLikesContract;
import com.caldebex.photon.model.api.ModelSubscriber;
import com.caldebex.photon.model.bean.AccountInfo;
import com.caldebex.photon.model.bean.BaseResponseBean;
import com.caldebex.photon.model.bean.LikesDetail;
import com.caldebex.photon.model.bean.WorksEarnPageInfo;
import com.jess.arms.di.scope.ActivityScope;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class ProductionLikesPresenter
        extends BaseActionPresenter<ProductionLikesContract.Model, ProductionLikesContract.View> {

    @Inject
    public ProductionLikesPresenter(ProductionLikesContract.Model model, ProductionLikesContract.View rootView) {
        super(model, rootView);
    }

    public void obtainProducteLikes(String author, String permlink, String startAuthor) {
        // author, permlink and startAuthor go to the model unchanged; the view receives
        // data.getList() rather than the whole page object.
        Observable<BaseResponseBean<WorksEarnPageInfo>> observable = mModel.obtainProducteLikes(author, permlink, startAuthor);
        commonObserver(observable,
                disposable -> mRootView.showLoading(),
                () -> mRootView.hideLoading(),
                new ModelSubscriber<WorksEarnPageInfo>() {
                    @Override
                    public void onSuccess(WorksEarnPageInfo data) {
                        mRootView.obtainProducteLikesSuccess(data.getList());
                    }

                    @Override
                    public void onFailure(String errorCode) {
                        mRootView.obtainProducteLikesFailed(errorCode);
                    }
                });
    }

    public void followUser(LikesDetail item, int position) {
        // Two FocusAdd_User analytics events are logged before the request, so they record the
        // attempt even if the follow later fails.
        AnalyticsUtils.getInstance().logEvent("FocusAdd_User", "Action", "1");
        AnalyticsUtils.getInstance().logEvent("FocusAdd_User", "From", "Other");
        // The account followed is the like's voter. The returned AccountInfo is ignored, and the
        // view gets back the same item and position.
        Observable<BaseResponseBean<AccountInfo>> observable = mModel.followUser(item.getVoter());
        commonObserver(observable,
                disposable -> mRootView.showFollowLoading(),
                () -> mRootView.hideFollowLoading(),
                new ModelSubscriber<AccountInfo>() {
                    @Override
                    public void onSuccess(AccountInfo result) {
                        mRootView.followUserSuccess(item, position);
                    }

                    @Override
                    public void onFailure(String errorCode) {
                        mRootView.followUserFailed(errorCode);
                    }
                });
    }
}
