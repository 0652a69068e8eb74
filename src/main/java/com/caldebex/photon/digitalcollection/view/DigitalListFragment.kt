/*
 * Shows a scrolling list of digital collection items under a banner carousel, fed by
 * DigitalListViewModel LiveData and kept in step with other screens through EventBus
 * subscriptions. onViewCreated registers the event bus, session receiver and like listener, builds
 * the views, attaches observers and then calls refresh(); onDestroyView undoes those
 * registrations. A page request goes from loadData into the view model, whose list observer either
 * replaces or appends the adapter data and drives load-more and the MultiStateView through integer
 * status codes. Like, forward, comment and share actions check sale status and session first, and
 * the item being acted on is kept in currentDigitalItem so later callbacks can find its view
 * holder.
 */
package com.caldebex.photon.digitalcollection.view

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.afollestad.materialdialogs.MaterialDialog
import com.airbnb.lottie.SimpleColorFilter
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.kennyc.view.MultiStateView
import com.weldera.ccomponent.ApiException
import com.caldebex.photon.R
import com.caldebex.photon.analytics.AnalyticsUtils
import com.caldebex.photon.app.PhotonApplication
import com.caldebex.photon.app.session.SessionChangedReceiver
import com.caldebex.photon.contract.HomeBaseContract
import com.caldebex.photon.databinding.FragmentDigitalListBinding
import com.caldebex.photon.digitalcollection.model.DigitalProtocolLiveData
import com.caldebex.photon.digitalcollection.model.pojo.DigitalBean
import com.caldebex.photon.digitalcollection.view.coin.DigitalCoinActivity
import com.caldebex.photon.digitalcollection.viewmodel.DigitalListViewModel
import com.caldebex.photon.event.CommentEvent
import com.caldebex.photon.event.DigitalDetailEvent
import com.caldebex.photon.event.DigitalNumberEvent
import com.caldebex.photon.event.DigitalSaleOutEvent
import com.caldebex.photon.event.HomeRefreshEvent
import com.caldebex.photon.event.RefreshDetailEvent
import com.caldebex.photon.helper.LoginHelper
import com.caldebex.photon.helper.SessionHelper
import com.caldebex.photon.jump.JumpUtils
import com.caldebex.photon.model.api.ResponseCode
import com.caldebex.photon.model.bean.Banner
import com.caldebex.photon.model.bean.DiscoverHotspot
import com.caldebex.photon.model.bean.token.Session
import com.caldebex.photon.ui.BaseMvvmFragment
import com.caldebex.photon.ui.account.CommentManager
import com.caldebex.photon.ui.account.message.MessageHelper
import com.caldebex.photon.ui.account.power.UserPowerUtils
import com.caldebex.photon.ui.account.power.VerifyPowerUtils
import com.caldebex.photon.ui.account.share.ShareActivity
import com.caldebex.photon.ui.account.share.ShareParamUtils
import com.caldebex.photon.ui.activity.RecordDetailActivity
import com.caldebex.photon.ui.adapter.posts.actions.PostsActionsSpinner
import com.caldebex.photon.ui.adapter.posts.actions.ShareAction
import com.caldebex.photon.ui.adapter.posts.actions.TransmitAction
import com.caldebex.photon.ui.config.ConfigManager
import com.caldebex.photon.ui.fragment.BaseHomeFragment
import com.caldebex.photon.ui.photo.like.PhotoLikeListener
import com.caldebex.photon.ui.photo.like.PhotoLikeManager
import com.caldebex.photon.utils.PixbeToastUtils
import com.caldebex.photon.utils.ViewShowCountUtils
import com.caldebex.photon.widget.DigitalLoadMoreView
import com.caldebex.photon.widget.RoundCornerImageView
import com.google.android.material.appbar.AppBarLayout
import com.zhouwei.mzbanner.holder.MZViewHolder

import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

/**
 * Acts as the home tab page, the adapter's row-action listener and a global like listener, so the
 * three roles share currentDigitalItem and mAdapter.
 */
