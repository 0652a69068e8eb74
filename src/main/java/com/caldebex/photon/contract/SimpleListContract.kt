/*
 * Defines a generic list screen: the view is typed by its item type T, and the presenter reads its
 * arguments from a Bundle, then refreshes or loads more.
 */
package com.caldebex.photon.contract

import android.os.Bundle
import com.weldera.ccomponent.BasePresenter
import com.weldera.ccomponent.BaseView

interface SimpleListContract {

    interface Presenter : BasePresenter {
        fun initArguments(args: Bundle?)
        fun refresh()
        fun loadMore()
    }

    interface View<T> : BaseView {
        fun addData(date: List<T>)
        fun setNewData(date: List<T>)
        fun setRefresh(refresh: Boolean)
        /**
         * Reports in one call whether the load succeeded and whether more pages remain.
         */
        fun loadMoreState(success: Boolean, hasMore: Boolean)
    }
}
