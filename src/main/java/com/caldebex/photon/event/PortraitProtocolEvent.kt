package com.caldebex.photon.event

/**
 *功能描述: 授权模特成功event
 */
data class PortraitProtocolEvent(
        val protocolId: String,//协议id
        val modelName: String,//模特姓名
        val modelHeadUrl: String,//模特头像链接
        val shareUrl: String //协议分享链接
)
