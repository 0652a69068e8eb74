/*
 * Callbacks rank rows send to their host: period header taps and group join taps carrying the
 * group.
 */
package com.caldebex.photon.ui.rank.adapter

import com.caldebex.photon.model.bean.GroupData

interface RankListener {
    fun checkPreviousPeriodClick()

    fun joinGroupClick(groupName: GroupData)
}
