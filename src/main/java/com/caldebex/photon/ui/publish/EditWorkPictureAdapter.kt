/*
 * Grid adapter for the media of a work being edited, where each cell shows a thumbnail and, for
 * videos, a play badge and a cover view. A video with a ready cover bitmap shows it at once, and
 * every other item loads photoSmallUrl as a 200x200 bitmap through Glide. The item is stored as a
 * tag on the image view and checked by identity when a load finishes, so a recycled cell drops a
 * bitmap meant for an item it no longer holds. The state view is hidden once an image is shown.
 */
package com.caldebex.photon.ui.publish

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.caldebex.photon.R
import com.caldebex.photon.model.bean.ImageInfo

class EditWorkPictureAdapter: BaseQuickAdapter<ImageInfo, BaseViewHolder>(R.layout.item_upload_normal) {

    /**
     * Shared by every load, so each thumbnail is decoded at 200x200 and not at full size.
     */
    val mOptions = RequestOptions().centerCrop().override(200, 200)
            .dontTransform()

    override fun convert(helper: BaseViewHolder, item: ImageInfo) {
        val image = helper.getView<ImageView>(R.id.normal_image_view)
        val imageStateView = helper.getView<ImageView>(R.id.normal_image_state)
        val videoStateView = helper.getView<ImageView>(R.id.normal_video_state)
        // The tag is keyed by the image view's own id and holds the item currently bound, which
        // the load callbacks compare against.
        image.setTag(R.id.normal_image_view, item)
        // media type 1 is a video
        if (1 == item.mediaType) {
            videoStateView.visibility = View.VISIBLE
            // This library's setGone takes a visibility flag, so the cover view is shown for
            // videos and gone for photos.
            helper.setGone(R.id.normal_video_cover, true)
            // A prebuilt cover bitmap is shown directly, with no network load.
            if (item.coverBitmap != null) {
                imageStateView.visibility = View.GONE
                image.setImageBitmap(item.coverBitmap)
            } else {
                // With no cover bitmap, the video falls back to its small photo URL, and the state
                // view stays up until the bitmap arrives.
                Glide.with(mContext)
                        .asBitmap()
                        .load(item.photoSmallUrl)
                        .apply(mOptions)
                        .into(object : SimpleTarget<Bitmap>() {
                            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                // Reference equality check: if the view has been rebound to
                                // another item since the request started, the result is ignored.
                                if (image.getTag(R.id.normal_image_view) !== item) return
                                image.setImageBitmap(resource)
                                imageStateView.visibility = View.GONE
                            }
                        })
            }
        } else {
            videoStateView.visibility = View.GONE
            helper.setGone(R.id.normal_video_cover, false)
            // Photos always load from photoSmallUrl, with the same stale-result check as videos.
            Glide.with(mContext)
                    .asBitmap()
                    .load(item.photoSmallUrl)
                    .apply(mOptions)
                    .into(object : SimpleTarget<Bitmap>() {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            if (image.getTag(R.id.normal_image_view) !== item) return
                            image.setImageBitmap(resource)
                            imageStateView.visibility = View.GONE
                        }
                    })
        }
    }
}
