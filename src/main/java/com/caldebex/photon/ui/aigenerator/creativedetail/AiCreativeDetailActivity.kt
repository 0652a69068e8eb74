/*
 * Shows the detail page of one AI-generated work, picked by a task id taken from the launching
 * intent, and lets the user view, compare, download, publish, share, delete or regenerate it.
 * onCreate reads the extras, then runs initView, initListener, initObserver and initData in that
 * order, so listeners and LiveData observers exist before the first load is requested from the
 * view model. Each loaded detail is stored in mAiCreativeItem and drawn by updateView, which picks
 * a success, waiting or failure layout; isWaiting carries the waiting state from one render to the
 * next. Every action reads the stored item, and download, publish and delete share one loading
 * dialog, which is closed on their result paths.
 */
package com.caldebex.photon.ui.aigenerator.creativedetail

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.kennyc.view.MultiStateView
import com.weldera.ccomponent.ApiException
import com.caldebex.photon.R
import com.caldebex.photon.analytics.AnalyticsUtils
import com.caldebex.photon.databinding.ActivityAiCreativeDetailBinding
import com.caldebex.photon.event.DeletePictureEvent
import com.caldebex.photon.imagepreview.GPreviewBuilder
import com.caldebex.photon.model.bean.PreViewInfo
import com.caldebex.photon.model.bean.token.Session
import com.caldebex.photon.ui.BaseMVVMActivity
import com.caldebex.photon.ui.account.power.VerifyPowerUtils
import com.caldebex.photon.ui.account.share.ShareActivity
import com.caldebex.photon.ui.account.share.ShareParamUtils
import com.caldebex.photon.ui.activity.PublishPictureActivity
import com.caldebex.photon.ui.adapter.HomeDialogAdapter
import com.caldebex.photon.ui.aigenerator.model.AiGeneratorCallbackEvent
import com.caldebex.photon.ui.aigenerator.model.pojo.AiCreativeItem
import com.caldebex.photon.ui.aigenerator.view.AiGeneratorToolActivity
import com.caldebex.photon.ui.aigenerator.view.AiSolitaireGeneratorToolActivity
import com.caldebex.photon.ui.aigenerator.view.AiSolitaireTraceListActivity
import com.caldebex.photon.ui.aigenerator.viewmodel.AiGeneratorBadgeManager
import com.caldebex.photon.ui.aigenerator.viewmodel.AiGeneratorToolViewModel
import com.caldebex.photon.ui.config.ConfigManager
import com.caldebex.photon.ui.editor.ImageItem
import com.caldebex.photon.utils.Constant
import com.caldebex.photon.utils.PixbeToastUtils
import com.caldebex.photon.utils.PixgramUtils
import com.caldebex.photon.utils.Utils
import com.caldebex.photon.widget.dialog.WallpaperLoadingDialog
import com.zhihu.matisse.internal.entity.Item

import java.io.File

import kotlin.jvm.JvmStatic

import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

/**
 * Screen for a single AI work. It loads its data through AiGeneratorToolViewModel and also reloads
 * when an EventBus callback names the same task id.
 */
class AiCreativeDetailActivity : BaseMVVMActivity<AiGeneratorToolViewModel>() {

    /**
     * Intent keys shared by genIntent and onCreate, plus the hold threshold that separates a tap
     * from a compare gesture on the image.
     */
    companion object {
        const val AI_TASK_ID_KEY = "ai_task_id_key"
        const val AI_ONCE_MORE_CREATE_KEY = "ai_once_more_create_key"
        const val LONG_PRESS_TIME = 250L

        @JvmStatic
        fun launch(context: Context?, taskId: String, onceMoreNeedCreate: Boolean) {
            context?.startActivity(genIntent(context, taskId, onceMoreNeedCreate))
        }

        @JvmStatic
        fun genIntent(context: Context?, taskId: String?, onceMoreNeedCreate: Boolean):Intent {
            return Intent(context, AiCreativeDetailActivity::class.java)
            .apply {
                putExtra(AI_TASK_ID_KEY, taskId)
                putExtra(AI_ONCE_MORE_CREATE_KEY, onceMoreNeedCreate)
            }
        }

    }

