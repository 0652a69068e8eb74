/*
 * Integer view types for photo feed rows. The source-only IntDef lets lint check values used where
 * an IPhotoType is expected, but it does nothing at runtime.
 */
package com.caldebex.photon.ui.photo;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 照片类型
 */
@Retention(RetentionPolicy.SOURCE)
@IntDef({
        IPhotoType.TYPE_HOTSPOT_BANNER,
        IPhotoType.TYPE_SERVER_ITEM,
        IPhotoType.TYPE_LOCAL_UPLOAD_ITEM,
        IPhotoType.TYPE_VIDEO_ITEM,
        IPhotoType.TYPE_PREFERENCE_TAGS,
        IPhotoType
                .TYPE_USER_RECOMMEND,
        IPhotoType.TYPE_GROUP_RECOMMEND,
        IPhotoType.TYPE_HOTPOST_ADS,
        IPhotoType.TYPE_IMAGE_ITEM,
        IPhotoType.TYPE_LOCAL_UPLOAD_ITEM_STAG,
        IPhotoType.TYPE_IMAGE_ITEM_STAG,
        IPhotoType.TYPE_VIDEO_ITEM_STAG,
        IPhotoType.TYPE_HOT_RANK,
        IPhotoType.TYPE_FOLLOW_LIST_DIGITAL,
        IPhotoType.TYPE_DIGITAL_FLAUNT,
        IPhotoType.TYPE_DIGITAL_MINT,
        IPhotoType.TYPE_DIGITAL_HOT_RECOMMEND
})
public @interface IPhotoType {
    int TYPE_HOTSPOT_BANNER = 1;

    int TYPE_SERVER_ITEM = 2;

    int TYPE_LOCAL_UPLOAD_ITEM = 3;

    int TYPE_VIDEO_ITEM = 11;

    int TYPE_PREFERENCE_TAGS = 12;

    int TYPE_USER_RECOMMEND = 13;

    int TYPE_GROUP_RECOMMEND = 14;

    int TYPE_HOTPOST_ADS = 15;

    int TYPE_USER_THREE_RECOMMEND = 20;

    int TYPE_LOCAL_UPLOAD_ITEM_STAG = 21;

    int TYPE_IMAGE_ITEM_STAG = 22;

    int TYPE_VIDEO_ITEM_STAG = 23;

    int TYPE_HOT_RANK = 24;

    int TYPE_FOLLOW_LIST_DIGITAL = 25;

    int TYPE_DIGITAL_FLAUNT = 26;

    int TYPE_DIGITAL_MINT = 27;

    int TYPE_DIGITAL_HOT_RECOMMEND = 28;

    // Shares the value 2 with TYPE_SERVER_ITEM, so rows of either kind get the same view type.
    int TYPE_IMAGE_ITEM = 2;
}
