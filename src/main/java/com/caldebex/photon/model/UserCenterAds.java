package com.caldebex.photon.model;

import java.io.Serializable;

/**
 * Ads of the user centre (nothing in it is read).
 */
public class UserCenterAds implements Serializable {
}
