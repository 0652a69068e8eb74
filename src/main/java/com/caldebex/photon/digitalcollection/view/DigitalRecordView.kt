/*
 * Draws a rotating record: a blurred, center-cropped copy of the cover as the full-view
 * background, a disc image, the cover clipped to a circle inside it, and an optional play or pause
 * icon in the middle. The layout values (radius, border, offsets and the two crop matrices) are
 * all derived in onSizeChanged from the view size and the margins, which the style setter or the
 * XML attributes supply. setBitmap loads the images off the main thread, then publishes them and
 * recomputes the matrices on the main thread. The view acts as its own LifecycleOwner so that
 * lifecycleScope can run those loads, and an Rx interval advances the rotation angle while the
 * record spins.
 */
package com.caldebex.photon.digitalcollection.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.caldebex.photon.R

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import kotlin.math.abs

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DigitalRecordView : View, LifecycleOwner {

    /**播放/暂停点击的监听器*/
    var onPlayClickListener: OnPlayClickListener? = null
    /**大圆的半径*/
    var largeCircleRadius = 0f
    /**专辑图片 圆的描边大小*/
    private var  circleStrokeSize = 0f
    /**
     * Ring between the disc edge and the cover art, set in onSizeChanged to 36% of
     * largeCircleRadius.
     */
    var borderWidth = 0f

    /**
     * Blurred copy made in setBitmap, drawn over the whole view through blurMatrix.
     */
    var mBitmapBlur: Bitmap? = null

    var mBitmapSrc: Bitmap? = null

    /**
     * Disc image loaded in onSizeChanged at twice the radius, then drawn at the transX/transY
     * offset.
     */
    private var mBitmapCdBackground: Bitmap? = null

    /**
     * Shared by every bitmap draw in onDraw; its alpha and xfermode are changed there and put back
     * before the next draw uses it.
     */
    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Center-crop to the full view size, computed from mBitmapSrc's dimensions by checkBounds.
     */
    private val blurMatrix = Matrix()
    /**
     * Center-crop of the cover into the inner square of side 2 * (largeCircleRadius -
     * borderWidth).
     */
    private val smallMatrix = Matrix()

    private val circlePaint = Paint(backgroundPaint).apply {
        style = Paint.Style.STROKE
        strokeWidth = circleStrokeSize
        color = Color.WHITE
    }

    /**
     * Opaque fill used by getNormalImage to paint the circular mask that SRC_IN later clips the
     * cover to.
     */
    val cirPaint = Paint(circlePaint).apply {
        style = Paint.Style.FILL
        color = Color.WHITE
    }

    private val srcInXfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)


    /**
     * Setting a style replaces the margins and recomputes the layout at once from the last known
     * size.
     */
    var mStyleType = STYLE_TYPE_DETAIL
        set(value) {
            field = value
            changeMargin()
        }


    val mRect: RectF

    val mRenderPath: Path

    /**是否绘制模糊背景图*/
    var needShowBackGroundBitmap = true
        set(value) {
            field = value
            postInvalidate()
        }

    var needAnim = false
        set(value) {
            field = value
            postInvalidate()
        }

    /**专辑图片的url*/
    var bitmapUrl = ""

    private val TAG = "DigitalRecordView"

    /**画布的宽度*/
    var mCanvasWidth = 0
    /**画布的高度*/
    var mCanvasHeight = 0

    /**画布的中心点*/
    var centerX = 0f
    var centerY = 0f

    /**画布的转换的距离*/
    var transX = 0f
    var transY = 0f

    var pauseBitma: Bitmap? = null
    var playBitma: Bitmap? = null

    /**0 不显示按钮，1 显示播放按钮，2 显示暂停按钮*/
    var playIconState = 0
    val playIconWidth = SizeUtils.dp2px(48f)

    var leftMargin  = 0
    var topMargin = 0
    var rightMargin = 0
    var bottomMargin = 0

    val bgColor = resources.getColor(R.color.color_0e0e0e)

    var subscribe: Disposable? = null

    var mLifecycleRegistry: LifecycleRegistry? = null

    val playButtonRect = RectF()

    private var loadJob: Job? = null

    private var resumeAnimOnAttach = false

    /**
     * Margins are read by attribute index; mRect and mRenderPath are assigned here because they
     * are vals with no initializer.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.DigitalRecordView)
        needShowBackGroundBitmap = typedArray.getBoolean(2, true)
        leftMargin = typedArray.getDimensionPixelSize(1,0)
        topMargin =  typedArray.getDimensionPixelSize(5,0)
        rightMargin = typedArray.getDimensionPixelSize(3,0)
        bottomMargin =  typedArray.getDimensionPixelSize(0,0)

        typedArray.recycle()


        mRect = RectF()
        mRenderPath = Path()
    }

    /**
     * Only the styles listed change the margins; STYLE_CENTER_SHARE and STYLE_CENTER_SHARE_LINK
     * zero topMargin so the disc is centered vertically. onSizeChanged returns early while no size
     * has been recorded yet (0 x 0), so calling this before layout only stores the margins.
     */
    private fun changeMargin() {
        when (mStyleType) {
            /**详情的样式*/
            STYLE_TYPE_DETAIL -> {
                leftMargin = SizeUtils.dp2px(80f)
                rightMargin = SizeUtils.dp2px(80f)
                topMargin = SizeUtils.dp2px(56f)
            }
            /**列表的样式*/
            STYLE_TYPE_LIST -> {
                leftMargin = SizeUtils.dp2px(60f)
                rightMargin = SizeUtils.dp2px(60f)
                topMargin = SizeUtils.dp2px(74f)
            }

            /**瀑布流的样式*/
            STYLE_TYPE_STRAGGER -> {
                leftMargin = SizeUtils.dp2px(30f)
                rightMargin = SizeUtils.dp2px(30f)
                topMargin = SizeUtils.dp2px(37f)
            }
            /**分享的样式*/
            STYLE_CENTER_SHARE -> {
                topMargin = 0
                leftMargin = SizeUtils.dp2px(60f)
                rightMargin = SizeUtils.dp2px(60f)
            }

            STYLE_CENTER_SHARE_LINK ->{
                topMargin = 0
                leftMargin = SizeUtils.dp2px(30f)
                rightMargin = SizeUtils.dp2px(30f)
            }
        }

        LogUtils.d(TAG,"changeMargin() called leftMargin=${leftMargin} rightMargin=${rightMargin} topMargin=${topMargin}")
        onSizeChanged(mCanvasWidth,mCanvasHeight,mCanvasWidth,mCanvasHeight)
    }

    /**
     * Cancels any load still running, and reports loadSuccess at once when the URL is the one
     * already shown. bitmapUrl changes only after a load succeeds, so a failed or cancelled load
     * leaves the earlier URL in place and a retry of the same URL loads again.
     */
    fun setBitmap(url: String?) {
        LogUtils.d(TAG, "setBitmap() called with: url = $url")
        loadJob?.cancel()
        if (url == bitmapUrl) {
            onPlayClickListener?.loadSuccess()
            return
        }

        // Glide's submit().get() blocks, so the icons, the cover and the blur are all fetched on
        // the IO dispatcher; the icons are fetched only once per view.
        loadJob = lifecycleScope.launch(Dispatchers.IO) {
            if (url == null) return@launch
            try {
                if (pauseBitma == null){
                    pauseBitma = Glide.with(context).asBitmap()
                            .load(R.drawable.music_pause_icon).apply(RequestOptions().override(playIconWidth,playIconWidth)).submit().get()
                }

                if (playBitma == null){
                    playBitma = Glide.with(context).asBitmap()
                            .load(R.drawable.music_play_icon).apply(RequestOptions().override(playIconWidth,playIconWidth)).submit().get()
                }
                val src = Glide.with(context).asBitmap()
                        .load(url).apply(RequestOptions().override(1080)).submit().get()
                val blur = ImageUtils.fastBlur(src, 0.2f, 25f)

                // The bitmaps are assigned and the matrices recomputed on the main thread, so
                // onDraw never sees a new bitmap paired with an old matrix.
                withContext(Dispatchers.Main) {
                    mBitmapSrc = src
                    mBitmapBlur = blur
                    checkBounds(blurMatrix, mCanvasWidth * 1f, mCanvasHeight * 1f)
                    checkBounds(smallMatrix, largeCircleRadius * 2 - 2 * borderWidth, largeCircleRadius * 2 - 2 * borderWidth)
                    bitmapUrl = url
                    // The listener hears loadSuccess 100 ms after the new bitmaps are set; when
                    // loading throws, the stack trace is printed and loadSuccess is not called.
                    delay(100)
                    onPlayClickListener?.loadSuccess()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

    }

    /**
     * Rotation angle in degrees, advanced by startAnima and used by onDraw only while needAnim is
     * true.
     */
    var degress = 0f

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        /**绘制背景*/
        if (needShowBackGroundBitmap) {
            mBitmapBlur?.let {
                // 0.7 * 255 gives alpha 178, so the blurred background is drawn at about 70%
                // opacity.
                backgroundPaint.alpha = (0.7f * 255).toInt();
                canvas.drawBitmap(it, blurMatrix, backgroundPaint)
                backgroundPaint.alpha = 255
            }
        }

        val saveCount = canvas.save()
        canvas.translate(transX, transY)
        mBitmapCdBackground?.let {
            canvas.drawBitmap(it, 0f, 0f, backgroundPaint)
        }
        canvas.restoreToCount(saveCount)


        /**绘制中间的图片*/
        val layerSaveCount = canvas.saveLayer(null, null)
        canvas.translate(transX + borderWidth, transY + borderWidth)
        /**绘制圆形遮罩*/
        getNormalImage()?.apply {
            canvas.drawBitmap(this, 0f, 0f, backgroundPaint)
        }

        backgroundPaint.setXfermode(srcInXfermode)
        /**开启旋转动画*/
        if (needAnim) {
            // The pivot is the center of the inner disc in the translated coordinates, so the
            // cover spins in place inside its circle.
            canvas.rotate(degress, largeCircleRadius - borderWidth, largeCircleRadius - borderWidth)
        }

        mBitmapSrc?.apply {
            canvas.drawBitmap(this, smallMatrix, backgroundPaint)
        }

        backgroundPaint.setXfermode(null)
        canvas.restoreToCount(layerSaveCount)

        val iconSaveCount = canvas.save()
        // Offsets by radius minus half the icon size, centering the 48 dp icon on the disc.
        canvas.translate(transX + largeCircleRadius - playIconWidth / 2, transY + largeCircleRadius - playIconWidth / 2)
        LogUtils.d(TAG, "onDraw() called with: playIconState=$playIconState pauseBitma=$pauseBitma")
        if (playIconState == 2) {
            pauseBitma?.apply {
                canvas.drawBitmap(this, 0f, 0f, backgroundPaint)
            }
        } else if (playIconState == 1) {
            playBitma?.apply {
                canvas.drawBitmap(this, 0f, 0f, backgroundPaint)
            }
        }
        canvas.restoreToCount(iconSaveCount)

    }

    /**
     * Draws a new opaque circle of radius largeCircleRadius - borderWidth on a fresh square bitmap
     * each time it is called; it returns null when that side rounds to 0 or less.
     */
    fun getNormalImage(): Bitmap? {
        val width = largeCircleRadius * 2 - 2 * borderWidth
        if (width.toInt() <= 0) return null
        val bitmap = Bitmap.createBitmap(width.toInt(), width.toInt(), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawCircle(largeCircleRadius - borderWidth, largeCircleRadius - borderWidth, largeCircleRadius - borderWidth, cirPaint)
        return bitmap
    }

    /**
     * Example: w = 1080 with 240 px side margins gives a radius of (1080 - 480) / 2 = 300, a
     * border of 108 and an inner disc of 384 px.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w <= 0 || h <= 0) {
            return
        }
        mCanvasWidth = w
        mCanvasHeight = h

        largeCircleRadius = (w - leftMargin - rightMargin) / 2f
        borderWidth =  largeCircleRadius * 0.36f

        Glide.with(context).asBitmap().load(R.drawable.cd_background).apply(RequestOptions().override(largeCircleRadius.toInt() * 2, largeCircleRadius.toInt() * 2))
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        mBitmapCdBackground = resource
                        postInvalidate()
                    }
                })
        centerX = mCanvasWidth / 2f
        centerY = mCanvasHeight / 2f

        // Centers the disc by default, but a positive top or left margin replaces the centered
        // offset on that axis.
        transY = centerY - largeCircleRadius
        if (topMargin > 0) {
            transY = topMargin.toFloat()
        }
        transX = centerX - largeCircleRadius
        if (leftMargin > 0) {
            transX = leftMargin.toFloat()
        }
        LogUtils.d(TAG, "onSizeChanged() called with: w = $w, h = $h, centerY = $centerY, transY = ${transY}")
        checkBounds(smallMatrix, largeCircleRadius * 2 - 2 * borderWidth, largeCircleRadius * 2 - 2 * borderWidth)
        checkBounds(blurMatrix, mCanvasWidth * 1f, mCanvasHeight * 1f)
        // Disc center in view coordinates, used by dispatchTouchEvent for hit testing.
        realCenterX = transX + largeCircleRadius
        realCenterY = transY + largeCircleRadius
    }

    var realCenterX = 0f

    var realCenterY = 0f


    /**
     * Scales the cover to fill viewW x viewH and centers the overflow. Example: a 1000x500 cover
     * in a 600x600 box takes the first branch, since 1000*600 > 500*600, giving a scale of 1.2, a
     * scaled width of 1200 and dx = -300. It does nothing when there is no cover or the box is
     * empty.
     */
    fun checkBounds(matrix: Matrix, viewW: Float, viewH: Float) {
        if (viewW <= 0 || viewH <= 0) {
            return
        }
        mBitmapSrc?.let {
            var dx = 0f
            var dy = 0f
            var scale = 1f

            if (it.width * viewH > it.height * viewW) {
                scale = viewH * 1.0f / it.height
                dx = (viewW - it.width * scale) * 0.5f
            } else {
                scale = viewW * 1.0f / it.width
                dy = (viewH - it.height * scale) * 0.5f
            }
            matrix.reset()
            matrix.postScale(scale, scale)
            matrix.postTranslate(dx, dy)
            postInvalidate()
        }
    }

    /**
     * The registry is created lazily on first access, which lifecycleScope in setBitmap triggers;
     * the attach and detach hooks update its state only once it exists.
     */
    override fun getLifecycle(): Lifecycle {
        if(mLifecycleRegistry == null){
            mLifecycleRegistry = LifecycleRegistry(this)
        }
        return  mLifecycleRegistry!!
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        mLifecycleRegistry?.currentState = Lifecycle.State.RESUMED
        if (resumeAnimOnAttach) {
            resumeAnimOnAttach = false
            startAnima()
        }
    }

    /**
     * When the spin is running at detach, the flag set here makes onAttachedToWindow restart it.
     */
    override fun onDetachedFromWindow() {
        if (subscribe?.isDisposed == false) {
            resumeAnimOnAttach = true
            subscribe?.dispose()
        }
        mLifecycleRegistry?.currentState = Lifecycle.State.CREATED
        super.onDetachedFromWindow()
    }
     fun startAnima(){
         LogUtils.d(TAG,"startAnima() called")
         // Starts a new ticker only when none is live, so repeated calls never stack intervals.
         if (subscribe == null || subscribe?.isDisposed == true){
             subscribe =  Observable.interval(0, 10, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                     .observeOn(AndroidSchedulers.mainThread())
                     .subscribe {
                         // Each 10 ms tick adds 0.2 degrees, so one full turn takes 1800 ticks,
                         // about 18 s; the angle is wrapped to 0 once it reaches 360.
                         if (degress >= 360f) {
                             degress = 0f
                         }
                         degress += 0.2f
                         postInvalidate()
                     }
         }
     }
     /**
      * Disposes the ticker but keeps degress, so startAnima continues from the same angle;
      * clearing the flag stops a later attach from restarting it.
      */
     fun pauseAnima(){
         LogUtils.d(TAG,"pauseAnima() called")
         resumeAnimOnAttach = false
         subscribe?.dispose()
     }
     /**
      * Same as pauseAnima, except the angle goes back to 0.
      */
     fun stopAnima(){
         LogUtils.d(TAG,"stopAnima() called")
         degress = 0f
         resumeAnimOnAttach = false
         subscribe?.dispose()
     }
     fun showPlayButton(){
         LogUtils.d(TAG,"showPlayButton() called needAnim=$needAnim")
         playIconState = 1
         invalidate()
     }

     fun showPauseButton(){
         LogUtils.d(TAG,"showPauseButton() called needAnim$needAnim")
         playIconState = 2
         invalidate()
     }

     fun hidePlayPauseButton(){
        LogUtils.d(TAG,"hidePlayPauseButton() called needAnim=$needAnim")
        playIconState = 0
        invalidate()
     }
     interface OnPlayClickListener {
         fun playClick()
         fun pauseClick()
         fun loadSuccess()
     }

    /**
     * Only an ACTION_DOWN while a button is shown is checked; a press closer to realCenter than
     * largeCircleRadius fires playClick or pauseClick according to playIconState, stops the parent
     * from intercepting, and consumes the event. All other events go through the normal dispatch.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
           // 按下点是否落在大圆内
            if (playIconState > 0) {
            val px = Math.pow(abs(realCenterX - event.x).toDouble(),2.0).toFloat()
            val py = Math.pow(abs(realCenterY - event.y).toDouble(),2.0).toFloat()
            val dis =Math.sqrt((px+py).toDouble()).toFloat()
                if (dis < largeCircleRadius){
                    if (playIconState == 1){
                        onPlayClickListener?.playClick()
                    }else if(playIconState == 2){
                        onPlayClickListener?.pauseClick()
                    }
                    parent.requestDisallowInterceptTouchEvent(true)
                    return true
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }

    companion object {
        /**详情的样式*/
        const val STYLE_TYPE_DETAIL = 1

        /**列表的样式*/
        const val STYLE_TYPE_LIST = 2

        /**瀑布流的样式*/
        const val STYLE_TYPE_STRAGGER = 3

        /**中心分享的样式*/
        const val STYLE_CENTER_SHARE = 4
        /**中心分享链接的样式*/
        const val STYLE_CENTER_SHARE_LINK = 5
    }
}
