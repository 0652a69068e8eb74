/*
 * Shows a scrollable list of ApiMessageItem and acts as the View half of MessageCenterContract,
 * with a MessageCenterPresenter built in createPresenter. Subclasses supply the adapter and a type
 * number. initView connects swipe-refresh, load-more and item clicks to presenter calls. The
 * presenter sends results back through setNewMessageData, setMessageData, setLocalData,
 * setLoadMoreState and showNetErrorMsg. initView must run before those callbacks, because they all
 * act through mAdapter, which stays null until createAdapter is called there.
 */
package com.caldebex.photon.ui.account.message

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.caldebex.photon.R
import com.caldebex.photon.analytics.AnalyticsUtils
import com.caldebex.photon.contract.MessageCenterContract
import com.caldebex.photon.databinding.EmptyUserMessageBinding
import com.caldebex.photon.helper.SessionHelper
import com.caldebex.photon.jump.JumpUtils
import com.caldebex.photon.presenter.MessageCenterPresenter
import com.caldebex.photon.ui.PBaseFragment
import com.caldebex.photon.ui.account.message.pojo.ApiMessageItem
import com.caldebex.photon.widget.PixSwipeRefreshLayout
import com.kennyc.view.MultiStateView

abstract class BaseMessageFragment<A : BaseQuickAdapter<ApiMessageItem, BaseViewHolder>> : PBaseFragment<MessageCenterContract.Presenter>(),
    MessageCenterContract.View {

    //default false
    protected var hasNew: Boolean = false
    protected var mAdapter: A? = null
    /**
     * Inflated only inside setEmptyView and kept so setEmptyMessage can change the text later;
     * while it is null, setEmptyMessage only stores emptyMsg.
     */
    private var emptyBinding: EmptyUserMessageBinding? = null
    /**
     * Copied into the empty view when it is inflated; an empty value leaves the layout's own text
     * in place.
     */
    var emptyMsg: String = ""

    override fun createPresenter(): MessageCenterContract.Presenter? = MessageCenterPresenter(this)

    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        args?.apply {
            // A missing bundle or key leaves hasNew false; subclasses pass it to
            // presenter.initMessage on first visibility.
            hasNew = getBoolean("hasNew", false)
        }
    }

    override fun setFragmentView() = R.layout.fragment_msg_center_layout

    override fun initView() {
        // Subclasses call super.initView first, so mAdapter is set before they attach their own
        // listeners to it.
        mAdapter = createAdapter()
        view?.findViewById<RecyclerView>(R.id.msg_center_recycler)?.layoutManager =
            LinearLayoutManager(
                getViewContext(),
                LinearLayoutManager.VERTICAL, false
            )

        view?.findViewById<RecyclerView>(R.id.msg_center_recycler)?.adapter = mAdapter

        view?.findViewById<PixSwipeRefreshLayout>(R.id.msg_center_refresh_view)
            ?.setOnRefreshListener {
                // Load-more is switched off while a refresh runs, so a paging request does not
                // overlap the reload.
                mPresenter?.handleRefresh()
                mAdapter?.setEnableLoadMore(false)
            }

        mAdapter?.setEnableLoadMore(false)
        // The library call turns load-more off again when the first page does not fill the
        // RecyclerView.
        mAdapter?.disableLoadMoreIfNotFullPage(view?.findViewById<RecyclerView>(R.id.msg_center_recycler))

        mAdapter?.setOnItemClickListener { _, _, i ->
            mAdapter?.getItem(i)?.apply {
                // A non-empty aggsId opens the grouped view in MessageExpandAct; any other item
                // goes to its targetUri through a callback handed to SessionHelper.
                if (!TextUtils.isEmpty(aggsId)) {
                    Intent(activity, MessageExpandAct::class.java).also {
                        it.putExtra("id", aggsId)
                        startActivity(it)
                    }
                } else {
                    SessionHelper.isSessionOpened(activity, {
                        JumpUtils.jumpToTarget(activity, targetUri)
                    })
                    // Only a subclass returning 1 from getMessageType (CommunityMsgFragment) logs
                    // the click event, with the item's type.
                    if (getMessageType() == 1) {
                        AnalyticsUtils.getInstance()
                            .logEvent("Message_Click", "Click", type)
                    }
                }
            }
        }

        mAdapter?.setOnLoadMoreListener({
            LogUtils.e("执行loadMore")
            // Hides the refresh spinner so the pull-to-refresh and load-more indicators are not
            // shown together.
            setRefresh(false)
            mPresenter?.handleLoadMore()
        }, view?.findViewById(R.id.msg_center_recycler))
    }

    override fun setNewMessageData(data: List<ApiMessageItem>) {
        // An empty result only installs the empty view; existing items stay, and the view state is
        // not switched to content.
        if (data.isEmpty()) {
            setEmptyView()
            return
        }
        // New items are prepended at index 0, and the list scrolls to the top so they are visible.
        mAdapter?.addData(0, data)
        mAdapter?.setEnableLoadMore(false)
        mAdapter?.setHeaderFooterEmpty(true, true)
        view?.findViewById<RecyclerView>(R.id.msg_center_recycler)?.scrollToPosition(0)
        (view?.findViewById<RecyclerView>(R.id.msg_center_recycler)?.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(
            0,
            0
        )

        // The older-messages footer is added only once; on a second call with the footer present,
        // the method returns here and skips the content-state switch below.
        if ((mAdapter?.footerLayoutCount ?: 0) > 0) {
            return
        }
        // footer button that asks the presenter for older messages
        layoutInflater.inflate(R.layout.item_earlier_data_layout, null, false)?.apply {
            val tv = findViewById<TextView>(R.id.load_earlier_data_btn)
            tv.setText(R.string.string_show_old_message)
            tv.setOnClickListener {
                mPresenter?.onViewMoreClick()
                mAdapter?.setEnableLoadMore(false)
            }
            mAdapter?.addFooterView(this)
        }
        // 0: content state
        view?.findViewById<MultiStateView>(R.id.msg_center_status_view)
            ?.setViewState(MultiStateView.VIEW_STATE_CONTENT)
        LogUtils.e("执行 newMsg 时候设置数据方法")
    }

    /**
     * Removing footers first drops the older-messages button once a regular page arrives. With
     * isRefresh the data is replaced; otherwise it is appended.
     */
    override fun setMessageData(data: List<ApiMessageItem>, isRefresh: Boolean) {
        mAdapter?.removeAllFooterView()
        if (isRefresh) {
            mAdapter?.setNewData(data)
            setEmptyView()
            LogUtils.e("执行 刷新添加数据方法")
        } else {
            mAdapter?.addData(data)
            LogUtils.e("执行 加载更多数据方法")
        }
        // 0: content state
        view?.findViewById<MultiStateView>(R.id.msg_center_status_view)
            ?.setViewState(MultiStateView.VIEW_STATE_CONTENT)
    }

    /**
     * Runs only while the adapter has no empty view, so repeated calls keep the first inflated
     * view; notifyDataSetChanged makes it appear for a list that is already empty.
     */
    private fun setEmptyView() {
        if (mAdapter?.emptyView == null) {
            emptyBinding = EmptyUserMessageBinding.inflate(layoutInflater, null, false)
            mAdapter?.setEmptyView(emptyBinding?.root)
            if (!TextUtils.isEmpty(emptyMsg)) {
                emptyBinding?.tvEmptyMsg?.setText(emptyMsg)
            }
            mAdapter?.notifyDataSetChanged()
        }
    }

    protected fun setEmptyMessage(msg: String) {
        this.emptyMsg = msg
        // Has no effect until setEmptyView has inflated the binding; the stored text is applied
        // then.
        emptyBinding?.tvEmptyMsg?.setText(emptyMsg)
    }

    @Deprecated("s30 不需要最后一条数据了")
    override fun getLastAdapterDataId(): Long {
        if (mAdapter == null) return -1
        // Returns the id of the first item, or -1 when the adapter is null or has no data.
        return if (mAdapter?.data.isNullOrEmpty()) -1 else mAdapter?.data!![0].id
    }

    override fun setRefresh(isRefresh: Boolean) {
        view?.findViewById<PixSwipeRefreshLayout>(R.id.msg_center_refresh_view)
            ?.setRefreshing(isRefresh)
    }

    override fun setLoadMoreState(isSuccess: Boolean, noMoreData: Boolean) {
        // A failure still reaches the noMoreData check, so fail plus noMoreData also ends paging.
        if (isSuccess) {
            mAdapter?.loadMoreComplete()
        } else {
            mAdapter?.loadMoreFail()
        }
        if (noMoreData) {
            mAdapter?.loadMoreEnd()
        }
    }

    override fun showNetErrorMsg(throwable: Throwable) {
        // 1: error state
        view?.findViewById<MultiStateView>(R.id.msg_center_status_view)
            ?.setViewState(MultiStateView.VIEW_STATE_ERROR)
    }

    /**
     * Local data replaces the list and stops the refresh spinner; setEmptyView covers an empty
     * list.
     */
    override fun setLocalData(data: List<ApiMessageItem>) {
        LogUtils.e("加载本地数据 size = ${data.size}")
        setRefresh(false)
        mAdapter?.setNewData(data)
        setEmptyView()
    }

    fun onNewIntent() {
        // Uses the presenter's no-argument initMessage, not the (hasNew, type) call used by
        // subclasses on first visibility.
        mPresenter?.initMessage()
    }


    /**
     * Read by the item-click analytics check and passed by subclasses to the presenter.
     */
    abstract fun getMessageType(): Int
    abstract fun createAdapter(): A
}
