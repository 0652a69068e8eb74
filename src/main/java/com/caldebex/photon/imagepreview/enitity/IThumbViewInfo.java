/*
 * Interface a caller's item implements to appear in the preview; only url, bounds and video url
 * are required. The defaults make the big url fall back to the url and leave every other extra
 * absent.
 */
package com.caldebex.photon.imagepreview.enitity;

import android.graphics.Rect;
import android.os.Parcelable;

/**
 * A picture the preview opens: its url, the bounds of its thumbnail on screen (for the zoom
 * animation), a video url for videos, and the author details the preview shows.
 */
public interface IThumbViewInfo extends Parcelable {

    String getUrl();

    Rect getBounds();

    String getVideoUrl();

    /**
     * An override returning empty text still falls back to getUrl in the activity.
     */
    default String getBigUrl() {
        return getUrl();
    }

    default ExifInfo getExifInfo() {
        return null;
    }

    default String getAuthor() {
        return null;
    }

    default String getPermLink() {
        return null;
    }

    default String getAuthorNickName() {
        return null;
    }

    default String getAuthorHeadUrl() {
        return null;
    }

    default String getPicId() {
        return null;
    }

    default boolean showDownload() {
        return false;
    }
}
