/*
 * Shows theme tags, each of which may carry a delete button. An item whose id is "0" is drawn
 * grey, unselected and without a delete button. Every other item is drawn selected, in dark text,
 * with a visible delete button. That button passes the item to deleteListener.
 */
package com.caldebex.photon.ui.aigenerator.view

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.caldebex.photon.R
import com.caldebex.photon.ui.aigenerator.model.pojo.AiGeneratorToolTheme

class AiGeneratorToolThemeAdapter : BaseQuickAdapter<AiGeneratorToolTheme, BaseViewHolder>(R.layout.item_ai_generator_theme) {

    /**
     * When this is null, a tap on delete does nothing.
     */
    var deleteListener: AiGeneratorToolThemeAdapterListener? = null

    override fun convert(helper: BaseViewHolder?, item: AiGeneratorToolTheme?) {
        item?.also {
            val titleView = helper?.getView<TextView>(R.id.ai_generator_theme_title)
            titleView?.text = item.title
            val deleteView = helper?.getView<TextView>(R.id.ai_generator_theme_delete)
            if (item.id == "0") {
                titleView?.background = mContext.getDrawable(R.drawable.shape_yellow_bg_13_stroke)
                titleView?.isSelected = false
                deleteView?.visibility = View.GONE
                titleView?.setTextColor(mContext.resources.getColor(R.color.color_a0a0a0))
            } else {
                titleView?.background = mContext.getDrawable(R.drawable.shape_yellow_bg_13)
                titleView?.isSelected = true
                titleView?.setTextColor(mContext.resources.getColor(R.color.color_3d3d3d))
                deleteView?.visibility = View.VISIBLE
                // The listener is set again on every bind so that it holds the item now in this
                // row and not one left from an earlier bind.
                deleteView?.setOnClickListener {
                    deleteListener?.onDeleteViewClick(item)
                }
            }
        }
    }

    /**
     * The owner implements this to take delete taps. The item is passed through as it stands.
     */
    interface AiGeneratorToolThemeAdapterListener {
        fun onDeleteViewClick(item: AiGeneratorToolTheme?)
    }

}
