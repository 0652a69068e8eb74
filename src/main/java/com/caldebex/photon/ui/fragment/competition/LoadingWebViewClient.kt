/*
 * Toggles an optional loading view from WebView page events: visible when a page starts, gone when
 * it finishes. A null view turns both calls into no-ops.
 */
package com.caldebex.photon.ui.fragment.competition

import android.graphics.Bitmap
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Shows the loading view while a page loads and hides it once the page has finished.
 */
class LoadingWebViewClient(private val loadingView: View?) : WebViewClient() {

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        loadingView?.visibility = View.VISIBLE
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        loadingView?.visibility = View.GONE
    }
}
