package com.caldebex.photon.ui.vip.adapterprovider

import android.view.View

import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.caldebex.photon.R
import com.caldebex.photon.ui.vip.VIPHOMELAYOUT__PRIVILEGE_TITLE
import com.caldebex.photon.ui.vip.bean.VipPrivilegeTitle

/**
 * Shows the static privilege section header; its content comes from its layout.
 */
class PrivilegeTitleProvider : BaseItemProvider<VipPrivilegeTitle, BaseViewHolder>() {
    override fun viewType(): Int {
        return VIPHOMELAYOUT__PRIVILEGE_TITLE
    }

    override fun layout(): Int {
        return R.layout.provider_viphome_privilegetitle
    }


    class VH(view: View) : BaseViewHolder(view)

    /**
     * There is nothing to bind because the header layout shows fixed content.
     */
    override fun convert(helper: BaseViewHolder?, data: VipPrivilegeTitle?, position: Int) {

    }
}
