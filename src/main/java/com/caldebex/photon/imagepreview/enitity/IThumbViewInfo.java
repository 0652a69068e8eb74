package com.caldebex.photon.imagepreview.enitity;

import android.graphics.Rect;
import android.os.Parcelable;

/**
 * One item the image preview can show: its image url, the screen bounds of its thumbnail (where
 * the preview opens from), and optionally a video url and a larger image url.
 */
public interface IThumbViewInfo extends Parcelable {

    String getUrl();

    Rect getBounds();

    String getVideoUrl();

    /** The large image's url, or null when there is none. */
    default String getBigUrl() {
        return null;
    }
}
