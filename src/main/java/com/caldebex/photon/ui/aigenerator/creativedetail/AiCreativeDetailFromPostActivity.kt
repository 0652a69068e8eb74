/*
 * Shows the detail of one AI creative task opened from a post, and only shows the work if the
 * viewer owns the post or follows its author. onCreate reads the task id and author data from the
 * Intent built by genIntent, registers the ViewModel observers and the EventBus subscriber, then
 * either loads the detail or shows a follow prompt. A successful follow triggers that same load.
 * Each loaded AiCreativeItem flows through creativeDetailObserver into updateView, which picks the
 * success, waiting or failure layout and fills the description panel. For solitaire works, holding
 * the image swaps between the current picture and its parent reference, and a short tap opens the
 * full-screen preview.
 */
package com.caldebex.photon.ui.aigenerator.creativedetail

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.kennyc.view.MultiStateView
import com.weldera.ccomponent.ApiException
import com.caldebex.photon.R
import com.caldebex.photon.analytics.AnalyticsUtils
import com.caldebex.photon.databinding.ActivityAiCreativeDetaiFromPostlBinding
import com.caldebex.photon.event.DeletePictureEvent
import com.caldebex.photon.event.RefreshUserFollowEvent
import com.caldebex.photon.helper.SessionHelper
import com.caldebex.photon.imagepreview.GPreviewBuilder
import com.caldebex.photon.model.api.ResponseCode
import com.caldebex.photon.model.bean.PreViewInfo
import com.caldebex.photon.model.bean.token.Session
import com.caldebex.photon.ui.BaseMVVMActivity
import com.caldebex.photon.ui.aigenerator.model.AiGeneratorCallbackEvent
import com.caldebex.photon.ui.aigenerator.model.pojo.AiCreativeItem
import com.caldebex.photon.ui.aigenerator.view.AiGeneratorToolActivity
import com.caldebex.photon.ui.aigenerator.view.AiSolitaireGeneratorToolActivity
import com.caldebex.photon.ui.aigenerator.view.AiSolitaireTraceListActivity
import com.caldebex.photon.ui.aigenerator.view.TextEllipsizeSpanUtil
import com.caldebex.photon.ui.aigenerator.viewmodel.AiGeneratorBadgeManager
import com.caldebex.photon.ui.aigenerator.viewmodel.AiGeneratorToolViewModel
import com.caldebex.photon.utils.PixbeToastUtils
import com.caldebex.photon.utils.PixgramUtils
import com.caldebex.photon.widget.dialog.WallpaperLoadingDialog
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

class AiCreativeDetailFromPostActivity : BaseMVVMActivity<AiGeneratorToolViewModel>() {

    /**
     * Task id from the Intent. Both loads and the EventBus filter in updateAiCreatorStatus compare
     * against it.
     */
    var creativeTaskId: String? = null
    lateinit var mBinding: ActivityAiCreativeDetaiFromPostlBinding
    /**
     * Latest detail from creativeDetailObserver. It stays null until the first load delivers, so
     * handlers that read it use safe calls.
     */
    var mAiCreativeItem: AiCreativeItem? = null
    /**
     * Becomes true once any detail has arrived and never goes back. checkPageStatus uses it to
     * choose content over the error view for statuses 3 and 4.
     */
    var isSuccess = false
    /**
     * Set by creativeIsWaiting and cleared only when the thumbnail finishes loading after a later
     * success. This lets updateView tell a task that just finished on screen from one that was
     * already done.
     */
    var isWaiting = false
    /**
     * When true, the once-more button opens a generator screen. When false, it just closes this
     * page.
     */
    var onceMoreNeedCreate: Boolean = false
    var isFirstLoadSuccess = true
    /**
     * Shared options for the filter icon loads in the failure and waiting layouts. The same
     * drawable serves as placeholder and error image.
     */
    val mRequestOptions = RequestOptions()
        .centerCrop()
        .dontTransform()
        .placeholder(R.drawable.staggered_item_image_back)
        .error(R.drawable.staggered_item_image_back)

