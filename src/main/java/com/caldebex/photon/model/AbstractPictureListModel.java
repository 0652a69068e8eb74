/*
 * Adapts the picture-list contract to remote calls. Each contract method picks a Retrofit service
 * interface from the repository manager inherited through PostActionBaseModel and returns that
 * service's Observable unchanged, so nothing here subscribes, transforms data or handles errors;
 * the caller decides when the request runs. Some methods add fixed arguments the caller cannot
 * set. The circle-details call reads the shared GroupOrder setting at call time to pick its sort
 * order. The Gson and Application references are held only until onDestroy.
 */
package com.caldebex.photon.model;

import android.app.Application;

import com.caldebex.photon.contract.AbstractPictureListContract;
import com.caldebex.photon.model.api.service.CircleService;
import com.caldebex.photon.model.api.service.CommonService;
import com.caldebex.photon.model.api.service.HomeService;
import com.caldebex.photon.model.bean.AccountInfo;
import com.caldebex.photon.model.bean.BasePageListBean;
import com.caldebex.photon.model.bean.BaseResponseBean;
import com.caldebex.photon.model.bean.DiscoverHotspot;
import com.caldebex.photon.model.bean.GroupOrder;
import com.caldebex.photon.model.bean.HomeDiscoverBean;
import com.caldebex.photon.model.bean.TagPageInfo;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class AbstractPictureListModel extends PostActionBaseModel implements AbstractPictureListContract.Model {
	/**
	 * Injected together with Application and cleared to null in onDestroy.
	 */
	private Gson mGson;
	private Application mApplication;

	@Inject
	public AbstractPictureListModel(IRepositoryManager repositoryManager , Gson gson , Application application){
		super(repositoryManager);
		this.mGson = gson;
		this.mApplication = application;
	}

	@Override
	public Observable<BaseResponseBean<BasePageListBean<DiscoverHotspot>>> obtainUserPicture(String account, String start_permlink, int limit, int type) {
		// The trailing 3 is fixed here, so every caller sends the same value for that service
		// parameter.
		return mRepositoryManager.obtainRetrofitService(CommonService.class).getAccountPicture(account, start_permlink, limit, type, 3);
	}

	@Override
	public Observable<BaseResponseBean<BasePageListBean<DiscoverHotspot>>> obtainUserTransmit(String account, int entryId, int limit) {
		return mRepositoryManager.obtainRetrofitService(HomeService.class).obtainUserTransmit(account, entryId, limit);
	}

	@Override
	public Observable<BaseResponseBean<HomeDiscoverBean>> discoverHotspot(int pageNum, int communityType, int isRefresh, int currentpage) {
		return mRepositoryManager.obtainRetrofitService(HomeService.class).getHotspotList(pageNum, communityType, isRefresh, currentpage);
	}

	@Override
	public Observable<BaseResponseBean<HomeDiscoverBean>> discoverLastest(Integer limit, int communityType, String start_author, String start_permlink) {
		// limit is a boxed Integer passed through as given, so a null reaches the service call;
		// the final 2 is fixed.
		return mRepositoryManager.obtainRetrofitService(HomeService.class).getLatestList(limit, communityType, start_author, start_permlink, 2);
	}

	@Override
	public Observable<BaseResponseBean<TagPageInfo<DiscoverHotspot>>> obtainTagGallery(int tagType, String terms, String sortType, Integer page, Integer pageSize, long createtime) {
		return mRepositoryManager.obtainRetrofitService(HomeService.class).obtainTagGallery(tagType, terms, sortType, page, pageSize, createtime);
	}

	@Override
	public Observable<BaseResponseBean<BasePageListBean<DiscoverHotspot>>> obtainUserCollection(Integer page, Integer pageSize) {
		// Paging comes from the caller; the last argument is always 1.
		return mRepositoryManager.obtainRetrofitService(HomeService.class).obtainUserCollection(page, pageSize, 1);
	}

	@Override
	public Observable<BaseResponseBean<HomeDiscoverBean>> obtainDisLabs(Integer page,Integer id, boolean isrefresh, int currengpage) {
		// The service takes the refresh flag as an int, so true is sent as 1 and false as 0.
		return mRepositoryManager.obtainRetrofitService(HomeService.class).getTagspotList(page,id,isrefresh ? 1 : 0, currengpage);
	}

	@Override
	public Observable<BaseResponseBean<BasePageListBean<DiscoverHotspot>>> obtainCircleDetailsLists(String circleName, String startAuthor, String startPerlink, Integer limit) {
		// GroupOrder is read each time this method builds a request: true gives "time" and false
		// gives "hot". A later change to the setting affects only requests built after it. This
		// model passes 2 here, while GroupsFollowModel passes 1.
		String type=GroupOrder.newInstance().isOrderTypeByTime(2)?"time":"hot";
		return mRepositoryManager.obtainRetrofitService(CircleService.class).obtainCircleDetails(circleName, startAuthor, startPerlink, limit, 2,type);
	}

	@Override
	public Observable<BaseResponseBean<AccountInfo>> joinInterestGroups(String group_name) {
		return mRepositoryManager.obtainRetrofitService(CircleService.class).joinInterestGroups(group_name);
	}

	@Override
	public Observable<BaseResponseBean<AccountInfo>> exitInterestGroups(String group_name) {
		return mRepositoryManager.obtainRetrofitService(CircleService.class).obtainExitCircle(group_name);
	}

	@Override
	public Observable<BaseResponseBean<AccountInfo>> exitCreaterGroups(String group_name) {
		return mRepositoryManager.obtainRetrofitService(CircleService.class).outGoingCircle(group_name);
	}

	@Override
	public Observable<BaseResponseBean<HomeDiscoverBean>> getNftData(String author, String permlink) {
		// The first argument is fixed at 12; author and permlink pass through unchanged.
		return mRepositoryManager.obtainRetrofitService(HomeService.class).getNftPosts(12, author, permlink);
	}

	/**
	 * Not a contract override. The arguments are reordered: groupName is first here but second in
	 * the service call, after author.
	 */
	public Observable<BaseResponseBean<String>> setGroupSelectedWork(String groupName, String author, String permlink) {
		return mRepositoryManager.obtainRetrofitService(CircleService.class).setGroupMark(author, groupName, permlink);
	}

	/**
	 * Uses the same reordering as setGroupSelectedWork, with author moved ahead of groupName.
	 */
	public Observable<BaseResponseBean<String>> cancelGroupSelectedWork(String groupName, String author, String permlink) {
		return mRepositoryManager.obtainRetrofitService(CircleService.class).cancelGroupMark(author, groupName, permlink);
	}

	@Override
	public void onDestroy() {
		// The parent teardown runs first, then both injected references are dropped so the
		// destroyed model holds neither.
		super.onDestroy();
		this.mGson = null;
		this.mApplication = null;
	}
}
