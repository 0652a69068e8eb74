/*
 * Shows a user's medals in a three-column grid; for the account owner it also lets them light
 * medals, choose which ones to wear, and share a rendered medal card. The presenter delivers pages
 * through setNewData, addData and loadFailed. While an edit is open, or the light-up list is still
 * loading, incoming pages go into normalListData instead of the adapter, so cancelEdit can restore
 * them later. The flags wearing and loadLightBadges decide whether refresh, paging and the
 * set_wear button are available; selectList holds the worn ids and nowList the ids chosen during
 * editing, and an ordered comparison of the two decides whether confirm is clickable. itemClick
 * forwards taps to the presenter, and showMedalPopWindow shows details, may ask the presenter to
 * light a medal, and can render an off-screen layout to an image file for ShareActivity.
 */
package com.caldebex.photon.ui.account

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseViewHolder
import com.caldebex.photon.R
import com.caldebex.photon.analytics.AnalyticsUtils
import com.caldebex.photon.contract.MedalContract
import com.caldebex.photon.event.MedalUpdataEvent
import com.caldebex.photon.helper.SessionHelper
import com.caldebex.photon.model.api.ResponseCode
import com.caldebex.photon.model.bean.MedalResult
import com.caldebex.photon.model.bean.token.Session
import com.caldebex.photon.presenter.MedalPresenter
import com.caldebex.photon.plugins.SimpleAnimatorCallback
import com.caldebex.photon.ui.PBaseActivity
import com.caldebex.photon.ui.account.share.ShareActivity
import com.caldebex.photon.ui.account.share.ShareConstant
import com.caldebex.photon.ui.account.share.ShareParamUtils
import com.caldebex.photon.ui.adapter.MedalAdapter
import com.caldebex.photon.ui.config.ConfigManager
import com.caldebex.photon.utils.BitmapUtils
import com.caldebex.photon.utils.FastClickUtils
import com.caldebex.photon.utils.PixbeToastUtils
import com.caldebex.photon.utils.PixgramUtils
import com.caldebex.photon.utils.QrCodeUtils
import com.caldebex.photon.utils.TrackUtil
import com.caldebex.photon.utils.Utils
import com.caldebex.photon.widget.PixSwipeRefreshLayout
import com.caldebex.photon.widget.shapeview.MultiImageView
import com.caldebex.photon.widget.text.NameBagesTextView
import com.google.android.material.appbar.AppBarLayout
import com.jess.arms.integration.lifecycle.ActivityLifecycleable
import com.kennyc.view.MultiStateView
import com.trello.rxlifecycle2.android.ActivityEvent

import io.reactivex.functions.Consumer
import io.reactivex.subjects.BehaviorSubject

import java.io.File

import org.simple.eventbus.EventBus

