/*
 * Binds owned digital items into a two-column grid, choosing between a blind box, a music record
 * view and a plain cover image for each row. Blind-box rows show the box name, issuer and a fixed
 * cover and hide the digital id; others use the collection info. A transfer caption states whether
 * the item can be transferred, is still in chain, or becomes transferable on a date. Margins are
 * set per position so the columns get even spacing and the last row gets extra bottom room.
 */
package com.caldebex.photon.digitalcollection.view.user

import android.view.ViewGroup
import android.widget.ImageView
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.caldebex.photon.R
import com.caldebex.photon.digitalcollection.model.pojo.DigitalDetail
import com.caldebex.photon.digitalcollection.view.DigitalRecordView
import java.text.SimpleDateFormat
import java.util.Locale

class DigitalMyAdapter : BaseQuickAdapter<DigitalDetail, BaseViewHolder>(R.layout.item_my_digital) {
    val itemcommonMargin: Int = SizeUtils.dp2px(12f)
    override fun convert(helper: BaseViewHolder, item: DigitalDetail) {
        // A blind box always wins over music: a music item inside a blind box still uses the
        // static cover.
        val genre = item.isBlindBox()
        val music = item.digitalCollectionInfo?.isMusic() == true && !genre
        helper.setVisible(R.id.cover, !music)
        helper.setVisible(R.id.cover_music, music)
        helper.setVisible(R.id.multi_icon, item.isMulitple())
        helper.setBackgroundRes(R.id.bottom_layout, if (genre) R.drawable.my_digital_item_box_bg_shadow else R.drawable.my_digital_item_box_bg)
        if (music) helper.getView<DigitalRecordView>(R.id.cover_music).setBitmap(
                item.digitalCollectionInfo?.itemInfoCoverImg) else Glide.with(mContext).asBitmap()
            .load(if (genre) R.drawable.blind_box_cover_center else item.digitalCollectionInfo?.itemInfoCoverImg)
            .apply(RequestOptions().placeholder(R.drawable.shape_pic_load_bg_gray)).into(helper.getView<ImageView>(R.id.cover))
        helper.setText(R.id.name, if (genre) item.digitalCollectionBlindBox?.blindBoxName else item.digitalCollectionInfo?.itemName)
        helper.setText(R.id.issuer_name, item.digitalId)
        helper.setGone(R.id.blind_box_close, genre)
        helper.setGone(R.id.digital_id_container, !genre)
        helper.setText(
            R.id.creater,
            "发行方 : " + if (genre) item.digitalCollectionBlindBox?.issuerName else item.digitalCollectionInfo?.issuerName)
        // Three cases: give true shows "can transfer"; give false with no giveTime shows the
        // in-chain text; otherwise giveTime, in epoch millis, is formatted as yyyy.MM.dd into the
        // template.
        val transfer = if (item.give) {
            mContext.getString(R.string.my_digital_list_can_transfer)
        } else {
            if (item.giveTime == null) {
                mContext.getString(R.string.digital_transfer_in_chain)
            } else {
                String.format(
                    mContext.getString(R.string.format_my_digital_list_transfer_time),
                    TimeUtils.millis2String(item.giveTime!!, SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()))
                )
            }
        }
        // Transferable items use the solid yellow color, all others the translucent variant.
        val colorTransfer = mContext.resources.getColor(if (item.give) R.color.color_ffd712 else R.color.color_80ffd712)
        helper.setText(R.id.tv_transfer_tips, transfer).setTextColor(R.id.tv_transfer_tips, colorTransfer)
        val layoutParams = helper.itemView.layoutParams as ViewGroup.MarginLayoutParams
        // Even positions are the left column, 12dp outside and 6dp inside; odd positions mirror
        // this, so neighbors have a 12dp gap. Bottom is 24dp for the last item, and also for the
        // second-to-last when the count is even. Example: with 6 items positions 4 and 5 get it;
        // with 5 items only position 4.
        layoutParams.setMargins(
            if (helper.layoutPosition % 2 == 0) itemcommonMargin else itemcommonMargin / 2,
            itemcommonMargin,
            if (helper.layoutPosition % 2 == 0) itemcommonMargin / 2 else itemcommonMargin,
            if (helper.layoutPosition == itemCount - 1 || helper.layoutPosition == itemCount - 2 && itemCount % 2 == 0) itemcommonMargin * 2 else 0
        )
    }

}
