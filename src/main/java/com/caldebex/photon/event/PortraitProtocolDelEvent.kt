package com.caldebex.photon.event

/**
 *功能描述: 删除授权模特协议event
 */
data class PortraitProtocolDelEvent(
        val protocolId: String//协议id
)
