/*
 * Builds the content of a popup shown after publishing a post. The popup shows a title and a body
 * parsed from the post's HTML postPop text, plus two share buttons. Each button calls loadAndShare
 * with a platform number, 1 for chat and 2 for timeline, and logs a click event. loadAndShare
 * first rejects the share if sharing is forbidden by config or the chat app is missing. A video
 * post is shared directly through ShareParamUtils. Any other post gets an image card from
 * WorksTemplateTask behind a blocking progress dialog, and the card file is then shared. The popup
 * closes as soon as the share is started.
 */
package com.caldebex.photon.widget.share

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.caldebex.photon.R
import com.caldebex.photon.analytics.AnalyticsUtils
import com.caldebex.photon.model.bean.PostBean
import com.caldebex.photon.model.bean.share.ShareCardInfo
import com.caldebex.photon.model.bean.token.Session
import com.caldebex.photon.ui.account.share.ShareContentFactory
import com.caldebex.photon.ui.account.share.ShareParamUtils
import com.caldebex.photon.ui.account.share.ShareParams
import com.caldebex.photon.ui.config.ConfigManager
import com.caldebex.photon.utils.BitmapUtils
import com.caldebex.photon.utils.PixbeToastUtils
import com.caldebex.photon.utils.PixgramUtils
import com.caldebex.photon.model.bean.DiscoverHotspot
import com.caldebex.photon.widget.CustomerTagHandler_1
import com.caldebex.photon.widget.HtmlParser
import com.valvarel.pixbe.wxapi.WXManager

class PublishGuideShareView(context: Context, var data: PostBean, popupWindow: PopupWindow) : TopPopView(context, popupWindow) {
    override val TAG = "PublishGuideShareView"
    lateinit var view: View

    init {
        initView()
    }

    private fun initView() {
        setEnabled(true)
        setClickable(true)
        val layoutInflater = LayoutInflater.from(context)
        // The layout is inflated with a null parent, so the root's layout params are dropped and
        // the view is attached by addView instead.
        val contentView = layoutInflater.inflate(R.layout.view_guideshare, null)
        view = contentView
        addView(contentView)
        // If postPop or its title is null, an empty string is parsed, so the TextView ends up
        // blank rather than showing "null".
        findViewById<TextView>(R.id.title).text =
            HtmlParser.buildSpannedText(data.postPop?.title ?: "",CustomerTagHandler_1())
        findViewById<TextView>(R.id.coin_hint).text =
            HtmlParser.buildSpannedText(data.postPop?.body ?: "",CustomerTagHandler_1())
        Log.d(TAG, data.postPop?.body.toString())
        Log.d(TAG, data.postPop?.title.toString())

        // Tapping anywhere on the inflated content calls sideOut, so taps outside the share
        // buttons dismiss the view.
        contentView.setOnClickListener { sideOut() }

        findViewById<LinearLayout>(R.id.share_wechat).setOnClickListener {
            loadAndShare(1)
            AnalyticsUtils.getInstance().logEvent("APP_Comment","Click","3_1")
        }
        findViewById<LinearLayout>(R.id.share_timeline).setOnClickListener {
            loadAndShare(2)
            AnalyticsUtils.getInstance().logEvent("APP_Comment","Click","3_2")
            }
    }

    private fun loadAndShare(platform: Int) {
        // Both checks return before the dialog is built, so a rejected share shows only a toast.
        if (ConfigManager.getInstance(context).forbiddenShare()) {
            PixbeToastUtils.showForbiddenShareLong()
            return
        }
        if (!WXManager.getInstance(context).isWXAppInstalled) {
            PixbeToastUtils.showShort(R.string.wexin_not_installed)
            return
        }
        // The dialog is indeterminate and cannot be cancelled. It is shown only in onPreExecute
        // and dismissed only in onFailure or onSuccess.
        var dialog = MaterialDialog.Builder(context).progress(true, 0).canceledOnTouchOutside(false)
            .cancelable(false).build()
        var post = data.discoverHotspot
        // view type 11 is a video post
        if (post.viewType == 11) {
            ShareParamUtils.shareVideoPost(context, post, platform)
        } else {
            val task = WorksTemplateTask(context)
            // compilerMark is turned into a boolean, true only when it equals 1.
            task.initParams(post.author, post.permlink, post.compilerMark == 1,
                post.images, post.description, post.hotState)
            task.execute(object : BaseTemplateTask.CallBack {
                override fun onPreExecute() {
                    dialog.show()
                }

                override fun onFailure(code: String) {
                    Log.d(TAG, "生成卡片失败")
                    dialog.dismiss()
                    PixbeToastUtils.showShort(R.string.card_create_fail)
                }

                override fun onSuccess(cardInfo: ShareCardInfo) {
                    dialog.dismiss()
                    // shareType 1 together with sharePath sends the generated card image, with
                    // cardUrl resolved to a real file path, rather than a link.
                    val param = ShareParamUtils.genShareWorkParam("share_type_work_owner", Session.tryToGetAccount())
                    param.shareType = 1
                    param.sharePath = BitmapUtils.getRealFilePath(context, cardInfo.cardUrl)
                    val sharePlatform = ShareContentFactory.createSharePlatform(context, param, platform)
                    sharePlatform?.setType(2)
                    sharePlatform?.shareContent()
                    Log.d(TAG, "生成卡片成功，去分享")
                }
            }, this)
        }
        // close runs right after the task starts and does not wait for the callbacks; those
        // callbacks then use the dialog and context already captured.
        this.close()
    }

    private fun videoShare(post: DiscoverHotspot,
                           thumb: ByteArray,
                           platform: Int) {
        // Builds link-style video share params: the title is formatted with the author's nickname,
        // the thumbnail comes from thumb bytes, and the URL comes from
        // PixgramUtils.getPostShareUrl. shareType ends as 2 because of the later assignment.
        val shareParams = ShareParams()
        shareParams.shareType = 1
        shareParams.title = context.getString(R.string.share_work_video_title, post.nickName)
        shareParams.description = context.getString(R.string.string_share_description)
        shareParams.thumbData = thumb
        shareParams.isVideo = true
        shareParams.author = Session.tryToGetAccount()
        shareParams.shareUrl = PixgramUtils.getPostShareUrl(post)
        shareParams.shareType=2

        val sharePlatform = ShareContentFactory.createSharePlatform(context, shareParams, platform)
        sharePlatform?.setType(2)
        sharePlatform?.shareContent()
    }
}
