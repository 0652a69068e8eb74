/*
 * Binds each exchange record to a list row: it loads the cover with Glide over a gray placeholder,
 * shows the name and transaction time, and picks a type label. Rows share no state beyond the
 * adapter's item count, which is used to give the last row's divider a different visibility from
 * the others.
 */
package com.caldebex.photon.digitalcollection.view.order

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.caldebex.photon.R
import com.caldebex.photon.digitalcollection.model.pojo.DigitalExchangeOrder
import java.text.SimpleDateFormat

class DigitalMyExchangeOrderAdapter : BaseQuickAdapter<DigitalExchangeOrder, BaseViewHolder>(R.layout.item_my_digital_exchange_order) {
    override fun convert(helper: BaseViewHolder, item: DigitalExchangeOrder) {
        Glide.with(mContext)
                .asBitmap()
                .load(item.itemInfoCoverImg)
                .apply(RequestOptions().placeholder(R.drawable.shape_pic_load_bg_gray))
                .into(helper.getView<ImageView>(R.id.cover))
        helper.setText(R.id.title, item.itemName)
        helper.setText(R.id.desc, SimpleDateFormat("yyyy年MM月dd日 HH:mm").format(item.transactionTime))
        // Only the transfer_nft type splits into a receiver or sender label by isReceived(); every
        // other type is labeled as a reward.
        val type = if (item.transactionType == "transfer_nft") {
            if (item.isReceived()) mContext.getString(R.string.exchange_receiver) else mContext.getString(R.string.exchange_sender)
        } else {
            mContext.getString(R.string.active_reward)
        }
        helper.setText(R.id.exchange_type, type)
        helper.setGone(R.id.line, helper.adapterPosition != itemCount - 1)
    }
}
