/*
 * Wraps one mutable DigitalCoinBean describing a balance.
 */
package com.caldebex.photon.event

import com.caldebex.photon.model.bean.DigitalCoinBean

/**
 *功能描述:余额改变
 */
class CoinChangeEvent(var coinBean: DigitalCoinBean) {

    /**
     * The output depends on DigitalCoinBean's own toString.
     */
    override fun toString(): String {
        return "CoinChangeEvent(coinBean=$coinBean)"
    }
}
