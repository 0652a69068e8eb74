/*
 * Builds a shareable image card for a post, a user's home page, a group's works or marks, or shows
 * a bundled camera guide image. setArguments reads the type's parcelables into fields and fills
 * part of mShareParams. initView then picks a template task by mType and runs it into the layout
 * container, and the task's callbacks switch the screen between loading, error and content. A
 * rendered card is kept in mCardInfo, which isComplete and the large preview rely on, and its link
 * and file path are copied into mShareParams. The task is disposed when the view is destroyed.
 */
package com.caldebex.photon.ui.account.share

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.weldera.ccomponent.ApiException
import com.weldera.ccomponent.BasePresenter
import com.weldera.ccomponent.BaseView
import com.weldera.ccomponent.RxNetLife
import com.caldebex.photon.R
import com.caldebex.photon.helper.SessionHelper
import com.caldebex.photon.model.api.ResponseCode
import com.caldebex.photon.model.bean.DiscoverHotspot
import com.caldebex.photon.model.bean.ImageInfo
import com.caldebex.photon.model.bean.InterestGroups
import com.caldebex.photon.model.bean.UserInfoDetail
import com.caldebex.photon.model.bean.share.ShareCardInfo
import com.caldebex.photon.ui.activity.LongImagePreviewActivity
import com.caldebex.photon.utils.BitmapUtils
import com.caldebex.photon.utils.PixgramUtils
import com.caldebex.photon.widget.share.BaseTemplateTask
import com.caldebex.photon.widget.share.GroupAllTemplateTask
import com.caldebex.photon.widget.share.GroupTemplateTask
import com.caldebex.photon.widget.share.UserHomeTemplateTask
import com.caldebex.photon.widget.share.WorksTemplateTask
import com.jess.arms.http.imageloader.glide.GlideArms
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ImageCardShareFragment : BaseShareFragment() {

    /**
     * No presenter is used; the template tasks do the card work.
     */
    override fun createPresenter(): BasePresenter? {
        return null
    }

    override fun setFragmentView(): Int {
        return R.layout.fragment_img_card_share
    }

    private var mPost: DiscoverHotspot? = null
    private var mUserInfo: UserInfoDetail? = null
    private var mGroup: InterestGroups? = null
    /**
     * Holds the images handed to the chosen task; the user and group types replace the list, while
     * posts refill it in place.
     */
    private var mImages: ArrayList<ImageInfo> = arrayListOf()
    /**
     * Set only by showContent, so it stays null until a card has rendered; until then isComplete
     * is false for non-camera types and tapping the image does nothing.
     */
    private var mCardInfo: ShareCardInfo? = null
    private var mTask: BaseTemplateTask? = null

    private val resouceId = R.drawable.camera_guide_share_image

    /**
     * mType is read only after super.setArguments has run. A type matching no branch leaves mPost,
     * mUserInfo and mGroup null, so the task getters later return null.
     */
    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        if (args != null) {
            when (mType) {
                // works
                ShareConstant.TYPE_POST -> {
                    mPost = args.getParcelable("_extra_post")
                    // Clearing first keeps a repeated call from doubling the list; a null post or
                    // null image list leaves it empty.
                    mImages.clear()
                    mImages.addAll(mPost?.images ?: arrayListOf())
                    mShareParams?.author = mPost?.author
                    mShareParams?.postPremlink = mPost?.permlink
                }
                // user home
                ShareConstant.TYPE_USER_POST -> {
                    mUserInfo = args.getParcelable("_extra_user")
                    // The !! throws if the bundle lacks the image list for this type.
                    mImages = args.getParcelableArrayList("_extra_images")!!
                }
                // group works / group marks
                ShareConstant.TYPE_GROUP_POST, ShareConstant.TYPE_GROUP_MARK -> {
                    mGroup = args.getParcelable("_extra_group")
                    mImages = args.getParcelableArrayList("_extra_images")!!
                }
            }
        }
    }

    override fun initView() {
        // TYPE_NONE goes straight to the error state and starts no task.
        if (mType == ShareConstant.TYPE_NONE) {
            showError()
            return
        }
        val activity = activity ?: return
        // Each getter returns null when its source field is null, which leaves mTask null so
        // nothing is loaded.
        mTask = when (mType) {
            ShareConstant.TYPE_POST -> {
                getWorkTask(activity)
            }
            ShareConstant.TYPE_USER_POST -> {
                getUserHomeTask(activity)
            }
            ShareConstant.TYPE_GROUP_POST -> {
                getGroupWorkTask(activity)
            }
            ShareConstant.TYPE_GROUP_MARK -> {
                getGroupMarkTask(activity)
            }
            // camera guide: shows a bundled image instead of a generated card
            ShareConstant.TYPE_BLOCK_CAMERA -> {
                // The camera guide needs no task: it shows the drawable at once, sets shareType
                // 10, and isComplete is already true for it.
                if (isDetached || isHidden || activity == null) return
                dismissLoading()
                dismissError()
                view?.findViewById<ImageView>(R.id.img_card_share_img)?.visibility = View.VISIBLE
                GlideArms.with(this).load(resouceId).into(view!!.findViewById<ImageView>(R.id.img_card_share_img))
                mShareParams?.shareType = 10
                null
            }
            else -> null
        }

        // The task draws its template into the container passed as the second argument; view!!
        // throws if the view is gone. The callbacks map to loading, error and content.
        mTask?.execute(object : BaseTemplateTask.CallBack {
            override fun onPreExecute() {
                showLoading()
            }

            override fun onFailure(code: String) {
                showError()
                val activity = activity
                // The error state is shown first; an invalid-token code then also hands the
                // activity to the session helper.
                if (ResponseCode.isInValidToken(code) && activity != null) {
                    SessionHelper.tokenExpired(activity, null)
                }
            }

            override fun onSuccess(cardInfo: ShareCardInfo) {
                showContent(cardInfo)
            }

        }, view!!.findViewById<ViewGroup>(R.id.fragment_img_card_share_fl)!!)

        // The listener is set for every type; gotoLargeAct decides what to open.
        view?.findViewById<ImageView>(R.id.img_card_share_img)?.setOnClickListener { gotoLargeAct() }
    }

    private fun getWorkTask(context: Context): WorksTemplateTask? {
        val post = mPost ?: return null

        // postsType 1 picks the video title; a null nickName becomes an empty string.
        val isVideo = post.postsType == 1
        mShareParams?.title =
            if (isVideo)
                getString(R.string.share_work_video_title, post.nickName ?: "")
            else
                getString(R.string.share_work_title, post.nickName ?: "")

        // With no description the text is built from tags, e.g. primaryTag "travel" and tags
        // ["sea", "sun"] give "#travel #sea #sun ", with a trailing space.
        val description = if (TextUtils.isEmpty(post.description)) {
            val sb = StringBuilder()
            sb.append("#").append(post.primaryTag).append(" ")
            post.tags?.forEach {
                sb.append("#").append(it).append(" ")
            }
            sb.toString()
        } else {
            post.description
        }
        val task = WorksTemplateTask(context)
        // compilerMark equal to 1 is passed to the task as its visibility flag.
        val isVisible = post.compilerMark == 1
        task.initParams(post.author, post.permlink, isVisible, mImages, description, post.hotState)
        return task
    }

    private fun getGroupWorkTask(context: Context): GroupAllTemplateTask? {
        val group = mGroup ?: return null
        // Group works and group marks pass the same values and differ only in the task class.
        val task = GroupAllTemplateTask(context, group.groupName)
        task.initParams(group.brief, mImages, group.groupNickname, group.groupHeaderUrl)
        return task
    }

    private fun getGroupMarkTask(context: Context): GroupTemplateTask? {
        val group = mGroup ?: return null
        val task = GroupTemplateTask(context, group.groupName)
        task.initParams(group.brief, mImages, group.groupNickname, group.groupHeaderUrl)
        return task
    }

    private fun getUserHomeTask(context: Context): UserHomeTemplateTask? {
        val user = mUserInfo ?: return null
        val task = UserHomeTemplateTask(context)
        val introduce = user.brief
        // The user home card always gets an empty second value, false and 0.
        task.initParams(user.name, "", false, mImages, introduce, 0)
        return task
    }

    /**
     * The camera guide previews the drawable by id; other types preview the card URL, and only
     * once mCardInfo is set.
     */
    private fun gotoLargeAct() {
        if (mType == ShareConstant.TYPE_BLOCK_CAMERA) {
            val intent = Intent(context, LongImagePreviewActivity::class.java)
            intent.putExtra("resouce_id", resouceId)
            startActivity(intent)
        } else {
            mCardInfo?.let {
                val intent = Intent(context, LongImagePreviewActivity::class.java)
                intent.putExtra("preview_image", it.cardUrl.toString())
                startActivity(intent)
            }
        }
    }

    /**
     * Replies null if the card isn't ready or there is no post. Otherwise the thumb is built on a
     * new thread and compressed toward 30 * 1024 = 30720 bytes. The result reaches the callback on
     * the main thread, and any error gives null.
     */
    override fun getMiniProgramThumb(context: Context, callback: (ByteArray?) -> Boolean) {
        val post = mPost
        if (isComplete().not() || post == null) {
            callback(null)
            return
        }
        val disposable =
            Observable.create<ByteArray> {
                val thumb = WeChatMiniShareUtil.createPostThumb(context, post)
                if (thumb != null) {
                    it.onNext(PixgramUtils.compressByQuality(thumb, 30 * 1024, true))
                    it.onComplete()
                } else {
                    it.onError(ApiException("999", "缩略图为空"))
                }
            }
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ thumb ->
                    callback(thumb)
                }, { thr ->
                    thr.printStackTrace()
                    callback(null)
                })
        // Registering under netKey ties the subscription to the base fragment's request lifecycle.
        RxNetLife.add(netKey, disposable)
    }

    /**
     * Stops the running task so it can't call back into a view that no longer exists.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mTask?.disposable()
    }

    /**
     * Hides progress and card, then shows the error panel. Its retry button runs mTask again into
     * the same container.
     */
    private fun showError() {
        dismissLoading()
        dismissContent()
        view?.findViewById<View>(R.id.img_card_share_error)?.visibility = View.VISIBLE
        view?.findViewById<View>(R.id.img_card_share_error)
            ?.findViewById<Button>(com.valvarel.pixbe.R.id.no_follow_discover)
            ?.setOnClickListener {
                mTask?.execute(null, view!!.findViewById<ViewGroup>(R.id.fragment_img_card_share_fl)!!)
            }
        // The error text is set to white.
        view?.findViewById<View>(R.id.img_card_share_error)?.findViewById<TextView>(R.id.text_err)
            ?.setTextColor(Color.WHITE)
    }

    /**
     * Returns early when the fragment is detached, hidden or has no activity, so no view or Glide
     * work runs.
     */
    private fun showContent(cardInfo: ShareCardInfo) {
        if (isDetached || isHidden || activity == null) return
        dismissLoading()
        dismissError()
        view?.findViewById<ImageView>(R.id.img_card_share_img)?.visibility = View.VISIBLE
        // The clipped image is preferred, and cardUrl is the fallback when clipUrl is null.
        GlideArms.with(this).load(cardInfo.clipUrl ?: cardInfo.cardUrl)
            .into(view!!.findViewById<ImageView>(R.id.img_card_share_img))
        mCardInfo = cardInfo
        // Falls back to an empty string when the task has no short link; sharePath is resolved
        // from cardUrl, not clipUrl.
        mShareParams?.weiboUrl = mTask?.getShortQrLink() ?: ""
        mShareParams?.sharePath = BitmapUtils.getRealFilePath(context, cardInfo.cardUrl)
        mShareParams?.shareType = 1
    }

    /**
     * The camera guide counts as complete at once; other types need a rendered card.
     */
    override fun isComplete(): Boolean {
        return mType == ShareConstant.TYPE_BLOCK_CAMERA || mCardInfo != null
    }

    /**
     * Error and content are hidden first, so the progress bar shows alone; the helpers below
     * toggle these three views.
     */
    override fun showLoading() {
        dismissError()
        dismissContent()
        view?.findViewById<ProgressBar>(R.id.img_card_share_progress)?.visibility = View.VISIBLE
    }

    private fun dismissError() {
        view?.findViewById<View>(R.id.img_card_share_error)?.visibility = View.GONE
    }

    override fun dismissLoading() {
        view?.findViewById<ProgressBar>(R.id.img_card_share_progress)?.visibility = View.GONE
    }

    private fun dismissContent() {
        view?.findViewById<ImageView>(R.id.img_card_share_img)?.visibility = View.GONE
    }

}
