package com.caldebex.photon.ui.groups.item;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.caldebex.photon.utils.INonProguard;

/**
 * Interest groups joined by the user items
 */

public class GroupsJoinedItem implements MultiItemEntity, INonProguard {

    /**
     * Type 5 is the row for the joined-groups block; the adapter picks its layout by this number,
     * so it must stay distinct from the other item types.
     */
    @Override
    public int getItemType() {
        return 5;
    }
}