    lateinit var mBinding: ActivityAiCreativeDetailBinding
    /**
     * Id of the work being shown. Every load, the EventBus match and the refresh listener use it.
     */
    var creativeTaskId: String? = null
    /**
     * Latest detail from the view model. It is null until the first load arrives, and each action
     * and render method checks or dereferences it.
     */
    var mAiCreativeItem: AiCreativeItem? = null
    /**
     * Becomes true after the first detail arrives. From then on, statuses 3 and 4 keep the content
     * view instead of switching to the error view.
     */
    var isSuccess = false
    var mLoadingDialog: WallpaperLoadingDialog? = null
    var isFirstLoadSuccess = true
    var onceMoreNeedCreate = false
    /**
     * Set by creativeIsWaiting. When a later load reports success, updateView waits for the
     * thumbnail bitmap before leaving the waiting layout.
     */
    var isWaiting = false
    /**
     * isTouchDown and touchDownTime back the long-press compare gesture on ivCurrentAi.
     */
    var isTouchDown = false
    var touchDownTime = 0L
    /**
     * How long the "current/reference" label from switchPictureView stays visible before it hides.
     */
    private val DELAY_TIME = 2000L

    /**
     * Center-crop options with the same placeholder and error drawable. They are used for the
     * filter icon in the waiting and failure layouts.
     */
    val mRequestOptions =
        RequestOptions().centerCrop().dontTransform()
            .placeholder(R.drawable.staggered_item_image_back)
            .error(R.drawable.staggered_item_image_back)

