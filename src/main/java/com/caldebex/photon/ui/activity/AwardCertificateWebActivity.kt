/*
 * Shows an award certificate page for one id in a WebView and lets the user share a screenshot of
 * it. initView sets the active flag, hides the share button, configures the WebView and starts the
 * load. The WebViewClient keeps a main-frame error flag: an error switches the state view to its
 * error layout, while a clean load reveals the page, the share button and, 500 ms after the next
 * draw, the bottom bar. share() captures the WebView into a JPEG in the external cache and hands
 * it to ShareActivity. isActive is cleared in onDestroy so later callbacks stop touching views.
 */
package com.caldebex.photon.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.view.View
import android.view.ViewTreeObserver
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.ImageView
import com.caldebex.photon.R
import com.caldebex.photon.ui.PBaseActivity
import com.caldebex.photon.ui.account.share.ShareActivity
import com.caldebex.photon.ui.account.share.ShareParamUtils
import com.caldebex.photon.ui.config.ConfigManager
import com.caldebex.photon.utils.BitmapUtils
import com.caldebex.photon.utils.PixbeToastUtils
import com.caldebex.photon.utils.PixgramUtils
import com.caldebex.photon.utils.Utils
import com.kennyc.view.MultiStateView
import kotlinx.android.synthetic.main.activity_award_certificate_web.*
import java.io.File

class AwardCertificateWebActivity : PBaseActivity<Nothing>() {

    companion object {
        private const val ID = "id"
        private const val PARENT_ID = "parent_id"

        /**
         * The id becomes the prizeId query parameter of the loaded URL; parentId is used only by
         * the watch_content button, which opens CompetitionDetailAct.
         */
        fun genIntent(context: Context?, id: String, parentId: String): Intent {
            val intent = Intent(context, AwardCertificateWebActivity::class.java)
            intent.putExtra(ID, id)
            intent.putExtra(PARENT_ID, parentId)
            return intent
        }
    }

    /**
     * Set true in initView and false in onDestroy; the WebView callbacks and the pre-draw listener
     * check it and return early once the activity is being destroyed.
     */
    var isActive: Boolean = false

    override fun setContentViewId(): Int {
        return R.layout.activity_award_certificate_web
    }

    override fun createPresenter(): Nothing? = null

    override fun initView() {
        isActive = true
        initSimpleTitleBar(R.string.award_certificate)
        // Stays hidden until onPageFinished reveals it after a load with no main-frame error, so
        // the user cannot share a blank or error page.
        findViewById<ImageView>(R.id.share_btn).visibility = View.GONE
        findViewById<ImageView>(R.id.share_btn).setOnClickListener { share() }
        initWebView()
        beginLoadUrl()
    }

