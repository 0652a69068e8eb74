/*
 * Turns an earnings-detail link into an intent for the income detail screen. It reads an id and a
 * record type from the query string and derives an income type from the record type, falling back
 * to zeros when parsing fails.
 */
package com.caldebex.photon.jump.jumpers

import android.content.Context
import android.content.Intent

import com.caldebex.photon.jump.BaseJumper
import com.caldebex.photon.ui.activity.IncomeDetailAct

class IncomeDesJumper(action: String) : BaseJumper(action) {
    private val host = "galleryEarning.detail"
    private val paramsId = "id"
    private val paramsrecordType = "recordType"

    override fun generateIntent(context: Context): Intent? {
        val id = mUri.getQueryParameter(paramsId)
        val recordTypeString = mUri.getQueryParameter(paramsrecordType)
        var recordType = 0
        var type = 0

        try {
            recordType = recordTypeString?.toInt() ?: 0
            // record type 4 maps to income type 2, everything else to 1
            type = when (recordType) {
                4 -> 2
                else -> 1
            }

            return IncomeDetailAct.genIntent(context, type, id?.toLong() ?: 0, recordType)
        } catch (e: NumberFormatException) {
            return IncomeDetailAct.genIntent(context, type, 0, recordType)
        }

    }

    override fun getHost(): String? {
        return host
    }
}
