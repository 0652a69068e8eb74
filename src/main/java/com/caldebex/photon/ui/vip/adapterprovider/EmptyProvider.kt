/*
 * Supplies a blank item layout with nothing to bind, so positions that a multi-layout adapter maps
 * to view type -1 render as empty space.
 */
package com.caldebex.photon.ui.vip.adapterprovider

import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.caldebex.photon.R

/**
 * Summary:占位布局，确保使用多布局adapter时，相对应的位置是空白的
 */
class EmptyProvider : BaseItemProvider<Any, BaseViewHolder>() {
    override fun viewType(): Int {
        return -1
    }

    override fun layout(): Int {
        return R.layout.empty_provider
    }

    override fun convert(helper: BaseViewHolder?, data: Any?, position: Int) {
    }

    class VH(view: View) : BaseViewHolder(view)
}
