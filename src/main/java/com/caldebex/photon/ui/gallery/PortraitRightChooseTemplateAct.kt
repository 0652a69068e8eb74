/*
 * Lets the user pick one of two protocol template types, 0 or 1. It then fetches that type's
 * preview URL from GalleryModel and hands off to PortraitRightPreViewAct. The type, the URL and
 * the id of a protocol being redone travel with it. A loading indicator covers the request, and
 * the screen finishes only on success.
 */
package com.caldebex.photon.ui.gallery

import android.content.Intent
import com.weldera.ccomponent.BasePresenter
import com.weldera.ccomponent.RxNetLife
import com.caldebex.photon.R
import com.caldebex.photon.analytics.AnalyticsUtils
import com.caldebex.photon.widget.LargeButton

class PortraitRightChooseTemplateAct : PortraitBaseActivity<BasePresenter>() {


    /**
     * Id of the protocol being recreated, or empty when none was passed; it is forwarded unchanged
     * to the preview screen.
     */
    private var mOldId: String = ""
    override fun createPresenter(): BasePresenter? {
        return null
    }

    override fun setContentViewId(): Int {
        return R.layout.activity_portrait_right_choose_template
    }

    override fun initView() {
        initNoTitleToolbar(findViewById(R.id.portrait_choose_template_toolbar))
        mOldId = intent.getStringExtra("params_protocol_old_id") ?: ""
        findViewById<LargeButton>(R.id.portrait_choose_template_btn_man)?.setOnClickListener {
            gotoPreView(0)
        }
        findViewById<LargeButton>(R.id.portrait_choose_template_btn_child)?.setOnClickListener {
            gotoPreView(1)
        }
    }



    /**
     * Both the success and the error callbacks dismiss the loading shown here. The subscription is
     * registered under the inherited netKey.
     */
    private fun gotoPreView(type: Int) {
        showLoading()
        // The man button logs "templatechoice_0" and the child button logs "templatechoice_1".
        AnalyticsUtils.getInstance()
                .logEvent("Contributor_Flow", "RatifyAccord_Flow", "templatechoice_$type")
        val loadNetKey = GalleryModel.getProtocolPreViewUrl(type).subscribe(
                {
                    dismissLoading()
                    startActivity(Intent(this, PortraitRightPreViewAct::class.java).apply {
                        putExtra("type", type)
                        putExtra("url", it)
                        putExtra("params_protocol_old_id", mOldId)
                    })
                    // Finishing only on success keeps this screen open after an error, so the user
                    // can pick again.
                    finish()
                },
                {
                    dismissLoading()
                    handleError(it)
                })
        RxNetLife.add(netKey, loadNetKey)
    }
}
