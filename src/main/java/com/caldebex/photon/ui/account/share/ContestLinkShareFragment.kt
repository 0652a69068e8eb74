/*
 * Builds the share screen for one contest. initView reads the CompetitionInfo from arguments,
 * shows its title and loads its image with Glide. A successful load makes the fragment ready and
 * stores a 150x150 JPEG thumbnail in the params; a failed load shows an error view that retries
 * when tapped. goShare forces the contest-link type and then uses the base flow, and for platform
 * 5 the cover is built off the main thread from the contest's mini-program image.
 */
package com.caldebex.photon.ui.account.share

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import com.blankj.utilcode.util.ImageUtils
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.weldera.ccomponent.ApiException
import com.weldera.ccomponent.BasePresenter
import com.weldera.ccomponent.RxNetLife
import com.caldebex.photon.R
import com.caldebex.photon.model.bean.CompetitionInfo
import com.jess.arms.http.imageloader.glide.GlideArms
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.fragment_contest_link_share.*

class ContestLinkShareFragment : BaseShareFragment() {

    // Returned by isComplete; it is true only while the latest image load has succeeded.
    var iscomplete: Boolean = false
    lateinit var contest: CompetitionInfo
    lateinit var fileName: String

    override fun getMiniProgramThumb(context: Context, callback: (ByteArray?) -> Boolean) {
        // The bytes are built on a new thread and the result is delivered on the main thread, so
        // the base callback can dismiss the dialog safely.
        val subscription = Observable.create<ByteArray> { emitter ->
            val bitmapUrl = contest.imgMiniUri
            // A null image URL is passed as an empty string, not rejected here.
            val bytes = WeChatMiniShareUtil.createImgThumb(context, bitmapUrl ?: "")
            if (bytes != null) {
                emitter.onNext(bytes)
                emitter.onComplete()
            } else {
                // Null bytes become an error, which reaches callback as null, so the base class
                // shows the cover-failure toast.
                emitter.onError(ApiException("999", "活动封面为空"))
            }
        }.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    callback(it)
                }, {
                    it.printStackTrace()
                    callback(null)
                })
        RxNetLife.add(netKey, subscription)
    }

    override fun isComplete(): Boolean = iscomplete

    override fun initView() {
        // The non-null cast throws if the argument is missing or of another type.
        contest = arguments?.getSerializable("_extra_contest_info") as CompetitionInfo
        tv_tag.text = contest.title

        no_follow_discover.setOnClickListener { loadImage(contest.imgUrl) }

        loadImage(contest.imgUrl)
    }

    private fun loadImage(imgUrl: String?) {
        // While loading, only the progress view is visible; content and error are hidden.
        img_card_share_progress.visibility = View.VISIBLE
        content_layout.visibility = View.GONE
        img_card_share_error.visibility = View.GONE
        GlideArms.with(this).asBitmap().load(imgUrl).into(object : SimpleTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                iscomplete = true
                // The image is scaled to a fixed 150x150 whatever its aspect ratio. The JPEG bytes
                // at quality 100 become thumbData, which platforms other than 5 use because
                // mCacheThumb is never set here.
                val scaleBitmap = Bitmap.createScaledBitmap(resource, 150, 150, true)
                val byte = ImageUtils.bitmap2Bytes(scaleBitmap, Bitmap.CompressFormat.JPEG, 100)
                mShareParams?.thumbData = byte
                mShareParams?.weiboUrl = mShareParams?.shareUrl
                image.setImageBitmap(resource)
                content_layout.visibility = View.VISIBLE
                img_card_share_error.visibility = View.GONE
                img_card_share_progress.visibility = View.GONE
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                // A failed retry clears readiness, so the base goShare answers with the "being
                // created" toast until a load succeeds.
                iscomplete = false
                content_layout.visibility = View.GONE
                img_card_share_error.visibility = View.VISIBLE
                img_card_share_progress.visibility = View.GONE
            }
        })
    }

    override fun goShare(platform: Int, shareClass: String) {
        // The type must be set before super, because the base class reads shareType to pick the
        // analytics label and key; this type falls to the "UnKnow" key.
        mShareParams?.shareType = ShareConstant.TYPE_CONTEST_LINK
        super.goShare(platform, shareClass)
    }

    override fun createPresenter(): BasePresenter? = null

    override fun setFragmentView(): Int = R.layout.fragment_contest_link_share
}
