/*
 * A list item with no fields that only reports VIPHOMELAYOUT_BANNER, so the adapter draws the
 * banner row.
 */
package com.caldebex.photon.ui.vip.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.caldebex.photon.ui.vip.VIPHOMELAYOUT_BANNER

class VipGiveBanner : MultiItemEntity {
    override fun getItemType(): Int {
        return VIPHOMELAYOUT_BANNER
    }
}
