/*
 * Supplies the static price title row of the VIP home list, registered under
 * VIPHOMELAYOUT_PRICE_TITLE and inflated from provider_viphome_pricetitle.
 */
package com.caldebex.photon.ui.vip.adapterprovider

import android.view.View

import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.caldebex.photon.R
import com.caldebex.photon.ui.vip.VIPHOMELAYOUT_PRICE_TITLE
import com.caldebex.photon.ui.vip.bean.VipPriceTitle

class PriceTitleProvider : BaseItemProvider<VipPriceTitle, BaseViewHolder>() {
    override fun viewType(): Int {
        return VIPHOMELAYOUT_PRICE_TITLE
    }

    override fun layout(): Int {
        return R.layout.provider_viphome_pricetitle
    }

    class VH(view: View) : BaseViewHolder(view)

    /**
     * Binds nothing, so the row shows only what its layout defines, whatever the data holds.
     */
    override fun convert(helper: BaseViewHolder?, data: VipPriceTitle?, position: Int) {

    }
}
