/*
 * Header or spacer data for the mention list, told apart from user rows by its fixed item type.
 */
package com.caldebex.photon.ui.adapter.provider

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * A section title row; with an empty title and a height (dp) it is a spacer.
 */
class SelectionBean(var title: String?) : MultiItemEntity {
    var height: Int = 0

    /**
     * Must equal SelectionProvider.viewType (871).
     */
    override fun getItemType(): Int = 871
}
