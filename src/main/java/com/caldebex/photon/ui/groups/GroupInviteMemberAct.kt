/*
 * An Android screen for choosing up to ten followed users and inviting them to the group named by
 * the "groupName" intent extra. initView wires a paged follow list, a horizontal strip of chosen
 * users, a search popup and the next-step button, then loads the first page. Selection is kept in
 * two places that must agree: the isChoosed flag on each GroupInviteBean and the shared
 * mSelectedData list, which the strip adapter and the popup both read. Picks from the list, popup,
 * strip or delete key go through addToSelected or handleSelectedItemClick, which refresh the
 * button through updateCount. inviteJoin sends the chosen names as one comma-joined string and
 * leaves the screen on success.
 */
package com.caldebex.photon.ui.groups

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SPUtils
import com.weldera.ccomponent.ApiException
import com.weldera.ccomponent.BasePresenter
import com.weldera.ccomponent.RxNetLife
import com.weldera.ccomponent.TokenException
import com.caldebex.photon.R
import com.caldebex.photon.app.PhotonApplication
import com.caldebex.photon.cnet.HandResultFunc
import com.caldebex.photon.model.api.service.CircleService
import com.caldebex.photon.model.bean.GroupInviteBean
import com.caldebex.photon.ui.PBaseActivity
import com.caldebex.photon.ui.adapter.MentionUserSelectedAdapter
import com.caldebex.photon.ui.groups.adapter.GroupInviteMemberAdapter
import com.caldebex.photon.utils.PageableData
import com.jess.arms.utils.LogUtils
import com.kennyc.view.MultiStateView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_group_invite_member.*
import kotlinx.android.synthetic.main.toolbar_layout.*

class GroupInviteMemberAct : PBaseActivity<BasePresenter>(), TextWatcher {
    // Created in initView only after the group name check passes, so it stays null when the extra
    // is missing; every use goes through a safe call.
    private var mSearchPop: GroupInviteSearchPop? = null

    override fun setContentViewId(): Int {
        return R.layout.activity_group_invite_member
    }

    override fun createPresenter(): BasePresenter? {
        return null
    }

    private val mAdapter = GroupInviteMemberAdapter()
    private val mSelectedData = ArrayList<GroupInviteBean>()
    // The strip adapter is built over mSelectedData itself, so adding to or removing from that
    // list changes the strip's items, though a notify call is still needed to redraw.
    private val mSelectedAdapter = MentionUserSelectedAdapter(mSelectedData)

    private val circleService: CircleService =
        PhotonApplication.mInstance.getAppComponent().repositoryManager()
            .obtainRetrofitService(CircleService::class.java)

    override fun initView() {
        toolbar?.setNavigationIcon(R.drawable.back_icon);
        toolbar?.title = ""
        toolbar_title?.setText(getString(R.string.string_group_invite_member_title))
        setSupportActionBar(toolbar)
        toolbar?.setNavigationOnClickListener { onBackPressed() }

        btn_next_step?.visibility = View.VISIBLE
        btn_next_step?.setTextColor(
            ResourcesCompat.getColorStateList(
                resources,
                R.color.design_enable_or_not_text_color,
                null
            )
        )
        // Runs before the group name check, so the button starts disabled with the plain label
        // even when the method returns early.
        updateCount()

        mGroupName = intent?.getStringExtra("groupName") ?: ""
        // With no group name nothing below runs: no list, popup or listeners are set up and no
        // data is requested.
        if (TextUtils.isEmpty(mGroupName)) return

        group_invite_list?.layoutManager = LinearLayoutManager(this)
        mAdapter.bindToRecyclerView(group_invite_list)
        group_invite_list?.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position -> handleFollowItemClick(position) }

        mAdapter.setEnableLoadMore(true)
        // Load-more calls loadData with its default empty nickname, so the main list is never
        // filtered; text search goes through the popup instead.
        mAdapter.setOnLoadMoreListener({
            loadData()
        }, group_invite_list)

        val linearLayoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        group_invite_selected?.layoutManager = linearLayoutManager
        group_invite_selected?.adapter = mSelectedAdapter
        mSelectedAdapter.bindToRecyclerView(group_invite_selected)
        mSelectedAdapter.setOnItemClickListener { _, _, position ->
            handleSelectedItemClick(position)
        }

        // Once the close button stores true under this key, the tip stays hidden on every later
        // visit.
        val tipClosed = SPUtils.getInstance().getBoolean("_KEY_NO_SHOW_INVITE_TIP", false)
        if (tipClosed) {
            group_invite_tip_layout.visibility = View.GONE
        } else {
            group_invite_tip_layout.visibility = View.VISIBLE
            group_invite_tip_close?.setOnClickListener {
                SPUtils.getInstance().put("_KEY_NO_SHOW_INVITE_TIP", true)
                group_invite_tip_layout.visibility = View.GONE
            }
        }

