/*
 * Turns an ai.creative.detail link into an intent for the AI creative detail screen and passes
 * along the link's taskId. Without an open session it starts sign-in instead and returns null.
 */
package com.caldebex.photon.jump.jumpers

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.caldebex.photon.helper.LoginHelper
import com.caldebex.photon.jump.BaseJumper
import com.caldebex.photon.model.bean.token.Session
import com.caldebex.photon.ui.aigenerator.creativedetail.AiCreativeDetailActivity

class AiCreativeDetailJumper constructor(action: String?) : BaseJumper(action) {
    override fun getHost() = "ai.creative.detail"

    override fun generateIntent(context: Context): Intent? {
        var intent: Intent? = null
        if (!Session.isSessionOpend()) {
            try {
                // Sign-in needs a FragmentActivity; any other context makes the cast throw, the
                // exception is only printed, and the link then opens nothing.
                LoginHelper.launchSignIn(context as FragmentActivity)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            val taskId = mUri.getQueryParameter("taskId")
            intent = AiCreativeDetailActivity.genIntent(context, taskId, true)
        }
        return intent
    }
}
