/*
 * Shows each metadata attribute as a cell in a three-column grid, filling in its trait type, its
 * value and a formatted probability text. It then sets the cell's margins from its adapter
 * position, so the first row gets a larger top gap and the outer columns sit flush with the grid
 * edges.
 */
package com.caldebex.photon.digitalcollection

import android.view.ViewGroup
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.caldebex.photon.R
import com.caldebex.photon.digitalcollection.model.pojo.MetaData

class DigitalAttributeAdapter : BaseQuickAdapter<MetaData.Attribute, BaseViewHolder>(R.layout.item_digital_attribut) {

    val spanCount = 3

    override fun convert(helper: BaseViewHolder, item: MetaData.Attribute?) {
        helper.setText(R.id.title, item?.traitType)
        helper.setText(R.id.number, item?.value)
        helper.setText(R.id.desc, mContext.getString(R.string.attribute_probability,item?.probability))

        // Position 4 with three columns is in the second row, and 4 % 3 = 1 puts it in the middle
        // column, so it gets a 13dp top margin and 6dp on each side.
        val isFirstOfRow = helper.adapterPosition < spanCount
        val isFirst = helper.adapterPosition % spanCount == 0
        val isEnd = helper.adapterPosition % spanCount == spanCount -1

        // The item root's layout params must be MarginLayoutParams for this cast to succeed.
        val parmas = helper.itemView.layoutParams as ViewGroup.MarginLayoutParams
        parmas.topMargin = SizeUtils.dp2px(if (isFirstOfRow)18f else 13f)
        parmas.leftMargin = if (isFirst) 0 else SizeUtils.dp2px(6f)
        parmas.rightMargin = if (isEnd) 0 else SizeUtils.dp2px(6f)

        helper.itemView.layoutParams = parmas
    }
}
