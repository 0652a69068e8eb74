/*
 * Template task for a single work, supplying BaseTemplateTask with the QR code link, from-type 3,
 * the template params and a round avatar bitmap. Callers fill params through initParams.
 * createParams then hands that same object to the base class, so params left unset keep the
 * TemplateParams defaults.
 */
package com.caldebex.photon.widget.share

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.caldebex.photon.R
import com.caldebex.photon.model.bean.ImageInfo
import com.caldebex.photon.utils.PixgramUtils
import java.util.concurrent.ExecutionException

open class WorksTemplateTask(context: Context): BaseTemplateTask(context) {

    /**
     * createParams returns this very object rather than a copy, so later initParams calls change
     * what was already returned.
     */
    protected var params: TemplateParams = TemplateParams()

    override fun getQrCodeLink(): String {
        return getPhotoShareQrCodeLink(params.author, params.permLink)
    }

    override fun getFromType(): Int {
        return 3
    }

    override fun createParams(): TemplateParams {
        return params
    }

    /**
     * Blocks on Glide's submit().get(), so it must be called off the main thread; load failures
     * surface as the declared ExecutionException.
     */
    @Throws(InterruptedException::class, ExecutionException::class)
    override fun getAvatarBitmap(context: Context, url: String, width: Int, height: Int): Bitmap {
        // An empty URL skips Glide and returns the default avatar scaled to width by height,
        // without rounding.
        if (TextUtils.isEmpty(url)) {
            return ImageUtils.scale(BitmapFactory.decodeResource(context.resources, R.drawable.default_avatar), width, height)
        }
        var bitmap: Bitmap? = Glide.with(context)
                .asBitmap()
                .load(url)
                .apply(RequestOptions().override(width, height))
                .submit()
                .get()
        // Both branches crop to a circle; the true argument lets toRound recycle the source
        // bitmap.
        return if (bitmap == null) {
            bitmap = ImageUtils.scale(BitmapFactory.decodeResource(context.resources, R.drawable.default_avatar), width, height)
            ImageUtils.toRound(bitmap, true)
        } else {
            ImageUtils.toRound(bitmap, true)
        }

    }

    fun initParams(author: String, permLink: String, isSelectWork: Boolean, images: MutableList<ImageInfo>,
                   desc: String?, hotState : Int = 0) {
        params.author = author
        params.permLink = permLink
        params.images = images
        params.isSelectedWork = isSelectWork
        // A null desc is stored as an empty string, which UserHomeTemplateTask counts as having no
        // description.
        params.desc = desc ?: ""
        params.hotState = hotState
    }

    private fun getPhotoShareQrCodeLink(author: String?, permLink: String?): String {
        LogUtils.e("author = $author , permLink = $permLink")
        return PixgramUtils.getPostShareLink(permLink, author)
    }
}
