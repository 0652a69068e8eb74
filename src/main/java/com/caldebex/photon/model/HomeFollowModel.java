/*
 * Feeds the home follow screen from three services: the follow feed from HomeService, paged
 * recommended users from CircleService, and a recommendation list keyed by type from
 * AccountService. Each method returns the service's Observable directly, so subscribing and error
 * handling are left to the caller. Follow-feed items are typed as JsonElement, which leaves their
 * parsing to whoever consumes the response. Gson and Application are held until onDestroy.
 */
package com.caldebex.photon.model;

import android.app.Application;

import com.caldebex.photon.contract.HomeFollowContract;
import com.caldebex.photon.model.api.service.AccountService;
import com.caldebex.photon.model.api.service.CircleService;
import com.caldebex.photon.model.api.service.HomeService;
import com.caldebex.photon.model.bean.BasePageListBean;
import com.caldebex.photon.model.bean.BaseResponseBean;
import com.caldebex.photon.model.bean.BaseResponseListBean;
import com.caldebex.photon.model.bean.RecommendSimpleUser;
import com.caldebex.photon.model.bean.UserInfo;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class HomeFollowModel extends PostActionBaseModel implements HomeFollowContract.Model {
	private Gson mGson;
	private Application mApplication;

	@Inject
	public HomeFollowModel(IRepositoryManager repositoryManager , Gson gson , Application application){
		super(repositoryManager);
		this.mGson = gson;
		this.mApplication = application;
	}

	@Override
	public Observable<BaseResponseBean<BasePageListBean<JsonElement>>> obtainUserFollow(int communityType , long createTime , int version , String lastRecommendAccount) {
		// The fixed page size 12 sits between createTime and version in the service call, so
		// callers cannot change it.
		return mRepositoryManager.obtainRetrofitService(HomeService.class).obtainUserFollow(communityType,createTime,12,version,lastRecommendAccount);
	}

	@Override
	public Observable<BaseResponseListBean<UserInfo>> obtainRecommendUser(int communityType, String last_recommend, Integer limit) {
		// limit is a boxed Integer forwarded as given, so a null reaches the service.
		return mRepositoryManager.obtainRetrofitService(CircleService.class).obtainRecommendUser(communityType,last_recommend, limit);
	}

	@Override
	public Observable<BaseResponseListBean<RecommendSimpleUser>> obtainThreeRecommendUser(Integer type) {
		// type is also boxed and forwarded unchanged.
		return mRepositoryManager.obtainRetrofitService(AccountService.class).getRecommendSimpleUser(type);
	}

	@Override
	public void onDestroy() {
		// Releases the injected references after the parent teardown.
		super.onDestroy();
		this.mGson = null;
		this.mApplication = null;
	}
}
