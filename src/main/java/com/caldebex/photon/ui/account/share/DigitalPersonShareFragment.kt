/*
 * Builds a shareable long poster for a digital person by loading up to ten images with Glide,
 * placing them in a fixed grid of ten image views, saving the poster layout as a JPEG in the
 * external cache and pointing the share params at that file. loadImage resets the counters and
 * starts every image load at once, and also draws a QR code for the share URL. Each Glide callback
 * updates the counters and calls loadFinish, which waits for the last result and then calls either
 * loadingComplete or loadResultError. isComplete and goShare read iscomplete and loadImageSuccess,
 * and sharing is refused until the poster file has been written.
 */
package com.caldebex.photon.ui.account.share

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.taobao.windvane.util.CommonUtils
import android.view.View
import android.widget.Button
import android.widget.TextView

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.weldera.ccomponent.BasePresenter
import com.caldebex.photon.R
import com.caldebex.photon.ui.activity.LongImagePreviewActivity
import com.caldebex.photon.utils.BitmapUtils
import com.caldebex.photon.utils.PixbeToastUtils
import com.caldebex.photon.utils.QrCodeUtils
import com.caldebex.photon.utils.QrHelper
import com.caldebex.photon.utils.Utils
import com.jess.arms.http.imageloader.glide.GlideArms
import kotlinx.android.synthetic.main.fragment_digital_person_share.*

import java.io.File

/**
 * @description： 数字人分享
 */
class DigitalPersonShareFragment : BaseShareFragment() {
    var loadSuccessCount = 0
    var loadResultCount = 0
    /**
     * Upper limit on loads. initView can lower it to the size of the image list but never raises
     * it.
     */
    var shouldLoadImageCount = 10
    var iscomplete = false
    var images: ArrayList<Bitmap> = ArrayList<Bitmap>()
    var loadImageSuccess = false
    var largePostView: LargeDigitalPostView? = null

    override fun isComplete(): Boolean {
        return iscomplete
    }

    override fun setFragmentView(): Int {
        return R.layout.fragment_digital_person_share
    }

    override fun initView() {
        // The preview shows the share path, and that path is only replaced with the saved poster
        // file once loadingComplete finishes.
        layout_poster?.setOnClickListener {
            val intent = Intent(context, LongImagePreviewActivity::class.java)
            intent.putExtra("preview_image_url", mShareParams?.getSharePath())
            startActivity(intent)
        }
        img_card_share_error?.findViewById<TextView>(R.id.text_err)?.let {
            it.setTextColor(Color.WHITE)
            it.setText(R.string.failed_course_poster)
        }
        // The error panel's button becomes a retry that runs the whole load again.
        img_card_share_error?.findViewById<Button>(com.valvarel.pixbe.R.id.no_follow_discover)?.let {
            it.setText(R.string.retry)
        }
        img_card_share_error?.findViewById<Button>(com.valvarel.pixbe.R.id.no_follow_discover)?.let {
            it.setOnClickListener { loadImage() }
        }
        mShareParams?.let {
            item_name.setText(it.getTitle())
            // For example, with six digital images only six loads start, and the ten grid slots
            // reuse those six bitmaps.
            if (it.getDigitalImages().size < shouldLoadImageCount) {
                shouldLoadImageCount = it.getDigitalImages().size
            }
            loadImage()
        }
    }

