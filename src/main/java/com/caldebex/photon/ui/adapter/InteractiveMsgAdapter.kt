package com.caldebex.photon.ui.adapter

import android.os.Build
import android.text.Html
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.ViewTreeObserver
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.caldebex.photon.R
import com.caldebex.photon.ui.account.message.pojo.ApiMessageItem
import com.caldebex.photon.ui.account.message.pojo.ApiMessageType
import com.caldebex.photon.utils.LinkTextUtils
import com.caldebex.photon.utils.PixgramUtils
import com.caldebex.photon.widget.MessageAvatar
import com.caldebex.photon.widget.MessageImageView

/**
 * A simple [BaseQuickAdapter] subclass.
 */
class InteractiveMsgAdapter(data: MutableList<ApiMessageItem>) : BaseQuickAdapter<ApiMessageItem, BaseViewHolder>(
        R.layout.item_msg_interactive, data) {

    override fun convert(helper: BaseViewHolder, item: ApiMessageItem) {
        helper.getView<MessageAvatar>(R.id.item_msg_interactive_avatar).apply {
            // "a,b" splits into ["a","b"]; a null or empty icons string gives an empty list, which
            // clears the avatars of a recycled row.
            setAvatars(if (item.icons.isNullOrEmpty().not()) item.icons.split(',') else ArrayList())
        }
        helper.addOnClickListener(R.id.item_msg_interactive_avatar)

        val titleView = helper.getView<TextView>(R.id.item_msg_interactive_title)
        val bodyView = helper.getView<TextView>(R.id.item_msg_interactive_body)
        // API 24 and above use the flag-taking fromHtml, and older versions use the
        // single-argument form; an empty title or body becomes "".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            titleView.text = if (TextUtils.isEmpty(item.title)) "" else
                Html.fromHtml(item.title, Html.FROM_HTML_MODE_COMPACT)
            bodyView.text = if (TextUtils.isEmpty(item.body)) "" else
                Html.fromHtml(item.body, Html.FROM_HTML_MODE_COMPACT)
        } else {
            titleView.text = if (TextUtils.isEmpty(item.title)) "" else
                Html.fromHtml(item.title)
            bodyView.text = if (TextUtils.isEmpty(item.body)) "" else
                Html.fromHtml(item.body)
        }
        // Message types in ApiMessageType.list are cut to three lines; all others may show up to
        // 100.
        if (ApiMessageType.list.contains(item.type)) {
            bodyView.maxLines = 3
        } else {
            bodyView.maxLines = 100
        }
        // setGone hides the body or title when its text is empty and shows it otherwise.
        helper.setGone(R.id.item_msg_interactive_body, TextUtils.isEmpty(item.body).not())
        helper.setGone(R.id.item_msg_interactive_title, TextUtils.isEmpty(item.title).not())
        titleView.setLinkTextColor(ContextCompat.getColor(mContext, R.color.color_323232))
        bodyView.setLinkTextColor(ContextCompat.getColor(mContext, R.color.color_459cfc))
        // Turning off auto-linking leaves only the links that come from the HTML markup.
        titleView.autoLinkMask = 0
        bodyView.autoLinkMask = 0

        // A one-shot listener is added on every bind; it removes link underlines after the next
        // layout and then unregisters itself.
        stripUnderlinesAfterLayout(titleView)
        stripUnderlinesAfterLayout(bodyView)
        helper.addOnClickListener(R.id.item_msg_interactive_body)
        helper.addOnClickListener(R.id.item_msg_interactive_title)
        helper.addOnClickListener(R.id.item_msg_interactive_img)
        titleView.movementMethod = LinkMovementMethod.getInstance()
        // Without a movement method the body's links cannot be tapped.
        if (item.body?.contains("pixbe://") == true) {
            bodyView.movementMethod = LinkMovementMethod.getInstance()
        } else {
            bodyView.movementMethod = null
        }
        // createTime is passed as-is, without the seconds-to-milliseconds conversion that
        // IncomeAdapter uses.
        helper.setText(R.id.item_msg_interactive_time, PixgramUtils.getFriendlyTimeSpanByNow(mContext, item.createTime))
        val imgView = helper.getView<MessageImageView>(R.id.item_msg_interactive_img)
        // An empty list is still passed when there are no images, so a recycled row drops its old
        // thumbnails; the frame is hidden below when images is empty.
        if (item.images.isNullOrEmpty().not()) {
            imgView.setImages(item.images.split(','), item.postType)
        } else {
            imgView.setImages(ArrayList(), item.postType)
        }
        helper.setGone(R.id.item_msg_interactive_img_fl, TextUtils.isEmpty(item.images).not())
    }

    /**
     * The listener removes itself before stripping, so each registration runs once, after the next
     * layout of the text set during this bind.
     */
    private fun stripUnderlinesAfterLayout(view: TextView) {
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                LinkTextUtils.stripUnderlines(view)
            }
        })
    }
}
