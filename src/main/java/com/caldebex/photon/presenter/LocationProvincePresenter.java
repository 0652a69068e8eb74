/*
 * Sends the account-location update from the province step and routes the outcome to the view. The
 * loading indicator wraps the request through the subscribe hook and the third commonObserver
 * argument.
 */
package com.caldebex.photon.presenter;

import com.caldebex.photon.contract.LocationProvinceContract;
import com.caldebex.photon.model.api.ModelSubscriber;
import com.caldebex.photon.model.bean.BaseResponseBean;
import com.caldebex.photon.model.bean.UserInfoDetail;
import com.jess.arms.di.scope.ActivityScope;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class LocationProvincePresenter extends BaseActionPresenter<LocationProvinceContract.Model, LocationProvinceContract.View> {
    @Inject
    public LocationProvincePresenter(LocationProvinceContract.Model model, LocationProvinceContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The parameter is named country here too, and it is forwarded to the model as is. The view
     * gets the server's UserInfoDetail on success or its error code on failure.
     */
    public void modifyAccountLocation(String country) {
        Observable<BaseResponseBean<UserInfoDetail>> observable = mModel.modifyAccountLocation(country);
        commonObserver(observable, disposable -> mRootView.showLoading(), () -> mRootView.hideLoading(), new ModelSubscriber<UserInfoDetail>() {
            @Override
            public void onSuccess(UserInfoDetail model) {
                // The response's UserInfoDetail goes to the view directly, with no null check
                // here.
                mRootView.modifyAccountLocationSuccess(model);
            }

            @Override
            public void onFailure(String errorCode) {
                mRootView.modifyAccountLocationFailed(errorCode);
            }
        });
    }
}
