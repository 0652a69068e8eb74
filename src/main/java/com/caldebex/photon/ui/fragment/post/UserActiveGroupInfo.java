/*
 * Wraps the user's active-group list as a single list item. getItemType returns 0, but
 * GroupsPostAdapter matches none of its class checks and gives it TYPE_MY_GROUPS_ITEM, then loads
 * the list into that row's horizontal strip. A null list, as left by the no-argument constructor,
 * is skipped when bound.
 */
package com.caldebex.photon.ui.fragment.post;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.caldebex.photon.model.bean.InterestGroups;
import com.caldebex.photon.utils.INonProguard;

import java.util.List;

public class UserActiveGroupInfo implements INonProguard, MultiItemEntity {

    private List<InterestGroups> activeGroupList;

    public UserActiveGroupInfo(List<InterestGroups> list) {

        this.activeGroupList = list;
    }

    public UserActiveGroupInfo() {
    }

    public List<InterestGroups> getActiveGroupList() {
        return activeGroupList;
    }

    public void setActiveGroupList(List<InterestGroups> activeGroupList) {
        this.activeGroupList = activeGroupList;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
