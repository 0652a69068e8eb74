/*
 * Holds one coin charge entry for a multi-type list, where only account and transactionId may be
 * null.
 */
package com.caldebex.photon.model.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class CoinChargeHistory(
        val account: String?,
        val createTime: Long,
        val id: String,
        val money: Int,
        val paymentType: Int,
        val status: Int,
        val transactionId: String?,
        val updateTime: Long
): MultiItemEntity {
    /**
     * Always type 1, the same value ChargeRecod returns.
     */
    override fun getItemType(): Int {
        return 1
    }
}
