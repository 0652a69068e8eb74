/*
 * Shows a two-column staggered feed of discover posts for one tag. DiscoverLabsPresenter loads the
 * pages and calls back into addData, replaceData, loadComplete, setRefresh and the show methods.
 * initView wires load-more, swipe refresh, the click handlers and item spacing. The first page
 * loads on the first visible hint, and setFragmentIsOpened reloads from the top after more than
 * five minutes hidden. EventBus subscribers patch items already in the adapter, and addAdHeader
 * puts an optional tip ad above the list.
 */
package com.caldebex.photon.ui.fragment.square

import android.app.Activity
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.caldebex.photon.R
import com.caldebex.photon.analytics.AnalyticsUtils
import com.caldebex.photon.contract.HomeDiscoverContract
import com.caldebex.photon.event.DeletePictureEvent
import com.caldebex.photon.event.HotspotDetailEvent
import com.caldebex.photon.event.RefreshCollectionEvent
import com.caldebex.photon.event.RefreshDetailEvent
import com.caldebex.photon.event.RefreshTabEvent
import com.caldebex.photon.event.RefreshUserFollowEvent
import com.caldebex.photon.event.RemakeNameEvent
import com.caldebex.photon.event.VipChangedEvent
import com.caldebex.photon.jump.JumpUtils
import com.caldebex.photon.model.bean.Banner
import com.caldebex.photon.model.bean.DiscoverHotspot
import com.caldebex.photon.model.bean.HomeDiscoverBean
import com.caldebex.photon.model.bean.RecommendTagInfo
import com.caldebex.photon.presenter.DiscoverLabsPresenter
import com.caldebex.photon.ui.PBaseFragment
import com.caldebex.photon.ui.activity.HomeHotspotDetailActivity
import com.caldebex.photon.ui.ad.HotAdsEntity
import com.caldebex.photon.ui.photo.IPhotoItem
import com.caldebex.photon.ui.photo.StaggeredAdsListener
import com.caldebex.photon.ui.photo.StaggeredItemDecoration
import com.caldebex.photon.ui.tags.TagGalleryActivity
import com.caldebex.photon.utils.PixgramUtils
import com.caldebex.photon.widget.PixSwipeRefreshLayout
import com.kennyc.view.MultiStateView
import kotlin.jvm.JvmStatic
import kotlinx.android.synthetic.main.fragment_discover_labs.*
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

class DiscoverLabsFragment : PBaseFragment<DiscoverLabsPresenter>(), HomeDiscoverContract {
    /**
     * Set only in initView; because it is lateinit, any method or subscriber that reaches it
     * before initView has run throws UninitializedPropertyAccessException.
     */
    lateinit var mSqAdapter: SquareAdapter
    /**
     * Passed both to SquareAdapter and to the detail screen opened by itemClick.
     */
    var isAiWorks = false
    private var isOpened = false
    /**
     * Cleared by the first visible hint, so later hints do not trigger another first-page load.
     */
    var isFirstLoad = true
    /**
     * Milliseconds of the last open, returned by getShowTime; hiddenTime holds the last close, and
     * 0 means the fragment was never closed, so no staleness check is made.
     */
    var showTimevar: Long = 0
    var hiddenTime: Long = 0

    override fun createPresenter(): DiscoverLabsPresenter {
        return DiscoverLabsPresenter(this)
    }

    companion object {
        const val EXTRA_ID = "id"
        const val EXTRA_TITLE = "title"
        const val EXTRA_TYPE = "type"
        const val EXTRA_AI_WORKS = "isAiWorks"
        /**
         * When the fragment's type argument equals this value, itemClick opens the detail screen
         * with type 8; any other value, or no arguments at all, gives type 7.
         */
        const val NFT_LABLE_TYPE = 5

        /**
         * Stores title, tag id, type and the AI-works flag in the arguments, which getTitle,
         * getTagId and itemClick read back later.
         */
        @JvmStatic
        fun newInstance(title: String, id: Int, type: Int, isAiWorks: Boolean): DiscoverLabsFragment {
            val args = Bundle()
            args.putString(EXTRA_TITLE, title)
            args.putInt(EXTRA_ID, id)
            args.putInt(EXTRA_TYPE, type)
            args.putBoolean(EXTRA_AI_WORKS, isAiWorks)
            val fragment = DiscoverLabsFragment()
            // isAiWorks is also kept in the Bundle, so it is restored if the system recreates the
            // fragment.
            fragment.isAiWorks = isAiWorks
            fragment.arguments = args
            return fragment
        }
    }