        mSearchPop = GroupInviteSearchPop(this, circleService, mGroupName)

        // Returning false lets the touch still reach the field, so it gets focus and a cursor
        // while the popup opens.
        group_invite_search?.setOnTouchListener { v, event ->
            mSearchPop?.show(group_invite_click, mSelectedData)
            false
        }
        group_invite_search?.addTextChangedListener(this)
        group_invite_click?.setOnClickListener {
            mSearchPop?.show(group_invite_click, mSelectedData)
            group_invite_search?.requestFocus()
            KeyboardUtils.showSoftInput(this)
        }

        // Clearing the search text also dismisses the popup through afterTextChanged. A user found
        // in the loaded list (by equals) goes through handleFollowItemClick, which applies the
        // limit and joinGroup checks and redraws the row; any other user is toggled with
        // addToSelected alone.
        mSearchPop?.setClickListener {
            it?.let { user ->
                KeyboardUtils.hideSoftInput(this)
                group_invite_search?.setText("")
                val indexOf = mAdapter.data.indexOf(user)
                if (indexOf >= 0 && indexOf < mAdapter.data.size) {
                    handleFollowItemClick(indexOf)
                } else {
                    addToSelected(user)
                }
            }
        }
        btn_next_step?.setOnClickListener {
            inviteJoin()
        }
        no_follow_discover?.setOnClickListener {
            // loadData returns at once if mPage has already been marked as the last page.
            group_invite_msv?.viewState = MultiStateView.VIEW_STATE_LOADING
            loadData()
        }
        loadData()
    }

    private fun addToSelected(user: GroupInviteBean) {
        // Toggles the flag and mirrors it in the list, so picking the same user twice deselects
        // them; remove relies on the bean's equals.
        user.isChoosed = !user.isChoosed
        if (user.isChoosed) {
            mSelectedData.add(user)
        } else {
            mSelectedData.remove(user)
        }
        mSelectedAdapter.notifyDataSetChanged()
        // With an empty selection this scrolls to position -1.
        group_invite_selected?.scrollToPosition(mSelectedData.size - 1)
        updateCount()
    }

    // Paging starts at page 1 and advances only after a successful response.
    private val mPage = PageableData(1)
    private fun loadData(searchNickName: String = "") {
        if (mPage.isLastPage) return
        LogUtils.debugInfo("invite", "currentPage = ${mPage.currentPage}")
        val hashMap = HashMap<String, Any>()
        hashMap["group"] = mGroupName
        hashMap["nickname"] = searchNickName
        hashMap["pageNo"] = mPage.currentPage
        // Requests 12 users per page.
        hashMap["pageSize"] = 12
        circleService.getFollowFans(hashMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(HandResultFunc())
            .subscribe({
                group_invite_msv?.viewState = MultiStateView.VIEW_STATE_CONTENT
                // For example, with totalPage 3 the response to page 3 has pageFlag 3, so the page
                // is marked last and loadMoreEnd stops further requests.
                if (it.pageFlag >= it.totalPage) {
                    mPage.isLastPage = true
                }
                val followList = it.list ?: arrayListOf()
                // Keep already selected users marked in the newly loaded page
                mSelectedData.forEach { user ->
                    val indexOf = followList.indexOf(user)
                    if (indexOf != -1) {
                        followList[indexOf].isChoosed = true
                    }
                }
                // Pages are appended, never replaced, so earlier pages and their row positions
                // stay valid.
                mAdapter.addData(followList)
                mPage.addPage()
                mAdapter.loadMoreComplete()
                if (mPage.isLastPage) {
                    mAdapter.loadMoreEnd()
                }
                // The empty view is inflated once, after the first successful load.
                if (mAdapter.emptyView == null)
                    mAdapter.emptyView =
                        layoutInflater.inflate(R.layout.empty_user_search, null, false)
            }, {
                when (it) {
                    is TokenException -> handleTokenExp(it)
                    is ApiException -> handleApiExp(it)
                    else -> {
                        group_invite_msv?.viewState = MultiStateView.VIEW_STATE_ERROR
                    }
                }
            }).run {
                // Registered under netKey so RxNetLife.clear in onDestroy can drop it.
                RxNetLife.add(netKey, this)
            }
    }

    private fun inviteJoin() {
        // With nothing selected the tap does nothing; the button is also disabled in that state by
        // updateCount.
        if (mSelectedData.isEmpty()) return
        showLoading()
        val builder = StringBuilder()
        for (user in mSelectedData) {
            builder.append(user.name).append(",")
        }
        LogUtils.debugInfo("invite", "账号 = $builder")

        if (builder.isNotEmpty()) {
            // Drops the trailing comma, so the names "a" and "b" become "a,b" rather than "a,b,".
            val userNames = builder.substring(0, builder.length - 1)
            LogUtils.debugInfo("invite", "账号 = $userNames")

            circleService.inviteJoinGroup(userNames, mGroupName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    dismissLoading()
                    showTipMessage(getString(R.string.string_invite_success))
                    // Closes the screen, or only closes the popup if it is still showing.
                    onBackPressed()
                }, {
                    // Loading is dismissed on both paths before errors are routed.
                    dismissLoading()
                    when (it) {
                        is TokenException -> handleTokenExp(it)
                        is ApiException -> handleApiExp(it)
                        else -> showNetErrorMsg(it)
                    }
                }).run {
                    RxNetLife.add(netKey, this)
                }
        }
    }

    // The label shows the count against MAX_NUMBER; for example, three chosen users passes 3 and
    // 10 to complete_count.
    private fun updateCount() {
        if (mSelectedAdapter.itemCount == 0) {
            btn_next_step?.isEnabled = false
            btn_next_step?.text = getString(R.string.general_complete)
        } else {
            btn_next_step?.isEnabled = true
            btn_next_step?.text =
                getString(R.string.complete_count, mSelectedAdapter.itemCount, MAX_NUMBER)
        }
    }

    private fun handleSelectedItemClick(position: Int) {
        // Because the strip adapter holds mSelectedData, the item at this position is the same one
        // removed from the list just below.
        mSelectedAdapter.getItem(position)?.let {
            if (it is GroupInviteBean) {
                mSelectedData.remove(it)
                val indexOf = mAdapter.data.indexOf(it)
                // Only the matching row in the loaded list is unflagged and redrawn; a user not in
                // the list is just dropped from the selection.
                if (indexOf > -1 && indexOf < mAdapter.itemCount) mAdapter.getItem(indexOf)
                    ?.let { follow ->
                        follow.isChoosed = false
                        mAdapter.notifyItemChanged(indexOf)
                    }
                mSelectedAdapter.notifyDataSetChanged()
            }
        }
        // Runs even when no item is found, so the button always reflects the current count.
        updateCount()
    }

    private fun handleFollowItemClick(position: Int) {
        mAdapter.getItem(position)?.let { follow ->
            if (mSelectedData.size >= MAX_NUMBER && !mSelectedData.contains(follow)) {
                showTipMessage(getString(R.string.mention_max))
                return@handleFollowItemClick
            }
            // Users whose joinGroup is not 0 cannot be toggled; the tap is ignored.
            if (follow.joinGroup == 0) {
                addToSelected(follow)
                mAdapter.notifyItemChanged(position)
            }
        }
    }

    // Empty until initView reads the intent extra.
    private var mGroupName: String = ""

    companion object {
        private const val MAX_NUMBER = 10
    }

    override fun onBackPressed() {
        // Back first closes an open popup and the keyboard, and leaves the screen only when no
        // popup is showing.
        if (mSearchPop?.isShowing == true) {
            mSearchPop?.dismiss()
            KeyboardUtils.hideSoftInput(this)
        } else {
            super.onBackPressed()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Delete on an empty search box removes the last selected user
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            if (TextUtils.isEmpty(group_invite_search?.text)) {
                if (mSelectedData.isNotEmpty()) {
                    // mSelectedData's last index is also the strip's last position, since the
                    // strip adapter holds that list.
                    handleSelectedItemClick(mSelectedData.size - 1)
                } else {
                    if (mSearchPop?.isShowing == true) {
                        mSearchPop?.dismiss()
                        KeyboardUtils.hideSoftInput(this)
                    }
                }
            }
        }
        // Default key handling still runs after the delete logic.
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        super.onDestroy()
        RxNetLife.clear(netKey)
    }

    // The popup follows the search text: empty text dismisses it, any other text runs a search and
    // opens it if hidden. The setText("") in the popup click path ends up here.
    override fun afterTextChanged(s: Editable?) {
        if (TextUtils.isEmpty(s)) {
            mSearchPop?.dismiss()
            KeyboardUtils.hideSoftInput(group_invite_click)
        } else {
            mSearchPop?.search(s?.toString() ?: "")
            if (mSearchPop?.isShowing == false)
            mSearchPop?.show(group_invite_click, mSelectedData)
        }
    }

    // Left empty; only afterTextChanged drives the search.
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

}
