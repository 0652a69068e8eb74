/*
 * Multi-type RecyclerView adapter for the rank screen. Each item's itemType selects one of the
 * registered providers, and the single RankListener is handed to the providers whose rows raise
 * clicks.
 */
package com.caldebex.photon.ui.rank.adapter

import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.MultipleItemRvAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.caldebex.photon.ui.vip.adapterprovider.EmptyProvider

class RankAdapter(var listener: RankListener) : MultipleItemRvAdapter<MultiItemEntity, BaseViewHolder>(null) {
    init {
        // finishInitialize sets up the provider delegate and calls registerItemProvider. Without
        // it, no view type resolves to a provider.
        finishInitialize()
    }

    /**
     * A null item maps to type -1.
     */
    override fun getViewType(t: MultiItemEntity?): Int = t?.itemType ?: -1
    override fun getDefItemViewType(position: Int): Int {
        return mData[position]?.itemType ?: -1
    }

    /**
     * Every provider registered here needs a distinct viewType. Only PreviousPeriodProvider and
     * GroupProvider receive the listener.
     */
    override fun registerItemProvider() {
        mProviderDelegate.registerProvider(EmptyProvider())
        mProviderDelegate.registerProvider(PreviousPeriodProvider().apply { listener = this@RankAdapter.listener })
        mProviderDelegate.registerProvider(HotProvider())
        mProviderDelegate.registerProvider(GroupProvider().apply { listener = this@RankAdapter.listener })
        mProviderDelegate.registerProvider(PixtRankProvider())
        mProviderDelegate.registerProvider(PixtMyInfoProvider())
        mProviderDelegate.registerProvider(PixtRankTimeProvider())
    }
}
