/*
 * Binds purchase orders to list rows, switching between a single cover and a composite image. When
 * an order holds more than one collection, the first two covers go into MessageImageView and
 * builderItems joins the first two names, each shortened through charLength. Otherwise one cover
 * is loaded, with a local drawable used for blind boxes. The price is divided by 100 before
 * FormatUtils formats it.
 */
package com.caldebex.photon.digitalcollection.view.order

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.caldebex.photon.R
import com.caldebex.photon.digitalcollection.model.pojo.DigitalOrder
import com.caldebex.photon.utils.FormatUtils
import com.caldebex.photon.widget.MessageImageView
import java.text.SimpleDateFormat

class DigitalMyOrderAdapter : BaseQuickAdapter<DigitalOrder, BaseViewHolder>(R.layout.item_my_digital_order) {
    override fun convert(helper: BaseViewHolder, item: DigitalOrder) {
        val isBlindBox = item.isBlindBox
        val messageImageView: MessageImageView = helper.getView(R.id.message_image)
        val coverView: ImageView = helper.getView(R.id.cover)
        var name = if (isBlindBox) item.digitalCollectionBlindBox?.blindBoxName else item.digitalCollection?.itemName
        val vos = item.accountDigitalCollectionVos
        // At least two entries are needed because the composite reads indexes 0 and 1. This branch
        // also replaces the blind box or collection name chosen above.
        if (vos != null && vos.size > 1) {
            coverView.visibility = View.INVISIBLE
            messageImageView.visibility = View.VISIBLE
            messageImageView.setOrderStyle()
            val items = arrayOf(vos[0]?.digitalCollection?.itemInfoCoverImg, vos[1]?.digitalCollection?.itemInfoCoverImg)
            messageImageView.setImages(items.toMutableList(), 0)
            name = builderItems(item).toString()
        } else {
            coverView.visibility = View.VISIBLE
            messageImageView.visibility = View.GONE
            Glide.with(mContext)
                    .asBitmap()
                    .load(if (isBlindBox) R.drawable.blind_box_cover else item.digitalCollection?.itemInfoCoverImg)
                    .apply(RequestOptions().placeholder(R.drawable.shape_pic_load_bg_gray))
                    .into(coverView)
        }
        helper.setText(R.id.title, name)
        helper.setText(R.id.desc, SimpleDateFormat("yyyy年MM月dd日 HH:mm").format(item.paymentTime))
        // The stored amount is divided by 100, so 1999 shows as 19.99.
        helper.setText(R.id.price, FormatUtils.formatMoney((item.amount) / 100.0f))
        helper.setGone(R.id.line, helper.adapterPosition != itemCount - 1)
    }

    /**
     * Joins the first two item names with a separator and appends the total count. A name whose
     * weighted length exceeds 20 keeps only the prefix that charLength allows, followed by an
     * ellipsis.
     */
    private fun builderItems(item: DigitalOrder): StringBuilder {
        val builder = StringBuilder()
        val vos = item.accountDigitalCollectionVos
        var title = vos?.get(0)?.digitalCollection?.itemName ?: ""
        var pair = charLength(title)
        if (pair.first > 20) {
            title = title.substring(0, pair.second)
            builder.append(title).append("...")
        } else {
            builder.append(title)
        }
        builder.append("、")

        title = item.accountDigitalCollectionVos?.get(1)?.digitalCollection?.itemName ?: ""
        pair = charLength(title)
        if (pair.first > 20) {
            title = title.substring(0, pair.second)
            builder.append(title).append("...")
        } else {
            builder.append(title)
        }
        if (vos?.size == 2) builder.append(" 共2个藏品") else builder.append(" 等${vos?.size}个藏品")
        return builder
    }

    /**
     * 计算char的长度
     */
    private fun charLength(string: String?, maxIndex: Int = 20): Pair<Int, Int> {
        // Null gives (0, 0). ASCII chars weigh 1 and all others weigh 2. The second value counts
        // the chars whose running total stays below maxIndex, and this is always a prefix because
        // the total only grows. For example, 25 ASCII chars give (25, 19), and ten CJK chars give
        // (20, 9).
        if (string == null) {
            return Pair(0, 0)
        }
        var index = 0
        var maxFlag = 0
        string.forEach {
            if (it.code < 128) {
                index++
            } else {
                index += 2
            }
            if (index < maxIndex) maxFlag++
        }
        return Pair(index, maxFlag)
    }
}
