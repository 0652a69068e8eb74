/*
 * Wraps a picked media item and its activity in a new ImageInfoModel. LOCATION_INFO holds the same
 * key that ImageInfoModel uses.
 */
package com.caldebex.photon.ui.publish;

import android.app.Activity;

import com.zhihu.matisse.internal.entity.Item;

public class ImageInfoFactory {
    public static final String LOCATION_INFO = "location";

    public static ImageInfoModel createImageInfoInstance(Activity activity, Item item) {
        return new ImageInfoModel(activity, item);
    }
}
