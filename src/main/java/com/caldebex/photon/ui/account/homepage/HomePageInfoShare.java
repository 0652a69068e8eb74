package com.caldebex.photon.ui.account.homepage;

/**
 * A page of a user's works as the group screens read it: the same shape as {@link HomePageInfo}.
 */
public class HomePageInfoShare extends HomePageInfo {
}
