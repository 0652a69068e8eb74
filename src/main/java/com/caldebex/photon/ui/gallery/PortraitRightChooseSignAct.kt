/*
 * Shows a signing-choice screen for a portrait release protocol passed in as the "protocol" extra,
 * with three actions: sign now, share the protocol link, or leave via done or close. Signing opens
 * PortraitRightSingAct with the protocol's shareUrl. Sharing builds a link with a thumbnail of the
 * user's avatar. Glide loads that avatar in the background into mThumb. Each action reports a
 * numbered choice through logEvent, which needLog turns off once a share has been launched.
 */
package com.caldebex.photon.ui.gallery

import android.content.Intent
import android.graphics.Bitmap
import android.widget.Button
import android.widget.TextView
import com.blankj.utilcode.util.ImageUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.weldera.ccomponent.BasePresenter
import com.caldebex.photon.R
import com.caldebex.photon.analytics.AnalyticsUtils
import com.caldebex.photon.model.bean.PortraitProtocol
import com.caldebex.photon.model.bean.token.Session
import com.caldebex.photon.ui.PBaseActivity
import com.caldebex.photon.ui.account.share.ShareActivity
import com.caldebex.photon.ui.account.share.ShareConstant
import com.caldebex.photon.ui.account.share.ShareParamUtils
import com.caldebex.photon.ui.config.ConfigManager
import com.caldebex.photon.utils.PixbeToastUtils
import com.caldebex.photon.widget.LargeButton

class PortraitRightChooseSignAct : PBaseActivity<BasePresenter>() {


    /**
     * JPEG bytes of the user's avatar, written only by the Glide target below; it stays null until
     * that load completes, so a share tapped earlier, or after a failed load, passes null as the
     * thumbnail.
     */
    private var mThumb: ByteArray? = null
    override fun createPresenter(): BasePresenter? {
        return null
    }

    /**
     * Starts true and is only set to false in the share branch; nothing sets it back for the life
     * of this activity.
     */
    private var needLog = true

    override fun setContentViewId(): Int {
        return R.layout.activity_portrait_right_choose_sing
    }

    override fun initView() {
        // The lambda handed to the toolbar reports choice code 2.
        initNoTitleToolbar(findViewById(R.id.portrait_choose_sign_toolbar), R.drawable.icon_close_black) {
            logEvent(2)
        }
        // Without a "protocol" extra, initView stops here: the toolbar is set up, but the subtitle
        // and the done, sign and share buttons get no text or listeners.
        val protocol: PortraitProtocol = intent.getParcelableExtra("protocol") ?: return
        findViewById<TextView>(R.id.portrait_choose_sign_sub_title)?.text =
                getString(R.string.string_portrait_choose_sign_desc, protocol.modelReleaseNumber)

        // Done reports code 3 before leaving, so the event is sent while needLog is still checked
        // against the current state.
        findViewById<Button>(R.id.portrait_choose_sign_btn_done)?.setOnClickListener {
            logEvent(3)
            onBackPressed()
        }

        findViewById<LargeButton>(R.id.portrait_choose_sign_btn_now)?.setOnClickListener {
            gotoSingExplain(protocol)
        }
        // User info may be absent; the avatar URL then falls back to an empty string, and the
        // nickname below does too.
        val userInfoDetail = Session.tryToGetUserInfo()
        // Requests a 150x150 bitmap, compresses it to JPEG at quality 100 and keeps the bytes only
        // for the share thumbnail.
        Glide.with(this).asBitmap()
                .load(userInfoDetail?.headerUrl ?: "")
                .apply(RequestOptions().override(150, 150))
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        mThumb = ImageUtils.bitmap2Bytes(resource, Bitmap.CompressFormat.JPEG, 100)
                    }
                })
        val nickname: String = userInfoDetail?.nickname ?: ""
        // The title is formatted once here, so a nickname change after the screen opens is not
        // reflected.
        val shareTitle = getString(R.string.share_portrait_sign_title, nickname)
        val shareDesc = getString(R.string.share_app_des)

        findViewById<LargeButton>(R.id.portrait_choose_sign_btn_share)?.setOnClickListener {
            // The forbidden-share setting is read on each tap, not once at startup.
            if (ConfigManager.getInstance(this@PortraitRightChooseSignAct).forbiddenShare()) {
                PixbeToastUtils.showForbiddenShareLong()
            } else {
                // mThumb is read at tap time, so it carries whatever the avatar load has produced
                // so far.
                val shareParam = ShareParamUtils.genShareLinkParamNotTrack(protocol.shareUrl, shareTitle, shareDesc, mThumb)
                ShareActivity.launchActivity(this, ShareConstant.TYPE_PORTRAIT_PROTOCOL, shareParam, "PortraitAgreement")
                logEvent(1)
                // once shared, later close/done actions are no longer logged
                needLog = false
            }

        }
    }


    /**
     * Opens the signing page with the protocol's shareUrl as "url", reports code 0, then finishes
     * so back does not return here.
     */
    private fun gotoSingExplain(protocol: PortraitProtocol) {
        startActivity(Intent(this, PortraitRightSingAct::class.java).apply {
            putExtra("url", protocol.shareUrl)
        })
        // Runs after startActivity; if a share already happened, needLog is false and nothing is
        // sent.
        logEvent(0)
        finish()
    }


    /**
     * Sends a "ratifyaccordchoice_<value>" label, e.g. value 3 gives "ratifyaccordchoice_3". The
     * callers here use 0 for sign now, 1 for share, 2 for close and 3 for done.
     */
    private fun logEvent(value: Int) {
        if (!needLog) return

        AnalyticsUtils.getInstance().logEvent("Contributor_Flow", "RatifyAccord_Flow", "ratifyaccordchoice_${value}")
    }
}
