/*
 * Lists the members of one interest group, page by page, and lets the group's manager search,
 * accept or remove them. Paging runs through loadData with pageableData. A search replaces the
 * list in place: beginSearch saves the current rows into memberData, searchMember pages through
 * searchPageableData, and endSearch puts the saved rows back. A non-null searchPageableData is the
 * one flag that every callback checks to tell search mode from list mode. Row actions open a
 * choice dialog and then call the group service; removeUser changes both the visible list and the
 * saved snapshot.
 */
package com.caldebex.photon.ui.groups

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.GravityEnum
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.KeyboardUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.weldera.ccomponent.ApiException
import com.weldera.ccomponent.BasePresenter
import com.caldebex.photon.R
import com.caldebex.photon.app.PhotonApplication
import com.caldebex.photon.cnet.HandResultFunc
import com.caldebex.photon.helper.ActivityHelper
import com.caldebex.photon.helper.SessionHelper
import com.caldebex.photon.model.InterestGroupsBuildModel
import com.caldebex.photon.model.api.ResponseCode
import com.caldebex.photon.model.bean.GroupMemberManageUser
import com.caldebex.photon.model.bean.InterestGroups
import com.caldebex.photon.model.bean.token.Session
import com.caldebex.photon.ui.PBaseActivity
import com.caldebex.photon.ui.adapter.HomeDialogAdapter
import com.caldebex.photon.ui.groups.adapter.GroupMemberManageAdapter
import com.caldebex.photon.utils.EmptyContentHandler
import com.caldebex.photon.utils.PageableData
import com.caldebex.photon.utils.PixgramUtils
import com.caldebex.photon.widget.PixSwipeRefreshLayout
import com.kennyc.view.MultiStateView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException

/**
 * The activity implements the adapter's MemberManageListener, so clicks on a row's avatar, name or
 * more button come back to onAvatarClick, onNameClick and onMoreClick.
 */
class GroupMemberManageAct : PBaseActivity<BasePresenter>(), GroupMemberManageAdapter.MemberManageListener {

    companion object {

        /**
         * The extra carries only the group name as a String, never the whole InterestGroups
         * object.
         */
        private val PARAMS_GROUP_DATA = "group_data"

        /**
         * This overload uses only groupData.groupName, so both builders produce the same Intent.
         */
        fun getIntent(context: Context, groupData: InterestGroups): Intent {
            return getIntent(context, groupData.groupName)
        }

        fun getIntent(context: Context, groupName: String): Intent {
            val intent = Intent(context, GroupMemberManageAct::class.java)
            intent.putExtra(PARAMS_GROUP_DATA, groupName)
            return intent
        }
    }

    private val mGroupService: InterestGroupsBuildModel = InterestGroupsBuildModel(PhotonApplication.mInstance.appComponent.repositoryManager(), null, null)
    private var mAdapter: GroupMemberManageAdapter? = null

    /**
     * Set once in initView from the intent extra and then passed to every service call; it stays
     * null if the extra is missing.
     */
    private var groupName: String? = null

    /**
     * Holds only the current search request, so starting a new search or clearing the input can
     * cancel it; loadData requests are not stored here.
     */
    private var disposable: Disposable? = null

    /**
     * Copy of the adapter rows taken when a search begins, and restored by endSearch; removeUser
     * also removes entries from it while a search is running.
     */
    private var memberData: ArrayList<GroupMemberManageUser>? = null
    private var pageableData: PageableData? = null
    /**
     * Null in list mode and non-null in search mode; beginSearch creates it and endSearch clears
     * it.
     */
    private var searchPageableData: PageableData? = null

    /**
     * Last row of the most recent page; its showAllLine flag is reset when the next page arrives
     * so that only the newest last row keeps it.
     */
    private var tmpLastItem: GroupMemberManageUser? = null // 暂时用来存储最后一条数据
    /**
     * Set to true while a loadData request is in flight, so a second refresh or load-more started
     * during that time is dropped.
     */
    private var isRequesting: Boolean? = null

