/*
 * Holds one nullable item id string.
 */
package com.caldebex.photon.event

/**
 *功能描述:数字版权删除没有权益事件
 */
class DigitalSaleOutEvent {
    constructor()
    /**
     * The delegated no-arg constructor first sets itemId to empty, then this body overwrites it,
     * possibly with null.
     */
    constructor(id: String?) : this() {
        this.itemId = id;
    }

    var itemId: String? = ""
}
