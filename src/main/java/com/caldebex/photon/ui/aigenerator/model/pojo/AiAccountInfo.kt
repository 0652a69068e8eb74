/*
 * Account counters default to zero; only lastVipTimes decides hasVipTimes.
 */
package com.caldebex.photon.ui.aigenerator.model.pojo

class AiAccountInfo {
    var vipStatus = 0
    var lastAiCreatorIntegral = 0
    var lastVipTimes = 0
    var lastFreeTimes = 0

    fun hasVipTimes(): Boolean {
        return lastVipTimes > 0
    }

}