    /**
     * Press state for the long-press detection on ivCurrentAi. The delayed check reads
     * isTouchDown, so lifting the finger before LONG_PRESS_TIME cancels the comparison.
     */
    var isTouchDown = false
    var touchDownTime = 0L

    var author: String? = null
    var nickname: String? = null
    var headerUrl: String? = null
    var isFollow: Boolean = false
    /**
     * True when the signed-in account equals the post author. It is computed in onCreate and
     * controls the once-more button and the follow gate.
     */
    var isOwner: Boolean = false

    override fun createViewModel(): AiGeneratorToolViewModel {
        return ViewModelProviders.of(this).get(AiGeneratorToolViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityAiCreativeDetaiFromPostlBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        // These keys pair one-to-one with the extras genIntent writes. Missing booleans fall back
        // to false.
        creativeTaskId = intent.getStringExtra(AI_TASK_ID_KEY)
        onceMoreNeedCreate = intent.getBooleanExtra(AI_ONCE_MORE_CREATE_KEY, false)
        author = intent.getStringExtra(AI_POST_AUTHOR)
        isFollow = intent.getBooleanExtra(AI_POST_IS_FOLLOW, false)
        nickname = intent.getStringExtra(AI_POST_AUTHOR_NICKNAME)
        headerUrl = intent.getStringExtra(AI_POST_AUTHOR_HEADER_URL)
        // Listeners and observers are set up before any load starts, so the first detail result
        // reaches updateView.
        initView()
        initListener()
        initObserver()
        // Owners and followers see the work straight away. Anyone else gets the follow prompt
        // first, and followedUser starts the load once following succeeds.
        isOwner = StringUtils.equals(Session.tryToGetAccount(), author)
        if (isOwner || isFollow) {
            initData()
        } else {
            showFollowContainer()
        }
    }

    private fun initListener() {
        // A plain click only reaches photoBrowser when the touch listener below returns false,
        // which happens while ivSwitch is hidden.
        mBinding.ivCurrentAi.setOnClickListener {
            photoBrowser()
        }
        //-- touch
        mBinding.ivSwitch.setOnTouchListener { v, event ->
            compareOriginalPhoto(event.action)
            // Consuming every event keeps the switch button receiving the matching up or cancel.
            // Holding it shows the reference, and releasing restores the current picture.
            true
        }
        // While ivSwitch is visible, this listener takes over the whole gesture. For example, down
        // at t=0 and ACTION_UP at t=180 opens the preview. Up at t=400 means the delayed check at
        // 250 already swapped pictures, and the release swaps back.
        mBinding.ivCurrentAi.setOnTouchListener { v, event ->
            if (mBinding.ivSwitch.visibility == View.VISIBLE) {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        isTouchDown = true
                        touchDownTime = System.currentTimeMillis()
                        //长按监听
                        mBinding.ivCurrentAi.postDelayed({
                            // The flag decides here, not the elapsed time, so a release before the
                            // delay skips the swap.
                            if (isTouchDown) {
                                compareOriginalPhoto(MotionEvent.ACTION_DOWN)
                            }
                        }, LONG_PRESS_TIME)
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_OUTSIDE -> {
                        isTouchDown = false
                        if ((System.currentTimeMillis() - touchDownTime) < LONG_PRESS_TIME) {
                            if (event.action == MotionEvent.ACTION_UP) {
                                photoBrowser()
                            }
                        } else {
                            // Passing the release action makes compareOriginalPhoto restore the
                            // current picture.
                            compareOriginalPhoto(event.action)
                        }
                    }
                }
                return@setOnTouchListener true
            }
            // Returning false lets the view's click listener handle the tap normally.
            return@setOnTouchListener false
        }
    }

