package com.caldebex.photon.event

/**
 *功能描述:更新数字版权成功事件
 */
class DigitalNumberEvent(
        val itemId:String?,//商品id
        val itemRemainNum: Int?,//剩余库存
        val limitedAdvancePurchaseRemainNum: Int?//剩余预售库存
)
