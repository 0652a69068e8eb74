/*
 * Wraps a list of VipPrice as one multi-item adapter entry of type VIPHOMELAYOUT_PRICE_RECYCLER.
 */
package com.caldebex.photon.ui.vip.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.caldebex.photon.ui.vip.VIPHOMELAYOUT_PRICE_RECYCLER

class VipPriceList : MultiItemEntity {
    /**
     * Null until a caller assigns it.
     */
    var list:List<VipPrice>? = null

    override fun getItemType(): Int = VIPHOMELAYOUT_PRICE_RECYCLER
}
