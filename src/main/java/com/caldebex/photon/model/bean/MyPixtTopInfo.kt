/*
 * Multi-type adapter item carrying rank, earnings and update-cycle text plus a total amount and
 * rank type; the adapter renders it with view type 3.
 */
package com.caldebex.photon.model.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.caldebex.photon.ui.rank.RankType

class MyPixtTopInfo(
        var updateCycle: String?,
        var myTop: String?,
        var myEarningsMoney: String?,
        var totalMoney: Double,
        var rankType: RankType?) : MultiItemEntity {
    // adapter view type of this item
    override fun getItemType(): Int = 3
}
