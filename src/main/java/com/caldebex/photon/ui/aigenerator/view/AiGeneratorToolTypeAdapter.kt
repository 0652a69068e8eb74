/*
 * Shows type tabs as text. Each tab's selected state comes straight from its item.
 */
package com.caldebex.photon.ui.aigenerator.view

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.caldebex.photon.R
import com.caldebex.photon.ui.aigenerator.model.pojo.AiGeneratorToolType

class AiGeneratorToolTypeAdapter : BaseQuickAdapter<AiGeneratorToolType, BaseViewHolder>(R.layout.item_ai_generator_type) {

    override fun convert(helper: BaseViewHolder?, item: AiGeneratorToolType?) {
        item?.also {
            val typeTitleView = helper?.getView<TextView>(R.id.ai_generator_type_title)
            typeTitleView?.text = item.title
            // The selected state is set on every bind, so a reused row never keeps a highlight it
            // had before.
            typeTitleView?.isSelected = item.isSelected
        }
    }
}
