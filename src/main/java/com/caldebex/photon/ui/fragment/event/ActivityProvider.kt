/*
 * Binds an activity row in the discover event list by giving the shared base binding the activity
 * layout's view ids. Before delegating, convert fills the type label and the status text and sets
 * the image frame's ratio, so the frame already has its shape when the base's deferred image load
 * runs.
 */
package com.caldebex.photon.ui.fragment.event

import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.caldebex.photon.R
import com.caldebex.photon.widget.RatioFrameLayout

class ActivityProvider(type: Int) : BaseEventListProvider<EventListBean>(type) {
    override fun getDataId(item: EventListBean): Long {
        return item.id
    }

    override fun getTypeViewId(): Int {
        return R.id.item_event_activity_type
    }

    override fun getTitleViewId(): Int {
        return R.id.item_event_activity_title
    }

    override fun getDescViewId(): Int {
        return R.id.item_event_activity_desc
    }

    override fun getImageViewId(): Int {
        return R.id.item_event_activity_img
    }

    override fun getNewViewId(): Int {
        return R.id.item_event_activity_new
    }

    override fun layout(): Int = R.layout.item_event_activity

    override fun viewType(): Int = EventListAdapter.TYPE_ACTIVITY

    /**
     * A null typeStr becomes an empty label. Whether the label is visible is decided later by the
     * base's setTypeView, which shows it only in the all-types list.
     */
    override fun convert(helper: BaseViewHolder, data: EventListBean, position: Int) {
        helper.setText(R.id.item_event_activity_type, data.typeStr ?: "")
        setState(R.id.item_event_activity_state, data.status, helper)
        val imageFrame = helper.getView<RatioFrameLayout>(R.id.item_event_activity_rf)
        imageFrame.setRatio(data.imgProportion)
        LogUtils.d("position= $position imageFrame${imageFrame.getmRatio()}")
        super.convert(helper, data, position)
    }
}
