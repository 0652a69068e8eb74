/*
 * Shows one contest's detail page in one of three modes chosen by the launch intent: a normal view
 * loaded by id, a local preview of an unsaved AccountContestReq with a create button, or an
 * organizer's view of a contest under review. In normal and process mode the presenter loads the
 * contest and calls back into initCompetitionInfo. That method stores `data`, may rewrite `type`
 * and `needUploadButton` from the review, status and cancel fields, and then builds the header,
 * submit bar, detail popup and tab pager; contestSubmitSet reads those fields, so it must run
 * after them. Publishing goes through a session check, an optional password dialog, a storage
 * permission request and the media picker, then on to the work editor through onNextStep. EventBus
 * is registered in initView and unregistered in onDestroy, and contest changes are both posted and
 * received through it.
 */
package com.caldebex.photon.ui.activity

import android.Manifest
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.ProgressBar

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager

import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.weldera.ccomponent.TokenException
import com.caldebex.photon.R
import com.caldebex.photon.analytics.AnalyticsUtils
import com.caldebex.photon.contract.CompetitionDeailContract
import com.caldebex.photon.event.ContestChangeEvent
import com.caldebex.photon.event.FinishTaskEvent
import com.caldebex.photon.event.PublishResultEvent
import com.caldebex.photon.helper.ActivityHelper
import com.caldebex.photon.helper.SessionHelper
import com.caldebex.photon.model.api.ResponseCode
import com.caldebex.photon.model.bean.BaseResponseBean
import com.caldebex.photon.model.bean.CompetitionInfo
import com.caldebex.photon.model.bean.UserInfoDetail
import com.caldebex.photon.model.bean.token.Session
import com.caldebex.photon.presenter.CompetitionActivityPresenter
import com.caldebex.photon.ui.PBaseActivity
import com.caldebex.photon.ui.account.power.VerifyPowerUtils
import com.caldebex.photon.ui.account.share.ShareActivity
import com.caldebex.photon.ui.account.share.ShareParamUtils
import com.caldebex.photon.ui.aigenerator.view.MyAiWorksActivity
import com.caldebex.photon.ui.config.ConfigManager
import com.caldebex.photon.ui.contest.ContestManageAct
import com.caldebex.photon.ui.contest.ContestProtocolAct
import com.caldebex.photon.ui.contest.PassDialog
import com.caldebex.photon.ui.contest.PreViewContestPopWindow
import com.caldebex.photon.ui.contest.bean.AccountContestReq
import com.caldebex.photon.ui.contest.bean.ContestBean
import com.caldebex.photon.ui.fragment.competition.AwardFragment
import com.caldebex.photon.ui.fragment.competition.BaseCompetitionFragment
import com.caldebex.photon.ui.fragment.competition.CompetitionPageAdapter
import com.caldebex.photon.ui.fragment.competition.LoadingWebViewClient
import com.caldebex.photon.utils.FastClickUtils
import com.caldebex.photon.utils.MatisseUtils
import com.caldebex.photon.utils.PixbeToastUtils
import com.caldebex.photon.utils.PixgramUtils
import com.google.android.material.appbar.AppBarLayout
import com.jess.arms.http.imageloader.glide.GlideArms
import com.kennyc.view.MultiStateView
import com.tbruyelle.rxpermissions2.RxPermissions
import com.zhihu.matisse.internal.entity.Item

import java.util.ArrayList

import kotlin.jvm.JvmStatic

import kotlinx.android.synthetic.main.activity_competition_detail.*

import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

