/*
 * Binds a group's manager list, where each row is either an existing manager (type 1) with a
 * dismiss button or an open slot (any other type) with an add button. Both branches set the
 * button's background, text and colour, so a recycled row never keeps the other kind's look. A
 * button tap hands the row's type to the item's own action callback, which lets the caller tell
 * dismiss from add.
 */
package com.caldebex.photon.ui.groups.adapter

import android.graphics.Color
import android.widget.Button
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.caldebex.photon.R
import com.caldebex.photon.ui.groups.item.GroupManagerItem
import com.caldebex.photon.widget.CircleImageView
import com.jess.arms.http.imageloader.glide.GlideArms

class GroupManagerAdapter : BaseQuickAdapter<GroupManagerItem, BaseViewHolder>(R.layout.item_header_group_manager) {


    override fun convert(helper: BaseViewHolder, item: GroupManagerItem) {

        // 0 添加按钮 1管理员
        val btnAdd = helper.getView<Button>(R.id.item_header_manager_btn)

        if (item.type == 1) {
            btnAdd.setBackgroundResource(R.drawable.raised_btn_ripple_bg_red)
            btnAdd.setTextColor(Color.WHITE)
            btnAdd.setText(R.string.string_dismiss)

            val avatar = helper.getView<CircleImageView>(R.id.item_header_manager_avatar)
            // Avatar failures fall back to the default image; the name comes straight from the
            // item.
            GlideArms.with(avatar).load(item.headUrl)
                    .error(R.drawable.default_avatar)
                    .into(avatar)
            helper.setText(R.id.item_header_manager_name, item.nickName)
        } else {
            btnAdd.setBackgroundResource(R.drawable.raised_btn_ripple_bg)
            btnAdd.setText(R.string.string_add)
            btnAdd.setTextColor(ContextCompat.getColor(mContext, R.color.pixbe_btn_material_normal_text_color))

            helper.setImageResource(R.id.item_header_manager_avatar, R.drawable.default_avatar)
            helper.setText(R.id.item_header_manager_name, R.string.string_wait_add)
        }

        btnAdd.setOnClickListener {
            // Each bind replaces the previous listener, so a tap always reaches the item currently
            // bound to the row.
            item.action?.invoke(item.type)
        }

        // The divider shows on every row except the one at layout position itemCount - 1.
        helper.setGone(R.id.item_header_manager_line, helper.layoutPosition != itemCount - 1)
    }
}
