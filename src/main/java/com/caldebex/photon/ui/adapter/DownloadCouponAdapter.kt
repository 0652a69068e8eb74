/*
 * Shows purchasable download-coupon packs, each with a large coloured count and a price after a
 * yuan sign. Selection is stored on each Goods item: a selected pack marks the root view selected
 * and prints its price in white, otherwise in color_f5a623. convert only forwards to VH.bindView,
 * which skips null items.
 */
package com.caldebex.photon.ui.adapter

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.caldebex.photon.R
import com.caldebex.photon.model.doubleParse
import com.caldebex.photon.model.bean.WallPaperTicket

class DownloadCouponAdapter:BaseQuickAdapter<WallPaperTicket.Goods, DownloadCouponAdapter.VH>(R.layout.item_charge_coupon) {

    class VH(var view: View):BaseViewHolder(view){
        fun bindView(item: WallPaperTicket.Goods?){
            item?:return
            val root = getView<ConstraintLayout>(R.id.root_view)
            val copontv = getView<TextView>(R.id.coupontv)
            val price = getView<TextView>(R.id.price)
            root.setSelected(item.select)
            if (item.select){
                price.setTextColor(Color.WHITE)
            }else{
                price.setTextColor(view.context.resources.getColor(R.color.color_f5a623))
            }
            val spanCount = SpannableString(view.context.resources.getQuantityString(R.plurals.enable_coupon,item.count,item.count))
            // len is the number of digits in count; for example, 12 gives 2. The colour and size
            // spans therefore cover only the leading number, which assumes the plural text begins
            // with it.
            val len = item.count.toString().length
            spanCount.setSpan(ForegroundColorSpan(view.context.resources.getColor(R.color.color_1e1e1e)),0,len,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // sp2px turns 20sp into pixels, because the one-argument AbsoluteSizeSpan constructor
            // takes a size in pixels.
            spanCount.setSpan(AbsoluteSizeSpan( SizeUtils.sp2px(20f)),0,len,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            copontv.text = spanCount
            price.text = "¥ ${doubleParse(item.price)}"
        }
    }

    override fun convert(helper: VH?, item: WallPaperTicket.Goods?) {
        helper?.bindView(item)
    }
}
