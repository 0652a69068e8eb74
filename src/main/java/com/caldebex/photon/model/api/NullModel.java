/*
 * Typed response wrapper that adds nothing to BaseResponseBean.
 */
package com.caldebex.photon.model.api;

import com.caldebex.photon.model.bean.BaseResponseBean;

public class NullModel<T> extends BaseResponseBean<T> {

}
