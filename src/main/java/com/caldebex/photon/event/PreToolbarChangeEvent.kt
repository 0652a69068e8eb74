package com.caldebex.photon.event

/**
 *功能描述:底部标题显示和隐藏
 */
class PreToolbarChangeEvent(var show: Boolean)
