/*
 * Entry page for applying as a contributor. It reads the current status and the entry source from
 * the extras written by genIntent. It logs a show event labelled with that source and sets the
 * apply button from the status. Applying opens the terms page with request code 291. A RESULT_OK
 * from that chain is passed back and this page finishes.
 */
package com.caldebex.photon.ui.gallery

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.caldebex.photon.R
import com.caldebex.photon.analytics.AnalyticsUtils
import com.caldebex.photon.ui.PBaseActivity
import com.weldera.ccomponent.BasePresenter
import com.caldebex.photon.utils.FastClickUtils
import com.caldebex.photon.utils.PixgramUtils
import com.caldebex.photon.webview.WebViewActivity

/**
 * 申请投稿
 */
class ContributorApplyActivity : PBaseActivity<BasePresenter>() {

    /**
     * Defaults to 0 (UN_APPLY) when the launching intent carries no status extra.
     */
    var status = 0

    override fun setContentViewId(): Int {
        return R.layout.activity_contributor_apply
    }

    override fun initView() {

        //Contributor_Flow
        // ContributorApply_Flow
        //这个页面显示
        //action:protocolshow
        //label:入口来源

        val from = intent.getStringExtra(FROM)

        // The source goes into the label as written. A missing extra yields the label
        // "protocolshow_[null]".
        AnalyticsUtils.getInstance()
            .logEvent("Contributor_Flow", "ContributorApply_Flow", "protocolshow_[$from]")

        // Guards the status read, so an intent without the extra keeps the default 0.
        if (intent != null && intent.hasExtra(STATUS)) status = intent.getIntExtra(STATUS, 0)

        // UN_APPLY and FAIL allow applying. VERIFYING and SUCCESSFUL disable the button and change
        // its text. Any other value, for example 5, just disables it.
        when (status) {
            ContributorStatus.UN_APPLY -> findViewById<Button>(R.id.apply).isEnabled = true
            ContributorStatus.VERIFYING -> {
                findViewById<Button>(R.id.apply).isEnabled = false
                findViewById<Button>(R.id.apply).text = getString(R.string.apply_review)
            }
            ContributorStatus.SUCCESSFUL -> {
                findViewById<Button>(R.id.apply).isEnabled = false
                findViewById<Button>(R.id.apply).text = getString(R.string.already_contributor)
            }
            ContributorStatus.FAIL -> findViewById<Button>(R.id.apply).isEnabled = true
            else -> findViewById<Button>(R.id.apply).isEnabled = false
        }

        findViewById<Button>(R.id.apply).setOnClickListener {
            // The terms page is started only when safeClick returns true, which is meant to stop
            // repeated taps.
            if (FastClickUtils.safeClick()) {
                startActivityForResult(
                    Intent(this, ApplyProtocolActivity::class.java),
                    291
                )
            }
        }

        findViewById<ImageView>(R.id.back).setOnClickListener { onBackPressed() }
        // Opens the contributor FAQ in the in-app web view, localized through urlLocalizable. The
        // same tap guard is used here.
        findViewById<TextView>(R.id.apply_faq).setOnClickListener {
            if (FastClickUtils.safeClick()) {
                val intent = Intent(this, WebViewActivity::class.java)
                intent.putExtra(
                        "extra_link_url",
                        PixgramUtils.urlLocalizable("https://www.pixbe.com/events/contributor-faq")
                )
                startActivity(intent)
            }
        }
    }

    /**
     * Any RESULT_OK, from either request, is forwarded to the caller and closes this page.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun createPresenter(): BasePresenter? {
        return null
    }

    companion object {

        const val STATUS = "status"

        const val FROM = "from"// 跳转过来的入口

        /**
         * Status should be one of the ContributorStatus values, and from is logged as the entry
         * source. The context is passed to Intent as is and may be null.
         */
        @JvmStatic
        fun genIntent(context: Context?,  status: Int, from: String): Intent {

            val intent = Intent(context, ContributorApplyActivity::class.java)
            intent.putExtra(STATUS, status)
            intent.putExtra(FROM, from)
            return intent
        }
    }
}
