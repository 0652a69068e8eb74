/*
 * Wraps a search keyword as a multi-type list entry. Its getItemType returns
 * CREATE_GROUPS_TITLE_ITEM, which a multi-type adapter uses to pick the layout for this row.
 */
package com.caldebex.photon.ui.groups.item;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.caldebex.photon.ui.groups.GroupsItemType;
import com.caldebex.photon.utils.INonProguard;

/**
 * Title row above group search results, carrying the keyword searched for.
 */

public class CreateGroupsTitleItem implements MultiItemEntity, INonProguard {

    private String keyword;

    public CreateGroupsTitleItem(String keyword) {
        this.keyword = keyword;
    }

    public String getKeyword() {
        return keyword;
    }

    @Override
    public int getItemType() {
        return GroupsItemType.CREATE_GROUPS_TITLE_ITEM;
    }
}
