/*
 * Distinct integer codes, 1 to 7, naming which list a post appears in, from group through video
 * tab.
 */
package com.caldebex.photon.ui.adapter.posts;

public class ListSourceTypes {
    public static final int SOURCE_GROUP = 1;
    public static final int SOURCE_FOLLOW = 2;
    public static final int SOURCE_PROFILE = 3;
    public static final int SOURCE_DISCOVERY = 4;
    public static final int SOURCE_DETAIL = 5;
    public static final int SOURCE_SEARCH = 6;
    public static final int SOURCE_VIDEO_TAB = 7;
}
