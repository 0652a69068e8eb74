/*
 * Carries one withdrawal record's fields as a mutable data class that can serve as an item in the
 * multi-type list adapter library.
 */
package com.caldebex.photon.model.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class WithDrawRecord(var createTime: Long,
                          var dealStatus: Int,
                          var failedReason: String,
                          var id: Long,
                          var serialNumber: String,
                          var uid: String,
                          var userName: String,
                          var withdrawAccount: String,
                          var withdrawAccountType: Int,
                          var withdrawMoney: Double,
                          var servicecharge: Double) : MultiItemEntity {
    /**
     * Returns the fixed item type 3, which a multi-item adapter uses to pick this record's layout
     * among other entity kinds.
     */
    override fun getItemType(): Int = 3
}
