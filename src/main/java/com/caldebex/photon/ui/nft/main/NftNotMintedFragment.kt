/*
 * Shows a two-column staggered list of NFT works that are not yet minted, lets the user filter it
 * by block chain, and opens minting, retry, detail or preview screens from it. The presenter
 * delivers server pages, and on refresh local upload items are merged in through UploadManager1.
 * Upload, mint and EventBus callbacks then patch the same adapter data in place. The host
 * NFTManageAct receives count updates and refresh requests. Listeners registered in initView are
 * released in onDestroyView, and the first load waits for onFirstUserVisible.
 */
package com.caldebex.photon.ui.nft.main

import android.graphics.Rect
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.weldera.ccomponent.TokenException
import com.caldebex.photon.R
import com.caldebex.photon.analytics.AnalyticsUtils
import com.caldebex.photon.app.glide.UploadImageLoader
import com.caldebex.photon.contract.NFTContract
import com.caldebex.photon.event.DeletePictureEvent
import com.caldebex.photon.event.RefreshDetailEvent
import com.caldebex.photon.event.RemakeNameEvent
import com.caldebex.photon.imagepreview.GPreviewBuilder
import com.caldebex.photon.jump.JumpUtils
import com.caldebex.photon.model.NftPostBean
import com.caldebex.photon.model.api.ResponseCode
import com.caldebex.photon.model.bean.Banner
import com.caldebex.photon.model.bean.DiscoverHotspot
import com.caldebex.photon.model.bean.PreViewInfo
import com.caldebex.photon.model.bean.RecommendTagInfo
import com.caldebex.photon.model.bean.token.Session
import com.caldebex.photon.ui.PBaseActivity
import com.caldebex.photon.ui.PBaseFragment
import com.caldebex.photon.ui.activity.FullScreenVideoActivity
import com.caldebex.photon.ui.adapter.NFTWorksAdapter
import com.caldebex.photon.ui.fragment.square.SquareListener
import com.caldebex.photon.ui.nft.detail.NftDetailActivity
import com.caldebex.photon.ui.nft.main.model.NftPageModel
import com.caldebex.photon.ui.nft.mint.activity.NftMintBlockChainActivity
import com.caldebex.photon.ui.nft.mint.activity.NftMintRetryActivity
import com.caldebex.photon.ui.nft.mint.manager.NftMintListener
import com.caldebex.photon.ui.nft.mint.manager.NftMintManager
import com.caldebex.photon.ui.photo.IPhotoItem
import com.caldebex.photon.ui.photo.IPhotoType
import com.caldebex.photon.ui.photo.StaggeredItemDecoration
import com.caldebex.photon.ui.photo.upload.WaterFallsViewHolder
import com.caldebex.photon.upload.ReUploadListener
import com.caldebex.photon.upload.UploadManager
import com.caldebex.photon.upload.UploadManager1
import com.caldebex.photon.upload.entity.UploadWorkInfo
import com.caldebex.photon.widget.video.PIxVideoPlayer
import com.kennyc.view.MultiStateView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import kotlinx.android.synthetic.main.fragment_nft_not_minted.*
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

class NftNotMintedFragment : PBaseFragment<NFTPresenter>(), NFTContract.View, ReUploadListener, UploadManager.UploadCallBack, NftMintListener {
    /**
     * Holds the main-thread hops made by the upload callbacks. onDestroyView disposes it and sets
     * it to null, and initView creates a new one, so a re-created view can add subscriptions
     * again.
     */
    private var disposable: CompositeDisposable? = CompositeDisposable()
    /**
     * Chip models in the same order as the children of filter_container. The selection loops rely
     * on chip index i matching child index i.
     */
    private val filterList: MutableList<NftPageModel.BlockChain> = mutableListOf()
    lateinit var adapter: NFTWorksAdapter
    /**
     * Id of the highlighted chip. "0" is the synthetic all entry that setBlockChains prepends, and
     * the default keeps that entry selected.
     */
    private var lastSelectId: String = "0"

    override fun createPresenter(): NFTPresenter = NFTPresenter(this)

