/*
 * Shows a bottom dialog for one discover hotspot's AI work. If the viewer neither owns the work
 * nor follows its author, a follow prompt is shown; otherwise the work's detail is loaded through
 * an activity-scoped view model and shown. The detail arrives through the model's live data,
 * reaches showStateView and is kept in mAiCreativeItem, which the trace, solitaire and once-more
 * buttons read when tapped. An event-bus subscription swaps the follow prompt for the detail once
 * the author is followed.
 */
package com.caldebex.photon.ui.adapter.posts

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.StringUtils
import com.weldera.ccomponent.ApiException
import com.weldera.ccomponent.TokenException
import com.caldebex.photon.R
import com.caldebex.photon.databinding.DialogAiWorksContentBinding
import com.caldebex.photon.event.RefreshUserFollowEvent
import com.caldebex.photon.helper.SessionHelper
import com.caldebex.photon.model.api.ResponseCode
import com.caldebex.photon.model.bean.DiscoverHotspot
import com.caldebex.photon.model.bean.token.Session
import com.caldebex.photon.ui.aigenerator.model.pojo.AiCreativeItem
import com.caldebex.photon.ui.aigenerator.view.AiGeneratorToolActivity
import com.caldebex.photon.ui.aigenerator.view.AiSolitaireGeneratorToolActivity
import com.caldebex.photon.ui.aigenerator.view.AiSolitaireTraceListActivity
import com.caldebex.photon.ui.aigenerator.viewmodel.AiGeneratorToolViewModel
import com.caldebex.photon.ui.fragment.dialog.BaseDialogFragment
import com.caldebex.photon.utils.PixbeToastUtils
import com.kennyc.view.MultiStateView
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

class AiWorksContentView : BaseDialogFragment() {

    var hotspot:DiscoverHotspot? = null
    var mModel: AiGeneratorToolViewModel? = null
    /**
     * Stays null until showStateView receives the first detail, so a button tapped before loading
     * finishes passes null on.
     */
    var mAiCreativeItem: AiCreativeItem? = null
    lateinit var mBinding : DialogAiWorksContentBinding

    var listener: AiWorksContentListener? = null

    //未关注时，才显示引导关注
    var showFollowGuide = false
    /**
     * Kept so refreshUserFollow can match follow events against this author.
     */
    var author: String? = null
    var isOwner = false

    /**
     * Sets the flags that initView reads, so it only has an effect when called before the view is
     * built. For example, an account equal to the author gives isOwner true and no prompt. A null
     * isFollow counts as not followed, so the prompt stays on.
     */
    fun configData(hotspot:DiscoverHotspot?) {
        this.hotspot = hotspot
        val account = Session.tryToGetAccount()
        showFollowGuide = true
        author = hotspot?.author
        isOwner = StringUtils.equals(account, author)
        val isFollow = hotspot?.isFollow
        if (isOwner || isFollow == true) {
            showFollowGuide = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the unregister in onDestroy, so follow events reach this dialog across its
        // whole lifetime.
        EventBus.getDefault().register(this)
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            val win = it.window!!
            //宽度填充
            win.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            //对齐底部
            win.setGravity(Gravity.BOTTOM)
        }
    }

