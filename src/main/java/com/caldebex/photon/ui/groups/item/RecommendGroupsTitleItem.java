/*
 * List entry of item type 3 with no data, marking where the recommended-groups title row goes.
 */
package com.caldebex.photon.ui.groups.item;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.caldebex.photon.utils.INonProguard;

/**
 * Recommended interest groups title
 */

public class RecommendGroupsTitleItem implements MultiItemEntity, INonProguard {
    @Override
    public int getItemType() {
        return 3;
    }
}
