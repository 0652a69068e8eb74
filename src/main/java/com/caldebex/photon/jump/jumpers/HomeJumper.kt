/*
 * Sends topViewController.main links to the home screen with CLEAR_TOP, passing tab, title and
 * type selectors from the query as string extras.
 */
package com.caldebex.photon.jump.jumpers

import android.content.Context
import android.content.Intent
import com.caldebex.photon.jump.BaseJumper
import com.caldebex.photon.ui.activity.HomeActivity

class HomeJumper constructor(action: String) : BaseJumper(action) {

    /**
     * These fields hold the values from the latest generateIntent call and are overwritten on each
     * call.
     */
    var tabbar = ""
    var titleId = ""
    var type = ""

    override fun getHost() = "topViewController.main"

    override fun generateIntent(context: Context): Intent? {

        val intent = Intent(context, HomeActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP

        // The titleID query parameter is stored under the extra key "index"; tabbar and type
        // default to "0" when absent.
        titleId = mUri.getQueryParameter("titleID") ?: ""
        tabbar = mUri.getQueryParameter(EXTRA_TABBAR) ?: "0"
        type = mUri.getQueryParameter(EXTRA_TYPE) ?: "0"

        intent.putExtra(EXTRA_TABBAR, tabbar)
        intent.putExtra(EXTRA_TITLE_ID, titleId)
        intent.putExtra(EXTRA_TYPE, type)

        return intent
    }

    companion object {

        const val EXTRA_TITLE_ID = "index"
        const val EXTRA_TABBAR = "tabbar"
        const val EXTRA_TYPE = "type"
    }
}
