package com.caldebex.photon.event

/**
 *功能描述:VIP状态改变事件
 */
class VipChangedEvent
