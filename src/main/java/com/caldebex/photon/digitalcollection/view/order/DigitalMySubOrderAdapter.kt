/*
 * Binds the individual collections of one order to rows that use the same layout as the order
 * list. Rows here always use the single-cover form and show no price.
 */
package com.caldebex.photon.digitalcollection.view.order

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.caldebex.photon.R
import com.caldebex.photon.digitalcollection.model.pojo.AccountDigitalCollectionVos
import com.caldebex.photon.widget.MessageImageView
import java.text.SimpleDateFormat

class DigitalMySubOrderAdapter : BaseQuickAdapter<AccountDigitalCollectionVos, BaseViewHolder>(R.layout.item_my_digital_order) {
    override fun convert(helper: BaseViewHolder, item: AccountDigitalCollectionVos) {
        val messageImageView: MessageImageView = helper.getView(R.id.message_image)
        val coverView: ImageView = helper.getView(R.id.cover)
        // Both views are set explicitly, so the shared layout shows only the single cover here.
        coverView.visibility = View.VISIBLE
        messageImageView.visibility = View.GONE

        Glide.with(mContext)
                .asBitmap()
                .load(item.digitalCollection?.itemInfoCoverImg)
                .apply(RequestOptions().placeholder(R.drawable.shape_pic_load_bg))
                .into(coverView)

        helper.setText(R.id.title, item.digitalCollection?.itemName)
        // transactionTime is a string here. A missing or non-numeric value falls back to 0L and is
        // formatted as the epoch start.
        helper.setText(R.id.desc, SimpleDateFormat("yyyy年MM月dd日 HH:mm").format(item.transactionTime?.toLongOrNull()
                ?: 0L))
        // This adapter binds no price, so the price and its unit both get the false flag.
        helper.setGone(R.id.price, false)
        helper.setGone(R.id.price_unit, false)

        helper.setGone(R.id.line, helper.adapterPosition != itemCount - 1)
    }
}
