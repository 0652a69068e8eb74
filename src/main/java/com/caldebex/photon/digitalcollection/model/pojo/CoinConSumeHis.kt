/*
 * Describes one coin record shown in a multi-type list: the amount, when it happened, its type
 * code and the order behind it. The boolean properties and refundStatus read the type code and the
 * order's status, so list code can branch without comparing raw numbers.
 */
package com.caldebex.photon.digitalcollection.model.pojo

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * One spend of collection coins, or a refund of coins, with the order it belongs to (source).
 * type: 0 collection purchase, 1 user refund, 2 AI works order, 3 AI refund. Amounts are in
 * hundredths.
 */
data class CoinConSumeHis(
        val amount: Int,
        val createTime: Long,
        val type: Int,
        val source: Source?
) : MultiItemEntity {

    /**
     * True for both refund codes, 1 and 3; types 0 and 2 are spends.
     */
    val isRefund: Boolean
        get() = type == TYPE_REFUND || type == TYPE_AI_REFUND

    val isAiRefund: Boolean
        get() = type == TYPE_AI_REFUND

    val isAiWorksOrder: Boolean
        get() = type == TYPE_AI_ORDER

    /**
     * The transfer state of a refund: the status of its order (0 pending, 1 transferred, 2 failed,
     * 3 refunded); -1 without an order.
     */
    fun refundStatus(): Int = source?.status ?: -1

    // adapter view type of a consume record (CoinDesAdapter)
    override fun getItemType(): Int {
        // A fixed value, so every consume record shares one view type whatever its type code.
        return 2
    }

    /**
     * The order of the record: a collection order, or an AI works order (content, thumbUrl, id,
     * isFailure).
     */
    data class Source(
            val amount: Int,
            val channelPaymentData: String?,
            val createTime: Long,
            val digitalCollection: DigitalBean?,
            val digitalCollectionCount: Int,
            val digitalCollectionId: String?,
            val digitalCollectionNos: String?,
            val digitalCollectionPrice: Int,
            val expireTime: Long,
            val orderId: String?,
            val paymentChannel: String?,
            val paymentChannelOrderId: String?,
            val paymentTime: Long,
            val status: Int,
            val uid: String?,
            val digitalType: String?,
            val orderType: String?,
            val digitalCollectionBlindBox: DigitalBlindBox?,
            val updateTime: Long,
            val accountDigitalCollectionVos: List<AccountDigitalCollectionVos>?,
            val id: String?,
            val content: String?,
            val thumbUrl: String?,
            val isFailure: Boolean
    ) {
        /**
         * Only an orderType of exactly "blind_box" counts; a null orderType gives false.
         */
        val isBlindBox: Boolean
            get() = "blind_box" == orderType
    }

    /**
     * There is no constant for type 0; a purchase is the code that none of these match.
     */
    companion object {
        const val TYPE_REFUND = 1
        const val TYPE_AI_ORDER = 2
        const val TYPE_AI_REFUND = 3
    }
}
