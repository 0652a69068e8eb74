package com.caldebex.photon.model.bean;

import com.caldebex.photon.model.api.PageInfo;

/**
 * A page of items as PageInfo.
 */
public class ListBean<T> extends PageInfo<T> {
}
