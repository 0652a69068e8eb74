package com.valvarel.pixbe.wxapi;

/**
 * 处理微信支付回调
 */

public interface WXPayListener {
    /**
     * 支付结果通知
     *
     * @param payResultCode 支付结果码
     * @param resultMsg     支付结果附带的数据
     */
    default void payResultWechat(int payResultCode, String resultMsg) {
        // Drops resultMsg and forwards only the code, so an implementer may override whichever
        // overload it needs. If neither is overridden, the result is silently ignored.
        payResultWechat(payResultCode);
    }

    /**
     * 支付结果通知
     */
    default void payResultWechat(int payResultCode) {
    }

}
