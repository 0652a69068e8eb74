/*
 * A list item with no fields whose only job is to report the view type VIPHOMELAYOUT__OPEN.
 */
package com.caldebex.photon.ui.vip.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.caldebex.photon.ui.vip.VIPHOMELAYOUT__OPEN

class FAQ : MultiItemEntity {
    override fun getItemType(): Int {
        return VIPHOMELAYOUT__OPEN
    }
}