    override fun initView() {
        // The presenter reads the same arguments before any loading starts.
        mPresenter.init(arguments)
        // If arguments are null or lack the key, the value already set by newInstance is kept.
        isAiWorks = arguments?.getBoolean(EXTRA_AI_WORKS, isAiWorks) ?: isAiWorks
        // The layout manager must be set before the adapter is built, because SquareAdapter
        // receives it.
        stagRecycler.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        mSqAdapter =
            SquareAdapter(
                context,
                stagRecycler,
                stagRecycler.layoutManager,
                isAiWorks
            )
        stagRecycler.adapter = mSqAdapter
        // Load-more calls loadData(false), unlike refresh, scrollTop and retry, which call
        // loadData() with its default. The analytics label joins the title and page, for example
        // "Art_3".
        mSqAdapter.setOnLoadMoreListener({
            mPresenter?.loadData(false)
            AnalyticsUtils.getInstance().logEvent(
                "WorkWaterFallView_MaxPage",
                "HomePage",
                "${title}_${mPresenter.pageableData?.currentPage}"
            )
        }, stagRecycler)//加载更多监听
        // With this library, the next page is requested once the list scrolls within 8 items of
        // its end.
        mSqAdapter.setPreLoadNumber(8)

        refreshlayout.setOnRefreshListener { mPresenter.loadData() }
        // Without an item animator, items swapped by setData or resetPhotoData redraw in place
        // with no change animation.
        stagRecycler.itemAnimator = null

        mSqAdapter.setSquareListener(object : SquareListener(activity, mSqAdapter){
            override fun onTagItemClick(tag: RecommendTagInfo, position: Int) {
                AnalyticsUtils.getInstance().logEvent("HomePage_ClickAction","TagsClick","${title}_${tag.tag}")
                TagGalleryActivity.startTagGallery(this@DiscoverLabsFragment.requireContext(), tag.tag, tag.type)
            }

            override fun onPhotoItemClick(hotspot: DiscoverHotspot) {
                itemClick(discoverHotspot = hotspot)
            }

            override fun showLikePhotoErrorToast(errorCode: String) {
                //点赞失败处理
            }

            override fun onBannerItemClick(banner: Banner) {
            }

            override fun onBannerItemLight(banner: Banner) {
                //banner light
            }
        })

        mSqAdapter.setAdsListener(object : StaggeredAdsListener {
            override fun onItemClick(ads: HotAdsEntity) {
                JumpUtils.jumpToTarget(context as Activity?, ads.targetUrl)
            }
        })

        // The same 12dp value is given as both spacing arguments of the decoration.
        val itemDecoration = StaggeredItemDecoration(resources!!.getDimensionPixelSize(R.dimen.design_12dp).toFloat(),
            resources!!.getDimensionPixelSize(R.dimen.design_12dp).toFloat())
        stagRecycler.addItemDecoration(itemDecoration)
    }

    /**
     * Returns -1 when the id key is missing and null when there are no arguments; itemClick maps
     * null to -1.
     */
    fun getTagId(): Int? {
        return arguments?.getInt(EXTRA_ID, -1)
    }

    internal fun itemClick(discoverHotspot: DiscoverHotspot) {
        // The index counts only DiscoverHotspot items, so headers and other item kinds are not
        // counted. indexOf uses equals and gives -1 if the post is absent.
        val list = mSqAdapter.data.filterIsInstance<DiscoverHotspot>()
        val index = list.indexOf(discoverHotspot)
        val type = when (arguments?.getInt(EXTRA_TYPE)) {
                NFT_LABLE_TYPE -> 8
                else -> 7
        }
        // Passes the paging state, the position and whether more pages remain (true unless the
        // presenter reports the last page).
        startActivity(HomeHotspotDetailActivity.genIntent(
            this.context,
            "",
            type,
            mPresenter.pageableData?.currentPage ?: 0,
            index,
            !(mPresenter.pageableData?.isLastPage?:false),
            "HomePage",
            title,
            getTagId() ?: -1,
            mPresenter?.currentPage ?: 1,
            isAiWorks
        ))
        // The list is posted as sticky, so it stays available on the bus for a subscriber that
        // registers after the activity starts.
        EventBus.getDefault().postSticky(HotspotDetailEvent(list))
    }

    override fun setFragmentView(): Int {
        return R.layout.fragment_discover_labs
    }

    override fun isUserScrolled(): Boolean {
        return false
    }

    override fun getTitle(): String {
        return requireArguments().getString(EXTRA_TITLE, "")
    }

    override fun getShowTime(): Long {
        return showTimevar
    }

    override fun scrollTop() {
        // Does nothing when the view is gone; otherwise it jumps to the first item and reloads.
        view?.findViewById<RecyclerView>(R.id.stagRecycler)?.apply {
            scrollToPosition(0)
            mPresenter?.loadData()
        }
    }

