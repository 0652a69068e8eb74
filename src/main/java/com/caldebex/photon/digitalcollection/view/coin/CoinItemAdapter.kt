/*
 * Binds coin products into a grid of three per row. The price, held in hundredths, is divided by
 * 100 and shown both as the name and as a money string. The product's selected flag is applied to
 * the cell and to its price text. Margins come from the position modulo 3 and from whether the
 * cell is in the first row.
 */
package com.caldebex.photon.digitalcollection.view.coin

import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.caldebex.photon.R
import com.caldebex.photon.model.bean.DigitalCoinProduct
import com.caldebex.photon.utils.FormatUtils
import android.view.ViewGroup

class CoinItemAdapter : BaseQuickAdapter<DigitalCoinProduct, BaseViewHolder>(R.layout.item_coin) {

    private val topLineMargin: Int = SizeUtils.dp2px(25f)

    val lineMargin: Int = SizeUtils.dp2px(13f)

    /**
     * Half of lineMargin, so two neighbouring cells' facing margins add up to the same 13dp as the
     * gap between rows.
     */
    val itemMargin: Int = lineMargin / 2

    override fun convert(helper: BaseViewHolder, item: DigitalCoinProduct) {
        helper.setText(R.id.product_name, "" + FormatUtils.formatMax2Digits(item.price / 100f))
        helper.setText(R.id.product_price, "¥" + FormatUtils.formatMoney(item.price / 100f))
        helper.itemView.isSelected = item.isSelected
        helper.getView<TextView>(R.id.product_price).isSelected = item.isSelected
        val itemView = helper.itemView
        val layoutParams = itemView.layoutParams
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            // Position 4 gives 4 % 3 = 1, the middle column, so it gets itemMargin on both sides.
            // Position 3 is in the left column, so its left margin is 0.
            layoutParams.leftMargin = if (helper.layoutPosition % 3 == 0) 0 else itemMargin
            layoutParams.rightMargin = if (helper.layoutPosition % 3 == 2) 0 else itemMargin
            // Positions 0–2 form the first row and get the larger 25dp top gap.
            layoutParams.topMargin =
                if (helper.layoutPosition < 3) topLineMargin else lineMargin
        }
        itemView.layoutParams = layoutParams
    }

}
