/*
 * Shows one portrait protocol in a WebViewFragment, with a status line and an action panel
 * underneath. The panel's content is chosen from status codes 0 to 3. needShow records whether the
 * panel should be revealed, and onWebViewLoadFinished reveals it only once the page has loaded.
 * Resending fetches a fresh sign URL, opens PortraitRightChooseSignAct and posts a preview
 * protocol and a delete event for the old id on EventBus. Recreating sends the old id into the
 * template picker instead.
 */
package com.caldebex.photon.ui.gallery

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.weldera.ccomponent.ApiException
import com.weldera.ccomponent.BasePresenter
import com.weldera.ccomponent.RxNetLife
import com.caldebex.photon.R
import com.caldebex.photon.event.PortraitProtocolDelEvent
import com.caldebex.photon.model.bean.PortraitProtocol
import com.caldebex.photon.webview.WebViewFragment
import org.simple.eventbus.EventBus

class PortraitRightDetailAct : PortraitBaseActivity<BasePresenter>(), WebViewFragment.WebViewListener {

    override fun createPresenter(): BasePresenter? {
        return null
    }

    /**
     * Set in initView from the status and read only by onWebViewLoadFinished. It stays false for
     * statuses outside 0 to 3, so the panel is never revealed for them.
     */
    private var needShow: Boolean = false

    override fun setContentViewId(): Int {
        return R.layout.activity_portrait_right_detail
    }

    override fun initView() {
        initSimpleTitleBar(R.string.string_protocol_detail)
        // Without a "protocol" extra, neither the fragment nor the status panel is set up.
        val protocol: PortraitProtocol = intent.getParcelableExtra("protocol") ?: return
        // Only the URL is supplied; the other three arguments are passed as empty strings.
        val fragment = WebViewFragment.newInstance(protocol.shareUrl, "", "", "")
        supportFragmentManager.beginTransaction().replace(R.id.portrait_detail_fl, fragment, "PortraitRightSingAct")
                .commit()
        findViewById<TextView>(R.id.portrait_detail_status)?.text = getProtocolStateString(protocol.status)
        // Status 0 offers resend and status 1 offers no button. Status 2 hides the panel entirely,
        // and status 3 shows the server's failure remark with an action chosen by its reason type.
        when (protocol.status) {
            0 -> {
                needShow = true
                findViewById<TextView>(R.id.portrait_detail_desc)?.setText(R.string.string_desc_portrait_not_check)
                findViewById<Button>(R.id.portrait_detail_btn)?.let {
                    it.setText(R.string.string_portrait_send_again)
                    it.setOnClickListener { gotoSend(protocol) }
                }

            }
            1 -> {
                needShow = true
                findViewById<TextView>(R.id.portrait_detail_desc)?.setText(R.string.string_desc_portrait_check)
                findViewById<Button>(R.id.portrait_detail_btn)?.visibility = View.GONE
            }
            // The panel is hidden and needShow is false, so the load-finished callback leaves it
            // hidden.
            2 -> {
                needShow = false
                findViewById<LinearLayoutCompat>(R.id.portrait_detail_ll)?.visibility = View.GONE
            }
            3 -> {
                needShow = true
                findViewById<TextView>(R.id.portrait_detail_desc)?.text = protocol.checkFailedReasonRemark

                // Reason type 2 resends the same protocol; any other reason type sends the user to
                // pick a template and create a new one.
                if (protocol.checkFailedReasonType == 2) {
                    findViewById<Button>(R.id.portrait_detail_btn)?.setText(R.string.string_portrait_send_again)
                    findViewById<Button>(R.id.portrait_detail_btn)?.setOnClickListener {
                        gotoSend(protocol)
                    }
                } else {
                    findViewById<Button>(R.id.portrait_detail_btn)?.setText(R.string.string_portrait_create_again)
                    findViewById<Button>(R.id.portrait_detail_btn)?.setOnClickListener {
                        gotoCreate(protocol)
                    }
                }
            }
        }
    }

    /**
     * Only ever makes the panel visible and never hides it; for statuses 0, 1 and 3 the panel
     * appears after the page finishes loading.
     */
    override fun onWebViewLoadFinished() {
        if (needShow) {
            findViewById<LinearLayoutCompat>(R.id.portrait_detail_ll)?.visibility = View.VISIBLE
        }
    }

    /**
     * Loading is dismissed on both outcomes. A valid response leads to the sign-choice screen, and
     * this screen then finishes.
     */
    private fun gotoSend(protocol: PortraitProtocol) {
        showLoading()
        val protocolSignUrl = GalleryModel.getProtocolSignUrl(protocol.modelReleaseId).subscribe(
                {
                    dismissLoading()
                    // A null result, an empty shareUrl, or a shareUrl equal to
                    // "failedWrongTemplate" is treated as a failure and passed to handleApiExp
                    // with code "999".
                    if (it == null || TextUtils.isEmpty(it.shareUrl) || TextUtils.equals(
                                    "failedWrongTemplate", it.shareUrl)) {
                        handleApiExp(ApiException("999", "链接为空"))
                    } else {
                        // The sign screen gets a new protocol carrying the returned id, shareUrl
                        // and number, not the one this screen was opened with.
                        val signProtocol = PortraitProtocol(it.modelReleaseId)
                        signProtocol.shareUrl = it.shareUrl
                        signProtocol.modelReleaseNumber = it.modelReleaseNumber
                        startActivity(Intent(this, PortraitRightChooseSignAct::class.java).apply {
                            putExtra("protocol", signProtocol)
                        })
                        // Built from signProtocol, with its shareUrl replaced by the returned
                        // previewUrl, then posted for EventBus subscribers. The next post
                        // announces the old id as deleted.
                        val previewProtocol = PortraitProtocol(signProtocol)
                        previewProtocol.shareUrl = it.previewUrl
                        EventBus.getDefault().post(previewProtocol)
                        EventBus.getDefault().post(PortraitProtocolDelEvent(protocol.modelReleaseId))
                        finish()
                    }
                },
                {
                    // On error, handleError runs before the loading is dismissed, the reverse of
                    // the success path, and the screen stays open.
                    handleError(it)
                    dismissLoading()
                })
        RxNetLife.add(netKey, protocolSignUrl)
    }

    /**
     * The old id travels as "params_protocol_old_id", which the template picker keeps in mOldId
     * and forwards to the preview screen.
     */
    private fun gotoCreate(protocol: PortraitProtocol) {
        startActivity(Intent(this, PortraitRightChooseTemplateAct::class.java).apply {
            putExtra("params_protocol_old_id", protocol.modelReleaseId)
        })
        finish()
    }
}
