/*
 * Opens the digital coin record screen for NFT_DigitalGoldRecordMain links and forwards the link's
 * type query value as the "type" extra.
 */
package com.caldebex.photon.jump.jumpers

import android.content.Context
import android.content.Intent
import com.caldebex.photon.digitalcollection.view.DigitalCoinDesActivity
import com.caldebex.photon.jump.BaseJumper
import com.caldebex.photon.ui.config.ConfigManager

class CoinDesJumper constructor(action: String?) : BaseJumper(action) {
    override fun getHost() = "NFT_DigitalGoldRecordMain"

    override fun generateIntent(context: Context): Intent? {
        val configManager = ConfigManager.getInstance(context)
        // When the config hides the NFT coin feature, no intent is produced, so the link opens
        // nothing.
        if (!configManager.showNftCoin()) {
            return null
        }
        val intent = Intent(context, DigitalCoinDesActivity::class.java)
        intent.putExtra("type", mUri.getQueryParameter("type"))
        return intent
    }
}
