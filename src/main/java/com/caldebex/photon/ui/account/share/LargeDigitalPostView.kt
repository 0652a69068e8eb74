/*
 * Builds a long share poster off screen. setData fills the item text, adds one image row per post
 * image and loads each image through Glide, counting outstanding loads in pending. When every load
 * has either succeeded or failed, the LoadingListener's done fires. After that, genShareImage
 * measures the view at screen width with unbounded height and draws it. The listener must be set
 * before setData, because a post with no images calls done at once from inside setData.
 */
package com.caldebex.photon.ui.account.share

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.caldebex.photon.databinding.ViewDigitalShareLargeBinding
import com.caldebex.photon.utils.BitmapUtils

/**
 * Off-screen long poster of a digital post: every image of the post stacked under the item data,
 * rendered to one bitmap by [genShareImage].
 */
class LargeDigitalPostView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null)
    : FrameLayout(context!!, attrs) {

    interface LoadingListener {
        fun done()
    }

    /**
     * Inflated straight into this FrameLayout, so the layout's views are its children and are what
     * genShareImage draws.
     */
    private val binding = ViewDigitalShareLargeBinding.inflate(LayoutInflater.from(context), this, true)
    private var listener: LoadingListener? = null
    /**
     * Number of image loads of the current setData not yet finished, whether they succeed or fail;
     * every setData call resets it.
     */
    private var pending = 0

    fun setListener(listener: LoadingListener?) {
        this.listener = listener
    }

    fun setQrCode(qrCode: Bitmap?) {
        binding.qrCode.setImageBitmap(qrCode)
    }

    fun setData(params: ShareParams?) {
        val bean = params?.digitalBean
        binding.itemName.text = bean?.itemName
        binding.collectionName.text = bean?.collectionName
        binding.buyId.text = bean?.digitalId
        binding.contentHash.text = bean?.transactionId
        binding.createName.text = bean?.issuerName

        val urls = params?.discoverHotspot?.images?.map { it.photoMiddlelUrl } ?: emptyList()
        binding.container.orientation = LinearLayout.VERTICAL
        // Clearing the rows first keeps a second setData from stacking the previous post's images
        // under the new ones.
        binding.container.removeAllViews()
        pending = urls.size
        if (pending == 0) {
            listener?.done()
            return
        }
        val width = ScreenUtils.getScreenWidth()
        for (url in urls) {
            val imageView = ImageView(context)
            // With match_parent width and wrap_content height, adjustViewBounds makes each row as
            // tall as its bitmap's aspect ratio needs: a 1080x720 bitmap in a 1080-wide row gives
            // a 720-high row.
            imageView.adjustViewBounds = true
            binding.container.addView(imageView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT))
            // The request gets a fixed size from the screen width, because the bare SimpleTarget
            // has no laid-out view to size it from.
            Glide.with(context).asBitmap().load(url).apply(RequestOptions().override(width))
                    .into(object : SimpleTarget<Bitmap>() {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            imageView.setImageBitmap(resource)
                            imageLoaded()
                        }

                        // A failed image still counts down, so one bad url leaves its row empty
                        // instead of keeping done from ever firing.
                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            super.onLoadFailed(errorDrawable)
                            imageLoaded()
                        }
                    })
        }
    }

    private fun imageLoaded() {
        pending--
        if (pending == 0) {
            listener?.done()
        }
    }

    /**
     * Lays the view out at screen width with its full height and draws it; null when it has no size.
     */
    fun genShareImage(): Bitmap? {
        // The UNSPECIFIED height lets the container grow to the sum of all rows, so the whole post
        // fits in one bitmap however long it is.
        measure(MeasureSpec.makeMeasureSpec(ScreenUtils.getScreenWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        layout(0, 0, measuredWidth, measuredHeight)
        return BitmapUtils.createBitmap(this, measuredWidth, measuredHeight)
    }
}
