package com.caldebex.photon.event

/**
 *功能描述:刷新个人中心我的作品的数字专辑
 */
class RefreshCenterDigitalEvent
