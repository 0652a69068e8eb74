/*
 * BaseQuickAdapter for PoiAddressBean rows inflated from item_poi_address; its convert sets
 * nothing on the row views.
 */
package com.caldebex.photon.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.caldebex.photon.R
import com.caldebex.photon.model.bean.PoiAddressBean

class PoiSearchAdapter : BaseQuickAdapter<PoiAddressBean, BaseViewHolder>(R.layout.item_poi_address) {

    override fun convert(helper: BaseViewHolder?, item: PoiAddressBean) {

    }
}
