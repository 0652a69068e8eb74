/*
 * An adapter for a list that mixes sortable tab rows with a tips row the user can close. Each
 * entity's own item type picks the row layout and its holder class. The bind step then uses that
 * holder class to choose how to bind the item. Closing the tips row records the closure through a
 * utility call and removes the row from the list.
 */
package com.caldebex.photon.ui.fragment.square

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.caldebex.photon.R
import com.caldebex.photon.model.bean.CommonTipsBean
import com.caldebex.photon.model.bean.NavigationTitle
import com.caldebex.photon.ui.adapter.CommonTipsViewHolder
import com.caldebex.photon.utils.PixgramUtils

class HomeTabSortAdapter(data: MutableList<MultiItemEntity>) :
    BaseQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {
    /**
     * Binds a NavigationTitle's text. The sort control is shown for every type except -2 and -1,
     * so type 0 shows it and type -1 hides it.
     */
    inner class TabSortHolder(itemView: View) : BaseViewHolder(itemView) {
        fun convert(item: NavigationTitle) {
            setText(R.id.item_group_label_setting_title, item.title)
            setVisible(R.id.item_group_label_setting_sort, item.type != -2 && item.type != -1)
        }
    }

    /**
     * The view type is read from each entity, so every item's itemType must be one of the types
     * handled below.
     */
    override fun getDefItemViewType(position: Int): Int {
        return mData[position].itemType
    }

    /**
     * Any other type falls back to the base adapter's default holder, and convert then binds
     * nothing for it.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            // sortable tab row
            813 -> {
                val itemView = LayoutInflater.from(mContext)
                    .inflate(R.layout.item_group_label_set, parent, false)
                TabSortHolder(itemView)
            }
            // closable tips row
            81345 -> {
                val itemView = LayoutInflater.from(mContext)
                    .inflate(R.layout.item_commom_tips_ad, parent, false)
                CommonTipsViewHolder(itemView)
            }
            else -> {
                super.onCreateDefViewHolder(parent, viewType)
            }
        }
    }

    /**
     * These casts depend on how rows are paired at creation: type 813 rows must hold a
     * NavigationTitle and type 81345 rows a CommonTipsBean, or the cast throws ClassCastException.
     */
    override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
        when (helper) {
            is TabSortHolder -> helper.convert(item as NavigationTitle)
            is CommonTipsViewHolder -> {
                // The position is read when the user taps close, not when the row is bound, so
                // earlier inserts or removals cannot make it remove the wrong row.
                helper.setOnCloseListener {
                    PixgramUtils.closeSortTips()
                    // -1 is RecyclerView.NO_POSITION, which a holder reports once it no longer
                    // stands at a position, for example while its removal is animating.
                    if (helper.adapterPosition != -1) {
                        remove(helper.adapterPosition)
                    }
                }
                helper.bindView(item as CommonTipsBean)
            }
        }
    }
}
