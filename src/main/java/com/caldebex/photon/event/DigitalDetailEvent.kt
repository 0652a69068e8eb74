package com.caldebex.photon.event

import com.caldebex.photon.digitalcollection.model.pojo.DigitalBean

/**
 *功能描述:数字版权收藏信息事件
 */
class DigitalDetailEvent(val data: DigitalBean?)
