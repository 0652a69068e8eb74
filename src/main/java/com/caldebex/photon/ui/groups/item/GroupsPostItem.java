/*
 * List entry of item type 6 that wraps one interest group, so a multi-type adapter can pick the
 * row layout from getItemType.
 */
package com.caldebex.photon.ui.groups.item;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.caldebex.photon.model.bean.InterestGroups;
import com.caldebex.photon.utils.INonProguard;

/**
 * Interest groups items
 */

public class GroupsPostItem implements MultiItemEntity, INonProguard {

    private InterestGroups interestGroups;

    /**
     * The group is stored as given, and null is accepted.
     */
    public GroupsPostItem(InterestGroups interestGroups) {
        this.interestGroups = interestGroups;
    }

    public InterestGroups getInterestGroups() {
        return interestGroups;
    }

    public void setInterestGroups(InterestGroups interestGroups) {
        this.interestGroups = interestGroups;
    }

    @Override
    public int getItemType() {
        return 6;
    }
}
