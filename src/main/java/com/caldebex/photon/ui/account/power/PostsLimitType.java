package com.caldebex.photon.ui.account.power;

/**
 * Kinds of post limit by brief length and tag count.
 */
public class PostsLimitType {
    public static final int MAX_BRIEF_TYPE = 1;
    public static final int MIN_BRIEF_TYPE = 2;
    public static final int MIN_TAG_TYPE = 3;
}
