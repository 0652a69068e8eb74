/*
 * Picks each row's layout from the item's itemType, handing mention rows and header rows to their
 * registered providers.
 */
package com.caldebex.photon.ui.adapter

import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.MultipleItemRvAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.caldebex.photon.ui.adapter.provider.MentionUserProvider
import com.caldebex.photon.ui.adapter.provider.SelectionProvider

/**
 * Users to mention: MentionBean rows under letter headers (SelectionBean).
 */
class MentionUserAdapter(data: MutableList<MultiItemEntity>) : MultipleItemRvAdapter<MultiItemEntity, BaseViewHolder>(data) {

    init {
        // Must run in init, after the base constructor, because it calls registerItemProvider and
        // sets up the provider lookup.
        finishInitialize()
    }

    override fun registerItemProvider() {
        mProviderDelegate.registerProvider(MentionUserProvider())
        mProviderDelegate.registerProvider(SelectionProvider())
    }

    /**
     * A null item maps to -1 instead of throwing.
     */
    override fun getViewType(t: MultiItemEntity?): Int = t?.itemType ?: -1
}
