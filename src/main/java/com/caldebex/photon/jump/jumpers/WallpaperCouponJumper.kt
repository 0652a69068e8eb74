/*
 * Maps the wallpaper.coupon link to the download coupon screen; no query parameters are read.
 */
package com.caldebex.photon.jump.jumpers

import android.content.Context
import android.content.Intent

import com.caldebex.photon.jump.BaseJumper
import com.caldebex.photon.ui.activity.DownloadCouponAct

class WallpaperCouponJumper(action: String) : BaseJumper(action) {
    private val host = "wallpaper.coupon"

    override fun generateIntent(context: Context?): Intent? {
        return Intent(context, DownloadCouponAct::class.java)
    }

    override fun getHost(): String? {
        return host
    }
}
