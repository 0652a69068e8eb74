/*
 * Handles the applets link by launching a WeChat mini program rather than starting an activity.
 * checkShouldJump returns false and generateIntent returns null, so the launch itself is done in
 * onJumpInterrupted.
 */
package com.caldebex.photon.jump.jumpers

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils

import com.caldebex.photon.jump.BaseJumper
import com.valvarel.pixbe.wxapi.WXManager
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram

class MiniProgramJumper(action: String) : BaseJumper(action) {

    override fun onJumpInterrupted(activity: Activity?) {
        val path = mUri.getQueryParameter("path")
        val req = WXLaunchMiniProgram.Req()
        req.userName = "MINI_PROGRAM_ORIGINAL_ID" //小程序原始ID
        req.miniprogramType = 0//有距0为正式版 1为开发版 2为体验版
        // An absent or empty path query parameter falls back to a fixed home page path inside the
        // mini program.
        req.path = if (TextUtils.isEmpty(path)) "pages/loveCochainHome/loveCochainHome" else path
        WXManager.getInstance(activity).sendReq(req);
    }

    override fun checkShouldJump(context: Context?): Boolean {
        return false;
    }

    override fun generateIntent(context: Context?): Intent? {
        return null;
    }

    override fun getHost(): String? {
        return "applets"
    }
}
