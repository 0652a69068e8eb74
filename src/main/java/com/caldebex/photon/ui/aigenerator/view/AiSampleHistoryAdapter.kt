/*
 * Shows each sample or history entry as a single line of text taken from its content.
 */
package com.caldebex.photon.ui.aigenerator.view

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.caldebex.photon.R
import com.caldebex.photon.ui.aigenerator.model.pojo.AiGeneratorToolRecommend

class AiSampleHistoryAdapter : BaseQuickAdapter<AiGeneratorToolRecommend, BaseViewHolder>(R.layout.item_ai_sample_history) {
    override fun convert(helper: BaseViewHolder?, item: AiGeneratorToolRecommend?) {
        // If the item is null, the text is set to null, and the row shows nothing.
        val titleView = helper?.getView<TextView>(R.id.sample_title_view)
        titleView?.text = item?.content
    }
}
