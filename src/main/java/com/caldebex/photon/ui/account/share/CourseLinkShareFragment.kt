/*
 * Builds a share card for a course link: it downloads the course image with Glide, shows it within
 * a fixed height/width ratio range, and stores a 150x150 JPEG thumbnail in the share parameters.
 * While loading, it switches between three panels (progress, content and error), and the error
 * panel's retry button starts the load again. Two flags record the outcome: isComplete returns one
 * of them, and goShare refuses to share unless the image loaded. Final cropping waits for a layout
 * pass, so the image view's real width is known.
 */
package com.caldebex.photon.ui.account.share

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.weldera.ccomponent.BasePresenter
import com.caldebex.photon.R
import com.caldebex.photon.utils.BitmapUtils
import com.caldebex.photon.utils.PixbeToastUtils
import com.caldebex.photon.widget.AspectRatioImageView
import com.jess.arms.http.imageloader.glide.GlideArms

class CourseLinkShareFragment : BaseShareFragment() {
    /**
     * Set true only when the image loads and reset when it fails; this is what isComplete returns.
     */
    var iscomplete = false
    /**
     * Follows the same outcome as iscomplete; goShare checks it before it lets a share through.
     */
    var loadImageSuccess = false
    override fun isComplete(): Boolean {
        return iscomplete
    }

    /**
     * Lower and upper bounds for the shown image's height/width ratio, applied in onResourceReady.
     */
    protected var minRatio = 0.5f
    protected var maxRatio = 1f
    override fun initView() {
        // Measuring with UNSPECIFIED gives the title its natural width before layout, so the
        // underline view can be set to exactly that width.
        requireView().findViewById<TextView>(R.id.tv_share_title)
            .measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val layoutParams: ViewGroup.LayoutParams =
            requireView().findViewById<View>(R.id.title_line).getLayoutParams()
        layoutParams.width = requireView().findViewById<TextView>(R.id.tv_share_title).getMeasuredWidth()
        requireView().findViewById<View>(R.id.title_line).setLayoutParams(layoutParams)
        val titleText = requireView().findViewById<TextView>(R.id.text)
        titleText?.let { titleText.text = mShareParams?.title }
        mShareParams?.shareType = ShareConstant.TYPE_COURSE_LINK
        loadImage()
        // The error panel gets white text and a button labelled retry; clicking it runs loadImage
        // again, which first resets the panels to the progress state.
        requireView().findViewById<View>(R.id.img_card_share_error)?.let { errorView ->
            val errorText = errorView.findViewById<TextView>(R.id.text_err)
                errorText?.setTextColor(Color.WHITE)
        }
        requireView().findViewById<View>(R.id.img_card_share_error)?.let { errorView ->
            val retryButton = errorView.findViewById<Button>(com.valvarel.pixbe.R.id.no_follow_discover)
                retryButton?.setText(R.string.retry)
        }
        requireView().findViewById<View>(R.id.img_card_share_error)?.let { errorView ->
            val retryButton = errorView.findViewById<Button>(com.valvarel.pixbe.R.id.no_follow_discover)
                retryButton?.setOnClickListener(View.OnClickListener { v: View? -> loadImage() })
        }
    }

