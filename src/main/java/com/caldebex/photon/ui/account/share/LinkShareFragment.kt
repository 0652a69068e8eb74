/*
 * Shows a link-share preview for a post passed in the arguments and fills the shared mShareParams
 * for link sharing. initView reads the post, sets the labels and calls loadImage. loadImage first
 * asks HomeService.switchQrLink for a share link, then has Glide load the post's first image
 * thumbnail into a MyTarget. MyTarget writes the title, description, link and thumbnail into
 * mShareParams, swaps the progress, error and content views, and sets requestComplete. isComplete
 * gates getMiniProgramThumb, and every subscription is registered under netKey so onDestroyView
 * can dispose of it.
 */
package com.caldebex.photon.ui.account.share

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.blankj.utilcode.util.ImageUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.weldera.ccomponent.ApiException
import com.weldera.ccomponent.BasePresenter
import com.weldera.ccomponent.RxNetLife
import com.weldera.ccomponent.TokenException
import com.caldebex.photon.R
import com.caldebex.photon.app.PhotonApplication
import com.caldebex.photon.cnet.HandResultFunc
import com.caldebex.photon.model.api.service.HomeService
import com.caldebex.photon.model.bean.DiscoverHotspot
import com.caldebex.photon.model.bean.ImageInfo
import com.caldebex.photon.model.bean.share.SwitchLinkBean
import com.caldebex.photon.utils.PixgramUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class LinkShareFragment : BaseShareFragment() {

    private var mPost: DiscoverHotspot? = null
    /**
     * Becomes true only in MyTarget, after the image load succeeds or fails; a failed link request
     * leaves it false.
     */
    private var requestComplete: Boolean = false

    override fun setFragmentView(): Int = R.layout.fragment_link_share

    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        // Reads the post from the "_extra_post" key each time arguments are set, so initView and
        // isComplete see the latest post.
        mPost = args?.getParcelable("_extra_post")
    }

    /**
     * Needs both a post and a finished MyTarget callback, so nothing is reported ready while the
     * link is still being fetched.
     */
    override fun isComplete(): Boolean = mPost != null && requestComplete

    /**
     * Calls callback exactly once: with the compressed thumbnail, or with null on failure or when
     * not complete. Its Boolean result is ignored here.
     */
    override fun getMiniProgramThumb(context: Context, callback: (ByteArray?) -> Boolean) {
        val post = mPost
        if (isComplete() && post != null){
            // Renders the thumbnail on a new thread and delivers the result on the main thread, so
            // callback always runs on the UI thread.
            val disposable = Observable.create<ByteArray> { observable ->
                val bitmap = WeChatMiniShareUtil.createPostThumb(context, post)
                if(bitmap != null){
                    // The size argument is 30 * 1024 = 30720.
                    val data = PixgramUtils.compressByQuality(bitmap, 30 * 1024L, true)
                    observable.onNext(data)
                    observable.onComplete()
                }else{
                    // A null bitmap goes to the error branch, which turns it into callback(null).
                    observable.onError(ApiException("999", "缩略图为空"))
                }
            }.subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        callback(it)
                    }, {
                        it.printStackTrace()
                        callback(null)
                    })
            // Registered under netKey so onDestroyView disposes of it if the view goes away before
            // rendering ends.
            RxNetLife.add(netKey, disposable)
        }else{
            callback(null)
        }
    }

    override fun createPresenter(): BasePresenter? {
        return null
    }

    override fun initView() {
        val post = mPost
        if (post == null) {
            return
        }
        // With no images nothing loads and requestComplete stays false, so isComplete and
        // getMiniProgramThumb stay negative.
        val images = post.images ?: return
        if (images.size == 0) return

        // A postsType of 1 counts as a video post. Video posts keep the layout's default content
        // and name text, and their title view is hidden.
        val isVideoPost: Boolean = post.postsType == 1
        val title: String = if (isVideoPost) {
            getString(R.string.share_work_video_title, post.nickName)
        } else {
            getString(R.string.share_work_title, post.nickName)
        }
        if (!isVideoPost) {
            view?.findViewById<TextView>(R.id.link_share_content)?.text = title
            view?.findViewById<TextView>(R.id.link_share_name)?.text = post.nickName
            view?.findViewById<TextView>(R.id.link_share_title)?.visibility = View.VISIBLE
        } else {
            view?.findViewById<TextView>(R.id.link_share_title)?.visibility = View.GONE
        }
        // Author and permlink are set before loading, so they are present even when the link or
        // image request fails.
        mShareParams?.setAuthor(post.author)
        mShareParams?.setPostPremlink(post.permlink)

        loadImage(post, images, title, isVideoPost)

        // Styles the text and button inside the error layout. Retry reruns loadImage with the same
        // captured post, images, title and type.
        view?.findViewById<View>(R.id.img_card_share_error)?.findViewById<TextView>(R.id.text_err)
            ?.setTextColor(Color.WHITE)
        view?.findViewById<View>(R.id.img_card_share_error)
            ?.findViewById<Button>(com.valvarel.pixbe.R.id.no_follow_discover)
            ?.setText(R.string.retry)
        view?.findViewById<View>(R.id.img_card_share_error)
            ?.findViewById<Button>(com.valvarel.pixbe.R.id.no_follow_discover)
            ?.setOnClickListener {
                loadImage(post, images, title, isVideoPost)
            }
    }

    private fun loadImage(
        post: DiscoverHotspot,
        images: List<ImageInfo>,
        title: String,
        isVideoPost: Boolean
    ){
        // Resets to the loading state on each call, including retries. The !! requires the
        // fragment's view to exist.
        view!!.findViewById<ProgressBar>(R.id.img_card_share_progress).visibility = View.VISIBLE
        view!!.findViewById<View>(R.id.img_card_share_error).visibility = View.GONE
        view!!.findViewById<FrameLayout>(R.id.content_layout).visibility = View.GONE
        // map runs after observeOn, so HandResultFunc unwraps the response on the main thread. An
        // error at any stage reaches the error lambda.
        val disposable = PhotonApplication.mInstance.appComponent.repositoryManager()
            .obtainRetrofitService(HomeService::class.java)
            .switchQrLink(0, PixgramUtils.getPostShareUrl(post))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(HandResultFunc<SwitchLinkBean>())
            .subscribe({
                // Only images[0] is loaded. Glide.with(this) binds the request to this fragment's
                // lifecycle.
                Glide.with(this).asBitmap().load(images[0].getPhotoThumbnailUrl())
                        .into(MyTarget(title, isVideoPost, it.url))
            }, {
                // Shows the error view with its retry button. requestComplete is not set, so
                // sharing stays unavailable.
                view!!.findViewById<ProgressBar>(R.id.img_card_share_progress).visibility = View.GONE
                view!!.findViewById<View>(R.id.img_card_share_error).visibility = View.VISIBLE
                view!!.findViewById<FrameLayout>(R.id.content_layout).visibility = View.GONE
                it.printStackTrace()
                if (it is TokenException) {
                    // Token failures go to handleTokenExp; every other error is shown as a network
                    // message.
                    handleTokenExp(it)
                } else {
                    showNetErrorMsg(it)
                }
            })
        RxNetLife.add(netKey, disposable)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposes both the link request and any pending thumbnail render, so their callbacks
        // cannot touch a destroyed view.
        RxNetLife.clear(netKey)
    }

    /**
     * shortLink is the url returned by switchQrLink. It becomes both the share URL and the Weibo
     * URL.
     */
    inner class MyTarget(private val title: String, private val isVideoPost: Boolean, private val shortLink: String) : SimpleTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            // Scales to exactly 150×150 whatever the source aspect ratio, then encodes as JPEG at
            // quality 100. The bytes are also kept in mCacheThumb.
            val bytes = ImageUtils.bitmap2Bytes(Bitmap.createScaledBitmap(resource, 150, 150, true),
                    Bitmap.CompressFormat.JPEG, 100)
            mShareParams?.setTitle(title)
            mShareParams?.setDescription(getString(R.string.string_share_description))
            mShareParams?.setThumbData(bytes)
            mCacheThumb = bytes
            mShareParams?.setShareUrl(shortLink)
            mShareParams?.setShareType(ShareConstant.TYPE_POST_LINK)
            mShareParams?.setWeiboUrl(shortLink)
            if (!isVideoPost) {
                view?.findViewById<ImageView>(R.id.link_share_icon)?.setImageBitmap(resource)
                // fastBlur with scale 1f and radius 25f makes the blurred background from the same
                // bitmap.
                val blurBitmap = ImageUtils.fastBlur(resource, 1f, 25f)
                view?.findViewById<ImageView>(R.id.link_share_bg)?.setImageBitmap(blurBitmap)
            }
            requestComplete = true
            view!!.findViewById<ProgressBar>(R.id.img_card_share_progress).visibility = View.GONE
            view!!.findViewById<View>(R.id.img_card_share_error).visibility = View.GONE
            view!!.findViewById<FrameLayout>(R.id.content_layout).visibility = View.VISIBLE
        }

        /**
         * Fills the same share fields except the thumbnail, and still sets requestComplete so link
         * sharing can go ahead, yet shows the error view.
         */
        override fun onLoadFailed(errorDrawable: Drawable?) {
            super.onLoadFailed(errorDrawable)
            mShareParams?.setTitle(title)
            mShareParams?.setDescription(getString(R.string.string_share_description))
            mShareParams?.setShareUrl(shortLink)
            mShareParams?.setWeiboUrl(shortLink)
            mShareParams?.setShareType(ShareConstant.TYPE_POST_LINK)
            requestComplete = true
            view!!.findViewById<ProgressBar>(R.id.img_card_share_progress).visibility = View.GONE
            view!!.findViewById<View>(R.id.img_card_share_error).visibility = View.VISIBLE
            view!!.findViewById<FrameLayout>(R.id.content_layout).visibility = View.GONE
        }
    }
}
