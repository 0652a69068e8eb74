/*
 * Binds a list of images whose heights follow each item's pixel size. Any position beyond
 * maxPosition shows a placeholder instead of the bitmap. Setting maxPosition rebinds every row, so
 * raising it reveals more images.
 */
package com.caldebex.photon.digitalcollection.view

import android.view.View
import android.widget.ImageView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.caldebex.photon.R
import com.caldebex.photon.digitalcollection.model.pojo.ImagesItem

class DigitalImagesAdapter :
    BaseQuickAdapter<ImagesItem, BaseViewHolder>(R.layout.item_digital_details_image_layout) {
    var onLoadListener: OnLoadListener? = null
    private val TAG = "DigitalImagesAdapter"
    /**
     * Starts at -1, so every row shows its placeholder until a value is set.
     */
    var maxPosition = -1
    set(value) {
        field = value
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder, item: ImagesItem?) {
        item?.let {
            val iv = helper.getView<ImageView>(com.jess.arms.R.id.image)
            val placeHolder = helper.getView<ImageView>(R.id.place_holder)
            // Checked on each bind; e.g. with maxPosition 2, positions 0 to 2 show bitmaps and
            // positions from 3 show placeholders.
            placeHolder.visibility = if (helper.adapterPosition > maxPosition) View.VISIBLE else View.GONE
            if (placeHolder.visibility != View.VISIBLE) {
                iv.setImageDrawable(item.bitmap)
            }
            // Size is expected as width and height joined by x, such as "800x600", which gives
            // ratio 0.75; any other shape leaves both heights unchanged.
            val split = item.size?.split("x")
            if (split != null && split.size == 2) {
                // Non-numeric parts throw and are caught, keeping the previous heights.
                try {
                    val width = split[0].toInt()
                    val height = split[1].toInt()
                    val ratio = 1.0f * height / width
                    placeHolder.layoutParams =
                        placeHolder.layoutParams.apply {
                            // Multiplying the content width (screen minus 32dp) by ratio keeps the
                            // image's aspect, e.g. 1000px content with ratio 0.5 gives
                            // 500px.
                            this.height = ((ScreenUtils.getScreenWidth() - SizeUtils.dp2px(32f)) * ratio).toInt()
                        }
                    // The image gets the same height as its placeholder, so swapping one for the
                    // other does not shift the list.
                    iv.layoutParams =
                        iv.layoutParams.apply {
                            this.height = ((ScreenUtils.getScreenWidth() - SizeUtils.dp2px(32f)) * ratio).toInt()
                        }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    interface OnLoadListener {
        fun loadDone(pos: Int)
    }
}
