/*
 * Shows a bitmap chosen from a list of image URLs and lets the user pan and zoom it under a fixed
 * hexagonal frame, then saves a square crop as a JPEG. select loads the chosen image on an IO
 * coroutine, and initViewCamera configures the ViewCamera once both the bitmap and the view size
 * are known, whichever comes last. onDraw draws the bitmap in camera space, then the outline and a
 * darkened overlay with the hexagon cut out, in view space. getRectBitmap maps the view centre
 * back to image coordinates, crops and writes the file. The view is its own LifecycleOwner, so its
 * lifecycleScope coroutines follow window attach and detach.
 */
package com.caldebex.photon.digitalcollection.view.avatar

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.net.Uri
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.core.util.Consumer
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.caldebex.photon.digitalcollection.view.ViewCamera
import com.caldebex.photon.utils.BitmapUtils
import com.zhihu.matisse.internal.utils.CropImageTask

import java.io.File
import java.io.IOException
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.math.max
import kotlin.math.sqrt

class AvatarDigitalCropView(context: Context, attrs: AttributeSet?) : View(context, attrs), LifecycleOwner, ViewCamera.ViewCameraListener {
    /**
     * Posts true once the image at position 0 has loaded; no other position posts a value.
     */
    val loadingBitmapObserver: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Created on first call to getLifecycle; onAttachedToWindow and onDetachedFromWindow change
     * its state only if it already exists.
     */
    private var mRegistry: LifecycleRegistry? = null;

    /**
     * Bitmap that is drawn and cropped; select replaces it from an IO thread.
     */
    var mAvatarBitmap: Bitmap? = null
    private val TAG = "AvatarDigitalCropView"

    /**
     * 视图相机
     */
    val mViewCamera = ViewCamera(this)

    /**
     * 填满canvas的 初始缩放系数
     */
    var mFitScale: Float = 1f
    /**
     * Set in onSizeChanged and zero until then; initViewCamera waits for both to be positive.
     */
    var mCanvasWidth = 0
    var mCanvasHeight = 0

    val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    var mPath: Path = Path()
    /**
     * How far, in pixels, the hexagon's top and bottom edges sit inside the width-sided square
     * centred in the view.
     */
    var heightMargin: Float = SizeUtils.dp2px(20f) * 1.0f

    /**
     * Shared by the outline stroke and the cutout fill; onDraw switches its style and xfermode
     * each frame.
     */
    val mPathPaint = Paint(bitmapPaint).apply {
        strokeWidth = 5f
        color = Color.WHITE
        pathEffect = CornerPathEffect(SizeUtils.dp2px(20f) * 1.0f)
        style = Paint.Style.STROKE
    }

    val backgroundColor = Color.parseColor("#88000000")

