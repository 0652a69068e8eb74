/*
 * Presents a group's member list, loading it page by page with a name cursor and grouping members
 * under level title rows. It also lets a manager promote, demote or remove a member and lets the
 * user follow a member. Permissions come from the first page of each refresh and are wrapped in a
 * GroupPermissionUtil; the long-click menu and the headers depend on it, so they stay inactive
 * until a refresh succeeds. A search swaps the list for paged search results. mCacheData keeps a
 * snapshot of the normal list so it can be restored when the search key is cleared. Member changes
 * made while searching are copied into that snapshot through handleEventInSearch.
 */
package com.caldebex.photon.presenter

import android.annotation.SuppressLint
import android.text.TextUtils
import androidx.appcompat.app.AlertDialog
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.weldera.ccomponent.BasePresenterImp
import com.caldebex.photon.R
import com.caldebex.photon.analytics.AnalyticsUtils
import com.caldebex.photon.contract.NewGroupMemberContract
import com.caldebex.photon.model.NewGroupMemberModel
import com.caldebex.photon.model.bean.UserInfoDetail
import com.caldebex.photon.model.bean.token.Session
import com.caldebex.photon.ui.adapter.provider.LevelTitleBean
import com.caldebex.photon.ui.groups.GroupPermissionUtil
import com.caldebex.photon.utils.PageableData

