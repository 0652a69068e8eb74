/*
 * Shows the user's minted NFT works in a two-column staggered grid inside NFTManageAct, which
 * treats this list as page position 1. loadData asks NFTPresenter for a page of posts. The
 * presenter answers through loadNftWorksSuccess or loadNftWorksFailed, which switch the
 * MultiStateView between content, empty and error layouts, drive the adapter's load-more footer
 * and report the record count to the activity. setBlockChains builds a row of chain filter chips.
 * The selected chip's id is kept in filter and lastSelectId and is sent with every request.
 * Event-bus subscribers, registered in initView and unregistered in onDestroyView, remove deleted
 * works, update remarks and replace refreshed items in the list.
 */
package com.caldebex.photon.ui.nft.main

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.caldebex.photon.R
import com.caldebex.photon.analytics.AnalyticsUtils
import com.caldebex.photon.app.glide.UploadImageLoader
import com.caldebex.photon.contract.NFTContract
import com.caldebex.photon.event.DeletePictureEvent
import com.caldebex.photon.event.RefreshDetailEvent
import com.caldebex.photon.event.RemakeNameEvent
import com.caldebex.photon.imagepreview.GPreviewBuilder
import com.caldebex.photon.model.NftPostBean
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
import com.caldebex.photon.ui.photo.IPhotoItem
import com.caldebex.photon.ui.photo.StaggeredItemDecoration
import com.caldebex.photon.widget.video.PIxVideoPlayer
import com.kennyc.view.MultiStateView
import io.reactivex.disposables.CompositeDisposable
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

class NftMintedFragment : PBaseFragment<NFTPresenter>(), NFTContract.View {
    /**
     * Created in initView, so every callback and subscriber that touches it must run after
     * initView.
     */
    lateinit var adapter: NFTWorksAdapter

    private var disposable: CompositeDisposable? = CompositeDisposable()

    /**
     * Count shown on the activity's page tab. It is overwritten from the server only while no
     * chain filter is set, and it is decremented locally when a work is deleted.
     */
    var totalRecord: Int = 0

    /**
     * Set true when a page brings items and false when a load-more page comes back empty while
     * items are already listed.
     */
    var hasNext = false

    /** 当前最新选择的是哪一个 */
    var lastSelectId: String = ""

    companion object {
        @JvmStatic
        fun newInstance(): NftMintedFragment {
            return NftMintedFragment()
        }
    }

    /**
     * The presenter holds this view, so its results come back through the NFTContract.View
     * callbacks below.
     */
    override fun createPresenter(): NFTPresenter = NFTPresenter(this)

