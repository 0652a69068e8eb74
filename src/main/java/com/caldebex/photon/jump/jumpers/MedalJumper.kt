/*
 * Opens the medal screen for the account named in the link's query string, and logs a page-view
 * analytics event each time an intent is built.
 */
package com.caldebex.photon.jump.jumpers

import android.content.Context
import android.content.Intent

import com.caldebex.photon.analytics.AnalyticsUtils
import com.caldebex.photon.jump.BaseJumper
import com.caldebex.photon.ui.account.MedalActivity

class MedalJumper(action: String?) : BaseJumper(action) {
    companion object {
        val HOST = "badges.detail"
        val PARAM_ACCOUNT = "account"
    }

    override fun generateIntent(context: Context): Intent? {
        // This is null when the link has no account parameter, and it is passed on to the screen
        // unchanged.
        var account = mUri.getQueryParameter(PARAM_ACCOUNT)
        AnalyticsUtils.getInstance().logEvent("MedalHonor_Page", "Show", "[message]");
        return MedalActivity.genIntent(context, userid = account);
    }

    override fun getHost(): String? {
        return HOST
    }
}