    /**
     * Registers this fragment with EventBus, NftMintManager and UploadManager1, each undone in
     * onDestroyView, and wires the adapter, decoration, click routing and state-view layouts.
     */
    override fun initView() {
        EventBus.getDefault().register(this)
        if (disposable == null) disposable = CompositeDisposable()
        NftMintManager.registerMintListener(this)
        // The cast assumes the layout XML gives the RecyclerView a StaggeredGridLayoutManager.
        val layoutManager = recyclerView.layoutManager as StaggeredGridLayoutManager
        adapter = NFTWorksAdapter(recyclerView, layoutManager, 2, this)
        recyclerView.adapter = adapter
        // 12dp converted to pixels, used for both spacing values of the decoration.
        val padding = SizeUtils.dp2px(12f).toFloat()
        val staggeredItemDecoration = StaggeredItemDecoration(padding, padding)
        staggeredItemDecoration.needCheckType(false)
        recyclerView?.addItemDecoration(staggeredItemDecoration)
        // The empty-state button asks the host to refresh. When the host is not NFTManageAct the
        // safe cast yields null and nothing happens.
        no_follow_discover?.setOnClickListener {
            val act = activity as? NFTManageAct
            act?.refresh()
        }
        // Load-more calls loadData with refresh false, so the presenter fetches and appends the
        // next page.
        adapter.setOnLoadMoreListener({ loadData() }, recyclerView)
        adapter.photoListener = object : SquareListener(activity, adapter) {
            override fun onPhotoItemClick(data: DiscoverHotspot?) {
            }

            override fun onBannerItemClick(banner: Banner?) {
            }

            override fun onBannerItemLight(banner: Banner?) {
            }

            override fun onTagItemClick(tag: RecommendTagInfo, position: Int) {
            }

            override fun showLikePhotoErrorToast(errorCode: String) {
            }

            // The incoming position counts the tip header, so 1 is subtracted when a header
            // exists. For example, with a header, position 3 reads data[2]. A failed cast opens
            // the retry screen, and any other status opens the mint screen with a fade and an
            // analytics event.
            override fun onNftClick(position: Int) {
                val pos = if (adapter.headerLayoutCount > 0) position - 1 else position
                val hotspot = adapter.data[pos] as DiscoverHotspot
                if (hotspot.status == DiscoverHotspot.NFT_STATUS_CAST_FAILED) {
                    startActivity(NftMintRetryActivity.getIntent(requireContext(), hotspot))
                } else {
                    startActivity(NftMintBlockChainActivity.getIntent(requireContext(), hotspot))
                    requireActivity().overridePendingTransition(android.R.anim.fade_in, 0)
                    AnalyticsUtils.getInstance().logEvent("nft_mint", "from", "nft_mintable")
                }

            }
        }
        // Load-more starts once the list scrolls to within 4 items of its end.
        adapter.setPreLoadNumber(4)
        // NftPostBean is tested first and reads status, while a plain DiscoverHotspot reads
        // nftStatus. Minted items open the detail screen by author and permlink, and all others
        // open the preview anchored at the card's image view.
        adapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { _, view, position ->
            val item = adapter.data[position]
            if (item is NftPostBean) {
                if (item.status == DiscoverHotspot.NFT_STATUS_CAST_SUCCESS) { // 已铸造
                    NftDetailActivity.launch(activity!!, item.author, item.permlink)
                } else {
                    val anchorView: View = view.findViewById(R.id.photo_image_view)
                    goPreview(item, anchorView)
                }
            } else if (item is DiscoverHotspot) {
                if (item.nftStatus == DiscoverHotspot.NFT_STATUS_CAST_SUCCESS) { // 已铸造
                    NftDetailActivity.launch(activity!!, item.author, item.permlink)
                } else {
                    val anchorView: View = view.findViewById(R.id.photo_image_view)
                    goPreview(item, anchorView)
                }
            }
        }
        // Moves the error and empty layouts 100dp down. The casts assume the error root sits in a
        // FrameLayout and the empty root in a ConstraintLayout.
        val layout_err = stateView.getView(MultiStateView.VIEW_STATE_ERROR)?.findViewById<LinearLayout>(R.id.root_error_layout)
        val layout_empty = stateView.getView(MultiStateView.VIEW_STATE_EMPTY)?.findViewById<LinearLayout>(R.id.root_empty_layout)
        val layoutParamsErr = layout_err?.layoutParams as FrameLayout.LayoutParams
        layoutParamsErr.topMargin = SizeUtils.dp2px(100f)
        layout_err!!.layoutParams = layoutParamsErr
        val layoutParams_empty = layout_empty?.layoutParams as ConstraintLayout.LayoutParams
        layoutParams_empty.topMargin = SizeUtils.dp2px(100f)
        layout_empty!!.layoutParams = layoutParams_empty

        stateView.getView(MultiStateView.VIEW_STATE_EMPTY)?.findViewById<TextView>(com.valvarel.pixbe.R.id.empty_content)?.text = getString(R.string.nft_manage_cast_empty)
        UploadManager1.registerUploadCallBack(this)
    }

