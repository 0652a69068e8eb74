/*
 * Supplies the layout, view type and view ids that BaseEventListProvider uses to bind an
 * EventListBean as a selected event row, using the item's id as its data id.
 */
package com.caldebex.photon.ui.fragment.event

import com.chad.library.adapter.base.BaseViewHolder
import com.caldebex.photon.R

class SelectedProvider(type: Int) : BaseEventListProvider<EventListBean>(type) {

    override fun getDataId(item: EventListBean): Long {
        return item.id
    }

    override fun viewType(): Int = EventListAdapter.TYPE_SELECTED
    override fun layout(): Int = R.layout.item_event_selected
    override fun getTitleViewId(): Int = R.id.item_event_selected_title
    override fun getNewViewId(): Int = R.id.item_event_selected_new
    override fun getDescViewId(): Int = R.id.item_event_selected_brief
    override fun getImageViewId(): Int = R.id.item_event_selected_img

    /**
     * This row has no type label, so the id is 0 and setTypeView leaves the holder untouched.
     */
    override fun getTypeViewId(): Int = 0

    override fun setTypeView(helper: BaseViewHolder) {

    }
}