class MedalActivity : PBaseActivity<MedalPresenter>(), MedalContract.View, ActivityLifecycleable,
    MedalAdapter.ItemClickListener {

    companion object {
        private const val USER_ID = "user_id"

        /**
         * Builds the launch intent. A null userid is stored as an empty string, so isOwner then
         * compares "" with the current session account.
         */
        @JvmStatic
        fun genIntent(context: Context, userid: String?): Intent {
            val intent = Intent(context, MedalActivity::class.java)
            intent.putExtra(USER_ID, userid ?: "")
            return intent
        }
    }

    /**
     * Account whose medals are shown. It is read once in initView and sent with every loadData
     * request.
     */
    var account: String = ""
    /**
     * Last full result from setNewData. It is lateinit, so code that reads it (cancelEdit,
     * setLightCount, wearBadgesSuccess) runs only after the first successful load. Edit mode can
     * only start from set_wear, which setLightCount reveals only after info is set.
     */
    lateinit var info: MedalResult
     /**
      * Set to true once paging has no more pages. cancelEdit reapplies it to the adapter after
      * swapping the normal list back in.
      */
     var loadMoreEnd: Boolean = false

    /**
     * Ids of the worn medals, in the order of info.badges. It is rebuilt on every setNewData and
     * replaced by nowList in wearBadgesSuccess.
     */
    val selectList = mutableListOf<Int>()//已佩戴的勋章ID
    /**
     * Ids chosen during the current edit, in the order they were tapped. It is seeded from
     * selectList in initWearStatus and cleared on every setEdit and cancelEdit.
     */
    val nowList = mutableListOf<Int>()//当前点击的勋章ID

    /**
     * Lifecycle events for this activity, exposed through provideLifecycleSubject to the
     * ActivityLifecycleable integration.
     */
    private val lifecycleSubject: BehaviorSubject<ActivityEvent> = BehaviorSubject.create()
    override fun provideLifecycleSubject(): BehaviorSubject<ActivityEvent> = lifecycleSubject
    override fun loginCancelNeedClose(): Boolean = false
    override fun createPresenter(): MedalPresenter = MedalPresenter(this)
    override fun setContentViewId(): Int = R.layout.activity_medal

    var adapter: MedalAdapter? = null
    /**
     * The error view's button retries with a full refresh. The go_mine link reopens this screen
     * for the signed-in account and is hidden when the viewer already owns the page.
     */
    override fun initView() {
        account = intent.getStringExtra(USER_ID) ?: ""

        initRecyclerView()
        findViewById<ImageView>(R.id.back_btn).setOnClickListener { onBackPressed() }
        findViewById<TextView>(R.id.set_wear).setOnClickListener { if (FastClickUtils.safeClick()) setEdit() }
        findViewById<TextView>(R.id.wear_cancel).setOnClickListener { cancelEdit() }
        // Confirm sends the edited selection. The outcome arrives later in wearBadgesSuccess or
        // wearBadgesFailed, and both of them dismiss the loading dialog shown here.
        findViewById<TextView>(R.id.wear_confirm).setOnClickListener {
            mPresenter?.wearBadges(nowList)
            showLoading()
        }

        findViewById<NameBagesTextView>(R.id.nickname).setClickAble(false)

        findViewById<MultiStateView>(R.id.state_view).getView(MultiStateView.VIEW_STATE_ERROR)?.findViewById<Button>(com.valvarel.pixbe.R.id.no_follow_discover)?.setOnClickListener {
            loadData(true)
        }
        findViewById<MultiStateView>(R.id.state_view).getView(MultiStateView.VIEW_STATE_EMPTY)?.findViewById<TextView>(com.valvarel.pixbe.R.id.empty_content)?.text = getString(R.string.empty_user_earnings)

        if (isOwner()) {
            findViewById<TextView>(R.id.title_text).text = getString(R.string.medal_title_mine)
        } else {
            findViewById<TextView>(R.id.title_text).text = getString(R.string.homepage_hint_badges)
        }
        if (isOwner()) {
            findViewById<TextView>(R.id.go_mine).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.go_mine).visibility = View.VISIBLE
        }
        findViewById<TextView>(R.id.go_mine).setOnClickListener {
            if (FastClickUtils.safeClick()) {
                // The launch runs inside the session check's callback, so a signed-out user goes
                // through login first, and the event is logged only when the launch happens.
                SessionHelper.isSessionOpened(this, {
                    startActivity(genIntent(this, Session.tryToGetAccount()))
                    AnalyticsUtils.getInstance().logEvent("MedalHonor_Page", "Show", "[otherskipmy]")
                })
            }
        }
    }

    /**
     * Set only by lightUpBadgesSuccess. Once it is true, later edits reuse canWearList without
     * asking the presenter again.
     */
    var loadCanWearSuccess = false//可佩戴勋章列表是否已加载
    /**
     * Enters edit mode. It snapshots the adapter's current list into normalListData before
     * initWearStatus replaces it with canWearList. On the first edit it sets loadLightBadges and
     * shows the refresh spinner while the presenter loads the wearable medals, and
     * lightUpBadgesSuccess finishes the switch. Confirm starts unclickable because nothing has
     * changed yet; the colour is chosen from that clickable state.
     */
    private fun setEdit() {
        nowList.clear()
        normalListData = adapter?.data
        if (!loadCanWearSuccess) {
            loadLightBadges = true
            mPresenter?.loadBadgesLightUp()
            findViewById<PixSwipeRefreshLayout>(R.id.refresh_view)?.isRefreshing = true
        } else {
            initWearStatus(canWearList)
        }

        findViewById<TextView>(R.id.wear_confirm).isClickable = false
        findViewById<TextView>(R.id.wear_confirm).setTextColor(if (findViewById<TextView>(R.id.wear_confirm).isClickable) resources.getColor(R.color.color_1e1e1e) else resources.getColor(R.color.color_4d000000))
    }

    /**
     * Snapshot of the normal grid taken in setEdit. During editing, pages that arrive late are
     * appended here so cancelEdit shows them too.
     */
    var normalListData: MutableList<MedalResult.MedalItem>? = null

    /**
     * Leaves edit mode, either from the cancel button or after a successful wear. It restores the
     * header, paging and the snapshot list, then resets every canWearList item's selected and wear
     * fields from selectList so the next edit starts from the worn set. For example, with
     * selectList [3, 7], only items 3 and 7 end up with wear = 1. The nickname's medals are
     * redrawn from info.badges, which drops any preview made during editing. The title is always
     * the owner's title, since edit mode is only reachable by the owner.
     */
    private fun cancelEdit() {
        findViewById<PixSwipeRefreshLayout>(R.id.refresh_view).isEnabled = true
        LogUtils.w("refresh_viewEnable" + findViewById<PixSwipeRefreshLayout>(R.id.refresh_view).isEnabled)
        wearing = false
        findViewById<TextView>(R.id.wear_cancel).visibility = View.GONE
        findViewById<TextView>(R.id.wear_confirm).visibility = View.GONE
        findViewById<TextView>(R.id.set_wear).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.back_btn).visibility = View.VISIBLE
        findViewById<TextView>(R.id.title_text).text = getString(R.string.medal_title_mine)

        adapter?.setEnableLoadMore(true)

        nowList.clear()
        adapter?.setNewData(normalListData)
        if (loadMoreEnd) {
            adapter?.loadMoreEnd(true)
        }

        // With an empty list there are no item flags to reset, so the canWearList reset and the
        // nickname redraw below are skipped too.
        if (adapter?.data.isNullOrEmpty()) {
            return
        }
        adapter?.data?.forEach {
            it.editing = false
            it.showWearStatus = false
        }

        canWearList.forEach {
            if (selectList.contains(it.id)) {
                it.selected = true
                it.wear = 1
            } else {
                it.selected = false
                it.wear = 0
            }
        }

        findViewById<NameBagesTextView>(R.id.nickname).setMedals(info.badges)

        adapter?.notifyDataSetChanged()
    }

    /**
     * Sets up pull-to-refresh, the grid, the first full load, the app bar listener, paging and
     * item clicks. Load-more is turned off while the first page does not fill the screen.
     */
    private fun initRecyclerView() {
        findViewById<PixSwipeRefreshLayout>(R.id.refresh_view).setOnRefreshListener {
            loadData(true)
        }
        findViewById<RecyclerView>(R.id.recycler_view).layoutManager = GridLayoutManager(this, 3)
        adapter = MedalAdapter()
        findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
        loadData(true)

        findViewById<AppBarLayout>(R.id.appbarLayout).addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout?, offetset: Int) {

                // A negative offset means the app bar has been pushed up. Swipe refresh is then
                // disabled so the gesture scrolls the list, unless a refresh is already running or
                // the wearable list is loading. At offset 0 it is enabled again.
                if (offetset < 0 && !loadLightBadges) {//向上滑
                    if (!findViewById<PixSwipeRefreshLayout>(R.id.refresh_view).isRefreshing) {
                        findViewById<PixSwipeRefreshLayout>(R.id.refresh_view).isEnabled = false
                    }
                } else {
                    findViewById<PixSwipeRefreshLayout>(R.id.refresh_view).isEnabled = true
                }
                //wear状态的编辑，上拉列表顶部为top
                if (wearing) {
                    findViewById<PixSwipeRefreshLayout>(R.id.refresh_view).isRefreshing = false
                    findViewById<PixSwipeRefreshLayout>(R.id.refresh_view).isEnabled = false
                }
                LogUtils.w("refresh_viewEnable" + findViewById<PixSwipeRefreshLayout>(R.id.refresh_view).isEnabled)

                // The toolbar fades in as the header scrolls, measured against the avatar's top.
                // For example, with the avatar top at 300px, an offset of -150 gives 0.5, and -450
                // gives 1.5, which is clamped to fully opaque.
                var fraction = Math.abs(offetset * 1f) / (findViewById<MultiImageView>(R.id.avatar).top)
                val alpha = if (fraction > 1) {
                    1f
                } else {
                    fraction
                }
                findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(changeAlpha(resources.getColor(R.color.color_ffc627), alpha))
            }

        })
        adapter?.disableLoadMoreIfNotFullPage(findViewById(R.id.recycler_view))
        adapter?.setOnLoadMoreListener {
            LogUtils.w("loadmore")
            loadData(false)
        }
        adapter?.setItemClickListener(this)
    }

    /**
     * Keeps the RGB channels and scales only the existing alpha. For an opaque colour (alpha 255)
     * and fraction 0.5, 127.5 is truncated to 127.
     */
    private fun changeAlpha(color: Int, fraction: Float): Int {
        val red = Color.red(color)
        val green = Color.green(color)
        val blue = Color.blue(color)
        val alpha = (Color.alpha(color) * fraction).toInt()
        return Color.argb(alpha, red, green, blue)
    }

    /**
     * A refresh of true asks for the first page, and false asks for the next page from the
     * load-more listener. The presenter answers through setNewData, addData or loadFailed.
     */
    fun loadData(refresh: Boolean) {
        mPresenter?.loadData(refresh, account)
    }

    /**
     * An empty page means paging is finished, so the end marker is added. Otherwise the page goes
     * to the adapter in normal mode, or into the normalListData snapshot while editing or loading
     * the wearable list, so the edit view stays unchanged.
     */
    override fun addData(data: List<MedalResult.MedalItem>) {
        if (data.isEmpty()) {
            addMore()
        } else {
            if (!wearing && !loadLightBadges)
                adapter?.addData(data)
            else {
                normalListData?.addAll(data)
                LogUtils.w("addmore" + normalListData)
            }

            if (data.isNullOrEmpty())
                addMore()
            else
                adapter?.loadMoreComplete()
        }
    }

    /**
     * 已无更多数据；本人查看时在列表末尾追加一项type为-1的条目
     */
    private fun addMore() {
        // The owner gets one extra item with type -1 at the end of the grid. In normal mode, the
        // return inside the inlined forEach leaves addMore entirely when such an item is already
        // shown, so it is never added twice. In edit mode it is appended to the snapshot instead.
        loadMoreEnd = true
        adapter?.loadMoreEnd(true)
        if (isOwner()) {
            var medalItem = MedalResult.MedalItem()
            medalItem.type = -1
            if (!wearing && !loadLightBadges) {
                adapter?.data?.forEach {
                    if (it.type == -1) {
                        return
                    }
                }
                adapter?.addData(medalItem)
            } else {
                normalListData?.add(medalItem)
            }
        }
    }

    /**
     * Handles a first-page result. It stops the spinner, stores info and resets loadMoreEnd. An
     * empty list shows only the type -1 item for the owner, or the empty state for others. A
     * single-page result (totalPage 1) is closed at once through addMore. The header, the worn-id
     * list selectList and the lit count are refreshed in every case.
     */
    override fun setNewData(data: MedalResult) {
        findViewById<PixSwipeRefreshLayout>(R.id.refresh_view).isRefreshing = false
        info = data
        loadMoreEnd = false
        if (data?.list.isNullOrEmpty()) {
            loadMoreEnd = true
            adapter?.loadMoreEnd(true)
            if (isOwner()) {
                var medalItem = MedalResult.MedalItem()
                medalItem.type = -1
                adapter?.setNewData(mutableListOf(medalItem))
            } else {
                findViewById<MultiStateView>(R.id.state_view).setViewState(MultiStateView.VIEW_STATE_EMPTY)
            }
        } else {
            findViewById<MultiStateView>(R.id.state_view).setViewState(MultiStateView.VIEW_STATE_CONTENT)

            // Same routing as addData: while editing, the snapshot is replaced in place so
            // cancelEdit later restores the fresh first page.
            if (!wearing && !loadLightBadges)
                adapter?.setNewData(data!!.list)
            else {
                normalListData?.clear()
                normalListData?.addAll(data!!.list)
            }
            if (data?.totalPage == 1) {
                addMore()
            } else {
                adapter?.loadMoreComplete()
            }
        }

        Glide.with(this)
            .load(data.headerUrl).apply(RequestOptions().placeholder(R.drawable.default_avatar).error(R.drawable.default_avatar))
            .into(findViewById<ImageView>(R.id.avatar))
        findViewById<NameBagesTextView>(R.id.nickname).nickName = info.nickname
        findViewById<NameBagesTextView>(R.id.nickname).setMedals(info.badges)

        selectList.clear()
        // Rebuilds selectList in badge order. wearResultEqual compares by position, so this order
        // is the reference for confirm.
        info.badges.forEach {
            selectList.add(it.id)
        }
        setLightCount()
    }

    /**
     * set_wear is shown only to the owner who has at least one lit medal, and only outside edit
     * mode and the wearable-list load. The count text uses a plural resource with receivedCount as
     * both the quantity and the format argument.
     */
    private fun setLightCount() {
        if (info.receivedCount > 0 && isOwner() && !loadLightBadges && !wearing) {
            findViewById<TextView>(R.id.set_wear).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.set_wear).visibility = View.GONE
        }
        findViewById<TextView>(R.id.light_medals).text = resources.getQuantityString(R.plurals.light_count, info.receivedCount, info.receivedCount)
    }

    /**
     * In edit mode a failure only stops the spinner. Otherwise an empty grid switches to the error
     * view, whose button retries, and a non-empty grid marks the load-more footer as failed.
     * Invalid-token codes additionally go to the session expiry flow.
     */
    override fun loadFailed(errorCode: String) {
        findViewById<PixSwipeRefreshLayout>(R.id.refresh_view).isRefreshing = false
        if (!wearing && !loadLightBadges) {
            if (adapter?.data.isNullOrEmpty()) {
                findViewById<MultiStateView>(R.id.state_view).setViewState(MultiStateView.VIEW_STATE_ERROR)
            } else {
                adapter?.loadMoreFail()
            }
            if (ResponseCode.isInValidToken(errorCode)) SessionHelper.tokenExpired(this, null)
        }
    }

    override fun itemClick(data: MedalResult.MedalItem) {
        mPresenter?.itemClick(data)
    }

    /**
     * Called by the adapter when an item is toggled, and with null from initWearStatus to
     * recompute state only. A toggled item's selected and wear values are copied onto the
     * canWearList entry with the same id, and its id is appended to or removed from nowList.
     */
    override fun selectItemChanged(data: MedalResult.MedalItem?) {
        if (data != null) {
            canWearList.find {
                it.id == data.id
            }?.let {
                it.selected = data.selected
                it.wear = data.wear
            }

            if (data.selected) {//check
                nowList.add(data.id)
            } else {
                nowList.remove(data.id)
            }
        }

        // Builds the nickname preview in nowList order, using only entries of canWearList that are
        // currently selected.
        var list: MutableList<MedalResult.Badge> = mutableListOf()
        nowList.forEach {
            canWearList.forEach { item ->
                if (item.selected && it == item.id) {
                    list.add(MedalResult.Badge(item.badgesUri, item.id))
                }
            }
        }

        findViewById<NameBagesTextView>(R.id.nickname).setMedals(list)
        //通过与已佩戴的数据比对确定按钮能否点击
        findViewById<TextView>(R.id.wear_confirm).isClickable = !wearResultEqual()
        findViewById<TextView>(R.id.wear_confirm).setTextColor(if (findViewById<TextView>(R.id.wear_confirm).isClickable) resources.getColor(R.color.color_1e1e1e) else resources.getColor(R.color.color_4d000000))
        LogUtils.w(" 确定按钮可点击状态" + findViewById<TextView>(R.id.wear_confirm).isClickable)
    }

    /**
     * 当前选中的勋章是否与已佩戴的一致
     */
    private fun wearResultEqual(): Boolean {
        if (selectList.size != nowList.size) {
            return false
        }
        var index = 0
        val lastIndex = selectList.size - 1
        if (lastIndex >= 0) {
            // The post-increment test checks indices 0 through lastIndex exactly once each. With a
            // size of 2, index 0 is checked, then 0 < 1 moves it to 1, and 1 < 1 stops the loop.
            do {
                if (selectList[index] != nowList[index]) {
                    return false
                }
            } while (index++ < lastIndex)
        }
        return true
    }

    /**
     * Compares the shown account with the session account. This gates editing, lighting, sharing,
     * the type -1 item and the go_mine link.
     */
    fun isOwner(): Boolean {
        return account == Session.tryToGetAccount()
    }

    /**
     * The popup and its child views are created once, on the first showMedalPopWindow, and reused
     * afterwards. Each later call only rebinds them to the new medal.
     */
    var popupWindow: PopupWindow? = null
    var medalIcon: ImageView? = null
    var medalName: TextView? = null
    var medalLightTime: TextView? = null
    var medalRule: TextView? = null
    var medalShare: Button? = null
    var medalClose: ImageView? = null
    var rootview: FrameLayout? = null
    var viewContent: LinearLayout? = null
    var lightBrif: TextView? = null
    var lottitView: LottieAnimationView? = null
    /**
     * Shows the medal details popup and dims the activity window to half alpha while it is open;
     * the dismiss listener restores full alpha. Taps on the dimmed area dismiss it, while taps
     * inside view_content are consumed by an empty listener so they do not reach the root's
     * dismiss handler. If the popup is already showing, only the content is rebound. The share
     * button is shown only for the owner's lit medals, and the reminder text only for the owner's
     * unlit ones.
     */
    fun showMedalPopWindow(data: MedalResult.MedalItem, isAnimation: Boolean) {
        if (popupWindow == null) {
            var view = layoutInflater.inflate(R.layout.layout_medal_pop, null)
            popupWindow = PopupWindow()
            popupWindow!!.setContentView(view)
            popupWindow!!.width = ViewGroup.LayoutParams.MATCH_PARENT
            popupWindow!!.height = ViewGroup.LayoutParams.MATCH_PARENT
            popupWindow!!.setBackgroundDrawable(ColorDrawable())
            popupWindow!!.isOutsideTouchable = true
            popupWindow!!.setOnDismissListener {
                val lp = window.getAttributes()
                lp.alpha = 1f
                getWindow().setAttributes(lp)
            }

            medalIcon = view.findViewById<ImageView>(R.id.medal_icon)
            medalName = view.findViewById<TextView>(R.id.medal_name)
            medalLightTime = view.findViewById<TextView>(R.id.medal_light_time)
            medalRule = view.findViewById<TextView>(R.id.medal_rule)
            medalShare = view.findViewById<Button>(R.id.share)
            medalClose = view.findViewById<ImageView>(R.id.close_pop)
            rootview = view.findViewById<FrameLayout>(com.valvarel.pixbe.R.id.rootview)
            viewContent = view.findViewById<LinearLayout>(R.id.view_content)
            lightBrif = view.findViewById<TextView>(R.id.light_brief)
            lottitView = view.findViewById<LottieAnimationView>(R.id.light_badges_anim)

            medalClose?.setOnClickListener {
                popupWindow?.dismiss()
            }
            viewContent?.setOnClickListener {
                //点击勋章详情框内容，不dismiss
            }
            popupWindow?.contentView?.setOnClickListener {
                popupWindow?.dismiss()
            }
        }

        if (!popupWindow!!.isShowing) {
            popupWindow?.showAtLocation(findViewById<PixSwipeRefreshLayout>(R.id.refresh_view), Gravity.TOP, 0, 0)
            val lp = window.getAttributes()
            lp.alpha = 0.5f
            getWindow().setAttributes(lp)
        }

        //分享按钮可见性
        if (isOwner()) {
            if (data.status == data.STATUS_LIGHT) {
                lightBrif?.visibility = View.GONE
                medalShare?.visibility = View.VISIBLE
            } else {
                lightBrif?.visibility = View.VISIBLE
                medalShare?.visibility = View.GONE
            }
        } else {
            lightBrif?.visibility = View.GONE
            medalShare?.visibility = View.GONE
        }

        Glide.with(this).asBitmap().load(data.badgesUri).into(medalIcon!!)
        lightBrif?.text = data.reminder
        medalName?.text = data.title
        // Unlit and waiting-to-light medals show status text; any other status shows the lit date
        // formatted from effectiveTime.
        if (data.status == data.STATUS_UNLIGHT) {
            medalLightTime?.text = getString(R.string.medal_status_not_achieved)
        } else if (data.status == data.STATUS_CANLIGHT) {
            medalLightTime?.text = getString(R.string.badges_status_wait_light)
        } else {
            medalLightTime?.text = getString(R.string.lit_on, TimeUtils.millis2String(data.effectiveTime, PixgramUtils.getMedalDateFormat()))
        }
        medalRule?.text = data.brief

        // Opening an owner's waiting medal asks the presenter to light it. Success comes back
        // through lightMedalSuccess, which calls this method again with isAnimation true, and
        // failure through lightMedalFailed, which closes the popup.
        if (isOwner() && data.status == data.STATUS_CANLIGHT) {
            //点亮勋章
            mPresenter?.lightMedal(data)
        }

        // The listener is set again on every call so it captures the medal currently shown.
        medalShare?.setOnClickListener {
            //Share出自己点亮的勋章
            if (ConfigManager.getInstance(this).forbiddenShare()) {
                PixbeToastUtils.showForbiddenShareLong()
            } else {
                showLoading()
                loadingDialog?.setCanceledOnTouchOutside(false)
                // The rendered card is saved as a JPEG at quality 90 in the external cache
                // directory, and its path is passed to ShareActivity. A null bitmap is handled
                // inside loadAndBindShareImage by only dismissing the loading dialog.
                loadAndBindShareImage(data) {
                    LogUtils.d("loadAndBindShareImage callBack $it")
                    var file = File(externalCacheDir, Utils.generateFileName("jpg"))
                    Utils.saveBitmap2Path(file.path, it, 90)
                    dismissLoading()
                    ShareActivity.launchActivity(this, ShareConstant.TYPE_MEDAL, ShareParamUtils.genShareWebImage(this, "", file.path, "share_type_medal"),"Medal")
                    true
                }
            }
        }

        // With animation, the icon bitmap is loaded once more so the Lottie effect and the scale
        // bounce start only when the image is ready. Without it, the Lottie view is hidden.
        if (isAnimation) {
            Glide.with(this).asBitmap().load(data.badgesUri).into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    medalIcon?.setImageBitmap(resource)
                    if (isAnimation && lottitView != null) {
                        playAnimation(lottitView!!, medalIcon)
                    }
                }
            })
        } else {
            lottitView?.visibility = View.GONE
        }
    }

    /**
     * Runs the Lottie animation and hides its view when the animation ends. The icon bounce is
     * timed by start delays inside one AnimatorSet: from 400 to 500 ms it scales from 0.8 to 1.2,
     * then from 500 to 800 ms back from 1.2 to 1.0.
     */
    private fun playAnimation(lottitView: LottieAnimationView, medalIcon: ImageView?) {
        lottitView.visibility = View.VISIBLE
        lottitView.playAnimation()
        lottitView.addAnimatorListener(object : SimpleAnimatorCallback() {
            override fun onAnimationEnd(animation: Animator?) {
                lottitView.visibility = View.GONE
            }
        })

        var scaleXAnimUp = ObjectAnimator.ofFloat(medalIcon, View.SCALE_X, 0.8f, 1.2f)
        var scaleYAnimUp = ObjectAnimator.ofFloat(medalIcon, View.SCALE_Y, 0.8f, 1.2f)
        scaleXAnimUp.duration = 100
        scaleXAnimUp.startDelay = 400
        scaleYAnimUp.duration = 100
        scaleYAnimUp.startDelay = 400
        var scaleXAnimDown = ObjectAnimator.ofFloat(medalIcon, View.SCALE_X, 1.2f, 1.0f)
        var scaleYAnimDown = ObjectAnimator.ofFloat(medalIcon, View.SCALE_Y, 1.2f, 1.0f)
        scaleXAnimDown.duration = 300
        scaleXAnimDown.startDelay = 500
        scaleYAnimDown.duration = 300
        scaleYAnimDown.startDelay = 500
        val scaleSet = AnimatorSet()
        scaleSet.playTogether(scaleXAnimUp, scaleYAnimUp, scaleXAnimDown, scaleYAnimDown)
        scaleSet.start()
    }

    /**
     * true 为加载成功并绑定成功
     * false 为加载失败或绑定失败
     */
    private fun loadAndBindShareImage(data: MedalResult.MedalItem, callback: (Bitmap) -> Boolean) {
        // The share layout is bound and measured inside root_view, and bindShareView reports when
        // the medal image has loaded.
        val root = findViewById<FrameLayout>(R.id.root_view)
        createLayoutBitmap(data, root, { helper, item, consumer ->
            LogUtils.d("createLayoutBitmap")
            bindShareView(helper, item, consumer)
            true
        }, Consumer<Bitmap> {
            LogUtils.d(" callback.accept(it)$it")
            if (it != null) {
                callback.invoke(it)
            } else {
                dismissLoading()
            }
        })
    }

    /**
     * Fills the share card and calls consumer with true once the medal icon bitmap is set, or with
     * false if it fails to load. createLayoutBitmap waits on that result before taking the bitmap.
     */
    private fun bindShareView(helper: BaseViewHolder, data: MedalResult.MedalItem, consumer: Consumer<Boolean>) {
        LogUtils.d("bindShareView" + helper + " " + data + " " + consumer)
        helper.setText(R.id.medal_name, data.title)
        helper.setText(com.valvarel.pixbe.R.id.brief, data.brief)

        val iconTittle = helper.getView<ImageView>(R.id.top_title_icon)
        if (PixgramUtils.isChinaLanguage()) {
            iconTittle.setImageResource(R.drawable.medal_share_title_icon_zh)
        } else {
            iconTittle.setImageResource(R.drawable.medal_share_title_icon_en)
        }

        val qrView = helper.getView<ImageView>(R.id.qr_view)

        //昵称加粗并放大
        var str = getString(R.string.badges_share_time, findViewById<NameBagesTextView>(R.id.nickname).nickName, TimeUtils.millis2String(data.effectiveTime, PixgramUtils.getMedalDateFormat()))
        var s = SpannableString(str)
        s.setSpan(StyleSpan(Typeface.BOLD), 0, findViewById<NameBagesTextView>(R.id.nickname).nickName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        s.setSpan(AbsoluteSizeSpan(SizeUtils.sp2px(16f)), 0, findViewById<NameBagesTextView>(R.id.nickname).nickName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        helper.setText(androidx.room.R.id.time, s)

        var qrUrl = "https://www.medal-share.example/download"
        // The download address gets the tracking code appended and is localised before being
        // encoded as a 78dp square QR code with the app logo in its centre.
        qrUrl = PixgramUtils.urlLocalizable(TrackUtil.getInstance().getAppendTrackCodeUrl(qrUrl))
        qrView.setImageBitmap(QrCodeUtils.createCodeAndLogo(qrUrl,
                SizeUtils.dp2px(78f), SizeUtils.dp2px(78f),
                BitmapFactory.decodeResource(resources, R.drawable.icon_qr_logo)))
        Glide.with(this).asBitmap().load(data.badgesUri).into(object : SimpleTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                helper.getView<ImageView>(R.id.medal_icon).setImageBitmap(resource)
                LogUtils.d("onResourceReady$resource")
                consumer.accept(true)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                super.onLoadFailed(errorDrawable)
                LogUtils.d("onLoadFailed$errorDrawable")
                consumer.accept(false)
            }
        })
    }

    /**
     * Renders a layout off screen. It inflates the share layout, lets binder fill it, then adds it
     * to root as INVISIBLE. Unlike GONE, INVISIBLE still lays the view out, so it gets a size.
     * Once binder reports true, a one-shot global layout listener removes itself and draws the
     * view at its width and the height of its first child. The cast requires the layout root to be
     * a ScrollView. On false, callback receives null.
     */
    private fun <T> createLayoutBitmap(data: T, root: ViewGroup, binder: (BaseViewHolder, T, Consumer<Boolean>) -> Boolean, callback: Consumer<Bitmap>) {
        val view = layoutInflater.inflate(R.layout.layout_medal_share, root, false)
        val consumer = Consumer<Boolean> {
            if (it) {
                view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        LogUtils.d("onGlobalLayout")
                        val bitmap = BitmapUtils.createBitmap(view, view.width, (view as ScrollView).getChildAt(0).height)
                        callback.accept(bitmap)
                    }
                })
            } else {
                callback.accept(null)
            }
        }
        binder(BaseViewHolder(view), data, consumer)
        root.addView(view)
        view.visibility = View.INVISIBLE
    }

    /**
     * Handles a successful light. Any grid item with the same id is replaced in place, the popup
     * replays with animation, the lit count goes up by one, and the medal is appended to
     * canWearList so it can be worn without reloading. Nothing happens when the grid is empty.
     */
    fun lightMedalSuccess(data: MedalResult.MedalItem) {
        val list = adapter?.data
        if (!list.isNullOrEmpty()) {
            var index = 0
            list.forEach {
                if (it.id == data.id) {
                    adapter?.setData(index, data)
                }
                index++
            }
            showMedalPopWindow(data, true)
            info?.let {
                it.receivedCount += 1
                setLightCount()
            }
            canWearList.add(data)
        }
    }

    /**
     * Medals the owner may wear, as loaded by lightUpBadgesSuccess. Each item's selected and wear
     * flags drive the edit grid, and cancelEdit resets them from selectList.
     */
    var canWearList = mutableListOf<MedalResult.MedalItem>()

    fun lightMedalFailed(errorCode: String?) {
        if (ResponseCode.isInValidToken(errorCode)) SessionHelper.tokenExpired(this, null)
        popupWindow?.dismiss()
        PixbeToastUtils.showShort(getString(R.string.light_fail_hint))
    }

    var wearing = false
    /**
     * wearing is true from initWearStatus until cancelEdit, and loadLightBadges only while the
     * first wearable-list request is pending. Either flag makes incoming pages go to
     * normalListData.
     */
    var loadLightBadges = false//用于在加载所有可点亮勋章时隐藏set_wear按钮

    /**
     * Commits the edit: nowList becomes selectList, and the worn badges are rebuilt in that order.
     * Only medals present in normalListData can be added, and their wear flags are updated there.
     * The new badges are posted as MedalUpdataEvent for other screens, and cancelEdit then
     * restores the normal grid.
     */
    fun wearBadgesSuccess() {
        selectList.clear()
        selectList.addAll(nowList)
        wearing = false
        val list = adapter?.data
        if (!list.isNullOrEmpty()) {
            var wearedList = mutableListOf<MedalResult.Badge>()
            selectList.forEach {
                normalListData?.forEach { item ->
                    if (it == item.id) {
                        wearedList.add(MedalResult.Badge(item.badgesUri, item.id))
                    }
                }
            }
            normalListData?.forEach {
                it.wear = if (selectList.contains(it.id)) 1 else 0
            }
            info.badges = wearedList

            findViewById<NameBagesTextView>(R.id.nickname).nickName = info.nickname
            findViewById<NameBagesTextView>(R.id.nickname).setMedals(wearedList)
            //广播头像处更新勋章
            EventBus.getDefault().post(MedalUpdataEvent(info.badges))
        }
        dismissLoading()
        cancelEdit()
    }

    /**
     * A failed wear keeps edit mode open so the user can retry. Invalid tokens go to session
     * expiry; other errors show a toast.
     */
    fun wearBadgesFailed(errorCode: String?) {
        dismissLoading()
        if (ResponseCode.isInValidToken(errorCode)) SessionHelper.tokenExpired(this, null)
        else
            PixbeToastUtils.showShort(getString(R.string.wear_failed))
    }

    /**
     * A null result is treated as an empty list. The flag set here makes later edits skip this
     * request.
     */
    fun lightUpBadgesSuccess(data: MutableList<MedalResult.MedalItem>?) {
        canWearList.clear()
        canWearList.addAll(data ?: mutableListOf())
        loadCanWearSuccess = true
        initWearStatus(canWearList)
    }

    /**
     * Switches the grid to the wearable list. It marks each item as editable, preselects those
     * with wear 1, and locks refresh and paging. nowList is seeded from selectList after clearing
     * in setEdit, and the final call with null sets the nickname preview and leaves confirm
     * unclickable, since nothing differs yet.
     */
    private fun initWearStatus(it: MutableList<MedalResult.MedalItem>) {
        findViewById<TextView>(R.id.wear_cancel).visibility = View.VISIBLE
        findViewById<TextView>(R.id.wear_confirm).visibility = View.VISIBLE
        findViewById<TextView>(R.id.set_wear).visibility = View.GONE
        findViewById<ImageView>(R.id.back_btn).visibility = View.GONE
        findViewById<TextView>(R.id.title_text).text = getString(R.string.choose_display)

        //wear状态
        wearing = true
        canWearList.forEach {
            it.editing = true
            it.showWearStatus = true
            it.selected = it.wear == 1//WEAR状态(1为佩戴)
        }
        loadLightBadges = false
        adapter?.setNewData(canWearList)

        LogUtils.w("refresh_viewEnable" + findViewById<PixSwipeRefreshLayout>(R.id.refresh_view).isEnabled)
        //wear状态 recyclerView按规则设置且不能刷新（否则有刷新状态）
        findViewById<PixSwipeRefreshLayout>(R.id.refresh_view).isRefreshing = false
        findViewById<PixSwipeRefreshLayout>(R.id.refresh_view).isEnabled = false
        adapter?.setEnableLoadMore(false)
        nowList.addAll(selectList)
        selectItemChanged(null)
    }
}
