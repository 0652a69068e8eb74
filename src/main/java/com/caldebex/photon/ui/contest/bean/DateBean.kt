/*
 * Describes one row of a multi-type list. getItemType returns type, letting the adapter choose a
 * day, month or end layout; type defaults to day.
 */
package com.caldebex.photon.ui.contest.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.util.Date

class DateBean() : MultiItemEntity {
    val TYPE_DAY = 1
    val TYPE_MONTH = 2
    val TYPE_END = 3

    var date: Date? = null
    var type: Int = TYPE_DAY
    var monthStr: String = ""
    var dayStr: String = ""

    override fun getItemType(): Int {
        return type
    }
}
