/*
 * List entry of item type 4 that carries the interest groups shown together in one header row.
 */
package com.caldebex.photon.ui.groups.item;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.caldebex.photon.model.bean.InterestGroups;
import com.caldebex.photon.utils.INonProguard;

import java.util.ArrayList;
import java.util.List;

/**
 * Interest groups title
 */

public class GroupsPostHeaderItem implements MultiItemEntity, INonProguard {

    private List<InterestGroups> groupList;

    public GroupsPostHeaderItem(List<InterestGroups> groupList) {
        // Copies the given groups into a new list, so later edits to the caller's list don't show
        // here; a null argument throws.
        this.groupList = new ArrayList<>();
        this.groupList.addAll(groupList);
    }

    public List<InterestGroups> getGroupList() {
        return groupList;
    }

    /**
     * Stores the passed list itself, unlike the constructor's copy.
     */
    public void setGroupList(List<InterestGroups> groupList) {
        this.groupList = groupList;
    }

    @Override
    public int getItemType() {
        return 4;
    }
}
