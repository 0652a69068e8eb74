/*
 * Base for list screens built on a RecyclerView, a swipe-refresh layout and a MultiStateView from
 * the common list layout. Subclasses supply the adapter and presenter. Swiping calls the
 * presenter's refresh, and scrolling to the end calls its loadMore. The presenter reports back
 * through setNewData, addData, loadMoreState, setRefresh and showNetErrorMsg, and the fragment
 * then picks the content, empty or error state and drives the adapter's load-more footer.
 */
package com.caldebex.photon.ui.fragment

import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.caldebex.photon.R
import com.caldebex.photon.contract.SimpleListContract
import com.caldebex.photon.ui.PBaseFragment
import com.kennyc.view.MultiStateView
import kotlinx.android.synthetic.main.fragment_common_list.*

/**
 * 带下拉刷新，上拉加载更多的Fragemnt基类
 */
abstract class SimpleListFragment<T, A : BaseQuickAdapter<T, BaseViewHolder>, P : SimpleListContract.Presenter>
    : PBaseFragment<P>(), SimpleListContract.View<T> {

    override fun initView() {
        fragment_common_recycler?.layoutManager = getLayoutManager()
        getAdapter().bindToRecyclerView(fragment_common_recycler)
        fragment_common_recycler?.adapter = getAdapter()
        getAdapter().setEnableLoadMore(true)
        fragment_common_refresh?.setOnRefreshListener {
            // Load-more is switched off while a refresh runs so the two requests don't overlap;
            // loadMoreState turns it back on when the presenter reports that more pages exist.
            getAdapter().setEnableLoadMore(false)
            mPresenter?.refresh()
        }
        getAdapter().setOnLoadMoreListener({ mPresenter?.loadMore() }, fragment_common_recycler)
    }

    override fun setFragmentView(): Int {
        return R.layout.fragment_common_list
    }

    protected fun setEmptyText(emptyText: String) {
        val emptyView = fragment_common_msv?.getView(MultiStateView.VIEW_STATE_EMPTY)
        emptyView?.findViewById<TextView>(com.valvarel.pixbe.R.id.empty_content)?.text = emptyText
    }

    override fun setNewData(date: List<T>) {
        getAdapter().setNewData(date)
        // An empty first page shows the empty state unless a subclass returns false from
        // needEmpty, in which case the empty list stays in the content state.
        if (date.isEmpty() && needEmpty()) {
            fragment_common_msv?.viewState = MultiStateView.VIEW_STATE_EMPTY
        } else {
            fragment_common_msv?.viewState = MultiStateView.VIEW_STATE_CONTENT
        }
    }

    override fun addData(date: List<T>) {
        getAdapter().addData(date)
        // Appending always switches to the content state, even when the appended page is empty.
        fragment_common_msv?.viewState = MultiStateView.VIEW_STATE_CONTENT
    }

    open fun getLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(activity)
    }

    open fun needEmpty(): Boolean {
        return true
    }

    override fun loadMoreState(success: Boolean, hasMore: Boolean) {
        if (success) {
            getAdapter().loadMoreComplete()
        } else {
            getAdapter().loadMoreFail()
        }
        if (!hasMore) {
            // The argument tells the adapter whether to hide the end footer. With the default
            // limit of 12, a list of 5 items gets true and ends with no footer, while a list of 20
            // gets false and keeps the no-more footer.
            getAdapter().loadMoreEnd(getAdapter().data.size < showNoMoreLimit())
        } else {
            getAdapter().setEnableLoadMore(true)
        }
    }

    override fun setRefresh(refresh: Boolean) {
        fragment_common_refresh?.isRefreshing = refresh
    }

    override fun showNetErrorMsg(throwable: Throwable) {
        super.showNetErrorMsg(throwable)
        // The error state replaces the list only when nothing is loaded yet. Its retry button
        // refreshes and switches back to content, and the listener is set again on each error.
        if (getAdapter().data.isNullOrEmpty()) {
            fragment_common_msv?.viewState = MultiStateView.VIEW_STATE_ERROR
            fragment_common_msv?.getView(MultiStateView.VIEW_STATE_ERROR)
                ?.findViewById<Button>(com.valvarel.pixbe.R.id.no_follow_discover)?.setOnClickListener {
                    mPresenter?.refresh()
                    fragment_common_msv?.viewState = MultiStateView.VIEW_STATE_CONTENT
                }
        }
    }

    public fun getRecyclerView(): RecyclerView? {
        return fragment_common_recycler;
    }

    abstract fun getAdapter(): A

    public fun checkEmpty() {
        if (getAdapter()?.data.isNullOrEmpty()) {
            fragment_common_msv?.viewState = MultiStateView.VIEW_STATE_EMPTY
        } else {
            fragment_common_msv?.viewState = MultiStateView.VIEW_STATE_CONTENT
        }
    }

    open fun showNoMoreLimit(): Int {
        return 12
    }
}
