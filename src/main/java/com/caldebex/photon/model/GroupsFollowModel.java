/*
 * Provides the followed-groups feed with three calls. Recommended groups are fetched after a last
 * group name. Posts from followed groups are fetched with a sort order taken from the shared
 * GroupOrder setting. Joining a group is forwarded to CircleService. Every call returns the
 * service Observable without subscribing, and all paging cursors come from the caller.
 */
package com.caldebex.photon.model;

import com.caldebex.photon.contract.GroupsFollowContract;
import com.caldebex.photon.model.api.service.CircleService;
import com.caldebex.photon.model.bean.AccountInfo;
import com.caldebex.photon.model.bean.BaseResponseBean;
import com.caldebex.photon.model.bean.GroupOrder;
import com.caldebex.photon.model.bean.GroupPostResp;
import com.caldebex.photon.model.bean.InterestGroups;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@FragmentScope
public class GroupsFollowModel extends PostActionBaseModel implements GroupsFollowContract.Model {

	@Inject
	public GroupsFollowModel(IRepositoryManager repositoryManager) {
		super(repositoryManager);
	}

	@Override
	public Observable<BaseResponseBean<List<InterestGroups>>> getRecommendGroupList(String lastGroupName) {
		// The page size 12 and the string "loop" are fixed; only the cursor varies.
		return mRepositoryManager.obtainRetrofitService(CircleService.class).getRecommendGroupInfo(lastGroupName,12,"loop");
	}

	@Override
	public Observable<BaseResponseBean<GroupPostResp>> getGroupPostInfo(String lastRecommendGroup,String startAuthor,String startPermlink) {
		// Same "time"/"hot" choice as AbstractPictureListModel, but with argument 1. It is
		// evaluated each time this request is built.
		String type=GroupOrder.newInstance().isOrderTypeByTime(1)?"time":"hot";
		// The service order differs from this method's parameters: the fixed 12 and
		// lastRecommendGroup come first, then type, then the start author and permlink.
		return mRepositoryManager.obtainRetrofitService(CircleService.class).getFollowGroupPostList(12,
				lastRecommendGroup,type,startAuthor,startPermlink);
	}

	@Override
	public Observable<BaseResponseBean<AccountInfo>> joinGroup(String groupName) {
		return mRepositoryManager.obtainRetrofitService(CircleService.class).joinInterestGroups(groupName);
	}


	@Override
	public void onDestroy() {
		// Adds nothing to the parent teardown, since this model holds no fields of its own.
		super.onDestroy();
	}
}