open class DigitalListFragment : BaseMvvmFragment<DigitalListViewModel>(), HomeBaseContract,
        DigitalListAdapter.DigitalListListener<DigitalBean>,
        PhotoLikeListener {
    private val TAG = "DigitalListFragment"
    /**
     * Built once by initDialog and shown only when a like fails with an illegal-work error code.
     */
    private var mViolationDialog: MaterialDialog? = null
    /**
     * Set by refresh() and consumed by the next first-page delivery, so impression tracking is
     * reset after a refresh but not after a load-more.
     */
    private var refreshAnalytics = false
    /**
     * Banner ids already logged as "banner_show"; an id is logged again only after this set is
     * cleared on a refreshed first page.
     */
    private val bannerAnalyticsSet: MutableSet<String> = mutableSetOf()
    /**
     * Holds the list from the latest setBannerInfo call so the single page listener indexes the
     * current banners.
     */
    private var mBanners: List<Banner> = emptyList()
    /**
     * The banner view that already carries the page listener, compared by identity to avoid adding
     * a second listener.
     */
    private var bannerListenerView: View? = null
    lateinit var mBinding: FragmentDigitalListBinding
    lateinit var mAdapter: DigitalListAdapter
    /**
     * Maps permlink to permlink for likes started from this list; likePhotoFailure shows an error
     * only when the failing permlink is found here.
     */
    private var mCurrentLikeList = mutableMapOf<String, String>()
    /**
     * Like callbacks are posted through this main-looper handler before they touch view holders or
     * the adapter.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * The item of the last like, forward or comment action; the forward observer, handleApiExp and
     * the like callbacks use it to find the row to update.
     */
    private var currentDigitalItem: DigitalBean? = null

    private lateinit var mViewShowCountUtils: ViewShowCountUtils
    /**
     * Reloads the list when the session changes with changeType 0 or 1; every other change type is
     * ignored.
     */
    val mSessionChangedReceiver = object : SessionChangedReceiver() {
        override fun onSessionChanged(session: Session?, changeType: Int) {
            if (changeType == 0 || changeType == 1) {
                refresh()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = FragmentDigitalListBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each registration here is undone in onDestroyView, so the fragment does not receive
        // events after its view is gone.
        EventBus.getDefault().register(this)
        mSessionChangedReceiver.registerReceiver(activity)
        // initView must run before initObserver and initData, because those paths use the lateinit
        // mAdapter and mViewShowCountUtils that initView assigns; any other order throws
        // UninitializedPropertyAccessException.
        initView()
        initDialog()
        initObserver()
        initData()
        PhotoLikeManager.getInstance(activity).registerLikeListener(this)
    }

    private fun initData() {
        refresh()
    }

    private fun initObserver() {

        // Observers are bound to viewLifecycleOwner, so they stop with the view and are attached
        // again if the view is recreated.
        mViewModel?.digitalBannerObserver?.observe(viewLifecycleOwner, Observer { setBannerInfo(it) })
        mViewModel?.digitalListObserver?.observe(viewLifecycleOwner, Observer {
            it?.run {
                // The first flag marks a first page: its items replace the adapter data, otherwise
                // they are appended.
                if (first) {
                    if (refreshAnalytics) {
                        mViewShowCountUtils.clear()
                        bannerAnalyticsSet.clear()
                        refreshAnalytics = false
                    }
                    mAdapter.setNewData(second)
                    // The 50 ms delay lets the RecyclerView lay out the new rows before the
                    // visible items are counted.
                    mBinding.recyclerDigital.postDelayed({ mViewShowCountUtils.checkFirstShowState(mBinding.recyclerDigital) }, 50)
                } else {
                    mAdapter.addData(second)
                }
                // Load-more stays open only when more pages are reported and this page had items;
                // e.g. an empty page with the flag true still ends loading, and with fewer than 2
                // rows loadMoreEnd is passed true.
                if (third && !second.isNullOrEmpty()) {
                    mAdapter.loadMoreComplete()
                } else {
                    mAdapter.loadMoreEnd(mAdapter.data.size < 2)
                }
                // Status 0 shows content and 3 goes through checkPageStatus, which shows the error
                // page only while the adapter is empty.
                mViewModel?.statusObserver?.postValue(if (mAdapter.data.isNotEmpty()) 0 else 3)
                if (mAdapter.data.isEmpty()) {
                    mViewModel?.statusObserver?.postValue(3)
                }
            }

        })
        mViewModel?.statusObserver?.observe(viewLifecycleOwner, Observer {
            checkPageStatus(it)
        })
        mViewModel?.throwableObserver?.observe(viewLifecycleOwner, Observer {
            it?.apply { handleError(this) }
        })

        MessageHelper.getMessageObserver().observe(viewLifecycleOwner, Observer {
            mBinding.discoverTitleMsg.setMessageCount(MessageHelper.hasFollowBadge(), MessageHelper.getRedMarkCountString())
        })

        DigitalProtocolLiveData.get().observe(viewLifecycleOwner, Observer {
            changeProtolcolState(it)
        })

        // A forward success marks the current item as forwarded, adds one to its count and posts
        // RefreshDetailEvent, which this fragment also receives in refreshDetailResult.
        mViewModel?.digitalForwardPostObserver?.observe(viewLifecycleOwner, Observer {
            it?.also {
                currentDigitalItem?.respPosts?.isTransmit = true
                currentDigitalItem?.respPosts?.transmitNum = currentDigitalItem?.respPosts?.transmitNum!! + 1
                EventBus.getDefault().post(RefreshDetailEvent(currentDigitalItem?.respPosts))
                PixbeToastUtils.showShort(getString(R.string.transmit_success))
                updateCommunityNumberShow()
            }
        })

        // A true value shows the loading dialog and a false value hides it; null is ignored.
        mViewModel?.showLoadingDialog?.observe(viewLifecycleOwner, Observer {
            it?.apply {
                if (it) {
                    showLoadingDialog()
                } else {
                    hideLoadingDialog()
                }
            }

        })
    }

    /**
     * Status 0 shows content and 1 shows loading; 3 and 4 show the error page only when there are
     * no rows and also fail the pending load-more. Status 2 only starts the swipe spinner, and any
     * other value leaves the state view as it was.
     */
    open fun checkPageStatus(state: Int?) {
        when (state) {
            0 -> mBinding.stateView.viewState = MultiStateView.VIEW_STATE_CONTENT
            1 -> mBinding.stateView.viewState = MultiStateView.VIEW_STATE_LOADING
            4, 3 -> {
                mBinding.stateView.viewState = if (mAdapter.data.isEmpty()) MultiStateView.VIEW_STATE_ERROR else MultiStateView.VIEW_STATE_CONTENT
                mAdapter.loadMoreFail()
            }
            else -> {
            }
        }
        // Every status but 2, null included, stops the swipe spinner after 500 ms.
        if (state == 2) {
            mBinding.swipeRefreshLayout.isRefreshing = true
        } else {
            mBinding.swipeRefreshLayout.postDelayed({ mBinding.swipeRefreshLayout.isRefreshing = false }, 500)
        }
    }

    /**
     * The bottom bar is shown for every status other than status_none, and the list gets a 54 dp
     * bottom margin while the bar is visible so the bar does not cover the last rows.
     */
    open fun changeProtolcolState(it: Int?) {
        it?.also {
            mBinding.statusBottom.visibility = if (DigitalProtocolLiveData.status_none != it) View.VISIBLE else View.GONE
            var params: ViewGroup.MarginLayoutParams = mBinding.swipeRefreshLayout.layoutParams as ViewGroup.MarginLayoutParams
            if (mBinding.statusBottom.visibility == View.VISIBLE) {
                params.bottomMargin = SizeUtils.dp2px(54f)
            } else {
                params.bottomMargin = 0
            }
            mBinding.swipeRefreshLayout.layoutParams = params
            // Each known status sets its own text and click target; a status other than these four
            // keeps the previous text and listener.
            if (it == DigitalProtocolLiveData.status_need_login) {
                mBinding.actionDesc.text = "登录像素蜜蜂，成为数字藏品收藏家"
                mBinding.actionText.text = "去登录"
                mBinding.statusBottom.setOnClickListener {
                    LoginHelper.launchSignIn(activity)

                }
            } else if (it == DigitalProtocolLiveData.status_coin_charge) {
                mBinding.actionDesc.text = "提前充值藏品币，快速购买数字藏品"
                mBinding.actionText.text = "去充值"
                mBinding.statusBottom.setOnClickListener {
                    DigitalCoinActivity.launch(activity)
                }
            } else if (it == DigitalProtocolLiveData.status_need_verify) {
                mBinding.actionDesc.text = "完成实名认证后，才能购买数字藏品"
                mBinding.actionText.text = getString(R.string.go_identfy)
                mBinding.statusBottom.setOnClickListener {
                    DigitalProtocolActivity.launch(activity!!)
                }

            } else if (it == DigitalProtocolLiveData.status_need_protocol) {
                mBinding.actionDesc.text = getString(R.string.digital_agreement_desc)
                mBinding.actionText.text = getString(R.string.check_vip_more)
                mBinding.statusBottom.setOnClickListener {
                    DigitalProtocolActivity.launch(activity!!)
                }
            }
        }

    }

    /**
     * 设置banner
     */
    open fun setBannerInfo(it: List<Banner>?) {
        // An empty or null banner list removes the adapter's header views and hides the carousel,
        // and nothing else is configured.
        if (it.isNullOrEmpty()) {
            mAdapter.removeAllHeaderView()
            mBinding.bannerViewDigital.visibility = View.GONE
            return
        }
        mBinding.bannerViewDigital.visibility = View.VISIBLE

        mBinding.bannerViewDigital.apply {
            setIndicatorVisible(true)
            setDelayedTime(5000)
            setDuration(1000)
            // Looping and the indicator are turned on only for two or more banners.
            setCanLoop(it.size > 1)
            setIndicatorVisible(it.size > 1)
            setIndicatorRes(R.drawable.digital_banner_un_select, R.drawable.digital_banner_select)
            (indicatorContainer.parent as RelativeLayout)
                .apply {
                    // Lifts the indicator row 9 dp above the bottom of its parent.
                    val params = (this.layoutParams) as RelativeLayout.LayoutParams
                    params.setMargins(0, 0, 0, SizeUtils.dp2px(9f))
                    layoutParams = params
                }
            // 设置页面监听事件: added once per banner view, it reads the banners of the latest call
            mBanners = it
            // A new banner view gets the listener once; later calls only swap mBanners, which the
            // listener reads.
            if (bannerListenerView !== this) {
                bannerListenerView = this
                addPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                    }

                    override fun onPageSelected(position: Int) {
                        // Each selected page reports its banner id, and analyticsBannerShow drops
                        // ids already logged or not on screen.
                        analyticsBannerShow(mBanners[position].id.toString(), mBinding.bannerViewDigital)
                    }

                    override fun onPageScrollStateChanged(state: Int) {
                    }

                })
            }
            // 设置数据
            setPages(it) { MZVH() }
            // 开始轮播
            start()
            // With two or more banners the first page is logged right away; later pages are logged
            // by the page listener.
            if (it.size > 1) {
                analyticsBannerShow(it[0].id.toString(), mBinding.bannerViewDigital)
            }
        }

    }

    /**
     * Code "142" is handled as an already-forwarded post: the item is marked forwarded and its row
     * refreshed without raising the count, while other codes go to the base handler.
     */
    override fun handleApiExp(apiException: ApiException) {
        if (apiException.code == "142") {
            PixbeToastUtils.showShort(getString(R.string.general_repeat_transmit))
            currentDigitalItem?.respPosts?.isTransmit = true
            updateCommunityNumberShow()
        } else {
            super.handleApiExp(apiException)
        }
    }


    /**
     * 滚动的时候可能触发多张
     * banner统计
     */
    private fun analyticsBannerShow(bannerId: String, bannerViewDigital: View) {
        //需要判断当前banner可见

        if (!isResumed) return
        // Checks run in order: fragment resumed, id not yet logged, banner on screen; only when
        // all pass is the event sent and the id recorded.
        if (analyticsFinished(bannerId)) return
        if (!isBannerVisible(bannerViewDigital)) return
        analyticsDigital(bannerId, "banner_show")
        bannerAnalyticsSet.add(bannerId)
    }

    /**
     * banner的底部是否低于用户权限栏的底部
     */
    private fun isBannerVisible(bannerViewDigital: View): Boolean {
        // Compares bottom edges in screen coordinates; e.g. a banner at y=300 with height 400 ends
        // at 700, a power bar at y=100 with height 200 ends at 300, and 700 > 300 counts as
        // visible.
        val location = IntArray(2)
        bannerViewDigital.getLocationOnScreen(location)

        val buyBtnLoca = IntArray(2)
        mBinding.userPowerContainer.getLocationOnScreen(buyBtnLoca)

        LogUtils.d(location, buyBtnLoca)

        return location[1] + bannerViewDigital.height > buyBtnLoca[1] + mBinding.userPowerContainer.height
    }

    /**
     * True when the banner id is already in bannerAnalyticsSet.
     */
    private fun analyticsFinished(bannerId: String): Boolean {
        return bannerAnalyticsSet.contains(bannerId)
    }

    private fun initView() {

        // Header icons and texts are tinted white.
        mBinding.discoverTitleMsg.mImageIcon?.colorFilter = SimpleColorFilter(Color.WHITE)
        mBinding.discoverTitleMsg.mTextView?.setTextColor(Color.WHITE)
        (mBinding.userPowerContainer.findViewById<View>(R.id.tv_home_user_power) as TextView).setTextColor(resources.getColor(R.color.color_ffffff))
        // Kept in powerUtils so onDestroyView can dispose it.
        powerUtils = UserPowerUtils(activity, mBinding.userPowerContainer)

        // The state view's page at index 1 holds a retry button that reloads the first page.
        mBinding.stateView
                .getView(1)
                ?.findViewById<Button>(R.id.no_follow_discover)
                ?.setOnClickListener {
                    refresh()
                }

        mBinding.stateView
                .getView(1)
                ?.findViewById<TextView>(R.id.text_err)
                ?.setTextColor(Color.WHITE)

        // A pull to refresh reloads from the first page.
        mBinding.swipeRefreshLayout.setOnRefreshListener { refresh() }

        // recyclerView
        mBinding.recyclerDigital.apply {
            layoutManager = LinearLayoutManager(activity)
            // The fragment is passed as the adapter's listener, so row buttons call
            // onFavoriteBtnClick, onTransmitClick and onCommentClick.
            mAdapter = DigitalListAdapter(this@DigitalListFragment)
            mAdapter.setLoadMoreView(DigitalLoadMoreView())
            adapter = mAdapter
        }
        // Swipe refresh is enabled only while the app bar is fully expanded (offset >= 0); when it
        // collapses the swipe stays enabled if a refresh is already running.
        mBinding.appbarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            if (verticalOffset >= 0) {
                mBinding.swipeRefreshLayout.isEnabled = true
            } else
                if (!mBinding.swipeRefreshLayout.isRefreshing) mBinding.swipeRefreshLayout.isEnabled = false

        })
        // Load-more requests the next page with isRefresh false, which the observer appends.
        mAdapter.setOnLoadMoreListener({ loadData(isRefresh = false) }, mBinding.recyclerDigital)
        mAdapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            activity?.also {
                com.caldebex.photon.digitalcollection.view.DigitalDetailActivity.launch(it, mAdapter.data[position])
            }
            // A null itemId is logged as an empty string.
            analyticsDigital(mAdapter.data[position].itemId ?: "", "collection_click")
        }
        mBinding.discoverTitleMsg.from = "HomePage"
        // Created here and cleared on each refreshed first page, so item show counts start again
        // after a refresh.
        mViewShowCountUtils = ViewShowCountUtils()
        mViewShowCountUtils.recordViewShowCount(mBinding.recyclerDigital)

        MessageHelper.getLocalMessage()
    }

    private var powerUtils: UserPowerUtils? = null

    private fun initDialog() {
        val dialogView = LayoutInflater.from(activity).inflate(R.layout.fragment_violation_picture, null)
        // The close button dismisses the dialog built just below, which exists by the time it can
        // be clicked.
        dialogView.findViewById<View>(R.id.close).setOnClickListener { mViolationDialog!!.dismiss() }
        dialogView.findViewById<TextView>(R.id.title).setText(R.string.picture_detail_violation_not_work)
        mViolationDialog = MaterialDialog.Builder(activity!!)
                .customView(dialogView, false)
                .dismissListener { _ -> }
                .build()
    }

    /**
     * Requests the first page and arms refreshAnalytics so that page resets impression tracking.
     */
    fun refresh() {
        loadData(isRefresh = true)
        refreshAnalytics = true
    }

    /**
     * Open so a subclass can change how pages are requested; isRefresh true means the first page.
     */
    open fun loadData(isRefresh: Boolean = false) {
        mViewModel?.loadData(isRefresh)
    }


    /**
     * Reloads only when the application asks the home tab to refresh and the user has not scrolled
     * away from the top.
     */
    override fun checkNeedAutoRefresh() {
        val app: Application? = activity?.application
        if (app is PhotonApplication) {
            if (app.isNeedRefreshHomeTab && !userScrolled()) {
                triggerAutoRefresh()
            }
        }
    }

    override fun onFragmentOpened(position: Int) {
        LogUtils.d(TAG, "onFragmentOpened() called with: position = $position")
    }

    /**
     * Every resume reports tab position 0 to onFragmentOpened, which only logs it.
     */
    override fun onResume() {
        super.onResume()
        onFragmentOpened(0)
    }

    @Subscriber
    fun homeRefresh(event: HomeRefreshEvent) {
        // Only events for tab position 0 are handled: the list jumps to the top, the app bar is
        // expanded by resetting its offset, and the first page is reloaded.
        if (event.position != 0) return
        mBinding.recyclerDigital.scrollToPosition(0)
        (mBinding.appbarLayout.layoutParams as CoordinatorLayout.LayoutParams).apply {
            val behavior = this.behavior
            if (behavior != null && behavior is AppBarLayout.Behavior) {
                if (behavior.topAndBottomOffset != 0) {
                    behavior.topAndBottomOffset = 0
                }
            }
        }
        refresh()
    }

    override fun onFragmentClosed() {
        LogUtils.d("onFragmentClosed，移除监听")
    }

    override fun triggerAutoRefresh() {
        // The list jumps to the top only when it is idle; the reload runs in both cases.
        if (mBinding.recyclerDigital.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            mBinding.recyclerDigital.scrollToPosition(0)
        }
        refresh()
    }

    override fun userScrolled(): Boolean {
        // Counts as scrolled when any row other than the first is at the top, or when the first
        // row's top has moved up by more than BaseHomeFragment.SCROLL_OFFSET; e.g. first visible
        // position 2 is always scrolled.
        val layoutManager = mBinding.recyclerDigital.layoutManager as LinearLayoutManager
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        val firstVisibleChildView = layoutManager.findViewByPosition(firstVisibleItemPosition)
        return firstVisibleItemPosition > 0 || firstVisibleChildView != null && -firstVisibleChildView.top > BaseHomeFragment.SCROLL_OFFSET
    }


    override fun getNavIconResId(): Int {
        return R.drawable.home_tab_digital_selector
    }

    override fun getNavTextResId(): Int {
        return R.string.home_tab_nav_digital
    }

    /**
     * The view model is scoped to this fragment, so it lives as long as the fragment, not its
     * activity.
     */
    override fun createViewModel(): DigitalListViewModel {
        return ViewModelProviders.of(this).get(DigitalListViewModel::class.java)
    }

    @Subscriber
    fun saleOuntEvent(event: DigitalSaleOutEvent) {

        // Marks the first row with a matching itemId as sold out and redraws that row; an event
        // with no matching row changes nothing.
        event.itemId?.apply {
            val itemId = this
            mAdapter.data.find {
                it.itemId == itemId
            }?.apply {
                val index = mAdapter.data.indexOf(this)
                itemSaleStatus = STATE_SALE_OUT
                mAdapter.notifyItemChanged(index)
            }
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Undoes the registrations made in onViewCreated and disposes the power helper.
        EventBus.getDefault().unregister(this)
        mSessionChangedReceiver.unRegisterReceiver(activity)
        PhotoLikeManager.getInstance(activity).unRegisterLikeListener(this)
        powerUtils?.dispose()
    }

    /**
     * Sends one "digital_collection_list" event whose map has the action as key and the item or
     * banner id as value.
     */
    fun analyticsDigital(digitalId: String, action: String) {
        val analyticsMap = HashMap<String, String>()
        analyticsMap[action] = digitalId
        AnalyticsUtils.getInstance().logEvent("digital_collection_list", analyticsMap)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // After sign-in succeeds or is cancelled, the list reloads only if it is not already
        // showing content.
        SessionHelper.handleSignInOnActivityResult(activity, requestCode, resultCode, data, object : SessionHelper.LoginResultCallback {
            override fun onResultOk() {
                if (mBinding.stateView.viewState != MultiStateView.VIEW_STATE_CONTENT) {
                    refresh()
                }
            }

            override fun onResultCancel() {
                if (mBinding.stateView.viewState != MultiStateView.VIEW_STATE_CONTENT) {
                    refresh()
                }
            }
        })
    }

    /**
     * Guards run in order: items on sale only show a toast, already-liked posts and the user's own
     * post are refused, and only then is a session required.
     */
    override fun onFavoriteBtnClick(data: DigitalBean, position: Int) {
        //非置售才可以操作
        if (data.itemSaleStatus == data.STATE_SALE_ON) {
            PixbeToastUtils.showShort(activity?.getString(R.string.collect_digital_list_community_toast))
            return
        }
        // 已经点过赞
        if (data.respPosts?.isLike == true) {
            PixbeToastUtils.showShort(activity?.getString(R.string.general_cancel_liked_photo))
            return
        }
        // 判断是否是自己
        if (data.respPosts?.author == Session.tryToGetAccount()) {
            PixbeToastUtils.showShort(activity?.getString(R.string.general_error_favorite))
            return
        }
        var permlink = ""
        // 判断是否登录
        SessionHelper.isSessionOpened(activity, SessionHelper.SessionOpenCallback {
            // The callback aborts when the item has no post or the post's permlink is null or
            // empty.
            data.respPosts ?: return@SessionOpenCallback
            permlink = data.respPosts?.permlink ?: return@SessionOpenCallback
            if (permlink.isEmpty()) {
                return@SessionOpenCallback
            }
            // 已结算的作品直接点赞，否则先校验点赞权限
            if (data.respPosts?.workStatusIsSettled() == true) {
                mCurrentLikeList.put(permlink, data.respPosts?.permlink!!)
                PhotoLikeManager.getInstance(activity).likePhoto(data.respPosts?.author, data.respPosts?.permlink, data.respPosts)
                return@SessionOpenCallback
            }
            if (VerifyPowerUtils.verifyUserPower(activity, 2)
                            .isValid(activity)) {
                mCurrentLikeList.put(permlink, data.respPosts?.permlink!!)
                currentDigitalItem = data
                PhotoLikeManager.getInstance(activity).likePhoto(data.respPosts?.author, data.respPosts?.permlink, data.respPosts)
            }

        })

    }

    override fun preLikePhoto(permLink: String?) {
        // Runs on the main thread and updates the progress state of the row of currentDigitalItem,
        // if that row is bound.
        mHandler.post {
            var vh = mAdapter.findListPostViewHolder(currentDigitalItem?.itemId)
            vh?.updateProgressUI()
        }
    }

    override fun likePhotoSuccess(permlink: String?) {
        mHandler.post {
            var vh = mAdapter.findListPostViewHolder(currentDigitalItem?.itemId)
            vh?.updateLikeSuccess()
            // After updating the row, every row is rebound through notifyDataSetChanged.
            mAdapter.notifyDataSetChanged()
        }
    }

    override fun likePhotoFailure(premLink: String?, errorCode: String?) {
        mHandler.post {
            // An error is shown only for likes started from this list; the entry is removed either
            // way, so a second failure for the same permlink shows nothing.
            if (!TextUtils.isEmpty(mCurrentLikeList.get(premLink))) {
                showLikePhotoErrorToast(errorCode)
            }
            mCurrentLikeList.remove(premLink)
            var vh = mAdapter.findListPostViewHolder(currentDigitalItem?.itemId)
            vh?.updateLikeFailure(errorCode)
            mAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Invalid token errors start the token-expired flow, illegal-work errors open the violation
     * dialog, and all other codes show a toast.
     */
    private fun showLikePhotoErrorToast(errorCode: String?) {
        if (ResponseCode.isInValidToken(errorCode)) {
            SessionHelper.tokenExpired(activity) {}
        } else if (ResponseCode.isIllegalWork(errorCode)) {
            mViolationDialog?.show()
        } else {
            PixbeToastUtils.showToastByCode(activity, errorCode)
        }
    }

    /**
     * Items on sale or without a post do nothing beyond the toast; otherwise a share/forward menu
     * opens at the row's forward icon.
     */
    override fun onTransmitClick(dataItem: DigitalBean, position: Int) {
        //非置售才可以操作
        if (dataItem.itemSaleStatus == dataItem.STATE_SALE_ON) {
            PixbeToastUtils.showShort(activity?.getString(R.string.collect_digital_list_community_toast))
            return
        }
        if (dataItem.respPosts == null) {
            return
        }
        //弹出转发列表
        var vh = mAdapter.findListPostViewHolder(dataItem.itemId)
        val spinner: PostsActionsSpinner?
        val width: Int = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(28f))
        // The menu width is the screen width minus 28 dp; e.g. a 1080 px screen at density 3 gives
        // 1080 - 84 = 996 px.
        spinner = PostsActionsSpinner(activity as Activity, PostsActionsSpinner.NHSpinnerModel.MODEL_COMMUNITY_DARK, width, WindowManager.LayoutParams.WRAP_CONTENT)
        // The current forwarded flag is passed so the menu can reflect whether the post was
        // already forwarded.
        spinner.setPostsActionsWindow(dataItem.respPosts!!.isTransmit)
        spinner.show(vh?.getView<ImageView>(R.id.follow_transmit_status))
        spinner.setOnActionItemClickListener { data ->
            spinner.dismiss()
            when (data) {
                is ShareAction -> {
                    // Sharing is blocked when the config forbids it; otherwise the share screen
                    // opens with the item's share parameters.
                    if (ConfigManager.getInstance(activity!!).forbiddenShare()) {
                        PixbeToastUtils.showForbiddenShareLong()
                    } else {
                        ShareActivity.launchActivity(activity!!, 24,
                                ShareParamUtils.genDigitalShare(dataItem, true),
                                "from_course")
                    }

                }
                is TransmitAction -> {
                    forwardPost(dataItem, position)
                }
            }
        }
    }

    /**
     * Requires a session and refuses the user's own post or one already forwarded; a post not yet
     * forwarded must also pass the power check before the request is sent.
     */
    fun forwardPost(dataItem: DigitalBean, position: Int) {
        SessionHelper.isSessionOpened(activity, SessionHelper.SessionOpenCallback {
            if (dataItem.respPosts?.author == Session.tryToGetAccount()) {
                PixbeToastUtils.showShort(activity?.getString(R.string.general_error_transmit))
                return@SessionOpenCallback
            } else if (dataItem.respPosts?.isTransmit == true) {
                PixbeToastUtils.showShort(R.string.string_transmited_cant_cancel)
                return@SessionOpenCallback
            } else if (dataItem.respPosts?.isTransmit == false
                    && !VerifyPowerUtils.verifyUserPower(activity, 3, true).isValid(activity)) {
                return@SessionOpenCallback
            }

            dataItem.respPosts?.author ?: return@SessionOpenCallback
            dataItem.respPosts?.permlink ?: return@SessionOpenCallback
            // Stored before the request so the forward observer and handleApiExp update this
            // item's row.
            currentDigitalItem = dataItem
            mViewModel?.forwardPost(dataItem.respPosts?.author!!, dataItem.respPosts?.permlink!!)
        })
    }

    /**
     * 更新社区显示数量
     */
    fun updateCommunityNumberShow() {
        // 更新评论数量和转发数量
        var vh = mAdapter.findListPostViewHolder(currentDigitalItem?.itemId)
        // Refreshes the comment and forward counts on the row of currentDigitalItem if it is
        // bound.
        vh?.communityNumber()
    }

    /**
     * 跳转到详情页面
     */
    fun gotoCommunityDetail(data: DigitalBean) {
        // Only with an open session, the post detail screen opens for this post with
        // autoBeginComment set.
        SessionHelper.isSessionOpened(activity, SessionHelper.SessionOpenCallback {
            val intent = Intent(activity, RecordDetailActivity::class.java)
            intent.putExtra("author", data.respPosts?.author)
            intent.putExtra("permlink", data.respPosts?.permlink)
            intent.putExtra("autoBeginComment", true)
            activity?.startActivity(intent)
        })

    }

    /**
     * Items on sale only show a toast and items without a post are ignored; otherwise the item
     * becomes current and its detail screen opens.
     */
    override fun onCommentClick(data: DigitalBean, position: Int) {
        //非置售才可以操作
        if (data.itemSaleStatus == data.STATE_SALE_ON) {
            PixbeToastUtils.showShort(activity?.getString(R.string.collect_digital_list_community_toast))
            return
        }
        if (data.respPosts == null) {
            return
        }
        currentDigitalItem = data
        gotoCommunityDetail(data)
    }

    @Subscriber
    fun onCommentChanged(event: CommentEvent) {
        // Events lacking an author or permlink, or arriving while the list is empty, are ignored.
        if (TextUtils.isEmpty(event.postAuthor) || TextUtils.isEmpty(event.postPermlink)
                || mAdapter.data.isEmpty()) return

        //检查id是否存在
        var currentPhoto: DiscoverHotspot? = null
        for (item in mAdapter.data) {
            val photoItem = item?.respPosts
            if (photoItem is DiscoverHotspot) {
                // A post matches when author and permlink are equal and the blog values are either
                // both null or both set and equal; the first match wins.
                if (event.postAuthor == photoItem.author && event.postPermlink == photoItem.permlink
                        && (event.blog == null && photoItem.blog == null || event.blog != null
                                && photoItem.blog != null && event.blog == photoItem.blog)) {
                    currentPhoto = photoItem
                    break
                }
            }
        }
        var comment: DiscoverHotspot = currentPhoto ?: return
        // Type 4 is handled as a failed comment: it shows the token or error feedback, redraws all
        // rows and skips CommentManager.
        if (event.type == 4) {
            if (ResponseCode.isInValidToken(event.errorCode)) {
                // token 过期
                SessionHelper.tokenExpired(activity, null)
            } else {
                PixbeToastUtils.showToastByCode(activity, event.errorCode)
            }
            mAdapter.notifyDataSetChanged()
            return
        }

        // All other event types are applied to the matched post by CommentManager, which is handed
        // a callback that redraws the list.
        CommentManager.getInstance().handleCommentChanged(event, comment) { mAdapter.notifyDataSetChanged() }
    }

    @Subscriber
    fun refreshDetailResult(event: RefreshDetailEvent) {
        var posts = event.discoverHotspot
        // Every row whose post has the same author and permlink gets the event's post, and its row
        // is redrawn with a payload; an empty list gives the empty range 0..-1.
        for (i in (0..mAdapter!!.data.size - 1)) {
            posts.let { item ->
                if (mAdapter.data!![i].respPosts != null && item.author == mAdapter.data!![i].respPosts?.author && item.permlink == mAdapter.data!![i].respPosts?.permlink) {
                    mAdapter.data!![i].respPosts = item
                    mAdapter.setData(i, mAdapter.data!![i])
                    mAdapter?.notifyItemRangeChanged(i, 1, true)
                }
            }

        }

    }

    /**
     * 从详情页面返回的数据
     */
    @Subscriber
    fun updateItemData(event: DigitalDetailEvent) {
        // Only the sale status of the first row with the same itemId is copied from the detail
        // data; a null event payload changes nothing.
        val data = event.data
        var dataIndex = -1
        for (index in (mAdapter.data!!.indices)) {
            if (mAdapter.data!![index].itemId == (data?.itemId)) {
                dataIndex = index
                break
            }
        }
        if (dataIndex != -1 && data != null) {
            mAdapter.data!![dataIndex].itemSaleStatus = data.itemSaleStatus
            mAdapter.notifyItemChanged(dataIndex)
            LogUtils.d(TAG, "updateItemData() called 详情页数据拿来刷新item")
        }
    }

    /**
     * 从详情页面返回的数据
     */
    @Subscriber
    fun updateNumberData(event: DigitalNumberEvent) {
        // Every row with this itemId gets the new remaining counts, with null counts stored as 0.
        val itemId = event.itemId ?: return
        mAdapter.data.filter {
            it.itemId == itemId
        }.forEach {
            it.itemRemainNum = event.itemRemainNum ?: 0
            it.limitedAdvancePurchaseRemainNum = event.limitedAdvancePurchaseRemainNum ?: 0
        }
    }

    /**
     * The carousel calls createView before onBind, and that order is what initializes the lateinit
     * mImageView.
     */
    class MZVH : MZViewHolder<Banner> {
        lateinit var mImageView: RoundCornerImageView

        override fun onBind(context: Context, pos: Int, banner: Banner) {
            //数据绑定
            Glide.with(context)
                    .asBitmap()
                    .load(banner.imgUri)
                    .apply(RequestOptions()
                            .placeholder(R.drawable.shape_pic_load_bg_gray)
                            .error(R.drawable.shape_pic_load_bg_gray))
                    .into(mImageView)
            // A click logs two analytics events and then opens the banner's target URI, using the
            // bind context as an Activity.
            mImageView.setOnClickListener {
                AnalyticsUtils.getInstance().logEvent("TaskCenter_ClickAction", "Action", "banner__[${banner.id}]")
                AnalyticsUtils.getInstance().logEvent("digital_collection_list", "banner_click", "${banner.id}")
                JumpUtils.jumpToTarget((context as Activity), banner.targetUri)
            }
        }

        override fun createView(context: Context?): View {
            // 返回页面布局
            val view: View = LayoutInflater.from(context).inflate(R.layout.banner_item_digital, null)
            mImageView = view.findViewById<View>(R.id.banner_image_view) as RoundCornerImageView
            // The banner image gets 8 dp rounded corners, converted to pixels.
            mImageView.setCornerRadius(SizeUtils.dp2px(8f))
            return view
        }

    }


}
