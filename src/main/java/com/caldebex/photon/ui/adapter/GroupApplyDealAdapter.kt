/*
 * Lists users applying to join a group, showing each user's avatar, name, a fixed rejoin note, and
 * work and fan counts. The deny and agree buttons are registered as child click targets, so the
 * host's item-child click listener decides which user to accept or reject.
 */
package com.caldebex.photon.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.caldebex.photon.R
import com.caldebex.photon.model.bean.GroupMemberManageUser
import com.caldebex.photon.utils.NumberFormatUtil
import com.caldebex.photon.widget.shapeview.MultiImageView

import java.text.MessageFormat

class GroupApplyDealAdapter(data: MutableList<GroupMemberManageUser>) :
    BaseQuickAdapter<GroupMemberManageUser, BaseViewHolder>(
        R.layout.item_group_member_apply_deal,
        data
    ) {

    override fun convert(helper: BaseViewHolder, item: GroupMemberManageUser) {
        helper.getView<MultiImageView>(R.id.item_user_avatar)
            .showAvatarByUrl(item.headerUrl,item.headerDcSn)
        helper.setText(R.id.item_user_name, item.nickname)
        helper.setText(R.id.item_user_desc, R.string.string_re_join)
        //作品数量
        val workQuantity = item.postCount
        // The count is first inserted into the localized pattern with MessageFormat, which applies
        // locale grouping (e.g. 12345 as "12,345"). Both that text and the raw count then go to
        // NumberFormatUtil.formatQuantity, and its result is what is shown.
        val format = MessageFormat.format(mContext.getString(R.string.string_work_number), workQuantity)
        val workStr = NumberFormatUtil.formatQuantity(mContext, format,   workQuantity)
        helper.setText(R.id.item_user_work, workStr)

        //粉丝数量
        val fansQuantity = item.fansCount
        // Same two-step formatting as the work count, applied to the fan count.
        val fansStr = MessageFormat.format(mContext.getString(R.string.string_fans_number), fansQuantity)
        val formatFansStr = NumberFormatUtil.formatQuantity(mContext,  fansStr,  fansQuantity)
        helper.setText(R.id.item_user_fans, formatFansStr)
        helper.addOnClickListener(R.id.item_user_deny)
        helper.addOnClickListener(R.id.item_user_agree)
    }
}
