/*
 * Shows discover group tags with one row highlighted: the row at selectedPos is bold dark text on
 * white, and every other row is normal text on a grey background. select moves the highlight and
 * redraws all rows.
 */
package com.caldebex.photon.ui.adapter

import android.graphics.Typeface
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.caldebex.photon.R
import com.caldebex.photon.model.bean.DiscoverGroupTag

class DiscoverGroupTagsAdapter: BaseQuickAdapter<DiscoverGroupTag, BaseViewHolder>(R.layout.item_dis_group_tags) {

    /**
     * It starts at 0, so the first tag is highlighted before any call to select; the value is not
     * checked against the data size.
     */
    private var selectedPos: Int = 0

    override fun convert(helper: BaseViewHolder, item: DiscoverGroupTag) {
        val nameTv = helper.getView<TextView>(R.id.name)
        nameTv?.setText(item.title)

        if (selectedPos == helper.adapterPosition) {
            nameTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            nameTv.setTextColor(mContext.resources.getColor(R.color.color_1e1e1e))
            nameTv.setBackgroundColor(mContext.resources.getColor(R.color.color_ffffff))
        } else {
            nameTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            nameTv.setBackgroundColor(mContext.resources.getColor(R.color.color_f5f5f5))
            nameTv.setTextColor(mContext.resources.getColor(R.color.color_505050))
        }
    }

    fun select(pos: Int) {
        this.selectedPos = pos
        // A full refresh redraws both the old and the new selected row.
        notifyDataSetChanged()
    }

}