    /**
     * Hides the overlay on every resume; the overlay is shown again only by beginSearch or by
     * clearing the search text.
     */
    override fun onResume() {
        super.onResume()
        findViewById<View>(R.id.member_manage_search_view).visibility = View.GONE
    }

    /**
     * No presenter is used; every request goes straight through mGroupService.
     */
    override fun createPresenter(): BasePresenter? {
        return null
    }

    override fun initView() {
        pageableData = PageableData()
        findViewById<ImageView>(R.id.back_button).setOnClickListener { finish() }
        findViewById<TextView>(R.id.title_view).visibility = View.VISIBLE
        findViewById<TextView>(R.id.title_view).setText(R.string.group_member_manage_navi_title)

        findViewById<Button>(R.id.no_follow_discover).setOnClickListener { retryLoadData() }
        findViewById<PixSwipeRefreshLayout>(R.id.group_mem_refresh_view).setOnRefreshListener { refreshData() }
        // Replaces the state view's empty layout with a handler view that shows a fixed string.
        val handler = EmptyContentHandler(viewContext)
        handler.setText(R.string.empty_user_earnings)
        findViewById<MultiStateView>(R.id.group_mem_state_view).setViewForState(handler.contentView, MultiStateView.VIEW_STATE_EMPTY)
        // During a search, tapping the list area only hides the keyboard.
        findViewById<MultiStateView>(R.id.group_mem_state_view).setOnClickListener {
            if (searchPageableData != null) {
                KeyboardUtils.hideSoftInput(this@GroupMemberManageAct)
            }
        }
        // Without a group name the method returns early, so the list, the search box and the first
        // load are never set up.
        val groupData = intent.getStringExtra(PARAMS_GROUP_DATA)
        if (groupData == null) {
            return
        }
        this.groupName = groupData
        initRecyclerView()
        initSearch()
        getFirstData()
    }

    private fun initRecyclerView() {
        mAdapter = GroupMemberManageAdapter(this)
        // The adapter calls loadMoreData when the user scrolls to the end of this RecyclerView;
        // that method sends the call to list or search paging.
        mAdapter!!.setOnLoadMoreListener({ loadMoreData() }, findViewById(R.id.group_member_manage_view))
        mAdapter!!.setListener(this)
        // A row tap uses the same navigation as an avatar tap; if the position is missing, user is
        // null and the call is still made.
        mAdapter!!.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            val user = mAdapter?.data?.get(position)
            onAvatarClick(user)
        }
        findViewById<RecyclerView>(R.id.group_member_manage_view).adapter = mAdapter
        findViewById<RecyclerView>(R.id.group_member_manage_view).layoutManager = LinearLayoutManager(this)

