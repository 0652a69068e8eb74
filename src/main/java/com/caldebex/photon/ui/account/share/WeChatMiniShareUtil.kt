/*
 * Helpers for building WeChat mini program shares: rendering a bound layout to compressed image
 * bytes, making thumbnails from remote images, and mapping a share type to a mini program page
 * path. Layout rendering is callback-driven: the caller's binder fills the view and signals
 * readiness, and the view is drawn after its next layout pass. The thumbnail helpers load with
 * Glide synchronously and shrink their output to about 30 * 1024 bytes.
 */
package com.caldebex.photon.ui.account.share

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseViewHolder
import com.weldera.ccomponent.ApiException
import com.caldebex.photon.R
import com.caldebex.photon.model.bean.DiscoverHotspot
import com.caldebex.photon.utils.PixgramUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.net.URLEncoder

/**
 * 封装（将View转为图片的方法）
 */
object WeChatMiniShareUtil {

    /**
     * The binder's Boolean return value is ignored; only the value it passes to the Consumer
     * decides whether a bitmap is produced. The callback receives null when the binder reports
     * false or when compression fails.
     */
    fun <T> createLayoutBitmap(context: Context,
                               layoutId: Int,
                               parent: ViewGroup,
                               data: T,
                               binder: (BaseViewHolder, T, Consumer<Boolean>) -> Boolean,
                               callback: Consumer<ByteArray?>) {

        val view = LayoutInflater.from(context).inflate(layoutId, parent, false)

        // Once the binder reports success, render the laid-out view into a compressed bitmap
        val consumer: Consumer<Boolean> = Consumer { isSuccess ->
            if (isSuccess) {
                view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // Removing the listener first makes the capture run only once, even if
                        // later layout passes occur.
                        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        val imageBitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.RGB_565)
                        val canvas = Canvas(imageBitmap)
                        view.layout(0, 0, view.layoutParams.width, view.layoutParams.height)
                        view.draw(canvas)
                        // Compression runs on a new thread so the main thread is not blocked. The
                        // result or the null fallback is delivered back on the main thread.
                        Observable.create<ByteArray> { emitter ->
                            val array = PixgramUtils.compressByQuality(imageBitmap, 30 * 1024, true)
                            if (array != null) {
                                emitter.onNext(array)
                                emitter.onComplete()
                            } else {
                                emitter.onError(ApiException("999", "压缩失败"))
                            }
                        }.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                                .subscribe({
                                    callback.accept(it)
                                }, {
                                    callback.accept(null)
                                })
                    }
                })
            } else {
                callback.accept(null)
            }
        }
        // The binder may invoke the consumer at once or later, for example after an async image
        // load. Either way, the capture waits for a layout pass of the attached view.
        binder.invoke(BaseViewHolder(view), data, consumer)
        parent.addView(view)
        // INVISIBLE, unlike GONE, still takes part in layout, so the view gets real width and
        // height for the capture without being shown.
        view.visibility = View.INVISIBLE
    }

    /**
     * Glide's submit().get() blocks until the image loads and throws if the load fails, so this
     * must be called off the main thread.
     */
    fun createImgThumb(context: Context, imgUrl: String): ByteArray? {
        val glideOptions = RequestOptions().transform(BitmapTransform5_4())
        val target = Glide.with(context).asBitmap().load(imgUrl).apply(glideOptions).submit()
        val bitmap = target.get()
        return PixgramUtils.compressByQuality(bitmap, 30 * 1024, true)
    }

    fun createPostThumb(context: Context, post: DiscoverHotspot): Bitmap? {
        // Posts without images produce no thumbnail.
        val info = post.images?.firstOrNull() ?: return null
        val glideOptions = RequestOptions().transform(BitmapTransform5_4())
        val target = Glide.with(context).asBitmap().load(info.photoSmallUrl).apply(glideOptions).submit()
        val returnBitmap = target.get()
        val canvas = Canvas(returnBitmap)
        // postsType 1 is a video post
        if (post.postsType == 1) {
            val bitmap = PixgramUtils.vetor2bitmap(context.resources, R.drawable.vector_ic_play)
            // The play icon is 22% of the thumbnail width and is centred. For example, on a 500 x
            // 400 bitmap it is 110 px square and drawn at (195, 145).
            val size = (canvas.width * 0.22F).toInt()
            val result = ImageUtils.scale(bitmap, size, size)
            canvas.drawBitmap(result, returnBitmap.width / 2F - result.width / 2F, returnBitmap.height / 2F - result.height / 2F, Paint())
        } else {
            // Non-video posts with more than one image get the group icon in the top-right corner,
            // inset 24 px from the top and right edges.
            if ((post.images?.size ?: 0) > 1) {
                val icon = BitmapFactory.decodeResource(context.resources, R.drawable.staggered_item_group_icon)
                canvas.drawBitmap(icon, returnBitmap.width - icon.width - 24F, 24F, Paint())
            }
        }
        // The bitmap is re-encoded by ImageUtils to at most 30 * 1024 bytes and then decoded back,
        // so the returned bitmap carries that quality loss.
        return ImageUtils.bytes2Bitmap(ImageUtils.compressByQuality(returnBitmap, 30 * 1024L))
    }

    fun getMiniPath(@MiniProgramType type: Int, params: ShareParams): String {
        // Only tag names and share URLs are URL-encoded; author, permlink and group name are
        // inserted as they are. For example, tag "a b" gives "tags/tags?tag=a+b". Unlisted types
        // fall back to a web view of a fixed download page.
        val queryStr: String = when (type) {
            ShareConstant.TYPE_POST, ShareConstant.TYPE_POST_LINK -> {
                "work/work?name=${params.author}&permlink=${params.postPremlink}"
            }
            ShareConstant.TYPE_USER_CARD -> {
                "user/user?account=${params.author}"
            }
            ShareConstant.TYPE_TAG -> {
                "tags/tags?tag=${URLEncoder.encode(params.tagName, "UTF-8")}"
            }
            ShareConstant.TYPE_GROUP_CARD -> {
                "group/group?groupName=${params.groupName}"
            }
            ShareConstant.TYPE_EVENT_LINK, ShareConstant.TYPE_COMPETITION_LINK, ShareConstant.TYPE_CONTEST_IMAGE, ShareConstant.TYPE_CONTEST_LINK -> {
                "pageWebview/pageWebview?src=${URLEncoder.encode(params.shareUrl, "UTF-8")}"
            }
            else -> {
                "pageWebview/pageWebview?src=${URLEncoder.encode("https://www.app.example/download", "UTF-8")}"
            }
        }
        LogUtils.e("shareLog", "querySrc = $queryStr")
        // Every path is rooted under "pages/", for example "pages/user/user?account=x".
        return "pages/$queryStr"
    }

    fun getMiniTitle(@MiniProgramType type: Int, context: Context): CharSequence {
        return when (type) {
            ShareConstant.TYPE_POST, ShareConstant.TYPE_POST_LINK -> {
                ""
            }
            ShareConstant.TYPE_USER_CARD -> {
                ""
            }
            ShareConstant.TYPE_TAG -> {
                ""
            }
            ShareConstant.TYPE_GROUP_CARD -> {
                ""
            }
            ShareConstant.TYPE_EVENT_LINK -> {
                ""
            }
            else -> {
                ""
            }
        }
    }
}