    /**
     * For example, hidden at 1,000,000 ms and shown at 1,400,000 ms gives a gap of 400,000, which
     * exceeds 300,000, so the list reloads from the top. A gap of 200,000 only records the show
     * time.
     */
    override fun setFragmentIsOpened(isOpened: Boolean) {
        this.isOpened = isOpened
        if (!isOpened) {
            hiddenTime = System.currentTimeMillis()
            return
        }

        showTimevar = System.currentTimeMillis()
        if (hiddenTime > 0) {
            val needRefreshTime = showTimevar - hiddenTime
            if (needRefreshTime > 5 * 60 * 1000) {
                scrollTop()
                // Moves the hidden mark to this show, so the same gap is not counted again before
                // the next close.
                hiddenTime = showTimevar
            }
        }

    }

    // Load the first page only once, when the fragment first becomes visible
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The flag is cleared before loading, so a second visible hint does not load again.
        if (isFirstLoad && isVisibleToUser) {
            isFirstLoad = false
            mPresenter?.loadData()
        }
        Log.d("setUserVisibleHint", "" + title + "setUserVisibleHint" + isVisibleToUser)
    }

    /**
     * Checks adapter data only. Header views such as the tip ad are not in that data, so a header
     * alone still gives the empty state.
     */
    fun checkEmpty() {
        if (mSqAdapter.data == null || mSqAdapter.data.isEmpty()) {
            showEmpty()
        } else {
            showContent()
        }
    }

    fun showEmpty() {
        state_view.setViewState(MultiStateView.VIEW_STATE_EMPTY)
    }

    /**
     * The error view replaces the list only when nothing is shown; otherwise loaded items stay
     * visible. Its button retries with a fresh load.
     */
    fun showError() {
        if (mSqAdapter.data == null || mSqAdapter.data.isEmpty()) {
            state_view.setViewState(MultiStateView.VIEW_STATE_ERROR)
            state_view.getView(MultiStateView.VIEW_STATE_ERROR)?.findViewById<Button>(com.valvarel.pixbe.R.id.no_follow_discover)?.setOnClickListener { mPresenter?.loadData() }
        }
    }

    fun showContent() {
        state_view.setViewState(MultiStateView.VIEW_STATE_CONTENT)
    }

    fun setRefresh(refresh: Boolean) {
        // Must run while the view exists, since view!! throws once the view has been destroyed.
        view!!.findViewById<PixSwipeRefreshLayout>(R.id.refreshlayout).isRefreshing = refresh
    }

    fun addData(list: List<IPhotoItem>) {
        // Stops any fling before appending, so scrolling does not continue over the newly inserted
        // rows.
        stagRecycler?.stopScroll()
        mSqAdapter.addData(list)
        checkEmpty()
    }

    fun replaceData(list: MutableList<IPhotoItem>) {
        mSqAdapter.replaceData(list)
        checkEmpty()
    }

    /**
     * A failure shows the retry footer. Success either marks the end, which stops further
     * load-more calls, or re-arms load-more for the next page.
     */
    fun loadComplete(success: Boolean, isEnd: Boolean) {
        if (success) {
            if (isEnd) {
                mSqAdapter.loadMoreEnd()
            } else {
                mSqAdapter.loadMoreComplete()
            }
        } else {
            mSqAdapter.loadMoreFail()
        }
        checkEmpty()
    }

    @Subscriber
    fun deletePicture(event: DeletePictureEvent) {
        // Matches items by permlink, author and blog; the empty check afterwards can switch to the
        // empty state when the last item goes.
        mSqAdapter.removeDataByPermLinkBlog(
            event.permlink,
            event.author,
            event.blog
        )
        checkEmpty()
    }

    @Subscriber
    fun refreshDetailEvent(event: RefreshDetailEvent) {
        // Events without a post are ignored.
        if (event.discoverHotspot != null) {
            mSqAdapter.resetPhotoData(event.discoverHotspot)
        }
    }

    @Subscriber
    fun refreshUserCollection(event: RefreshCollectionEvent) {
        mSqAdapter.setCollectionStatus(event.discoverHotspot)
    }

    @Subscriber
    fun refreshUserFollow(event: RefreshUserFollowEvent) {
        mSqAdapter.setFollowStatus(event.account, event.isStatus)
    }

    @Subscriber
    fun updateRemakeName(event: RemakeNameEvent) {
        // Only a non-empty remark name redraws the whole list, so that shown names pick it up.
        if (!TextUtils.isEmpty(event.remakeName)) mSqAdapter.notifyDataSetChanged()
    }

    @Subscriber
    fun syncShieldPost(event: RefreshTabEvent) {
        // Shield and mark-change events are handled the same way. TextUtils.equals treats two
        // nulls as equal, every item must be a MultiItemEntity or the cast throws, and only the
        // first match is replaced.
        if (event.type == RefreshTabEvent.TYPE_SHIELD) {
            // Replace the matching post with the one carried by the event
            val shieldedPost = event.post ?: return
            for (i in 0 until mSqAdapter.data.size) {
                val data = mSqAdapter.data[i] as MultiItemEntity
                if (data is DiscoverHotspot && (TextUtils.equals(data.blog,
                        shieldedPost.blog) && TextUtils.equals(data.permlink, shieldedPost.permlink))
                ) {
                    mSqAdapter.data.indexOf(data).apply {
                        if (this > -1) mSqAdapter.setData(this, shieldedPost)
                    }
                    break
                }
            }
        } else if (event.type == RefreshTabEvent.TYPE_MARK_CHANGE) {
            // Replace the matching post with the one carried by the event
            val shieldedPost = event.post ?: return
            for (i in 0 until mSqAdapter.data.size) {
                val data = mSqAdapter.data[i] as MultiItemEntity
                if (data is DiscoverHotspot && (TextUtils.equals(data.blog,
                        shieldedPost.blog) && TextUtils.equals(data.permlink, shieldedPost.permlink))
                ) {
                    mSqAdapter.data.indexOf(data).apply {
                        if (this > -1) mSqAdapter.setData(this, shieldedPost)
                    }
                    break
                }
            }
        }
    }

    @Subscriber
    fun vipChanged(event: VipChangedEvent) {
        // Refreshes VIP-dependent display across the adapter after the user's VIP status changes.
        PixgramUtils.updateAdapterVipStatus(activity, mSqAdapter)
    }

    /**
     * Any previous header is removed first, so at most one tip header exists. Without tipAds the
     * header is simply cleared.
     */
    fun addAdHeader(data: HomeDiscoverBean?) {
        if (data?.tipAds == null) {
            mSqAdapter.removeAllHeaderView()
            return
        }
        val tipAds = data.tipAds
        mSqAdapter.removeAllHeaderView()
        val headerView = layoutInflater.inflate(R.layout.latest_tip_ad_head, null, false)
        val tipTv = headerView.findViewById<TextView>(R.id.latest_tip_ad_tv)
        val content = tipAds.content
        // Only the first "{" and first "}" are used, and both braces become spaces, so the length
        // is unchanged. For "Get {Pro} now", start is 4 and end is 8, so the span covers 4 to 9,
        // which is " Pro ". The first "}" must come after the first "{", because setSpan rejects
        // an end before its start.
        if (content.contains("{")) {
            if (content.contains("}")) {
                val start = content.indexOf("{")
                val end = content.indexOf("}")
                val startPos = start
                val endPos = end + 1
                val replaceStart = content.replace("{", " ")
                val replace = replaceStart.replace("}", " ")
                val builder = SpannableStringBuilder(replace)
                // The span's onClick does nothing; a tap on the header is handled by the header
                // listener, when a url exists.
                val clickableSpan: ClickableSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                    }
                }
                builder.setSpan(clickableSpan, startPos, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                // Colours the range with R.color.color_459cfc and turns the underline off, so the
                // range is highlighted without looking underlined.
                builder.setSpan(object : UnderlineSpan() {
                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = ContextCompat.getColor(activity!!, R.color.color_459cfc)
                        ds.isUnderlineText = false
                    }
                }, startPos, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                tipTv.text = builder
            } else {
                tipTv.text = content
            }
        } else {
            tipTv.text = content
        }
        // The header is clickable only when the ad has a url; each tap opens the target and logs a
        // click.
        if (!TextUtils.isEmpty(tipAds.url)) {
            headerView.setOnClickListener {
                JumpUtils.jumpToTarget(activity, tipAds.url)
                AnalyticsUtils.getInstance().logEvent("Explore_AD", "Click", tipAds.id)
            }
        }
        mSqAdapter.addHeaderView(headerView)
        // Line count is known only after layout. One line is centred, and more lines are
        // start-aligned. The listener removes itself so it runs once.
        tipTv.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (tipTv.lineCount > 1) {
                    tipTv.gravity = Gravity.START
                } else {
                    tipTv.gravity = Gravity.CENTER
                }
                tipTv.viewTreeObserver.removeGlobalOnLayoutListener(this)
            }
        })
        // A show event is logged each time a header is added, including re-adds on later loads.
        AnalyticsUtils.getInstance().logEvent("Explore_AD", "Show", tipAds.id)
    }

}