    override fun createViewModel(): AiGeneratorToolViewModel {
        return ViewModelProviders.of(this).get(AiGeneratorToolViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityAiCreativeDetailBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        // A missing extra leaves this null, so initData never starts a load.
        creativeTaskId = intent.getStringExtra(AI_TASK_ID_KEY)
        Log.e("main_","AiCreativeDetailActivity, ---------------------------- creativeTaskId = " + creativeTaskId)
        // Decides what btnOnceMore does: regenerate when true, or just close the screen when
        // false.
        onceMoreNeedCreate = intent.getBooleanExtra(AI_ONCE_MORE_CREATE_KEY, false)

        initView()
        initListener()
        initObserver()
        initData()
    }

    /**
     * Installs the gesture handling for the image area: a tap opens the preview, and a hold shows
     * the parent image of a solitaire work.
     */
    private fun initListener() {
        mBinding.ivCurrentAi.setOnClickListener {
            photoBrowser()
        }
        // Passes every touch action straight to compareOriginalPhoto. Down shows the parent, and
        // up, cancel or outside restores the current image. Returning true keeps the rest of the
        // gesture on this view.
        mBinding.ivSwitch.setOnTouchListener { v, event ->
            compareOriginalPhoto(event.action)
            true
        }
        // While ivSwitch is visible, this listener returns true and consumes the events, so the
        // click listener above does not fire. That is why the short-tap branch calls photoBrowser
        // itself. When ivSwitch is hidden it returns false and the normal click opens the preview.
        mBinding.ivCurrentAi.setOnTouchListener { v, event ->
            // 接龙时 才有功能
            if (mBinding.ivSwitch.visibility == View.VISIBLE) {
                when (event.action) {
                    // 按压
                    MotionEvent.ACTION_DOWN -> {
                        isTouchDown = true
                        touchDownTime = System.currentTimeMillis()
                        // The compare view appears only if the finger is still down after
                        // LONG_PRESS_TIME. For example, on a release at 120 ms, isTouchDown is
                        // already false when this runs, so nothing switches.
                        mBinding.ivSwitch.postDelayed({
                            if (isTouchDown) {
                                compareOriginalPhoto(MotionEvent.ACTION_DOWN)
                            }
                        }, LONG_PRESS_TIME)
                    }

                    // 松手、取消、完成
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_OUTSIDE-> {
                        isTouchDown = false
                        // A hold under 250 ms counts as a tap. Only a real ACTION_UP opens the
                        // preview, so a quick cancel does nothing. A longer hold restores the
                        // current image through compareOriginalPhoto.
                        if (System.currentTimeMillis() - touchDownTime < LONG_PRESS_TIME) {
                            if (event.action == MotionEvent.ACTION_UP) {
                                photoBrowser()
                            }
                        } else {
                            compareOriginalPhoto(event.action)
                        }
                    }
                }
                true
            } else {
                false
            }
        }
    }

    override fun onDestroy() {
        // Balances the register call in initObserver, so the subscriber method stops receiving
        // events once the screen is gone.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @SuppressLint("SetTextI18n")
    fun initView() {
        mBinding.toolbar.setNavigationOnClickListener {
            killMySelf()
        }

        // Pull-to-refresh reloads the same task with true as the second argument, which is the
        // same call the EventBus handler makes. The `!!` assumes a task id was supplied.
        mBinding.swipeRefreshLayout.setOnRefreshListener {
            mViewModel?.loadAiCreativeDetail(creativeTaskId!!, true)
        }
        mBinding.moreBtn.setOnClickListener {
            alertMoreDialog()
        }

        // The retry button inside the error state repeats the first load.
        mBinding.stateView.getView(MultiStateView.VIEW_STATE_ERROR)?.findViewById<Button>(com.valvarel.pixbe.R.id.no_follow_discover)
            ?.setOnClickListener {
                initData()
            }

        // Shows the loading dialog first. onRequestPermissionsResult, matched by request code
        // 1001, then either saves the image or closes the dialog with a toast.
        mBinding.aiCreativeDownload.setOnClickListener {
            showLoading()
            ActivityCompat.requestPermissions(
                this@AiCreativeDetailActivity,
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                1001
            )

        }

        // Sharing is blocked when the config manager says so. Otherwise the thumbnail, prompt
        // text, ratio and the current user's nickname and avatar go into the share parameters.
        mBinding.aiCreativeShare.setOnClickListener {
            if (!ConfigManager.getInstance(this@AiCreativeDetailActivity).forbiddenShare()) {
                ShareActivity.launchActivity(
                    this@AiCreativeDetailActivity,
                    34,
                    ShareParamUtils.genAiCreativeShare(
                        mAiCreativeItem?.thumbUrl,
                        Session.tryToGetUserInfo()?.nickname,
                        mAiCreativeItem?.content,
                        Session.tryToGetUserInfo()?.avatar,
                        mAiCreativeItem?.pictureRatioInfo?.ratio
                    ),
                    "from_ai_creative_detail"
                )
            } else {
                PixbeToastUtils.showForbiddenShareLong()
            }
        }

        // With onceMoreNeedCreate set, an "original" work reopens the generator with the whole
        // item. A solitaire work with a parent reopens the solitaire generator with that parent.
        // Anything else, including a null item, falls through to the parent-deleted toast.
        mBinding.btnOnceMore.setOnClickListener {
            // 重新生成：原创 或者 接龙
            if (onceMoreNeedCreate) {
                // 原创
                if ("original" == mAiCreativeItem?.workType) {
                    AiGeneratorToolActivity.launchWithData(this@AiCreativeDetailActivity, mAiCreativeItem)
                    return@setOnClickListener
                }

                // 接龙
                if (null != mAiCreativeItem) {
                    if (mAiCreativeItem?.parentTaskInfo != null) {
                        AiSolitaireGeneratorToolActivity.launch(
                            this@AiCreativeDetailActivity,
                            mAiCreativeItem?.parentTaskInfo, true)
                        return@setOnClickListener
                    }
                }

                // 父节点 被删除了
                PixbeToastUtils.showShort(getString(R.string.string_ai_solitaire_list_parent_deleted))
                return@setOnClickListener
            } else {
                finish()
            }
        }

        // Publishing needs the power check to pass. It then downloads the full image into the
        // cache dir and hands it to the publish screen (isSave = false).
        mBinding.btnPublish.setOnClickListener {
            if (VerifyPowerUtils.verifyUserPower(this, 0).isValid(this)) {
                showLoading()
                downloadAiCreative(false)
            }
        }

        // Opens the trace list for this work's id. The trace view is only made visible for
        // solitaire works in updateView.
        mBinding.detailContent.tvTrace.setOnClickListener {
            AiSolitaireTraceListActivity.launchWithData(this@AiCreativeDetailActivity, mAiCreativeItem?.id)
        }
    }

    /**
     * Registers this screen on EventBus and subscribes to the view model's detail, status, error
     * and delete streams. All observers are tied to this activity's lifecycle.
     */
    fun initObserver() {
        EventBus.getDefault().register(this)
        mViewModel?.creativeDetailObserver?.observe(this, Observer {
            // Clears isFirstLoadSuccess after the first delivery, but only when the screen was not
            // opened in regenerate mode.
            if (isFirstLoadSuccess && !onceMoreNeedCreate) {
                isFirstLoadSuccess = false
            }
            mAiCreativeItem = it
            // The work is marked as seen in the badge manager only once it is no longer waiting. A
            // still-generating work keeps its badge.
            if (mAiCreativeItem != null && !mAiCreativeItem!!.isWaiting) {
                AiGeneratorBadgeManager.lookNewCreative(mAiCreativeItem?.id)
            }
            mBinding.stateView.setViewState(MultiStateView.VIEW_STATE_CONTENT)
            // Status 5 matches no case in checkPageStatus, so its only effect is to stop the
            // refresh spinner after 500 ms.
            checkPageStatus(5)
            isSuccess = true
            updateView()
        })

        mViewModel?.statusObserver?.observe(this, Observer {
            checkPageStatus(it)
        })

        mViewModel?.throwableObserver?.observe(this, Observer {
            handleError(it!!)
        })

        // After a delete succeeds, a DeletePictureEvent carrying the work's account, permlink and
        // id (postType 0) is posted so other EventBus subscribers can drop it. The dialog is then
        // closed and the screen finishes.
        mViewModel?.deleteCreativeObserver?.observe(this, Observer {
            val event = DeletePictureEvent(mAiCreativeItem?.account, mAiCreativeItem?.permlink, mAiCreativeItem?.id, null)
            event.postType = 0
            EventBus.getDefault().post(event)
            PixbeToastUtils.showShort(R.string.ai_creative_delete_success)
            dismissLoading()
            killMySelf()
        })
        mViewModel?.deleteCreativeThrowableObserver?.observe(this, Observer {
            dismissLoading()
            handleError(it)
        })
    }

    /**
     * Code "606" opens a dialog whose only button closes the screen. Every other code goes to the
     * base handler.
     */
    override fun handleApiExp(apiException: ApiException) {
        when (apiException.code) {
            "606" -> {
                // 606 当前作品已被删除
                showDeleteDialog()
            }
            else -> {
                super.handleApiExp(apiException)
            }
        }
    }

    /**
     * Receives generator callbacks from EventBus and reloads only when the callback's task id
     * equals this screen's id. Callbacks for other tasks are ignored.
     */
    @Subscriber
    fun updateAiCreatorStatus(aiGeneratorCallbackEvent: AiGeneratorCallbackEvent) {
        LogUtils.e("updateAiCreatorStatus",aiGeneratorCallbackEvent.message.messageInfo?.taskId, creativeTaskId)
        if (aiGeneratorCallbackEvent.message.messageInfo?.taskId == creativeTaskId) {
            mViewModel?.loadAiCreativeDetail(creativeTaskId!!, true)
        }
    }

    fun initData() {
        if (creativeTaskId != null) {
            mViewModel?.loadAiCreativeDetail(creativeTaskId!!, false)
        }
    }

    /**
     * Maps view-model status codes to the page state. 0 shows content, 1 shows loading, and 3 or 4
     * show content only if a detail has loaded before, otherwise the error view. Code 2 starts the
     * refresh spinner; any other value, null included, stops it after 500 ms.
     */
    fun checkPageStatus(integer: Int?) {
        when (integer) {
            0 -> {
                mBinding.stateView.setViewState(MultiStateView.VIEW_STATE_CONTENT)
            }
            1 -> {
                mBinding.stateView.setViewState(MultiStateView.VIEW_STATE_LOADING)
            }
            3, 4 -> {
                val viewState = if (isSuccess) MultiStateView.VIEW_STATE_CONTENT else MultiStateView.VIEW_STATE_ERROR
                mBinding.stateView.setViewState(viewState)
            }
        }
        if (integer == 2) {
            mBinding.swipeRefreshLayout.isRefreshing = true
        } else {
            mBinding.swipeRefreshLayout.postDelayed({
                mBinding.swipeRefreshLayout.isRefreshing = false
            }, 500)
        }
    }

    /**
     * On press, shows the parent image when the work has parent task info, or the parent-deleted
     * view when it does not. Any release restores the current image.
     */
    fun compareOriginalPhoto(action: Int) {
        // 接龙图才能 原图|接龙图 切换
        when (action) {
            MotionEvent.ACTION_DOWN -> {
                if (mAiCreativeItem != null && mAiCreativeItem!!.parentTaskInfo != null) {
                    switchPictureView(1)
                } else {
                    switchPictureView(2)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_OUTSIDE-> {
                switchPictureView(0)
            }
        }
    }

    /**
     * Opens the full-screen preview with the thumbnail, the full-size image URL and the image's
     * on-screen bounds. It does nothing before a detail has loaded.
     */
    fun photoBrowser() {
        if (mAiCreativeItem == null) return

        val rect = Rect()
        mBinding.ivCurrentAi.getGlobalVisibleRect(rect)
        val preViewInfo = PreViewInfo(mAiCreativeItem!!.thumbUrl)
        preViewInfo.photoBigUrl = mAiCreativeItem!!.imageUrl
        preViewInfo.bounds = rect
        onPhotoClick(arrayListOf(preViewInfo), 0)
    }

    /**
     * Renders the stored detail: image container height, the success, waiting or failure layout,
     * and then the info panel (mark, trace, variation type, description, picture type, ratio,
     * tags).
     */
    @SuppressLint("SetTextI18n")
    fun updateView() {
        if (mAiCreativeItem == null) return
        val creativeItem = mAiCreativeItem!!

        // The ratio comes from a "w:h" string and is clamped to 0.75..1.33. For example, "16:9"
        // gives 1.78, clamped to 1.33, so a 1080 px wide screen gets a 812 px tall container. A
        // value that does not split into two parts keeps 1.0, which makes a square.
        var ratio = 1.0f
        mAiCreativeItem!!.pictureRatioInfo?.ratio?.split(":")?.let {
            if (it.size == 2) {
                val (width, height) = it
                ratio = width.toFloat() / height.toFloat()
                ratio = ratio.coerceAtLeast(0.75f).coerceAtMost(1.33f)
            }
        }
        mBinding.imageContainer.layoutParams.apply {
            this.height = (ScreenUtils.getScreenWidth() / ratio).toInt()
            mBinding.imageContainer.layoutParams = this
        }

        if (mAiCreativeItem!!.isSuccess) {
            // Coming from the waiting layout, the success layout is shown only once the thumbnail
            // bitmap is ready, and isWaiting is reset there. ivSwitch becomes visible, enabling
            // the compare gesture, only for solitaire works and only after that bitmap arrives.
            if (isWaiting) {
                Glide.with(this).asBitmap().load(mAiCreativeItem!!.thumbUrl).into(object :
                    SimpleTarget<Bitmap?>() {
                    override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap?>?) {
                        isWaiting = false
                        mBinding.ivCurrentAi.setImageBitmap(bitmap)
                        creativeIsSuccess()
                        mBinding.ivSwitch.visibility = if ("solitaire" == creativeItem.workType) View.VISIBLE else View.GONE
                    }
                })
                Glide.with(this).asBitmap().load(mAiCreativeItem!!.parentTaskInfo?.thumbUrl).into(object :
                    SimpleTarget<Bitmap?>() {
                    override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap?>?) {
                        mBinding.ivParentAi.setImageBitmap(bitmap)
                    }
                })
            } else {
                // Already past waiting, so the success layout is applied right away while the
                // thumbnail loads.
                Glide.with(this).asBitmap().load(mAiCreativeItem!!.thumbUrl).into(object :
                    SimpleTarget<Bitmap?>() {
                    override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap?>?) {
                        mBinding.ivCurrentAi.setImageBitmap(bitmap)
                        mBinding.ivSwitch.visibility = if ("solitaire" == creativeItem.workType) View.VISIBLE else View.GONE
                    }
                })
                Glide.with(this).asBitmap().load(mAiCreativeItem!!.parentTaskInfo?.thumbUrl).into(mBinding.ivParentAi)
                creativeIsSuccess()
            }
        } else if (mAiCreativeItem!!.isWaiting) {
            creativeIsWaiting()
        } else if (mAiCreativeItem!!.isFailure) {
            mBinding.notSuccessBackground.visibility = View.GONE
            mBinding.notSuccessContainer.visibility = View.VISIBLE
            mBinding.flPicShow.visibility = View.GONE
            mBinding.aiBottomFunctionContainer.visibility = View.GONE
            mBinding.moreBtn.visibility = View.VISIBLE
            mBinding.noticeIcon.visibility = View.VISIBLE
            Glide.with(this).load(R.drawable.ai_generator_filer_icon).apply(mRequestOptions).into(mBinding.filterIcon)
            mBinding.waitingContent.text = getString(R.string.failed_ai_creative_title)
            mBinding.waitingContent.setTextColor(resources.getColor(R.color.color_a0a0a0))
            mBinding.waitingNotice.setTextColor(resources.getColor(R.color.color_1e1e1e))
            mBinding.waitingNotice.text =
                if (mAiCreativeItem!!.consumption != null && mAiCreativeItem!!.consumption!!.isFreeTimes()) {
                    getString(R.string.refund_free_ai_creative_title)
                } else if (mAiCreativeItem!!.consumption != null && mAiCreativeItem!!.consumption!!.isVipIntegral()) {
                    getString(R.string.refund_coin_creative_title)
                } else {
                    getString(R.string.refund_pro_ai_creative_title)
                }
            mBinding.waitingNoticeContainer.visibility = View.VISIBLE
        }

        mBinding.detailContent.ivMark.setImageResource(
            if ("solitaire" == mAiCreativeItem!!.workType) R.drawable.ic_mark_solitaire else R.drawable.ic_mark_origin
        )
        mBinding.detailContent.tvTrace.visibility = if ("solitaire" == mAiCreativeItem!!.workType) View.VISIBLE else View.GONE
        mBinding.detailContent.llVariationType.visibility = if ("solitaire" == mAiCreativeItem!!.workType) View.VISIBLE else View.GONE
        // The description label depends on the task type, and the variation value depends on
        // whether a solitaire work changed in custom or automatic mode. Non-solitaire works show
        // the "none" string.
        mBinding.detailContent.tvDesc.text = if ("imgToImg" == mAiCreativeItem?.taskType) "定制描述" else "画面描述"
        mBinding.detailContent.aiCreativeTextView.text = mAiCreativeItem!!.content
        if (mAiCreativeItem!!.workType != null && "solitaire" == mAiCreativeItem!!.workType) {
            if ("custom" == mAiCreativeItem?.solitaireChangeType) {
                mBinding.detailContent.tvVariationTypeValue.text = "定制"
            } else {
                mBinding.detailContent.tvVariationTypeValue.text = "自动 - ${mAiCreativeItem?.variationInfo?.title}"
            }

        } else {
            mBinding.detailContent.tvVariationTypeValue.text = getString(R.string.ai_creative_detail_type_none)
        }

        // A picture type with an empty or missing title shows the "none" string. A random type
        // gets a suffix added to its title.
        if (mAiCreativeItem!!.pictureTypeInfo != null && !mAiCreativeItem!!.pictureTypeInfo?.title.isNullOrEmpty()) {
            if (mAiCreativeItem!!.pictureTypeInfo?.random == true) {
                mBinding.detailContent.aiCreativeType.text = "${mAiCreativeItem!!.pictureTypeInfo?.title}  ( 随机 )"
            } else {
                mBinding.detailContent.aiCreativeType.text = "${mAiCreativeItem!!.pictureTypeInfo?.title}"
            }
        } else {
            mBinding.detailContent.aiCreativeType.text = getString(R.string.ai_creative_detail_type_none)
        }
        mBinding.detailContent.aiCreativeRatio.text = mAiCreativeItem!!.pictureRatioInfo?.ratio
        // The tag container is cleared before inflating, so each reload shows exactly the current
        // tags with no duplicates from earlier renders.
        if (mAiCreativeItem!!.tagInfos == null || mAiCreativeItem!!.tagInfos!!.isEmpty()) {
            mBinding.detailContent.aiCreativeThemeNone.visibility = View.VISIBLE
            mBinding.detailContent.aiCreativeThemeTags.visibility = View.GONE
        } else {
            mBinding.detailContent.aiCreativeThemeNone.visibility = View.GONE
            mBinding.detailContent.aiCreativeThemeTags.visibility = View.VISIBLE
            mBinding.detailContent.aiCreativeThemeTags.removeAllViews()
            for (aiGeneratorThemeItem in mAiCreativeItem!!.tagInfos!!) {
                val itemView = LayoutInflater.from(this).inflate(R.layout.item_ai_creative_tag, null, false)
                itemView.findViewById<TextView>(R.id.tag_title).text = aiGeneratorThemeItem.title
                mBinding.detailContent.aiCreativeThemeTags.addView(itemView)
            }
        }
    }

    /**
     * Waiting layout: hides the picture, bottom actions and more button, and plays the waiting
     * GIF. Setting isWaiting here lets the next successful load wait for its bitmap.
     */
    fun creativeIsWaiting() {
        isWaiting = true
        mBinding.notSuccessBackground.visibility = View.VISIBLE
        mBinding.notSuccessContainer.visibility = View.VISIBLE
        mBinding.flPicShow.visibility = View.GONE
        mBinding.moreBtn.visibility = View.GONE
        mBinding.aiBottomFunctionContainer.visibility = View.GONE
        mBinding.noticeIcon.visibility = View.GONE
        mBinding.waitingContent.setTextColor(resources.getColor(R.color.color_ffffff))
        mBinding.waitingNotice.setTextColor(resources.getColor(R.color.color_ffffff))
        Glide.with(this).asGif().load(R.drawable.ai_waiting_animation).apply(mRequestOptions).into(mBinding.filterIcon)
        // Queue time text appears only while the work is queuing with a remaining time above 0.
        // Otherwise the generic generating title shows and the notice is hidden.
        if (mAiCreativeItem?.isQueuing == true && mAiCreativeItem!!.lastQueueTimeNum()!! > 0) {
            mBinding.waitingContent.text = mAiCreativeItem?.queueTimeStr(this)
            mBinding.waitingNotice.text = getString(R.string.ai_creative_detail_queuing_notice)
            mBinding.waitingNoticeContainer.visibility = View.VISIBLE
        } else {
            mBinding.waitingNoticeContainer.visibility = View.GONE
            mBinding.waitingContent.text = getString(R.string.ai_creative_detail_generating_title)
        }
    }

    /**
     * Shows the picture and actions. A work that is already published gets its publish button
     * disabled right away.
     */
    fun creativeIsSuccess() {
        mBinding.notSuccessContainer.visibility = View.GONE
        mBinding.aiBottomFunctionContainer.visibility = View.VISIBLE
        mBinding.flPicShow.visibility = View.VISIBLE
        mBinding.moreBtn.visibility = View.VISIBLE
        if (mAiCreativeItem?.isPublishWorks == true) {
            publishedBtn()
        }
    }

    /**
     * Starts the preview at index with dot indicators and single-fling mode. Taps on the EXIF info
     * are logged as the "EXIF_Click" analytics event.
     */
    fun onPhotoClick(mPreViewInfos: List<PreViewInfo>?, index: Int) {
        GPreviewBuilder.from(this)
            .setData(mPreViewInfos!!)
            .setCurrentIndex(index)
            .setType(GPreviewBuilder.IndicatorType.Dot)
            .setExifShowListener {
                AnalyticsUtils.getInstance().logEvent("EXIF_Click")
            }
            .setSingleShowType(false)
            .setSingleFling(true)
            .start()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // Matches the request code used by the download button. Only a granted first result
            // saves the image. A denial closes the loading dialog and shows a toast.
            1001 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    downloadAiCreative(true)
                } else {
                    PixbeToastUtils.showShort(R.string.wallpaper_download_fail_not_permission)
                    dismissLoading()
                }
            }
        }
    }

    /**
     * Loads the full-size image as a bitmap and names the file after the work id. When isSave is
     * true, it writes a JPEG under Constant.ROOTPAHT and broadcasts a media scan so the gallery
     * can list it. When false, it writes to the external cache at quality 90 and wraps it as a
     * picker Item inside an ImageItem for the publish screen. The loading dialog is closed only
     * from onResourceReady.
     */
    fun downloadAiCreative(isSave: Boolean) {
        Glide.with(this@AiCreativeDetailActivity).asBitmap().load(mAiCreativeItem?.imageUrl).into(object :
            SimpleTarget<Bitmap?>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
                val fileName = mAiCreativeItem?.id + ".jpeg"
                if (isSave) {
                    val file = File(Constant.ROOTPAHT, fileName)
                    ImageUtils.save(resource, file, Bitmap.CompressFormat.JPEG)
                    PixbeToastUtils.showShort(getString(R.string.string_save_to_local))
                    sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)))
                } else {
                    val file = File(externalCacheDir, fileName)
                    Utils.saveBitmap2Path(file.path, resource, 90)
                    val item: Item = Item()
                    item.uri = Uri.fromFile(file)
                    item.mimeType = "image/jpeg"
                    val imageItem = ImageItem()
                    imageItem.setFilePath(file.absolutePath)
                    imageItem.setOriginItem(item)
                    PublishPictureActivity.startPublishPictureActivity(
                        this@AiCreativeDetailActivity,
                        "AiCreativeDetail",
                        null,
                        null,
                        mAiCreativeItem?.pictureTypeInfo?.title,
                        arrayListOf(imageItem),
                        true,
                        mAiCreativeItem?.id
                    )
                }
                dismissLoading()
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // A successful result for this request code marks the work as published in the UI.
            if (requestCode == 21845) {
                publishedBtn()
            }
        }
    }

    /**
     * Greys out and disables the publish button, so the same work cannot be published again from
     * this screen.
     */
    fun publishedBtn() {
        mBinding.btnPublish.text = getString(R.string.ai_creative_published_title)
        mBinding.btnPublish.setTextColor(resources.getColor(R.color.color_661e1e1e))
        mBinding.btnPublish.background = resources.getDrawable(R.drawable.btn_yellow_bg_4_alpha)
        mBinding.btnPublish.isEnabled = false
    }

    /**
     * Cancels any visible toast and creates a new dialog on every call. The dialog can be
     * dismissed with back but not by touching outside.
     */
    fun showLoading() {
        ToastUtils.cancel()
        mLoadingDialog = WallpaperLoadingDialog(this)
        mLoadingDialog?.setCanceledOnTouchOutside(false)
        mLoadingDialog?.setCancelable(true)
        if (mLoadingDialog?.isShowing == false) {
            mLoadingDialog?.show()
        }
    }

    fun dismissLoading() {
        mLoadingDialog?.dismiss()
    }

    /**
     * 对话框界面
     */
    fun alertMoreDialog() {

        // Row 0 is delete. Any other row, cancel included, only closes the list.
        val mData = arrayOf(getString(R.string.action_delete), getString(R.string.action_cancel))

        val adapter = HomeDialogAdapter(this@AiCreativeDetailActivity, mData, false)
        val builder = AlertDialog.Builder(this)
            .setCancelable(true)
            .setSingleChoiceItems(adapter, -1) { dialog, which ->
                dialog.cancel()
                when (which) {
                    0 -> showDeleteNoticeDialog()
                }
            }
        builder.show()
    }

    /**
     * Published works get different warning text, since deleting affects the published picture
     * too. The confirm button shows the loading dialog and asks the view model to delete the work
     * by id. The result comes back through the delete observers registered in initObserver.
     */
    private fun showDeleteNoticeDialog() {
        var content = getString(R.string.string_delete_ai)
        if (mAiCreativeItem?.isPublishWorks == true) {
            content = getString(R.string.string_delete_ai_an_picture)
        }
        val dialog: MaterialDialog =
            MaterialDialog.Builder(this@AiCreativeDetailActivity).title(R.string.string_delete_picture_and_ai_title)
                .content(content).positiveText(R.string.home_title_delete).onPositive { dialog, which ->
                    dialog.cancel()
                    showLoading()
                    mViewModel?.deleteAiCreative(mAiCreativeItem?.id!!)

                }.negativeText(R.string.user_change_withdraw_cancel).onNegative { dialog, which ->
                    dialog.cancel()
                }.build()
        dialog.setCanceledOnTouchOutside(false)
        PixgramUtils.setDialogAllCaps(dialog)
        dialog.show()
    }

    /**
     * Shown when the API reports the work is gone. Confirming is the only way out besides back,
     * and it closes the screen.
     */
    private fun showDeleteDialog() {
        val dialog: MaterialDialog =
            MaterialDialog.Builder(this@AiCreativeDetailActivity).title(R.string.general_tips)
                .content(getString(R.string.string_ai_solitaire_list_current_deleted))
                .positiveText(R.string.general_confirm).onPositive { dialog, which ->
                    dialog.cancel()
                    killMySelf()
                }.build()
        PixgramUtils.setDialogAllCaps(dialog)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    fun killMySelf() {
        finish()
    }

    /**
     * type 0 shows the current image, 1 shows the parent image, and 2 shows the parent-deleted
     * view. The switch icon and a label reflecting the current view are updated, and the label
     * hides after DELAY_TIME.
     */
    private fun switchPictureView(type: Int) {
        mBinding.ivCurrentAi.visibility = if (type == 0) View.VISIBLE else View.GONE
        mBinding.ivParentAi.visibility = if (type == 1) View.VISIBLE else View.GONE
        mBinding.llParentDeleted.visibility = if (type == 2) View.VISIBLE else View.GONE
        mBinding.ivSwitch.setImageResource(if (type == 0) R.drawable.ic_ai_work_switch_show_mode else R.drawable.ic_ai_work_switch_original_mode)

        mBinding.tvPicDesc.visibility = View.VISIBLE
        mBinding.tvPicDesc.text = if (type == 0) "当前接龙" else "参考作品"
        mBinding.tvPicDesc.postDelayed({mBinding.tvPicDesc.visibility = View.GONE}, DELAY_TIME)
    }

}
