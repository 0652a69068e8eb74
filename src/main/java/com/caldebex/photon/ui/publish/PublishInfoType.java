/*
 * View-type ids that rows return from getInfoType. PublishItemAdapter maps each id to a row layout
 * and holder.
 */
package com.caldebex.photon.ui.publish;

public class PublishInfoType {
    public static final int TYPE_TAG = 1;
    public static final int TYPE_LOCATION = 2;
    public static final int TYPE_GROUP = 3;
    public static final int TYPE_ORIGINAL_PICTURE = 4;
    public static final int TYPE_SHARE = 5;
    public static final int TYPE_PROTOCOL = 6;
}
