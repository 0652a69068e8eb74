/*
 * Adapter entry with no fields that only reports VIPHOMELAYOUT__PRIVILEGE_TITLE as its type.
 */
package com.caldebex.photon.ui.vip.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.caldebex.photon.ui.vip.VIPHOMELAYOUT__PRIVILEGE_TITLE

class VipPrivilegeTitle :MultiItemEntity {
    override fun getItemType(): Int = VIPHOMELAYOUT__PRIVILEGE_TITLE
}