    override fun onDestroy() {
        // Pairs with the register call in initObserver, so the subscriber stops receiving events
        // once the page is destroyed.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    fun initView() {
        mBinding.toolbar.setNavigationOnClickListener { killMySelf() }
        // Pull to refresh reloads with the same flag as the EventBus-triggered reload.
        mBinding.swipeRefreshLayout.setOnRefreshListener { mViewModel?.loadAiCreativeDetail(creativeTaskId!!,true) }
        // The error state's button simply repeats the initial load.
        mBinding.stateView.getView(MultiStateView.VIEW_STATE_ERROR)?.findViewById<Button>(
            com.valvarel.pixbe.R.id.no_follow_discover
        )?.setOnClickListener {
            initData()
        }
        mBinding.btnOnceMore.setOnClickListener {
            // An original work reopens the generator with this item. Any other work with parent
            // info restarts the solitaire tool from the parent task with the flag true. Without
            // parent info, only a toast is shown.
            if (onceMoreNeedCreate) {
                if (mAiCreativeItem?.workType == "original") {
                    AiGeneratorToolActivity.launchWithData(this, mAiCreativeItem)
                } else if (mAiCreativeItem != null && mAiCreativeItem?.parentTaskInfo != null) {
                    AiSolitaireGeneratorToolActivity.launch(this, mAiCreativeItem?.parentTaskInfo, true)
                } else {
                    PixbeToastUtils.showShort(getString(R.string.string_ai_solitaire_list_parent_deleted))
                }
            } else {
                finish()
            }
        }
        mBinding.btnAiSolitaire.setOnClickListener {
            // Starts a new solitaire from the current item with the flag false, unlike the
            // once-more path, which passes the parent and true.
            AiSolitaireGeneratorToolActivity.launch(this, mAiCreativeItem, false)
        }

        mBinding.detailContent.tvTrace.setOnClickListener {
            // Opens the trace list for the loaded item's id, which is null before the detail
            // arrives.
            AiSolitaireTraceListActivity.launchWithData(this, mAiCreativeItem?.id)
        }
    }

    @SuppressLint("SetTextI18n")
    fun initObserver() {
        // Registering here is what lets updateAiCreatorStatus receive callback events.
        EventBus.getDefault().register(this)
        mViewModel?.creativeDetailObserver?.observe(this, Observer { it: AiCreativeItem? ->
            if (isFirstLoadSuccess && !onceMoreNeedCreate) {
                isFirstLoadSuccess = false
            }
            // Each delivered detail replaces the item. It is marked seen through
            // AiGeneratorBadgeManager unless still waiting, then the page is rebuilt and forced to
            // the content state. Status 5 then only schedules the refresh spinner to stop.
            mAiCreativeItem = it
            if (mAiCreativeItem != null && !mAiCreativeItem!!.isWaiting) {
                AiGeneratorBadgeManager.lookNewCreative(mAiCreativeItem!!.id)
            }
            isSuccess = true
            updateView()
            mBinding.stateView.viewState = MultiStateView.VIEW_STATE_CONTENT
            checkPageStatus(5)
        })
        // Status codes from the ViewModel drive the state view and spinner through
        // checkPageStatus.
        mViewModel?.statusObserver?.observe(this, Observer { checkPageStatus(it) })

        mViewModel?.throwableObserver?.observe(this, Observer {
            handleError(it!!)
        })

        mViewModel?.deleteCreativeObserver?.observe(this, Observer {
            // Notifies other screens of the deletion with the item's account, permlink, id and
            // postType 0. Only after that is the loading dialog closed and the page finished.
            EventBus.getDefault().post(DeletePictureEvent(mAiCreativeItem?.account, mAiCreativeItem?.permlink, mAiCreativeItem?.id,null).apply {
                postType = 0
            })
            PixbeToastUtils.showShort(R.string.ai_creative_delete_success)
            dismissLoading()
            killMySelf()
        })
        // The loading dialog is closed before the error is handled, so a failed delete does not
        // leave it on screen.
        mViewModel?.deleteCreativeThrowableObserver?.observe(this, Observer {
            dismissLoading()
            handleError(it)
        })
    }

    override fun handleApiExp(apiException: ApiException) {
        // An ApiException whose code is the string "606" gets the deleted-work dialog instead of
        // the base handling. Every other code goes to the superclass.
        if ("606" == apiException.code) {
            showDeleteDialog()
        } else {
            super.handleApiExp(apiException)
        }
    }

