package com.caldebex.photon.event

/**
 *功能描述:数字版权本地购买成功事件
 */
class DigitalBuySuccessEvent(
        val advancePurchase: Boolean = false// 是否预定购买
)
