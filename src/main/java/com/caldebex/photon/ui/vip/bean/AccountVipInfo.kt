/*
 * Holds the user header data; getItemType tags each instance as VIPHOMELAYOUT_USER so the adapter
 * picks its row.
 */
package com.caldebex.photon.ui.vip.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.caldebex.photon.ui.vip.VIPHOMELAYOUT_USER

data class AccountVipInfo(
        var account: String?,
        var expireTime: Long?,
        var headerUrl: String?,
        var isVip: Int,
        var nickname: String?
) : MultiItemEntity {
    override fun getItemType(): Int {
        return VIPHOMELAYOUT_USER
    }
}
