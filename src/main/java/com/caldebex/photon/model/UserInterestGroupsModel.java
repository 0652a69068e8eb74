/*
 * Forwards the interest-group screen's requests to CircleService: listing a user's groups,
 * deleting a group and searching groups. Each method fetches the service from the repository
 * manager and returns its Observable unchanged, leaving subscription and error handling to the
 * caller. The class keeps no state beyond what BaseModel holds, so it has no onDestroy of its own.
 */
package com.caldebex.photon.model;

import com.caldebex.photon.contract.UserInterestGroupsContract;
import com.caldebex.photon.model.api.NullModel;
import com.caldebex.photon.model.api.service.CircleService;
import com.caldebex.photon.model.bean.BasePageListBean;
import com.caldebex.photon.model.bean.BaseResponseBean;
import com.caldebex.photon.model.bean.InterestGroups;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class UserInterestGroupsModel extends BaseModel implements UserInterestGroupsContract.Model {

	@Inject
	public UserInterestGroupsModel(IRepositoryManager repositoryManager) {
		super(repositoryManager);
	}

	@Override
	public Observable<BaseResponseBean<BasePageListBean<InterestGroups>>> getMyUserGroups(String account, String
			startGroup, Integer limit, int myFansCount) {
		// Although the method is named getMyUserGroups, it calls obtainUserInterestGroups, passing
		// account, startGroup, limit and myFansCount in the same order they arrive.
		return mRepositoryManager.obtainRetrofitService(CircleService.class).obtainUserInterestGroups(account,
				startGroup, limit, myFansCount);
	}

	@Override
	public Observable<BaseResponseBean<NullModel<String>>> deleteGroupByName(String groupName, int groupId) {
		// Both the name and the id are sent. The data type is NullModel<String>, a
		// BaseResponseBean subclass nested inside the outer response.
		return mRepositoryManager.obtainRetrofitService(CircleService.class).deleteGroupByName(groupName, groupId);
	}

	@Override
	public Observable<BaseResponseBean<BasePageListBean<InterestGroups>>> searchGroups(String terms, int myFansCount,
	                                                                                   int pageNum, int pageSize) {
		// pageNum and pageSize are forwarded as given, so the service decides the page numbering
		// base and the limits.
		return mRepositoryManager.obtainRetrofitService(CircleService.class).searchUserInterestGroups(terms,
				myFansCount, pageNum, pageSize);
	}
}
