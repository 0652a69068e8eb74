/*
 * Popup inviting the user to share a download link to WeChat. It inflates pop_view_share_wechat
 * and fills the title and description with HTML from the invitationPopup entry of ConfigManager's
 * config. A tap on share_wechat either shows the forbidden-share toast or logs an analytics event.
 * It then builds link share params, hands them to ShareContentFactory for platform 1 and dismisses
 * the popup. Sliding in and out is inherited from TopPopView.
 */
package com.caldebex.photon.widget.share

import android.content.Context
import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.caldebex.photon.R
import com.caldebex.photon.analytics.AnalyticsUtils
import com.caldebex.photon.ui.account.share.ShareContentFactory
import com.caldebex.photon.ui.account.share.ShareParamUtils
import com.caldebex.photon.ui.config.ConfigManager
import com.caldebex.photon.utils.PixbeToastUtils

/**
 * 微信分享
 */
class TopShareWeChatView(context: Context, popupWindow: PopupWindow) :
        TopPopView(context, popupWindow) {

    init {
        setEnabled(true)
        setClickable(true)
        // Inflated with a null root, so the layout root's own params are dropped and lp below
        // sizes it to wrap content.
        val view = LayoutInflater.from(context).inflate(R.layout.pop_view_share_wechat, null)
        val lp = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        setBackgroundDrawable(null)
        addView(view, lp)

        val title = findViewById<TextView>(R.id.title)
        // FROM_HTML_MODE_COMPACT needs API 24, so older devices use the one-argument form; a
        // missing config, popup or title gives empty text.
        title.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(ConfigManager.getInstance(context).configInfo?.invitationPopup?.title ?: "", Html.FROM_HTML_MODE_COMPACT)
        } else {
            Html.fromHtml(ConfigManager.getInstance(context).configInfo?.invitationPopup?.title ?: "")
        }

        val des = findViewById<TextView>(R.id.des)
        des.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(ConfigManager.getInstance(context).configInfo?.invitationPopup?.body ?: "", Html.FROM_HTML_MODE_COMPACT)
        } else {
            Html.fromHtml(ConfigManager.getInstance(context).configInfo?.invitationPopup?.body ?: "")
        }

        val shareBtn = findViewById<LinearLayout>(R.id.share_wechat)
        shareBtn.setOnClickListener {
            // The forbidden check runs at click time, not when the popup is built.
            if (ConfigManager.getInstance(context).forbiddenShare()){
                PixbeToastUtils.showForbiddenShareLong()
            } else {
                AnalyticsUtils.getInstance().logEvent("APP_Comment", "Click", "2_1")
                val url = "https://www.photoshare.example/download"
                val title = context.getString(R.string.share_download_title)
                val des = context.getString(R.string.share_download_des)
                // The shared link's title and description come from string resources, not from the
                // config text shown above.
                val shareParams = ShareParamUtils.genShareLinkParam(url, title, des)
                // 分享类型 10，平台 1（微信）
                shareParams.shareType = 10
                val factory = ShareContentFactory.createSharePlatform(context, shareParams, 1)
                // When createSharePlatform returns null nothing is shared, but the popup still
                // closes.
                factory?.shareContent()
                // Dismisses the window directly, without the slide-out animation.
                close()
            }
        }
    }
}
