/*
 * Shows a course-sharing dialog: it logs a show event, builds one share payload, loads the course
 * cover into the dialog, and offers two share buttons and a close button. Callers use show(...) to
 * pass the link, cover URL, title and course id, and initView reads those fields when it builds
 * the view. The payload is created once per view and used by the image callback, which adds a
 * thumbnail, and by both share buttons. onStart then sets the window width as a share of the
 * screen width.
 */
package com.caldebex.photon.widget.dialog

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager

import com.blankj.utilcode.util.ImageUtils
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.caldebex.photon.R
import com.caldebex.photon.analytics.AnalyticsUtils
import com.caldebex.photon.app.PhotonApplication
import com.caldebex.photon.ui.account.share.ShareContentFactory
import com.caldebex.photon.ui.account.share.ShareParamUtils
import com.caldebex.photon.ui.fragment.dialog.BaseDialogFragment
import com.caldebex.photon.utils.BitmapUtils
import com.caldebex.photon.widget.AspectRatioImageView
import com.jess.arms.http.imageloader.glide.GlideArms

class CourseShareDialog : BaseDialogFragment() {
    /**
     * Clamp bounds for the cover's height-to-width ratio, applied in onResourceReady.
     */
    protected var minRatio = 0.5f
    protected var maxRatio = 1f

    var url: String? = ""
    var imageUrl: String? = ""
    var title: String? = ""
    var courseId: String? = ""


    override fun initView(): View {
        AnalyticsUtils.getInstance().logEvent("Share_Show", "Type", "[CourseStudioLink]_[${courseId}]")

        // The payload exists before the image loads, so a button tapped earlier shares it without
        // the thumbnail that onResourceReady adds.
        val param = ShareParamUtils.genCourseLinkParam(url, title, PhotonApplication.mInstance.getString(R.string.course_join_share_des))
                .apply { shareType = 10 }

        var view = LayoutInflater.from(context).inflate(R.layout.layout_course_share, null, false)
        val imageView = view.findViewById<AspectRatioImageView>(R.id.image)
        GlideArms.with(this).asBitmap()
                .load(imageUrl).into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        // Keep the image's height/width ratio within [minRatio, maxRatio]
                        var ratio: Float = resource.height * 1.0f / resource.width
                        if (ratio < minRatio) {
                            ratio = minRatio
                        } else if (ratio > maxRatio) {
                            ratio = maxRatio
                        }
                        imageView.setAspectRatio(ratio)
                        imageView.measure(0, 0)

                        // The share thumbnail is a 150×150 center crop of the full cover, encoded
                        // as JPEG at quality 100, and it is set only when the load succeeds.
                        param.thumbData = ImageUtils.bitmap2Bytes(BitmapUtils.resizeBitmap(resource, 150, 150, BitmapUtils.ResizeMode.CENTER_CROP), Bitmap.CompressFormat.JPEG, 100)
                        // The crop needs the view's real width, which is known only after layout,
                        // so it waits for the next global layout pass.
                        imageView.viewTreeObserver
                                .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                                    override fun onGlobalLayout() {
                                        // Example: a measured width of 900 px with ratio 0.5 asks
                                        // for a 900×450 px bitmap, cropped from the top.
                                        val bitmap = BitmapUtils.resizeBitmapByMinSide(resource, imageView.measuredWidth, (imageView.measuredWidth * ratio).toInt(), BitmapUtils.ResizeMode.TOP_CROP)
                                        imageView.setImageBitmap(bitmap)
                                        // Removed after the first call so the cover is cropped and
                                        // set once, not again on every later layout, which setting
                                        // the bitmap can itself trigger.
                                        imageView.viewTreeObserver.removeGlobalOnLayoutListener(this)
                                    }

                                })

                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        // On failure the placeholder is shown, and this code adds no thumbnail to
                        // the payload.
                        imageView.setImageResource(R.drawable.default_course_image)
                        super.onLoadFailed(errorDrawable)
                    }
                })



        (view.findViewById(R.id.layout_wechat) as ConstraintLayout).setOnClickListener {
            // Platform 1 is logged as Wechat, and the dialog closes whether or not a platform
            // object came back.
            ShareContentFactory.createSharePlatform(context, param,
                    1)?.shareContent()
        AnalyticsUtils.getInstance().logEvent("Share_To", "ShareTo", "[CourseStudioLink]_[Wechat]_[${courseId}]")

            dismiss()
        }

        (view.findViewById(R.id.layout_moment) as ConstraintLayout).setOnClickListener {
            // Same flow as the first button with platform 2, logged as Wechat_Timeline.
            ShareContentFactory.createSharePlatform(context, param,
                    2)?.shareContent()
        AnalyticsUtils.getInstance().logEvent("Share_To", "ShareTo", "[CourseStudioLink]_[Wechat_Timeline]_[${courseId}]")

            dismiss()
        }

        (view.findViewById(R.id.close) as ImageView).setOnClickListener {
            dismiss()
        }

        return view
    }

    fun show(manager: FragmentManager, tag: String?, url: String?, imageUrl: String?, title: String?, courseId: String?) {
        // FragmentManager commits the show transaction asynchronously, so the fields below are
        // normally set before initView reads them.
        super.show(manager, tag)
        this.url = url
        this.title = title
        this.courseId = courseId
        this.imageUrl = imageUrl

    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val dm = DisplayMetrics()
            // The dialog width is 85% of the screen width, e.g. 1080 px gives 918 px.
            // activity is force-unwrapped, so a detached fragment would throw here.
            activity!!.windowManager.defaultDisplay.getMetrics(dm)
            val window = dialog.window
            window?.setLayout((dm.widthPixels * 0.85).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)

        }
    }

}