    override fun initView() {
        // Registration comes first so the subscribers can receive events; onDestroyView
        // unregisters after super.
        EventBus.getDefault().register(this)
        // The same manager instance is handed to the adapter and set on the RecyclerView.
        val staggeredGridLayoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        requireView().findViewById<RecyclerView?>(R.id.recycler_nft_works).layoutManager = staggeredGridLayoutManager
        adapter = NFTWorksAdapter(requireView().findViewById(R.id.recycler_nft_works), staggeredGridLayoutManager, 1, null)
        requireView().findViewById<RecyclerView>(R.id.recycler_nft_works).adapter = adapter
        // A 12dp gap is used both horizontally and vertically between grid cells.
        val dimension = SizeUtils.dp2px(12f).toFloat()
        val itemDecoration = StaggeredItemDecoration(dimension, dimension)
        itemDecoration.needCheckType(false)
        view?.findViewById<RecyclerView>(R.id.recycler_nft_works)?.addItemDecoration(itemDecoration)

        // Retry from the layout goes through the activity's refresh rather than calling loadData
        // directly.
        view?.findViewById<Button>(R.id.no_follow_discover)?.setOnClickListener {
            val act = this.activity
            if (act is NFTManageAct) {
                act.refresh()
            }
        }
        // Load-more calls loadData with its default refresh = false, so the presenter is asked for
        // the following page, which is appended.
        adapter.setOnLoadMoreListener {
            loadData()
        }

        // Only onNftClick does anything; the other square callbacks are left empty for this list.
        adapter.photoListener = object : SquareListener(activity, adapter) {

            override fun onTagItemClick(tag: RecommendTagInfo?, position: Int) {}

            override fun onBannerItemClick(banner: Banner?) {}

            override fun onBannerItemLight(banner: Banner?) {}

            override fun onPhotoItemClick(photo: DiscoverHotspot?) {
            }

            override fun showLikePhotoErrorToast(errorCode: String?) {}

            override fun onNftClick(position: Int) {
                // Casts the row to DiscoverHotspot, so an NftPostBean row here would throw
                // ClassCastException.
                val data = adapter.data[position] as DiscoverHotspot
                // Works whose status is cast-failed open the retry screen; any other status opens
                // the block-chain mint screen with a fade-in and logs the nft_mint event.
                if (data.status == DiscoverHotspot.NFT_STATUS_CAST_FAILED) {
                    startActivity(NftMintRetryActivity.getIntent(requireContext(), data))
                } else {
                    startActivity(NftMintBlockChainActivity.getIntent(requireContext(), data))
                    requireActivity().overridePendingTransition(android.R.anim.fade_in, 0)
                    AnalyticsUtils.getInstance().logEvent("nft_mint", "from", "nft_mintable")
                }
            }
        }
        // Load-more is requested while 4 items are still left before the end of the list.
        adapter.setPreLoadNumber(4)
        // An NftPostBean always opens the detail page. A DiscoverHotspot opens it only when
        // nftStatus is cast-success; otherwise its media is previewed from the tapped cell's photo
        // view.
        adapter.setOnItemClickListener { _, view, position ->
            when (val photoItem = adapter.data[position] as IPhotoItem) {
                is NftPostBean -> {
                    NftDetailActivity.launch(activity!!, photoItem.author, photoItem.permlink)
                }
                is DiscoverHotspot -> {
                    if (photoItem.nftStatus == DiscoverHotspot.NFT_STATUS_CAST_SUCCESS) {
                        NftDetailActivity.launch(activity!!, photoItem.author, photoItem.permlink)
                    } else {
                        goPreview(photoItem, view.findViewById<View>(R.id.photo_image_view))
                    }
                }
            }
        }

        val multiStateView = requireView().findViewById<MultiStateView>(R.id.state_view)
        // Pushes the error layout 100dp down. The cast requires its parent to use FrameLayout
        // params, or it throws.
        multiStateView.getView(MultiStateView.VIEW_STATE_ERROR)!!.findViewById<LinearLayout>(R.id.root_error_layout).let {
            val layoutParams = it.layoutParams
            (layoutParams as FrameLayout.LayoutParams).topMargin = SizeUtils.dp2px(100f)
            it.layoutParams = layoutParams
        }
        // The empty layout gets the same 100dp offset, but its parent must use ConstraintLayout
        // params.
        multiStateView.getView(MultiStateView.VIEW_STATE_EMPTY)!!.findViewById<LinearLayout>(R.id.root_empty_layout).let {
            val layoutParams = it.layoutParams
            (layoutParams as ConstraintLayout.LayoutParams).topMargin = SizeUtils.dp2px(100f)
            it.layoutParams = layoutParams
        }
        // This empty text shows only until checkCastedEmpty switches the same empty result over to
        // the error layout.
        multiStateView.getView(MultiStateView.VIEW_STATE_EMPTY)?.findViewById<TextView>(com.valvarel.pixbe.R.id.empty_content)?.text =
                getString(R.string.nft_manage_cast_empty)
    }

    /**
     * postsType 1 takes the video path. It needs at least one image entry and returns silently
     * without one; the shared player is paused and its play state recorded before opening full
     * screen.
     */
    private fun goPreview(mData: DiscoverHotspot, view: View) {
        val firstImage = mData.images?.firstOrNull()
        if (mData.postsType == 1) {
            firstImage ?: return
            PIxVideoPlayer.getInstance().mPixVideoView.setData(mData)
            PIxVideoPlayer.getInstance().mPixVideoView.setNeedshowPlayBtn(false)
            PIxVideoPlayer.getInstance().recordPlayState(true)
            PIxVideoPlayer.getInstance().mPixVideoView.pause()
            FullScreenVideoActivity.launch(view, activity as Activity?, mData)
        } else {
            // Any other type builds one PreViewInfo per image and opens the gallery at index 0.
            val list = ArrayList<PreViewInfo>()
            mData.images?.forEach {
                val previewInfo = PreViewInfo(it?.photoMiddlelUrl)
                previewInfo.author = Session.tryToGetAccount()
                // Prefers the URL UploadImageLoader returns for the middle-size photo, falling
                // back to the remote URL when that is null or empty.
                var localUrl = UploadImageLoader.getUrl(it?.photoMiddlelUrl)
                if (localUrl.isNullOrEmpty()) {
                    localUrl = it?.photoMiddlelUrl
                }
                previewInfo.filePath = localUrl
                // Every entry gets the same bounds, the tapped cell's visible rectangle, because
                // only that one view is passed in.
                val frame = Rect()
                view.getGlobalVisibleRect(frame)
                previewInfo.bounds = frame
                previewInfo.exifInfo = it?.exifInfo
                list.add(previewInfo)
            }
            // Dot indicator, single fling enabled, and each EXIF tap is logged as EXIF_Click.
            GPreviewBuilder.from(this)
                    .setData(list)
                    .setCurrentIndex(0)
                    .setType(GPreviewBuilder.IndicatorType.Dot)
                    .setExifShowListener {
                        AnalyticsUtils.getInstance().logEvent("EXIF_Click")
                    }
                    .setSingleShowType(false)
                    .setSingleFling(true)
                    .start()
        }
    }