    /**
     * Disposing first stops any queued upload callback from touching the destroyed view. The three
     * registrations from initView are then removed.
     */
    override fun onDestroyView() {
        disposable?.run {
            if (!disposable!!.isDisposed) {
                disposable!!.dispose()
                disposable = null
            }
        }
        UploadManager1.unRegisterUploadCallBack(this)
        super.onDestroyView()
        NftMintManager.unregisterMintListener(this)
        EventBus.getDefault().unregister(this)
    }

    /**
     * Both paths first show content, finish the load-more spinner and report success to the host.
     * A refresh replaces the data, while a later page appends to it or ends paging.
     */
    override fun loadNftWorksSuccess(refresh: Boolean, list: List<NftPostBean>?, totalRecord: Int) {
        stateView.viewState = MultiStateView.VIEW_STATE_CONTENT
        adapter.loadMoreComplete()
        if (activity is NFTManageAct) {
            (activity as NFTManageAct).loadDataSuccess = true
            (activity as NFTManageAct).checkLoadSuccess()
        }
        if (refresh) {
            // Local upload items are merged into the server list before display. A null list stays
            // null, which leaves the adapter empty and shows the empty state.
            val list = list?.let {
                UploadManager1.mergeData(it, 5, "")
            }
            adapter.setNewData(list)
            if (adapter.data == null || adapter.data!!.isEmpty()) {
                stateView.viewState = MultiStateView.VIEW_STATE_EMPTY
            } else {
                hasNext = true
            }
        } else {
            stateView.viewState = MultiStateView.VIEW_STATE_CONTENT
            // An empty later page shows the empty state only when nothing is loaded yet. Otherwise
            // paging ends.
            if (list == null || list.isEmpty()) {
                if (adapter.data == null || adapter.data!!.isEmpty()) {
                    stateView.viewState = MultiStateView.VIEW_STATE_EMPTY
                } else {
                    // With fewer than 12 items loaded, true is passed, so the end-of-list footer
                    // is hidden. With 12 or more it is shown.
                    adapter.loadMoreEnd(adapter.data.size < 12)
                    hasNext = false
                }
            } else {
                hasNext = true
                adapter.addData(list)
            }
        }
        // The server total is kept only for the unfiltered list, so the host's count keeps showing
        // the full total while a chain filter is active.
        if (filter == "0") {
            this.totalRecord = totalRecord
        }
        // Reports the count for page slot 2, the same index deletePicture checks, and stops the
        // host's pull-to-refresh.
        if (activity is NFTManageAct) {
            (activity as NFTManageAct).setPositionCount(2, this.totalRecord)
            (activity as NFTManageAct).hideRefresh()
        }
    }

