package com.caldebex.photon.event

/**
 *功能描述:删除多订单购买中的一个商品事件
 */
class RemoveMultipleEvent(var itemId: String?)
