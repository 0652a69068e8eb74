/*
 * Binds community message items into list rows. Title and body are parsed as HTML, and their link
 * underlines are removed after layout. Each row also shows a relative time, an avatar with a
 * default-avatar fallback and the message images. Every bind logs a show analytics event with the
 * item's type.
 */
package com.caldebex.photon.ui.adapter

import android.os.Build
import android.text.Html
import android.text.Html.FROM_HTML_MODE_COMPACT
import android.text.TextUtils
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.caldebex.photon.R
import com.caldebex.photon.analytics.AnalyticsUtils
import com.caldebex.photon.ui.account.message.pojo.ApiMessageItem
import com.caldebex.photon.utils.LinkTextUtils
import com.caldebex.photon.utils.PixgramUtils
import com.caldebex.photon.widget.MessageImageView
import com.caldebex.photon.widget.shapeview.MultiImageView

class CommunityMsgAdapter(data: List<ApiMessageItem>) :
        BaseQuickAdapter<ApiMessageItem, BaseViewHolder>(R.layout.item_msg_community, data) {

    /**
     * Built once and reused, so every avatar load has the same placeholder and error drawable.
     */
    private val mAvatarOptions = RequestOptions()
            .placeholder(R.drawable.default_avatar)
            .error(R.drawable.default_avatar)

    override fun convert(helper: BaseViewHolder, item: ApiMessageItem) {

        val title = helper.getView<TextView>(R.id.item_msg_community_title)

        // The flags overload of fromHtml exists only from API 24, so older devices use the
        // one-argument form; a null title is parsed as an empty string.
        if (Build.VERSION.SDK_INT >= 24) {
            helper.setText(R.id.item_msg_community_title,
                    Html.fromHtml(item.title ?: "",
                            FROM_HTML_MODE_COMPACT)
            )
        } else {
            helper.setText(R.id.item_msg_community_title,
                    Html.fromHtml(item.title ?: "")
            )
        }
        // One layout listener is added per view on its first bind, so underlines are
        // stripped again after each layout pass.
        if (title.getTag(R.id.item_msg_community_title) == null) {
            title.setTag(R.id.item_msg_community_title, true)
            title.viewTreeObserver.addOnGlobalLayoutListener {
                LinkTextUtils.stripUnderlines(title)
            }
        }

        // setGone takes a visibility flag here, so the title and body views stay visible only when
        // their text is non-empty and are gone otherwise.
        helper.setGone(R.id.item_msg_community_title, !TextUtils.isEmpty(item.title))
        helper.setGone(R.id.item_msg_community_content, !TextUtils.isEmpty(item.body))
        val content = helper.getView<TextView>(R.id.item_msg_community_content)
        if (Build.VERSION.SDK_INT > 24) {
            content.text = Html.fromHtml(item.body ?: "", FROM_HTML_MODE_COMPACT)
        } else {
            content.text = Html.fromHtml(item.body ?: "")
        }
        // This uses the same one-time tag guard as the title, keyed by the content view's own id,
        // so a recycled view does not gain a second layout listener.
        if (content.getTag(R.id.item_msg_community_content) == null) {
            content.setTag(R.id.item_msg_community_content, true)
            content.viewTreeObserver.addOnGlobalLayoutListener {
                LinkTextUtils.stripUnderlines(content)
            }
        }
        helper.setText(R.id.item_msg_community_time,
                PixgramUtils.getFriendlyTimeSpanByNow(mContext, item.createTime)
        )

        val iconView = helper.getView<MultiImageView>(R.id.item_msg_community_avatar)
        Glide.with(mContext)
                .load(item.icons)
                .apply(mAvatarOptions)
                .into(iconView)

        val imgView = helper.getView<MessageImageView>(R.id.item_msg_interactive_img)
        // images is a comma-separated list; for example "a.jpg,b.jpg" splits into two entries.
        // When it is null or empty, an empty list is still passed, so the image view is updated on
        // every bind.
        if (!TextUtils.isEmpty(item.images)) {
            val images = item.images.split(',')
            imgView.setImages(images, item.postType)
        } else {
            imgView.setImages(ArrayList<String>(), item.postType)
        }

        // This runs on each bind, so a row that scrolls back into view logs the event again.
        AnalyticsUtils.getInstance().logEvent("Message_Click","Show",item.type)
    }


}
