/*
 * Maps links whose host is aboutPxbee.detail to an intent for AboutPixbeActivity, without reading
 * any query parameters.
 */
package com.caldebex.photon.jump.jumpers

import android.content.Context
import android.content.Intent
import com.caldebex.photon.jump.BaseJumper
import com.caldebex.photon.ui.about.AboutPixbeActivity

class AboutJumper constructor(action: String) : BaseJumper(action) {
    override fun getHost() = "aboutPxbee.detail"

    override fun generateIntent(context: Context) = Intent(context, AboutPixbeActivity::class.java)
}
