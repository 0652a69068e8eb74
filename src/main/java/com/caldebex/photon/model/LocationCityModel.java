/*
 * Forwards a location change to CommonService.modifyAccountLocation through a Retrofit proxy from
 * the repository manager and returns that Observable untouched, with no scheduler applied. Gson
 * and the Application are kept from injection until onDestroy clears them.
 */
package com.caldebex.photon.model;

import android.app.Application;

import com.caldebex.photon.contract.LocationCityContract;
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
public class LocationCityModel extends BaseModel implements LocationCityContract.Model {
	private Gson mGson;
	private Application mApplication;
	
	@Inject
	public LocationCityModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
		super(repositoryManager);
		this.mGson = gson;
		this.mApplication = application;
	}
	
	@Override
	public Observable<BaseResponseBean<UserInfoDetail>> modifyAccountLocation(String citycode) {
		// citycode goes to the service as given, with no check for null or blank.
		return mRepositoryManager.obtainRetrofitService(CommonService.class).modifyAccountLocation(citycode);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		this.mGson = null;
		// Drops the references only after BaseModel's own cleanup has run.
		this.mApplication = null;
	}
}
