package com.caldebex.photon.model.api;

/**
 * A page of items as PageInfo.
 */
public class PreferencePageInfo<T> extends PageInfo<T> {
}