    private fun loadImage() {
        loadImageSuccess = false
        iscomplete = false
        loadResultCount = 0
        loadSuccessCount = 0
        // Removes bitmaps from an earlier attempt so a retry starts empty. Bitmaps are stored in
        // the order their loads finish, not in list order.
        images.removeAll { true }
        img_card_share_progress.visibility = View.VISIBLE
        card_view.visibility = View.INVISIBLE
        img_card_share_error.visibility = View.GONE
        for (i in 0 until shouldLoadImageCount) {
            // The "blind_box" entry loads the local cover drawable instead of a URL.
            GlideArms.with(this).asBitmap().load(mShareParams?.getDigitalImages()?.get(i)?.let {
                return@let if ("blind_box" == it) R.drawable.blind_box_cover else it
            }).apply(RequestOptions().override(ScreenUtils.getScreenWidth()))
                    .into(object : SimpleTarget<Bitmap>() {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            images.add(resource)
                            loadSuccessCount++
                            loadResultCount++
                            loadFinish()
                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            super.onLoadFailed(errorDrawable)
                            // A failure counts as a result but not as a success, so loadFinish can
                            // tell whether every load worked.
                            loadResultCount++
                            loadFinish()
                        }
                    })
        }
        val qrLogo = BitmapFactory.decodeResource(context?.getResources(), R.drawable.icon_qr_logo)
        val qrLogoMinWidth = SizeUtils.dp2px(12f).toFloat()
        var qr_logo_bitmap: Bitmap? = null
        // Scales the logo to 12dp wide. For example, a 48px logo on a screen where 12dp is 36px is
        // scaled by 0.75.
        qr_logo_bitmap = if (qrLogo.width.toFloat() != qrLogoMinWidth) {
            val scale = qrLogoMinWidth / qrLogo.width
            BitmapUtils.scaleBitmap(qrLogo, scale)
        } else {
            qrLogo
        }
        val qrSize = SizeUtils.dp2px(52f)
        val qrVersion = QrHelper.getQrVersion(qrSize, mShareParams?.getShareUrl())
        // The same QR bitmap goes to the fragment's view and, if one is set, to largePostView.
        val qrWithLogo: Bitmap = QrCodeUtils.createCodeAndLogo(mShareParams?.getShareUrl(), qrVersion, qrVersion, qr_logo_bitmap, 0)
        qr_code.setImageBitmap(qrWithLogo)
        largePostView?.setQrCode(qrWithLogo)
    }

    fun loadFinish() {
        // Nothing happens until every started load has reported. A single failure then shows the
        // error panel instead of the poster.
        if (shouldLoadImageCount == loadResultCount) {
            if (loadSuccessCount == shouldLoadImageCount) {
                loadingComplete()
            } else {
                loadResultError()
            }
        }
    }

    private fun loadingComplete() {
        // The index wraps modulo the number of bitmaps. With three bitmaps, slots 1 to 4 take
        // images 1, 2, 0 and 1, so the first view never shows images[0].
        imageView1.setImageBitmap(getBitmap(1))
        imageView2.setImageBitmap(getBitmap(2))
        imageView3.setImageBitmap(getBitmap(3))
        imageView4.setImageBitmap(getBitmap(4))
        imageView5.setImageBitmap(getBitmap(5))
        imageView6.setImageBitmap(getBitmap(6))
        imageView7.setImageBitmap(getBitmap(7))
        imageView8.setImageBitmap(getBitmap(8))
        imageView9.setImageBitmap(getBitmap(9))
        imageView10.setImageBitmap(getBitmap(10))
        // Captures the poster 500ms after the bitmaps are set, and skips the capture if the
        // activity is gone by then.
        layout_poster.postDelayed(Runnable {
            if (activity == null || activity!!.isFinishing || activity!!.isDestroyed) {
                return@Runnable
            }
            // If the capture returns null, the progress spinner stays visible and iscomplete stays
            // false.
            val longPostBitmap: Bitmap = BitmapUtils.createBitmap(layout_poster) ?: return@Runnable
            val f = File(CommonUtils.getExternalCacheDir(activity), Utils.generateFileName("jpg"))
            Utils.saveBitmap2Path(f.path, longPostBitmap, 90)
            // From here the share uses the local poster file, and the web and Weibo URLs are
            // cleared.
            mShareParams?.setSharePath(f.path)
            mShareParams?.setWeiboUrl("")
            mShareParams?.setShareUrl("")
            img_card_share_progress.visibility = View.GONE
            card_view.visibility = View.VISIBLE
            loadImageSuccess = true
            iscomplete = true
        }, 500)
    }

    fun getBitmap(i: Int): Bitmap {
        return images[i % images.size]
    }

    fun loadResultError() {
        img_card_share_progress.visibility = View.GONE
        img_card_share_error.visibility = View.VISIBLE
        card_view.visibility = View.GONE
        // Marks the fragment complete without setting loadImageSuccess, so goShare still refuses
        // to share.
        iscomplete = true
    }

    override fun goShare(platform: Int, shareClass: String) {
        // The share type is set before the success check, so it changes even when sharing is
        // refused.
        mShareParams?.setShareType(ShareConstant.TYPE_PERSON_DIGITAL_LIST_POSTER)
        if (!loadImageSuccess) {
            PixbeToastUtils.showShort(R.string.failed_digital_poster)
        } else {
            super.goShare(platform, shareClass)
        }
    }

    override fun createPresenter(): BasePresenter? {
        return null
    }
}
