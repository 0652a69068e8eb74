package com.caldebex.photon.event

import com.caldebex.photon.digitalcollection.model.pojo.DigitalDetail

/**
 *功能描述:数字版权传递修改id事件
 */
class PassOnChangIdEvent(val data: DigitalDetail?)
