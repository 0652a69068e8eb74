/*
 * Carries one interest group's display data for a multi-type list adapter, which files it under
 * item type 2.
 */
package com.caldebex.photon.model.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class GroupData(
        var headerUrl: String, var master: Master?, var icons: List<InterestGroups.Icon>,
        var member: Boolean, var name: String, var nickname: String?, var brief: String?,
        var followLoading: Boolean = false, var rank: Int = 0
) : MultiItemEntity {

    /**
     * Fixed type 2 lets the adapter pick this row's layout.
     */
    override fun getItemType() = 2
}
