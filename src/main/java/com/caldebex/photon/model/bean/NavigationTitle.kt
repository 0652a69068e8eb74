/*
 * A navigation entry that can serve as a list item. Every instance reports view type 813, and
 * isHot equal to 1 marks it hot.
 */
package com.caldebex.photon.model.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

import java.io.Serializable

data class NavigationTitle(
    var id: Int,
    var type: Int,
    var title: String
) :
    Serializable, MultiItemEntity {
    var isHot = 0
    override fun getItemType(): Int {
        return 813
    }

    fun isHotTag(): Boolean {
        return isHot == 1
    }
}
