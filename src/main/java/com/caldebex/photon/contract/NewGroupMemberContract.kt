/*
 * Splits a group member list between a presenter that refreshes, pages, searches, removes and
 * follows members, and a view that owns the adapter of MultiItemEntity rows. The presenter can
 * read the current rows through getAdapterData and change single rows by position through
 * removeItem and notifyItem, while headers are handled separately from the rows.
 */
package com.caldebex.photon.contract

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.weldera.ccomponent.BasePresenter
import com.weldera.ccomponent.BaseView
import com.caldebex.photon.model.bean.UserInfoDetail

interface NewGroupMemberContract {

    interface Presenter : BasePresenter {
        /**
         * isLoading defaults to false, so a bare refreshMember() call passes false.
         */
        fun refreshMember(isLoading: Boolean = false)

        fun loadMoreMember()

        fun removeMember(userInfo: UserInfoDetail, position: Int)

        fun followUser(userInfo: UserInfoDetail, position: Int)

        fun handleItemLongClick(userInfo: UserInfoDetail, position: Int)

        /**
         * Takes an Int title id of the same kind that showLongClickDialog lists, plus the member
         * and position it concerns.
         */
        fun handleDialogClick(titleId: Int, userInfo: UserInfoDetail, position: Int)

        /**
         * Both parameters have defaults: search() with no arguments passes an empty key and
         * isLoadMore false.
         */
        fun search(key: String = "",isLoadMore: Boolean = false)

        fun initData(groupName: String, creator: String)

        fun handApplyShouldAdded()
    }

    interface View : BaseView {

        fun showLongClickDialog(titles: List<Int>, userInfo: UserInfoDetail, position: Int)

        fun getAdapterData(): List<MultiItemEntity>

        fun removeItem(position: Int)

        fun addData(data: List<MultiItemEntity>)

        fun setNewData(data: List<MultiItemEntity>)

        fun loadMoreEnd()

        fun loadMoreComplete()

        fun setRefresh(refresh: Boolean)

        /**
         * The two flags let one call choose which headers to add, while addApplyDealHeader and
         * addInviteHeader each add a single one.
         */
        fun addHeaders(hasApply : Boolean, hasInvite:Boolean)
        fun removeHeader()

        fun showSearchPop()

        fun jumpToPermissionPage(groupName: String)

        fun addApplyDealHeader()

        fun addInviteHeader()

        fun showError()

        fun notifyItem(position: Int)
    }
}
