/*
 * Shows the user's transfer orders as a paged list. The view model publishes status codes, errors
 * and page results through three observed values, and this fragment maps them onto a
 * MultiStateView, a swipe-refresh layout and a load-more adapter. Refresh and retry reload the
 * first page, scrolling to the end requests the next page, and tapping a row opens that order's
 * detail activity.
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
import com.caldebex.photon.databinding.FragmentMyDigitalOrderListBinding
import com.caldebex.photon.digitalcollection.viewmodel.DigitalExchangeOrderViewModel
import com.caldebex.photon.ui.BaseMvvmFragment
import com.caldebex.photon.widget.DigitalExchangeLoadMoreView
import com.kennyc.view.MultiStateView
import com.valvarel.pixbe.R
import org.simple.eventbus.EventBus

/**
 * 我的转赠订单(列表)
 */
class MyDigitalExchangeOrderListFragment : BaseMvvmFragment<DigitalExchangeOrderViewModel>() {

    private val TAG = "MyDigitalExchangeOrderListFragment"

    lateinit var mBinding: FragmentMyDigitalOrderListBinding

    /**
     * Created in initView, which onViewCreated runs before initObserver, so the observers and
     * click handler never read it uninitialized.
     */
    lateinit var mAdapter: DigitalMyExchangeOrderAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FragmentMyDigitalOrderListBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
        initView()
        initObserver()
        initData()
    }

    fun initData() {
        // true requests the first page; the load-more listener calls loadData with no argument for
        // later pages.
        mViewModel?.loadData(true)
    }

    fun initObserver() {
        // stateView 状态: 0 内容, 1 错误, 2 空, 3 加载中
        mViewModel?.statusObserver?.observe(this, Observer {
            // Codes handled here: 0 content, 1 loading, 3 empty, 4 failed; any other code leaves
            // the state view unchanged.
            when (it) {
                0 -> {
                    mBinding.stateView.setViewState(MultiStateView.VIEW_STATE_CONTENT)
                }
                1 -> {
                    mBinding.stateView.setViewState(MultiStateView.VIEW_STATE_LOADING)
                }
                4 -> {
                    // A failed page keeps existing rows visible: with 10 rows loaded, a failed
                    // second page still shows content, while zero rows shows the error view.
                    mBinding.stateView.setViewState(if (mAdapter.data != null && mAdapter.data.isNotEmpty()) MultiStateView.VIEW_STATE_CONTENT else MultiStateView.VIEW_STATE_ERROR)
                    mAdapter.loadMoreFail()
                }
                3 -> {
                    mBinding.stateView.setViewState(MultiStateView.VIEW_STATE_EMPTY)
                }
            }
            // Runs for every code, so the spinner is shown only while code 2 is current.
            mBinding.refreshLayout.isRefreshing = it == 2
        })

        mViewModel?.throwableObserver?.observe(this, Observer {
            it?.let { it -> handleError(it) }
            // Only an empty list switches to the error view, so a failed later page does not hide
            // rows already shown.
            if (mAdapter.data == null || mAdapter.data.isEmpty()) {
                mBinding.stateView.setViewState(MultiStateView.VIEW_STATE_ERROR)
            }
        })

        mViewModel?.digitalListObserver?.observe(this, Observer {
            it?.let { it ->
                if (it.first) {
                    mAdapter.setNewData(it.second)
                } else {
                    mAdapter.addData(it.second)
                }
                if (it.third && it.second.isNotEmpty()) mAdapter.loadMoreComplete() else {
                    // The flag is true when the whole list has fewer than 8 rows, e.g. 5 rows
                    // gives true and 12 gives false.
                    mAdapter.loadMoreEnd(mAdapter.data.size < 8)
                    mAdapter.loadMoreViewPosition
                }
                // Status follows the whole list, not the last page, so an empty later page still
                // shows content.
                mViewModel?.statusObserver?.postValue(if (mAdapter.data != null && mAdapter.data.isNotEmpty()) 0 else 3)
            }
        })
    }

    override fun createViewModel(): DigitalExchangeOrderViewModel = ViewModelProviders.of(this).get(DigitalExchangeOrderViewModel::class.java)

    fun loginOk() {
        initData()
    }

    fun initView() {
        mBinding.refreshLayout.setOnRefreshListener {
            loadData(true)
        }
        mBinding.stateView.getView(MultiStateView.VIEW_STATE_EMPTY)?.findViewById<TextView>(R.id.empty_content)?.text = "暂无转赠记录"
        mBinding.recyclerView.apply {
            mAdapter = DigitalMyExchangeOrderAdapter()
            mAdapter.loadMoreView = DigitalExchangeLoadMoreView()
            adapter = mAdapter
            layoutManager = LinearLayoutManager(context)
        }
        mAdapter.setOnLoadMoreListener({ mViewModel?.loadData() }, mBinding.recyclerView)
        mAdapter.setOnItemClickListener { adapter, view, position ->
            LogUtils.d(TAG, "initView() called with: adapter = $adapter, view = $view, position = $position")
            activity?.apply {
                val item = mAdapter.data[position]
                // position indexes mAdapter.data, the list the observer replaces or extends.
                MyDigitalExchangeOrderActivity.launch(this, item)
            }
        }

        mBinding.stateView.getView(MultiStateView.VIEW_STATE_ERROR)?.findViewById<Button>(R.id.no_follow_discover)?.apply {
            setOnClickListener { initData() }
        }
    }

    fun loadData(refresh: Boolean) {
        (mViewModel as DigitalExchangeOrderViewModel).loadData(refresh)
    }
}
