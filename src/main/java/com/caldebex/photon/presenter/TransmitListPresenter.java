/*
 * Loads the paged list of reposts for one picture and lets the user follow a reposting account
 * from that list. The list request reports to the View together with a first-page flag, and
 * transport errors go to the shared RxErrorHandler before surfacing as code "1000". Following uses
 * a ModelSubscriber instead, which delivers either the AccountInfo or an error code, and brackets
 * the call with the View's follow-loading hooks.
 */
package com.caldebex.photon.presenter;

import android.text.TextUtils;

import com.caldebex.photon.analytics.AnalyticsUtils;
import com.caldebex.photon.contract.TransmitListContract;
import com.caldebex.photon.model.api.ModelSubscriber;
import com.caldebex.photon.model.bean.AccountInfo;
import com.caldebex.photon.model.bean.BasePageListBean;
import com.caldebex.photon.model.bean.BaseResponseBean;
import com.caldebex.photon.model.bean.Transmit;
import com.jess.arms.di.scope.ActivityScope;

import io.reactivex.Observable;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class TransmitListPresenter extends BaseActionPresenter<TransmitListContract.Model, TransmitListContract.View> {

    private RxErrorHandler mErrorHandler;

    @Inject
    public TransmitListPresenter(TransmitListContract.Model model, TransmitListContract.View view, RxErrorHandler errorHandler) {
        super(model, view);
        this.mErrorHandler = errorHandler;
    }

    /**
     * 图片转载列表
     */
    public void obtainPictureTransmitList(String author, String permlink, String start_account, Integer limit) {
        // author and permlink identify the picture, and start_account marks where the page begins.
        // The first-page flag is TextUtils.isEmpty(start_account): null or "" gives true, and any
        // non-empty account name gives false for a later page.
        Observable<BaseResponseBean<BasePageListBean<Transmit>>> observable = mModel.obtainPictureTransmitList(author, permlink, start_account, limit);
        commonObserver(
                observable,
                disposable -> mRootView.showLoading()
                , () -> mRootView.hideLoading()
                , new ErrorHandleSubscriber<BaseResponseBean<BasePageListBean<Transmit>>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.obtainPictureTransmitListFailed("1000", TextUtils.isEmpty(start_account));
                    }

                    @Override
                    public void onNext(BaseResponseBean<BasePageListBean<Transmit>> baseResponseBean) {
                        if (baseResponseBean.isSuccess())
                            mRootView.obtainPictureTransmitListSuccess(baseResponseBean.getData().getList(), TextUtils.isEmpty(start_account));
                        else
                            mRootView.obtainPictureTransmitListFailed(baseResponseBean.getCode(), TextUtils.isEmpty(start_account));
                    }
                });
    }

    /**
     * Logs the two follow events with From "Other" before sending transmit.getBlog() to the Model.
     * On success the same transmit and position go back to the View. This subscriber is not tied
     * to mErrorHandler.
     */
    public void followUser(Transmit transmit, int position) {
        AnalyticsUtils.getInstance().logEvent("FocusAdd_User", "Action", "1");
        AnalyticsUtils.getInstance().logEvent("FocusAdd_User", "From", "Other");
        Observable<BaseResponseBean<AccountInfo>> observable = mModel.followUser(transmit.getBlog());
        commonObserver(
                observable,
                disposable -> mRootView.showFollowLoading(),
                () -> mRootView.hideFollowLoading(),
                new ModelSubscriber<AccountInfo>() {
                    @Override
                    public void onFailure(String errorCode) {
                        mRootView.followUserFailed(errorCode);
                    }

                    @Override
                    public void onSuccess(AccountInfo accountInfo) {
                        mRootView.followUserSuccess(transmit, position);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
