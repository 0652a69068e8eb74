/*
 * Pages through the transfer records of the piece named by itemSn. loadTransfers(itemSn, true)
 * starts or refreshes the list, and loadTransfers(itemSn, false) fetches the next page. Results
 * come back through passOnListObserver as (refresh, list, hasMore), and statusObserver drives the
 * spinner and the page state.
 */
package com.caldebex.photon.digitalcollection.view.passon

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.caldebex.photon.R
import com.caldebex.photon.databinding.ActivityPassOnListBinding
import com.caldebex.photon.databinding.ItemPassOnListBinding
import com.caldebex.photon.digitalcollection.model.pojo.TransfersBean
import com.caldebex.photon.digitalcollection.viewmodel.PassOnViewModel
import com.caldebex.photon.ui.BaseMVVMActivity
import com.kennyc.view.MultiStateView

/**
 * The transfer records of one collection piece: who passed it on to whom, when, and the
 * transaction hash.
 */
class PassOnListActivity : BaseMVVMActivity<PassOnViewModel>() {

    companion object {
        private const val EXTRA_ITEM_SN = "itemSn"

        @JvmStatic
        fun launch(context: Context, itemSn: String?) {
            val intent = Intent(context, PassOnListActivity::class.java)
            intent.putExtra(EXTRA_ITEM_SN, itemSn)
            context.startActivity(intent)
        }
    }

    private lateinit var mBinding: ActivityPassOnListBinding
    private val mAdapter = object : BaseQuickAdapter<TransfersBean, BaseViewHolder>(R.layout.item_pass_on_list) {
        override fun convert(helper: BaseViewHolder, item: TransfersBean) {
            val binding = ItemPassOnListBinding.bind(helper.itemView)
            binding.passOnNickname.text = item.fromNickName
            binding.reciveNickname.text = item.toNickName
            // A missing time or hash shows as empty text rather than the string "null".
            binding.time.text = item.transactionTime ?: ""
            binding.transHash.text = item.transactionId ?: ""
        }
    }

    override fun createViewModel(): PassOnViewModel = ViewModelProviders.of(this).get(PassOnViewModel::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityPassOnListBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        // An absent extra becomes an empty itemSn, which is still sent to loadTransfers.
        val itemSn = intent.getStringExtra(EXTRA_ITEM_SN) ?: ""
        mBinding.appbarLayoutNoShadow.backButton.setOnClickListener { onBackPressed() }
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mAdapter.bindToRecyclerView(mBinding.recyclerView)
        mAdapter.setOnLoadMoreListener({ mViewModel?.loadTransfers(itemSn, false) }, mBinding.recyclerView)
        mBinding.swipeRefreshLayout.setOnRefreshListener { mViewModel?.loadTransfers(itemSn, true) }
        mViewModel?.passOnListObserver?.observe(this, Observer {
            val (refresh, list, hasMore) = it
            // A refresh replaces the rows and a next page appends them; hasMore false ends
            // load-more, so no further page is requested.
            if (refresh) mAdapter.setNewData(list) else mAdapter.addData(list)
            if (hasMore) mAdapter.loadMoreComplete() else mAdapter.loadMoreEnd()
            // The empty view appears only when no rows at all are held after this result.
            mBinding.multiStateView.viewState =
                    if (mAdapter.data.isEmpty()) MultiStateView.VIEW_STATE_EMPTY else MultiStateView.VIEW_STATE_CONTENT
        })
        mViewModel?.statusObserver?.observe(this, Observer {
            // The pull-to-refresh spinner shows only for status 2, and every other status turns it
            // off.
            mBinding.swipeRefreshLayout.isRefreshing = it == 2
            when (it) {
                1 -> mBinding.multiStateView.viewState = MultiStateView.VIEW_STATE_LOADING
                // Status 4 with no rows shows the full error view; when rows are already held,
                // only the load-more footer shows the failure, so the list stays visible.
                4 -> if (mAdapter.data.isEmpty()) mBinding.multiStateView.viewState = MultiStateView.VIEW_STATE_ERROR
                else mAdapter.loadMoreFail()
            }
        })
        mViewModel?.throwableObserver?.observe(this, Observer { t -> t?.let { handleError(it) } })
        // The first load goes through the refresh path, replacing any rows.
        mViewModel?.loadTransfers(itemSn, true)
    }
}
