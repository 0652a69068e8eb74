/*
 * Holds the data for one settings row (title, description, right icon, arrow, dot and colour
 * flags) and reports a fixed item type to a multi-type list adapter.
 */
package com.caldebex.photon.model.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * @description : 通用设置Item 带前往和标题
 */
data class CommonSetting(
    var id: Int,
    var title: String = "",
    var desc: CharSequence? = "",
    var rightIconUrl: String? = "",
    var showArrow: Boolean = true,
    var titleColor: Int = 0,
    var isClickable: Boolean = true,
    var descColor: Int = 0,
    var showDot: Boolean = false,
    var needCircleIcon: Boolean = false,
    var rightIconRes: Int = 0,
    var newInterest: Boolean = false
) : MultiItemEntity {

    override fun getItemType(): Int = ITEM_TYPE

    companion object {
        /**
         * Differs from CommonSwitch.ITEM_TYPE, so one adapter can tell both row kinds apart.
         */
        const val ITEM_TYPE = 1025
    }
}