    /**
     * The full error view, with its retry button, appears only when nothing is shown. With data on
     * screen, loadMoreFail keeps the list and shows the retry footer instead.
     */
    override fun loadNftWorksFailed(err: Throwable) {
        if (adapter.data == null || adapter.data!!.isEmpty()) {
            stateView.viewState = MultiStateView.VIEW_STATE_ERROR
            val networkErrView = stateView.getView(MultiStateView.VIEW_STATE_ERROR)
            val mBtnNoNetwork = networkErrView?.findViewById<Button>(com.valvarel.pixbe.R.id.no_follow_discover)
            mBtnNoNetwork?.text = getText(R.string.network_error_load_again)
            stateView.getView(MultiStateView.VIEW_STATE_ERROR)?.findViewById<TextView>(R.id.text_err)?.text = getText(R.string.general_no_network)
            stateView.getView(MultiStateView.VIEW_STATE_ERROR)?.findViewById<Button>(com.valvarel.pixbe.R.id.no_follow_discover)?.setOnClickListener {
                (activity as? NFTManageAct)?.refresh()
            }
        } else {
            adapter.loadMoreFail()
        }
    }

    /**
     * Set to true whenever a refresh yields data or a page adds items, and set to false when
     * paging ends.
     */
    var hasNext = false
    var totalRecord = 0
    /**
     * Block-chain id sent with each request. "0" requests the unfiltered list.
     */
    private var filter = "0"

    /**
     * A refresh scrolls to the top before requesting, so the user sees the replaced first page.
     */
    fun loadData(refresh: Boolean = false) {
        if (refresh) {
            recyclerView?.scrollToPosition(0)
        }
        mPresenter?.getNftPosts(
            refresh, 2, null, filter
        )
    }

    /**
     * The first fetch is deferred until the page first becomes visible to the user, and it runs as
     * a refresh.
     */
    override fun onFirstUserVisible() {
        LogUtils.d("onFirstUserVisible() called")
        loadData(true)
    }

    /**
     * A null advertisement or empty content removes the header. If a header view already exists,
     * its first child is updated in place instead of adding another header.
     */
    override fun setTipAdvertisement(advertisement: NftPageModel.TipAdvertisement?) {
        if (advertisement == null || advertisement.content.isEmpty()) {
            adapter.removeAllHeaderView()
            return
        }
        if (adapter.getHeaderLayout() != null && adapter.getHeaderLayout()
                .childCount > 0
        ) {
            val getFirstView = adapter.getHeaderLayout().getChildAt(0)
            getFirstView.findViewById<TextView>(R.id.tipsLabel)
                .text = advertisement.content
            // A blank url clears the listener, so a tap cannot open the target from an earlier
            // advertisement.
            if (!advertisement.url.isNullOrEmpty()) {
                getFirstView.setOnClickListener {
                    JumpUtils.jumpToTarget(requireActivity(), advertisement.url)
                }
            } else {
                getFirstView.setOnClickListener(null)
            }
            return
        }

        // The view is inflated against recyclerView for its layout params but not attached,
        // because setHeaderView adds it.
        val view = LayoutInflater.from(requireContext()).inflate(
            R.layout.layout_fragment_nft_not_minted_tip, recyclerView, false
        )

        view.findViewById<TextView>(R.id.tipsLabel).text = advertisement.content
        if (!advertisement.url.isNullOrEmpty()) {
            view.setOnClickListener {
                JumpUtils.jumpToTarget(requireActivity(), advertisement.url)
            }
        } else {
            view.setOnClickListener(null)
        }
        adapter.setHeaderView(view)
    }

