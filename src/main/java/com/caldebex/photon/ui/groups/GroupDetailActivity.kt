/*
 * Shows one interest group's detail screen: a collapsible header with the group's cover, creator,
 * bulletin, members and banner, above a tabbed pager with one works fragment per group label. It
 * also offers join, exit, report, share and publish actions. The group comes from the launching
 * intent, either as a full InterestGroups or only as a name, and the presenter loads fresh details
 * into setGroupDetailInfo, which redraws the header, recomputes permissions and rebuilds or keeps
 * the pager. Join, exit and review results update the cached mCircleInfo in place, redraw through
 * that same method, post a RefreshUserCircleEvent and set the activity result. Button tags set
 * during each redraw decide what later clicks do, and EventBus events, a session receiver and
 * pull-to-refresh trigger reloads.
 */
package com.caldebex.photon.ui.groups

import android.Manifest
import android.app.Activity
import android.app.Instrumentation
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager

import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.weldera.ccomponent.ApiException
import com.weldera.ccomponent.TokenException
import com.caldebex.photon.R
import com.caldebex.photon.analytics.AnalyticsTime
import com.caldebex.photon.analytics.AnalyticsUtils
import com.caldebex.photon.app.session.SessionChangedReceiver
import com.caldebex.photon.contract.GroupDetailContract
import com.caldebex.photon.event.GroupDetailRefreshEvent
import com.caldebex.photon.event.RefreshTabEvent
import com.caldebex.photon.event.RefreshUserCircleEvent
import com.caldebex.photon.helper.ActivityHelper
import com.caldebex.photon.helper.SessionHelper
import com.caldebex.photon.jump.JumpUtils
import com.caldebex.photon.model.api.ResponseCode
import com.caldebex.photon.model.bean.GroupLabelBean
import com.caldebex.photon.model.bean.InterestGroups
import com.caldebex.photon.model.bean.token.Session
import com.caldebex.photon.presenter.GroupDetailActivityPresenter
import com.caldebex.photon.ui.PBaseActivity
import com.caldebex.photon.ui.account.power.VerifyPowerUtils
import com.caldebex.photon.ui.adapter.HomeDialogAdapter
import com.caldebex.photon.ui.fragment.CommonPostFragment
import com.caldebex.photon.ui.groups.adapter.GroupDetailPageAdapter
import com.caldebex.photon.ui.settings.ModifyUserInfoActivity
import com.caldebex.photon.utils.FastClickUtils
import com.caldebex.photon.utils.MatisseUtils
import com.caldebex.photon.utils.NumberFormatUtil
import com.caldebex.photon.utils.PixbeToastUtils
import com.caldebex.photon.utils.PixgramUtils
import com.caldebex.photon.utils.SharePreferenceUtils
import com.caldebex.photon.utils.TrackUtil
import com.caldebex.photon.widget.ExpandLayout
import com.caldebex.photon.widget.LoadingButton
import com.caldebex.photon.widget.PixSwipeRefreshLayout
import com.caldebex.photon.widget.PublishChoiceView
import com.caldebex.photon.widget.PublishPopUpwindow
import com.caldebex.photon.widget.shapeview.MultiImageView
import com.caldebex.photon.widget.video.PIxVideoPlayer
import com.caldebex.photon.widget.video.VideoHelper
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.jess.arms.http.imageloader.glide.BlurTransformation
import com.jess.arms.http.imageloader.glide.GlideArms
import com.tbruyelle.rxpermissions2.RxPermissions
import com.zhihu.matisse.internal.entity.Item

import java.text.MessageFormat
import java.util.ArrayList
import java.util.concurrent.Executors

import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

/**
 * Acts as the view for the presenter made in createPresenter and as the Matisse callback, so media
 * picked from the publish popup comes back through onNextStep.
 */
