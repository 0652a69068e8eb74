/*
 * Turns counts into short labels such as 1.2k or 3.4m, cutting to one decimal place rather than
 * rounding. The Long overload builds the label with quantityAbbreviationForeign, and the String
 * overload parses its input and passes it to the Long overload. formatQuantity puts that label in
 * place of the plain digits inside a longer text. isCN reads the country of the Context's
 * configured locale.
 */
package com.caldebex.photon.utils

import android.content.Context
import android.text.TextUtils
import java.math.BigDecimal
import java.util.Locale

object NumberFormatUtil {
    private const val TEN_THOUSAND: Int = 10_000
    private const val ONE_HUNDRED_MILLION = 100_000_000
    private const val THOUSAND: Int = 1000
    private const val MILLION: Int = 1_000_000

    fun formatQuantity(context: Context?, string: String, num: Int): String {
        // Both ASCII and full-width commas are removed first, so "1,500 likes" with num 1500
        // becomes "1500 likes" and then "1.5k likes"; text that doesn't contain the digits is
        // returned without its commas.
        val intOrStringStr = string.replace(",", "").replace("，", "")

        val quantityAbbreviation = quantityAbbreviation(context, num.toLong())
        return intOrStringStr.replace(num.toString(), quantityAbbreviation)
    }


    fun quantityAbbreviation(context: Context?, quantity: Long): String {
        return if (isCN(context))
            quantityAbbreviationForeign(quantity)
        else
            quantityAbbreviationForeign(quantity)
    }

    /**
     * Any input that toLong rejects, such as an empty string, "12a" or "1,000", is caught and
     * gives "0".
     */
    fun quantityAbbreviation(context: Context?, quantityStr: String): String {
        var quantity = "0"
        try {
            quantity = quantityAbbreviation(context, quantityStr.toLong())
        } catch (e: Exception) {

        }
        return quantity
    }

    /**
     * A null context, resources, configuration or locale gives a null country and so false;
     * otherwise the upper-cased country code only has to contain "CN".
     */
    fun isCN(context: Context?): Boolean {
        val country = context?.resources?.configuration?.locale?.country
        if (!TextUtils.isEmpty(country)) {
            return country?.uppercase(Locale.US)?.contains("CN") ?: false
        }
        return false
    }

    private fun quantityAbbreviationForeign(quantity: Long): String {
        val stringBuilder = StringBuilder()
        val longQuantity = BigDecimal(quantity)
        // Dividing at scale 1 with ROUND_DOWN truncates, so 1250 gives 1.25 cut to "1.2k" and
        // 999999 gives "999.9k".
        if (THOUSAND <= quantity && quantity < MILLION) {
            stringBuilder.append(longQuantity.divide(BigDecimal(THOUSAND), 1, BigDecimal.ROUND_DOWN))
            stringBuilder.append("k")
        } else if (MILLION <= quantity && quantity < Long.MAX_VALUE) {
            stringBuilder.append(longQuantity.divide(BigDecimal(MILLION), 1, BigDecimal.ROUND_DOWN))
            stringBuilder.append("m")
        } else {
            stringBuilder.append(quantity)
        }
        return stringBuilder.toString()
    }

    /*中国规则（当前未使用，统一使用海外规则）
    * */
    private fun quantityAbbreviationCN(quantity: Long): String {
        val stringBuilder = StringBuilder()
        val longQuantity = BigDecimal(quantity)
        if (TEN_THOUSAND <= quantity && quantity < ONE_HUNDRED_MILLION) {
            stringBuilder.append(longQuantity.divide(BigDecimal(TEN_THOUSAND), 1, BigDecimal.ROUND_DOWN))
            stringBuilder.append("w")
        } else if (ONE_HUNDRED_MILLION <= quantity && quantity <= Long.MAX_VALUE) {
            stringBuilder.append(longQuantity.divide(BigDecimal(ONE_HUNDRED_MILLION), 1, BigDecimal.ROUND_DOWN))
            stringBuilder.append("亿")
        } else {
            stringBuilder.append(quantity)
        }
        return stringBuilder.toString()
    }


}