    /**
     * DST_OUT clears the destination wherever the path is filled, punching the hexagon out of the
     * overlay.
     */
    val mXformode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)

    var topMargin = SizeUtils.dp2px(85f) / 1

    /**
     * Stops initViewCamera from configuring the camera twice for one bitmap; select clears it for
     * each new image.
     */
    var mViewCameraInit = false

    var urls: List<String>? = null
    var maxPosition = 0
    var currentPosition = 0
    /**
     * Loads the first URL, then warms Glide's cache at 1080×1080 for every URL; a null list loads
     * nothing.
     */
    fun setImageUrl(url: List<String>?) {
        this.urls = url;
        maxPosition = urls?.size ?: 0
        select(0)
        urls?.forEach {
            Glide.with(this).asBitmap().load(it).preload(1080, 1080)
        }
    }

    /**
     * The position is recorded before the load starts, so a slower earlier request can tell it is
     * stale.
     */
    fun select(position: Int) {
        currentPosition = position

        urls?.get(position)?.let {
            lifecycleScope.launch(Dispatchers.IO) {
                try {
                    val bitmap = Glide.with(context).asBitmap()
                        .apply(RequestOptions().override(1080)).load(it).submit().get()
                    // Drops a stale result: select(0) then select(2) before image 0 arrives sets
                    // currentPosition to 2, so the image 0 result returns here unused.
                    if (position != currentPosition) return@launch
                    mAvatarBitmap = bitmap

                    LogUtils.d(TAG, "setImageUrl() called")

                    if (mAvatarBitmap != null && position == 0) {
                        loadingBitmapObserver.postValue(true);
                    }

                    // Resetting and clearing the flag makes initViewCamera recompute the fit scale
                    // for this bitmap's size.
                    mViewCamera.reset()
                   mViewCameraInit = false;
                    initViewCamera()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }
    }

    /**
     * Called from both onSizeChanged and select, so whichever supplies the last missing input
     * configures the camera; postInvalidate lets it run off the main thread.
     */
    fun initViewCamera() {
        if (mViewCameraInit) return;
        if (mCanvasWidth > 0 && mCanvasHeight > 0 && mAvatarBitmap != null) {
            mViewCameraInit = true
            mViewCamera.setNeedWidthEqulsHeight(true)
            val wScale = mCanvasWidth * 1.0f / mAvatarBitmap!!.width * 1.0f
            val hScale = mCanvasWidth * 1.0f / mAvatarBitmap!!.height * 1.0f
            // Both ratios use the canvas width because the crop is a width-sided square; taking
            // the larger makes the shorter image side cover it. A 1080-wide view with a 2000×1000
            // bitmap gives 0.54 and 1.08, so the scale is 1.08.
            mFitScale = max(wScale, hScale)
            mViewCamera.setViewScale(mFitScale, mFitScale, 4 * mFitScale)
            mViewCamera.setViewCameraListener(this)
            mViewCamera.setImageSize(mAvatarBitmap!!.width * 1.0f, mAvatarBitmap!!.height * 1.0f)

            genPath()
            postInvalidate()

            LogUtils.d(TAG, "initViewCamera() called wScale=$wScale hScale=$hScale mCanvasWidth=$mCanvasWidth" +
                    "mCanvasHeight=$mCanvasHeight mAvatarBitmap!!.width =${mAvatarBitmap!!.width} " +
                    "mAvatarBitmap!!.height=${mAvatarBitmap!!.height} mFitScale=$mFitScale")
        }

    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w > 0 && h > 0) {
            mCanvasHeight = h
            mCanvasWidth = w
            initViewCamera()
        }
    }

    /**
     * Between onDrawInit and onDrawEnd the canvas is in camera space; the bitmap is drawn centred
     * on that origin.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        mViewCamera.onDrawInit(canvas)

        mAvatarBitmap?.let {
            canvas.drawBitmap(it, -it.width / 2.0f, -it.height / 2.0f, bitmapPaint)
        }

        mViewCamera.onDrawEnd(canvas)

        // Reset because the previous frame left the paint in FILL.
        mPathPaint.style = Paint.Style.STROKE
        canvas.drawPath(mPath, mPathPaint)

        // The overlay and cutout go in a separate layer so DST_OUT clears only the overlay, not
        // the bitmap beneath.
        val saveLayer = canvas.saveLayer(null, null)
        canvas.drawColor(backgroundColor)
        mPathPaint.style = Paint.Style.FILL
        mPathPaint.xfermode = mXformode
        canvas.drawPath(mPath, mPathPaint)
        // Cleared so the next frame's outline stroke draws normally.
        mPathPaint.xfermode = null

        canvas.restoreToCount(saveLayer)
    }

    // Hexagonal crop outline centred in the view, spanning its full width
    fun genPath(): Path {
        // For a 1080×1920 view: width 540, height 960, oWidth 420, oHeight 1500. The side vertices
        // are (0,960) and (1080,960), the top edge runs from x 216 to 864 at y 420 plus the
        // margin, and the bottom edge at 1500 minus it.
        val width = mCanvasWidth / 2.0f
        val height = mCanvasHeight / 2.0f
        val oWidth = height - width
        val oHeight = height + width
        mPath.moveTo(0f, height)
        mPath.lineTo(mCanvasWidth / 5.0f, oWidth + heightMargin)
        mPath.lineTo(mCanvasWidth * 4 / 5.0f, oWidth + heightMargin)
        mPath.lineTo(mCanvasWidth * 1.0f, height)
        mPath.lineTo(mCanvasWidth * 4 / 5.0f, oHeight - heightMargin)
        mPath.lineTo(mCanvasWidth / 5.0f, oHeight - heightMargin)
        mPath.close()
        return mPath
    }

    private var mPreSpan = 0f
    private var mPreFocusX = 0f
    private var mPreFocusY = 0f
    var onePoint = false

    /**
     * A gesture stays single-finger from ACTION_DOWN until a second pointer lands; after that,
     * every event until the next ACTION_DOWN goes to mViewCamera.onTouchEvent.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            onePoint = true
        }

        if (event.actionMasked == MotionEvent.ACTION_POINTER_DOWN) {
            onePoint = false
        }
        if (onePoint) {
            val judge = (2 * event.x * 2 * event.x + 2 * event.y * 2 * event.y)
            val pr = sqrt(judge)
            if (event.action == MotionEvent.ACTION_MOVE) {
                // mPreFocus changes only on down, up and cancel, so each move pans by the total
                // offset from the down point. Down at (100,200) then moves to (130,180) and
                // (150,170) pass (30,-20) and then (50,-30).
                mViewCamera.onScalePan(1f, (event.x - mPreFocusX), (event.y - mPreFocusY))
            }
            if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_CANCEL) {
                mPreSpan = pr
                mPreFocusX = event.x
                mPreFocusY = event.y

                if (event.action != MotionEvent.ACTION_DOWN) {
                    mViewCamera.onScalePanEnd()
                } else {
                    mViewCamera.onScalePanFocus(mPreFocusX, mPreFocusY)
                }
            }
            // Returning true keeps this view receiving the rest of the gesture.
            return true
        }
        mViewCamera.onTouchEvent(event)
        return true
    }

    var mScale = 1f
    override fun onViewScaleChanged(viewScale: Float) {
        // Called back by the camera once initViewCamera registers this view as its listener.
        mScale = viewScale
    }

    /**
     * Runs on an IO coroutine and calls action on that background thread; with no bitmap loaded,
     * action is never called.
     */
    fun getRectBitmap(action: Consumer<File>) {
        lifecycleScope.launch(Dispatchers.IO) {
            mAvatarBitmap?.let { srcBitmap ->
                val dstRect = Rect()
                val viewScale = mViewCamera.getViewScale()
                val x = mCanvasWidth / 2.0f / viewScale
                val camera = mViewCamera.mapToImageFromView(mCanvasWidth / 2.0f, mCanvasHeight / 2.0f)
                val left = (camera[0] - x).toInt()
                val top = (camera[1] - x).toInt()
                // The square is the canvas width in image pixels, centred on the image point under
                // the view centre. With width 1080, scale 1.08 and centre at (1000,500), half-side
                // x is 500, giving (500,0,1500,1000).
                dstRect.set(left, top, left + (mCanvasWidth / viewScale).toInt(), top + (mCanvasWidth / viewScale).toInt())

                val originBitmap = BitmapUtils.cropBitmap(srcBitmap, dstRect)

                val saveFile = createFile(getCropCacheFolder(context), "IMG_", ".jpg")
                saveOutput(originBitmap, Bitmap.CompressFormat.JPEG, saveFile);
                action.accept(saveFile)
                LogUtils.d(TAG, "getRectBitmap() called dstRect=$dstRect")
            }
        }
    }

    private fun createFile(folder: File, prefix: String, suffix: String): File {
        // The .nomedia marker keeps media scanners from indexing the cropped images.
        if (!folder.exists() || !folder.isDirectory) {
            folder.mkdirs()
        }
        try {
            val nomedia = File(folder, ".nomedia")
            if (!nomedia.exists()) {
                nomedia.createNewFile()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }

        // The name has one-second resolution, so two crops within the same second use the same
        // file and the second overwrites the first.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(Date(System.currentTimeMillis()))
        val imageFileName = prefix + timeStamp + suffix
        return File(folder, imageFileName)
    }

    private fun getCropCacheFolder(context: Context): File {
        return File("${context.cacheDir}/ImagePicker/cropTemp/")
    }

    /**
     * Images wider than 1080 pixels are scaled to 1080×1080 with aspect fill before JPEG encoding
     * at quality 90. Returns null if writing fails.
     */
    private fun saveOutput(croppedImage: Bitmap?, outputFormat: Bitmap.CompressFormat, saveFile: File): File? {
        var outputStream: OutputStream? = null
        try {
            try {
                outputStream = context.contentResolver.openOutputStream(Uri.fromFile(saveFile))
                if (outputStream != null) {
                    if (croppedImage!!.width > 1080) {
                        val resizedBitmap = CropImageTask.resizeBitmap(croppedImage, 1080,
                                1080, CropImageTask.ResizeMode.ASPECT_FILL, 0)
                        resizedBitmap!!.compress(outputFormat, 90, outputStream)
                    } else {
                        croppedImage!!.compress(outputFormat, 90, outputStream)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            }

        } finally {
            // The input bitmap is recycled here in every case, so callers must not reuse it after
            // this call.
            if (croppedImage != null && !croppedImage.isRecycled) {
                croppedImage.recycle()
            }
            if (outputStream != null) {
                try {
                    outputStream.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }

            }
        }
        return saveFile
    }

    override fun getLifecycle(): Lifecycle {
        if(mRegistry == null) {
            mRegistry = LifecycleRegistry(this);
        }
        return mRegistry!!;
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // DESTROYED cancels lifecycleScope, which drops pending image loads and crop saves.
        mRegistry?.currentState = Lifecycle.State.DESTROYED
        LogUtils.d(TAG, "onDetachedFromWindow() called")
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        mRegistry?.currentState = Lifecycle.State.CREATED
        LogUtils.d(TAG, "onAttachedToWindow() called")
    }
}
