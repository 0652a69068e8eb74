/*
 * Sends one account-location update and reports the returned UserInfoDetail or the error code to
 * the view. Loading is shown when the request is subscribed and hidden by the third commonObserver
 * argument.
 */
package com.caldebex.photon.presenter;

import com.caldebex.photon.contract.LocationCityContract;
import com.caldebex.photon.model.api.ModelSubscriber;
import com.caldebex.photon.model.bean.BaseResponseBean;
import com.caldebex.photon.model.bean.UserInfoDetail;
import com.jess.arms.di.scope.ActivityScope;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class LocationCityPresenter extends BaseActionPresenter<LocationCityContract.Model, LocationCityContract.View> {
   @Inject
    public LocationCityPresenter(LocationCityContract.Model model, LocationCityContract.View rootView) {
        super(model, rootView);
    }

   /**
    * The single string is passed to the model unchanged, whatever level of location it holds. The
    * view receives the server's UserInfoDetail on success, not a locally built copy.
    */
   public void modifyAccountLocation(String country) {
       Observable<BaseResponseBean<UserInfoDetail>> observable = mModel.modifyAccountLocation(country);
       commonObserver(observable, disposable -> mRootView.showLoading(), () -> mRootView.hideLoading(), new ModelSubscriber<UserInfoDetail>() {
           @Override
           public void onSuccess(UserInfoDetail model) {
               mRootView.modifyAccountLocationSuccess(model);
           }

           @Override
           public void onFailure(String errorCode) {
               // The server's error code is passed through as is.
               mRootView.modifyAccountLocationFailed(errorCode);
           }
       });
   }
}
