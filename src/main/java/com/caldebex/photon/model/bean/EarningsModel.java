/*
 * Fixes BaseResponseBean's type argument to a PageInfo of EarningsInfo items.
 */
package com.caldebex.photon.model.bean;

import com.caldebex.photon.model.api.PageInfo;

public class EarningsModel extends BaseResponseBean<PageInfo<EarningsInfo>> {
}
