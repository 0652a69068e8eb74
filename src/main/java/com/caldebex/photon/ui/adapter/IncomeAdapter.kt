/*
 * Shows one mixed list of income records and withdrawal records. getDefItemViewType reads each
 * item's itemType. onCreateDefViewHolder creates GalleryVH for 1, WithDrawVH for 3, and the base
 * holder otherwise. convert then calls bindView on whichever holder class it receives. Each
 * bindView checks the item's concrete class and returns without binding when it does not match,
 * and both treat createTime as seconds by multiplying it by 1000 before formatting.
 */
package com.caldebex.photon.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.caldebex.photon.R
import com.caldebex.photon.model.doubleParse
import com.caldebex.photon.model.getIncomeStatusStr
import com.caldebex.photon.model.getIncomeTypeStr
import com.caldebex.photon.model.getWithDrawStatusStr
import com.caldebex.photon.model.bean.GalleryIncome
import com.caldebex.photon.model.bean.WithDrawRecord
import com.caldebex.photon.utils.PixgramUtils

/**
 * Passes null data to the base adapter, so the list starts empty until items are supplied.
 */
class IncomeAdapter : BaseQuickAdapter<MultiItemEntity, BaseViewHolder>(null) {
    override fun convert(helper: BaseViewHolder?, item: MultiItemEntity?) {
        // A plain BaseViewHolder from the fallback branch matches neither case and is left
        // unbound.
        when (helper) {
            is GalleryVH -> {
                helper.bindView(item)
            }
            is WithDrawVH -> {
                helper.bindView(item)
            }
        }
    }

    override fun getDefItemViewType(position: Int): Int {
        // An item gets a specialised holder only when its itemType is 1 or 3.
        return mData[position].itemType
    }

    override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder {
        return when (viewType) {
            1 -> {
                GalleryVH(
                    LayoutInflater.from(mContext).inflate(R.layout.item_income_gallery, parent, false)
                )
            }
            3 -> {
                WithDrawVH(
                    LayoutInflater.from(mContext).inflate(R.layout.item_income_withdraw, parent, false)
                )
            }
            else -> {
                // The base adapter's default holder and layout cover any unknown type.
                super.onCreateDefViewHolder(parent, viewType)
            }
        }
    }


    class WithDrawVH(var view: View) : BaseViewHolder(view) {
        fun bindView(data: MultiItemEntity?) {
            if (data !is WithDrawRecord) {
                return
            }
            val timeView = getView<TextView>(com.valvarel.pixbe.R.id.tv_time)
            val moneyView = getView<TextView>(com.valvarel.pixbe.R.id.money)
            val statusView = getView<TextView>(com.valvarel.pixbe.R.id.status)
            // Shows a minus sign, a yen sign and the amount formatted by doubleParse, with no
            // space between them.
            moneyView.text = "-\u00a5" + doubleParse(record = data.withdrawMoney)
            timeView.text = PixgramUtils.getFriendlyTimeSpanByNow(view.context, data.createTime * 1000)
            // Colour depends on dealStatus: 0, 1 and 2 each get their own colour, and any other
            // value leaves the text colour unchanged.
            when (data.dealStatus) {
                0 -> {
                    statusView.setTextColor(view.context.resources.getColor(R.color.color_f5a623))
                }
                1 -> {
                    statusView.setTextColor(view.context.resources.getColor(R.color.color_a0a0a0))
                }
                2 -> {
                    statusView.setTextColor(view.context.resources.getColor(R.color.color_ff4343))
                }
            }
            statusView.text = getWithDrawStatusStr(view.context, data.dealStatus)
        }
    }

    class GalleryVH(var view: View) : BaseViewHolder(view) {
        fun bindView(data: MultiItemEntity?) {
            if (data !is GalleryIncome) {
                return
            }
            val imageView = getView<ImageView>(com.jess.arms.R.id.image)
            val titleView = getView<TextView>(com.valvarel.pixbe.R.id.tv_title)
            val protocolView = getView<TextView>(R.id.tv_protocol)
            val timeView = getView<TextView>(com.valvarel.pixbe.R.id.tv_time)
            val moneyView = getView<TextView>(com.valvarel.pixbe.R.id.money)
            val statusView = getView<TextView>(com.valvarel.pixbe.R.id.status)
            Glide.with(view)
                .asBitmap()
                .load(data.photoUrl)
                .apply(
                    RequestOptions()
                        .placeholder(R.drawable.shape_pic_load_bg)
                        .error(R.drawable.shape_pic_load_bg)
                )
                .into(imageView)
            // recordType 4 is a sale and hides the protocol line; every other type uses the stock
            // title and shows it, although the protocol text is set in both cases.
            if (data.recordType == 4) {
                titleView.text = view.context.getString(R.string.income_sell_works)
                protocolView.visibility = View.GONE
            } else {
                titleView.text = view.context.getString(R.string.income_stock_title)
                protocolView.visibility = View.VISIBLE
            }
            protocolView.text = getIncomeTypeStr(view.context, data.recordType, data.agreementType)
            timeView.text = PixgramUtils.getFriendlyTimeSpanByNow(view.context, data.createTime * 1000)
            // recordType 5 with status 0 masks the amount as "***"; otherwise it shows "+ ¥ "
            // followed by the doubleParse result.
            moneyView.text = if (data.recordType == 5 && data.status == 0)
                "***"
            else
                "+ \u00a5 ${doubleParse(record = data.earnMoney)}"
            statusView.text = getIncomeStatusStr(view.context, data.status, data.recordType)
            // Only status 1 is greyed out; every other status uses the dark text colour.
            if (data.status == 1) {
                statusView.setTextColor(view.context.resources.getColor(R.color.color_a0a0a0))
            } else {
                statusView.setTextColor(view.context.resources.getColor(R.color.color_1e1e1e))
            }
        }

    }
}