class NewGroupMemberPresenterImp(view: NewGroupMemberContract.View) :
    BasePresenterImp<NewGroupMemberContract.View>(view), NewGroupMemberContract.Presenter {

    /**
     * Becomes true only when a search response arrives, not when the search starts, and false
     * again when the key is cleared; it decides whether refresh and load-more act on the member
     * list or on the search.
     */
    private var isSearch: Boolean = false
    /**
     * Cursor paging for the member list: the cursor is the name of the last member already loaded,
     * and an empty cursor starts from the top.
     */
    private val page = PageableData("")
    private val model: NewGroupMemberModel = NewGroupMemberModel()
    private var mGroupName: String = ""
    private var mCreator: String = ""
    /**
     * Level of the most recent title row, kept across pages so a load-more page does not repeat
     * the title of the section it continues; -1 means no title yet.
     */
    private var lastLevel = -1
    private var util: GroupPermissionUtil? = null
    private var userPermission: Int = -1
    /**
     * Snapshot of the adapter's rows taken when a search starts, restored when the key is cleared.
     */
    internal val mCacheData = mutableListOf<MultiItemEntity>()

    override fun initData(groupName: String, creator: String) {
        this.mGroupName = groupName
        this.mCreator = creator

        refreshMember(true)
    }

    /**
     * Search results are paged by number, starting at page 1.
     */
    internal var searchPage = PageableData(1)
    private var mSearchKey = ""
    /**
     * These string resource ids double as menu item ids: handleLongClick puts them in the dialog
     * and handleDialogClick matches the chosen one.
     */
    private val setManage = R.string.group_set_manage
    private val setManageNot = R.string.group_set_manage_not
    private val removeMember = R.string.string_kick
    private val cancel = R.string.string_cancel
    /**
     * While searching, a pull-to-refresh only stops the indicator, so the search results are not
     * replaced by the member list.
     */
    override fun refreshMember(isFirst: Boolean) {
        if (isSearch) {
            view?.setRefresh(false)
            return
        }
        view?.setRefresh(true)
        page.setCurrentCursor("")
        page.setLastPage(false)
        lastLevel = -1
        loadData(true, isFirst)
    }

    override fun loadMoreMember() {
        if (isSearch) {
            // The page is advanced before the request; the search error callback calls minusPage
            // to undo it.
            searchPage.addPage()
            search(mSearchKey, true)
        } else {
            loadData(false)
        }
    }

    @SuppressLint("CheckResult")
    private fun loadData(isRefresh: Boolean, isFirst: Boolean = false) {
        model.loadMember(mGroupName, page.getCurrentCursor())
                .subscribe({
                    view?.setRefresh(false)
                    val nlList = mutableListOf<MultiItemEntity>()
                    // A null or empty list marks the last page, which ends load-more below.
                    page.setLastPage(it == null || it.list == null || it.list.isEmpty())
                    if (it != null && it.list != null && !it.list.isEmpty()) {
                        if (isRefresh) {
                            userPermission = it.groupPermissions
                            util = GroupPermissionUtil(userPermission)
                            addHeaderIfNeed()
                            // If no creator name was passed in, the first member of the first page
                            // is taken as the creator when its level is 2; no other member is
                            // checked.
                            if (TextUtils.isEmpty(mCreator)) {
                                if (it.list.first().memberLevel == 2) {
                                    mCreator = it.list.first().name
                                }
                            }
                        }

                        if (isFirst) {
                            // The logged value is 3 for the creator, 2 for a manager and 1
                            // otherwise, sent only on the first load.
                            val value = if (util?.isCreator(mCreator) == true) 3 else if (util?.isManager() == true) 2 else 1
                            AnalyticsUtils.getInstance().logEvent("CircleMemberList_Action", "Show", value)
                        }
                        // With no known creator, a level-2 section holding a placeholder row is
                        // added, and lastLevel becomes 2 so a level-3 member that follows joins
                        // this section.
                        if (isRefresh && TextUtils.isEmpty(mCreator)) {
                            nlList.add(LevelTitleBean().apply {
                                level = 2
                            })
                            nlList.add(UserInfoDetail().apply {
                                nickname = view?.getViewContext()?.getString(R.string.string_no_group_creator)
                                setHeaderUrl("")
                                isShowSpaceLine = false
                            })
                            lastLevel = 2
                        }

                        val size = it.list.size

                        for (index: Int in 0..(size - 1)) {
                            val item = it.list[index]
                            // levels 2 and 3 are listed under one title
                            if (item.memberLevel != lastLevel && item.memberLevel + lastLevel != 5) {
                                nlList.add(LevelTitleBean().apply {
                                    level = item.memberLevel
                                    lastLevel = level
                                    // Only the creator sees the subtitle on the level-2 title, and
                                    // tapping it opens the permission page.
                                    if (lastLevel == 2 && util?.isCreator(mCreator) == true) {
                                        subTitle = view?.getViewContext()?.getString(R.string.string_group_manager_sub_title)
                                        click = Runnable {
                                            view?.jumpToPermissionPage(mGroupName)
                                        }
                                    }
                                })
                                // When a new section starts, the item just before it gets a
                                // separator line; if the section starts at the top of a page, the
                                // first item's line is hidden instead.
                                if (index == 0) {
                                    item.isShowSpaceLine = false
                                } else {
                                    it.list[index - 1].isShowSpaceLine = true
                                }
                            }
                            nlList.add(item)
                        }
                        // The next load-more continues after this page's last member name.
                        page.setCurrentCursor(it.list.last().name)
                    }

                    // A refresh replaces the adapter data and a load-more appends to it.
                    if (isRefresh) {
                        view?.setNewData(nlList)
                    } else {
                        view?.addData(nlList)
                    }


                    if (page.isLastPage()) {
                        view?.loadMoreEnd()
                    } else {
                        view?.loadMoreComplete()
                    }

                }, {
                    view?.setRefresh(false)
                    view?.showError()
                }).addToLife()
    }

    private fun addHeaderIfNeed() {
        // Permission id 10 is passed as the first flag and id 9 as the second; with no util yet,
        // both are false.
        val hasPermissionToApply = util?.hasPermissionById(10) == true
        val hasPermissionToAdd = util?.hasPermissionById(9) == true
        view?.addHeaders(hasPermissionToApply, hasPermissionToAdd)
    }

    override fun handleItemLongClick(userInfo: UserInfoDetail, position: Int) {

        // The menu is never offered for the user's own entry or for a level-2 member.
        if (Session.isOwnerUser(userInfo.name) || userInfo.memberLevel == 2) {
            return
        }
        // With a null util this comparison is false, so the null check below is what stops it.
        if (util?.isManager() == false) {
            return
        }
        if (util == null) {
            return
        }
        val menuItems = mutableListOf<Int>()
        // Only the creator gets the manager toggle: levels 0 and 1 get the set option, any other
        // level gets the unset option; removal and cancel are always listed.
        if (util?.isCreator(mCreator) == true) {
            menuItems.add(if (userInfo.memberLevel == 0 || userInfo.memberLevel == 1) setManage else setManageNot)
        }
        menuItems.add(removeMember)
        menuItems.add(cancel)
        view?.showLongClickDialog(menuItems, userInfo, position)
    }

    override fun handleDialogClick(titleId: Int, userInfo: UserInfoDetail, position: Int) {
        when (titleId) {
            setManage -> {
                AnalyticsUtils.getInstance().logEvent("CircleMemberList_Action", "Click", "Administrator")
                // Type 0 makes the member level 3 and type 1 sets the level back to 0; the visible
                // row changes first, and then the matching cached row so the list restored after a
                // search agrees.
                setManage(userInfo.name, 0, R.string.group_set_manage_success, {
                    userInfo.memberLevel = 3
                    view?.notifyItem(position)
                    handleEventInSearch(userInfo) { index, base ->
                        base?.apply { memberLevel = 3 }
                    }
                })
            }
            setManageNot -> {
                setManage(userInfo.name, 1, R.string.group_set_manage_not_success, {
                    userInfo.memberLevel = 0
                    view?.notifyItem(position)
                    handleEventInSearch(userInfo) { index, base ->
                        base?.apply { memberLevel = 0 }
                    }
                })
            }
            removeMember -> {
                val context = view?.getViewContext() ?: return
                // Removal needs permission id 8 and a confirmation dialog; without it only a tip
                // is shown.
                val hasPermission = util?.hasPermissionById(8) ?: false
                if (hasPermission) {
                    AlertDialog.Builder(context)
                            .setMessage(R.string.group_member_manage_remove_title)
                            .setPositiveButton(R.string.string_kick) { di, _ ->
                                di.dismiss()
                                AnalyticsUtils.getInstance().logEvent("CircleMemberList_Action", "Click", "Delete")
                                removeMember(userInfo, position)
                            }
                            .setNegativeButton(R.string.general_cancel) { di, _ ->
                                di.dismiss()
                            }
                            .show()
                } else {
                    view?.showTipMessage(R.string.response_error_code_234)
                }

            }
        }
    }

    @SuppressLint("CheckResult")
    override fun removeMember(userInfo: UserInfoDetail, position: Int) {
        view?.showLoading()
        // The handler is read into a local before the request, and the error callback uses that
        // value.
        val errorHandler = errorHandler

        model.removeMember(userInfo.name, mGroupName).subscribe({
            view?.dismissLoading()
            view?.removeItem(position)
            // The row is also removed from the cache; the range check skips index -1, which means
            // no row with that name was found.
            handleEventInSearch(userInfo) { index, base ->
                if (index in 0..(mCacheData.size - 1)) {
                    mCacheData.removeAt(index)
                }
            }
        }, {
            errorHandler.invoke(it)
        }).addToLife()
    }

    @SuppressLint("CheckResult")
    override fun followUser(userInfo: UserInfoDetail, position: Int) {
        view?.showLoading()
        val errorHandler = errorHandler
        model.followUser(userInfo.name).subscribe({
            view?.dismissLoading()
            userInfo.isFollow = true
            view?.notifyItem(position)
            // The cached copy is updated only in search mode, where the cache holds the list that
            // will be restored.
            if (isSearch) {
                handleEventInSearch(userInfo) { index, base ->
                    base?.apply { isFollow = true }
                }
            }
        }, {
            errorHandler.invoke(it)
        }).addToLife()
    }

    /**
     * The action runs only after the request succeeds and the toast is shown; on failure the
     * shared error handler runs instead.
     */
    private fun setManage(userName: String, type: Int, toast: Int, action: () -> Unit) {
        view?.showLoading()
        val errorHandler = errorHandler
        model.setUserToManage(userName, mGroupName, type).subscribe({
            view?.dismissLoading()
            view?.showTipMessage(toast)
            action.invoke()
        }, {
            errorHandler.invoke(it)
        }).addToLife()
    }

    override fun search(key: String, isLoadMore: Boolean) {
        // A blank key leaves search mode: the snapshot is shown again, the headers are re-added
        // and load-more is reset.
        if (key == null || key.isBlank()) {
            isSearch = false
            mSearchKey = ""
            view?.setNewData(mCacheData)
            addHeaderIfNeed()
            view?.loadMoreComplete()
            view?.showSearchPop()
            return
        }

        // A new key restarts paging at page 1; a load-more keeps the current page, which
        // loadMoreMember has already advanced.
        if (!isLoadMore) {
            mSearchKey = key
            searchPage.setCurrentPage(1)
            searchPage.setLastPage(false)
            view?.loadMoreComplete()
        }

        // The snapshot is taken only when entering search mode, so changing the key during a
        // search does not overwrite it with search results.
        if (!isLoadMore && !isSearch) {
            mCacheData.clear()
            mCacheData.addAll(view?.getAdapterData() ?: mutableListOf<MultiItemEntity>())
        }

        model.search(key, mGroupName, searchPage.getCurrentPage())
                .subscribe({
                    val newData = mutableListOf<MultiItemEntity>()
                    isSearch = true
                    searchPage.setLastPage(it == null || it.list == null || it.list.isEmpty())
                    if (it != null && it.list != null && !it.list.isEmpty()) {
                        it.list.forEach { info ->
                            newData.add(info)
                        }
                    }
                    // Search results are shown without the list headers.
                    view?.removeHeader()
                    if (isLoadMore) {
                        view?.addData(newData)
                    } else {
                        view?.setNewData(newData)
                    }
                    if (searchPage.isLastPage()) {
                        view?.loadMoreEnd()
                    } else {
                        view?.loadMoreComplete()
                    }
                }, {
                    handleError(it, {
                        // Undoes the page increment from loadMoreMember so the same page can be
                        // requested again.
                        searchPage.minusPage()
                    })
                }).addToLife()
    }

    /**
     * Scans the cache in order for the first UserInfoDetail whose name matches and passes its
     * index and object to the action; if none matches, the action gets -1 and null.
     */
    internal fun handleEventInSearch(userInfo: UserInfoDetail, action: (index: Int, base: UserInfoDetail?) -> Unit) {
        var base: UserInfoDetail? = null
        var position = -1
        for ((index, item) in mCacheData.withIndex()) {
            if (item is UserInfoDetail && TextUtils.equals(item.name, userInfo.name)) {
                base = item
                position = index
                break
            }
        }

        action.invoke(position, base)
    }

    /**
     * The apply-handling header is added only when the user holds permission id 10; with no util
     * yet, nothing is added.
     */
    override fun handApplyShouldAdded() {
        val hasPermission = util?.hasPermissionById(10)
                ?: false
        if (hasPermission)
            view?.addApplyDealHeader()
    }
}
