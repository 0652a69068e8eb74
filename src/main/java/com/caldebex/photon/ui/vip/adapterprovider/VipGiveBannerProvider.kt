/*
 * Supplies the VIP gift banner row, registered under VIPHOMELAYOUT_BANNER and inflated from
 * layout_vip_give_banner.
 */
package com.caldebex.photon.ui.vip.adapterprovider

import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.caldebex.photon.R
import com.caldebex.photon.ui.vip.VIPHOMELAYOUT_BANNER
import com.caldebex.photon.ui.vip.bean.VipGiveBanner

class VipGiveBannerProvider : BaseItemProvider<VipGiveBanner, BaseViewHolder>() {
    override fun viewType(): Int {
        return VIPHOMELAYOUT_BANNER
    }

    override fun layout(): Int {
        return R.layout.layout_vip_give_banner
    }

    /**
     * Nothing is bound from data, so the banner looks exactly as its layout defines.
     */
    override fun convert(helper: BaseViewHolder, data: VipGiveBanner, position: Int) {

    }
}
