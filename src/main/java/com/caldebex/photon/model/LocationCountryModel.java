/*
 * Sends a new account location code to CommonService.modifyAccountLocation via a Retrofit proxy
 * from the repository manager and returns the resulting Observable as is, without choosing
 * threads. The injected Gson and Application stay referenced until onDestroy.
 */
package com.caldebex.photon.model;

import android.app.Application;

import com.caldebex.photon.contract.LocationCountryContract;
import com.caldebex.photon.model.api.service.CommonService;
import com.caldebex.photon.model.bean.BaseResponseBean;
import com.caldebex.photon.model.bean.UserInfoDetail;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class LocationCountryModel extends BaseModel implements LocationCountryContract.Model {
	private Gson mGson;
	private Application mApplication;
	
	@Inject
	public LocationCountryModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
		super(repositoryManager);
		this.mGson = gson;
		this.mApplication = application;
	}
	
	@Override
	public Observable<BaseResponseBean<UserInfoDetail>> modifyAccountLocation(String countrycode) {
		// countrycode is passed unchanged; it is not checked for null or blank here.
		return mRepositoryManager.obtainRetrofitService(CommonService.class).modifyAccountLocation(countrycode);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		this.mGson = null;
		// Cleared after super.onDestroy so the base model finishes its own release first.
		this.mApplication = null;
	}
}
