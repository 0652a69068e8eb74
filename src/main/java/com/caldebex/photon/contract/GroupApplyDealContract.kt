/*
 * Presenter and view for handling group join applications: initData sets the group, refreshData
 * and loadMore page the applicant list, and agreeClick or denyClick acts on one user.
 */
package com.caldebex.photon.contract

import com.weldera.ccomponent.BasePresenter
import com.weldera.ccomponent.BaseView
import com.caldebex.photon.model.bean.GroupMemberManageUser

interface GroupApplyDealContract {

    interface Presenter : BasePresenter {
        fun initData(groupName: String)
        fun loadMore()
        fun refreshData()
        /**
         * Agree and deny both take the adapter position so the view can update or remove that row
         * afterward.
         */
        fun agreeClick(user: GroupMemberManageUser, position: Int)
        fun denyClick(user: GroupMemberManageUser, position: Int)
    }

    interface View : BaseView {
        fun setRefresh(isFreshing: Boolean)
        fun loadMoreComplete(isSuccess: Boolean, noMoreData: Boolean)
        /**
         * applyType tells the view which of the two actions succeeded at that position.
         */
        fun clickSuccess(position: Int, applyType: Int)
        fun setNewData(data: List<GroupMemberManageUser>)
        fun addData(data: List<GroupMemberManageUser>)
        fun removeItem(position: Int)
    }
}
