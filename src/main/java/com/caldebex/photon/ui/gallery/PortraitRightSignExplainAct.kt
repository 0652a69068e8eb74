/*
 * Shows the signed-in user's name and avatar for the protocol passed in the intent. The confirm
 * button opens the protocol's share URL in an external app. If either the protocol extra or the
 * user info is missing, initView returns early. In that case the views stay unfilled and the
 * button gets no listener, but the screen stays open.
 */
package com.caldebex.photon.ui.gallery

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.Button
import android.widget.TextView
import com.weldera.ccomponent.BasePresenter
import com.caldebex.photon.R
import com.caldebex.photon.model.bean.PortraitProtocol
import com.caldebex.photon.model.bean.token.Session
import com.caldebex.photon.ui.PBaseActivity
import com.caldebex.photon.widget.shapeview.MultiImageView
import com.jess.arms.http.imageloader.glide.GlideArms

class PortraitRightSignExplainAct : PBaseActivity<BasePresenter>() {
    override fun initView() {
        initNoTitleToolbar(findViewById(R.id.portrait_sign_explain_toolbar))

        val protocol:PortraitProtocol = intent.getParcelableExtra("protocol") ?: return

        val detail = Session.tryToGetUserInfo() ?: return

        //初始化界面
        findViewById<TextView>(R.id.portrait_sign_explain_name)?.text = detail.nickname
        val avatar = findViewById<MultiImageView>(R.id.portrait_sign_explain_avatar)
        // The default avatar serves as both the placeholder and the error image.
        GlideArms.with(this).load(detail.headerUrl).error(R.drawable.default_avatar)
            .placeholder(R.drawable.default_avatar).into(avatar)

        findViewById<Button>(R.id.portrait_sign_explain_btn)?.setOnClickListener {
            // A null share URL is passed on as an empty string.
            gotoSign(protocol.shareUrl?:"")
        }
    }

    private fun gotoSign(url:String) {
        // The URL is wrapped in an ACTION_VIEW intent so whichever installed app handles it opens
        // the page.
        val content_url = Uri.parse(url)
        try {
            startActivity(Intent(Intent.ACTION_VIEW, content_url))
        } catch (e: ActivityNotFoundException) {
            // If no app can handle the URL, the screen stays open instead of finishing.
            return
        }
        // Reached only when startActivity succeeded.
        finish()
    }

    override fun createPresenter(): BasePresenter? {
        return null
    }

    override fun setContentViewId(): Int {
        return R.layout.activity_portrait_right_sign_explain
    }
}
