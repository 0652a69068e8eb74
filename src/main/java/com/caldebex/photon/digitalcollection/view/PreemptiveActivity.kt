/*
 * Shows a refreshable, paged list of preemptive items backed by PreemptiveViewModel. onCreate
 * wires the toolbar, swipe refresh and adapter, asks the view model for the first page and then
 * subscribes to its LiveData. Pull-to-refresh, load-more, the error retry button and loginOk all
 * go through loadData, which passes a refresh flag on to the view model. Pages come back as a
 * triple (replace or append, items, more available), and integer status codes drive the
 * multi-state view and the refresh spinner.
 */
package com.caldebex.photon.digitalcollection.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.caldebex.photon.R
import com.caldebex.photon.databinding.ActivityPreemptiveBinding
import com.caldebex.photon.digitalcollection.viewmodel.PreemptiveViewModel
import com.caldebex.photon.ui.BaseMVVMActivity
import com.caldebex.photon.utils.FastClickUtils
import com.kennyc.view.MultiStateView

class PreemptiveActivity : BaseMVVMActivity<PreemptiveViewModel>() {

    lateinit var mBinding: ActivityPreemptiveBinding
    lateinit var mAdapter: PreemptiveAdapter

    override fun createViewModel(): PreemptiveViewModel {
        return ViewModelProviders.of(this).get(PreemptiveViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityPreemptiveBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        // initView must run before initObserver because the observers use mAdapter. The request
        // from initData is sent before anyone observes, but LiveData hands its latest value to an
        // observer when it attaches, so a result posted early still arrives.
        initView()
        initData()
        initObserver()
    }

    private fun initView() {
        mBinding.appbarLayoutNoShadow.backButton.setOnClickListener {
            if (FastClickUtils.safeClick()) {
                onBackPressed()
            }
        }
        mBinding.appbarLayoutNoShadow.titleView.text = getString(R.string.preemptive_title)
        mBinding.appbarLayoutNoShadow.btnRight.text = getString(R.string.preemptive_right_text)
        mBinding.appbarLayoutNoShadow.btnRight.setOnClickListener {
            PreemptDesActivity.launch(this)
        }
        mBinding.swipeRefreshLayout.setOnRefreshListener {
            loadData(true)
        }
        mAdapter = PreemptiveAdapter()
        mBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@PreemptiveActivity)
            adapter = mAdapter
            // Load-more passes false so the view model fetches the next page rather than the
            // first.
            mAdapter.setOnLoadMoreListener({
                loadData(false)
            }, mBinding.recyclerView)
        }
    }

    private fun initData() {
        loadData(true)
    }

    /**
     * After a login, the list reloads from the first page.
     */
    override fun loginOk() {
        initData()
    }

    private fun initObserver() {
        mViewModel?.throwableObserver?.observe(this) {
            it?.let { handleError(it) }
        }
        mViewModel?.showLoadingDialog?.observe(this) {
            if (it) {
                showLoadingDialog()
            } else {
                hideLoadingDialog()
            }
        }
        // Map the view model's status codes onto the multi-state view
        mViewModel?.statusObserver?.observe(this) {
            // Codes 5 and 0 show the content. Codes 4 and 3 switch to the error or empty view only
            // when the adapter holds no items, so rows already loaded stay visible if a later page
            // fails or is empty.
            if (it == 5 || it == 0) {
                mBinding.multiStateView.viewState = MultiStateView.VIEW_STATE_CONTENT
            } else if (it == 4) {
                if (mAdapter.data.isEmpty()) {
                    mBinding.multiStateView.viewState = MultiStateView.VIEW_STATE_ERROR
                    // The retry listener is attached each time the error state is shown and
                    // reloads from the first page.
                    mBinding.multiStateView.getView(MultiStateView.VIEW_STATE_ERROR)
                        ?.findViewById<TextView>(com.valvarel.pixbe.R.id.no_follow_discover)?.setOnClickListener {
                            loadData(true)
                        }
                }
            } else if (it == 3) {
                if (mAdapter.data.isEmpty()) {
                    mBinding.multiStateView.viewState = MultiStateView.VIEW_STATE_EMPTY
                    mBinding.multiStateView.getView(MultiStateView.VIEW_STATE_EMPTY)
                        ?.findViewById<TextView>(com.valvarel.pixbe.R.id.empty_content)?.text =
                        getString(R.string.preemptive_empty)
                }
            }
            // Only status 2 keeps the spinner on. For example, 2 gives true, and 4 or 5 gives
            // false and stops it.
            mBinding.swipeRefreshLayout.isRefreshing = it == 2
        }
        mViewModel?.preemptDataObserver?.observe(this) {
            // first chooses between replacing the list and appending to it. third says whether
            // more pages follow.
            if (it.first) {
                mAdapter.setNewData(it.second)
            } else {
                mAdapter.addData(it.second)
            }
            if (it.third) {
                mAdapter.loadMoreComplete()
            } else {
                // With fewer than 5 items in total the end footer is hidden. For example, 3 items
                // gives loadMoreEnd(true), and 12 items gives loadMoreEnd(false), which shows it.
                mAdapter.loadMoreEnd(mAdapter.data.size < 5)
            }
        }
    }

    fun loadData(refresh: Boolean = false) {
        mViewModel?.loadData(refresh)
    }

    companion object {
        @JvmStatic
        fun launch(context: Context) {
            // Starts the screen from any Context with no extras.
            context.startActivity(Intent(context, PreemptiveActivity::class.java))
        }
    }
}
