package com.caldebex.photon.digitalcollection.model.pojo

/**
 * A coin purchase order; paymentInfo is handed to the payment app of the chosen channel.
 */
data class CoinOrder(
        val orderId: String?,
        val paymentInfo: String
)
