/*
 * Glide target that turns a loaded cover image into a video-post link share. The constructor fills
 * the fixed share fields from the post and short link. Glide then calls onResourceReady, which
 * adds the thumbnail and Weibo fields and passes everything to the platform handler chosen by
 * platform.
 */
package com.caldebex.photon.ui.account.share

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.blankj.utilcode.util.ImageUtils
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.caldebex.photon.R
import com.caldebex.photon.model.bean.DiscoverHotspot
import com.caldebex.photon.utils.PixbeToastUtils

class VideoPostTarget(private val context: Context,
                      private val post: DiscoverHotspot,
                      private val shortLink: String,
                      private val platform: Int) : SimpleTarget<Bitmap>() {
    private val shareParams: ShareParams

    init {
        shareParams = ShareParams()
        shareParams.author = post.author
        shareParams.isVideo = true
        shareParams.title = context.getString(R.string.share_work_video_title, post.nickName)
        shareParams.description = context.getString(R.string.string_share_description)
        shareParams.shareType = ShareConstant.TYPE_POST_LINK
        shareParams.shareUrl = shortLink
    }

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // Scaling to a fixed 150 x 150 keeps the encoded thumbnail small whatever the source size,
        // but it does not keep the aspect ratio.
        val bitmap = Bitmap.createScaledBitmap(resource, 150, 150, true)
        val thumbData = ImageUtils.bitmap2Bytes(bitmap, Bitmap.CompressFormat.JPEG, 100)
        shareParams.thumbData = thumbData
        val weiboContent = context.getString(R.string.post_work_weibo_other, post.nickName)
        shareParams.weiboContent = weiboContent
        // Weibo reuses the short link set in init.
        shareParams.weiboUrl = shareParams.shareUrl
        val sharePlatform = ShareContentFactory.createSharePlatform(context, shareParams, this.platform)
        // The factory result is nullable; when it is null, nothing is shared and no message is
        // shown.
        sharePlatform?.shareContent()
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        super.onLoadFailed(errorDrawable)
        // A failed cover load shares nothing; the user only sees a retry toast.
        PixbeToastUtils.showShort(R.string.network_error_load_again)
    }

}