    /**
     * Hides the filter bar when chains are null or none has a positive count. Otherwise the chips
     * are rebuilt with an all entry in front. For example, chains A(3), B(0), C(5) give the chips
     * 全部, "A 3" and "C 5".
     */
    override fun setBlockChains(blockChains: List<NftPageModel.BlockChain>?) {
        if (blockChains == null) {
            filter_container.visibility = View.GONE
            return
        }
        val list = blockChains.filter {
            it.count > 0
        }

        if (list.isEmpty()) {
            filter_container.visibility = View.GONE
            return
        }

        filterList.clear()
        filterList.add(NftPageModel.BlockChain("0", "全部", 0))
        filterList.addAll(list)
        filter_container.visibility = View.VISIBLE
        filter_container.removeAllViews()
        filterList.forEach {
            val view = View.inflate(requireContext(), R.layout.layout_filter_nft, null)
            val filterText = view.findViewById<TextView>(R.id.filter_text)
            // The all entry shows only its name. Each chain chip adds its count.
            filterText.text = if (it.id == "0") it.name else "${it.name} ${it.count}"
            // Keeps the current choice highlighted when the chips are rebuilt after a refresh.
            if (it.id == lastSelectId) {
                filterText.isSelected = true
            }
            // A tap on the already-selected chip does nothing. Otherwise the list shows loading,
            // the new filter is stored, the host refreshes, and highlighting moves by comparing
            // each index with filterList.
            view.setOnClickListener { _ ->
                if (it.id != lastSelectId) {
                    stateView.viewState = MultiStateView.VIEW_STATE_LOADING
                    lastSelectId = it.id
                    filter = it.id
                    (requireActivity() as NFTManageAct).refresh()
                    for (index in 0 until filter_container.childCount) {
                        val childView =
                            filter_container.getChildAt(index).findViewById<TextView>(R.id.filter_text)
                        childView.isSelected = it == filterList[index]
                    }
                }
            }
            filter_container.addView(view)
        }
    }

    /**
     * Assumes the host is a PBaseActivity. It also stops pull-to-refresh when the host is
     * NFTManageAct.
     */
    override fun dismissLoading() {
        (activity as PBaseActivity<*>).dismissLoading()
        if (activity is NFTManageAct) {
            (activity as NFTManageAct).hideRefresh()
        }
    }

    /**
     * Shows the empty state when the adapter has no items left, and content otherwise.
     */
    private fun checkEmpty() {
        stateView.viewState =
            if (adapter.data.isNullOrEmpty()) MultiStateView.VIEW_STATE_EMPTY else MultiStateView.VIEW_STATE_CONTENT
    }

