/*
 * Maps a withdrawal-detail link to the withdrawal detail screen, passing along the numeric id
 * query parameter.
 */
package com.caldebex.photon.jump.jumpers

import android.content.Context
import android.content.Intent

import com.caldebex.photon.jump.BaseJumper
import com.caldebex.photon.ui.activity.IncomeWithDrawDesAct

class IncomeWithDrawDesJumper(action: String) : BaseJumper(action) {
    private val host = "galleryWithdraw.detail"
    private val paramsId = "id"

    override fun generateIntent(context: Context): Intent? {
        val id = mUri.getQueryParameter(paramsId)
        var parsedId = 0L
        try {
            // A missing id also yields 0, so the screen always receives a Long: "12" gives 12,
            // while "abc" or no id gives 0.
            parsedId = id?.toLong() ?: 0
        } catch (e: NumberFormatException) {
            // invalid id falls back to 0
        }
        return IncomeWithDrawDesAct.genIntent(context, parsedId)
    }

    override fun getHost(): String? {
        return host
    }
}
