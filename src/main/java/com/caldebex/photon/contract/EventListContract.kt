/*
 * Presenter and view for a typed event list: initType sets the type, refresh and loadMore page the
 * list, and filterContest narrows it.
 */
package com.caldebex.photon.contract

import com.weldera.ccomponent.BasePresenter
import com.weldera.ccomponent.BaseView
import com.caldebex.photon.ui.fragment.event.EventListBean

interface EventListContract {
    interface Presenter : BasePresenter {
        fun refresh()

        fun loadMore()

        fun initType(type: Int)

        fun filterContest(index: Int, subType: Int, switchIndex: Boolean = false)

        fun readEvent(eventBean: EventListBean, pos: Int)
    }

    interface View : BaseView {
        fun setNewData(data: List<EventListBean>?)

        /**
         * The flags tell the view whether this batch refreshes the list, whether more pages exist,
         * and whether it came from the network.
         */
        fun addData(data: List<EventListBean>?, refresh: Boolean, hasMore: Boolean, isFromNet: Boolean)

        fun notifyData()

        fun notifyItem(position: Int)
    }
}
