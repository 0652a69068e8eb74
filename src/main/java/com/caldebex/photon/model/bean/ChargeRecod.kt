/*
 * Describes one charge record with all non-null fields, in a form that a multi-type list adapter
 * can show.
 */
package com.caldebex.photon.model.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class ChargeRecod(
        var account: String,
        var createTime: Long,
        var goodsId: Long,
        var id: String,
        var money: Double,
        var paymentAccount: String,
        var paymentMoney: Double,
        var paymentType: Int,
        var status: Int,
        var updateTime: Long,
        var count: Int,
        var platform: Int,
        var expireTime: Long
): MultiItemEntity {
    /**
     * Every record reports item type 1, so an adapter that picks layouts by type treats all of
     * them alike.
     */
    override fun getItemType(): Int {
        return  1
    }
}
