/*
 * Describes one consumption entry: a type string and an amount kept as an integer in hundredths,
 * shown as a decimal with at most two digits.
 */
package com.caldebex.photon.ui.aigenerator.model.pojo

import com.caldebex.photon.utils.FormatUtils

/**
 *
 * @Description:     ai绘图平台消耗
 */

class AiChannelConsumptionConfig {
    /** freeTimes integral**/
    var type: String? = null
    var num: Int = 0

    fun numStr(): String {
        return FormatUtils.formatMax2Digits(num / 100F)
    }

    /**
     * Multiplies before dividing: num 150 with count 3 gives 450 / 100 = 4.5.
     */
    fun numStr(count: Int): String {
        return FormatUtils.formatMax2Digits(num * count / 100F)
    }

    fun isFreeTimes(): Boolean {
        return type == "freeTimes"
    }

    fun isVipIntegral(): Boolean {
        return type == "integral"
    }
}
