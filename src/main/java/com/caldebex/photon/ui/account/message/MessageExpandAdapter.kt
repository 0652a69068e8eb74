/*
 * Binds one AggsUserItem to each row of item_message_expand. Each row shows an avatar, a nickname
 * and a relative time, plus either a follow button or a token amount depending on the item's type.
 * Only the follow button is registered as a child-click target, so a child-click listener set on
 * this adapter receives taps on that button alone.
 */
package com.caldebex.photon.ui.account.message

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.caldebex.photon.R
import com.caldebex.photon.ui.account.message.pojo.AggsUserItem
import com.caldebex.photon.utils.FormatUtils
import com.caldebex.photon.utils.PixgramUtils
import com.caldebex.photon.widget.shapeview.MultiImageView
import com.jess.arms.http.imageloader.glide.GlideArms

class MessageExpandAdapter : BaseQuickAdapter<AggsUserItem, BaseViewHolder>(R.layout.item_message_expand) {

    override fun convert(helper: BaseViewHolder, item: AggsUserItem) {
        val avatar = helper.getView<MultiImageView>(R.id.item_message_expand_avatar)
        // The default avatar is shown while the image loads and again if loading fails.
        GlideArms.with(avatar)
                .load(item.headerUrl)
                .placeholder(R.drawable.default_avatar)
                .error(R.drawable.default_avatar)
                .into(avatar)
        helper.setText(R.id.item_message_expand_name, item.nickname)
        helper.setText(R.id.item_message_expand_time, PixgramUtils.getFriendlyTimeSpanByNow(avatar.context, item.createTime))
        // setGone(id, visible) shows the view when visible is true. Type 0 hides the amount and
        // shows the follow button only when item.follow is false. Any other type shows the amount
        // and hides the follow button.
        if (item.type == 0) {
            helper.setGone(R.id.item_message_expand_money, false)
            helper.setGone(R.id.item_message_expand_follow, !item.follow)
        } else {
            helper.setGone(R.id.item_message_expand_money, true)
            helper.setGone(R.id.item_message_expand_follow, false)
        }
        // The amount text is set for every item, even when its view is hidden.
        helper.setText(R.id.item_message_expand_money, "+ ${FormatUtils.formatPIXT(avatar.context, item.token.toString())}")
        helper.addOnClickListener(R.id.item_message_expand_follow)
    }
}
