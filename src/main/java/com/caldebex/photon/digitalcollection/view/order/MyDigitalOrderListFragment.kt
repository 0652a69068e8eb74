/*
 * Shows a paged list of digital orders backed by DigitalMyOrderViewModel, with pull-to-refresh,
 * load-more, and empty and error states. Calls to loadData feed three LiveData streams: a status
 * code, which drives the MultiStateView and the refresh spinner; an error stream; and a triple of
 * (replace flag, page items, more-available flag), which fills the adapter. After each page, the
 * list observer posts a status back into the status stream, so the screen state follows what the
 * adapter holds. Tapping an order opens either a sub-order list or a single order page.
 */
package com.caldebex.photon.digitalcollection.view.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.caldebex.photon.R
import com.caldebex.photon.databinding.FragmentMyDigitalOrderListBinding
import com.caldebex.photon.digitalcollection.viewmodel.DigitalMyOrderViewModel
import com.caldebex.photon.ui.BaseMvvmFragment
import com.caldebex.photon.widget.DigitalLoadMoreView
import com.kennyc.view.MultiStateView
import org.simple.eventbus.EventBus

class MyDigitalOrderListFragment : BaseMvvmFragment<DigitalMyOrderViewModel>() {

    lateinit var mBinding: FragmentMyDigitalOrderListBinding

    /**
     * Created in initView; the observers read it, so it must exist before any LiveData value
     * arrives.
     */
    lateinit var mAdapter: DigitalMyOrderAdapter;

    private val TAG = "MyDigitalOrderListFragment";

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = FragmentMyDigitalOrderListBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs before initObserver because the observers touch the lateinit mAdapter, and
        // data is requested only once both are wired.
        EventBus.getDefault().register(this);
        initView();
        initObserver();
        initData();
    }

    override fun onDestroyView() {
        // Pairs with the register call in onViewCreated, so registration lasts only as long as the
        // view.
        EventBus.getDefault().unregister(this);
        super.onDestroyView()
    }

    override fun createViewModel(): DigitalMyOrderViewModel {
        return ViewModelProviders.of(this).get(DigitalMyOrderViewModel::class.java)
    }

    private fun initData() {
        // Passing true is used for first load, pull-to-refresh and the error retry button; the
        // load-more listener calls loadData without the argument.
        mViewModel?.loadData(true)
    }

    private fun initObserver() {
        // 状态: 0 完成, 1 加载中, 2 下拉刷新, 3 空数据, 4 加载更多失败
        // MultiStateView: 0 内容, 1 错误, 2 空, 3 加载中
        mViewModel?.statusObserver?.observe(this, Observer {
            when (it) {
                0 -> {
                    mBinding.stateView.viewState = MultiStateView.VIEW_STATE_CONTENT
                }

                1 -> {
                    mBinding.stateView.viewState = MultiStateView.VIEW_STATE_LOADING
                }

                // With an empty adapter a failed page shows the error screen; otherwise the loaded
                // rows stay visible and only the footer reports the failure.
                4 -> {
                    mBinding.stateView.viewState =
                        if (mAdapter.data.isNullOrEmpty()) MultiStateView.VIEW_STATE_ERROR else MultiStateView.VIEW_STATE_CONTENT;
                    mAdapter.loadMoreFail();
                }

                3 -> {
                    mBinding.stateView.viewState = MultiStateView.VIEW_STATE_EMPTY
                }
            }
            // 下拉刷新
            mBinding.refreshLayout.isRefreshing = it == 2
        });
        mViewModel?.throwableObserver?.observe(this, Observer {
            if (it != null) {
                handleError(it);
            }
            // Runs even when the error is null, so any emission with an empty list switches to the
            // error screen.
            if (mAdapter.data.isNullOrEmpty()) {
                mBinding.stateView.viewState = MultiStateView.VIEW_STATE_ERROR
            }
        })

        mViewModel?.digitalListObserver?.observe(this, Observer {
            it?.apply {
                if (first) {
                    // 清除当前数据刷新
                    mAdapter.setNewData(second)
                } else {
                    // 累加数据刷新
                    mAdapter.addData(second)
                }
                // A page counts as complete only if it is non-empty and the third flag is true; an
                // empty page ends paging even if the flag says more exist.
                val complete = !second.isNullOrEmpty() && third
                if (complete) {
                    mAdapter.loadMoreComplete()
                } else {
                    // The flag is true when fewer than 8 items are loaded in total: 5 items gives
                    // true, 12 gives false. The footer's end text view is then given the
                    // no-more-orders text.
                    mAdapter.loadMoreEnd(mAdapter.data.size < 8);
                    mAdapter.apply {
                        val loadMoreView =
                            getViewByPosition(loadMoreViewPosition, R.id.loadmore_end_textview)
                        if (loadMoreView is TextView) loadMoreView.text =
                            "没有更多订单了";
                    }
                }
                // Feeds back into the status observer above: status 3 shows the empty view, and
                // status 0 shows the content and stops the refresh spinner.
                mViewModel?.statusObserver?.postValue(
                    if (mAdapter.data.isNullOrEmpty()) 3 else 0
                )

            }
        });
    }

    private fun initView() {
        mBinding.refreshLayout.setOnRefreshListener {
            mViewModel?.loadData(true);
        }
        // Sets the empty-state text once, on the view that MultiStateView shows for status 3.
        mBinding.stateView.getView(MultiStateView.VIEW_STATE_EMPTY)?.findViewById<TextView>(com.valvarel.pixbe.R.id.empty_content)?.apply {
            this.text = "暂时没有订单";
        }
        mBinding.recyclerView.apply {
            mAdapter = DigitalMyOrderAdapter();
            mAdapter.setLoadMoreView(DigitalLoadMoreView());
            adapter = mAdapter;
            layoutManager = LinearLayoutManager(mBinding.recyclerView.context)
            mAdapter.setOnLoadMoreListener({
                mViewModel?.loadData();
            }, mBinding.recyclerView);
            mAdapter.setOnItemClickListener { adapter, view, position ->
                LogUtils.d(TAG, "initView() called with: adapter = $adapter, view = $view, position = $position")
                // A null collection list counts as 0. Orders with two or more entries open the
                // sub-order list, and the rest open the single order screen.
                if ((mAdapter.data[position].accountDigitalCollectionVos?.size ?: 0) > 1) {
                    getActivity()?.apply {
                        MySubOrderListActivity.launch(this, mAdapter.data[position]);
                    }
                } else {
                    getActivity()?.apply {
                        MyDigitalOrderActivity.launch(this, mAdapter.data[position]);
                    }
                }
            }
        }
        // The error view's button retries with a full reload.
        mBinding.stateView.getView(MultiStateView.VIEW_STATE_ERROR)
            ?.findViewById<Button>(com.valvarel.pixbe.R.id.no_follow_discover)?.apply {
                setOnClickListener {
                    initData();
                }
            }
    }
}