        // Any scroll that is not idle hides the soft keyboard, so results are not hidden behind
        // it.
        findViewById<RecyclerView>(R.id.group_member_manage_view)?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    KeyboardUtils.hideSoftInput(findViewById<View>(R.id.group_member_manage_view))
                }
            }
        })
    }

    /**
     * Tapping the overlay ends the search and brings back the saved list.
     */
    private fun initSearch() {
        findViewById<View>(R.id.member_manage_search_view).setOnClickListener { endSearch() }
        // Touching the input enters search mode with an empty keyword, which sends no request;
        // returning false lets the EditText still take focus and place the cursor.
        findViewById<EditText>(R.id.gmm_search_input)?.setOnTouchListener { v, event ->
            beginSearch("")
            false
        }
        findViewById<EditText>(R.id.gmm_search_input).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            // Each change to non-empty text starts a fresh page-1 search. Empty text cancels any
            // search in flight and shows the overlay, so one tap can leave search mode.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.isNotEmpty()) {
                    beginSearch(s.toString())
                } else {
                    if (disposable != null && !disposable!!.isDisposed) {
                        disposable!!.dispose()
                    }
                    findViewById<View>(R.id.member_manage_search_view).visibility = View.VISIBLE
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
        // When the editor action id is 0 or 3 the keyboard is hidden; returning false keeps the
        // default handling of the action.
        findViewById<EditText>(R.id.gmm_search_input).setOnEditorActionListener { v, actionId, event ->
            if (actionId == 0 || actionId == 3) {
                KeyboardUtils.hideSoftInput(this@GroupMemberManageAct)
            }
            false
        }
    }

    /**
     * A delete key press while the search input is already empty leaves search mode; the key is
     * then passed on to the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            val seletionEnd = findViewById<EditText>(R.id.gmm_search_input).getText()
            if (seletionEnd.length == 0) {
                endSearch()
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Switches to the full-screen loading state, so loadData does not also show the swipe spinner.
     */
    private fun getFirstData() {
        findViewById<MultiStateView>(R.id.group_mem_state_view).viewState = MultiStateView.VIEW_STATE_LOADING
        loadData(true)
    }

    /**
     * Pull-to-refresh only reloads the member list; in search mode the refresh layout is disabled
     * and this call does nothing.
     */
    private fun refreshData() {
        if (searchPageableData == null) {
            loadData(true)
        }
    }

    /**
     * The retry button repeats whichever request failed: the first list page, or the search for
     * the current input text.
     */
    private fun retryLoadData() {
        if (searchPageableData == null) {
            getFirstData()
        } else {
            beginSearch(findViewById<EditText>(R.id.gmm_search_input).text.toString())
        }
    }

    /**
     * Load-more follows the active mode: the next list page, or the next page of the current
     * search keywords.
     */
    private fun loadMoreData() {
        if (searchPageableData == null) {
            loadData(false)
        } else {
            searchMember(findViewById<EditText>(R.id.gmm_search_input).text.toString(), false)
        }
    }

    /**
     * Fetches one page of 12 members. isRefresh resets paging to page 1 and replaces the rows;
     * otherwise the next page is appended.
     */
    private fun loadData(isRefresh: Boolean) {
        if (isRequesting == true) {
            return
        }
        // Once the last page is known, load-more only marks the adapter as finished and sends no
        // request.
        if (!isRefresh && pageableData?.isLastPage == true) {
            mAdapter?.loadMoreEnd()
            return
        }
        isRequesting = true
        if (isRefresh) {
            if (findViewById<MultiStateView>(R.id.group_mem_state_view).viewState != MultiStateView.VIEW_STATE_LOADING) {
                findViewById<PixSwipeRefreshLayout>(R.id.group_mem_refresh_view).isRefreshing = true
            }
            // A refresh starts again from page 1 and clears the last-page flag, so load-more works
            // again after the list reaches its end.
            pageableData?.currentPage = 1
            pageableData?.isLastPage = false
        } else {
            // The page number goes up before the request; the error handler takes it back down, so
            // a failed load-more of page 3 leaves currentPage at 2 and the next try asks for page
            // 3 again.
            pageableData?.currentPage = pageableData!!.currentPage + 1
        }
        mGroupService.getGroupMemberManageInfo(groupName, pageableData?.currentPage!!, 12)
                .map(HandResultFunc())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ info ->
                    findViewById<PixSwipeRefreshLayout>(R.id.group_mem_refresh_view).isRefreshing = false
                    isRequesting = false
                    // A list page that arrives after a search has started is dropped, so the
                    // search results on screen are not replaced; the request flag is already
                    // cleared above.
                    if (searchPageableData != null) {
                        return@subscribe
                    }
                    // A page with an empty or null list is taken as the end of paging, and the
                    // list does not grow.
                    val userInfoList: MutableList<GroupMemberManageUser>? = ArrayList()
                    if (info != null && info.list.size > 0) {
                        pageableData?.isLastPage = false
                        // This runs only when the first row has memberStatus 1. Any row directly
                        // before a memberStatus 0 row gets showAllLine. For statuses [1,1,0,0] the
                        // second and third rows are marked, and the fourth is marked below as the
                        // last row.
                        if (info.list.first().memberStatus == 1) {
                            var tmp: GroupMemberManageUser? = null
                            info.list.forEach {
                                if (it.memberStatus == 0) {
                                    tmp?.showAllLine = true
                                }
                                tmp = it
                            }
                        }
                        userInfoList?.addAll(info.list)
                        // Moves the last-row marker: the last row of the previous page loses
                        // showAllLine and the new last row gains it.
                        if ((userInfoList?.size ?: 0) > 0) {
                            tmpLastItem?.showAllLine = false
                            tmpLastItem = userInfoList?.last()
                            tmpLastItem?.showAllLine = true
                        }
                    } else {
                        pageableData?.isLastPage = true
                    }
                    // A refresh replaces all rows; a load-more appends. The empty or content state
                    // is then chosen from the adapter's total row count.
                    if (isRefresh) {
                        mAdapter?.replaceData(userInfoList)
                    } else {
                        mAdapter?.addData(userInfoList)
                    }
                    if ((mAdapter?.data?.size ?: 0) > 0) {
                        findViewById<MultiStateView>(R.id.group_mem_state_view).viewState = MultiStateView.VIEW_STATE_CONTENT
                    } else {
                        findViewById<MultiStateView>(R.id.group_mem_state_view).viewState = MultiStateView.VIEW_STATE_EMPTY
                    }
                    if (pageableData?.isLastPage ?: false == true) {
                        mAdapter?.loadMoreEnd()
                    } else {
                        mAdapter?.loadMoreComplete()
                    }
                }, {
                    findViewById<PixSwipeRefreshLayout>(R.id.group_mem_refresh_view).isRefreshing = false
                    isRequesting = false
                    // Undo the page increment of a failed load-more; a failed refresh was already
                    // at page 1.
                    if (!isRefresh) pageableData?.currentPage = pageableData!!.currentPage - 1
                    if (searchPageableData != null) {
                        return@subscribe
                    }
                    // On an expired-token ApiException, SessionHelper.tokenExpired gets a callback
                    // that reloads page 1; the state view below is still updated for this failure.
                    if (it is ApiException && ResponseCode.isInValidToken(it.code)) {
                        SessionHelper.tokenExpired(this) { loadData(true) }
                    }
                    // If rows are already shown, only the load-more footer shows the failure; with
                    // no rows, the whole screen switches to the error state, where the retry
                    // button is.
                    if ((mAdapter?.data?.size ?: 0) > 0) {
                        findViewById<MultiStateView>(R.id.group_mem_state_view).viewState = MultiStateView.VIEW_STATE_CONTENT
                        mAdapter?.loadMoreFail()
                    } else {
                        findViewById<MultiStateView>(R.id.group_mem_state_view).viewState = MultiStateView.VIEW_STATE_ERROR
                    }
                })
    }

    /**
     * Entering search mode happens only on the first call, while searchPageableData is null; later
     * calls while searching only run a new page-1 search.
     */
    fun beginSearch(keywords: String) {
        if (searchPageableData == null) {
            searchPageableData = PageableData()
            findViewById<EditText>(R.id.gmm_search_input).isCursorVisible = true
            findViewById<PixSwipeRefreshLayout>(R.id.group_mem_refresh_view).isEnabled = false
            findViewById<View>(R.id.member_manage_search_view).visibility = View.VISIBLE
            // The current rows are saved into memberData and the adapter is cleared, so search
            // results start on an empty list. If the screen was in the error state, nothing is
            // saved and the content state is shown instead.
            if (mAdapter?.data != null && findViewById<MultiStateView>(R.id.group_mem_state_view).viewState != MultiStateView.VIEW_STATE_ERROR) {
                if (memberData == null) {
                    memberData = ArrayList()
                }
                memberData!!.clear()
                if (mAdapter!!.data != null) {
                    memberData!!.addAll(mAdapter!!.data)
                }
                // Clears the adapter's own list in place and then notifies it, so the memberData
                // copy is not changed.
                mAdapter!!.data.clear()
                mAdapter!!.notifyDataSetChanged()
            } else {
                findViewById<MultiStateView>(R.id.group_mem_state_view).viewState = MultiStateView.VIEW_STATE_CONTENT
            }
        }
        // An empty keyword sends no request; searchMember only cancels the old one and resets the
        // highlight words.
        searchMember(keywords, true)
    }

    /**
     * Does nothing unless search mode is active, so repeated overlay taps or delete key presses
     * are safe to make.
     */
    fun endSearch() {
        if (searchPageableData != null) {
            searchPageableData = null
            findViewById<EditText>(R.id.gmm_search_input).isCursorVisible = false
            // Cancels any search still in flight, so a late result cannot overwrite the restored
            // list.
            if (disposable != null && !disposable!!.isDisposed) {
                disposable!!.dispose()
            }
            findViewById<PixSwipeRefreshLayout>(R.id.group_mem_refresh_view).isEnabled = true
            KeyboardUtils.hideSoftInput(this)
            findViewById<View>(R.id.member_manage_search_view).visibility = View.GONE
            mAdapter?.setWords(null)
            // Restores the saved rows, shows the empty state if there were none, and restores the
            // list's load-more footer from pageableData.
            if (memberData != null) {
                if (memberData!!.size != 0) {
                    findViewById<MultiStateView>(R.id.group_mem_state_view).viewState = MultiStateView.VIEW_STATE_CONTENT
                } else {
                    findViewById<MultiStateView>(R.id.group_mem_state_view).viewState = MultiStateView.VIEW_STATE_EMPTY
                }
                if (mAdapter != null) {
                    mAdapter!!.replaceData(memberData)
                }
                if (pageableData?.isLastPage ?: false == true) {
                    mAdapter?.loadMoreEnd()
                } else {
                    mAdapter?.loadMoreComplete()
                }
            } else {
                // With no saved snapshot, which happens when the search began from the error
                // state, the adapter is cleared and the error state is shown so the user can retry
                // the list.
                mAdapter?.data?.clear()
                findViewById<MultiStateView>(R.id.group_mem_state_view).viewState = MultiStateView.VIEW_STATE_ERROR
                mAdapter?.loadMoreComplete()
            }
        }
    }

    /**
     * Requests one page of 12 matches. Each new request cancels the one before it, so only results
     * for the latest keywords are shown.
     */
    fun searchMember(keywords: String, isRefresh: Boolean) {
        // Empty keywords stop the refresh spinner, cancel the pending search and reset the
        // adapter's highlight words, but keep the rows already shown.
        if (keywords.isEmpty()) {
            findViewById<PixSwipeRefreshLayout>(R.id.group_mem_refresh_view).isRefreshing = false
            if (disposable != null && !disposable!!.isDisposed) {
                disposable!!.dispose()
            }
            mAdapter?.setWords(keywords)
            return
        }
        // A new keyword restarts at page 1; load-more moves to the next page, and the error
        // handler below moves it back if the request fails.
        if (isRefresh) {
            searchPageableData?.currentPage = 1
            searchPageableData?.isLastPage = false
        } else {
            searchPageableData?.currentPage = searchPageableData!!.currentPage + 1
        }
        if (disposable != null && !disposable!!.isDisposed) {
            disposable!!.dispose()
        }
        mAdapter?.setWords(keywords)
        disposable = mGroupService.searchGroupMember(groupName, keywords, searchPageableData?.currentPage!!, 12)
                .map(HandResultFunc())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ info ->
                    findViewById<View>(R.id.member_manage_search_view).visibility = View.GONE
                    findViewById<PixSwipeRefreshLayout>(R.id.group_mem_refresh_view).isRefreshing = false
                    val userInfoList: MutableList<GroupMemberManageUser>? = ArrayList()
                    // An empty or null result page marks the search as finished; there is no
                    // showAllLine handling here, unlike the member list.
                    if (info != null && info.list.size > 0) {
                        searchPageableData?.isLastPage = false
                        userInfoList?.addAll(info.list)
                    } else {
                        searchPageableData?.isLastPage = true
                    }
                    if (isRefresh) {
                        mAdapter?.replaceData(userInfoList)
                    } else {
                        mAdapter?.addData(userInfoList)
                    }
                    if ((mAdapter?.data?.size ?: 0) > 0) {
                        findViewById<MultiStateView>(R.id.group_mem_state_view).viewState = MultiStateView.VIEW_STATE_CONTENT
                    } else {
                        findViewById<MultiStateView>(R.id.group_mem_state_view).viewState = MultiStateView.VIEW_STATE_EMPTY
                    }
                    if (searchPageableData?.isLastPage ?: false == true) {
                        mAdapter?.loadMoreEnd()
                    } else {
                        mAdapter?.loadMoreComplete()
                    }
                }, {
                    findViewById<View>(R.id.member_manage_search_view).visibility = View.GONE
                    findViewById<PixSwipeRefreshLayout>(R.id.group_mem_refresh_view).isRefreshing = false
                    // Undo the page increment of a failed search load-more, so the same page is
                    // asked for on the next try.
                    if (!isRefresh) searchPageableData?.currentPage = searchPageableData!!.currentPage - 1
                    if ((mAdapter?.data?.size ?: 0) > 0) {
                        findViewById<MultiStateView>(R.id.group_mem_state_view).viewState = MultiStateView.VIEW_STATE_CONTENT
                        mAdapter?.loadMoreFail()
                    } else {
                        findViewById<MultiStateView>(R.id.group_mem_state_view).viewState = MultiStateView.VIEW_STATE_ERROR
                    }
                })
    }

    override fun setContentViewId(): Int {
        return R.layout.activity_group_member_manage
    }

    /**
     * The signed-in user's own row opens their home page; any other row opens the guest home page
     * with the row's name, avatar and nickname.
     */
    override fun onAvatarClick(userInfo: GroupMemberManageUser?) {
        if (Session.isOwnerUser(userInfo?.name)) {
            ActivityHelper.launchHomePage(this)
        } else {
            ActivityHelper.launchGuestHomePage(this, userInfo?.name, userInfo?.headerUrl,
                    userInfo?.headerDcSn, userInfo?.nickname)
        }
    }

    /**
     * Tapping the name of a row with memberStatus 1 opens the accept dialog; for any other row it
     * works like an avatar tap.
     */
    override fun onNameClick(userInfo: GroupMemberManageUser?) {
        if (userInfo != null && userInfo.memberStatus == 1) {
            onMoreClick(userInfo)
        } else {
            onAvatarClick(userInfo)
        }
    }

    /**
     * Rows with memberStatus 1 get the accept dialog; every other row, including a null one, goes
     * to the delete dialog, which ignores null.
     */
    override fun onMoreClick(userInfo: GroupMemberManageUser?) {
        if (userInfo != null && userInfo.memberStatus == 1) {
            showAgreeDialog(userInfo)
        } else {
            showDeleteDialog(userInfo)
        }
    }

    private fun showDeleteDialog(userInfo: GroupMemberManageUser?) {
        if (userInfo == null) {
            return
        }
        val stringArray = resources.getStringArray(R.array.member_manage_delete)
        AlertDialog.Builder(this).setCancelable(true).setSingleChoiceItems(HomeDialogAdapter(this, stringArray, false), -1) { dialog, which ->
            dialog.dismiss()
            // The last item of the string array is treated as cancel; any other choice asks for
            // confirmation before onActionDelete runs.
            if (which != stringArray.size - 1) {
                val builder = MaterialDialog.Builder(this@GroupMemberManageAct).titleGravity(GravityEnum.CENTER).content(R.string.group_member_manage_remove_title).contentGravity(GravityEnum.CENTER).positiveText(R.string.string_remove).onPositive { dialog, which -> onActionDelete(userInfo) }.negativeText(R.string.general_cancel).onNegative { dialog, which -> dialog.cancel() }.build()
                PixgramUtils.setDialogAllCaps(builder)
                builder.show()
            }
        }.show()
    }

    private fun showAgreeDialog(userInfo: GroupMemberManageUser?) {
        if (userInfo == null) {
            return
        }
        val stringArray = resources.getStringArray(R.array.member_manage_agree)
        AlertDialog.Builder(this).setCancelable(true).setSingleChoiceItems(HomeDialogAdapter(this, stringArray, false), -1) { dialog, which ->
            dialog.dismiss()
            // The last item is cancel; the index of any other item is passed on as the agree
            // action code, and the call goes through SessionHelper.isSessionOpened.
            if (which != stringArray.size - 1) {
                SessionHelper.isSessionOpened(this, { onActionApply(userInfo, which) }, null)
            }
        }.show()
    }

    /**
     * Shows the loading dialog and asks the service to remove the member from the group; the
     * loading dialog is closed on both success and error.
     */
    private fun onActionDelete(userInfo: GroupMemberManageUser) {
        showLoading()
        mGroupService.deleteGroupMember(userInfo.name, groupName)
                .map(HandResultFunc())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ deleteSuccess(userInfo) }, {
                    if (it is ApiException) {
                        // If the server reports this member as already removed, the row is removed
                        // anyway, just as on success.
                        if (ResponseCode.isRepeatRemoveGourpMember(it.code)) {
                            deleteSuccess(userInfo)
                        } else {
                            handError(it)
                        }
                    } else {
                        handError(it)
                    }
                })
    }

    private fun deleteSuccess(userInfo: GroupMemberManageUser) {
        dismissLoading()
        removeUser(userInfo)
    }

    /**
     * Sends the chosen dialog index as the action code; applySuccess reads the same index to
     * decide how the row changes.
     */
    private fun onActionApply(userInfo: GroupMemberManageUser, which: Int) {
        showLoading()
        mGroupService.agreeGroupMember(userInfo.name, groupName, which)
                .map(HandResultFunc())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ applySuccess(userInfo, which) }, {
                    handError(it)
                })
    }

    private fun applySuccess(userInfo: GroupMemberManageUser, which: Int) {
        dismissLoading()
        // Index 0 keeps the row and sets memberStatus to 0, so later taps open the delete dialog;
        // any other index removes the row.
        if (which == 0) {
            userInfo.memberStatus = 0
            mAdapter?.notifyDataSetChanged()
        } else {
            removeUser(userInfo)
        }
    }

    /**
     * Removes the row from the adapter and updates the empty or content state. During a search it
     * also removes the matching name from the saved snapshot, so endSearch does not bring it back.
     */
    private fun removeUser(userInfo: GroupMemberManageUser) {
        if (mAdapter?.data != null) {
            mAdapter?.removeItem(userInfo)
            if ((mAdapter?.data?.size ?: 0) > 0) {
                findViewById<MultiStateView>(R.id.group_mem_state_view).viewState = MultiStateView.VIEW_STATE_CONTENT
            } else {
                findViewById<MultiStateView>(R.id.group_mem_state_view).viewState = MultiStateView.VIEW_STATE_EMPTY
            }
        }
        if (searchPageableData != null && memberData != null) {
            for (data in memberData!!) {
                if (TextUtils.equals(userInfo.name, data.name)) {
                    // Returning right after the removal stops the loop, so the list is never
                    // iterated again after it has changed.
                    memberData!!.remove(data)
                    return
                }
            }
        }
    }

    /**
     * Closes the loading dialog first. HttpException and unknown errors show the network error
     * message; ApiException goes to handleApiExp.
     */
    private fun handError(it: Throwable) {
        dismissLoading()
        it.printStackTrace()
        if (it is HttpException) {
            showNetErrorMsg(it)
        } else if (it is ApiException) {
            handleApiExp(it)
        } else {
            showNetErrorMsg(it)
        }
    }
}
