/*
 * Shows NFT news items in a list that the presenter loads, and opens a tapped item in the article
 * detail screen after logging a click event. The host activity calls refresh to reload the list.
 */
package com.caldebex.photon.ui.nft.news

import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.caldebex.photon.R
import com.caldebex.photon.analytics.AnalyticsUtils
import com.caldebex.photon.contract.SimpleListContract
import com.caldebex.photon.presenter.NftNewsPresenter
import com.caldebex.photon.ui.fragment.SimpleListFragment
import com.caldebex.photon.ui.fragment.event.EventListAdapter
import com.caldebex.photon.ui.fragment.event.EventListBean
import com.caldebex.photon.widget.decoration.CommonDecoration

class NFTNewsListFragment : SimpleListFragment<EventListBean, EventListAdapter, NftNewsPresenter>(),
        SimpleListContract.View<EventListBean> {

    /**
     * Created once with the fragment and returned by getAdapter, so the base list class and the
     * click listener below work on the same adapter and data.
     */
    private val mAdapter = EventListAdapter()

    override fun createPresenter(): NftNewsPresenter {
        return NftNewsPresenter(this)
    }

    override fun getAdapter(): EventListAdapter {
        return mAdapter
    }


    override fun initView() {
        super.initView()
        val emptyContent = getString(R.string.coupon_no_record)
        setEmptyText(emptyContent)
        // The first page is requested as soon as the views are set up, without waiting for user
        // action.
        mPresenter?.refresh()

        val commonDecoration = CommonDecoration(SizeUtils.dp2px(10f), true)
        view!!.findViewById<RecyclerView>(R.id.fragment_common_recycler)
                .addItemDecoration(commonDecoration)

        mAdapter.setOnItemClickListener { adapter, _, i ->
            val itemData = adapter.data[i] as EventListBean
            AnalyticsUtils.getInstance().logEvent("nft_article", "click", itemData.id.toString())
            startActivity(NftNewsDetailActivity.getIntent(requireContext(), itemData))
        }
    }

    /**
     * Called by the list activity after login so the list reloads.
     */
    fun refresh() {
        mPresenter.refresh()
    }
}
