/*
 * Loads and changes message notification switches for the settings screen. Both methods fetch
 * through the Model, pass the Observable to the inherited commonObserver and report back to the
 * View. Transport errors are first handed to the shared RxErrorHandler and then surface as the
 * fixed code "999", while unsuccessful responses pass their own code.
 */
package com.caldebex.photon.presenter;

import com.caldebex.photon.contract.SettingMessageContract;
import com.caldebex.photon.model.bean.BaseResponseBean;
import com.caldebex.photon.model.bean.MessageSwitchBean;
import com.jess.arms.di.scope.ActivityScope;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class SettingMessagePresenter extends BaseActionPresenter<SettingMessageContract.Model, SettingMessageContract.View> {

    private RxErrorHandler mErrorHandler;

    @Inject
    public SettingMessagePresenter(SettingMessageContract.Model model, SettingMessageContract.View view, RxErrorHandler errorHandler) {
        super(model, view);
        this.mErrorHandler = errorHandler;
    }

    /**
     * Sends messageType to the Model and shows a loading indicator around the request. On success
     * the View receives the returned map of switch values as is, including null if the response
     * carries no data.
     */
    public void obationMessageSwitch(int messageType) {
        Observable<BaseResponseBean<Map<String, Integer>>> messageSwitchBeanObservable = mModel.obationMessageSwitch(messageType);
        commonObserver(
                messageSwitchBeanObservable,
                disposable -> mRootView.showLoading(),
                () -> mRootView.hideLoading(),
                new ErrorHandleSubscriber<BaseResponseBean<Map<String, Integer>>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.onChangedFailed("999");
                    }

                    @Override
                    public void onNext(BaseResponseBean<Map<String, Integer>> objectBaseResponseBean) {
                        if (objectBaseResponseBean.isSuccess()) {
                            mRootView.onSwitchChanged(objectBaseResponseBean.getData());
                        } else {
                            mRootView.onChangedFailed(objectBaseResponseBean.getCode());
                        }
                    }
                }
        );
    }

    /**
     * Reads the current switch status with empty hooks, so no loading indicator appears. Results
     * go to onLoadDataSuccess or onLoadDataFailed rather than the change callbacks used by
     * obationMessageSwitch.
     */
    public void getSwitchStatus() {
        Observable<BaseResponseBean<MessageSwitchBean>> messageSwitchBeanObservable = mModel.obationMessageSwitch();
        commonObserver(
                messageSwitchBeanObservable,
               disposable -> {},
                () -> {},
                new ErrorHandleSubscriber<BaseResponseBean<MessageSwitchBean>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.onLoadDataFailed("999");
                    }

                    @Override
                    public void onNext(BaseResponseBean<MessageSwitchBean> objectBaseResponseBean) {
                        if (objectBaseResponseBean.isSuccess()) {
                            mRootView.onLoadDataSuccess(objectBaseResponseBean.getData());
                        } else {
                            mRootView.onLoadDataFailed(objectBaseResponseBean.getCode());
                        }
                    }
                }
        );
    }

    /**
     * Clears the handler after base teardown. A request started after this would pass null to its
     * ErrorHandleSubscriber, so requests are expected before onDestroy.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
