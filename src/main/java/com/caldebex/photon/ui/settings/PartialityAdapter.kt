/*
 * Binds interest-tag rows from a list that starts empty, putting the tag name into the text view
 * and toggling the check icon; the state given to the constructor is kept as a public property.
 */
package com.caldebex.photon.ui.settings

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.caldebex.photon.R
import com.caldebex.photon.model.bean.PartialityBean

/**
 * Interest tags to choose from; a tag whose selected flag is 1 shows the check icon.
 */
class PartialityAdapter(val state: PartialityState?) :
    BaseQuickAdapter<PartialityBean, BaseViewHolder>(R.layout.item_partiality_interest, ArrayList()) {

    override fun convert(helper: BaseViewHolder, item: PartialityBean) {
        helper.setText(R.id.text, item.name)
        // Any value other than 1 hides the icon with GONE, which also frees its space; setting it
        // on every bind clears what a recycled row showed.
        helper.getView<View>(R.id.select_icon).visibility = if (item.selected == 1) View.VISIBLE else View.GONE
    }
}
