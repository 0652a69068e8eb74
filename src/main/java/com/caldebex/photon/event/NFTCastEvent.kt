package com.caldebex.photon.event

import com.caldebex.photon.model.bean.DiscoverHotspot

/**
 *功能描述:nft转换事件
 */
class NFTCastEvent(var data: DiscoverHotspot?)
