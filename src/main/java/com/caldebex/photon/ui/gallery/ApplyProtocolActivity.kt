package com.caldebex.photon.ui.gallery

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.caldebex.photon.R
import com.caldebex.photon.ui.BaseProtocolActivity
import com.caldebex.photon.utils.PixbeToastUtils
import com.caldebex.photon.utils.PixgramUtils

/**
 * 申请投稿 用户协议
 */
class ApplyProtocolActivity : BaseProtocolActivity() {

    override fun getContentTitle(): String {
        return getString(R.string.terms_license_service)
    }

    override fun getWebViewLoadUrl(): String {
        return PixgramUtils.urlLocalizable("https://www.pixbe.com/events/contributor-term-of-copyright")
    }

    /**
     * Runs once the page has loaded. It pre-selects the agreement, shows it and enables the
     * button, so none of these can be used before the terms are visible.
     */
    override fun onWebViewLoadFinished() {
        initImageProtocolSelectStatus(true)
        setImageProtocolVisibility(View.VISIBLE)
        findViewById<TextView>(R.id.btn_create_group).isEnabled = true
    }

    override fun initView() {
        super.initView()
        setProtocolReadText(getString(R.string.accpet_contributor_license))
    }

    /**
     * Without the agreement selected, only a toast is shown and nothing is launched.
     */
    override fun submit() {
        if (!getImageProtocolSelected()) {
            PixbeToastUtils.showShort(getString(R.string.toast_contributor_license))
        } else {
            startActivityForResult(Intent(this, ContributorVerifyActivity::class.java), 291)
        }
    }

    /**
     * The request code is not checked, so any RESULT_OK result passes success up and closes this
     * page.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }
}
