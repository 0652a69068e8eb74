/*
 * Lists the users already picked for a mention, and each row shows "@ " before the bean's show
 * text. A null or empty show text skips setText for that row.
 */
package com.caldebex.photon.ui.adapter

import android.text.TextUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.caldebex.photon.R
import com.caldebex.photon.model.bean.ITextBean

class MentionUserSelectedAdapter(data: List<ITextBean>) : BaseQuickAdapter<ITextBean, BaseViewHolder>(R.layout.item_mention_user_selected, data) {

    override fun convert(helper: BaseViewHolder, item: ITextBean) {
        if (!TextUtils.isEmpty(item.getShowText())) {
            helper.setText(R.id.item_mention_selected_name, "@ ${item.getShowText()}")
        }
    }

}
