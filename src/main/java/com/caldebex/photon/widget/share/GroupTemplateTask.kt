/*
 * Supplies the group-specific inputs that BaseTemplateTask needs to render a share card: a QR link
 * to the group page, one TemplateParams object, and avatar bitmaps. initParams fills that same
 * object, and createParams hands it to the base task. So initParams has to run before the base
 * task reads the params, or the card is built from empty fields. Avatars come from Glide when a
 * URL is given and from the bundled default avatar when it is not.
 */
package com.caldebex.photon.widget.share

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils
import com.blankj.utilcode.util.ImageUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.caldebex.photon.R
import com.caldebex.photon.model.bean.ImageInfo
import com.caldebex.photon.model.bean.token.Session
import com.caldebex.photon.utils.PixgramUtils
import com.caldebex.photon.utils.TrackUtil

open class GroupTemplateTask(context: Context, private val groupName: String) : BaseTemplateTask(context) {
    override fun getFromType(): Int {
        return 4
    }

    override fun getQrCodeLink(): String {
        return getGroupShareQrCodeLink(groupName)
    }

    /**
     * Only one instance exists per task, so repeated initParams calls overwrite earlier values
     * instead of queuing them.
     */
    private val param = TemplateParams()

    override fun createParams(): TemplateParams {
        return param
    }

    override fun getAvatarBitmap(context: Context, url: String, width: Int, height: Int): Bitmap {
        // An empty URL skips the network and returns the default avatar scaled to width × height.
        if (TextUtils.isEmpty(url)) {
            return ImageUtils.scale(BitmapFactory.decodeResource(context.resources, R.drawable.default_avatar),
                    width, height)
        }
        // submit().get() blocks until Glide finishes, and Glide rejects get() on the main thread,
        // so this method must run on a background thread.
        var conmentAvatarBitmap = Glide.with(context).asBitmap().load(url)
                .apply(RequestOptions().error(R.drawable.default_avatar).centerCrop()
                        .override(width, height))
                .submit()
                .get()
        if (conmentAvatarBitmap == null) {
            conmentAvatarBitmap = ImageUtils.scale(BitmapFactory.decodeResource(context.resources, R.drawable.default_avatar),
                    width, height)
        }
        // The result is scaled again so the caller always gets exactly width × height, even if the
        // loaded bitmap differs from the override size.
        return ImageUtils.scale(conmentAvatarBitmap, width, height)
    }

    fun initParams(desc: String, images: MutableList<ImageInfo>,
                   nickName: String,
                   avatar: String) {
        param.desc = desc
        param.images = images
        param.name = nickName
        param.avatar = avatar
        // author carries the group name, while name carries the poster's nickname.
        param.author = groupName
    }

    private fun getGroupShareQrCodeLink(groupName: String): String {
        val url = buildString {
            append("https://www.photoshare.example/group/")
            append(groupName)
            append("?code=")
            // The code query holds the current account from Session; the finished URL then gets a
            // tracking code appended and is localized.
            append(Session.tryToGetAccount())
        }
        return PixgramUtils.urlLocalizable(TrackUtil.getInstance().getAppendTrackCodeUrl(url))
    }
}