    override fun initView(): View? {
        mBinding = DialogAiWorksContentBinding.inflate(activity!!.layoutInflater)
        mBinding.btnClose.setOnClickListener {
            dismiss()
        }

        mBinding.detailContent.tvTrace.setOnClickListener {
            AiSolitaireTraceListActivity.launchWithData(activity!!, mAiCreativeItem?.id)
        }

        mBinding.btnAiSolitaire.setOnClickListener {
            AiSolitaireGeneratorToolActivity.launch(
                activity,
                mAiCreativeItem,
                false
            )
        }

        // The prompt and the state view are exclusive: one is shown and the other hidden, here and
        // again in changeFollowed.
        if (showFollowGuide) {
            mBinding.followContainer.root.visibility = View.VISIBLE
            mBinding.stateView.visibility = View.GONE
            mBinding.followContainer.btnFollow.setOnClickListener {
                listener?.follow(hotspot)
            }
        } else {
            changeFollowed()
        }

        // Only the owner gets the once-more entry; its click handler is set in changeFollowed.
        mBinding.btnOnceMore.visibility = if (isOwner) View.VISIBLE else View.GONE

        return mBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // A window feature must be requested before content is added, which happens in super, so
        // this call has to come first.
        dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        super.onActivityCreated(savedInstanceState)
        dialog!!.let {
            val win = it.window!!
            win.setBackgroundDrawable(ColorDrawable(0))
            win.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            win.setGravity(Gravity.BOTTOM)
            it.setCancelable(true)
            it.setCanceledOnTouchOutside(true) //设置对话框以外可取消
            val layoutParams =
                mBinding.dialogContentContainer.layoutParams
            // The content height scales with screen height; for a 1624 px screen it is 524 × 1624
            // / 812 = 1048 px.
            layoutParams.height = (524f * ScreenUtils.getScreenHeight() / 812).toInt()
            mBinding.dialogContentContainer.layoutParams = layoutParams
        }
        // A tap on the root view closes the dialog, alongside the outside-touch cancel set above.
        mBinding.dialogAiWorksContent.setOnClickListener {
            dismiss()
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    fun changeFollowed() {
        // The model and its observers are created once. Later calls, for example from follow
        // events, only reset the views and listeners and load again.
        if (mModel == null) {
            // Scoped to the activity, so it is shared with other screens of that activity and
            // outlives this dialog; observers use this dialog as owner so they end with it.
            mModel = ViewModelProviders.of(
                activity!!
            )
                .get<AiGeneratorToolViewModel>(AiGeneratorToolViewModel::class.java)
            initObserver()
        }
        mBinding.followContainer.root.visibility = View.GONE
        mBinding.stateView.visibility = View.VISIBLE
        // The retry button in the error view simply starts another load.
        val errorView = mBinding.stateView.getView(MultiStateView.VIEW_STATE_ERROR)
        errorView?.findViewById<Button>(com.valvarel.pixbe.R.id.no_follow_discover)?.setOnClickListener {
            loadAiWorksData()
        }

        mBinding.btnOnceMore.setOnClickListener {
            val aiCreativeItem = mAiCreativeItem
            //原创进创作页，接龙以父作品进接龙创作页
            if (aiCreativeItem?.workType != null && "original" == aiCreativeItem.workType) {
                AiGeneratorToolActivity.launchWithData(
                    activity,
                    aiCreativeItem
                )
            } else {
                val parentTaskItem = aiCreativeItem?.parentTaskInfo
                if (parentTaskItem == null) {
                    PixbeToastUtils.showShort(getString(R.string.string_ai_solitaire_list_parent_deleted))
                } else {
                    AiSolitaireGeneratorToolActivity.launch(
                        activity,
                        parentTaskItem,
                        true
                    )
                }
            }

        }

        // Runs on every call, so each switch to the detail view fetches again.
        loadAiWorksData()
    }

    fun initObserver() {
        mModel?.let {
            // Expired or invalid tokens send the user through the session-expiry flow. An
            // ApiException with code "606" gets a toast instead.
            it.throwableObserver?.observe(this, Observer<Throwable?> { throwable ->
                if (throwable is TokenException) {
                    SessionHelper.tokenExpired(activity, null)
                } else if (throwable is ApiException && ResponseCode.isInValidToken(throwable.code)) {
                    SessionHelper.tokenExpired(activity, null)
                } else if (throwable is ApiException && "606" == throwable.code) {
                    PixbeToastUtils.showShort(getString(R.string.string_deleted_picture_ai_works))
                }
                // Every error, whichever branch ran, ends in the error state, which shows the
                // retry button.
                mBinding.stateView.viewState = MultiStateView.VIEW_STATE_ERROR
            })

            it.creativeDetailObserver?.observe(this, Observer {
                showStateView(it)
            })
        }
    }

    fun loadAiWorksData() {
        mBinding.stateView.viewState = MultiStateView.VIEW_STATE_LOADING
        // The detail is requested by the hotspot's AI work id. The result arrives later through
        // creativeDetailObserver, not as a return value.
        mModel?.loadAiCreativeDetail(hotspot?.aiCreateWorkInfo?.id!!, true)
    }

    fun showStateView(detail: AiCreativeItem?) {
        mAiCreativeItem = detail
        // The content state is set even for a null detail; the fields are then left as they were,
        // while the mark and labels below fall back to their non-solitaire defaults.
        mBinding.stateView.viewState = MultiStateView.VIEW_STATE_CONTENT
        detail?.apply {
            mBinding.detailContent.apply {
                aiCreativeTextView.text = detail.content
                // Only viewers other than the owner can tap the text to copy it.
                if (!isOwner) {
                    aiCreativeTextView.setOnClickListener {
                        copyTextToClipBoard(detail.content)
                    }
                }
                // A missing type, or a blank title, shows the "none" string.
                if (detail.pictureTypeInfo != null && !detail.pictureTypeInfo!!.title.isNullOrEmpty()) {
                    (detail.pictureTypeInfo?.title)?.let { aiCreativeType.text = it }
                } else {
                    aiCreativeType.text =
                        activity?.getString(R.string.ai_creative_detail_type_none)
                }
                aiCreativeRatio.text = detail.pictureRatioInfo?.ratio

                val tagInfos = detail.tagInfos
                if (tagInfos.isNullOrEmpty()) {
                    aiCreativeThemeNone.visibility = View.VISIBLE
                    aiCreativeThemeTags.visibility = View.GONE
                } else {
                    aiCreativeThemeNone.visibility = View.GONE
                    aiCreativeThemeTags.visibility = View.VISIBLE
                    // Old tags are cleared first so repeated loads do not pile up. Each tag is
                    // inflated without a parent and added by hand, and tags are skipped when the
                    // activity is gone.
                    aiCreativeThemeTags.removeAllViews()
                    tagInfos.forEach { tagInfo ->
                        activity?.let {
                            val tag = LayoutInflater.from(activity)
                                .inflate(R.layout.item_ai_creative_tag, null, false)
                            tag.findViewById<TextView>(R.id.tag_title).text = (tagInfo.title)
                            aiCreativeThemeTags.addView(tag)
                        }
                    }
                }

            }
        }
        // Only workType "solitaire" gets the solitaire mark and the trace entry; any other value,
        // or a null detail, shows the origin mark.
        mBinding.detailContent.ivMark.setImageResource(if ("solitaire"==detail?.workType) R.drawable.ic_mark_solitaire else R.drawable.ic_mark_origin)
        mBinding.detailContent.tvTrace.visibility = if ("solitaire"==detail?.workType) View.VISIBLE else View.GONE
        // Only taskType "imgToImg" selects the first label; anything else uses the second.
        mBinding.detailContent.tvDesc.text = if ("imgToImg"==detail?.taskType) "定制描述" else "画面描述"
    }

    fun copyTextToClipBoard(text: String?) {
        val cm =
            activity!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        val mClipData = ClipData.newPlainText("pxbee", text)
        cm!!.setPrimaryClip(mClipData)
        PixbeToastUtils.showShort("复制成功")
    }

    /**
     * 作者被关注后，切换为作品详情界面
     */
    @Subscriber
    fun refreshUserFollow(event: RefreshUserFollowEvent) {
        // Reacts only when the event's account is this author and its status flag is set, so
        // unfollow events are ignored.
        if (StringUtils.equals(author, event.account) && event.isStatus) {
            changeFollowed()
        }
    }

    /**
     * 根据是否原创更新标记与溯源入口
     */
    fun updateAiChainUIOfMark(isOrigin:Boolean) {
        // Applies the same mark and trace rule as showStateView, but from a flag instead of the
        // loaded workType.
        mBinding.detailContent.apply {
            ivMark.setImageResource(if (isOrigin) R.drawable.ic_mark_origin else R.drawable.ic_mark_solitaire)
            tvTrace.visibility = if (isOrigin) View.GONE else View.VISIBLE
        }
    }

    /**
     * Implemented by the host; the dialog only forwards the follow tap and learns the result
     * through RefreshUserFollowEvent.
     */
    interface AiWorksContentListener {
        fun follow(hotspot: DiscoverHotspot?)
    }
}
