/*
 * Carries one ranking period for a multi-item list adapter: time bounds, section counters, rank
 * type and a latest flag. Its item type is fixed at -2.
 */
package com.caldebex.photon.model.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.caldebex.photon.ui.rank.RankType

class Periods(
    endTime: Long,
    startTime: Long,
    updateTime: Long,
    section: Int,
    maxSection: Int,
    type: RankType?,
    latest: Int
) : MultiItemEntity {
    var latest: Int = 1
    var type: RankType? = RankType.WEEK
    var endTime: Long = 0
    var startTime: Long = 0
    var updateTime: Long = 0
    var section: Int = 0
    var maxSection: Int = 0

    /**
     * Overwrites every field default, so passing a null type leaves type null instead of WEEK.
     */
    init {
        this.endTime = endTime
        this.startTime = startTime
        this.updateTime = updateTime
        this.section = section
        this.maxSection = maxSection
        this.type = type
        this.latest = latest
    }

    override fun getItemType(): Int {
        return -2
    }
}
