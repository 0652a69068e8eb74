/*
 * Sends the portrait center link to the portrait rights management screen when a session is open,
 * and to the splash screen otherwise.
 */
package com.caldebex.photon.jump.jumpers

import android.content.Context
import android.content.Intent

import com.caldebex.photon.jump.BaseJumper
import com.caldebex.photon.model.bean.token.Session
import com.caldebex.photon.ui.activity.SplashActivity
import com.caldebex.photon.ui.gallery.PortraitRightManageAct

class PortraitListJumper(action: String) : BaseJumper(action) {
    private val host = "portrait.center"

    override fun generateIntent(context: Context?): Intent? {
        // This intent is built before the session check but is returned only when no session is
        // open.
        val login = Intent(context, SplashActivity::class.java)
        return if (Session.isSessionOpend()) {
            Intent(context, PortraitRightManageAct::class.java)
        } else {
            login
        }
    }

    override fun getHost(): String? {
        return host
    }
}