    /**
     * Shows only the progress panel, then starts the Glide load 100 ms later; each callback
     * switches to the content or error panel and sets both flags.
     */
    private fun loadImage() {
        requireView().findViewById<View>(R.id.content_layout).visibility = View.GONE
        requireView().findViewById<View>(R.id.img_card_share_error).visibility = View.GONE
        requireView().findViewById<View>(R.id.img_card_share_progress).visibility = View.VISIBLE
        LogUtils.d("loadImage  img_card_share_progress show ")
        Handler().postDelayed(Runnable {
            // The delayed runnable can run after the fragment has lost its view; requireView would
            // then throw, so the load is skipped.
            if (!isAdded || view == null) return@Runnable
            GlideArms.with(this@CourseLinkShareFragment).asBitmap()
                .load(mShareParams?.courseLinkImagePath)
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        // keep the image's height/width ratio within [minRatio, maxRatio]
                        var ratio = resource.height * 1.0f / resource.width
                        // A 1000x300 image gives 0.3, raised to 0.5; 800x1200 gives 1.5, lowered
                        // to 1.0; 800x600 keeps 0.75.
                        ratio = if (ratio < minRatio) {
                            minRatio
                        } else if (ratio > maxRatio) {
                            maxRatio
                        } else {
                            ratio
                        }
                        requireView().findViewById<AspectRatioImageView>(R.id.image).setAspectRatio(ratio)
                        // This plain-scaled thumbnail is replaced further down by a center-cropped
                        // one of the same size.
                        val bt = Bitmap.createScaledBitmap(resource, 150, 150, true)
                        val bs = ImageUtils.bitmap2Bytes(bt, Bitmap.CompressFormat.JPEG, 100)
                        mShareParams?.thumbData = bs
                        mShareParams?.weiboUrl = mShareParams?.shareUrl
                        iscomplete = true
                        loadImageSuccess = true
                        requireView().findViewById<View>(R.id.content_layout).visibility = View.VISIBLE
                        requireView().findViewById<View>(R.id.img_card_share_error).visibility = View.GONE
                        requireView().findViewById<View>(R.id.img_card_share_progress).visibility = View.GONE
                        // The image view's width is only known after layout, so cropping runs on
                        // the next global layout pass.
                        requireView().findViewById<LinearLayout>(R.id.ll_content)
                            .getViewTreeObserver()
                            .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                                override fun onGlobalLayout() {
                                    val width: Int = requireView().findViewById<AspectRatioImageView>(R.id.image)
                                        .getMeasuredWidth()
                                    // Asks for a bitmap as wide as the view and as tall as width
                                    // times the clamped ratio, e.g. 600 and 300 at ratio 0.5, in
                                    // TOP_CROP mode.
                                    val bitmap = BitmapUtils.resizeBitmapByMinSide(
                                        resource, width, (requireView().findViewById<AspectRatioImageView>(R.id.image).getMeasuredWidth() * ratio).toInt(),
                                        BitmapUtils.ResizeMode.TOP_CROP
                                    )
                                    requireView().findViewById<AspectRatioImageView>(R.id.image).setImageBitmap(bitmap)
                                    val layoutParams: ViewGroup.LayoutParams? =
                                        requireView().findViewById<View>(R.id.bgview)
                                            ?.getLayoutParams()
                                    // The background panel gets two thirds of the content height,
                                    // using integer math: 900 gives 600, and 901 also gives 600.
                                    layoutParams?.let { layoutParams.height = requireView().findViewById<LinearLayout>(R.id.ll_content).getMeasuredHeight() * 2 / 3 }
                                    requireView().findViewById<View>(R.id.bgview)?.setLayoutParams(layoutParams)
                                    // Removing the listener makes this run once per successful
                                    // load instead of on every later layout.
                                    requireView().findViewById<LinearLayout>(R.id.ll_content)
                                        .getViewTreeObserver()
                                        .removeGlobalOnLayoutListener(this)
                                }
                            })

                        // thumbData ends up as this 150x150 CENTER_CROP bitmap, encoded as JPEG at
                        // quality 100.
                        val bt1 = BitmapUtils.resizeBitmap(
                            resource, 150, 150,
                            BitmapUtils.ResizeMode.CENTER_CROP
                        )
                        val bs1 = ImageUtils.bitmap2Bytes(bt1, Bitmap.CompressFormat.JPEG, 100)
                        mShareParams?.thumbData = bs1
                    }

                    // Both flags go false, so goShare blocks sharing and isComplete reports false
                    // until a retry succeeds.
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                        loadImageSuccess = false
                        iscomplete = false
                        requireView().findViewById<View>(R.id.content_layout).visibility = View.GONE
                        requireView().findViewById<View>(R.id.img_card_share_progress).visibility = View.GONE
                        requireView().findViewById<View>(R.id.img_card_share_error).visibility = View.VISIBLE
                        LogUtils.d("loadImage  img_card_share_progress hide ")
                    }
                })
        }, 100)
    }

    override fun goShare(platform: Int, shareClass: String) {
        // Until the image has loaded, the user sees a toast and the base-class share is never
        // reached.
        if (!loadImageSuccess) {
            PixbeToastUtils.showShort(R.string.failed_course_poster)
            return
        }
        super.goShare(platform, shareClass)
    }

    /**
     * The layout must contain every id looked up here; lookups not guarded by ?. throw if a view
     * is missing.
     */
    override fun setFragmentView(): Int {
        return R.layout.fragment_course_link_share
    }

    override fun createPresenter(): BasePresenter? {
        return null
    }
}
