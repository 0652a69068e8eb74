/*
 * Shows an introduction page in a web view fragment, with a back button and an apply button that
 * opens the protocol screen. initView logs a show event, wires both buttons behind
 * FastClickUtils.safeClick, and places the web fragment into webview_container. When the fragment
 * reports through WebViewListener that loading finished, the apply button is shown and enabled
 * only if cached user info exists and reports NFT permission. Otherwise the button is hidden and
 * disabled, so the apply step stays unreachable until the page has loaded.
 */
package com.caldebex.photon.ui.nft.apply

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.ImageView
import com.weldera.ccomponent.BasePresenter
import com.caldebex.photon.R
import com.caldebex.photon.analytics.AnalyticsUtils
import com.caldebex.photon.model.bean.token.Session
import com.caldebex.photon.ui.PBaseActivity
import com.caldebex.photon.utils.FastClickUtils
import com.caldebex.photon.webview.WebViewFragment

class NFtApplyActivity : PBaseActivity<BasePresenter>(), WebViewFragment.WebViewListener {

    companion object {
        @JvmStatic
        fun launch(context: Context) {
            val intent = Intent(context, NFtApplyActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun setContentViewId(): Int {
        return R.layout.activity_nft_apply
    }

    /**
     * No presenter is built; the screen works only through its views and the web fragment.
     */
    override fun createPresenter(): BasePresenter? {
        return null
    }

    override fun initView() {
        AnalyticsUtils.getInstance().logEvent("nft_apply", "process", "intro_show")
        findViewById<ImageView>(R.id.backButton).setOnClickListener {
            if (FastClickUtils.safeClick()) {
                onBackPressed()
            }
        }
        // Only the URL is given; the other three arguments are passed as null.
        val fragment = WebViewFragment.newInstance(getWebViewLoadUrl(), null, null, null)
        supportFragmentManager.beginTransaction().replace(R.id.webview_container, fragment).commit()

        findViewById<Button>(R.id.applyButton).setOnClickListener {
            if (FastClickUtils.safeClick()) {
                AnalyticsUtils.getInstance().logEvent("nft_apply", "process", "intro_click")
                NftApplyProtocolActivity.launch(this)
            }
        }
    }

    override fun onWebViewLoadFinished() {
        val detail = Session.tryToGetUserInfo()
        // Null user info takes the same hidden branch as a missing permission.
        if (detail != null && detail.hasNftPermission()) {
            findViewById<Button>(R.id.applyButton).isEnabled = true
            findViewById<Button>(R.id.applyButton).visibility = View.VISIBLE
        } else {
            findViewById<Button>(R.id.applyButton).isEnabled = false
            findViewById<Button>(R.id.applyButton).visibility = View.GONE
        }
    }

    private fun getWebViewLoadUrl(): String {
        return "https://www.sample-host.example/mobile/helper/nft-certificate"
    }
}
