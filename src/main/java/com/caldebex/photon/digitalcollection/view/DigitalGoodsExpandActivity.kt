/*
 * Shows a two-column staggered grid of personalizations for one item, using the item id and a
 * large intro image passed as intent extras. onCreate builds the views and adapter, attaches
 * observers to the view model, then reads the extras and requests the first page. The view model
 * answers through three streams: a status stream that drives the MultiStateView and refresh
 * spinner, a stream of (replace flag, list) pairs that fills the adapter, and an error stream.
 * Pull-to-refresh, retry and login reload as a refresh, while reaching the list end loads with
 * isRefresh false.
 */
package com.caldebex.photon.digitalcollection.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.caldebex.photon.databinding.ActivityDigitalGoodsExpandBinding
import com.caldebex.photon.digitalcollection.viewmodel.DigitalDetailViewModel
import com.caldebex.photon.ui.BaseMVVMActivity
import com.caldebex.photon.utils.FastClickUtils
import com.caldebex.photon.widget.DigitalLoadMoreView
import com.kennyc.view.MultiStateView
import com.valvarel.pixbe.R

class DigitalGoodsExpandActivity : BaseMVVMActivity<DigitalDetailViewModel>() {

    lateinit var mBinding: ActivityDigitalGoodsExpandBinding
    /**
     * Both are filled from the intent in initData; the large-image button reads bigItemIntroImg at
     * click time, which is after onCreate has set it.
     */
    var itemId: String? = ""
    var bigItemIntroImg: String? = ""
    var mAdapter: DigitalGoodsExpandAdapter? = null

    companion object {
        const val extra_item_id = "extra_item_id"
        const val extra_big_image = "extra_big_image"

        @JvmStatic
        fun launch(context: Context?, itemId: String?, bigItemIntroImg: String?) {
            context?.startActivity(
                Intent(context, DigitalGoodsExpandActivity::class.java).apply {
                    putExtra(extra_item_id, itemId)
                    putExtra(extra_big_image, bigItemIntroImg)
                }
            )
        }
    }

    override fun createViewModel(): DigitalDetailViewModel {
        return ViewModelProviders.of(this).get(DigitalDetailViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before initView, and initView must run before any observer fires,
        // because the observers reach the adapter through mAdapter.
        mBinding = ActivityDigitalGoodsExpandBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        initView()
        initObserver()
        // Loading runs last so the observers are attached before the view model posts the first
        // status and data.
        initData()
    }

    private fun initData() {
        itemId = intent.getStringExtra(extra_item_id)
        bigItemIntroImg = intent.getStringExtra(extra_big_image)
        loadData()
    }

    private fun initObserver() {
        mViewModel?.run {
            statusObserver?.observe(this@DigitalGoodsExpandActivity, Observer { integer ->
                when (integer) {
                    4 -> {
                        // If rows are already shown, status 4 only marks the load-more footer as
                        // failed and keeps the list; if not, the error page replaces the content
                        // and its button reruns initData.
                        if (mAdapter?.data?.size ?: 0 > 0) {
                            mAdapter?.loadMoreFail()
                        } else {
                            mBinding.multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR)
                            mBinding.multiStateView.getView(MultiStateView.VIEW_STATE_ERROR)
                                ?.findViewById<TextView?>(R.id.no_follow_discover)
                                ?.setOnClickListener {
                                    initData()
                                }
                        }
                    }
                    1 -> mBinding.multiStateView.viewState = MultiStateView.VIEW_STATE_LOADING
                    // Status 5 picks the content or empty view by whether the adapter holds any
                    // rows.
                    5 -> {
                        if (mAdapter?.data?.size ?: 0 > 0) {
                            mBinding.multiStateView.viewState = MultiStateView.VIEW_STATE_CONTENT
                        } else {
                            mBinding.multiStateView.viewState = MultiStateView.VIEW_STATE_EMPTY
                        }
                    }
                }
                // Every status except 2 stops the pull-to-refresh spinner, including statuses not
                // handled above.
                if (integer != 2) {
                    mBinding.refreshLayout.isRefreshing = false
                }
            })
        }

        mViewModel?.run {
            personalizationObserver?.observe(
                this@DigitalGoodsExpandActivity,
                Observer {
                    // A true first value replaces the list, so earlier pages are dropped; false or
                    // null appends.
                    if (it.first == true) {
                        mAdapter?.setNewData(it.second)
                    } else {
                        mAdapter?.addData(it.second)
                    }
                    // An empty page ends load-more; the flag is true only when fewer than 12 rows
                    // are loaded in all, e.g. 7 rows gives true and 20 gives false.
                    if (it.second.isNullOrEmpty()) {
                        mAdapter?.loadMoreEnd((mAdapter?.data?.size ?: 0) < 12)
                    } else {
                        mAdapter?.loadMoreComplete()
                    }

                }
            )
        }

        mViewModel?.run {
            throwableObserver?.observe(this@DigitalGoodsExpandActivity, Observer {
                it?.let { handleError(it) }
            })
        }
    }

    private fun initView() {
        mBinding.appbarLayoutNoShadow.backButton.setOnClickListener {
            if (FastClickUtils.safeClick()) {
                onBackPressed()
            }
        }
        mBinding.appbarLayoutNoShadow.titleView.text =
            getString(com.caldebex.photon.R.string.all_attribute_title)

        mBinding.largeBtn.setOnClickListener {
            DigitalLargeImageActivity.launch(this, bigItemIntroImg)
        }

        val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        mBinding.recyclerDigital.layoutManager = layoutManager
        mAdapter = DigitalGoodsExpandAdapter()
        mBinding.recyclerDigital.adapter = mAdapter
        // Reaching the list end requests the next page with isRefresh false, so results are added
        // after the current rows.
        mAdapter?.setOnLoadMoreListener({
            loadData(false)
        }, mBinding.recyclerDigital)
        mAdapter?.setLoadMoreView(DigitalLoadMoreView())
        mBinding.refreshLayout.setOnRefreshListener {
            loadData()
        }
    }

    /**
     * After login, reloads only when nothing is shown, leaving a filled list in place.
     */
    override fun loginOk() {
        if (mAdapter?.data.isNullOrEmpty()) {
            loadData()
        }
    }

    fun loadData(isRefresh: Boolean = true) {
        mViewModel?.loadPersonalizations(itemId, isRefresh)
    }

}
