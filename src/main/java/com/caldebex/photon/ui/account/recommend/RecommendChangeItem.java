/*
 * A list entry that RecommendUserAdapter recognises by its class and draws as the change row; its
 * item type is 0.
 */
package com.caldebex.photon.ui.account.recommend;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class RecommendChangeItem implements MultiItemEntity {
    @Override
    public int getItemType() {
        return 0;
    }
}
