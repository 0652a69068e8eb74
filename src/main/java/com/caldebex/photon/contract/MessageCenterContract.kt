/*
 * Message center contract where the presenter fetches local messages and loads server messages by
 * timestamp, and the view takes local, new and paged message lists through separate setters.
 */
package com.caldebex.photon.contract

import com.weldera.ccomponent.BasePresenter
import com.weldera.ccomponent.BaseView
import com.caldebex.photon.ui.account.message.pojo.ApiMessageItem

interface MessageCenterContract {
    interface View : BaseView {
        fun setRefresh(isForce: Boolean)

        /**
         * With both defaults a bare call means a successful page with more to come.
         */
        fun setLoadMoreState(isSuccess: Boolean = true, isEnd: Boolean = false)

        fun setLocalData(messages: List<ApiMessageItem>)

        fun setNewMessageData(messages: List<ApiMessageItem>)

        fun setMessageData(messages: List<ApiMessageItem>, isFresh: Boolean)

        @Deprecated("s30 不需要最后一条数据了")
        fun getLastAdapterDataId(): Long
    }

    interface Presenter : BasePresenter {
        fun handleRefresh()
        fun fetchLocalData()
        fun handleLoadMore()
        fun onViewMoreClick()
        fun initMessage()
        /**
         * This overload adds a cache flag and a delay; the no-argument initMessage leaves both to
         * the implementation.
         */
        fun initMessage(hasCache: Boolean, delay: Int)
        fun loadMessageList(timestamp: Long, isFresh: Boolean)
    }
}
