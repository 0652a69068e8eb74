/*
 * Builds a shareable poster for either a post or an AI creative. It shows the author, text and
 * cover image, renders the poster layout into a JPEG in the external cache, and draws a QR code
 * for the share URL. For TYPE_POST, setArguments reads the post, and loadImage first fetches share
 * content from the network; MyTarget applies that content once the cover bitmap arrives. Other
 * types load the first digital image directly. Both paths end in loadingComplete or
 * loadResultError, which switch the progress, card and error views and set the flags that
 * isComplete and goShare read.
 */
package com.caldebex.photon.ui.account.share

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.taobao.windvane.util.CommonUtils
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.weldera.ccomponent.BasePresenter
import com.weldera.ccomponent.RxNetLife
import com.caldebex.photon.R
import com.caldebex.photon.app.PhotonApplication
import com.caldebex.photon.cnet.HandResultFunc
import com.caldebex.photon.model.api.service.HomeService
import com.caldebex.photon.model.bean.DiscoverHotspot
import com.caldebex.photon.model.bean.ImageInfo
import com.caldebex.photon.model.bean.share.ShareContent
import com.caldebex.photon.ui.activity.LongImagePreviewActivity
import com.caldebex.photon.utils.BitmapUtils
import com.caldebex.photon.utils.PixbeToastUtils
import com.caldebex.photon.utils.PixgramUtils
import com.caldebex.photon.utils.QrCodeUtils
import com.caldebex.photon.utils.QrHelper
import com.caldebex.photon.utils.Utils
import com.caldebex.photon.widget.RoundCornerImageView
import com.jess.arms.http.imageloader.glide.GlideArms

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.util.HashMap

class AiCreativeShareFragment() : BaseShareFragment() {
    /**
     * Set to true when loading has ended, whether the poster file was written or an error view was
     * shown. loadImage resets it to false on every start or retry.
     */
    var iscomplete = false

    override fun isComplete(): Boolean {
        return iscomplete
    }

    override fun createPresenter(): BasePresenter? = null

