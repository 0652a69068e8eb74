/*
 * Integer section type codes for search results; the composite fragment tags its six section kinds
 * with the first six.
 */
package com.caldebex.photon.ui.search;

public class SearchConstants {
    public static final int TYPE_USER = 1;
    public static final int TYPE_TAG = 2;
    public static final int TYPE_CONTEST = 3;
    public static final int TYPE_GROUP = 4;
    public static final int TYPE_POST = 5;
    public static final int TYPE_ARTICLE = 6;
    public static final int TYPE_MATCHING = 7;
}
