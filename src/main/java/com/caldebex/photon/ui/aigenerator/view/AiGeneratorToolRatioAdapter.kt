/*
 * Shows aspect-ratio choices as cells of a fixed width, with each cell's icon loaded from a URL
 * and its caption set to the ratio text. A selected item gets a yellow tint on its icon and a
 * selected background. An unselected item gets a black tint. The cell width is worked out once
 * when the adapter is built.
 */
package com.caldebex.photon.ui.aigenerator.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.caldebex.photon.R
import com.caldebex.photon.ui.aigenerator.model.pojo.AiGeneratorToolRatio

class AiGeneratorToolRatioAdapter : BaseQuickAdapter<AiGeneratorToolRatio, BaseViewHolder>(R.layout.item_ai_generator_ratio) {

    // Five items per row, between 16dp outer margins and 10dp gaps
    val itemW: Int = (
        ScreenUtils.getScreenWidth()
            - 2 * SizeUtils.dp2px(16f)
            - 4 * SizeUtils.dp2px(10f)
        ) / 5

    /**
     * Sets the width of every cell to itemW. For example, on a 1080px-wide screen at density 3,
     * this gives (1080 − 96 − 120) / 5 = 172px, because integer division drops the remainder.
     */
    override fun convert(helper: BaseViewHolder?, item: AiGeneratorToolRatio?) {
        helper?.itemView?.also {
            val layoutParams = it.layoutParams
            layoutParams?.width = itemW
            it.layoutParams = layoutParams
        }
        item?.also {
            val selectView = helper?.getView<View>(R.id.ai_generator_ratio_back)
            val iconView = helper?.getView<ImageView>(R.id.ai_generator_ratio_icon)
            iconView?.also {
                Glide.with(mContext).asBitmap().load(item.imgUrl).into(iconView)
            }

            // Both branches set the selection state and the tint, so a recycled cell never keeps
            // the look of the item it showed before.
            if (item.isSelected) {
                selectView?.isSelected = true
                iconView?.setColorFilter(mContext.resources.getColor(R.color.color_ffd712))
            } else {
                selectView?.isSelected = false
                iconView?.setColorFilter(mContext.resources.getColor(R.color.black))
            }

            val titleView = helper?.getView<TextView>(R.id.ai_generator_ratio_title)
            titleView?.text = item.ratio
        }
    }
}