    @Subscriber
    fun updateAiCreatorStatus(aiGeneratorCallbackEvent: AiGeneratorCallbackEvent) {
        LogUtils.e("updateAiCreatorStatus", aiGeneratorCallbackEvent.message.messageInfo?.taskId, creativeTaskId)
        // Only callbacks for the task shown here trigger a reload. Events for other tasks are
        // logged and otherwise ignored.
        if (aiGeneratorCallbackEvent.message.messageInfo?.taskId == creativeTaskId) {
            mViewModel?.loadAiCreativeDetail(creativeTaskId!!,true)
        }
    }

    fun initData() {
        // Does nothing when the Intent carried no task id.
        this.creativeTaskId?.let {
            mViewModel?.loadAiCreativeDetail(it, false)
        }
    }

    /**
     * Status 1 shows loading and 0 shows content. Statuses 3 and 4 show content if a detail was
     * ever loaded, otherwise the error view. Other codes leave the state view alone. Code 2 turns
     * the refresh spinner on, and any other code turns it off 500 ms later.
     */
    fun checkPageStatus(it: Int?) {
        when (it) {
            1 -> {
                mBinding.stateView.viewState = MultiStateView.VIEW_STATE_LOADING
            }
            4, 3 -> {
                mBinding.stateView.viewState = if (isSuccess) MultiStateView.VIEW_STATE_CONTENT else MultiStateView.VIEW_STATE_ERROR
            }
            0 -> {
                mBinding.stateView.viewState = MultiStateView.VIEW_STATE_CONTENT
            }
        }
        if(it == 2){
            mBinding.swipeRefreshLayout.isRefreshing = true
        }else{
            // Because of the delay, a status arriving right after code 2 still leaves the spinner
            // up for half a second.
            mBinding.swipeRefreshLayout.postDelayed( {
                mBinding.swipeRefreshLayout.isRefreshing = false
            },500)
        }
    }

