package com.caldebex.photon.event

/**
 *功能描述:请求关闭输入法事件
 */
class CloseInputMethodEvent
