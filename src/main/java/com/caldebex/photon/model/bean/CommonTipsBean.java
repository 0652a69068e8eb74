/*
 * Wraps a title as a list item that always reports ITEM_TYPE, so a multi-type adapter gives it its
 * own layout.
 */
package com.caldebex.photon.model.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CommonTipsBean implements MultiItemEntity {

    public static final int ITEM_TYPE = 81345;

    public CommonTipsBean(String title) {
        this.title = title;
    }

    public String title;

    @Override
    public int getItemType() {
        return ITEM_TYPE;
    }
}