    /**
     * A press shows the parent picture when the item has parentTaskInfo, otherwise the
     * parent-deleted placeholder. Any release action returns to the current picture.
     */
    fun compareOriginalPhoto(action: Int) {
        when (action) {
            MotionEvent.ACTION_DOWN -> {
                if (mAiCreativeItem != null && mAiCreativeItem!!.parentTaskInfo != null) {
                    switchPictureView(1)
                } else {
                    switchPictureView(2)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_OUTSIDE -> {
                switchPictureView(0)
            }
        }
    }

    /**
     * Builds a single preview entry from the thumbnail and full image, plus the on-screen bounds
     * of ivCurrentAi. Nothing happens before the detail has loaded.
     */
    fun photoBrowser() {
        mAiCreativeItem?.let {
            val bounds = Rect()
            mBinding.ivCurrentAi.getGlobalVisibleRect(bounds)
            val info = PreViewInfo(it.thumbUrl)
            info.photoBigUrl = it.imageUrl
            info.bounds = bounds
            onPhotoClick(arrayListOf(info), 0)
        }
    }

    /**
     * Swaps the page for the follow prompt. Its observers are registered only on this path, so
     * follow results are handled only for viewers who started without access.
     */
    fun showFollowContainer() {
        mBinding.followContainer.root.visibility = View.VISIBLE
        mBinding.stateView.visibility = View.GONE
        mViewModel?.followObserver?.observe(
            this,
            Observer {
                followedUser()
            })
        mViewModel?.followThrowableObserver?.observe(
            this,
            Observer {
                // An ApiException whose code ResponseCode.isFollowed accepts is treated like
                // success, so an author who is already followed still unlocks the page.
                if (it is ApiException) {
                    if (ResponseCode.isFollowed(it.code)) {
                        followedUser()
                    } else {
                        handleApiExp(it)
                    }
                } else {
                    handleError(it)
                }
            })
        mBinding.followContainer.btnFollow.setOnClickListener {
            // The follow request is handed to SessionHelper.isSessionOpened as a callback rather
            // than sent directly.
            SessionHelper.isSessionOpened(this, {
                mViewModel?.followUser(author!!)
            })
        }
    }

    /**
     * Unlocks the page. It records the follow, swaps the prompt for the state view, starts the
     * detail load and broadcasts a RefreshUserFollowEvent with the author data from the Intent.
     */
    fun followedUser() {
        isFollow = true
        mBinding.followContainer.root.visibility = View.GONE
        mBinding.stateView.visibility = View.VISIBLE
        initData()
        EventBus.getDefault()
            .post(RefreshUserFollowEvent(author, headerUrl, nickname, true))
    }


    @SuppressLint("SetTextI18n")
    fun updateView() {
        mAiCreativeItem?.let {
            var radio: Float = 1f
            // The ratio string must split into exactly two parts on ':', otherwise the container
            // stays square. The quotient is clamped to 0.75–1.33. On a 1080 px wide screen, "16:9"
            // gives 1.78, clamped to 1.33, for a height of 812. "3:4" gives a height of 1440 and
            // "1:1" gives 1080.
            val imgRadio = it.pictureRatioInfo?.ratio?.split(":")
            if (imgRadio != null && imgRadio.size == 2) {
                radio = (imgRadio[0].toFloat()) / (imgRadio[1].toFloat())
                radio = radio.coerceAtLeast(0.75f)
                radio = radio.coerceAtMost(1.33f)
            }
            mBinding.imageContainer.layoutParams = mBinding.imageContainer.layoutParams.apply {
                height = (ScreenUtils.getScreenWidth() / radio).toInt()
            }
            // Success with isWaiting still set means the waiting layout is on screen. The switch
            // to the success layout then waits for the thumbnail bitmap, so the waiting layout
            // stays until there is an image. Otherwise the success layout is shown at once and the
            // image fills in when it arrives.
            if (it.isSuccess) {
                if (isWaiting) {
                    Glide.with(this).asBitmap().load(it.thumbUrl)
                        .into(object : SimpleTarget<Bitmap>() {
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap>?
                            ) {
                                isWaiting = false
                                mBinding.ivCurrentAi.setImageBitmap(resource)
                                creativeIsSuccess()
                                // The compare button only appears for solitaire works, and its
                                // visibility is what enables the custom touch handling on
                                // ivCurrentAi.
                                mBinding.ivSwitch.visibility =
                                    if ("solitaire" == it.workType) View.VISIBLE else View.GONE
                            }
                        })
                    Glide.with(this).asBitmap().load(it.parentTaskInfo?.thumbUrl)
                        .into(object : SimpleTarget<Bitmap>() {
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap>?
                            ) {
                                mBinding.ivParentAi.setImageBitmap(resource)
                            }
                        })
                } else {
                    Glide.with(this).asBitmap().load(it.thumbUrl)
                        .into(object : SimpleTarget<Bitmap>() {
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap>?
                            ) {
                                mBinding.ivCurrentAi.setImageBitmap(resource)
                                mBinding.ivSwitch.visibility =
                                    if ("solitaire" == it.workType) View.VISIBLE else View.GONE
                            }
                        })
                    // Here the parent thumbnail goes straight into ivParentAi instead of through a
                    // SimpleTarget.
                    Glide.with(this).asBitmap().load(it.parentTaskInfo?.thumbUrl)
                        .into(mBinding.ivParentAi)
                    creativeIsSuccess()
                }
            } else if (it.isWaiting) {
                creativeIsWaiting()
            } else if (it.isFailure) {
                // The failure layout hides the picture and bottom bar and shows a refund notice
                // chosen from the item's consumption. It picks the free-times text, the VIP
                // integral text, or the pro text, which is also used when consumption is null.
                mBinding.notSuccessBackground.visibility = View.GONE
                mBinding.notSuccessContainer.visibility = View.VISIBLE
                mBinding.flPicShow.visibility = View.GONE
                mBinding.llBottomContainer.visibility = View.GONE
                mBinding.noticeIcon.visibility = View.VISIBLE
                Glide.with(this).load(R.drawable.ai_generator_filer_icon).apply(mRequestOptions)
                    .into(mBinding.filterIcon)
                mBinding.waitingContent.text = getString(R.string.failed_ai_creative_title)
                mBinding.waitingContent.setTextColor(resources.getColor(R.color.color_a0a0a0))
                mBinding.waitingNotice.setTextColor(resources.getColor(R.color.color_1e1e1e))
                mBinding.waitingNotice.text = it.consumption?.run {
                    if (isFreeTimes()) {
                        getString(R.string.refund_free_ai_creative_title)
                    } else if (isVipIntegral()) {
                        getString(R.string.refund_coin_creative_title)
                    } else {
                        getString(R.string.refund_pro_ai_creative_title)
                    }
                } ?: run {
                    getString(R.string.refund_pro_ai_creative_title)
                }
                mBinding.waitingNoticeContainer.visibility = View.VISIBLE
            }

            // The mark icon, trace link and variation row all depend only on whether workType is
            // "solitaire".
            mBinding.detailContent.ivMark.setImageResource(if ("solitaire" == it.workType) R.drawable.ic_mark_solitaire else R.drawable.ic_mark_origin)
            mBinding.detailContent.tvTrace.visibility =
                if ("solitaire" == it.workType) View.VISIBLE else View.GONE
            mBinding.detailContent.llVariationType.visibility =
                if ("solitaire" == it.workType) View.VISIBLE else View.GONE

            // The label depends only on whether taskType is "imgToImg".
            mBinding.detailContent.tvDesc.text =
                if ("imgToImg" == mAiCreativeItem?.taskType) "定制描述" else "画面描述"

            val drawable = ContextCompat.getDrawable(this, R.drawable.ic_ai_solitaire_copy_in_suffix)
            // A copy click on the ellipsized description shows the copied toast, then puts the
            // given text on the clipboard as plain text with a null label.
            val copyListener = object : TextEllipsizeSpanUtil.OnCopyListener {
                override fun onClick(view: View?, copyContent: String) {
                    PixbeToastUtils.showShort(getString(R.string.product_block_chain_copy))
                    val cmb = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                    cmb.setPrimaryClip(ClipData.newPlainText(null, copyContent))
                }
            }
            // Null or empty content leaves the text view as it was, including any text from an
            // earlier load.
            it.content?.apply {
                if (isNotEmpty()) {
                    TextEllipsizeSpanUtil(copyListener).setTextEndImageSpan(
                        mBinding.detailContent.aiCreativeTextView,
                        this,
                        drawable
                    )
                }
            }

            // Solitaire works show a fixed label for the "custom" change type. Otherwise they show
            // a prefix joined with the variation title, which becomes "null" when variationInfo is
            // missing. Non-solitaire works show the none text.
            if ("solitaire" == it.workType) {
                if ("custom" == it.solitaireChangeType) {
                    mBinding.detailContent.tvVariationTypeValue.text = "定制"
                } else {
                    mBinding.detailContent.tvVariationTypeValue.text =
                        "自动 - " + it.variationInfo?.title
                }
            } else {
                mBinding.detailContent.tvVariationTypeValue.text =
                    getString(R.string.ai_creative_detail_type_none)
            }

            // Missing type info and an empty title both fall back to the none text.
            if (it.pictureTypeInfo != null) {
                if (!it.pictureTypeInfo?.title.isNullOrEmpty()) {
                    mBinding.detailContent.aiCreativeType.text = it.pictureTypeInfo?.title
                } else {
                    mBinding.detailContent.aiCreativeType.text =
                        getString(R.string.ai_creative_detail_type_none)
                }
            } else {
                mBinding.detailContent.aiCreativeType.text =
                    getString(R.string.ai_creative_detail_type_none)
            }

            mBinding.detailContent.aiCreativeRatio.text = it.pictureRatioInfo?.ratio

            // Tags are rebuilt from scratch on every update, so repeated loads do not stack old
            // tag views.
            if (it.tagInfos.isNullOrEmpty()) {
                mBinding.detailContent.aiCreativeThemeNone.visibility = View.VISIBLE
                mBinding.detailContent.aiCreativeThemeTags.visibility = View.GONE
            } else {
                mBinding.detailContent.aiCreativeThemeNone.visibility = View.GONE
                mBinding.detailContent.aiCreativeThemeTags.visibility = View.VISIBLE
                mBinding.detailContent.aiCreativeThemeTags.removeAllViews()
                it.tagInfos?.forEach { tag ->
                    mBinding.detailContent.aiCreativeThemeTags.addView(LayoutInflater.from(this)
                        .inflate(R.layout.item_ai_creative_tag, null, false).apply {
                            findViewById<TextView>(R.id.tag_title).text = tag.title
                        })
                }
            }
        }
    }

    /**
     * Shows the waiting layout and sets isWaiting, so the next success goes through the delayed
     * switch in updateView. The queue time and notice appear only while the item is queuing with a
     * positive lastQueueTimeNum. Otherwise only the generating title shows.
     */
    fun creativeIsWaiting() {
        isWaiting = true
        mBinding.notSuccessBackground.visibility = View.VISIBLE
        mBinding.notSuccessContainer.visibility = View.VISIBLE
        mBinding.flPicShow.visibility = View.GONE
        mBinding.llBottomContainer.visibility = View.GONE
        mBinding.noticeIcon.visibility = View.GONE
        mBinding.waitingContent.setTextColor(resources.getColor(R.color.color_ffffff))
        mBinding.waitingNotice.setTextColor(resources.getColor(R.color.color_ffffff))
        Glide.with(this).asGif().load(R.drawable.ai_waiting_animation).apply(mRequestOptions)
            .into(mBinding.filterIcon)
        if (mAiCreativeItem != null && mAiCreativeItem!!.isQueuing && (mAiCreativeItem?.lastQueueTimeNum()!! > 0)) {
            mBinding.waitingContent.text = mAiCreativeItem?.queueTimeStr(this)
            mBinding.waitingNotice.text =
                getString(R.string.ai_creative_detail_queuing_notice)
            mBinding.waitingNoticeContainer.visibility = View.VISIBLE
        } else {
            mBinding.waitingNoticeContainer.visibility = View.GONE
            mBinding.waitingContent.text =
                getString(R.string.ai_creative_detail_generating_title)
        }
    }

    /**
     * Owners get the once-more button. The follow gate is reapplied here, so a non-owner who does
     * not follow still sees the prompt even after a successful load.
     */
    fun creativeIsSuccess() {
        mBinding.btnOnceMore.visibility = if (isOwner) View.VISIBLE else View.GONE
        mBinding.notSuccessContainer.visibility = View.GONE
        mBinding.llBottomContainer.visibility = View.VISIBLE
        mBinding.flPicShow.visibility = View.VISIBLE
        if (isOwner || isFollow) {
            mBinding.followContainer.root.visibility = View.GONE
            mBinding.stateView.visibility = View.VISIBLE
        } else {
            mBinding.followContainer.root.visibility = View.VISIBLE
            mBinding.stateView.visibility = View.GONE
        }
    }


    /**
     * The list must not be null. Opens the preview at index with dot indicators and single fling,
     * and logs an analytics event when EXIF is tapped.
     */
    fun onPhotoClick(mPreViewInfos: List<PreViewInfo>?, index: Int) {
        GPreviewBuilder.from(this)
            .setData(mPreViewInfos!!)
            .setCurrentIndex(index)
            .setType(GPreviewBuilder.IndicatorType.Dot)
            .setExifShowListener { AnalyticsUtils.getInstance().logEvent("EXIF_Click") }
            .setSingleShowType(false)
            .setSingleFling(true)
            .start()
    }

    var mLoadingDialog: WallpaperLoadingDialog? = null

    /**
     * Each call makes a new dialog, so dismissLoading only reaches the latest one. The dialog can
     * be cancelled with back but not by touching outside.
     */
    fun showLoading() {
        ToastUtils.cancel()
        mLoadingDialog = WallpaperLoadingDialog(this)
        mLoadingDialog?.setCanceledOnTouchOutside(false)
        mLoadingDialog?.setCancelable(true)

        if (mLoadingDialog != null && !mLoadingDialog!!.isShowing) {
            mLoadingDialog?.show()
        }
    }

    /**
     * Does nothing when no dialog was ever created.
     */
    fun dismissLoading() {
        mLoadingDialog?.dismiss()
    }

    /**
     * Shown for the "606" code. Touching outside does not close it, and confirming cancels it and
     * finishes the activity.
     */
    private fun showDeleteDialog() {
        val dialog: MaterialDialog = MaterialDialog.Builder(this)
            .title(R.string.general_tips)
            .content(getString(R.string.string_ai_solitaire_list_current_deleted))
            .positiveText(R.string.general_confirm)
            .onPositive { dialog, which ->
                run {
                    dialog.cancel()
                    killMySelf()
                }
            }
            .build()
        PixgramUtils.setDialogAllCaps(dialog)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    /**
     * Single exit used by the toolbar, the once-more fallback path, the delete flow and the
     * deleted-work dialog.
     */
    fun killMySelf() {
        finish()
    }

    /**
     * How long, in ms, the picture label stays up before the posted hide runs.
     */
    private val DELAY_TIME = 2000L
    /**
     * Type 0 shows the current picture, 1 the parent picture and 2 the parent-deleted placeholder,
     * so exactly one of the three views is visible. The label appears on every switch, and a hide
     * is posted DELAY_TIME later.
     */
    private fun switchPictureView(type: Int) {
        mBinding.ivCurrentAi.visibility = if (type == 0) View.VISIBLE else View.GONE
        mBinding.ivParentAi.visibility = if (type == 1) View.VISIBLE else View.GONE
        mBinding.llParentDeleted.visibility = if (type == 2) View.VISIBLE else View.GONE
        mBinding.ivSwitch.setImageResource(if (type == 0) R.drawable.ic_ai_work_switch_show_mode else R.drawable.ic_ai_work_switch_original_mode)
        mBinding.tvPicDesc.visibility = View.VISIBLE
        mBinding.tvPicDesc.text = if (type == 0) "当前接龙" else "参考作品"
        mBinding.tvPicDesc.postDelayed({mBinding.tvPicDesc.visibility = View.GONE }, DELAY_TIME)
    }

    companion object {

        const val AI_TASK_ID_KEY = "ai_task_id_key"
        const val AI_ONCE_MORE_CREATE_KEY = "ai_once_more_create_key"
        const val AI_POST_AUTHOR = "ai_post_author"
        const val AI_POST_IS_FOLLOW = "ai_post_is_follow"
        const val AI_POST_AUTHOR_HEADER_URL = "ai_post_author_header_url"
        const val AI_POST_AUTHOR_NICKNAME = "ai_post_author_nickname"

        /**
         * Threshold in ms that separates a tap from a long press on ivCurrentAi.
         */
        const val LONG_PRESS_TIME = 250L

        @JvmStatic
        fun launch(context: Context?, author: String, isFollow: Boolean, nickname: String?, headerUrl: String?, taskId: String, onceMoreNeedCreate: Boolean){
            // A null context makes launch do nothing.
            if (context != null) {
                context.startActivity(genIntent(context,author,isFollow, nickname, headerUrl, taskId, onceMoreNeedCreate))
            }
        }

        @JvmStatic
        fun genIntent(context: Context?, author: String, isFollow: Boolean, nickname: String?, headerUrl: String?, taskId: String?, onceMoreNeedCreate: Boolean): Intent {
            return Intent(context, AiCreativeDetailFromPostActivity::class.java).apply {
                putExtra(AI_TASK_ID_KEY, taskId)
                putExtra(AI_ONCE_MORE_CREATE_KEY, onceMoreNeedCreate)
                putExtra(AI_POST_AUTHOR, author)
                putExtra(AI_POST_IS_FOLLOW, isFollow)
                putExtra(AI_POST_AUTHOR_NICKNAME, nickname)
                putExtra(AI_POST_AUTHOR_HEADER_URL, headerUrl)
            }
        }
    }


}