    private fun initWebView() {
        web_view.settings.javaScriptEnabled = true
        web_view.settings.builtInZoomControls = false
        web_view.settings.setSupportZoom(false)
        web_view.settings.domStorageEnabled = true
        web_view.settings.blockNetworkImage = false
        web_view.settings.allowFileAccess = true
        web_view.settings.setAppCacheEnabled(true)
        // Called with the certificate URL before the first load; shouldOverrideUrlLoading repeats
        // the call for later navigations to the same scheme and host.
        PixgramUtils.registerTokenToWeb(prizeUrl())
        PixgramUtils.addAndroidWebUA(web_view)

        // mixedContentMode only exists from API 21.
        if (Build.VERSION.SDK_INT >= 21) {
            web_view.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }

        // A cached copy is used even when stale; the network is used only when nothing is cached.
        web_view.settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        web_view.webViewClient = object : WebViewClient() {
            // Set by a main-frame load error and cleared when the next page load starts, so
            // onPageFinished shows the page and share button only after a clean load.
            var haveError = false

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                if (isPrizeSite(url)) {
                    PixgramUtils.registerTokenToWeb(url)
                }

                try {
                    url ?: return false
                    if (url.startsWith("pixbe://")) {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        startActivity(intent)
                        return true
                    }
                } catch (e: Exception) {
                    return false
                }
                // Loading explicitly and returning true keeps every other link inside this WebView
                // instead of an external browser.
                web_view.loadUrl(url)
                return true
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                if (!isActive) return
                // Cleared at the start of each load so a retry after an error can still reach the
                // content state.
                haveError = false
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                if (!isActive) return
                // Failures of subresources such as images or scripts are ignored; only a
                // main-frame failure, or one with a null request, shows the error layout.
                if (request != null && !request.isForMainFrame) return
                haveError = true
                blockchain_loading.visibility = View.INVISIBLE
                state_view.setViewState(MultiStateView.VIEW_STATE_ERROR)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                if (!haveError && isActive) {
                    state_view.setViewState(MultiStateView.VIEW_STATE_CONTENT)
                    findViewById<ImageView>(R.id.share_btn).visibility = View.VISIBLE
                    web_view.visibility = View.VISIBLE
                    blockchain_loading.visibility = View.INVISIBLE
                    // On the first pre-draw while active, the listener removes itself and
                    // schedules the bottom bar 500 ms later; returning false cancels that one draw
                    // pass.
                    web_view.viewTreeObserver.addOnPreDrawListener(
                        object : ViewTreeObserver.OnPreDrawListener {
                            override fun onPreDraw(): Boolean {
                                if (isActive) {
                                    web_view.viewTreeObserver.removeOnPreDrawListener(this)
                                    // 延时500ms后显示底部栏
                                    bottom_layout.postDelayed({ bottom_layout?.visibility = View.VISIBLE }, 500)
                                }
                                return false
                            }
                        }
                    )
                }
            }
        }
        bottom_share.setOnClickListener { share() }
        // The retry button in the error layout reloads the certificate URL; onPageStarted then
        // clears the error flag.
        state_view.getView(MultiStateView.VIEW_STATE_ERROR)?.findViewById<Button>(R.id.no_follow_discover)?.setOnClickListener {
            beginLoadUrl()
        }
        watch_content.setOnClickListener {
            val intent = Intent(this@AwardCertificateWebActivity, CompetitionDetailAct::class.java)
            // The parent id is passed to CompetitionDetailAct under the key "id".
            intent.putExtra("id", this@AwardCertificateWebActivity.intent.getStringExtra(PARENT_ID))
            startActivity(intent)
        }
    }

    /**
     * If config forbids sharing, only a toast is shown. Otherwise the WebView is drawn to a
     * bitmap, saved as a JPEG at quality 90 under a generated name in externalCacheDir, and its
     * path is passed with the current page URL to ShareActivity. A WebView with zero width or
     * height returns before any bitmap is made.
     */
    private fun share() {
        if (ConfigManager.getInstance(this).forbiddenShare()) {
            PixbeToastUtils.showForbiddenShareLong()
            return
        }
        // 打开图片缓存
        web_view.isDrawingCacheEnabled = true
        // 必须调用此方法，来执行获取图片逻辑
        web_view.buildDrawingCache()
        // if height or width is 0, Bitmap.createBitmap will throws java.lang.IllegalArgumentException: width and height must be > 0
        if (web_view.height == 0 || web_view.width == 0) {
            return
        }
        val bitmap = BitmapUtils.createBitmap(web_view)
        val img = File(externalCacheDir, Utils.generateFileName("jpg"))
        Utils.saveBitmap2Path(img.path, bitmap, 90)
        val mShareParams = ShareParamUtils.genShareWebImage(this, web_view.url, img.path, "share_type_contest_award")
        mShareParams.setTitle(getString(R.string.contest_award))
        ShareActivity.launchActivity(this, 15, mShareParams, "MyBlockInfoCard")
    }

    private fun beginLoadUrl() {
        blockchain_loading.visibility = View.VISIBLE
        web_view.loadUrl(prizeUrl())
    }

    private fun isPrizeSite(url: String?): Boolean {
        url ?: return false
        val uri = Uri.parse(url)
        val prizeUri = Uri.parse(prizeUrl())
        val host = uri.host ?: return false
        return prizeUri.scheme.equals(uri.scheme, ignoreCase = true) &&
                host.equals(prizeUri.host, ignoreCase = true)
    }

    /**
     * Rebuilt from the ID extra on each call; a missing extra is interpolated by the string
     * template as the text "null".
     */
    private fun prizeUrl(): String {
        val prizeId = intent.getStringExtra(ID)
        return "https://www.photoapp.example/certificate?prizeId=$prizeId"
    }

    override fun onDestroy() {
        // Cleared before super.onDestroy so WebView callbacks that arrive afterward return early.
        isActive = false
        super.onDestroy()
    }
}
