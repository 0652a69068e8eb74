package com.caldebex.photon.event

/**
 *功能描述:修改收益金额
 */
class UpdateGainsEvent(var money: String)
