/*
 * Shows a course poster for sharing: after a short delay it loads the image at the share path as a
 * bitmap, clamps its height-to-width ratio, saves a JPEG copy in the external cache and points the
 * share path at that copy. Three views switch between progress, error and poster states, and the
 * error view's button reruns the load. Sharing is refused with a toast until a load succeeds, and
 * isComplete reports the same state to the base class.
 */
package com.caldebex.photon.ui.account.share

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Handler
import android.taobao.windvane.util.CommonUtils
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.TextView
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.weldera.ccomponent.BasePresenter
import com.caldebex.photon.R
import com.caldebex.photon.ui.activity.LongImagePreviewActivity
import com.caldebex.photon.utils.BitmapUtils
import com.caldebex.photon.utils.PixbeToastUtils
import com.caldebex.photon.utils.Utils
import com.jess.arms.http.imageloader.glide.GlideArms
import kotlinx.android.synthetic.main.fragment_couse_share.*
import java.io.File

class CourseShareFragment : BaseShareFragment() {

    var iscomplete = false
    var loadImageSuccess = false

    override fun createPresenter(): BasePresenter? {
        return null
    }

    /**
     * Bounds for the poster's height-to-width ratio, from 0.5 up to about 1.333.
     */
    protected var minRatio = 0.5f
    protected var maxRatio = 4f / 3
    override fun setFragmentView(): Int {
        return R.layout.fragment_couse_share
    }

    override fun isComplete(): Boolean {
        return iscomplete
    }

    override fun initView() {
        // Measuring with zero (unspecified) specs gives the text's natural width, which the
        // underline view then copies.
        tv_share_title.measure(0, 0)
        val params = title_line.layoutParams
        params.width = tv_share_title.measuredWidth
        title_line.layoutParams = params

        image?.setOnClickListener {
            val intent =
                Intent(context, LongImagePreviewActivity::class.java)
            // After a successful load this is the cached file path, not the path first passed in.
            intent.putExtra("preview_image_url", mShareParams?.sharePath)
            startActivity(intent)
        }

        loadImage()

        img_card_share_error?.findViewById<TextView>(R.id.text_err)?.run {
            setTextColor(Color.WHITE)
            setText(R.string.failed_course_poster)
        }
        img_card_share_error?.findViewById<Button>(com.valvarel.pixbe.R.id.no_follow_discover)?.run {
            setText(R.string.retry)
        }
        img_card_share_error?.findViewById<Button>(com.valvarel.pixbe.R.id.no_follow_discover)?.setOnClickListener {
            loadImage()
        }
    }

    override fun goShare(platform: Int, shareClass: String) {
        // Blocks sharing while the poster is still loading or has failed.
        if (!loadImageSuccess) {
            PixbeToastUtils.showShort(R.string.failed_course_poster)
        } else {
            super.goShare(platform, shareClass)
        }
    }

    private fun loadImage() {
        layout_poster.visibility = View.GONE
        img_card_share_error.visibility = View.GONE
        img_card_share_progress.visibility = View.VISIBLE
        LogUtils.d("loadImage  img_card_share_progress show ")
        Handler().postDelayed({
            if (!isAdded || view == null) return@postDelayed
            GlideArms.with(this)
                .asBitmap()
                .load(mShareParams?.sharePath)
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        // Clearing both flags keeps sharing blocked until the retry button brings
                        // a successful load.
                        super.onLoadFailed(errorDrawable)
                        iscomplete = false
                        loadImageSuccess = false
                        layout_poster.visibility = View.GONE
                        img_card_share_progress.visibility = View.GONE
                        img_card_share_error.visibility = View.VISIBLE
                        LogUtils.d("loadImage  img_card_share_progress hide ")
                    }

                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        // Example: 1000 wide by 400 high gives 0.4, raised to 0.5; 600 by 1200
                        // gives 2.0, lowered to about 1.333.
                        var ratio = 1.0f * resource.height / resource.width
                        if (ratio < minRatio) {
                            ratio = minRatio
                        } else if (ratio > maxRatio) {
                            ratio = maxRatio
                        }

                        image.aspectRatio = ratio
                        // A generated file name keeps each load from overwriting an earlier copy;
                        // the bitmap is saved at quality 90.
                        val file = File(CommonUtils.getExternalCacheDir(activity), Utils.generateFileName("jpg"))
                        Utils.saveBitmap2Path(file.path, resource, 90)
                        // Replacing sharePath means a later load reads the local copy.
                        mShareParams?.sharePath = file.path
                        mShareParams?.weiboUrl = mShareParams?.shareUrl
                        iscomplete = true
                        loadImageSuccess = true
                        image.measure(0, 0)
                        img_card_share_error.visibility = View.GONE
                        img_card_share_progress.visibility = View.GONE
                        layout_poster.visibility = View.VISIBLE
                        // measuredWidth is only known after layout, so cropping waits for it; a
                        // width of 900 with ratio 0.5 gives a 450 target height, cropped from the
                        // top.
                        image.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                            override fun onGlobalLayout() {
                                val bitmap = BitmapUtils.resizeBitmapByMinSide(
                                    resource,
                                    image.measuredWidth, (image.measuredWidth * ratio).toInt(), BitmapUtils.ResizeMode.TOP_CROP
                                )
                                image.setImageBitmap(bitmap)
                                val params = bgview?.layoutParams
                                // The background is sized to two thirds of the image's measured
                                // height.
                                params?.height = image.measuredHeight * 2 / 3
                                bgview?.layoutParams = params
                                // Removing the listener keeps the crop and resize to a single run.
                                image.viewTreeObserver.removeGlobalOnLayoutListener(this)
                            }
                        })
                    }
                })
        }, 100)
    }
}