class GroupDetailActivity : PBaseActivity<GroupDetailContract.ActivityPresenter>(),
        GroupDetailContract.ActivityView,
        MatisseUtils.OnMatisseCallback {

    companion object {
        /**
         * Extra key for a parcelled InterestGroups; the same key returns the updated group in the
         * activity result.
         */
        private const val EXTRA_GROUP_INFO = "group_info"
        /**
         * Extra key carrying only the group name, read when no full group was passed.
         */
        private const val EXTRA_GROUP_NAME = "group_name"
        private const val REQUEST_CODE_CHOOSE = 11

    }

    /**
     * Built by setPageAdapter and null until the first group details arrive, so every use goes
     * through a null check.
     */
    private var mPageAdapter: GroupDetailPageAdapter? = null
    /**
     * Cached group, mutated in place by join, exit, review and bulletin results before each
     * redraw.
     */
    private var mCircleInfo: InterestGroups? = null
    /**
     * Entry source read from the "From" extra; used in analytics events and passed to each works
     * fragment.
     */
    private var mFrom: String? = ""

    /**
     * Built in initPermission from the group's management permission value; being lateinit, it
     * must not be read before setGroupDetailInfo has run once.
     */
    private lateinit var groupPermissionUtil: GroupPermissionUtil

    /**
     * Group identifier sent to the presenter for load, join, exit and report calls; when empty, no
     * initial load is issued.
     */
    private var mGroupName: String = ""
    private var mGroupNickName: String = ""

    /**
     * Request code checked in onActivityResult for a returned group, which is redrawn in full.
     */
    private val requestCodeLabel = 600
    /**
     * Request code for the bulletin editor opened from the empty-bulletin hint; its result updates
     * only the announcement.
     */
    private val requestCodeBulletin = 700

    /**
     * Current tab labels; the pager holds one fragment per entry in the same order, so index i of
     * titles matches page i.
     */
    private var titles: MutableList<GroupLabelBean> = ArrayList()


    /**
     * Values stored as the join button's tag by setGroupDetailInfo and read back in
     * actionBtnClick.
     */
    private val tagActionJoin = 1
    private val tagActionApply = 2
    private val tagActionSetting = 3
    private val tagActionReView = 4

    /**
     * Values stored as the more button's tag; alertMoreDialog trims the menu entries according to
     * which one is set.
     */
    private val tagMoreExitReport = 10
    private val tagMoreReport = 11
    private val tagMoreExit = 12
    private val tagMoreSetting = 13

    /**
     * Confirmation dialog built once in initView and reused each time exit is chosen.
     */
    private var exitGroupDialog: MaterialDialog? = null

    /**
     * Shared Glide options for the recent-member avatars: circular crop, with the default avatar
     * as both placeholder and error image.
     */
    private val avatarOption = RequestOptions().placeholder(R.drawable.default_avatar)
            .circleCrop().error(R.drawable.default_avatar)

    /**
     * Created on the first granted publish request and reused after that.
     */
    private var publishPopUpwindow: PublishPopUpwindow? = null

    /**
     * True only between a finger lift and the next check in checkScrollLeave; down and move events
     * clear it.
     */
    var isTouchUp = false
    /**
     * True when the app bar is fully collapsed, that is, when the absolute offset equals
     * totalScrollRange.
     */
    var appBarClose = false
    var lastoffset = 0

    /**
     * Last app bar offset: zero when fully expanded and negative as the bar collapses. It is
     * passed to the visible fragment for video checks.
     */
    var verticalOffset = 0
    /**
     * Given to every works fragment so they can show or hide the publish button as their lists
     * scroll.
     */
    private val fabListener = object : CommonPostFragment.HideFBtnListener {
        override fun showFBtn() {
            findViewById<FloatingActionButton>(R.id.group_detail_publish)?.visibility = ViewGroup.VISIBLE
        }

        override fun hideFBtn() {
            findViewById<FloatingActionButton>(R.id.group_detail_publish)?.visibility = ViewGroup.GONE
        }
    }
    /**
     * Set by setShowBulletin and cleared by showBulletinDialog; onRestart shows the bulletin while
     * it is still set.
     */
    private var shouldShowBullet = false;


    /**
     * The presenter receives this activity as its view, so its callbacks land in the override
     * methods below.
     */
    override fun createPresenter(): GroupDetailContract.ActivityPresenter {
        return GroupDetailActivityPresenter(this)
    }


    /**
     * Sizes the header, reads the intent, starts the first load and wires the listeners that do
     * not need group data; listeners that depend on the group wait for initEvent.
     */
    override fun initView() {

        setAppBarOffset()
        initExitGroupDialog()
        // If the image has not been laid out yet its width reads 0, so the height falls back to
        // the 280dp floor. Example: at 1080px wide, 3/4 gives 810px; 280dp at density 3 is 840px,
        // so the height becomes 840px.
        val screenWidth = findViewById<ImageView>(R.id.group_detail_background).width
        val layoutParams = findViewById<ImageView>(R.id.group_detail_background).layoutParams
        layoutParams.height = screenWidth.times(3f / 4).toInt().coerceAtLeast(SizeUtils.dp2px(280f))
        findViewById<ImageView>(R.id.group_detail_background).layoutParams = layoutParams
        // The overlay view gets the same params object, so it always matches the image's size.
        findViewById<View>(R.id.group_detail_background_view).layoutParams = layoutParams

        val topParams = findViewById<LinearLayout>(R.id.group_detail_controller).layoutParams
        if (topParams is ViewGroup.MarginLayoutParams) {
            // Places the controller row 20dp above the bottom of the header image so the two
            // overlap. Example: with an 840px header at density 3, the margin is 840 − 60 = 780px.
            topParams.topMargin = layoutParams.height - SizeUtils.dp2px(20f)
        }
        findViewById<LinearLayout>(R.id.group_detail_controller).layoutParams = topParams

        (intent ?: return).let { intent ->
            if (intent.hasExtra(EXTRA_GROUP_INFO)) {
                // A full group draws the header right away, before the presenter's fresh copy
                // arrives.
                val circleParcelable = intent.getParcelableExtra<InterestGroups>(EXTRA_GROUP_INFO)
                circleParcelable?.let {
                    mCircleInfo = circleParcelable
                    mGroupName = it.groupName
                    setGroupDetailInfo(it)
                }
            } else {
                // With neither extra this throws, so callers must pass either the group or its
                // name.
                mGroupName = intent.getStringExtra(EXTRA_GROUP_NAME)!!
            }

            mFrom = intent.getStringExtra("From")
        }
        AnalyticsUtils.getInstance().logEvent("CircleDetails_enterPoint",
                "From", mFrom)
        AnalyticsUtils.getInstance().logEvent("WorkList_EnterPoint",
                "From", "CircleDetail")

        // Both intent paths set mGroupName, so the fresh load runs even when a parcelled group was
        // already drawn.
        if (!TextUtils.isEmpty(mGroupName)) {
            mPresenter?.loadGroupDetailInfo(mGroupName)
        }
        // Paired with the unregister call in onDestroy; it enables the two @Subscriber handlers.
        EventBus.getDefault().register(this)

        // Registered here and unregistered in onDestroy; the receiver reloads data on session
        // changes.
        tokenReceiver.registerReceiver(this)

        // Pull-to-refresh reloads the header and the visible page only, and other pages keep their
        // data. The swipe is enabled only while the app bar is fully expanded (see
        // setAppBarOffset).
        findViewById<PixSwipeRefreshLayout>(R.id.group_detail_swipeRefreshLayout)?.setOnRefreshListener {
            LogUtils.e("执行到了刷新监听")
            mPresenter?.loadGroupDetailInfo(mGroupName)
            refreshVisiblePage()
        }

        findViewById<ImageView>(R.id.group_detail_btn_back)?.setOnClickListener {
            onBack()
        }

        // The selected state mirrors the saved browse-mode preference and is written back on each
        // toggle, then every works page is told of the change.
        findViewById<ImageView>(R.id.group_detail_btn_menu).isSelected = SharePreferenceUtils.groupBrowseModeList(this)
        findViewById<ImageView>(R.id.group_detail_btn_menu).setOnClickListener {
            AnalyticsUtils.getInstance().logEvent("CircleDetails_Actions", "Action", "BrowseMode")
            findViewById<ImageView>(R.id.group_detail_btn_menu).isSelected = !findViewById<ImageView>(R.id.group_detail_btn_menu).isSelected
            SharePreferenceUtils.saveGroupBrowseModeList(this, findViewById<ImageView>(R.id.group_detail_btn_menu).isSelected)
            // When the adapter is null the elvis branch returns early and the keyboard is not
            // hidden. With an adapter of zero pages the loop is skipped, but the keyboard is still
            // hidden.
            mPageAdapter?.count?.let {
                if (it > 0) {
                    for (i in 0 until it) {
                        val fragment = mPageAdapter?.getItem(i)
                        if (fragment is GroupWorksFragment) {
                            fragment.browseModeChanged()
                        }
                    }
                }
            } ?: return@setOnClickListener
            KeyboardUtils.hideSoftInput(this)
        }

        findViewById<LinearLayout>(R.id.groupinfo_invite_ll).setOnClickListener {
            // Empty strings are sent if group data has not loaded yet.
            startActivity(NewGroupMemberAct.getIntent(this, mCircleInfo?.groupName?:"", mCircleInfo?.creater?:""))
        }
        findViewById<TextView>(R.id.apply_group_master).setOnClickListener {
            startActivity(GroupExplainActivity.getIntentFromApply(this, mGroupName))
        }

        // Observed with the activity as lifecycle owner, so updates stop when it is destroyed.
        // commonSetDot turns the map and this group's name into the red dot's visibility value.
        GroupApplyDotHelper.getGroupMessageObserver().observe(this) { observerMap ->
            findViewById<View>(R.id.msg_red_dot)?.apply {
                visibility = GroupApplyDotHelper.commonSetDot(observerMap, mGroupName)
            }

        }

        PIxVideoPlayer.getInstance().recordPlayState(false)

        // When the header expands or collapses, the visible page is told so it can react, unless
        // the player's wechatShare flag is set.
        findViewById<ExpandLayout>(R.id.group_detail_expand).setExpandListener(object : ExpandLayout.ExpandListener {
            override fun changed() {
                if (mPageAdapter == null || mPageAdapter!!.fragments.isNullOrEmpty()) {
                    return
                }
                if (!PIxVideoPlayer.getInstance().wechatShare) {
                    // The pager index is used directly on the adapter's fragment list, which holds
                    // one fragment per page in order.
                    val currentFragment = mPageAdapter!!.fragments[findViewById<ViewPager>(R.id.group_detail_vp).currentItem]

                    currentFragment.viewChanged()
                }
            }

        })


    }

    /**
     * Tracks when the finger lifts, so video checks run only after a gesture ends. The event is
     * always passed on to super, so children still receive it.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        ev.let {
            when (it.action) {

                MotionEvent.ACTION_DOWN -> {
                    isTouchUp = false
                }
                MotionEvent.ACTION_MOVE -> {
                    isTouchUp = false

                }
                MotionEvent.ACTION_UP -> {
                    isTouchUp = true
                    // Runs before super dispatches the up event.
                    checkScrollLeave()

                }
            }
        }

        return super.dispatchTouchEvent(ev)

    }

    /**
     * As the app bar scrolls, fades in the collapsed toolbar, swaps the title and name views,
     * gates pull-to-refresh and records the offset.
     */
    private fun setAppBarOffset() {
        findViewById<AppBarLayout>(R.id.group_detail_appbarLayout)?.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, offset ->
            val delta = appBarLayout!!.height - findViewById<ImageView>(R.id.group_detail_background).height
            // Example: totalScrollRange 600, delta 100 and offset −250 give 250 / 500 = 0.5, so
            // the toolbar is half opaque and the toolbar title replaces the group name.
            val alpha = Math.abs(offset * 1f) / (appBarLayout.totalScrollRange - delta)
            val radio = Math.min(alpha, 1f)
            findViewById<ImageView>(R.id.group_detail_toolbar_bg)?.alpha = radio
            findViewById<View>(R.id.group_detail_toolbar_bg1)?.alpha = radio
            // Refresh is allowed only at offset 0, the fully expanded position, so the swipe
            // gesture does not fight the app bar's own scrolling.
            findViewById<PixSwipeRefreshLayout>(R.id.group_detail_swipeRefreshLayout).isEnabled = offset >= 0

            val visible = if (radio >= 0.5) arrayOf(View.VISIBLE, View.INVISIBLE) else arrayOf(View.INVISIBLE, View.VISIBLE)
            findViewById<TextView>(R.id.group_detail_title)?.visibility = visible[0]
            findViewById<TextView>(R.id.group_detail_name).visibility = visible[1]

            // At the fully expanded position every page's list is scrolled back to its top.
            if (radio <= 0) {
                mPageAdapter?.fragments?.let {
                    for (f in it) {
                        f.scrollToTop()
                    }
                }
            }

            verticalOffset = offset
            // checkScrollLeave reads this and skips video checks while the bar is fully collapsed.
            appBarClose = Math.abs(offset) == appBarLayout.totalScrollRange


        })
    }

    /**
     * Asks the visible page to recheck video playback once a gesture ends, the bar is not fully
     * collapsed and VideoHelper allows playing. Clearing isTouchUp means each lift triggers at
     * most one check.
     */
    private fun checkScrollLeave() {

        if (isTouchUp && !appBarClose && VideoHelper.getInstance().checkCanPlay()) {
            if (mPageAdapter != null && mPageAdapter!!.fragments != null && !mPageAdapter!!.fragments!!.isEmpty()) {
                val currentFragment = mPageAdapter!!.fragments?.get(findViewById<ViewPager>(R.id.group_detail_vp).currentItem)
                currentFragment?.checkVideoPlayState(verticalOffset)
                lastoffset = verticalOffset
                isTouchUp = false
            }

        }

    }

    /**
     * The positive action needs an open session and loaded group data; without group data nothing
     * is sent.
     */
    private fun initExitGroupDialog() {
        exitGroupDialog = MaterialDialog.Builder(this)
                .title(R.string.general_tips)
                .content(R.string.string_exit_circle_now)
                .positiveText(R.string.group_detail_exit_group)
                .onPositive { dialog, which ->
                    dialog.dismiss()
                    SessionHelper.isSessionOpened(this) {
                        mCircleInfo?.let {
                            mPresenter?.exitGroup(mGroupName)
                            AnalyticsUtils.getInstance().logEvent("CircleDetails_Actions", "Action", "CancelCircle")
                        }

                    }
                }
                .negativeText(R.string.user_change_withdraw_cancel)
                .onNegative { dialog, which -> dialog.dismiss() }
                .canceledOnTouchOutside(false).build()
        PixgramUtils.setDialogAllCaps(exitGroupDialog)
    }

    /**
     * Lists report reasons from a string array under a title naming the creator; the chosen index
     * is sent as the report type.
     */
    private fun showReportDialog() {

        val reportTitles = resources.getStringArray(R.array.group_report_more)
        val footerView = layoutInflater.inflate(R.layout.footer_report_picture_tilte, null, false)

        footerView.findViewById<TextView>(R.id.title).text = getString(R.string.picture_detail_report_title, mCircleInfo?.createrNickName ?: "")

        AlertDialog.Builder(this)
                .setCancelable(true)
                .setCustomTitle(footerView)
                .setSingleChoiceItems(HomeDialogAdapter(this, reportTitles, true), -1
                ) { dialog, which ->
                    dialog.dismiss()
                    // The entry at index 4 only closes the dialog. Every other index files a
                    // report against the creator, with an empty account when no creator is known.
                    if (which != 4) {
                        SessionHelper.isSessionOpened(this) {
                            mPresenter?.reportGroupCreator(mGroupName, mCircleInfo?.creater
                                    ?: "", which)
                        }
                    }
                }.show()


    }

    /**
     * Redraws the whole header from info and stores it as the current group. It is called for the
     * intent's group, every presenter load, join, exit and review results, edit results and
     * RefreshTabEvent type 1. A null argument throws at the first line.
     */
    override fun setGroupDetailInfo(info: InterestGroups?) {
        mCircleInfo = info!!
        mGroupName = info.groupName
        mGroupNickName = info.groupNickname
        // Must come before the isManager check below, because groupPermissionUtil is lateinit.
        initPermission()
        findViewById<TextView>(R.id.group_detail_title)?.text = info.groupNickname
        setWorkNum(info)
        var space = 0
        val icons = info.icons
        if (icons != null && icons.size > 0) {
            // Only the first icon with that type is used.
            val honorIcon = icons.firstOrNull { icon -> icon.type == "honor_groupDetail" }

            if (honorIcon != null) {
                findViewById<LinearLayout>(R.id.group_detail_great_ll)?.visibility = View.VISIBLE
                findViewById<TextView>(R.id.group_detail_great_tv)?.let {
                    it.text = honorIcon.title ?: ""
                }
                // The works label is shifted 12dp only while the honor badge shows; otherwise its
                // margin is set to 0 below.
                space = SizeUtils.dp2px(12f)
                GlideArms.with(findViewById<TextView>(R.id.group_detail_great_tv))
                        .load(honorIcon.imgUri)
                        .error(R.drawable.default_avatar)
                        .centerCrop()
                        .into(findViewById<ImageView>(R.id.group_detail_great_img))
            }
        } else {
            // The row is hidden only when there are no icons at all; a non-empty list without an
            // honor icon leaves the row's visibility as it was.
            findViewById<LinearLayout>(R.id.group_detail_great_ll)?.visibility = View.GONE
        }

        val tvWorkLp = findViewById<TextView>(R.id.tv_works).layoutParams
        if (tvWorkLp is ViewGroup.MarginLayoutParams) {
            tvWorkLp.leftMargin = space
            // marginStart exists only from API 17, so older devices get leftMargin alone.
            if (Build.VERSION.SDK_INT >= 17) {
                tvWorkLp.marginStart = space
            }
        }
        findViewById<TextView>(R.id.tv_works).layoutParams = tvWorkLp


        // The name row hides only when both the remark and the creator are empty; otherwise the
        // remark is shown in preference to the creator's nickname.
        if (info.followingRemark.isNullOrEmpty() && info.creater.isNullOrEmpty()) {
            findViewById<TextView>(R.id.group_detail_controller_name).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.group_detail_controller_name)?.text =
                    if (!TextUtils.isEmpty(info.followingRemark)) info.followingRemark else info.createrNickName
            findViewById<TextView>(R.id.group_detail_controller_name).visibility = View.VISIBLE
        }

        // Grey text marks a group with no creator, dark text a group with one.
        findViewById<TextView>(R.id.group_detail_controller_name)?.setTextColor(
                if (TextUtils.isEmpty(info.creater)) {
                    ContextCompat.getColor(this, R.color.color_a0a0a0)
                } else {
                    ContextCompat.getColor(this, R.color.color_323232)
                }
        )

        if (TextUtils.isEmpty(info.createrHeaderUrl)) {
            findViewById<MultiImageView>(R.id.group_detail_controller_avatar)?.setImageResource(R.drawable.default_avatar)
        } else {
            findViewById<MultiImageView>(R.id.group_detail_controller_avatar)?.showAvatarByUrl(info.createrHeaderUrl, info.createrHeaderDcSn)
        }

        // With a creator, the creator badge shows and the apply-for-creator entry hides. Without
        // one, members see that entry and everyone sees the no-creator label.
        if (hasCreator(info)) {
            findViewById<TextView>(R.id.apply_group_master).visibility = View.GONE
            findViewById<TextView>(R.id.group_detail_controller_icon)?.visibility = View.VISIBLE
            findViewById<TextView>(R.id.state_no_creater).visibility = View.GONE
            findViewById<TextView>(R.id.group_detail_controller_icon).text = resources.getString(R.string.interest_groups_creator)
        } else {
            if (info.isMember) {
                findViewById<TextView>(R.id.apply_group_master).visibility = View.VISIBLE
            } else {
                findViewById<TextView>(R.id.apply_group_master).visibility = View.GONE
            }
            findViewById<TextView>(R.id.group_detail_controller_icon).visibility = View.GONE
            findViewById<TextView>(R.id.state_no_creater).visibility = View.VISIBLE
            findViewById<TextView>(R.id.group_detail_controller_icon).text = resources.getString(R.string.string_no_group_creator)

            // A group with type 1 and status 0 shows the entry disabled, without its arrow and
            // with the processing text. Any other state restores the arrow, the text and the
            // click.
            if (info.type == 1 && info.status == 0) {
                findViewById<TextView>(R.id.apply_group_master).isEnabled = false
                findViewById<TextView>(R.id.apply_group_master).setCompoundDrawables(null, null, null, null)
                findViewById<TextView>(R.id.apply_group_master).text = getString(R.string.apply_processing)
            } else {
                val navigationIcon = resources.getDrawable(R.drawable.group_apply_right_arrow_icon)
                // setCompoundDrawables needs explicit bounds, so the drawable is first sized to
                // its minimum width and height.
                navigationIcon.setBounds(0, 0, navigationIcon.minimumWidth, navigationIcon.minimumHeight)
                findViewById<TextView>(R.id.apply_group_master).setCompoundDrawables(null, null, navigationIcon, null)
                findViewById<TextView>(R.id.apply_group_master).text = resources.getString(R.string.apply_group_master)
                findViewById<TextView>(R.id.apply_group_master).isEnabled = true
            }
        }

        // The more button's tag picks the menu in alertMoreDialog. A member who is the creator
        // gets setting, with the button hidden; a member with another creator gets exit and
        // report; a member with no creator gets exit only; a non-member with a creator gets report
        // only.
        if (info.isMember) {
            //如果是群主，就显示设置
            if (hasCreator(info)) {
                if (isCreator(info)) {
                    findViewById<ImageView>(R.id.group_detail_btn_more)?.visibility = View.GONE
                    findViewById<ImageView>(R.id.group_detail_btn_more)?.tag = tagMoreSetting

                } else {
                    findViewById<ImageView>(R.id.group_detail_btn_more)?.visibility = View.VISIBLE
                    findViewById<ImageView>(R.id.group_detail_btn_more)?.tag = tagMoreExitReport
                }
            } else {
                findViewById<ImageView>(R.id.group_detail_btn_more)?.visibility = View.VISIBLE
                findViewById<ImageView>(R.id.group_detail_btn_more)?.tag = tagMoreExit
            }

            // Managers get a settings action on the join button; other members have no action
            // button.
            if (groupPermissionUtil.isManager()) {
                findViewById<LoadingButton>(R.id.group_detail_btn_join_lb)?.resetButton()

                findViewById<Button>(R.id.group_detail_btn_join)?.apply {
                    visibility = View.VISIBLE
                    text = getString(R.string.string_gorup_action_btn_info)
                    tag = tagActionSetting
                    isEnabled = true
                }
            } else {
                findViewById<LoadingButton>(R.id.group_detail_btn_join_lb)?.hideSelf()
                findViewById<Button>(R.id.group_detail_btn_join)?.visibility = View.GONE
            }

        } else {

            // Non-members with status 0 see a disabled review button, the state joinByReview sets;
            // others see an enabled join button.
            if (info.status == 0) {
                findViewById<LoadingButton>(R.id.group_detail_btn_join_lb)?.resetButton()
                findViewById<Button>(R.id.group_detail_btn_join)?.apply {
                    visibility = View.VISIBLE
                    text = getString(R.string.group_apply_done_review)
                    tag = tagActionReView
                    isEnabled = false
                }
            } else {
                findViewById<LoadingButton>(R.id.group_detail_btn_join_lb)?.resetButton()
                findViewById<Button>(R.id.group_detail_btn_join)?.apply {
                    visibility = View.VISIBLE
                    text = getString(R.string.string_join_circle)
                    tag = tagActionJoin
                    isEnabled = true
                }
            }

            findViewById<ImageView>(R.id.group_detail_btn_more)?.apply {
                // When there is no creator the button hides and its tag keeps its earlier value.
                visibility = if (hasCreator(info)) {
                    this@GroupDetailActivity.findViewById<ImageView>(R.id.group_detail_btn_more).setTag(tagMoreReport)
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        }

        // An empty bulletin shows a hint. For the creator the hint ends with a coloured call to
        // action, and tapping it opens the bulletin editor for a result.
        val bulletin = findViewById<TextView>(R.id.group_detail_bulletin)
        var bulletinString: CharSequence
        if (TextUtils.isEmpty(info.announcement)) {
            if (isCreator(info)) {
                val clickText = getString(R.string.tip_go_setting)
                bulletinString = getString(R.string.string_no_bulletin_group)
                val spannable = SpannableStringBuilder(bulletinString)
                // start is the hint's length before appending, so the colour covers only the
                // appended text. Example: a 20-character hint plus an 8-character link colours
                // characters 20 to 28.
                val start = bulletinString.length
                spannable.append(clickText)
                spannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_459cfc)), start, spannable.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                findViewById<TextView>(R.id.group_detail_bulletin).setOnClickListener {
                    startActivityForResult(ModifyUserInfoActivity.getGroupBulletinIntent(this, info.groupName, ""), requestCodeBulletin)

                }
                bulletinString = spannable
            } else {
                bulletinString = getString(R.string.string_no_bulletin)
            }
        } else {
            // A real bulletin removes the editor click set by an earlier empty-bulletin redraw.
            findViewById<TextView>(R.id.group_detail_bulletin)?.setOnClickListener(null)
            bulletinString = info.announcement
        }
        bulletin.text = bulletinString


        findViewById<TextView>(R.id.group_detail_name)?.text = info.groupNickname
        findViewById<TextView>(R.id.group_detail_create_time)?.let {
            it.text = info.brief ?: ""
        }

        // The cover is loaded twice: sharp into the header image, and blurred with radius 50 into
        // the toolbar background that the offset listener fades in.
        if (TextUtils.isEmpty(info.groupHeaderUrl)) {
            findViewById<ImageView>(R.id.group_detail_background)?.setImageResource(R.drawable.shape_pic_load_bg)
        } else {
            Glide.with(this).load(info.groupHeaderUrl).apply(
                    RequestOptions()
                            .placeholder(R.drawable.shape_pic_load_bg)
                            .error(R.drawable.shape_pic_load_bg)
            ).into(findViewById<ImageView>(R.id.group_detail_background))
            Glide.with(this).load(info.groupHeaderUrl).apply(
                    RequestOptions()
                            .placeholder(R.drawable.shape_pic_load_bg)
                            .error(R.drawable.shape_pic_load_bg)
                            .optionalTransform(BlurTransformation(50))
            ).into(findViewById<ImageView>(R.id.group_detail_toolbar_bg))

        }


        // The plural form is chosen by accountCount, and NumberFormatUtil then formats the same
        // count into that text.
        val formatNumber = resources.getQuantityString(R.plurals.interest_groups_members_number,
                info.accountCount,
                info.accountCount)

        val memberString = NumberFormatUtil.formatQuantity(this, formatNumber, info.accountCount)
        findViewById<TextView>(R.id.group_detail_members)?.text = memberString
        // The banner shows when tabs is non-empty. Only tabs whose type equals "S24" load an
        // image, log a show event and set a click; if several match, the last one's image and
        // click remain.
        info.tabs?.let {
            if (it.isNotEmpty()) {
                findViewById<ImageView>(R.id.group_detail_ad_img).visibility = View.VISIBLE
                findViewById<View>(R.id.group_detail_ad_line).visibility = View.VISIBLE
                for (tab in info.tabs) {
                    if (TextUtils.equals("S24", tab.type)) {
                        GlideArms.with(findViewById<ImageView>(R.id.group_detail_ad_img)).load(tab.imgUri).centerCrop().into(findViewById<ImageView>(R.id.group_detail_ad_img))
                        AnalyticsUtils.getInstance().logEvent("Circle_ClickAction", "DetailBanner", "show_" + tab.id)
                        findViewById<ImageView>(R.id.group_detail_ad_img).setOnClickListener {
                            JumpUtils.jumpToTarget(this, tab.targetUri)
                            AnalyticsUtils.getInstance().logEvent("Circle_ClickAction", "DetailBanner", "Click_" + tab.id)
                        }
                    }
                }
            } else {
                findViewById<ImageView>(R.id.group_detail_ad_img).visibility = View.GONE
                findViewById<View>(R.id.group_detail_ad_line).visibility = View.GONE
            }
        } ?: run {
            findViewById<ImageView>(R.id.group_detail_ad_img).visibility = View.GONE
            findViewById<View>(R.id.group_detail_ad_line).visibility = View.GONE
        }

        // Builds the pager on the first call; later calls rebuild it only if the labels changed.
        initPage(info)

        // Listeners that need group data are wired once. They read state at click time, so later
        // redraws do not need to rewire them.
        if (!initEvented) {
            initEvent()
        }
        // Reads mCircleInfo, which was set to info at the top of this method.
        showLastMemberAvater()

    }

    /**
     * Creates the permission helper from the group's value, with 0 when there is no group data,
     * and shows the invite entry only when permission 9 is held.
     */
    private fun initPermission() {
        groupPermissionUtil = mCircleInfo?.run { GroupPermissionUtil(currentManagePermissions) } ?: GroupPermissionUtil(0)
        if (groupPermissionUtil.hasPermissionById(9)) {
            findViewById<TextView>(R.id.tv_invite).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.tv_invite).visibility = View.GONE
        }
    }

    /**
     * Shows up to three avatars from the group's members list. Example: with 5 members, all three
     * views are visible and load members 0 to 2.
     */
    private fun showLastMemberAvater() {
        val members = mCircleInfo?.members
        if (members.isNullOrEmpty()) {
            showAvatarNum(0)
        } else {
            members.apply {
                showAvatarNum(size)
                when (size) {
                    1 -> {
                        Glide.with(this@GroupDetailActivity).load(get(0).headerUrl).apply(avatarOption).into(findViewById<MultiImageView>(R.id.last_member_one))
                    }
                    2 -> {
                        Glide.with(this@GroupDetailActivity).load(get(0).headerUrl).apply(avatarOption).into(findViewById<MultiImageView>(R.id.last_member_one))
                        Glide.with(this@GroupDetailActivity).load(get(1).headerUrl).apply(avatarOption).into(findViewById<MultiImageView>(R.id.last_member_two))
                    }
                    else -> {
                        Glide.with(this@GroupDetailActivity).load(get(0).headerUrl).apply(avatarOption).into(findViewById<MultiImageView>(R.id.last_member_one))
                        Glide.with(this@GroupDetailActivity).load(get(1).headerUrl).apply(avatarOption).into(findViewById<MultiImageView>(R.id.last_member_two))
                        Glide.with(this@GroupDetailActivity).load(get(2).headerUrl).apply(avatarOption).into(findViewById<MultiImageView>(R.id.last_member_three))
                    }

                }
            }
        }


    }


    /**
     * Hides all three views and then shows the first num, so a shorter list clears views left over
     * from a longer one.
     */
    private fun showAvatarNum(num: Int) {

        findViewById<MultiImageView>(R.id.last_member_one).visibility = View.GONE
        findViewById<MultiImageView>(R.id.last_member_two).visibility = View.GONE
        findViewById<MultiImageView>(R.id.last_member_three).visibility = View.GONE
        if (num >= 1) {
            findViewById<MultiImageView>(R.id.last_member_one).visibility = View.VISIBLE
        }
        if (num >= 2) {
            findViewById<MultiImageView>(R.id.last_member_two).visibility = View.VISIBLE
        }
        if (num >= 3) {
            findViewById<MultiImageView>(R.id.last_member_three).visibility = View.VISIBLE
        }
    }


    /**
     * Inserts commentCount into the works label with MessageFormat, then lets NumberFormatUtil
     * format the count within that text.
     */
    private fun setWorkNum(info: InterestGroups) {
        val formatLabel = MessageFormat.format(getString(R.string.string_work_number), info.commentCount)
        val text = NumberFormatUtil.formatQuantity(this, formatLabel, info.commentCount)
        findViewById<TextView>(R.id.tv_works)?.text = text

    }

    /**
     * Rebuilds the adapter and all fragments from titles; a null or empty list keeps the previous
     * titles.
     */
    private fun setPageAdapter(groups: InterestGroups, list: List<GroupLabelBean>?) {
        list?.apply {
            if (isNotEmpty()) {
                titles.clear()
                titles.addAll(this)
            }
        }
        val fragments = setFragmentList(groups)
        mPageAdapter = GroupDetailPageAdapter(supportFragmentManager, this, fragments, titles, getString(R.string.string_tag_pre))
        mPageAdapter?.let {

            it.setViewPagerId(findViewById<ViewPager>(R.id.group_detail_vp).id)
            findViewById<ViewPager>(R.id.group_detail_vp)?.adapter = it
            // Keeps every page alive, so switching tabs does not recreate fragments.
            findViewById<ViewPager>(R.id.group_detail_vp)?.offscreenPageLimit = titles.size
            findViewById<TabLayout>(R.id.group_detail_tab_layout)?.setupWithViewPager(findViewById(R.id.group_detail_vp))

            // The first page is selected and prepared directly, so it loads without waiting for a
            // page change.
            if (fragments.isNotEmpty()) {
                findViewById<ViewPager>(R.id.group_detail_vp).setCurrentItem(0)
                fragments[0].let { f ->
                    f.initPrepare()
                    f.setUserVisibleHint(true)
                }
            }

        }


    }

    /**
     * Leaves the pager untouched when the label list is unchanged. When the list has changed, it
     * rebuilds the pager and tries to return to the same label.
     */
    private fun initPage(info: InterestGroups) {
        if (mPageAdapter == null) {
            setPageAdapter(info, info.customLabels)
        } else {


            // A null label list counts as empty for the comparison.
            val newLabelList: MutableList<GroupLabelBean> = info.customLabels ?: ArrayList<GroupLabelBean>()

            if (!GroupLabelEditAct.equalList(titles, newLabelList)) {

                // Elvis binds tighter than the comparisons, so these read (currentItem ?: -1) < 0
                // and (currentItem ?: 0) > titles.size − 1. A missing pager or an out-of-range
                // index just rebuilds at page 0.
                if (titles.isNullOrEmpty()
                        || findViewById<ViewPager>(R.id.group_detail_vp)?.currentItem ?: -1 < 0
                        || findViewById<ViewPager>(R.id.group_detail_vp)?.currentItem ?: 0 > titles.size - 1
                ) {
                    setPageAdapter(info, newLabelList)
                    return
                }
                val currentPageIndex = findViewById<ViewPager>(R.id.group_detail_vp)?.currentItem ?: 0
                // Read before setPageAdapter replaces titles.
                val currentLabel = titles[currentPageIndex]
                setPageAdapter(info, newLabelList)

                // The old label is found in the new adapter by type first, then by id, with 0 as
                // the fallback. Example: on a type 1 tab at index 2, if getIndexByType finds type
                // 1 at index 1, the pager moves to page 1.
                var index = mPageAdapter?.getIndexByType(currentLabel.type)
                if (index == null || index == -1) {
                    index = mPageAdapter?.getIndexById(currentLabel.id)
                    if (index == null || index == -1) {
                        index = 0
                    }
                }

                // The index is checked against the new list. When that list is empty, titles keep
                // their old entries and no page is selected here.
                if (newLabelList.indices.contains(index)) {
                    findViewById<ViewPager>(R.id.group_detail_vp).setCurrentItem(index)
                    mPageAdapter?.getItem(index)?.let {
                        if (it is GroupWorksFragment) {
                            it.initPrepare()
                            it.setUserVisibleHint(true)
                        }
                    }
                }
            }


        }

    }

    /**
     * Makes one fragment per title and passes each the title's index.
     */
    private fun setFragmentList(info: InterestGroups): MutableList<GroupWorksFragment> {
        return mutableListOf<GroupWorksFragment>().also {
            it.clear()
            for (i in titles.indices) {
                it.add(groupWorksFragment(info, titles[i], i))
            }
        }
    }

    /**
     * Picks the fragment class from the label type (0, 1 or anything else) and passes the group,
     * label, index and source in its arguments. Every fragment shares fabListener.
     */
    private fun groupWorksFragment(info: InterestGroups, it: GroupLabelBean, index: Int): GroupWorksFragment {
        val bundle = Bundle()
        bundle.putString("groupName", mGroupName)
        bundle.putString("groupNickName", mGroupNickName)
        bundle.putString("createAccount", info.creater)
        bundle.putParcelable("label", it)
        bundle.putInt("index", index)
        bundle.putString("from", mFrom)
        val fragment = when (it.type) {
            0 -> GroupNomalWorksFragment()
            1 -> GroupMarkWorksFragment()
            else -> GroupLabelWorksFragment()
        }
        fragment.arguments = bundle
        fragment.setHideFBtn(fabListener)
        return fragment
    }


    /**
     * Builds the tag format FragmentPagerAdapter gives its fragments: "android:switcher:" + view
     * id + ":" + index.
     */
    private fun makeFragmentName(viewId: Int, index: Int): String {
        return "android:switcher:" + viewId + ":" + index
    }


    /**
     * Guards initEvent so its listeners are set only once, on the first group redraw.
     */
    private var initEvented = false
    private fun initEvent() {
        initEvented = true
        // The menu and the join button both require an open session through SessionHelper before
        // acting.
        findViewById<ImageView>(R.id.group_detail_btn_more)?.setOnClickListener {
            SessionHelper.isSessionOpened(this) {
                alertMoreDialog()
            }

        }

        findViewById<ImageView>(R.id.group_detail_btn_share)?.setOnClickListener {
            mCircleInfo?.let {
                showShareDialog(it)
            }
        }

        findViewById<FloatingActionButton>(R.id.group_detail_publish)?.setOnClickListener {
            joinOrPublish()
        }

        // FastClickUtils.safeClick filters rapid repeat taps before the session check.
        findViewById<Button>(R.id.group_detail_btn_join)?.setOnClickListener {
            if (FastClickUtils.safeClick()) {
                SessionHelper.isSessionOpened(this) {
                    actionBtnClick()
                }
            }
        }

        findViewById<MultiImageView>(R.id.group_detail_controller_avatar)?.setOnClickListener {
            goToHomePage()
        }

        findViewById<TextView>(R.id.group_detail_controller_name)?.setOnClickListener {
            goToHomePage()
        }

    }

    /**
     * Offers three share actions from a string array. Indices 0 and 1 open GroupMarkSelectAct with
     * flags 2 and 1 and their own analytics extras; index 2 builds share URLs.
     */
    private fun showShareDialog(info: InterestGroups) {

        AlertDialog.Builder(this).
                setItems(R.array.group_share) { dialog, which ->
                    dialog.dismiss()
                    if (which == 0) {
                        var intent = Intent(this, GroupMarkSelectAct::class.java)
                        intent.putExtra("groupInfo", mCircleInfo)
                        intent.putExtra("flag", 2)
                        intent.putExtra("AnalyticsConstants_from_tag", "ShareCircleChoose")
                        intent.putExtra("AnalyticsConstants_from_action", "CircleDetails_Actions")
                        intent.putExtra("analy_value", "CircleChoosePost")
                        intent.putExtra("toolbarTitleId", R.string.stirng_group_mark_select_title)
                        startActivity(intent)
                        AnalyticsUtils.getInstance().logEvent("CircleDetails_Actions", "ShareCircleChoose", "Click")
                    } else if (which == 1) {

                        var intent = Intent(this, GroupMarkSelectAct::class.java)
                        intent.putExtra("groupInfo", mCircleInfo)
                        intent.putExtra("flag", 1)
                        intent.putExtra("AnalyticsConstants_from_tag", "ShareCirclePost")
                        intent.putExtra("AnalyticsConstants_from_action", "CircleDetails_Actions")
                        intent.putExtra("analy_value", "CirclePost")
                        intent.putExtra("toolbarTitleId", R.string.stirng_group_select_title)
                        startActivity(intent)
                        AnalyticsUtils.getInstance().logEvent("CircleDetails_Actions", "ShareCirclePost", "Click")
                    } else if (which == 2) {
                        // The card and link URLs carry the group name and the current account.
                        // TrackUtil then appends a tracking code, and urlLocalizable localises
                        // each URL before both go to the card screen, together with whether the
                        // current account is the creator.
                        val myAccount = Session.tryToGetAccount()
                        val cardUrl = "https://www.sharehost.example/share-card-group?group_name=${info.groupName}" +
                                "&myAccount=$myAccount&platform=3"
                        val trackedCardUrl = TrackUtil.getInstance().getAppendTrackCodeUrl(cardUrl)
                        val linkUrl = "https://www.sharehost.example/group/${mCircleInfo?.groupName}?code=$myAccount"
                        val trackedLinkUrl = TrackUtil.getInstance().getAppendTrackCodeUrl(linkUrl)

                        GroupCardShareActivity.startGroupCardShare(this,
                                PixgramUtils.urlLocalizable(trackedCardUrl),
                                PixgramUtils.urlLocalizable(trackedLinkUrl), mGroupName,
                                TextUtils.equals(mCircleInfo?.creater, Session.tryToGetAccount())
                                , mCircleInfo

                        )
                        AnalyticsUtils.getInstance().logEvent("CircleDetails_Actions", "ShareCircleCard", "Click")
                    }

                }.show()
    }

    /**
     * Builds the more menu from a string array and trims it by the button's tag; the branches
     * treat entry 0 as report and entry 1 as exit.
     */
    private fun alertMoreDialog() {
        val morearray = resources.getStringArray(R.array.circle_detail_more_action).toMutableList()

        val yourChoiceClickListener: (dialog: DialogInterface, which: Int) -> Unit

        val tag = findViewById<ImageView>(R.id.group_detail_btn_more).tag
        when {
            tag == tagMoreExitReport -> {
                yourChoiceClickListener = { dialog, which ->
                    dialog.dismiss()
                    when (which) {
                        0 -> {
                            //举报
                            showReportDialog()
                        }
                        1 -> {
                            //退出
                            exitGroupDialog?.show()
                        }
                    }
                }
            }
            // Removing index 1 leaves report at index 0.
            tag == tagMoreReport -> {
                morearray.removeAt(1)
                yourChoiceClickListener = { dialog, which ->
                    dialog.dismiss()
                    if (which == 0) showReportDialog()
                }
            }
            // Removing index 0 shifts exit to index 0.
            tag == tagMoreExit -> {
                morearray.removeAt(0)
                yourChoiceClickListener = { dialog, which ->
                    dialog.dismiss()
                    when (which) {
                        0 -> {
                            //退出
                            exitGroupDialog?.show()
                        }
                    }
                }
            }
            // Drops the first two entries and puts the settings title first. Example: [report,
            // exit, x] becomes [settings, x], and only index 0 acts.
            tag == tagMoreSetting -> {
                morearray.removeAt(0)
                morearray.removeAt(0)
                morearray.add(0, getString(R.string.string_group_setting_title))
                yourChoiceClickListener = { dialog, which ->
                    dialog.dismiss()
                    when (which) {
                        0 -> {
                            gotoSetting()
                        }
                    }
                }
            }
            else -> {
                // An unknown tag gives the full menu with no actions.
                yourChoiceClickListener = { dialog, _ -> dialog.dismiss() }
            }
        }

        AlertDialog.Builder(this)
                .setCancelable(true)
                .setSingleChoiceItems(HomeDialogAdapter(this, morearray.toTypedArray(), false), -1
                ) { dialog, which ->
                    yourChoiceClickListener(dialog, which)
                }.show()

    }

    /**
     * Acts on the join button's tag. The review tag is only set while the button is disabled, and
     * tags without a branch do nothing.
     */
    private fun actionBtnClick() {

        when (findViewById<Button>(R.id.group_detail_btn_join).tag) {

            // needPublish is false here, so joinGroupSuccess hands off to bulletin handling
            // instead of the publish popup.
            tagActionJoin -> {
                //加入
                mPresenter?.joinGroup(mGroupName, false)
                AnalyticsUtils.getInstance().logEvent("CircleDetails_Actions", "Action", "AddCircle")
                //AddCircle分析事件
                val fromString = if ( "CircleDynamicRecommend".equals(mFrom) ){
                    "CircleDynamic"
                } else {
                    "CircleDetail"
                }
                // The source is reported as "CircleDynamic" only when the screen was entered from
                // "CircleDynamicRecommend"; otherwise it is "CircleDetail".
                AnalyticsUtils.getInstance().logEvent("FocusAdd_Circle", "From", fromString)
            }

            tagActionSetting -> {
                gotoSetting()
            }
        }
    }

    /**
     * Compares the creator with the logged-in account, using an empty string when the creator is
     * null.
     */
    private fun isCreator(groups: InterestGroups): Boolean {
        return Session.isOwnerUser(groups.creater ?: "")
    }

    private fun hasCreator(groups: InterestGroups?): Boolean {
        return !TextUtils.isEmpty(groups?.creater ?: "")
    }

    /**
     * Does nothing without a creator. It opens the user's own home page when they are the creator,
     * and the creator's guest page otherwise.
     */
    private fun goToHomePage() {
        mCircleInfo?.let {
            if (TextUtils.isEmpty(it.creater)) {
                return
            }

            if (Session.isOwnerUser(it.creater)) {
                ActivityHelper.launchHomePage(this)
            } else {
                ActivityHelper.launchGuestHomePage(this, it.creater,
                        it.createrHeaderUrl, it.createrHeaderDcSn, it.createrNickName)
            }
        }
    }

    /**
     * Requires loaded group data and an open session. A non-member who created the group publishes
     * at once; other non-members first confirm a join, which sends needPublish=true so publishing
     * follows the join.
     */
    private fun joinOrPublish() {
        val mInfo = mCircleInfo ?: return

        SessionHelper.isSessionOpened(this) {
            if (!mInfo.isMember) {

                if (isCreator(mInfo)) {
                    publishWorks()
                } else {
                    val builder: MaterialDialog.Builder = MaterialDialog.Builder(viewContext)
                            .title(R.string.general_tips)
                            .content(R.string.string_join_circle_now)
                            .positiveText(R.string.user_change_withdraw_confirm)
                            .onPositive { dialog, _ ->
                                dialog.cancel()
                                mPresenter?.joinGroup(mGroupName, true)
                                AnalyticsUtils.getInstance().logEvent("CircleDetails_Actions", "Action", "PublishAddCircle")
                            }
                            .negativeText(R.string.user_change_withdraw_cancel)
                            .onNegative { dialog, _ -> dialog.cancel() }
                            .canceledOnTouchOutside(false)
                    val dialog: MaterialDialog = builder.build()
                    PixgramUtils.setDialogAllCaps(dialog)
                    dialog.show()
                }
            } else {
                publishWorks()
            }
        }
    }

    /**
     * Checks posting power, then asks for storage read and write permissions. When they are
     * granted the popup is shown; otherwise a toast explains the missing permission.
     */
    private fun publishWorks(isJoin: Boolean = false) {
        val rxPermissions = RxPermissions(this)
        SessionHelper.isSessionOpened(this) {
            if (!VerifyPowerUtils.verifyUserPower(viewContext, 0).isValid(this@GroupDetailActivity)) return@isSessionOpened

            rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe { granted: Boolean ->

                        if (granted) {
                            AnalyticsUtils.getInstance().logEvent("Publish_start", "From", "CircleDetail")
                            // The choice listener, with the isJoin value it carries, is fixed when
                            // the popup is first built; later calls only show it again.
                            if (publishPopUpwindow == null) {
                                publishPopUpwindow = PublishPopUpwindow(window, 2, findViewById<FloatingActionButton>(R.id.group_detail_publish))
                                publishPopUpwindow!!.addChoiceListener(PublishChoiceCallback(this@GroupDetailActivity, isJoin))
                            }
                            publishPopUpwindow!!.show()
                        } else {
                            PixbeToastUtils.showShort(getString(R.string.string_not_open_write_read_premission))
                        }
                    }
        }

    }

    /**
     * Receives picked media and opens the work editor; a null or empty pick does nothing.
     */
    override fun onNextStep(items: ArrayList<Item>?, publishFrom: String?, groupName: String?, tagName: String?, groupNickName: String?) {
        if (items ==null || items.isNullOrEmpty()) {
            return
        }
        val tabIndex = findViewById<ViewPager>(R.id.group_detail_vp).currentItem
        var tagNameTmp: String? = null
        // The tag name defaults to the current tab's label only when that tab has type 2, and a
        // non-empty tagName argument overrides it.
        if (tabIndex >= 0 && tabIndex <= titles.size - 1) {
            val mTab = titles[tabIndex]
            if (mTab.type == 2) {
                tagNameTmp = mTab.label
            }
        }
        if (tagNameTmp == null) {
            tagNameTmp = ""
        }
        ActivityHelper.launchWorkEditorActivity(this@GroupDetailActivity,
                "CircleDetail",
                if (TextUtils.isEmpty(tagName)) tagNameTmp else tagName,
                mCircleInfo?.groupName ?: "", mCircleInfo?.groupNickname ?: "",true, false, items)

        // Only that exact source string asks the presenter to handle the bulletin dialog with
        // true.
        if(TextUtils.equals(publishFrom, "CircleDetailtrue")){
            mCircleInfo?.run {
                mPresenter?.handleBulletinDialog(this,true)
            }

        }
    }


    /**
     * Marks the cached group as joined, redraws it, tells other screens and returns the group as
     * the result. A join started from publishing continues to publishing; a plain join goes on to
     * bulletin handling.
     */
    override fun joinGroupSuccess(needPublish: Boolean) {
        mCircleInfo?.let { group ->
            group.isMember = true
            setGroupDetailInfo(group)
            EventBus.getDefault().post(RefreshUserCircleEvent(group))
            if (needPublish) {
                publishWorks(true)
            } else {
                mPresenter?.handleBulletinDialog(group)
            }
            setResult(Activity.RESULT_OK, Intent().also {
                it.putExtra(EXTRA_GROUP_INFO, group)
            })

        }
    }

    /**
     * The loading state shows only while the loading button is visible, so a button hidden by
     * hideSelf stays hidden.
     */
    override fun showJoinLoading() {
        if (findViewById<LoadingButton>(R.id.group_detail_btn_join_lb).visibility == View.VISIBLE)
            findViewById<LoadingButton>(R.id.group_detail_btn_join_lb)?.loadingUI()
    }

    override fun hideJoinLoading() {
        findViewById<LoadingButton>(R.id.group_detail_btn_join_lb)?.resetButton()
    }

    /**
     * Shows the response message, then sets status 0 so the redraw shows the disabled review
     * button.
     */
    override fun joinByReview(code: String) {
        showTipMessage(ResponseCode.getStringResIdByCode(this, code))
        mCircleInfo?.let { group ->
            group.status = 0
            setGroupDetailInfo(group)

            EventBus.getDefault().post(RefreshUserCircleEvent(group))
            setResult(Activity.RESULT_OK, Intent().also {
                it.putExtra(EXTRA_GROUP_INFO, group)
            })
        }
    }

    /**
     * Marks the cached group as not joined and redraws it, so the join button and the non-member
     * menu come back.
     */
    override fun exitGroupSuccess() {
        mCircleInfo?.let { group ->
            group.isMember = false
            setGroupDetailInfo(group)
            EventBus.getDefault().post(RefreshUserCircleEvent(group))
            setResult(Activity.RESULT_OK, Intent().also {
                it.putExtra(EXTRA_GROUP_INFO, group)
            })
        }
    }

    /**
     * EventBus handler. Type 1 redraws from the event's group, or reloads when there is none. Type
     * 2 switches page by type, type 3 passes a mark change to every page, and type 4 passes a
     * shield result to every page and lowers the works count.
     */
    @Subscriber
    fun refreshTab(event: RefreshTabEvent) {
        when (event.type) {
            1 -> {
                //更新圈子
                if (event.groupData != null) {
                    setGroupDetailInfo(event.groupData)
                    mPresenter?.handleBulletinDialog(event.groupData,true)

                } else {
                    mPresenter?.loadGroupDetailInfo(mGroupName)
                }
            }
            2 -> {
                //更新Page
                val currentItem = findViewById<ViewPager>(R.id.group_detail_vp)?.currentItem
                val index = mPageAdapter?.getIndexByType(event.pageType) ?: -1
                // Switches only to an in-range index that differs from the current page; -1,
                // including the value used when the adapter is missing, is ignored.
                if (currentItem != index && index >= 0 && index <= titles.size - 1) {
                    findViewById<ViewPager>(R.id.group_detail_vp)?.currentItem = index
                }
            }
            3 -> {
                //更新标记状态
                event.post?.let { p ->
                    mPageAdapter?.count?.let { size ->
                        if (size > 0) {
                            for (i in 0 until size) {
                                val fragment = mPageAdapter?.getItem(i)
                                if (fragment is GroupWorksFragment) {
                                    fragment.notifyMarkChange(p)
                                }
                            }
                        }

                    }
                }
            }
            4 -> {
                //屏蔽作品success
                event.post?.let { p ->
                    mPageAdapter?.count?.let { size ->
                        if (size > 0) {
                            for (i in 0 until size) {
                                val fragment = mPageAdapter?.getItem(i)
                                if (fragment is GroupWorksFragment) {
                                    fragment.shieldSuccess(p)
                                }

                            }

                        }
                    } ?: return
                }
                //更新作品数量
                mCircleInfo?.let {
                    // Runs even when event.post is null and is skipped only when the adapter is
                    // null. Example: 120 works become 119.
                    it.commentCount = it.commentCount - 1
                    setWorkNum(it)
                }
            }
        }
    }

    /**
     * The spinner appears after 100 ms and disappears after 600 ms, so a short load still keeps it
     * visible briefly.
     */
    override fun setRefresh(isRefresh: Boolean) {
        findViewById<PixSwipeRefreshLayout>(R.id.group_detail_swipeRefreshLayout).postDelayed({
            findViewById<PixSwipeRefreshLayout>(R.id.group_detail_swipeRefreshLayout)?.isRefreshing = isRefresh
        }, if (isRefresh) 100 else 600)

    }

    /**
     * Ignores empty content, removes any dialog still tagged "bulletin" so only one is shown, and
     * clears the pending flag.
     */
    override fun showBulletinDialog(content: String) {
        if(TextUtils.isEmpty(content)){
            return
        }
        supportFragmentManager.findFragmentByTag("bulletin")?.run {
            supportFragmentManager.beginTransaction().remove(this).commit()
        }

        GroupBulletinDialog().apply {

            arguments = Bundle().also {
                it.putString("content", content)
            }
        }.show(supportFragmentManager, "bulletin")
        shouldShowBullet = false
    }

    /**
     * Marks the bulletin to be shown on the next onRestart.
     */
    override fun setShowBulletin() {
        shouldShowBullet = true

    }

    override fun onResume() {
        super.onResume()
        // When the player's wechatShare flag is set, it is cleared and onRestart is run directly,
        // so the pending bulletin and the page restart happen on this resume.
        if (PIxVideoPlayer.getInstance().wechatShare) {
            PIxVideoPlayer.getInstance().wechatShare = false
            onRestart()
        }
    }

    /**
     * Shows a pending bulletin, then restarts the visible page unless the wechatShare flag is set.
     */
    override fun onRestart() {
        super.onRestart()
        if(shouldShowBullet) {
            val announcement = mCircleInfo?.announcement ?: ""
            if(!TextUtils.isEmpty(announcement)){
                showBulletinDialog(announcement)
            }
        }
        if(mPageAdapter!=null&& !mPageAdapter!!.fragments.isNullOrEmpty()){
            if (!PIxVideoPlayer.getInstance().wechatShare) {
                mPageAdapter!!.fragments.get(findViewById<ViewPager>(R.id.group_detail_vp).currentItem).reStart()
            }
        }
    }

    /**
     * The label and bulletin codes redraw from the returned data, and every other result goes to
     * all pages. The bulletin branch copies only the announcement into the cached group, then
     * redraws and lets the presenter handle the bulletin dialog.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == requestCodeLabel && resultCode == Activity.RESULT_OK && data != null) {
            val group = data.getParcelableExtra<InterestGroups>("data")
            group?.let {
                setGroupDetailInfo(it)

            }
        } else if (requestCode == requestCodeBulletin && resultCode == Activity.RESULT_OK && data != null) {
             val group = data.getParcelableExtra<InterestGroups>("data")
             group?.let {
                 mCircleInfo?.announcement = it.announcement
                 mCircleInfo?.run {
                     this.announcement = it.announcement
                     setGroupDetailInfo(this)
                     mPresenter?.handleBulletinDialog(this)
                 }
             }



        } else {

            mPageAdapter?.fragments?.let { fs ->
                for (f in fs) {
                    f.onActivityResult(requestCode, resultCode, data)
                }
            }
        }
    }


    /**
     * A change type of 0 reloads the header and the visible page.
     */
    private val tokenReceiver: SessionChangedReceiver = object : SessionChangedReceiver() {
        override fun onSessionChanged(session: Session?, changeType: Int) {
            if (changeType == 0) {
                //发个请求
                mPresenter?.loadGroupDetailInfo(mGroupName)
                refreshVisiblePage()
            }

        }
    }

    /**
     * Undoes the EventBus and receiver registrations made in initView.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        tokenReceiver.unRegisterReceiver(this)
    }

    /**
     * Sends a back key through Instrumentation on a new thread, because its sync key methods
     * refuse to run on the main thread. If that throws, onBackPressed runs on the UI thread
     * instead.
     */
    private fun onBack() {
        Executors.defaultThreadFactory().newThread {
            //模拟一个返回键
            try {
                Instrumentation().sendKeyDownUpSync(KeyEvent.KEYCODE_BACK)
            } catch (e: Exception) {
                e.printStackTrace()
                runOnUiThread {
                    onBackPressed()
                }
            }
        }.start()
    }

    /**
     * Refreshes only the page the pager currently shows.
     */
    private fun refreshVisiblePage() {
        mPageAdapter?.apply {
            if (count > 0) {
                val currentIndex = findViewById<ViewPager>(R.id.group_detail_vp).currentItem
                val currentPosition = getItem(currentIndex)
                if (currentPosition is GroupWorksFragment) {
                    currentPosition.refreshData()
                }
            }
        }

    }

    /**
     * Opens group settings with the cached group after a session check; nothing happens before
     * group data loads.
     */
    private fun gotoSetting() {

        SessionHelper.isSessionOpened(this) {
            mCircleInfo?.let {
                startActivity(GroupSettingAct.getIntent(this, it))
            }

        }

    }

    /**
     * Expired posts get a dialog, and invalid tokens go through handleTokenExp; any other code
     * goes to the base handling.
     */
    override fun handleApiExp(apiException: ApiException) {
        if (ResponseCode.postHasExpired(apiException.code)) {
            PixbeToastUtils.showPostHasExpiredDialog(this)
        } else if (ResponseCode.isInValidToken(apiException.code)) {
            handleTokenExp(TokenException(apiException.code))
        } else {
            super.handleApiExp(apiException)
        }
    }


    private var enterIntoTime: Long = 0L

    override fun onStart() {
        super.onStart()
        // The entry time is kept in seconds so onStop can subtract it.
        enterIntoTime = PixgramUtils.formatLongToSeconds(System.currentTimeMillis())
    }

    override fun onStop() {
        super.onStop()
        analyticsStayTime(enterIntoTime)
    }

    /**
     * Example: entering at 1000 s and stopping at 1045 s logs convertViewTime(45) under the source
     * in mFrom.
     */
    private fun analyticsStayTime(enterIntoTime: Long) {
        val stayTime = PixgramUtils.formatLongToSeconds(System.currentTimeMillis()) - enterIntoTime
        AnalyticsUtils.getInstance().logEvent("WorkList_Time", mFrom, AnalyticsTime.convertViewTime(stayTime))
    }

    /**
     * Opens GroupMarkSelectAct for the group, with flag 2 when the current tab's text equals the
     * mark label string and flag 1 otherwise.
     */
    fun shareHint() {
        mCircleInfo?.let {
            val tabIndex = findViewById<ViewPager>(R.id.group_detail_vp).currentItem
            val mTab: TabLayout.Tab? = findViewById<TabLayout>(R.id.group_detail_tab_layout).getTabAt(tabIndex)
            val tag = resources.getString(R.string.stirng_group_label_mark)
            val intent = Intent(this, GroupMarkSelectAct::class.java)
            intent.putExtra("groupInfo", it)
            intent.putExtra("AnalyticsConstants_from_action", "CircleDetails_Actions")
            intent.putExtra("AnalyticsConstants_from_tag", "CirclePage")

            if (mTab?.text.toString().contentEquals(tag)) {
                intent.putExtra("analy_value", "CirclePage")
                intent.putExtra("flag", 2)
                intent.putExtra("toolbarTitleId", R.string.stirng_group_mark_select_title)
            } else {
                intent.putExtra("analy_value", "CirclePage")
                intent.putExtra("flag", 1)
                intent.putExtra("toolbarTitleId", R.string.stirng_group_select_title)
            }
            startActivity(intent)
        }

    }

    override fun setContentViewId(): Int = R.layout.activity_group_detail_copy

    /**
     * Shows or hides the publish button directly for callers outside this class.
     */
    fun setVisible() {
        findViewById<FloatingActionButton>(R.id.group_detail_publish)?.visibility = View.VISIBLE
    }

    fun setGone() {
        findViewById<FloatingActionButton>(R.id.group_detail_publish)?.visibility = View.GONE
    }

    /**
     * Reloads the header data when a GroupDetailRefreshEvent arrives.
     */
    @Subscriber
    fun syncStateEvent(e: GroupDetailRefreshEvent) {
        mPresenter?.loadGroupDetailInfo(mGroupName)
    }


}