    override fun setFragmentView(): Int {
        return R.layout.fragment_ai_creative_share
    }

    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        // The post is read from "_extra_post" only for TYPE_POST. mPost!! and images!! throw if
        // that key or its image list is missing.
        if (args != null && mType == ShareConstant.TYPE_POST) {
            mPost = args.getParcelable("_extra_post")
            if (mPost!!.images!!.size > 0) {
                val info: ImageInfo? = mPost?.images!![0]
                mShareParams?.digitalImages = arrayListOf(info?.photoMiddlelUrl)
                // Stored as "width:height" text, for example "1080:1440", and parsed back into a
                // float in initView.
                mShareParams?.ratio = info?.photoWidth.toString() + ":" + info?.photoHeight
            }

            // Posts with an empty blog use the post's own header and nickname; otherwise the
            // blog's header and nickname are used.
            mShareParams?.avatarUrl = if (StringUtils.isEmpty(mPost?.blog)) mPost?.headerUrl else mPost?.blog_headerUrl
            mShareParams?.title = if (StringUtils.isEmpty(mPost?.blog)) mPost?.nickName else mPost?.blog_nickname
            // With no description, a tag line is built instead, such as primaryTag "cat" with tags
            // ["cute","pet"] giving "#cat #cute #pet " with a trailing space.
            mShareParams?.description = if (TextUtils.isEmpty(mPost?.description)) {
                StringBuilder().run {
                    append("#").append(mPost?.primaryTag).append(" ")
                    mPost?.tags?.forEach {
                        append("#").append(it).append(" ")
                    }
                    toString()
                }
            } else mPost?.description
        }
    }

    /**
     * When non-null, this view also receives the QR bitmap made in loadingComplete.
     */
    var largePostView: LargeDigitalPostView? = null

    override fun initView() {
        // The preview receives sharePath, which stays unset until loadingComplete has written the
        // poster file.
        view?.findViewById<LinearLayout>(R.id.layout_poster)
                ?.setOnClickListener {
                    val intent = Intent(context, LongImagePreviewActivity::class.java)
                    intent.putExtra("preview_image_url", mShareParams?.sharePath)
                    startActivity(intent)
                }

        // The shared error layout is restyled here, and its button is relabelled Retry and wired
        // to rerun loadImage.
        view?.findViewById<View>(R.id.img_card_share_error)
                ?.findViewById<TextView>(R.id.text_err)
                ?.apply {
                    setTextColor(Color.WHITE)
                    setText(R.string.failed_course_poster)
                }
        view?.findViewById<View>(R.id.img_card_share_error)
                ?.findViewById<Button>(com.valvarel.pixbe.R.id.no_follow_discover)?.setText(R.string.retry)
        view?.findViewById<View>(R.id.img_card_share_error)
                ?.findViewById<Button>(com.valvarel.pixbe.R.id.no_follow_discover)
                ?.setOnClickListener { loadImage() }

        mShareParams?.let {
            view?.findViewById<TextView>(R.id.item_name)?.text = it.title
            view?.findViewById<TextView>(R.id.item_content)?.text = it.description
            // Defaults to 1 when no two-part ratio exists. For example, "1080:1440" gives 0.75 and
            // stays as is, while "1080:1920" gives 0.5625 and is raised to 0.75.
            var ratio = 1f
            it.ratio
                ?.split(":")
                ?.takeIf { it.size == 2 }
                ?.let {
                    ratio = it[0].toFloat() / it[1].toFloat()
                    ratio = ratio.coerceAtLeast(0.75f).coerceAtMost(1.33f)
                }

            view?.findViewById<ConstraintLayout>(R.id.cover_container)
                ?.also {
                    val layoutParams = it.layoutParams
                    // The cover height is 253dp divided by the clamped ratio, so it ranges from
                    // about 190dp at 1.33 to about 337dp at 0.75.
                    layoutParams.height = (SizeUtils.dp2px(253.0f) / ratio).toInt()
                    view?.findViewById<ConstraintLayout>(R.id.cover_container)?.layoutParams = layoutParams
                }
            // Loading starts only when mShareParams exists; otherwise the poster never fills in
            // and the flags stay false.
            loadImage()
        }
        if (mType == ShareConstant.TYPE_POST) {
            view!!.findViewById<View>(R.id.deposit_certificate_text)?.visibility = View.VISIBLE
            view!!.findViewById<TextView>(R.id.qr_code_desc)?.text = context?.getString(R.string.string_ai_works_share_scan_title)
        } else {
            view!!.findViewById<TextView>(R.id.qr_code_desc)?.text = context?.getString(R.string.string_ai_creative_share_scan_title)
        }
    }

    private var mPost: DiscoverHotspot? = null
    val mOptions = RequestOptions()
        .error(R.drawable.default_avatar)
        .placeholder(R.drawable.default_avatar)

    var image: Bitmap? = null
    var loadImageSuccess = false

    private fun loadImage() {
        // Clearing both flags first makes goShare refuse and isComplete report false while a retry
        // is running. The card is made INVISIBLE rather than GONE, so it keeps its place in the
        // layout.
        loadImageSuccess = false
        iscomplete = false
        view!!.findViewById<ProgressBar>(R.id.img_card_share_progress)?.visibility = View.VISIBLE
        view!!.findViewById<CardView>(R.id.card_view)?.visibility = View.INVISIBLE
        view!!.findViewById<View>(R.id.img_card_share_error)?.visibility = View.GONE
        // 加载图片
        context!!.run {
            // The avatar loads independently with default_avatar as placeholder and error image,
            // so its outcome never affects the success flags.
            Glide.with(this).load(mShareParams?.avatarUrl).apply(mOptions).into(view!!.findViewById<ImageView>(R.id.avatar_image_view))
            if (mType == ShareConstant.TYPE_POST) {
                val params = HashMap<String, Any>()
                // author!! throws if the post has no author.
                params["account"] = mPost?.author!!
                params["fromType"] = 3
                params["version"] = 5
                params["url"] = PixgramUtils.getPostShareUrl(mPost)
                // The request runs on the io scheduler and is observed on the main thread.
                // HandResultFunc turns the response into ShareContent, and any network or mapping
                // error reaches loadResultError. The disposable is registered with RxNetLife under
                // netKey.
                val disposable: Disposable = PhotonApplication.mInstance.appComponent
                    .repositoryManager()
                    .obtainRetrofitService(HomeService::class.java)
                    .obtainShareContent(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(HandResultFunc<ShareContent>())
                    .subscribe({ shareContent ->
                        if (mPost?.images != null) {
                            // Only the first image becomes the cover; this Glide request is bound
                            // to the fragment's lifecycle.
                            val imgUrl = mPost!!.images[0].photoMiddlelUrl
                            Glide
                                .with(this@AiCreativeShareFragment)
                                .asBitmap()
                                .load(imgUrl)
                                .into(MyTarget(shareContent))
                        }
                    }) {
                        loadResultError()
                    }
                RxNetLife.add(netKey,disposable)
            } else {
                // The non-post path fetches no share content, so the QR code uses whatever
                // shareUrl mShareParams already holds. The image is requested at screen width.
                GlideArms.with(this@AiCreativeShareFragment).asBitmap().load(mShareParams?.digitalImages?.get(0))
                    .apply(RequestOptions().override(ScreenUtils.getScreenWidth()))
                    .into(object : SimpleTarget<Bitmap>() {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            image = resource
                            loadingComplete()
                        }


                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            super.onLoadFailed(errorDrawable)
                            loadResultError()
                        }
                    })
            }

        }
    }

    /**
     * The ShareContent is carried until the bitmap arrives, and shareUrl is set before
     * loadingComplete runs, because loadingComplete builds the QR code from shareUrl.
     */
    inner class MyTarget(private val shareContent: ShareContent) : SimpleTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            mShareParams?.shareUrl = shareContent.shortLinkUrl
            view!!.findViewById<TextView>(R.id.deposit_certificate_text)?.text = shareContent.certificatesCopy
            image = resource
            loadingComplete()
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            super.onLoadFailed(errorDrawable)
            loadResultError()
        }
    }

    private fun loadingComplete() {
        // The poster capture is posted 200 ms later, so it runs in a later main-thread pass than
        // this setImageBitmap call.
        view!!.findViewById<RoundCornerImageView>(R.id.imageView).setImageBitmap(image)
        view!!.findViewById<LinearLayout>(R.id.layout_poster).postDelayed({
            // Render the poster layout into an image file for sharing
            val activity = activity
            // The capture is skipped once the activity is gone or finishing, leaving the flags
            // false.
            if (activity == null || activity.isFinishing || activity.isDestroyed) {
                return@postDelayed
            }
            // If createBitmap returns null, nothing changes: the progress bar stays visible and
            // loadImageSuccess stays false.
            BitmapUtils.createBitmap(view?.findViewById<View>(R.id.layout_poster))?.let {
                val file = File(CommonUtils.getExternalCacheDir(activity), Utils.generateFileName("jpg"));
                // Each call writes a newly named JPEG at quality 90, and its path becomes
                // sharePath for sharing and preview.
                Utils.saveBitmap2Path(file.path, it, 90)
                mShareParams?.sharePath = file.path
                view!!.findViewById<ProgressBar>(R.id.img_card_share_progress)?.visibility = View.GONE
                view!!.findViewById<CardView>(R.id.card_view)?.visibility = View.VISIBLE
                loadImageSuccess = true
                iscomplete = true
            }
        }, 200L)

        // This QR step runs right away, before the delayed capture above, so the QR bitmap is
        // already set on its views when the poster is rendered.
        context.let {
            BitmapFactory.decodeResource(it?.resources, R.drawable.icon_qr_logo)
        }.let {
            var imageLogo = it
            val lineWidth = SizeUtils.dp2px(12f).toFloat()
            // The logo is scaled to a 12dp width; for example, a 48px logo with 12dp at 36px gives
            // a scale of 0.75.
            if (imageLogo.width.toFloat() != lineWidth) {
                val scale = lineWidth / imageLogo.width.toFloat()
                imageLogo = BitmapUtils.scaleBitmap(imageLogo, scale)
            }
            imageLogo
        }.let { imageLogo ->
            // 生成二维码
            val qrSize = SizeUtils.dp2px(52F)
            // QrHelper picks the QR version from the 52dp size and the URL. The same value is
            // passed as both version arguments to createCodeAndLogo.
            val qrVersion = QrHelper.getQrVersion(qrSize, mShareParams?.shareUrl)
            QrCodeUtils.createCodeAndLogo(mShareParams?.shareUrl, qrVersion, qrVersion, imageLogo, 0)
        }.let {
            view!!.findViewById<ImageView>(R.id.qr_code).setImageBitmap(it)
            largePostView?.setQrCode(it)
        }

    }

    /**
     * Marks loading as done while loadImageSuccess stays false, so isComplete returns true but
     * goShare shows the failure toast.
     */
    fun loadResultError() {
        view!!.findViewById<ProgressBar>(R.id.img_card_share_progress)?.visibility = View.GONE
        view!!.findViewById<View>(R.id.img_card_share_error)?.visibility = View.VISIBLE
        view!!.findViewById<CardView>(R.id.card_view)?.visibility = View.GONE
        iscomplete = true
    }


    override fun goShare(platform: Int, shareClass: String) {
        // shareType is set before the success check, so it changes even when the share is refused.
        mShareParams?.shareType = ShareConstant.TYPE_AI_CREATIVE_POSTER
        if (loadImageSuccess) {
            super.goShare(platform, shareClass)
        } else {
            PixbeToastUtils.showShort(R.string.failed_ai_creative_poster)
        }
    }
}
