/*
 * Maps bonusReward.detail links to the award detail screen.
 */
package com.caldebex.photon.jump.jumpers

import android.content.Context
import android.content.Intent
import com.caldebex.photon.jump.BaseJumper
import com.caldebex.photon.ui.activity.AwardDetailAct

class BonusDetailJumper constructor(action: String?) : BaseJumper(action) {
    override fun getHost() = HOST

    override fun generateIntent(context: Context): Intent? {
        val itemId = mUri.getQueryParameter(PARAMETER_ID)
        val intent = Intent(context, AwardDetailAct::class.java)
        // The transactionId query value goes under the extra key "id"; if the link lacks it, a
        // null string is stored.
        intent.putExtra("id", itemId)
        return intent
    }

    companion object {
        const val HOST = "bonusReward.detail"
        const val PARAMETER_ID = "transactionId"
    }
}
