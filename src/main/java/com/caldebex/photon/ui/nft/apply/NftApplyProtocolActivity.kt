/*
 * Shows the NFT application terms in the base class's web view and moves on to identity
 * verification once the user agrees. The page-load callback sets webLoaded and pre-selects the
 * agree image, and checkEnable reads both. The button therefore only proceeds after the page has
 * finished loading and while the image is still selected. Tapping it before then shows a toast
 * instead.
 */
package com.caldebex.photon.ui.nft.apply

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.blankj.utilcode.util.ToastUtils
import com.caldebex.photon.R
import com.caldebex.photon.analytics.AnalyticsUtils
import com.caldebex.photon.ui.BaseProtocolActivity
import com.caldebex.photon.utils.FastClickUtils

class NftApplyProtocolActivity : BaseProtocolActivity() {
    /**
     * Set only by onWebViewLoadFinished; while it is false, submit never advances, even if the
     * agree image is selected.
     */
    var webLoaded: Boolean = false

    companion object {
        @JvmStatic
        fun launch(context: Context) {
            context.startActivity(Intent(context, NftApplyProtocolActivity::class.java))
        }
    }

    /**
     * The click is logged before the check, so the event is recorded even when the identity step
     * does not open.
     */
    override fun submit() {
        AnalyticsUtils.getInstance().logEvent("nft_apply", "process", "terms_click")
        if (checkEnable()) {
            NftApplyIdentityVerifyActivity.launch(this)
        }
    }

    private fun checkEnable(): Boolean {
        return webLoaded && getImageProtocolSelected()
    }

    override fun getContentTitle(): String {
        return getString(R.string.nft_cast_protocol_title)
    }

    override fun onWebViewLoadFinished() {
        super.onWebViewLoadFinished()
        webLoaded = true
        initImageProtocolSelectStatus(true)
    }

    override fun initView() {
        super.initView()
        AnalyticsUtils.getInstance().logEvent("nft_apply", "process", "terms_show")
        setProtocolReadText(getString(R.string.nft_cast_protocol_check))
        setImageProtocolVisibility(View.VISIBLE)
        this.findViewById<ImageView>(R.id.image_protocol)?.setOnClickListener {
            // Each tap flips the image's selected state, so the user can take back the agreement
            // that the page load pre-selected.
            this.findViewById<ImageView>(R.id.image_protocol).isSelected = !this.findViewById<ImageView>(R.id.image_protocol).isSelected
        }
        this.findViewById<TextView>(R.id.btn_create_group).text = getString(R.string.nft_applly_button_text)
        this.findViewById<TextView>(R.id.btn_create_group).isEnabled = true
        this.findViewById<TextView>(R.id.btn_create_group).setOnClickListener {
            if (!checkEnable()) {
                ToastUtils.showShort(R.string.toast_group_protocol)
                return@setOnClickListener
            }

            if (FastClickUtils.safeClick()) {
                submit()
            }
        }

    }

    override fun getWebViewLoadUrl(): String {
        return "https://www.app-host.example/mobile/protocol/nft-server"
    }
}
