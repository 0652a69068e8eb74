/*
 * Row data for photo feeds: a view type from IPhotoType and a cached photo URL.
 */
package com.caldebex.photon.ui.photo;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 照片 item data
 */

public interface IPhotoItem extends MultiItemEntity {

    @IPhotoType
    int getViewType();

    String getCachePhotoUrl();
}
