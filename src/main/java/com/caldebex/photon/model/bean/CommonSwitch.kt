/*
 * Holds the data for one settings row with a switch, an Int title and dot and bold flags.
 */
package com.caldebex.photon.model.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * @description : 通用设置Item 带开关
 */
data class CommonSwitch(
    var id: Int,
    var title: Int = 0,
    var isOpen: Boolean = true,
    var showDot: Boolean = false,
    var isBold: Boolean = true
) : MultiItemEntity {

    /**
     * Every instance returns the same type, whatever its fields hold.
     */
    override fun getItemType(): Int = ITEM_TYPE

    companion object {
        const val ITEM_TYPE = 1026
    }
}
