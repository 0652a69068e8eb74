/*
 * Binds SelectionBean items of view type 871 into the white selection layout, showing only the
 * item's title.
 */
package com.caldebex.photon.ui.adapter.provider

import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.caldebex.photon.R

class SelectionWhiteProvider: BaseItemProvider<SelectionBean, BaseViewHolder>() {
    override fun viewType(): Int {
        return 871
    }

    override fun layout(): Int {
        return R.layout.item_selection_white
    }

    override fun convert(helper: BaseViewHolder, data: SelectionBean, position: Int) {
        helper.setText(R.id.item_selection_white_title, data.title)
    }
}
