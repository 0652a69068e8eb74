/*
 * Declares the MVP contract for a groups feed. The Model loads recommended groups by country,
 * pages group posts by a lastId cursor and joins a group. The View gets loading hooks, result
 * callbacks and a join spinner for each group. Both halves extend PostActionContract for the post
 * actions.
 */
package com.caldebex.photon.contract;

import com.caldebex.photon.model.bean.AccountInfo;
import com.caldebex.photon.model.bean.BaseResponseBean;
import com.caldebex.photon.model.bean.GroupPostResp;
import com.caldebex.photon.model.bean.InterestGroups;

import io.reactivex.Observable;

import java.util.List;

/**
 * GroupsFollowFragment
 *
 */
public interface GroupsFollowContract {
    interface Model extends PostActionContract.Model {
        Observable<BaseResponseBean<List<InterestGroups>>> getRecommendGroupList(String country);

        Observable<BaseResponseBean<GroupPostResp>> getGroupPostInfo(String groupId, String groupName, String lastId);

        Observable<BaseResponseBean<AccountInfo>> joinGroup(String groupId);
    }

    interface View extends PostActionContract.View {

        void preLoading(boolean b);

        void afterLoaded(boolean b);

        void loadMoreGroupsSuccess(GroupPostResp postInfo);

        void getGroupsRecommendInfo(List<InterestGroups> list);

        /**
         * Delivers the recommended group list and a page of posts together, while
         * loadMoreGroupsSuccess carries only a post page.
         */
        void getFirstGroupsPost(List<InterestGroups> list, GroupPostResp postInfo);

        void getGroupsPostFailure(String message );

        void joinGroupSuccess(InterestGroups interestGroup);
        void joinGroupFailure(InterestGroups interestGroup, String message);

        void showJoinLoading(InterestGroups interestGroups, int position);

        void hideJoinLoading(InterestGroups interestGroups, int actionPosition);
    }
}
