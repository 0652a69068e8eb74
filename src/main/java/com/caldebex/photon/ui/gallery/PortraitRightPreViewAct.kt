/*
 * Previews a protocol page in an embedded web view and, once confirmed, creates the protocol.
 * initView reads the type, preview URL and optional old protocol id from the intent, loads the URL
 * in a WebViewFragment, and wires the confirm button. The button is made visible when the page
 * finishes loading. createProtocol calls GalleryModel, announces the new list entry (and any
 * replaced one) over EventBus, opens the signing screen with the returned protocol, and closes
 * this screen.
 */
package com.caldebex.photon.ui.gallery

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.Button
import com.weldera.ccomponent.BasePresenter
import com.weldera.ccomponent.RxNetLife
import com.caldebex.photon.R
import com.caldebex.photon.analytics.AnalyticsUtils
import com.caldebex.photon.event.PortraitProtocolDelEvent
import com.caldebex.photon.model.bean.PortraitProtocol
import com.caldebex.photon.utils.PixbeToastUtils
import com.caldebex.photon.webview.WebViewFragment
import org.simple.eventbus.EventBus

class PortraitRightPreViewAct : PortraitBaseActivity<BasePresenter>(), WebViewFragment.WebViewListener {
    override fun initView() {
        initNoTitleToolbar(findViewById(R.id.portrait_choose_template_toolbar))

        // -1 marks a missing type.
        val type = intent.getIntExtra("type", -1)
        val preViewUrl = intent.getStringExtra("url")
        // A missing old id becomes an empty string, which later means no delete event is sent.
        val oldId = intent.getStringExtra("params_protocol_old_id") ?: ""

        // Both a type and a non-blank URL are required; otherwise only an error toast is shown and
        // the button gets no listener.
        if (type != -1 && !preViewUrl.isNullOrBlank())
        {
            val fragment = WebViewFragment.newInstance(preViewUrl, "", "", "")
            supportFragmentManager.beginTransaction()
                .replace(R.id.portrait_choose_preview_web, fragment, "PortraitRightPreView")
                .commit()

            findViewById<Button>(R.id.portrait_choose_preview_btn)?.setOnClickListener {
                createProtocol(type, preViewUrl, oldId)
            }
        }
        else
            PixbeToastUtils.showShort(R.string.response_error_code_999)
    }

    override fun onWebViewLoadFinished()
    {
        // Called by WebViewFragment through WebViewListener, so the button appears only after the
        // page has loaded.
        findViewById<Button>(R.id.portrait_choose_preview_btn)?.visibility = View.VISIBLE
    }

    private fun createProtocol(type:Int, preViewUrl:String, oldId:String) {
        // The loading indicator stays up until either the success or the error callback dismisses
        // it.
        showLoading()
        val disposable = GalleryModel.createProtocol(type, oldId)
            .subscribe({ protocol ->
                //新建成功
                dismissLoading()

                // The local list entry takes its id and number from the response, status 0, and
                // the preview URL as its share URL.
                val tmpData = PortraitProtocol(protocol.modelReleaseId)
                tmpData.modelReleaseNumber = protocol.modelReleaseNumber
                tmpData.status = 0
                tmpData.shareUrl  = preViewUrl

                //通知列表
                EventBus.getDefault().post(tmpData)
                // When this creation replaces an old protocol, listeners are told to drop the old
                // id.
                if (!TextUtils.isEmpty(oldId)) {
                    EventBus.getDefault().post(PortraitProtocolDelEvent(oldId))
                }

                //新建成功
                val intent = Intent(this, PortraitRightChooseSignAct::class.java)
                // The signing screen receives the server's protocol, not tmpData.
                intent.putExtra("protocol", protocol)
                startActivity(intent)

                AnalyticsUtils.getInstance().logEvent("Contributor_Flow", "RatifyAccord_Flow", "templatedefault_1")

                // Closes the preview so Back does not return to it after creation.
                finish()
            }, { e ->
                dismissLoading()
                handleError(e)
            })
        // The subscription is stored under this activity's netKey.
        RxNetLife.add(netKey, disposable)
    }

    override fun createPresenter(): BasePresenter? {
        return null
    }

    override fun setContentViewId(): Int {
        return R.layout.activity_portrait_right_preview
    }
}
