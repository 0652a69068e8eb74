/*
 * Shows a drop-down popup that searches, page by page, for invitable people by nickname within one
 * group and reports the row the user taps. show() opens the popup under an anchor and stores the
 * already-selected entries. search() resets paging and loads page 1, and load-more fetches the
 * following pages through loadData() using the same key. Any result equal to a stored selection
 * gets isChoosed set. Because that marking happens as pages arrive, show() should come before
 * search(). dismiss() cancels the running request and clears data, paging and key so the next
 * opening starts empty.
 */
package com.caldebex.photon.ui.groups

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.weldera.ccomponent.RxNetLife
import com.caldebex.photon.R
import com.caldebex.photon.cnet.HandResultFunc
import com.caldebex.photon.model.api.service.CircleService
import com.caldebex.photon.model.bean.GroupInviteBean
import com.caldebex.photon.ui.groups.adapter.GroupInviteMemberAdapter
import com.caldebex.photon.utils.PageableData
import com.jess.arms.utils.LogUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class GroupInviteSearchPop(context: Context, private val mService: CircleService, private val mGroupName: String)
    : PopupWindow(context) {

    var context: Context = context
    /**
     * Sent as "nickname" for every page, so load-more pages continue the most recent search.
     */
    private var mSearchKey: String = ""
    /**
     * Starts at page 1. isLastPage blocks loadData() until search() or dismiss() clears it.
     */
    private val mPage = PageableData(1)
    private val mAdapter: GroupInviteMemberAdapter
    private val mEmptyView: View
    private val mRecycler: RecyclerView

    /**
     * Holds its own copy of the list given to show(). It is only used to flag matching results as
     * chosen.
     */
    private val mSelectedList = ArrayList<GroupInviteBean>()

    private var mListener: ((GroupInviteBean) -> Unit)? = null

    /**
     * Latest request. search() and dismiss() dispose it so a late response for an old key cannot
     * overwrite newer results.
     */
    private var mDisposable: Disposable? = null

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_search_pop, null, false)
        mRecycler = view.findViewById(R.id.pop_search_list)
        mEmptyView = view.findViewById(R.id.pop_search_empty)

        mAdapter = GroupInviteMemberAdapter()
        // Load-more stays off until the first search() turns it on, so an empty popup never starts
        // paging.
        mAdapter.setEnableLoadMore(false)
        mAdapter.bindToRecyclerView(mRecycler)
        mAdapter.setOnLoadMoreListener({ loadData(false) }, mRecycler)

        mRecycler.layoutManager = LinearLayoutManager(this.context)
        mRecycler.adapter = mAdapter

        contentView = view
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // INPUT_METHOD_NEEDED keeps the soft keyboard usable while the popup is showing.
        inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED

        mAdapter.setOnItemClickListener { _, _, position ->
            mListener?.invoke(mAdapter.getItem(position))
        }
    }

    fun search(key: String) {
        // An empty key is ignored, and whatever results are showing stay.
        if (TextUtils.isEmpty(key))
            return

        mSearchKey = key
        mAdapter.setEnableLoadMore(true)
        mPage.currentPage = 1
        mPage.isLastPage = false
        mAdapter.mKeyWord = key
        mDisposable?.dispose()
        loadData(true)
    }

    private fun loadData(isSearch: Boolean) {
        // Once the last page is reached, further load-more triggers do nothing.
        if (mPage.isLastPage)
            return

        LogUtils.debugInfo("invite", "currentPage = ${mPage.currentPage}")

        val params = HashMap<String, Any>()
        params["group"] = mGroupName
        params["nickname"] = mSearchKey
        params["pageNo"] = mPage.currentPage   //页码
        params["pageSize"] = 12

        val disposable = mService.getFollowFans(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(HandResultFunc())
                .subscribe({
                    // For example, pageFlag 3 with totalPage 3 marks this page as the last one.
                    if (it.pageFlag >= it.totalPage) {
                        mPage.isLastPage = true
                    }

                    // mark results that are already selected
                    val data = it.list ?: arrayListOf()
                    // Matching relies on GroupInviteBean equality through indexOf, so only the
                    // first equal result in a page is flagged.
                    mSelectedList.forEach { b ->
                        val i = data.indexOf(b)
                        if (i != -1)
                            data[i].isChoosed = true
                    }

                    // A new search replaces the list and shows the empty view when nothing came
                    // back. Load-more only appends and leaves the empty view alone.
                    if (isSearch) {
                        mAdapter.replaceData(data)
                        mEmptyView.visibility = if (mAdapter.data.isEmpty()) View.VISIBLE else View.GONE
                    } else {
                        mAdapter.addData(data)
                    }

                    mAdapter.loadMoreComplete()
                    //当前页加一
                    mPage.addPage()

                    // Runs after loadMoreComplete so the list footer ends up in its no-more-data
                    // state.
                    if (mPage.isLastPage) {
                        mAdapter.loadMoreEnd()
                    }
                }, { e ->
                    e.printStackTrace()
                    // A failed new search clears the previous key's results. loadMoreFail lets the
                    // user retry the page that failed.
                    if (isSearch) {
                        mAdapter.replaceData(ArrayList())
                    }
                    mAdapter.loadMoreFail()
                })
        RxNetLife.add("", disposable)
        mDisposable = disposable

    }

    /**
     * The popup opens first and the selections are replaced afterwards. The empty view is hidden
     * until a search reports no results.
     */
    fun show(anchor: View, checkedList: List<GroupInviteBean>) {
        showAsDropDown(anchor)

        mSelectedList.clear()
        mSelectedList.addAll(checkedList)
        mEmptyView.visibility = View.GONE
    }

    fun setClickListener(listener: (GroupInviteBean) -> Unit) {
        mListener = listener
    }

    /**
     * Load-more is re-enabled here, unlike in the constructor, so paging can start after the next
     * search without extra setup.
     */
    override fun dismiss() {
        super.dismiss()
        mDisposable?.dispose()
        mAdapter.setNewData(ArrayList())
        mAdapter.setEnableLoadMore(true)
        mPage.currentPage = 1
        mPage.isLastPage = false
        mSearchKey = ""
    }
}
