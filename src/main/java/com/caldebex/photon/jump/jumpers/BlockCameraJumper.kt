/*
 * Routes blockTakePhoto.main links to the blockchain camera when the user has a session and the
 * remote config enables it. It shows the camera guide first while SharePreferenceUtils says the
 * guide is still needed, and every other case falls back to home.
 */
package com.caldebex.photon.jump.jumpers

import android.content.Context
import android.content.Intent
import com.caldebex.photon.camera.CameraActivity
import com.caldebex.photon.camera.CameraGuideActivity
import com.caldebex.photon.jump.BaseJumper
import com.caldebex.photon.model.bean.token.Session
import com.caldebex.photon.ui.activity.HomeActivity
import com.caldebex.photon.ui.config.ConfigManager
import com.caldebex.photon.utils.SharePreferenceUtils

class BlockCameraJumper constructor(action: String) : BaseJumper(action) {
    override fun getHost() = "blockTakePhoto.main"

    override fun generateIntent(context: Context): Intent? {
        val configManager = ConfigManager.getInstance(context)
        val configInfo = configManager?.configInfo
        val appConfigVo = configInfo?.appConfigVo
        // This is true only when the whole config chain is present and blockChainCameraSwitch is
        // 1; a null link in the chain or a value such as 0 disables the camera.
        val isSessionAvailable =
            (configManager != null && configInfo != null
                && appConfigVo != null && appConfigVo.blockChainCameraSwitch == 1)
        val intent: Intent = if (Session.isSessionOpend() && isSessionAvailable) {
            if (SharePreferenceUtils.isNeedBlockChainGuide()) {
                Intent(context, CameraGuideActivity::class.java)
            } else {
                Intent(context, CameraActivity::class.java)
            }
        } else {
            // CLEAR_TOP finishes activities above an existing HomeActivity, so the user lands back
            // on home.
            Intent(context, HomeActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
        }
        return intent
    }
}
