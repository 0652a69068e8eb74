/*
 * Adapter entry with no fields; it only reports VIPHOMELAYOUT_PRICE_TITLE as its type.
 */
package com.caldebex.photon.ui.vip.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.caldebex.photon.ui.vip.VIPHOMELAYOUT_PRICE_TITLE

class VipPriceTitle : MultiItemEntity {
    override fun getItemType(): Int = VIPHOMELAYOUT_PRICE_TITLE
}
