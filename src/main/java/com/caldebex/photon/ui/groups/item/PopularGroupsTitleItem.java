/*
 * List entry of item type 2 with no data, marking where the popular-groups title row goes.
 */
package com.caldebex.photon.ui.groups.item;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.caldebex.photon.utils.INonProguard;

/**
 * Popular groups title
 */

public class PopularGroupsTitleItem implements MultiItemEntity, INonProguard {

    @Override
    public int getItemType() {
        return 2;
    }
}