class CompetitionDetailAct : PBaseActivity<CompetitionDeailContract.Presenter>(),
    CompetitionDeailContract.View,
    MatisseUtils.OnMatisseCallback,
    PassDialog.EnterListener {

    /**
     * Contest id from EXTRA_ID, used for every presenter call, for the collect toggle and for the
     * Long id in posted events; it stays null in preview mode because that launcher never sets it.
     */
    var competitionId: String? = ""

    /**入口类型，预览还是普通跳入*/
    var type: Int = TYPE_NORMAL
    /**预览的数据*/
    var accountContestReq: AccountContestReq? = null

    /**
     * JPEG-style thumbnail bytes made from the cover bitmap once Glide has loaded it in
     * initCompetitionInfo; they stay null until that load succeeds, so a share before then carries
     * no thumbnail.
     */
    private var mShareThumb: ByteArray? = null

    /**
     * Latest contest returned by the presenter; null in preview mode and before the first load,
     * and the many safe calls treat null as no role, no password and not collected.
     */
    var data: CompetitionInfo? = null
    /**
     * Password typed into PassDialog; refreshData resends it with every reload and loginOther
     * clears it.
     */
    var pass: String = ""

    /**
     * Cover URL from EXTRA_COVER, handed to PassDialog under the "cover" argument.
     */
    var coverImg: String? = ""

    /**
     * Popup that lists the full preview fields; it is rebuilt on each "look more" click and
     * onBackPressed closes it before leaving the screen.
     */
    var preViewContestPopWindow: PreViewContestPopWindow? = null

    override
    /**
     * The presenter receives this view and reports back through the CompetitionDeailContract.View
     * callbacks below.
     */
    fun createPresenter(): CompetitionDeailContract.Presenter = CompetitionActivityPresenter(this)

    /**
     * Created lazily by showPassDialog and reused afterwards.
     */
    var passDialog: PassDialog? = null

    /**
     * Registers for EventBus before anything else so that events posted while the page loads reach
     * the subscribers below, then reads the mode and extras and sets up views for that mode.
     */
    override fun initView() {
        EventBus.getDefault().register(this)
        competition_back?.setOnClickListener { view -> onBackPressed() }
        type = intent.getIntExtra(EXTRA_TYPE, TYPE_NORMAL)
        coverImg = intent.getStringExtra(EXTRA_COVER)
        val intent = intent ?: return
        competitionId = intent.getStringExtra(EXTRA_ID)
        when (type) {
            TYPE_NORMAL -> {
                icon_collect.setVisibility(View.VISIBLE)

                // The floating button needs an open session; checkPass opens the password dialog
                // when one is needed, and in that case publish runs later from verifyPass instead
                // of here.
                competition_floatBtn.setOnClickListener({
                    SessionHelper
                        .isSessionOpened(
                            this@CompetitionDetailAct,
                            object : SessionHelper.SessionOpenCallback {
                                override fun sessionOpened() {
                                    if (!checkPass()) {
                                        publish()
                                    }
                                }
                            }
                        )
                })

                // Starts hidden; the offset listener in setEvent shows it once the app bar has
                // scrolled past the cover.
                competition_floatBtn?.setVisibility(View.INVISIBLE)
                competition_toolbar_title.setVisibility(View.GONE)
                // Alpha 0 makes the toolbar fully transparent over the cover until scrolling fades
                // it in.
                competition_toolbar.setBackgroundColor(Color.argb(0, 255, 255, 255))
                // Without an id, neither the presenter load nor setEvent runs, so the page gets no
                // data and no scroll handling.
                if (TextUtils.isEmpty(competitionId)) {
                    return
                }
                mPresenter?.initPage(competitionId ?: "")
                setEvent()
            }
            TYPE_PREVIEW -> {
                // Preview needs no network load: every field below comes from the serialized
                // request, so this extra must be present.
                accountContestReq = intent.getSerializableExtra(EXTRA_CONTEST_REQ) as AccountContestReq

                competition_share.setVisibility(View.GONE)
                // The second argument is the subtitle that initCompetitionInfo fills with the
                // contest sn; a preview has no sn yet, so it is empty.
                competition_title.setText(accountContestReq?.title, "")
                competition_desc.text = accountContestReq?.brief
                competition_desc.maxLines = 3
                GlideArms.with(this)
                    .load(Session.tryToGetUserInfo().avatar)
                    .error(R.drawable.default_avatar)
                    .placeholder(R.drawable.default_avatar)
                    .into(competition_avatar)
                GlideArms.with(this)
                    .load(accountContestReq?.coverImagePath ?: accountContestReq?.coverImage)
                    .error(R.drawable.default_avatar)
                    .placeholder(R.drawable.default_avatar)
                    .into(competition_cover)
                competition_name.text = Session.tryToGetUserInfo()?.nickname
                competition_state.text = "预览比赛"

                // No award tab in preview, and the fragments are created with the preview flag
                // while `data` is null, so they get a null contest id.
                initPage(0, isPreview = true)
                competition_sponsor.text = "${getString(R.string.contest_detail_sponsor)}${accountContestReq?.sponsor}"
                competition_sponsor.setVisibility(if (TextUtils.isEmpty(accountContestReq?.sponsor)) View.GONE else View.VISIBLE)

                competition_floatBtn.setVisibility(View.GONE)
                create_contest.setVisibility(View.VISIBLE)
                // The create button sends the whole request to the presenter; the analytics event
                // is logged before the call.
                create_contest.setOnClickListener({ v ->
                    AnalyticsUtils.getInstance()
                        .logEvent("Apply_Create_Event_Flow", "Click", "Submit")
                    mPresenter?.createContest(accountContestReq!!)
                })
                // With this false, the offset listener never shows or hides the floating button in
                // preview.
                needUploadButton = false
                competition_toolbar_title?.setText(accountContestReq?.title)
                competion_tips.visibility =
                    if (accountContestReq?.tips.isNullOrEmpty()) View.GONE else View.VISIBLE
                competion_tips.text = accountContestReq?.tips
                tips_divder.visibility =
                    if (accountContestReq?.tips.isNullOrEmpty())
                        View.GONE else View.VISIBLE
                setEvent()
                // With type PREVIEW this shows a manage button whose click only shows a toast.
                contestSubmitSet()
                // Preview opens the field popup from the request; initCompetitionDetail sets the
                // same handler whenever accountContestReq is non-null.
                competition_look_more.setOnClickListener {
                    preViewContestPopWindow = PreViewContestPopWindow(
                        this,
                        window,
                        accountContestReq!!
                    )
                    preViewContestPopWindow?.show()
                }
            }
            TYPE_PROCESS -> {
                // Process mode loads by the parcelled contest's id; the pager is built first with
                // no award tab, and a later initCompetitionInfo may add the award tab in front.
                val contest: ContestBean? =
                    intent.getParcelableExtra<ContestBean>(EXTRA_CONTEST)

                competition_share.setVisibility(View.GONE)
                // Builds the three default tabs before any data arrives, so these fragments are
                // created with a null contest id.
                initPage(0, "")
                competition_floatBtn.setVisibility(View.GONE)
                create_contest.setVisibility(View.GONE)
                mPresenter?.initPage(contest?.id.toString())
                // Organizers viewing a contest under review never get the upload float button.
                needUploadButton = false
                setEvent()
            }
        }

    }

    override fun setContentViewId(): Int {
        return R.layout.activity_competition_detail
    }

    /**
     * True means the submit bar and the floating upload button may show. initCompetitionInfo
     * recomputes it, and the one branch that sets it true is reviewStatus 1 with status 1; an
     * unknown reviewStatus leaves it unchanged.
     */
    private var needUploadButton = true

    /**
     * Returns true and opens the dialog only when needPassword is 1; with null data it returns
     * false, so callers go straight on to publish. After a correct password, verifyPass sets
     * needPassword to 0 so later taps skip the dialog.
     */
    fun checkPass(): Boolean {
        if (data?.needPassword == 1) {
            showPassDialog()
        }
        return data?.needPassword == 1
    }

    /**
     * Entry point for posting a work; the session check wraps every path so nothing opens while
     * logged out.
     */
    fun publish() {
        SessionHelper.isSessionOpened(this@CompetitionDetailAct, {
            // postType 3 goes to the AI works screen with the contest tags, id and a flag for
            // subType 1, and skips the permission request entirely.
            if (data?.postType == 3) {
                MyAiWorksActivity.launch(
                    this@CompetitionDetailAct,
                    "Tag",
                    data?.tags,
                    data?.recommendTags,
                    data?.id.toString(),
                    data?.subType == 1
                )
                return@isSessionOpened
            }
            // Storage permissions are requested only after the user-power check reports valid for
            // this activity.
            if (VerifyPowerUtils.verifyUserPower(this@CompetitionDetailAct, 0).isValid(this@CompetitionDetailAct)) {
                RxPermissions(this@CompetitionDetailAct)
                    .request(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                    .subscribe({ granted: Boolean? -> publishPermissionResult(granted) },
                        { e -> publishPermissionError(e) })
            }

        })
    }

    /**
     * A denied permission does nothing. For postType 1, the picker opens in the mode passed as 1
     * only when the user has publishVideo 1, and otherwise the video web page opens; every other
     * postType opens the picker in the mode passed as 0.
     */
    private fun publishPermissionResult(granted: Boolean?) {
        if (granted == true) {
            val userInfo: UserInfoDetail? = Session.tryToGetUserInfo()
            if (data?.postType == 1) {
                if (userInfo != null && userInfo.publishVideo == 1) {
                    MatisseUtils.initMatisseToUpload(
                        this@CompetitionDetailAct,
                        291,
                        this@CompetitionDetailAct,
                        "Tag",
                        1
                    )
                } else {
                    PixgramUtils.jumpToVideoWeb(this@CompetitionDetailAct)
                }
            } else {
                // 通过权限请求，打开图片选择器
                MatisseUtils.initMatisseToUpload(
                    this@CompetitionDetailAct,
                    291,
                    this@CompetitionDetailAct,
                    "Tag",
                    0
                )
            }
        }
    }

    /**
     * Errors from the permission request are shown through the base activity's network error
     * message.
     */
    private fun publishPermissionError(e: Throwable) {
        showNetErrorMsg(e)
    }

    /**
     * Attaches the app bar scroll listener, pull-to-refresh and the collect toggle. Each initView
     * branch that reaches this calls it once.
     */
    private fun setEvent() {
        competition_appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appbarLayout, verticalOffset ->

            val abs = Math.abs(verticalOffset)

            val coverHeight = competition_cover.height
            // Example: with a 600 px cover, an offset of -650 gives abs 650 ≥ 600, which shows the
            // toolbar title and, when uploads are allowed, the floating button.
            if (abs >= coverHeight) {
                if (needUploadButton) competition_floatBtn.show()
                competition_toolbar_title.setVisibility(View.VISIBLE)
            } else {
                if (needUploadButton) competition_floatBtn.hide()
                competition_toolbar_title.setVisibility(View.INVISIBLE)
            }

            // In normal mode, an active contest (status 1) viewed by someone with role > 0 always
            // gets the floating button, overriding the hide above in the same callback.
            if (type == TYPE_NORMAL && data?.status == 1 && (data?.role ?: 0) > 0) {
                competition_floatBtn.show()
            }

            // The fade runs over the scroll range minus the part of the app bar below the cover.
            // Example: app bar 900, cover 600 gives 300; with totalScrollRange 700 the divisor is
            // 400, so an offset of -200 gives alpha 0.5, or 127 of 255. The min clamps the value
            // at 1.
            val contentCoverLp = appbarLayout.height - competition_cover.height
            val totalRange = appbarLayout.totalScrollRange

            val titleAlpha = Math.min(
                Math.abs(1.0f * verticalOffset) / (totalRange - contentCoverLp),
                1f
            )
            val titleAlphaInt: Int = (titleAlpha * 255).toInt()

            // Pull-to-refresh works only while the bar is fully expanded and never in preview, so
            // the refresh gesture does not fight the collapsing scroll.
            competition_refresh.isEnabled = verticalOffset >= 0 && type != TYPE_PREVIEW
            competition_toolbar.setBackgroundColor(Color.argb(titleAlphaInt, 255, 255, 255))

            // Read on every offset event so the icon follows the latest collect flag that
            // collectionChange stores.
            val isCollectionStatus: Boolean = data?.collect == true

            //根据标题栏透明度切换图标
            if (titleAlpha >= 0.5f) {
                // At alpha 0.5 or more the toolbar is mostly white, so dark icons are used; below
                // that they sit over the cover, so white ones are used.
                competition_back?.setImageResource(R.drawable.back_icon)
                competition_share?.setImageResource(R.drawable.share_black_icon)
                if (isCollectionStatus) {
                    icon_collect.setImageResource(R.drawable.icon_contest_collected_gray)
                } else {
                    icon_collect.setImageResource(R.drawable.icon_contest_not_collected_gray)
                }
            } else {
                competition_back?.setImageResource(R.drawable.back_white_icon)
                competition_share?.setImageResource(R.drawable.share_white_icon)
                if (isCollectionStatus) {
                    icon_collect.setImageResource(R.drawable.icon_contest_collected)
                } else {
                    icon_collect.setImageResource(R.drawable.icon_contest_not_collected)
                }
            }

        })

        competition_refresh.setOnRefreshListener { refreshData() }

        // Removing a collect needs no session check, but adding one does; either result comes back
        // through collectionChange.
        icon_collect.setOnClickListener { view ->
            if (data?.collect == true) {
                mPresenter?.cancleCollect(competitionId ?: "")
            } else {
                SessionHelper.isSessionOpened(this@CompetitionDetailAct, {
                    mPresenter?.collect(competitionId ?: "")
                })
            }

        }

    }

    /**
     * Reloads the contest with the current password and refreshes only the tab on screen; the
     * adapter type check skips the tab refresh before the pager exists.
     */
    private fun refreshData() {
        mPresenter?.loadCompetitionInfo(pass)
        if (competition_page?.adapter is CompetitionPageAdapter) {
            (competition_page?.adapter as CompetitionPageAdapter).fragments.get(
                competition_page.currentItem
            )
                .refresh()
        }
    }

    /**
     * Main render step. The presenter calls it after a load, and contestCanaled, restoreSuccess
     * and the END event call it again with locally changed data, so every view it touches is reset
     * here and not only set once.
     */
    override fun initCompetitionInfo(data: CompetitionInfo) {
        this.data = data
        stateview.viewState = MultiStateView.VIEW_STATE_CONTENT
        competition_title?.setText(
            data.title,
            getString(R.string.contest_detail_sn, data.sn)
        )

        // Copying the detail into accountContestReq makes initCompetitionDetail use the field
        // popup instead of the web page for "look more".
        if (data.accountContestsDetail != null) {
            this.accountContestReq = data.accountContestsDetail
            this.accountContestReq?.sponsor = data.sponsor
        }

        // && binds tighter than ||. The first check selects PROCESS for review 0, review 2,
        // cancelled, or approved with status 3; the second overrides with NORMAL for uncancelled,
        // approved contests with status 0–2, or for any subType 0. Example: review 1, status 3,
        // cancel 0, subType 1 stays PROCESS; a cancelled subType 0 contest ends as NORMAL.
        // Anything matching neither keeps the previous type.
        if (data.reviewStatus == 0 ||
            data.reviewStatus == 1 && 3 == data.status ||
            data.reviewStatus == 2 || data.cancel == 1
        ) {
            type = TYPE_PROCESS
        }
        if (data.cancel == 0 && data.reviewStatus == 1 && (data.status == 2 || data.status == 0 || data.status == 1) || data.subType == 0) {
            type = TYPE_NORMAL
        }
        competition_toolbar_title?.text = data.title
        val accounts = data.accounts
        // The first account is shown as the organizer; an empty or null list leaves the name blank
        // and makes clicks no-ops.
        val account: CompetitionInfo.Account? = accounts?.firstOrNull()

        competition_name?.text = account?.nickname
        GlideArms.with(this).load(
            account?.headerUrl ?: ""
        ).placeholder(R.drawable.default_avatar).error(R.drawable.default_avatar)
            .into(competition_avatar)

        val userClick: (View) -> Unit = {
            if (account != null) {
                FirstUserClickAction(account, this@CompetitionDetailAct).invoke(it)
            }
        }
        competition_name?.setOnClickListener(userClick)
        competition_avatar?.setOnClickListener(userClick)

        competition_desc?.text = data.brief
        // Loads the cover as a bitmap so the listener can keep thumbnail bytes for sharing; both
        // callbacks return false, so Glide still puts the image or error drawable into the view.
        GlideArms.with(this)
            .asBitmap()
            .load(data.imgUrl)
            .placeholder(R.drawable.shape_pic_load_bg)
            .listener(object : RequestListener<Bitmap> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap>?,
                    isFirstResource: Boolean
                ): Boolean {
                    return false
                }

                override fun onResourceReady(
                    resource: Bitmap?,
                    model: Any?,
                    target: Target<Bitmap>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    mShareThumb = ShareParamUtils.getThumbByte(resource)
                    return false
                }
            })
            .error(R.drawable.shape_pic_load_bg)
            .into(competition_cover)

        // A cancelled contest wins over every review state. Each branch sets the text color and
        // needUploadButton as side effects before yielding the label text.
        competition_state?.text = if (data.cancel == 1) {
            needUploadButton = false
            competition_state?.setTextColor(
                ContextCompat.getColor(
                    this@CompetitionDetailAct,
                    R.color.color_ff4343
                )
            )
            getString(R.string.contest_start_cancle)
        } else {
            when (data.reviewStatus) {
                0 -> {
                    needUploadButton = false
                    competition_state?.setTextColor(
                        ContextCompat.getColor(
                            this@CompetitionDetailAct,
                            R.color.color_f5a623
                        )
                    )
                    getString(R.string.contest_process)
                }
                1 -> {
                    when (data.status) {
                        1 -> {
                            needUploadButton = true
                            competition_state?.setTextColor(
                                ContextCompat.getColor(
                                    this@CompetitionDetailAct,
                                    R.color.color_f5a623
                                )
                            )
                            // Active contests show remaining time computed from lastTime instead
                            // of a fixed label.
                            PixgramUtils.getDayByMill(
                                this@CompetitionDetailAct,
                                data.lastTime,
                                true
                            )
                        }
                        2 -> {
                            needUploadButton = false
                            competition_state?.setTextColor(
                                ContextCompat.getColor(
                                    this@CompetitionDetailAct,
                                    R.color.color_f5a623
                                )
                            )
                            getString(R.string.selecting)
                        }
                        3 -> {
                            needUploadButton = false
                            competition_state?.setTextColor(
                                ContextCompat.getColor(
                                    this@CompetitionDetailAct,
                                    R.color.color_f5a623
                                )
                            )
                            getString(R.string.contest_status_waitstart)
                        }
                        else -> {
                            needUploadButton = false
                            competition_state?.setTextColor(
                                ContextCompat.getColor(
                                    this@CompetitionDetailAct,
                                    R.color.color_a0a0a0
                                )
                            )
                            getString(R.string.string_competition_end)
                        }
                    }
                }
                2 -> {
                    needUploadButton = false
                    competition_state?.setTextColor(
                        ContextCompat.getColor(
                            this@CompetitionDetailAct,
                            R.color.color_ff4343
                        )
                    )
                    getString(R.string.contest_create_failed)
                }
                else -> {
                    ""
                }
            }
        }
        // Any type other than NORMAL shows the bar even without uploads; contestSubmitSet may hide
        // it again for users without a role.
        if (needUploadButton) {
            ll_submit?.visibility = View.VISIBLE
        } else {
            ll_submit?.visibility = View.GONE
        }

        if (type != TYPE_NORMAL) {
            ll_submit?.visibility = View.VISIBLE
        }

        val lp = competition_title?.layoutParams
        // The title sits 30 dp from the top when the submit bar shows and 19 dp otherwise.
        var marginT = if (needUploadButton) SizeUtils.dp2px(30.0f) else
            SizeUtils.dp2px(19.0f)
        when (lp) {
            is ViewGroup.MarginLayoutParams -> {
                (lp as ViewGroup.MarginLayoutParams).topMargin = marginT
            }
        }
        competition_title?.layoutParams = lp

        // Once uploads are off, the button is hidden here, and the offset listener does not show
        // it again except under the active-manager rule.
        if (competition_floatBtn?.visibility == View.VISIBLE && !needUploadButton) {
            competition_floatBtn?.hide()
        }

        // Rebuilds the "look more" handler on each render with the current detail URL, or an empty
        // string when it is null.
        initCompetitionDetail(data.detailUrl ?: "")
        competition_share?.setOnClickListener {
            // safeClick drops rapid repeat taps, so a double tap opens the share screen once.
            if (FastClickUtils.safeClick()) shareCompetition(data)
        }

        // Collect and share are offered only in normal mode, using the type just recomputed above.
        if (type == TYPE_NORMAL) {
            icon_collect.setVisibility(View.VISIBLE)
            competition_share.setVisibility(View.VISIBLE)
        }else{
            icon_collect.setVisibility(View.GONE)
            competition_share.setVisibility(View.GONE)
        }

        // The white variants fit the expanded header; the offset listener switches to the gray
        // ones when the toolbar turns opaque.
        if (data.collect) icon_collect.setImageResource(R.drawable.icon_contest_collected)
        else icon_collect.setImageResource(R.drawable.icon_contest_not_collected)
        competition_sponsor.text =
            "${getString(R.string.contest_detail_sponsor)}${data.sponsor}"
        competition_sponsor.setVisibility(if (TextUtils.isEmpty(data.sponsor)) View.GONE else View.VISIBLE)
        val isShowAward = data.isShowAward
        val noticePeriodTitle = data.noticePeriodTitle ?: ""
        val noticePeriod = data.noticePeriod ?: ""
        // The award flag decides whether initPage inserts or updates the award tab; null notice
        // fields become empty strings.
        initPage(isShowAward, noticePeriodTitle, noticePeriod)

        // Called after type and needUploadButton are final, because both decide which submit
        // button appears.
        contestSubmitSet()

        contestTips()

    }

    /**
     * Tips apply only to subType 1: the tip text and its divider show only when the tips are
     * non-empty, and the description is capped at 3 lines.
     */
    private fun contestTips() {
        if (data?.subType == 1) {
            competion_tips.visibility =
                if (data?.tips.isNullOrEmpty()) View.GONE else View.VISIBLE
            tips_divder.visibility = if (data?.tips.isNullOrEmpty()) View.GONE else View.VISIBLE
            competion_tips.text = data?.tips
            competition_desc.maxLines = 3
        }
    }

    /**
     * Each call first hides the modify divider and the right-hand button, so a state change cannot
     * leave a stale modify action; then the main submit button is set per type.
     */
    private fun contestSubmitSet() {
        //构建上传submit全情况
        divide_modify.setVisibility(View.GONE)
        competition_submit_right.setVisibility(View.GONE)
        when (type) {
            TYPE_PREVIEW -> {
                ll_submit.visibility = View.VISIBLE
                competition_submit.text = getString(R.string.contest_manage)

                competition_submit.setOnClickListener {

                    PixbeToastUtils.showShort(getString(R.string.prev_contest_cant_manage))
                }
            }
            TYPE_NORMAL -> {
                // Role > 0 turns the bar into a manage entry; status defaults to 1 and privacy to
                // 0, while the password and public time come from accountContestReq, which
                // initCompetitionInfo copied from the detail.
                if ((data?.role ?: 0) > 0) {
                    ll_submit.visibility = View.VISIBLE
                    competition_submit.text = getString(R.string.contest_manage)
                    competition_submit.setOnClickListener {

                        ContestManageAct.launch(
                            this, competitionId ?: "", data?.role ?: 0, data?.status ?: 1,
                            data?.accountContestsDetail?.isPrivate ?: 0, accountContestReq?.password,
                            accountContestReq?.publicTime ?: 0L,
                            data?.accountContestsDetail?.tags
                        )
                    }
                } else {
                    // For other users the bar is shown here only when uploads are allowed;
                    // otherwise it keeps the visibility initCompetitionInfo gave it, and the click
                    // still runs the session and password checks before publish.
                    if (needUploadButton) {
                        ll_submit.visibility = View.VISIBLE
                        competition_submit.text =
                            getString(R.string.string_competition_submit)
                    }
                    competition_submit.setOnClickListener {
                        SessionHelper.isSessionOpened(this, object : SessionHelper.SessionOpenCallback {
                            override fun sessionOpened() {
                                if (!checkPass()) {
                                    publish()
                                }
                            }
                        })
                    }
                }

            }
            TYPE_PROCESS -> {
                if ((data?.role ?: 0) > 0) {
                    ll_submit.visibility = View.VISIBLE
                    // cancel 0 with review 2 offers re-apply; other reviews offer cancel, and
                    // review 0 also gets a modify button that reopens the protocol screen with
                    // true instead of false. Other cancel values leave the button unconfigured.
                    when (data?.cancel) {
                        0 -> {
                            if (data?.reviewStatus == 2) {
                                competition_submit.text =
                                    getString(R.string.contest_reapply)
                                competition_submit.setOnClickListener {
                                    ContestProtocolAct.reCreateContst(this, data!!.accountContestsDetail!!, false)
                                }
                            } else {
                                if(data?.reviewStatus == 0){
                                    divide_modify.setVisibility(View.VISIBLE)
                                    competition_submit_right.setVisibility(View.VISIBLE)
                                    competition_submit_right.setOnClickListener {
                                        ContestProtocolAct.reCreateContst(this, data!!.accountContestsDetail!!, true)
                                    }
                                }
                                competition_submit.text = getString(R.string.contest_cancel)
                                competition_submit.setOnClickListener {
                                    // isStart is true only for an approved contest with status 3,
                                    // and the presenter gets its negation.
                                    var isStart = data?.reviewStatus == 1 && data!!.status == 3
                                    mPresenter?.contestCanale(competitionId ?: "", !isStart)
                                }
                            }
                        }
                        // A cancelled contest that is approved with status 3 can be restored;
                        // every other cancelled case offers re-apply.
                        1 -> {
                            when (data?.reviewStatus) {
                                1 -> {
                                    when (data!!.status) {
                                        3 -> {
                                            competition_submit.text = getString(R.string.contest_restart)
                                            competition_submit.setOnClickListener {
                                                mPresenter?.restoreContest(competitionId)
                                            }
                                        }
                                        else -> {
                                            competition_submit.text =
                                                getString(R.string.contest_reapply)
                                            competition_submit.setOnClickListener {
                                                ContestProtocolAct.reCreateContst(this, data!!.accountContestsDetail!!, false)
                                            }
                                        }
                                    }
                                }
                                else -> {
                                    competition_submit.text = getString(R.string.contest_reapply)
                                    competition_submit.setOnClickListener {
                                        ContestProtocolAct.reCreateContst(this, data!!.accountContestsDetail!!, false)
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Users without a role in process mode get no submit bar.
                    ll_submit.visibility = View.GONE
                }
            }
        }


    }

    /**
     * Sharing is blocked by the remote config flag; otherwise the link is built from the contest
     * id, the title (with a fixed fallback), a shared description string and the cached thumbnail.
     */
    private fun shareCompetition(info: CompetitionInfo) {
        if (ConfigManager.getInstance(this).forbiddenShare()) {
            PixbeToastUtils.showForbiddenShareLong()
        } else {
            val description = getString(R.string.string_share_description)
            val sourceUrl = "https://www.gallery-site.example/event-detail?id=${info.id}"
            val coverUrl = if (TextUtils.isEmpty(info.imgMiniUri)) {
                info.imgUrl
            } else {
                info.imgMiniUri
            }

            val shareParams = ShareParamUtils.genShareLinkParam(
                sourceUrl,
                info.title ?: "比赛活动",
                description,
                mShareThumb
            )
            ShareActivity.launchByContest(
                this@CompetitionDetailAct,
                shareParams,
                data!!,
                22
            )
        }
    }

    /**
     * Kept only so onDestroy can tear down the web view of the detail popup.
     */
    private var mWebView: WebView? = null

    /**
     * When accountContestReq exists, "look more" opens the field popup and no web view is built;
     * otherwise a full-screen popup with a web view is prepared but not loaded until the click.
     */
    private fun initCompetitionDetail(url: String) {
        if (accountContestReq != null) {
            competition_look_more.setOnClickListener {
                preViewContestPopWindow = PreViewContestPopWindow(
                    this,
                    window,
                    accountContestReq!!
                )
                preViewContestPopWindow?.show()
            }
            return
        }
        val inflate = View.inflate(this, R.layout.pop_competition_detail, null)
        val loadingView = inflate.findViewById<ProgressBar>(com.valvarel.pixbe.R.id.blockchain_loading)
        val webView = inflate.findViewById<WebView>(com.valvarel.pixbe.R.id.webview)
        // JavaScript, the app user agent and the token for this URL are set before any load; the
        // cache mode serves cached pages first and uses the network only when nothing is cached.
        webView.settings.javaScriptEnabled = true
        PixgramUtils.addAndroidWebUA(webView)
        PixgramUtils.registerTokenToWeb(url)
        webView.settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        // The last argument makes the popup focusable, so it takes key and touch input while open.
        var detailWindow: PopupWindow = PopupWindow(
            inflate,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT, true
        )
        detailWindow.animationStyle = R.style.PopCompetitionStyle
        inflate.findViewById<ImageView>(com.valvarel.pixbe.R.id.close).setOnClickListener {
            detailWindow.dismiss()
        }
        // This empty listener consumes taps on the content area so they do not reach the root
        // listener below, which would dismiss the popup.
        inflate.findViewById<LinearLayout>(R.id.contentview).setOnClickListener {

        }
        inflate.setOnClickListener {
            detailWindow.dismiss()
        }
        detailWindow.isOutsideTouchable = true
        detailWindow.setBackgroundDrawable(null)
        webView.webViewClient = LoadingWebViewClient(loadingView)
        // Sets the notPostButton cookie for the detail URL before the page loads.
        PixgramUtils.setWebCookie(url, "notPostButton=true")

        competition_look_more.setOnClickListener {
            // Shown only when the contest has no detail object, and the window is dimmed to half
            // alpha while the popup is open.
            if (this.data?.accountContestsDetail == null) {
                detailWindow.showAtLocation(
                    competition_root,
                    Gravity.BOTTOM,
                    0,
                    0
                )
                val lp = window.attributes
                lp.alpha = 0.5f
                window.attributes = lp
                webView.loadUrl(url)
                loadingView.visibility = View.VISIBLE

                AnalyticsUtils.getInstance().logEvent(
                    "Events_Page",
                    "Click",
                    "[${data?.id}]_0"
                )
            }
        }

        // Undoes the dimming however the popup closes, whether by the close icon, the backdrop or
        // an outside touch.
        detailWindow.setOnDismissListener {
            val lp = window.attributes
            lp.alpha = 1f
            window.attributes = lp
        }
        mWebView = webView


    }

    /**
     * Three paths. An existing adapter with exactly 3 titles and the award flag set gets an
     * AwardFragment inserted in front; any other existing adapter only has a leading AwardFragment
     * updated; with no adapter, the hot, latest and my tabs are built, plus the award tab when
     * requested. Example: process mode first builds 3 tabs, a load with isShowAward 1 makes 4, and
     * later loads then take the update path.
     */
    private fun initPage(
        isShowAward: Int,
        awardTitle: String = "",
        awardDes: String = "",
        isPreview: Boolean = false
    ) {

        if (competition_page.adapter != null && competition_page.adapter is CompetitionPageAdapter && (competition_page.adapter as CompetitionPageAdapter).titles.size == 3
            && isShowAward == 1
        ) {
            val mFragments =
                (competition_page.adapter as CompetitionPageAdapter).fragments
            val mTitles = (competition_page.adapter as CompetitionPageAdapter).titles
            val awardFragment = AwardFragment()
            val argument = Bundle()
            argument.putInt("id", data?.id ?: 0)
            argument.putString("title", awardTitle)
            argument.putString("awardDes", awardDes)
            argument.putBoolean("official", data?.subType == 0)
            awardFragment.arguments = argument
            // Index 0 puts the award tab first, before hot, latest and my.
            mTitles.add(0, getString(R.string.string_competition_award))
            mFragments.add(0, awardFragment)
            (competition_page.adapter as CompetitionPageAdapter).notifyDataSetChanged()
        } else {
            if (competition_page.adapter != null && competition_page.adapter is CompetitionPageAdapter) {
                (competition_page.adapter as CompetitionPageAdapter).fragments[0]?.let {
                    when (it) {
                        is AwardFragment -> {
                            it.notifyHead(awardTitle, awardDes, data?.subType == 0)
                        }
                    }
                }
            } else {
                val hotFragment =
                    BaseCompetitionFragment.createFragment(
                        "hot",
                        data?.id,
                        isPreview
                    )
                val latestFragment =
                    BaseCompetitionFragment.createFragment(
                        "latest",
                        data?.id,
                        isPreview
                    )
                val myFragment =
                    BaseCompetitionFragment.createFragment(
                        "my",
                        data?.id,
                        isPreview
                    )
                val mFragments = arrayListOf<BaseCompetitionFragment>(hotFragment, latestFragment, myFragment)
                val mTitles = arrayListOf<String>(
                    getString(R.string.tag_gallery_tab_hot_title),
                    getString(R.string.tag_gallery_tab_latest_title),
                    getString(R.string.tag_gallery_tab_mine_title)
                )
                val adapter =
                    CompetitionPageAdapter(supportFragmentManager, mFragments, mTitles)

                //是否展示奖项
                if (isShowAward == 1) {
                    val awardFragment = AwardFragment()
                    val argument = Bundle()
                    argument.putInt("id", data?.id ?: 0)
                    argument.putString("title", awardTitle)
                    argument.putBoolean("official", data?.subType == 0)
                    argument.putString("awardDes", awardDes)
                    awardFragment.arguments = argument
                    mTitles.add(0, getString(R.string.string_competition_award))
                    mFragments.add(0, awardFragment)
                }
                competition_page?.adapter = adapter
                // Keeping every tab within the offscreen limit means none are destroyed while
                // switching tabs.
                competition_page?.offscreenPageLimit = mTitles.size
                competition_tab?.setupWithViewPager(competition_page)

                // Starts loading in whichever tab is first: the award tab when it is present,
                // otherwise hot.
                mFragments[0].initPrepare()
                // Tab clicks are logged with 1-based positions, matching onPageSelected's position
                // + 1; the "look more" click uses suffix 0.
                AnalyticsUtils.getInstance().logEvent(
                    "Events_Page",
                    "Click",
                    "[${data?.id}]_1"
                )
                competition_page.addOnPageChangeListener(object :
                    ViewPager.OnPageChangeListener {
                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {
                    }

                    override fun onPageSelected(position: Int) {
                        AnalyticsUtils.getInstance().logEvent(
                            "Events_Page",
                            "Click",
                            "[${data?.id}]_${position + 1}"
                        )
                    }

                    override fun onPageScrollStateChanged(state: Int) {

                    }

                })
            }
        }
        // canDrag returning true lets the app bar be dragged directly by touch, not only through
        // nested scrolling of the tab content.
        val layoutParams = competition_appBar.layoutParams
        when (layoutParams) {
            is CoordinatorLayout.LayoutParams -> {
                val behavior = layoutParams.behavior
                if (behavior is AppBarLayout.Behavior) {
                    behavior.setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
                        override fun canDrag(appBarLayout: AppBarLayout): Boolean {
                            return true
                        }
                    })
                }
            }
        }


    }

    /**
     * Picker callback: it does nothing for an empty selection or before the contest has loaded,
     * and otherwise opens the editor with the contest tags, id and the subType 1 flag.
     */
    override fun onNextStep(
        items: ArrayList<Item>?,
        publishFrom: String?,
        groupName: String?,
        tagName: String?,
        groupNickName: String?
    ) {
        if (items.isNullOrEmpty() || data == null) return
        ActivityHelper.launchWorkEditorActivity(
            this@CompetitionDetailAct,
            publishFrom, data?.tags, data?.recommendTags, items, data?.id.toString(),
            data?.subType == 1
        )

    }

    /**
     * After login, the page is reloaded from the id.
     */
    override fun loginOk() {
        mPresenter?.initPage(competitionId ?: "")
    }

    /**
     * A different account starts with no entered password, then reloads.
     */
    override fun loginOther(): Boolean {
        pass = ""
        loginOk()
        return true
    }

    /**
     * Posts FinishTaskEvent and returns false.
     */
    override fun loginCancelNeedClose(): Boolean {
        EventBus.getDefault().post(FinishTaskEvent())
        return false
    }

    override fun showLoading() {
        competition_refresh?.run {
            isRefreshing = true
        }
    }

    /**
     * The 300 ms delay keeps the refresh spinner visible briefly even when a load finishes at
     * once.
     */
    override fun dismissLoading() {
        competition_refresh?.postDelayed({
            competition_refresh?.run {
                isRefreshing = false
            }
        }, 300)
    }

    /**
     * After SessionHelper renews the session, the page reloads with the current password and
     * FinishTaskEvent is posted.
     */
    override fun handleTokenExp(exp: TokenException) {
        SessionHelper.tokenExpired(this@CompetitionDetailAct, {
            showLoading()
            refreshData()
            EventBus.getDefault().post(FinishTaskEvent())
        })
    }

    /**
     * Updates the local collect flag so later scroll events draw the right icon, then broadcasts a
     * ContestBean snapshot so other screens can update their lists; a null id becomes 0.
     */
    override fun collectionChange(collect: Boolean) {
        data?.collect = collect
        var event = ContestChangeEvent(competitionId?.toLong() ?: 0L)
        var contest = ContestBean()
        contest.brief = data?.brief
        contest.id = data?.id?.toLong()
        contest.title = data?.title
        contest.isPrivate = accountContestReq?.isPrivate ?: 0
        contest.imgUrl = data?.imgUrl
        contest.imgProportion = data?.imgProportion
        contest.status = data?.status
        contest.reviewStatus = data?.reviewStatus
        contest.sponsor = data?.sponsor
        contest.lastTime = data?.lastTime

        if (collect) {
            icon_collect.setImageResource(R.drawable.icon_contest_collected)
            event.type = ContestChangeEvent.TYPE_COLLECT
        } else {
            icon_collect.setImageResource(R.drawable.icon_contest_not_collected)
            event.type = ContestChangeEvent.TYPE_CANCELCOLLECT
        }
        event.contestBean = contest
        EventBus.getDefault().post(event)


    }


    /**
     * The tag matches the "Tag" string passed to the picker and AI works screen in publish, so
     * only those publish results arrive here.
     */
    @Subscriber(tag = "Tag")
    fun publishResult(event: PublishResultEvent) {
        if (event.isPreUpload) {
            competition_page.setCurrentItem(competition_page.childCount - 1)
        }
    }

    /**
     * ADD or RECREATE closes this page; END sets status 0 and re-renders, which falls into the
     * ended label with uploads off; RESIGNMANAGE reloads so the role is fetched again; TAG only
     * updates the tags passed on to the manage screen.
     */
    @Subscriber
    fun contestChangedEvent(event: ContestChangeEvent) {
        if (event.type == ContestChangeEvent.TYPE_ADD || event.type == ContestChangeEvent.TYPE_RECREATE) {
            finish()
            return
        }
        if (event.type == ContestChangeEvent.TYPE_END) {
            data?.status = 0
            initCompetitionInfo(data!!)
            return

        }
        if (event.type == ContestChangeEvent.TYPE_RESIGNMANAGE) {
            refreshData()
            return
        }
        if (event.type == ContestChangeEvent.TYPE_TAG) {
            data?.accountContestsDetail?.tags = event.tags ?: ""
            return
        }
    }



    /**
     * The web view is cleared and destroyed before super.onDestroy, and the reference is dropped.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        mWebView?.clearHistory()
        mWebView?.removeAllViews()
        mWebView?.destroy()
        mWebView = null
        super.onDestroy()
    }

    companion object {
        /**
         * These values are stored in EXTRA_TYPE; initView falls back to TYPE_NORMAL when the extra
         * is missing.
         */
        const val TYPE_NORMAL: Int = 3
        const val TYPE_PROCESS: Int = 2
        const val TYPE_PREVIEW: Int = 1
        const val EXTRA_ID = "id"
        const val EXTRA_TYPE = "type"
        const val EXTRA_CONTEST = "contest"
        const val EXTRA_CONTEST_REQ = "contest_req"
        const val EXTRA_COVER = "coverImg"

        /**
         * Starts preview mode with the serializable request as its only data; no id is passed.
         */
        @JvmStatic
        fun createContestPreView(context: Context, accountContestReq: AccountContestReq) {
            val intent = Intent(context, CompetitionDetailAct::class.java)
            intent.putExtra(EXTRA_TYPE, TYPE_PREVIEW)
            intent.putExtra(EXTRA_CONTEST_REQ, accountContestReq)
            context.startActivity(intent)
        }

        /**
         * Starts process mode; the id is sent both inside the parcel and as a string extra.
         */
        @JvmStatic
        fun processCotestPreView(context: Context, contestBean: ContestBean) {
            val intent = Intent(context, CompetitionDetailAct::class.java)
            intent.putExtra(EXTRA_TYPE, TYPE_PROCESS)
            intent.putExtra(EXTRA_CONTEST, contestBean)
            intent.putExtra(EXTRA_ID, contestBean.id.toString())
            context.startActivity(intent)
        }

        /**
         * Starts normal mode with an id and a cover URL, which is later shown by the password
         * dialog.
         */
        @JvmStatic
        fun contestNormal(context: Context, id: String, cover: String) {
            val intent = Intent(context, CompetitionDetailAct::class.java)
            intent.putExtra(EXTRA_TYPE, TYPE_NORMAL)
            intent.putExtra(EXTRA_ID, id)
            intent.putExtra(EXTRA_COVER, cover)
            context.startActivity(intent)
        }
    }

    /**
     * Back first closes an open preview popup and stays on the page; a second back leaves.
     */
    override fun onBackPressed() {
        if (preViewContestPopWindow != null && preViewContestPopWindow!!.isShowing) {
            preViewContestPopWindow?.dismiss()
            return
        }
        super.onBackPressed()
    }

    /**
     * Marks the contest cancelled locally, re-renders it (label, type and buttons all follow
     * cancel 1) and broadcasts the change.
     */
    override fun contestCanaled() {
        data?.cancel = 1
        initCompetitionInfo(data!!)
        notifyCancle()

    }

    /**
     * Clears the cancel flag, re-renders as active again and broadcasts the same CANCEL-type event
     * carrying cancel 0.
     */
    override fun restoreSuccess() {
        data?.cancel = 0
        initCompetitionInfo(data!!)
        notifyCancle()

    }


    /**
     * Does nothing without an id; the event's bean carries only the cancel flag, keyed by the
     * numeric contest id.
     */
    fun notifyCancle() {

        if (TextUtils.isEmpty(competitionId)) return
        var nid = competitionId!!.toLong()
        var event = ContestChangeEvent(nid, ContestChangeEvent.TYPE_CANCEL)
        var contest = ContestBean()
        contest.cancel = data?.cancel ?: 0
        event.contestBean = contest
        EventBus.getDefault().post(event)
    }

    /**
     * The isAdded check stops a second tap from showing the dialog twice; the listener and cover
     * argument are set again before every show.
     */
    override fun showPassDialog() {
        if (passDialog == null) {
            passDialog = PassDialog()
        }
        if (passDialog?.isAdded == true) return
        passDialog?.enterPassListener = this@CompetitionDetailAct
        var cover = Bundle()
        cover.putString("cover", coverImg)
        passDialog?.setArguments(cover)

        passDialog?.show(supportFragmentManager, "passDialog")
    }

    override fun close() {
        passDialog?.dismiss()
    }


    /**
     * The password is stored first so refreshData can resend it; the presenter's answer comes back
     * through verifyPass.
     */
    override fun enterPass(pass: String) {
        this.pass = pass
        mPresenter?.verifyContestPass(pass)
    }

    /**
     * A blocking, non-cancelable progress dialog from the base class field, created once and shown
     * only when not already showing.
     */
    override fun showFullLoading() {
        if (loadingDialog == null) {
            loadingDialog = ProgressDialog(this)
            loadingDialog?.setCanceledOnTouchOutside(false)
            loadingDialog?.setCancelable(false)
        }
        if (loadingDialog?.isShowing == false) {
            loadingDialog?.show()
        }
    }

    override fun dissFullLoading() {
        loadingDialog?.dismiss()
    }

    /**
     * On success the dialog closes, needPassword is cleared locally so checkPass lets later taps
     * through, and publish runs. An invalid-token code goes to the token renewal flow; any other
     * failure shows the wrong-password toast.
     */
    override fun verifyPass(response: BaseResponseBean<Any>) {
        if (response != null && response.isSuccess) {
            passDialog?.let {
                if (it.isAdded) {
                    it.dismiss()
                }
            }
            data?.let { it.needPassword = 0 }
            publish()
        } else {
            if (ResponseCode.isInValidToken(response?.code)) {
                handleTokenExp(TokenException(response?.code))
            } else {
                PixbeToastUtils.showShort(getString(R.string.contest_pass_err))
            }
        }
    }

    /**
     * Pull-to-refresh is disabled while the error view shows; its retry button turns it back on
     * and reloads.
     */
    override fun showErrView() {
        stateview.viewState = MultiStateView.VIEW_STATE_ERROR
        stateview.getView(MultiStateView.VIEW_STATE_ERROR)?.findViewById<Button>(com.valvarel.pixbe.R.id.no_follow_discover)
            ?.setOnClickListener { v ->
                competition_refresh.isEnabled = true
                showLoading()
                refreshData()
            }
        competition_refresh.isEnabled = false
    }

}
