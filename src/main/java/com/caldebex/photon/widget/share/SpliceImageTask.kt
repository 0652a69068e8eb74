/*
 * Stacks a list of image Uris top to bottom into one bitmap as wide as the screen, scaling each
 * image to that width so that their heights simply add up. syncSpliceBitmap decodes the images on
 * the calling thread, stitches them and stamps the logo in the top-right corner. asyncSpliceBitmap
 * loads the images through Glide in parallel, restores their input order, stitches them without
 * the logo, saves a JPEG to the external cache and emits its file Uri on the main thread.
 * setImages must be called first, because both paths read mImageUris.
 */
package com.caldebex.photon.widget.share

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.net.Uri
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.weldera.ccomponent.ApiException
import com.caldebex.photon.R
import com.caldebex.photon.utils.BitmapDecodeUtils
import com.caldebex.photon.utils.BitmapUtils
import com.caldebex.photon.utils.Utils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.Objects

class SpliceImageTask(private val context: Context) {

    private var mImageUris: MutableList<Uri> = arrayListOf()

    private var mBitmapHeight: Int = 0

    private val mBitmapPaint: Paint = Paint()

    private var mScale = 1f

    /**
     * This is computed once at construction from mScale, which stays 1, so the canvas is exactly
     * the screen width.
     */
    private var mCanvasWidth = ScreenUtils.getScreenWidth() * mScale

    init {
        mBitmapPaint.isAntiAlias = true
    }

    fun setImages(images: MutableList<Uri>) {
        mImageUris.clear()
        mImageUris.addAll(images)
    }

    /**
     * On a 1080-pixel screen, an image 540 wide and 800 high gets a scale of 2 and adds 1600 rows.
     * An empty list throws, and a decode that returns null throws NullPointerException.
     */
    fun syncSpliceBitmap(): Bitmap {
        if (mImageUris.isEmpty()) {
            throw RuntimeException("没有图片可以拼图")
        }
        val list: MutableList<SpliceImageInfo> = mutableListOf()
        for (index in 0..mImageUris.size - 1) {
            val imageUrl = mImageUris[index]
            val imgBmp = BitmapDecodeUtils.decode(context, imageUrl)
            Objects.requireNonNull(imgBmp, "图片为空")
            val scale = mCanvasWidth / imgBmp!!.width
            val scaleBmp: Bitmap = if (scale != 1f) {
                BitmapUtils.scaleBitmap(imgBmp, scale)
            } else {
                imgBmp
            }

            // The scaled bitmap is re-encoded as JPEG at quality 60 and decoded back. The true
            // argument recycles scaleBmp, which is imgBmp itself when no scaling happened.
            val compressImage = ImageUtils.bytes2Bitmap(ImageUtils.compressByQuality(scaleBmp, 60, true))

            list.add(SpliceImageInfo(index, compressImage).apply {
                sourceHeight = compressImage.height
            })

        }

        // mBitmapHeight is reset, then set to the total of the scaled heights for this call.
        mBitmapHeight = 0
        list.forEach {
            mBitmapHeight += it.sourceHeight
        }

        val bitmap: Bitmap = Bitmap.createBitmap(mCanvasWidth.toInt(), mBitmapHeight, Bitmap.Config.RGB_565)
        val canvas = Canvas(bitmap)

        var top = 0f
        list.forEach {
            canvas.drawBitmap(it.bitmap, 0f, top, mBitmapPaint)
            top += it.sourceHeight
        }

        drawLogo(canvas)

        return bitmap
    }

    /**
     * 在右上角绘制logo
     */
    fun drawLogo(canvas: Canvas) {
        val logo = BitmapFactory.decodeResource(context.resources, R.drawable.share_logo)
        // If 18dp is 54px, a 1080-wide canvas and a 200-wide logo put the logo's left edge at 826
        // and its top at 54.
        canvas.drawBitmap(logo, mCanvasWidth - SizeUtils.dp2px(18f) - logo.width, SizeUtils.dp2px(18f).toFloat(), mBitmapPaint)
    }

    /**
     * Each Uri is loaded in its own io-thread inner Observable, so results can arrive out of
     * order. buffer with the list size gathers them into one list, and sorting by index restores
     * input order. Because the count is read here, an empty list makes buffer throw
     * IllegalArgumentException at once.
     */
    fun getSpliceImageList(): Observable<MutableList<SpliceImageInfo>> {
        return Observable.fromIterable(mImageUris)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap { imageUrl ->
                    Observable.just(imageUrl).observeOn(Schedulers.io()).map {
                        LogUtils.d("getSpliceImageList", "开始下载图片 $it")
                        try {
                            val imgBmp: Bitmap? = Glide.with(context).asBitmap().load(it).submit().get()
                            if (imgBmp == null) {
                                throw ApiException("999", "图片为空")
                            }
                            val scale = mCanvasWidth / imgBmp.width
                            val scaleBmp = if (scale != 1f) {
                                BitmapUtils.scaleBitmap(imgBmp, scale)
                            } else {
                                imgBmp
                            }
                            val compressImage = ImageUtils.bytes2Bitmap(ImageUtils.compressByQuality(scaleBmp, 60, true))

                            // indexOf returns the first match, so a Uri listed twice gets the same
                            // index in both entries.
                            val spliceInfo = SpliceImageInfo(mImageUris.indexOf(it), compressImage).apply {
                                sourceHeight = compressImage.height
                            }
                            spliceInfo
                        } catch (e: Exception) {
                            // Any load, scale or compress failure becomes this ApiException and
                            // ends the whole stream with onError, so one bad image fails the
                            // splice.
                            throw ApiException("999", "图片为空")
                        }
                    }
                }.buffer(mImageUris.size).map {
                    if (it.size > 1) {
                        it.sortBy { it.index }
                    }
                    it
                }
    }

    fun asyncSpliceBitmap(): Observable<Uri> {
        // The upstream io schedulers decide where this block runs, so stitching and saving happen
        // off the main thread.
        return getSpliceImageList().flatMap { it ->
            var bitmapHeight = 0f
            it.forEach {
                bitmapHeight += it.sourceHeight.toFloat()
            }
            val spliceBitmap = Bitmap.createBitmap(mCanvasWidth.toInt(), bitmapHeight.toInt(), Bitmap.Config.RGB_565).apply {
                val canvas = Canvas(this)
                var top = 0f
                it.forEach {
                    canvas.drawBitmap(it.bitmap, 0f, top, mBitmapPaint)
                    top += it.sourceHeight.toFloat()
                }
            }
            val file = File(context.externalCacheDir, Utils.generateFileName("jpg"))
            ImageUtils.save(spliceBitmap, file, Bitmap.CompressFormat.JPEG)

            Observable.just(Uri.fromFile(file))
        }.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * index orders the parallel results, and sourceHeight is the compressed height used as the
     * vertical step when drawing. sourceHeight is declared in the body, so equals and copy leave
     * it out.
     */
    data class SpliceImageInfo(var index: Int = 0, var bitmap: Bitmap) {

        var sourceHeight = 0
    }
}
