/*
 * Holds one mutable, nullable sn string.
 */
package com.caldebex.photon.event

/**
 *功能描述:修改SN界面事件
 */
class PassOnDoneEvent(sn: String?) {
    var sn: String? = ""

    /**
     * Copies the constructor argument over the empty-string default, so sn may end up null.
     */
    init {
        this.sn = sn
    }
}
