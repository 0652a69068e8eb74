/*
 * Hub page for contributors, with four tappable entries: works, portrait rights, income and the
 * FAQ. Each entry logs a ContributorCenter_Flow event labelled click_0 to click_3 and starts its
 * screen. The header image is chosen by whether the app language is Chinese. The page registers
 * itself with ActivityManagerUtils at the end of initView and unregisters in onDestroy, so both
 * calls must stay paired.
 */
package com.caldebex.photon.ui.gallery

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.weldera.ccomponent.BasePresenter
import com.caldebex.photon.R
import com.caldebex.photon.analytics.AnalyticsUtils
import com.caldebex.photon.ui.PBaseActivity
import com.caldebex.photon.ui.activity.MyGainsActivity
import com.caldebex.photon.utils.PixgramUtils
import com.caldebex.photon.webview.WebViewActivity
import com.zhihu.matisse.internal.utils.ActivityManagerUtils

/**
 * 投稿专区
 */
class ContributorCenterActivity : PBaseActivity<BasePresenter>() {

    override fun setContentViewId(): Int {
        return R.layout.activity_contributor_center
    }

    override fun initView() {

        // Logged once each time the page view is initialised.
        AnalyticsUtils.getInstance()
                .logEvent("Contributor_Flow", "ContributorCenter_Flow", "contributor_show")

        // Only the header image changes with the language. The zh drawable is used for Chinese and
        // the en drawable for every other language.
        if (PixgramUtils.isChinaLanguage()) {
            findViewById<ImageView>(R.id.image_title).setImageResource(R.drawable.contributor_center_head_zh)
        } else {
            findViewById<ImageView>(R.id.image_title).setImageResource(R.drawable.contributor_center_head_en)
        }
        findViewById<ImageView>(R.id.back).setOnClickListener { finish() }
        // Works entry, tracked as click_0. The event is logged before the screen starts.
        findViewById<ConstraintLayout>(R.id.container_store).setOnClickListener {

            AnalyticsUtils.getInstance()
                    .logEvent("Contributor_Flow", "ContributorCenter_Flow", "click_0")

            startActivity(Intent(this, GalleryWorkManageActivity::class.java))
        }
        // Portrait rights entry, tracked as click_1.
        findViewById<ConstraintLayout>(R.id.container_portrait).setOnClickListener {

            AnalyticsUtils.getInstance()
                    .logEvent("Contributor_Flow", "ContributorCenter_Flow", "click_1")

            startActivity(Intent(this, PortraitRightManageAct::class.java))

        }
        // Income entry, tracked as click_2. Here the screen starts first and the event is logged
        // after it.
        findViewById<ConstraintLayout>(R.id.container_income).setOnClickListener {
            startActivity(Intent(this, MyGainsActivity::class.java))

            AnalyticsUtils.getInstance()
                    .logEvent("Contributor_Flow", "ContributorCenter_Flow", "click_2")

        }
        // Help entry, tracked as click_3. It opens the same localized FAQ link in the web view.
        findViewById<ConstraintLayout>(R.id.container_help).setOnClickListener {

            val intent = Intent(this, WebViewActivity::class.java)
            intent.putExtra(
                    "extra_link_url",
                    PixgramUtils.urlLocalizable("https://www.pixbe.com/events/contributor-faq")
            )
            startActivity(intent)

            AnalyticsUtils.getInstance()
                    .logEvent("Contributor_Flow", "ContributorCenter_Flow", "click_3")

        }

        // Registers this page in the shared activity list; onDestroy removes it again.
        ActivityManagerUtils.getInstance().addActivity(this)
    }

    override fun onDestroy() {
        // Removal runs before super.onDestroy so the entry is cleared while the activity is still
        // being torn down.
        ActivityManagerUtils.getInstance().removeActivity(this)
        super.onDestroy()
    }

    override fun createPresenter(): BasePresenter? {
        return null
    }

    companion object {

        @JvmStatic
        fun genIntent(context: Context?): Intent {
            return Intent(context, ContributorCenterActivity::class.java)
        }
    }
}
