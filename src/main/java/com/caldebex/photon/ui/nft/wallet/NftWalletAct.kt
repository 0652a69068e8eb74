/*
 * Shows the user's minted NFT works in a two-column staggered grid with pull-to-refresh and paged
 * loading. loadData asks NFTPresenter for posts, and the presenter answers through
 * loadNftWorksSuccess, loadNftWorksFailed and dismissLoading. These callbacks update the swipe
 * spinner, the MultiStateView state and the adapter. A refresh replaces the list and a page load
 * appends to it. A successful login triggers a fresh refresh.
 */
package com.caldebex.photon.ui.nft.wallet

import android.content.Context
import android.content.Intent
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.caldebex.photon.R
import com.caldebex.photon.contract.NFTContract
import com.caldebex.photon.model.NftPostBean
import com.caldebex.photon.model.bean.DiscoverHotspot
import com.caldebex.photon.ui.PBaseActivity
import com.caldebex.photon.ui.adapter.NFTWorksAdapter
import com.caldebex.photon.ui.nft.detail.NftDetailActivity
import com.caldebex.photon.ui.nft.main.NFTPresenter
import com.caldebex.photon.ui.photo.StaggeredItemDecoration
import com.caldebex.photon.utils.FastClickUtils
import com.caldebex.photon.widget.PixSwipeRefreshLayout
import com.kennyc.view.MultiStateView

class NftWalletAct : PBaseActivity<NFTPresenter>(), NFTContract.View {
    /**
     * Set true when a page adds items and false when a page comes back empty while items are
     * shown; nothing in this class reads it.
     */
    var hasNext: Boolean = false
    /**
     * Assigned in initView; loadData and the presenter callbacks use it, so they must not run
     * before initView.
     */
    lateinit var adapter: NFTWorksAdapter

    override fun createPresenter(): NFTPresenter {
        return NFTPresenter(this)
    }

    override fun initView() {
        findViewById<ImageView>(R.id.back_button)?.setOnClickListener {
            if (FastClickUtils.safeClick()) {
                onBackPressed()
            }
        }
        findViewById<TextView>(R.id.title_view).text = "我的NFT"
        findViewById<PixSwipeRefreshLayout>(R.id.swipeRefreshLayout).run {
            setOnRefreshListener {
                loadData(true)
            }
        }

        // The layout manager must be set first because the adapter constructor is given it cast to
        // StaggeredGridLayoutManager.
        findViewById<RecyclerView>(R.id.recyclerview).layoutManager =
                StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        adapter = NFTWorksAdapter(findViewById<RecyclerView>(R.id.recyclerview),
                findViewById<RecyclerView>(R.id.recyclerview).layoutManager as StaggeredGridLayoutManager, 1)
        findViewById<RecyclerView>(R.id.recyclerview).adapter = adapter
        // The same 12dp value is passed for both spacing arguments of the decoration.
        val dp12 = SizeUtils.dp2px(12f).toFloat()
        val staggeredItemDecoration =
                StaggeredItemDecoration(dp12, dp12)
        staggeredItemDecoration.needCheckType(false)
        findViewById<RecyclerView>(R.id.recyclerview)?.addItemDecoration(staggeredItemDecoration)
        // The button in the empty layout reloads from the first page with the spinner shown.
        findViewById<Button>(R.id.no_follow_discover)?.setOnClickListener {
            loadData(true)
        }

        adapter.setOnLoadMoreListener {
            loadData()
        }
        adapter.setOnItemClickListener { _, _, position ->
            val hotSpot = adapter.data[position] as DiscoverHotspot
            NftDetailActivity.launch(this, hotSpot.author, hotSpot.permlink)
        }

        // Replaces the text of the shared empty layout for this screen only.
        val view = findViewById<MultiStateView>(R.id.state_view).getView(MultiStateView.VIEW_STATE_EMPTY)
        view?.findViewById<TextView>(com.valvarel.pixbe.R.id.empty_content)?.text = "暂无已铸造NFT的作品"
        loadData(true)
    }

    /**
     * Only a refresh shows the swipe spinner; a page load relies on the adapter's load-more
     * footer. The refresh flag goes to the presenter, which uses it to choose between reloading
     * and fetching the next page.
     */
    fun loadData(refresh: Boolean = false) {
        if (refresh) {
            findViewById<PixSwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = true
        }
        mPresenter?.getNftPosts(refresh, 1, null)
    }

    override fun loadNftWorksSuccess(refresh: Boolean, works: List<NftPostBean>?, totalRecord: Int) {
        findViewById<PixSwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false
        // Content state is set first, so each branch below only has to switch to the empty state.
        findViewById<MultiStateView>(R.id.state_view).viewState = MultiStateView.VIEW_STATE_CONTENT
        if (refresh) {
            adapter.setNewData(works)
            if (works.isNullOrEmpty()) {
                findViewById<MultiStateView>(R.id.state_view).viewState = MultiStateView.VIEW_STATE_EMPTY
            }
        } else {
            adapter.loadMoreComplete()
            findViewById<MultiStateView>(R.id.state_view).viewState = MultiStateView.VIEW_STATE_CONTENT
            // A page load that returns nothing shows the empty screen when no items are loaded;
            // otherwise it ends paging.
            if (works.isNullOrEmpty()) {
                if (adapter.data.isNullOrEmpty()) {
                    findViewById<MultiStateView>(R.id.state_view).viewState =
                            MultiStateView.VIEW_STATE_EMPTY
                } else {
                    // The flag is true when fewer than 12 items are shown, e.g. 8 items pass true
                    // and 20 pass false.
                    adapter.loadMoreEnd(adapter.data.size < 12)
                    hasNext = false
                }
            } else {
                hasNext = true
                adapter.addData(works)
            }
        }
    }

    override fun loadNftWorksFailed(err: Throwable) {
        // With nothing on screen the whole view shows the error state; otherwise the shown items
        // stay and the load-more footer is marked failed. The spinner is stopped separately
        // through dismissLoading.
        if (adapter.data.isNullOrEmpty()) {
            findViewById<MultiStateView>(R.id.state_view).viewState =
                    MultiStateView.VIEW_STATE_ERROR
        } else {
            adapter.loadMoreFail()
        }
    }

    override fun dismissLoading() {
        findViewById<PixSwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false
    }

    override fun loginOk() {
        loadData(true)
    }

    override fun setContentViewId(): Int {
        return R.layout.activity_nft_wallet
    }

    companion object {
        @JvmStatic
        fun launch(context: Context) {
            context.startActivity(Intent(context, NftWalletAct::class.java))
        }
    }
}
