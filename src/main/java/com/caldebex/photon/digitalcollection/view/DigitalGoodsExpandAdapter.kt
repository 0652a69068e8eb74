/*
 * Binds each personalization into a grid card: its name, its cover image with a gray placeholder,
 * and its item serial. It also sets each cell's margins from the cell's layout position.
 */
package com.caldebex.photon.digitalcollection.view

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.caldebex.photon.R
import com.caldebex.photon.digitalcollection.model.pojo.DigitalPersonalization

class DigitalGoodsExpandAdapter :
    BaseQuickAdapter<DigitalPersonalization, BaseViewHolder>(R.layout.item_my_digital) {

    /**
     * Spacing unit in pixels, converted from 12dp once when the adapter is built.
     */
    val itemcommonMargin = SizeUtils.dp2px(12f)

    override fun convert(helper: BaseViewHolder, item: DigitalPersonalization) {
        helper.setText(R.id.name, item.name)
        Glide.with(mContext).load(item.coverUrl)
            .apply(RequestOptions().placeholder(R.drawable.shape_pic_load_bg_gray))
            .into(helper.getView<ImageView>(com.valvarel.pixbe.R.id.cover))
        helper.setText(com.valvarel.pixbe.R.id.issuer_name, item.itemSn)
        // Passing false sets the creater view gone in every card.
        helper.setGone(R.id.creater, false)
        helper.getView<View>(com.valvarel.pixbe.R.id.bottom_layout)
            .setBackgroundResource(R.drawable.expand_digital_bottom_bg_1)
        val params = helper.itemView.layoutParams as ViewGroup.MarginLayoutParams
        // Even positions get a full left and half right margin, and odd ones the reverse, so the
        // two columns are 12dp apart. The last cell gets 24dp at the bottom, and so does the one
        // before it when the count is even; e.g. with 6 items, positions 4 and 5 do.
        params.setMargins(
            if (helper.layoutPosition % 2 == 0) itemcommonMargin else itemcommonMargin / 2,
            itemcommonMargin,
            if (helper.layoutPosition % 2 == 0) itemcommonMargin / 2 else itemcommonMargin,
            if (helper.layoutPosition == itemCount - 1 || (helper.layoutPosition == itemCount - 2 && itemCount % 2 == 0)) itemcommonMargin * 2 else 0
        )

    }
}
