/*
 * Models an Alipay payment result as nested data classes: the outer memo and resultStatus wrap a
 * Result, which wraps the trade response with its sign and sign_type.
 */
package com.caldebex.photon.model.bean

/**
 * 支付宝返回数据
 */

 data class AliPayResult(
        var memo: String,
        var result: Result,
        var resultStatus: Int
) {
    data class Result(
            var alipay_trade_app_pay_response: AlipayTradeAppPayResponse,
            var sign: String,
            var sign_type: String
    )

    /**
     * Amounts and the timestamp are kept as strings, not numbers.
     */
    data class AlipayTradeAppPayResponse(
            var app_id: String,
            var auth_app_id: String,
            var charset: String,
            var code: String,
            var msg: String,
            var out_trade_no: String,
            var seller_id: String,
            var timestamp: String,
            var total_amount: String,
            var trade_no: String
    )
}
