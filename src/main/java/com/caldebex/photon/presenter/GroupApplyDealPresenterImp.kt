/*
 * Lists pending join applications for one group page by page and lets the manager accept or reject
 * each one. initData stores the group name used by every later request. refreshData resets paging
 * before loading, and loadData uses the current page to decide whether to replace or append the
 * list. Decisions go through requestApply, which reports the row position back to the view and
 * logs an analytics event.
 */
package com.caldebex.photon.presenter

import com.weldera.ccomponent.ApiException
import com.weldera.ccomponent.BasePresenterImp
import com.caldebex.photon.analytics.AnalyticsUtils
import com.caldebex.photon.contract.GroupApplyDealContract
import com.caldebex.photon.model.NewGroupMemberModel
import com.caldebex.photon.model.api.ResponseCode
import com.caldebex.photon.model.bean.GroupMemberManageUser
import com.caldebex.photon.ui.groups.GroupApplyDotHelper
import com.caldebex.photon.utils.PageableData

class GroupApplyDealPresenterImp(view: GroupApplyDealContract.View) : BasePresenterImp<GroupApplyDealContract.View>(view),
        GroupApplyDealContract.Presenter {

    private val model = NewGroupMemberModel()
    private var mGroupName = ""
    /**
     * Starts at page 1. loadData treats currentPage == 1 as a refresh, so this value also decides
     * between setNewData and addData.
     */
    private val page = PageableData(1)

    override fun initData(groupName: String) {
        mGroupName = groupName
        refreshData()
    }

    override fun loadMore() {
        loadData()
    }

    override fun refreshData() {
        page.currentPage = 1
        page.isLastPage = false
        loadData()
    }

    private fun loadData() {
        val isRefresh: Boolean = page.currentPage == 1
        if (isRefresh) {
            view?.setRefresh(true)
        }

        val subscription = model.getApplyMemberList(mGroupName, page.currentPage)
                .subscribe({ info ->
                    view?.setRefresh(false)
                    val list = info?.list
                    val isEnd: Boolean
                    // A missing result is handled like an empty page: the apply dot and the local
                    // message are cleared and paging is marked as ended.
                    if (info == null || list == null) {
                        GroupApplyDotHelper.clearDot()
                        GroupApplyDotHelper.clearLocalMessage()
                        isEnd = true
                    } else {
                        if (list.isNotEmpty()) {
                            if (isRefresh) {
                                view?.setNewData(list)
                            } else {
                                view?.addData(list)
                            }
                            isEnd = false
                        } else {
                            GroupApplyDotHelper.clearDot()
                            GroupApplyDotHelper.clearLocalMessage()
                            isEnd = true
                        }
                    }
                    // The page advances even when isEnd is true. The error callback never reaches
                    // this line, so after a failure currentPage is unchanged and the next loadMore
                    // requests the same page again.
                    page.addPage()
                    page.isLastPage = isEnd
                    view?.loadMoreComplete(true, isEnd)
                }, { error ->
                    handleError(error)
                    view?.setRefresh(false)
                    view?.loadMoreComplete(false, false)
                })
        addToLife(subscription)
    }

    override fun agreeClick(user: GroupMemberManageUser, position: Int) {
        // handleApply receives state 0 for agree; denyClick sends 1.
        requestApply(user, position, 0)
        AnalyticsUtils.getInstance().logEvent("CircleMemberList_Action", "MemberManage", "Yes")
    }

    override fun denyClick(user: GroupMemberManageUser, position: Int) {
        requestApply(user, position, 1)
        AnalyticsUtils.getInstance().logEvent("CircleMemberList_Action", "MemberManage", "No")
    }

    private fun requestApply(user: GroupMemberManageUser, position: Int, state: Int) {
        view?.showLoading()
        // user.name must be non-null, or the !! throws before any request is made.
        val subscription = model.handleApply(user.name!!, mGroupName, state).subscribe({
            view?.dismissLoading()
            view?.clickSuccess(position, state)
        }) { error ->
            view?.dismissLoading()
            handleError(error)
            // When ResponseCode.isApplyed accepts the error code, the row at position is removed
            // from the view instead of being left for another try.
            if (error is ApiException && ResponseCode.isApplyed(error.code)) {
                view?.removeItem(position)
            }
        }
        addToLife(subscription)
    }
}
