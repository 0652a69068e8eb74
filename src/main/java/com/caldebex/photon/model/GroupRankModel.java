/*
 * Backs a group ranking view with two CircleService calls: fetching a ranking page after a start
 * cursor, and joining a group. It needs only the repository manager, so it keeps no fields of its
 * own and does not override onDestroy.
 */
package com.caldebex.photon.model;

import com.caldebex.photon.contract.GroupRankContract;
import com.caldebex.photon.model.api.service.CircleService;
import com.caldebex.photon.model.bean.AccountInfo;
import com.caldebex.photon.model.bean.BaseResponseBean;
import com.caldebex.photon.model.bean.BaseResponseListBean;
import com.caldebex.photon.model.bean.GroupRank;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class GroupRankModel extends BaseModel implements GroupRankContract.Model {

	@Inject
	public GroupRankModel(IRepositoryManager repositoryManager) { //构造函数参数我们可以通过dagger注入所需要的实例,这里需要repositoryManager
		super(repositoryManager);
	}

	@Override
	public Observable<BaseResponseListBean<GroupRank>> getGroupRank(String start) {
		// The page size is fixed at 20; start comes from the caller unchanged.
		return mRepositoryManager.obtainRetrofitService(CircleService.class).groupRank(start, 20);
	}

	@Override
	public Observable<BaseResponseBean<AccountInfo>> addGroup(String name) {
		// Uses the same joinInterestGroups endpoint as the join calls in the other models.
		return mRepositoryManager.obtainRetrofitService(CircleService.class).joinInterestGroups(name);
	}
}
