/*
 * Hosts a WebViewFragment that loads the page named by the "url" extra, and answers that page's
 * file requests and its submit callback. When the page asks for a file, opeFile checks storage
 * permission and then camera permission, asking for one at a time and turning the request down
 * until both are granted. Once both are granted, it starts a camera capture into a new jpg under
 * Constant.ROOTPAHT and keeps the output Uri and the page's callback in fields. onActivityResult
 * later sends that Uri, or null, back through the kept callback, so opeFile must run before the
 * result arrives. protocolSubmitSuccess turns a finished submission into a PortraitProtocolEvent
 * on the default EventBus.
 */
package com.caldebex.photon.ui.gallery

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.blankj.utilcode.util.IntentUtils
import com.weldera.ccomponent.BasePresenter
import com.weldera.ccomponent.RxNetLife
import com.caldebex.photon.R
import com.caldebex.photon.event.PortraitProtocolEvent
import com.caldebex.photon.ui.PBaseActivity
import com.caldebex.photon.utils.Constant
import com.caldebex.photon.utils.PixbeToastUtils
import com.caldebex.photon.utils.PixgramUtils
import com.caldebex.photon.utils.Utils
import com.caldebex.photon.webview.WebViewFragment
import com.tbruyelle.rxpermissions2.RxPermissions
import java.io.File
import org.simple.eventbus.EventBus

/**
 *
 *  des:肖像权
 *
 */
class PortraitRightSingAct : PBaseActivity<BasePresenter>(),
    WebViewFragment.WebActionListener, WebViewFragment.WebViewListener {
    /**
     * Output Uri of the pending capture; opeFile sets it and onActivityResult reads it.
     */
    private var mOutFileUri: Uri? = null
    /**
     * Callback of the page's pending file request, held until the capture result comes back.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Request code that onActivityResult uses to pick out the capture result.
     */
    private val requestCamera: Int = 10101
    private lateinit var permission: RxPermissions
    override fun createPresenter(): BasePresenter? {
        return null
    }

    override fun setContentViewId(): Int {
        return R.layout.activity_portrait_right_sing
    }

    override fun initView() {
        initSimpleTitleBar(R.string.string_portrait_sign_title)

        permission = RxPermissions(this)

        val url = intent.getStringExtra("url")
        // Without a url nothing loads: a toast is shown and the fragment container stays empty.
        if (TextUtils.isEmpty(url)) {
            PixbeToastUtils.showShort(R.string.response_error_code_999)
            return
        }
        val webViewFragment = WebViewFragment.newInstance(
            url, "",
            "", ""
        )
        supportFragmentManager.beginTransaction()
            .replace(R.id.portrait_sign_fl, webViewFragment, "PortraitRightSingAct").commit()
    }

    /**
     * Returns true only on the path that started a capture and kept the callback; every other path
     * returns false.
     */
    override fun opeFile(
        webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: WebChromeClient.FileChooserParams?
    ): Boolean {
        // Each call requests only one permission and ignores the answer, so the page has to ask
        // again after a grant. Request errors go to handleError, and the subscription is
        // registered under netKey.
        return if (!permission.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)){
            RxNetLife.add(netKey, permission.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe({}, { throwable -> handleError(throwable) }))
            false
        } else if (!permission.isGranted(Manifest.permission.CAMERA)){
            RxNetLife.add(netKey, permission.request(Manifest.permission.CAMERA)
                    .subscribe({}, { throwable -> handleError(throwable) }))
            false
        } else if (webView != null && filePathCallback != null && fileChooserParams != null) {
            // The camera writes into this file through the Uri from getFileUri.
            val file = File(Constant.ROOTPAHT, Utils.generateFileName("jpg"))
            mOutFileUri = PixgramUtils.getFileUri(this, file)
            this.filePathCallback = filePathCallback
            val intent = IntentUtils.getCaptureIntent(mOutFileUri, false)
            startActivityForResult(intent, requestCamera)
            true
        }else
            false
    }

    override fun protocolSubmitSuccess(
        protocolId: String?, modelName: String?, modelHeadUrl: String?,
        shareUrl: String?
    ) {
        // The event is posted only when all four values are non-null; if any one is null, nothing
        // is sent.
        if (protocolId == null) return
        if (modelName == null) return
        if (modelHeadUrl == null) return
        if (shareUrl == null) return
        EventBus.getDefault().post(PortraitProtocolEvent(protocolId, modelName, modelHeadUrl, shareUrl))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results for other request codes are left to the superclass call above.
        if (requestCamera == requestCode) {
            if (Activity.RESULT_OK == resultCode) {
                // 如果传入的 Uri 为 null，则直接调用空的 ValueCallback
                if (mOutFileUri == null) {
                    filePathCallback?.onReceiveValue(null)
                } else {
                    filePathCallback?.onReceiveValue(arrayOf(mOutFileUri!!))
                }
            } else {
                // A cancelled or failed capture still calls back with null, so the page's request
                // gets an answer.
                filePathCallback?.onReceiveValue(null)
            }
        }
    }
}
