/*
 * Binds a list of image URLs to avatar cells. Glide loads each URL into the image view and shows
 * the same placeholder while loading and on error. The border is visible only on the cell whose
 * adapter position equals selectPos. Margins are set by position: the first cell gets a wider left
 * gap, and the last cell repeats its own left margin on the right.
 */
package com.caldebex.photon.digitalcollection.view.avatar

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.caldebex.photon.R

class DigitalAvatarAdapter(mutableList: MutableList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_digital_avatar, mutableList) {

    val itemMargin: Int = SizeUtils.dp2px(10f)

    val leftItemMargin: Int = SizeUtils.dp2px(17f)

    /**
     * Starts at 0, so the first cell is bordered. Assigning it does not notify the adapter, so
     * cells already shown keep their old border until they are rebound.
     */
    var selectPos: Int = 0

    override fun convert(helper: BaseViewHolder?, item: String?) {
        if (helper != null) {
            Glide.with(mContext).asBitmap().load(item).apply(
                RequestOptions()
                    .placeholder(R.drawable.shape_pic_load_bg)
                    .error(R.drawable.shape_pic_load_bg)
            )
                .into(helper.getView<ImageView>(R.id.iv_avatar))
            if (helper.adapterPosition == selectPos) {
                helper.getView<View>(R.id.bord).visibility = View.VISIBLE
            } else {
                helper.getView<View>(R.id.bord).visibility = View.INVISIBLE
            }
            val itemView = helper.itemView
            val layoutParams = itemView.layoutParams
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                if (helper.adapterPosition == 0) {
                    layoutParams.leftMargin = leftItemMargin
                } else {
                    layoutParams.leftMargin = itemMargin
                }
                // With five items, position 4 gets a right margin of 10dp. With a single item,
                // position 0 is both first and last, so both margins are 17dp.
                if (helper.adapterPosition == itemCount - 1) {
                    layoutParams.rightMargin = layoutParams.leftMargin
                } else {
                    // Reset explicitly because recycled holders may still carry the last cell's
                    // right margin.
                    layoutParams.rightMargin = 0
                }
            }
            itemView.layoutParams = layoutParams
        }
    }

}
