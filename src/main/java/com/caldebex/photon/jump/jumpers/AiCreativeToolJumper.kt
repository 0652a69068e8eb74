/*
 * Handles ai.creative.tool links. With an open session it builds an intent for the AI generator
 * tool and carries the link's prompt as EXTRA_CONTENT; otherwise it tries to start sign-in and
 * returns null.
 */
package com.caldebex.photon.jump.jumpers

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.caldebex.photon.helper.LoginHelper
import com.caldebex.photon.jump.BaseJumper
import com.caldebex.photon.model.bean.token.Session
import com.caldebex.photon.ui.aigenerator.view.AiGeneratorToolActivity

class AiCreativeToolJumper constructor(action: String?) : BaseJumper(action) {
    override fun getHost() = "ai.creative.tool"

    override fun generateIntent(context: Context): Intent? {
        if (Session.isSessionOpend()) {
            val intent = Intent(context, AiGeneratorToolActivity::class.java)
            val prompt = mUri.getQueryParameter("prompt")
            // A link without prompt stores a null string under EXTRA_CONTENT.
            intent.putExtra(AiGeneratorToolActivity.EXTRA_CONTENT, prompt)
            return intent
        } else {
            try {
                // A context that is not a FragmentActivity makes this cast throw, and the
                // exception is only printed.
                LoginHelper.launchSignIn(context as FragmentActivity)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return null
    }
}
