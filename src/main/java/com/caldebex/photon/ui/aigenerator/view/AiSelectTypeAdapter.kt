/*
 * Binds each AiGeneratorToolType into an item_ai_type_select row, with the row's look driven
 * entirely by the item's isSelected flag and id. The adapter only reads isSelected and never
 * changes it, so whoever owns the list must update the flag and refresh the adapter. Items whose
 * id is "0" or "random" show just a centred title. All others show a front overlay, an icon loaded
 * through Glide and a bottom title whose colour follows the selection.
 */
package com.caldebex.photon.ui.aigenerator.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.caldebex.photon.R
import com.caldebex.photon.ui.aigenerator.model.pojo.AiGeneratorToolType

//点击Icon类型列表适配器
class AiSelectTypeAdapter : BaseQuickAdapter<AiGeneratorToolType, BaseViewHolder>(R.layout.item_ai_type_select) {

    /**
     * A null item leaves the row untouched, so a recycled view keeps whatever it showed before.
     */
    override fun convert(helper: BaseViewHolder?, item: AiGeneratorToolType?) {
        item?.let {
            val llBack = helper?.getView<View>(R.id.ai_type_select_back)
            llBack?.setSelected(it.isSelected) //item布局内选中态内部使用了selected参数
            val tvFront = helper?.getView<View>(R.id.front_bg)
            val iconImage = helper?.getView<ImageView>(R.id.image) //显示Icon图标
            val tvCenter = helper?.getView<TextView>(R.id.center_title) //中间标题
            val tvTitle = helper?.getView<TextView>(R.id.title)

            // The text-only branch clears the icon bitmap so that a recycled row shows no image.
            if (it.id == "0" || it.id == "random") {
                tvCenter?.setText(it.title)
                tvFront?.visibility = View.GONE
                tvCenter?.visibility = View.VISIBLE
                tvTitle?.visibility = View.GONE
                iconImage?.setImageBitmap(null)
            } else {
                tvFront?.visibility = View.VISIBLE
                // Selected rows get the yellow-stroked overlay shape, and unselected rows get the
                // plain one.
                if (it.isSelected) {
                    tvFront?.background = mContext.resources.getDrawable(R.drawable.shape_gray_4d000000_bg_4_yellow_stroke)
                } else {
                    tvFront?.background = mContext.resources.getDrawable(R.drawable.shape_gray_4d000000_bg_4)
                }
                tvCenter?.visibility = View.GONE
                tvTitle?.visibility = View.VISIBLE

                //显示Icon
                if (it.imageUrl != null && iconImage != null) {
                    Glide.with(mContext).asBitmap().load(it.imageUrl).into(iconImage)
                }
                tvTitle?.text = it.title
                // Selected titles use color_ffd712 and unselected ones use white, matching the
                // stroke on the overlay above.
                if (it.isSelected) {
                    tvTitle?.setTextColor(mContext.resources.getColor(R.color.color_ffd712))
                } else {
                    tvTitle?.setTextColor(mContext.resources.getColor(R.color.white))
                }
            }
        }
    }

}
