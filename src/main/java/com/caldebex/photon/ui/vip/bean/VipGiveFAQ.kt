/*
 * A list item sent by VIPHOMELAYOUT_GIVE_LAYOUT to VipGiveFAQProvider; it carries the changeable
 * nickname that the provider shows.
 */
package com.caldebex.photon.ui.vip.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.caldebex.photon.ui.vip.VIPHOMELAYOUT_GIVE_LAYOUT

class VipGiveFAQ : MultiItemEntity {
    override fun getItemType(): Int {
        return VIPHOMELAYOUT_GIVE_LAYOUT
    }

    var userNickName: String? = ""
}
