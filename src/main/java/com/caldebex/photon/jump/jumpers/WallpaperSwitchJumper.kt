/*
 * Opens the wallpaper switch screen when a session is open. Without a session it sends the user to
 * the home screen instead.
 */
package com.caldebex.photon.jump.jumpers

import android.content.Context
import android.content.Intent

import com.caldebex.photon.jump.BaseJumper
import com.caldebex.photon.model.bean.token.Session
import com.caldebex.photon.ui.activity.HomeActivity
import com.caldebex.photon.wallpaper.WallpaperSwitchAct

class WallpaperSwitchJumper(action: String) : BaseJumper(action) {

    override fun generateIntent(context: Context?): Intent? {
        if (Session.isSessionOpend()) {
            return Intent(context, WallpaperSwitchAct::class.java)
        } else {
            val intent = Intent(context, HomeActivity::class.java)
            // If a home activity already exists in the task, CLEAR_TOP finishes the activities
            // above it rather than stacking another home screen on top.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            return intent
        }
    }

    override fun getHost(): String? {
        return "wallpaper.switch"
    }
}
