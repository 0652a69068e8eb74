/*
 * Serves the transmit-list screen's network calls by passing them straight to HomeService through
 * the repository manager. The presenter receives the Observables and handles threading and results
 * itself, because this model adds no caching or mapping. One instance lives per activity scope,
 * and onDestroy drops its Gson and Application references.
 */
package com.caldebex.photon.model;

import android.app.Application;

import com.caldebex.photon.contract.TransmitListContract;
import com.caldebex.photon.model.api.service.HomeService;
import com.caldebex.photon.model.bean.AccountInfo;
import com.caldebex.photon.model.bean.BasePageListBean;
import com.caldebex.photon.model.bean.BaseResponseBean;
import com.caldebex.photon.model.bean.Transmit;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class TransmitListModel extends BaseModel implements TransmitListContract.Model {

	/**
	 * Held from injection until onDestroy sets it to null.
	 */
	private Gson mGson;
	private Application mApplication;

	@Inject
	public TransmitListModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
		super(repositoryManager);
		this.mGson = gson;
		this.mApplication = application;
	}

	@Override
	public Observable<BaseResponseBean<BasePageListBean<Transmit>>> obtainPictureTransmitList(String author,
	                                                                                           String permlink,
	                                                                                           String start_account, Integer limit) {
		// The service is looked up from the repository manager on each call. All four arguments,
		// limit included, pass through unchanged, so null or out-of-range values reach the service
		// exactly as given.
		return mRepositoryManager.obtainRetrofitService(HomeService.class).obtainPictureTransmitList(
				author, permlink, start_account, limit);
	}

	@Override
	public Observable<BaseResponseBean<AccountInfo>> followUser(String following) {
		return mRepositoryManager.obtainRetrofitService(HomeService.class).followUser(
				following);
	}

	@Override
	public void onDestroy() {
		// Base cleanup runs before the local references are cleared. Neither request method reads
		// mGson or mApplication, so clearing them does not change what those methods send.
		super.onDestroy();
		this.mGson = null;
		this.mApplication = null;
	}
}