    /**
     * Reacts only while the host's current page is slot 2. It removes the first item whose trimmed
     * permlink matches, decrements totalRecord, reports the new count and re-checks emptiness.
     */
    @Subscriber
    fun deletePicture(event: DeletePictureEvent) {
        if (2 == (activity as NFTManageAct).getCurrentPagePosition()) {
            val iterator: MutableIterator<Any?> = adapter.data.iterator()
            while (iterator.hasNext()) {
                val next = iterator.next() as DiscoverHotspot
                LogUtils.d("deletePicture() called with: event = " + event.permlink, "next .permlink=" + next.permlink, "===" + next.permlink == event.permlink)
                if (next.permlink.trim() == event.permlink.trim()) {
                    iterator.remove()
                    (activity as NFTManageAct).setPositionCount(2, --totalRecord)
                    adapter.notifyDataSetChanged()
                    checkEmpty()
                    LogUtils.d("deletePicture() called with: 删除成功")
                    return
                }
            }
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Applies the new remark to the first item by that account and redraws only that item's index.
     */
    @Subscriber
    fun reMarkName(event: RemakeNameEvent) {
        val dataList: List<IPhotoItem> = adapter.data
        dataList?.let {
            if (it.isEmpty()) return
            for ((index, item) in it.withIndex()) {
                val value = item as DiscoverHotspot
                if (value.author == event.accountName) {
                    value.followingRemark = event.remakeName
                    adapter.notifyItemChanged(index)
                    break
                }
            }
        }
    }

    /**
     * Passes the updated item to the adapter when the event carries one.
     */
    @Subscriber
    fun refreshDetailEvent(event: RefreshDetailEvent) {
        if (event.discoverHotspot != null) {
            adapter.resetPhotoData(event.discoverHotspot)
        }
    }

    /**
     * Mint success marks each item with that permlink as minted, writing status for NftPostBean
     * and nftStatus otherwise. It then asks the host to reload the minted list. If the list held
     * only that item, the filter resets to all.
     */
    override fun onSuccess(permalink: String) {
        adapter.data.forEachIndexed { index, any ->
            if (any is DiscoverHotspot && any.permlink == permalink) {
                if (any is NftPostBean) {
                    any.status = DiscoverHotspot.NFT_STATUS_CAST_SUCCESS
                } else {
                    any.nftStatus = DiscoverHotspot.NFT_STATUS_CAST_SUCCESS
                }
                // The adapter position adds one for the header. For example, data index 0 becomes
                // position 1.
                adapter.notifyItemChanged(if (adapter.headerLayoutCount > 0) index + 1 else index)
                (activity as? NFTManageAct)?.refreshMintedData()
                if (adapter.data.size == 1) {
                    filter = "0"
                    lastSelectId = "0"
                }
            }
        }
    }

    /**
     * A failed mint leaves this list unchanged.
     */
    override fun onFailed(permalink: String) {
    }

    /**
     * Processing updates leave this list unchanged.
     */
    override fun onProcessing(permalink: String, name: String, brief: String, tags: String) {
    }

    //******************************************  upload

    override fun reUpload(uploadWorkInfo: UploadWorkInfo) {
        UploadManager1.retryUpload(uploadWorkInfo)
    }

    /**
     * After the manager cancels the upload, each local upload placeholder with the same uploadId
     * is removed and the whole list is redrawn.
     */
    override fun cancel(uploadWorkInfo: UploadWorkInfo) {
        UploadManager1.cancelUpload(uploadWorkInfo)
        val data = adapter.data
        if (!data.isNullOrEmpty()) {
            val iterator = data.iterator()
            while (iterator.hasNext()) {
                val next = iterator.next()
                if (IPhotoType.TYPE_LOCAL_UPLOAD_ITEM == next.viewType) {
                    val infoBack = next as UploadWorkInfo
                    if (TextUtils.equals(infoBack.uploadId, uploadWorkInfo.uploadId)) {
                        iterator.remove()
                    }
                }
            }
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Runs on the main thread through Observable.just(1).observeOn, tracked by disposable. The
     * view holder is looked up by uploadId before replaceData is called. The page count rises only
     * when such a holder is found.
     */
    override fun onComplete(iPhotoItem: IPhotoItem?) {
        disposable?.add(
            Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe { integer: Int? ->

                val discoverHotspot = iPhotoItem as DiscoverHotspot
                val hostViewHolder: WaterFallsViewHolder? =
                    adapter.findWaterFallViewHolderByUploadId(discoverHotspot.uploadId)
                LogUtils.d("mergeData data=" + adapter.data + "- data.size=" + adapter.data?.size)
                adapter.replaceData(discoverHotspot)
                if (hostViewHolder != null) {
                    hostViewHolder?.onComplete()
                    activity?.also {
                        val act = it as NFTManageAct
                        totalRecord++
                        act.setPositionCount(2, totalRecord)
                    }
                }
                LogUtils.e("upload", "比赛，收到完成回调")
            })
    }

    /**
     * A repeated-upload error reloads the whole list. Any other error marks the card as failed,
     * and an invalid-token error is first passed to handleTokenExp.
     */
    override fun onFailed(iPhotoItem: IPhotoItem?, error: String?) {
        disposable?.add(Observable.just(1).observeOn(AndroidSchedulers.mainThread()).
        subscribe { integer: Int? ->
            val workInfo: UploadWorkInfo? = iPhotoItem as UploadWorkInfo
            if (ResponseCode.isUploadRepet(error)) {
                loadData(true)
            } else {
                if (ResponseCode.isInValidToken(error)) {
                    handleTokenExp(TokenException(error))
                }
                val hostViewHolder = adapter.findWaterFallViewHolderByUploadId(workInfo!!.uploadId)
                hostViewHolder?.onError(workInfo, error)
            }
        })
    }

    /**
     * The cast happens on the calling thread, and the holder lookup happens on the main thread. A
     * card that is off-screen has no holder, so that progress update is dropped.
     */
    override fun onProgressChanged(iPhotoItem: IPhotoItem?, progress: Int) {
        val workInfo: UploadWorkInfo = iPhotoItem as UploadWorkInfo
        disposable?.add(Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe
        { _: Int? ->
            val hostViewHolder = adapter.findWaterFallViewHolderByUploadId(workInfo.uploadId)
            LogUtils.d("比赛上传进度更新$hostViewHolder")
            LogUtils.e("upload", "比赛我的，收到进度回调， uploadId = " + workInfo.uploadId)
            hostViewHolder?.run {
                hostViewHolder.onUpload(progress)
                LogUtils.e("upload", "找到了对应的itemView position = ，" + hostViewHolder.adapterPosition + "更新进度 = " + progress)
            }
        })
    }

    /**
     * Rebuilds the list when the set of uploads changes. Under the all filter, uploads are placed
     * ahead of the current data and a LinkedHashSet drops repeats, keeping first positions. For
     * example, uploads [u1] and data [u1, p1] give [u1, p1].
     */
    override fun onUploadDataChanged(iPhotoItems: List<IPhotoItem>) {
        LogUtils.d("NFT上传" + adapter.data)
        if (filter == "0") {
            //全部不需要筛选，直接刷新上传列表
            val alldata = mutableListOf<IPhotoItem>()
            alldata.addAll(iPhotoItems)
            alldata.addAll(adapter.data)
            val arrayList = ArrayList(LinkedHashSet(alldata))
            arrayList.run {
                LogUtils.d("mergeData data=" + adapter.data + "- data.size=" + adapter.data.size + "--alldatasize=" + alldata.size + " alldatasize=" + alldata + " arrayListsize=" + arrayList.size + " arrayList=" + arrayList + " ")
                adapter.setNewData(arrayList)
            }
            LogUtils.d("上传开始数据变更后" + adapter.data)
        } else {
            //不是全部，切换到全部
            filter = "0"
            lastSelectId = "0"
            adapter.setNewData(iPhotoItems.toMutableList())

            for (index in 0 until filter_container.childCount) {
                val childView =
                    filter_container.getChildAt(index).findViewById<TextView>(R.id.filter_text)
                childView.isSelected = "0" == filterList[index].id
            }
            (requireActivity() as NFTManageAct).refresh()
        }
        // Forces content, since the uploads alone give the list at least one visible card.
        stateView.viewState = MultiStateView.VIEW_STATE_CONTENT
    }

    override fun setFragmentView(): Int {
        return R.layout.fragment_nft_not_minted
    }

    companion object {
        @JvmStatic
        fun newInstance(): NftNotMintedFragment {
            val fragment = NftNotMintedFragment()
            return fragment
        }
    }

    /**
     * When postsType is 1 and there is a first image, the shared player is paused and the
     * full-screen player opens. Otherwise every image becomes a preview page, and the viewer opens
     * at index 0 with dot indicators.
     */
    private fun goPreview(mData: DiscoverHotspot, anchorView: View) {
        val info = mData.images?.firstOrNull()
        if (mData.postsType == 1) {//视频
            if (info == null) return
            PIxVideoPlayer.getInstance().mPixVideoView.setData(mData);
            PIxVideoPlayer.getInstance().mPixVideoView.setNeedshowPlayBtn(false);
            PIxVideoPlayer.getInstance().recordPlayState(true);
            PIxVideoPlayer.getInstance().mPixVideoView.pause();
            FullScreenVideoActivity.launch(anchorView, activity, mData);
            return
        }

        val previews = mutableListOf<PreViewInfo>()
        mData.images?.forEach { image ->
            PreViewInfo(image?.photoMiddlelUrl).also {
                it.author = Session.tryToGetAccount()
                val url: String? =
                    UploadImageLoader.getUrl(image?.photoMiddlelUrl)
                var uri: String? = ""
                if (url.isNullOrEmpty()) {
                    uri = image?.photoMiddlelUrl
                } else {
                    uri = url
                }
                it.filePath = uri
                val rect = Rect()
                // Every page takes the tapped card's on-screen rectangle as its bounds.
                anchorView.getGlobalVisibleRect(rect)
                it.bounds = rect
                it.exifInfo = image?.exifInfo
            }.run { previews.add(this) }
        }
        //快速创建并开启预览
        GPreviewBuilder.from(this)
            .setData(previews)
            .setCurrentIndex(0)
            .setType(GPreviewBuilder.IndicatorType.Dot)
            .setExifShowListener {
                AnalyticsUtils.getInstance().logEvent("EXIF_Click")
            }
            .setSingleShowType(false)
            .setSingleFling(true)
            .start() //启动
    }
}
