/*
 * Maps the memberRecharge.main link straight to the VIP home screen without reading any query
 * parameters.
 */
package com.caldebex.photon.jump.jumpers

import android.content.Context
import android.content.Intent

import com.caldebex.photon.jump.BaseJumper
import com.caldebex.photon.ui.vip.VipHomeactivity

class VipJumper(action: String) : BaseJumper(action) {

    override fun generateIntent(context: Context?): Intent? {
        return Intent(context, VipHomeactivity::class.java)
    }

    override fun getHost(): String? {
        return "memberRecharge.main"
    }
}