    override fun onDestroyView() {
        // Disposes only once; nulling the field makes a second call skip the block.
        if (disposable != null && !disposable!!.isDisposed) {
            disposable!!.dispose()
            disposable = null
        }
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    override fun setFragmentView(): Int = R.layout.fragment_nft_works
    /**
     * Example traces: a refresh with 5 items sets the data, shows content and sets hasNext true. A
     * load-more returning empty with 8 items listed calls loadMoreEnd(true), since 8 < 12, and
     * sets hasNext false. With 20 items listed it calls loadMoreEnd(false).
     */
    override fun loadNftWorksSuccess(refresh: Boolean, list: List<NftPostBean>?, totalRecord: Int) {
        requireView().findViewById<MultiStateView>(R.id.state_view).viewState = MultiStateView.VIEW_STATE_CONTENT
        // Runs before any branch, so the footer leaves its loading state on every success.
        adapter.loadMoreComplete()
        val act = this.activity
        // Sets the activity's loadDataSuccess flag before asking it to checkLoadSuccess.
        if (act is NFTManageAct) {
            act.loadDataSuccess = true
            act.checkLoadSuccess()
        }
        if (refresh) {
            adapter.setNewData(list)
            // Checks adapter data after setNewData, so a null list counts as empty too, and the
            // error-style empty page replaces the plain empty view.
            if (adapter.data.isNullOrEmpty()) {
                requireView().findViewById<MultiStateView>(R.id.state_view).viewState = MultiStateView.VIEW_STATE_EMPTY
                checkCastedEmpty()
            } else {
                hasNext = true
            }
        } else {
            requireView().findViewById<MultiStateView>(R.id.state_view).viewState = MultiStateView.VIEW_STATE_CONTENT
            if (list.isNullOrEmpty()) {
                if (adapter.data.isNullOrEmpty()) {
                    requireView().findViewById<MultiStateView>(R.id.state_view).viewState = MultiStateView.VIEW_STATE_EMPTY
                    checkCastedEmpty()
                } else {
                    adapter.loadMoreEnd(adapter.data.size < 12)
                    hasNext = false
                }
            } else {
                hasNext = true
                adapter.addData(list)
            }
        }
        // With a chain filter active the server total is ignored, so the tab keeps the unfiltered
        // count.
        if (this.filter == "") {
            this.totalRecord = totalRecord
        }
        val manageAct = this.activity
        if (manageAct is NFTManageAct) {
            // Every success reports the count for position 1 and hides the activity's refresh
            // indicator.
            manageAct.setPositionCount(1, this.totalRecord)
            manageAct.hideRefresh()
        }
    }

    /**
     * Repurposes the error layout as a "nothing cast yet" page whose button calls the activity's
     * goCast. loadNftWorksFailed reuses the same views, so each of them must reset the text,
     * button label, image or listener it relies on.
     */
    private fun checkCastedEmpty() {
        if (adapter.data.isNullOrEmpty()) {
            val multiStateView = requireView().findViewById<MultiStateView>(R.id.state_view)
            multiStateView.viewState = MultiStateView.VIEW_STATE_ERROR
            multiStateView.getView(MultiStateView.VIEW_STATE_ERROR)?.findViewById<Button>(com.valvarel.pixbe.R.id.no_follow_discover)?.text = getString(R.string.nft_cast_go)
            multiStateView.getView(MultiStateView.VIEW_STATE_ERROR)?.findViewById<TextView>(R.id.text_err)?.text = getString(R.string.nft_work_casted_empty)
            multiStateView.getView(MultiStateView.VIEW_STATE_ERROR)?.findViewById<Button>(com.valvarel.pixbe.R.id.no_follow_discover)?.setOnClickListener {
                val act = this.activity
                if (act is NFTManageAct) {
                    act.goCast()
                }
            }
            multiStateView.getView(MultiStateView.VIEW_STATE_ERROR)?.findViewById<ImageView>(R.id.no_follow_image)?.setImageResource(R.drawable.discover_group_empty)
        }
    }

    override fun loadNftWorksFailed(err: Throwable) {
        // If items are already listed, a failure only marks the load-more footer failed and keeps
        // the list on screen.
        if (adapter.data.isNullOrEmpty().not()) {
            adapter.loadMoreFail()
            return
        }
        // With nothing listed, a full network-error page is shown whose button asks the activity
        // to refresh.
        val multiStateView = requireView().findViewById<MultiStateView>(R.id.state_view)
        multiStateView.viewState = MultiStateView.VIEW_STATE_ERROR
        multiStateView.getView(MultiStateView.VIEW_STATE_ERROR)?.findViewById<Button>(com.valvarel.pixbe.R.id.no_follow_discover)?.text = getText(R.string.network_error_load_again)
        multiStateView.getView(MultiStateView.VIEW_STATE_ERROR)?.findViewById<TextView>(R.id.text_err)?.text = getText(R.string.general_no_network)
        multiStateView.getView(MultiStateView.VIEW_STATE_ERROR)?.findViewById<Button>(com.valvarel.pixbe.R.id.no_follow_discover)?.setOnClickListener {
            val act = this.activity
            if (act is NFTManageAct) {
                act.refresh()
            }
        }
    }

    /**
     * A refresh first scrolls to the top. The activity's refresh indicator is shown only when its
     * loadNewsSuccess flag is set and a chain filter is active. The current filter id goes with
     * every request, so paging stays within the selected chain.
     */
    fun loadData(refresh: Boolean = false) {
        if (refresh) {
            view?.findViewById<RecyclerView>(R.id.recycler_nft_works)?.scrollToPosition(0)
        }
        val act = this.activity
        if (act is NFTManageAct) {
            if (act.loadNewsSuccess) {
                if (this.filter.isNullOrEmpty().not()) {
                    act.showRefresh()
                }
            }
        }
        mPresenter?.getNftPosts(refresh, 1, this.filter)
    }

    /**
     * The first time the page becomes visible, a refresh load runs.
     */
    override fun onFirstUserVisible() {
        LogUtils.d("onFirstUserVisible() called")
        loadData(true)
    }

    /**
     * When the filter row is shown, index 0 is the added 全部 entry, so chip i in filter_container
     * matches filterList[i].
     */
    var filterList: MutableList<NftPageModel.BlockChain>? = null
    var filter = ""
    /**
     * With 0 or 1 chains the row is hidden. Example: chains A with count 3 and B with count 5
     * become [全部, A, B], and the chips read "全部", "A 3" and "B 5". The chip whose id equals
     * lastSelectId starts selected, which is 全部 while nothing has been chosen.
     */
    override fun setBlockChains(blockChains: List<NftPageModel.BlockChain>?) {
        if (filterList == null) {
            filterList = ArrayList<NftPageModel.BlockChain>()
        }
        // A null argument leaves the previous list as it was, and the size check then hides the
        // row.
        blockChains?.apply {
            filterList?.clear()
            filterList?.addAll(this)
        }
        if ((blockChains?.size ?: 0) <= 1) {
            requireView().findViewById<LinearLayout>(R.id.filter_container).visibility = View.GONE
        } else {
            requireView().findViewById<LinearLayout>(R.id.filter_container).visibility = View.VISIBLE
            filterList?.add(0, NftPageModel.BlockChain("", "全部", 0))
            // Old chips are removed before the rebuild, so repeated calls don't stack rows.
            requireView().findViewById<LinearLayout>(R.id.filter_container).removeAllViews()
            filterList?.apply {
                forEach {
                    val childView = View.inflate(requireContext(), R.layout.layout_filter_nft, null)
                    val filterText = childView.findViewById<TextView>(R.id.filter_text)
                    filterText.text = if (it.id.isEmpty()) it.name else it.name + " " + it.count
                    if (it.id == this@NftMintedFragment.lastSelectId) {
                        filterText.isSelected = true
                    }
                    // Tapping the already selected chip does nothing. Any other chip shows
                    // loading, stores its id as filter and lastSelectId, asks the activity to
                    // refresh, then marks as selected only the chip at the same index as the
                    // tapped entry.
                    childView.setOnClickListener { _ ->
                        if (it.id != this@NftMintedFragment.lastSelectId) {
                            requireView().findViewById<MultiStateView>(R.id.state_view).viewState = MultiStateView.VIEW_STATE_LOADING
                            this@NftMintedFragment.filter = it.id
                            this@NftMintedFragment.lastSelectId = this@NftMintedFragment.filter
                            (this@NftMintedFragment.requireActivity() as NFTManageAct).refresh()

                            requireView().findViewById<LinearLayout>(R.id.filter_container).let { parent ->
                                val childCount = parent.childCount
                                for (i in 0 until childCount) {
                                    val textView = parent.getChildAt(i).findViewById<TextView>(R.id.filter_text)
                                    textView.isSelected = it == filterList!![i]
                                }
                            }
                        }
                    }
                    requireView().findViewById<LinearLayout>(R.id.filter_container).addView(childView)
                }
            }
        }
    }

    /**
     * Requires the host to be a PBaseActivity; the cast throws otherwise.
     */
    override fun dismissLoading() {
        (activity as PBaseActivity<*>).dismissLoading()
        val act = this.activity
        if (act is NFTManageAct) {
            act.hideRefresh()
        }
    }

    //注册eventbus刷新

    private fun checkEmpty() {
        // Delegates to checkCastedEmpty; called after a deletion empties the list.
        checkCastedEmpty()
    }

    @Subscriber
    fun deletePicture(event: DeletePictureEvent) {
        // Requires an NFTManageAct host and acts only while its current page is position 1.
        val manageAct = (activity as NFTManageAct)
        if (1 == manageAct.getCurrentPagePosition()) {
            //找到对应的位置，删除后刷新
            val iterator = adapter.data.iterator()
            // Compares trimmed permlinks and removes only the first match. For example, with
            // totalRecord 7 it drops to 6, the tab count is updated and the empty check runs. With
            // no match the list is still redrawn.
            while (iterator.hasNext()) {
                val next: DiscoverHotspot = iterator.next() as DiscoverHotspot
                LogUtils.d("deletePicture() called with: event = " + event.permlink, "next .permlink=" + next.permlink, "===" + next.permlink == event.permlink)
                if (next.permlink.trim() == event.permlink.trim()) {
                    iterator.remove()
                    val act = (activity as NFTManageAct)
                    totalRecord--
                    act.setPositionCount(1, totalRecord)
                    adapter.notifyDataSetChanged()
                    checkEmpty()
                    LogUtils.d("deletePicture() called with: 删除成功")
                    return
                }
            }
            adapter.notifyDataSetChanged()
        }
    }


    @Subscriber
    fun reMarkName(event: RemakeNameEvent) {
        // Casts every item to DiscoverHotspot and updates followingRemark only on the first item
        // whose author matches, then stops.
        val adapterData: List<IPhotoItem> = adapter.data
        if (adapterData.isNullOrEmpty()) {
            return
        }
        for (position in adapterData.indices) {
            val info = adapterData[position] as DiscoverHotspot
            if (info.author == event.accountName) {
                info.followingRemark = event.remakeName
                adapter.notifyItemChanged(position)
                break
            }
        }
    }

    @Subscriber
    fun refreshDetailEvent(event: RefreshDetailEvent) {
        // A null discoverHotspot in the event is ignored; otherwise the adapter's resetPhotoData
        // receives it.
        event.discoverHotspot?.let { discoverHotspot ->
            adapter.resetPhotoData(discoverHotspot)
        }
    }

    fun checkRefreshData() {
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recycler_nft_works)
        // canScrollVertically(-1) is false only when the list is already at its top, so the reload
        // never yanks a user who has scrolled down.
        val condition = !recyclerView.canScrollVertically(-1)
        if (condition) {
            LogUtils.d("checkRefreshData() called铸造成功触发刷新")
            loadData(true)
        }
    }
}
