/*
 * Binds rows of invite candidates: a display name with the search keyword highlighted, a round
 * avatar, and a checkbox whose state follows the candidate's join status. mKeyWord is read on
 * every bind, so a caller sets it and then refreshes the list to move the highlight.
 */
package com.caldebex.photon.ui.groups.adapter

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.caldebex.photon.R
import com.caldebex.photon.model.bean.GroupInviteBean
import com.jess.arms.http.imageloader.glide.GlideArms

class GroupInviteMemberAdapter(data: MutableList<GroupInviteBean> = ArrayList()) : BaseQuickAdapter<GroupInviteBean, BaseViewHolder>(R.layout.item_group_invite, data) {
    var mKeyWord = ""

    override fun convert(helper: BaseViewHolder, item: GroupInviteBean) {
        val nameView = helper.getView<TextView>(R.id.item_group_invite_nickname)
        // The follow name is appended in full-width brackets only when one is present.
        val name = if (TextUtils.isEmpty(item.followNikeName)) item.nickname
        else "${item.nickname}（ ${item.followNikeName} ）"

        val content = SpannableStringBuilder()
        if (TextUtils.isEmpty(mKeyWord)) {
            content.append(name)
        } else {
            content.append(name)
            // Only the first case-insensitive match is coloured. Example: name "Alice（ Bob ）" with
            // keyword "bo" gives start 7 and end 9, colouring "Bo". No match gives -1, and the
            // range check below then skips the span.
            val start = name.toLowerCase().indexOf(mKeyWord.toLowerCase())
            val end = start + mKeyWord.length
            if (start in 0 until content.length && end <= content.length) {
                val color = ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_459cfc))
                content.setSpan(color, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }
        nameView.text = content

        val headImg = helper.getView<ImageView>(R.id.item_group_invite_avatar)
        // An empty URL sets the default image directly instead of loading, which also replaces any
        // avatar left on a recycled view.
        if (TextUtils.isEmpty(item.headerUrl)) {
            headImg.setImageResource(R.drawable.default_avatar)
        } else {
            GlideArms.with(mContext)
                    .load(item.headerUrl)
                    .placeholder(R.drawable.default_avatar)
                    .error(R.drawable.default_avatar)
                    .optionalCircleCrop()
                    .into(headImg)
        }

        val btn = helper.getView<ImageView>(R.id.item_group_invite_ckb)
        // 0未进入群组 1已进入群组
        btn.isSelected = item.isChoosed
        // The joined marker is shown only for enabled candidates already in the group, and the
        // checkbox is enabled only for enabled candidates not yet in it.
        helper.setGone(R.id.item_group_invite_state, item.isEnable && item.joinGroup == 1)
        btn.isEnabled = item.isEnable && item.joinGroup == 0
    }

}
