/*
 * Builds a share card image and reports it through CallBack, reusing a cached card when one exists
 * for the same content. execute() asks the subclass for TemplateParams, hashes them into a cache
 * key and, on a cache miss, calls doInBackground(). That method fetches template text from
 * HomeService, stacks the images from SpliceImageTask into one bitmap, renders the inflated
 * template layout below it and saves the result as JPEG. The param, mCacheKey and mListener fields
 * are shared by every stage, so execute() must run before any other step. Results and errors are
 * delivered to the listener on the main thread.
 */
package com.caldebex.photon.widget.share

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.net.Uri
import android.text.TextPaint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.weldera.ccomponent.ApiException
import com.weldera.ccomponent.RxNetLife
import com.caldebex.photon.R
import com.caldebex.photon.app.PhotonApplication
import com.caldebex.photon.cnet.HandResultFunc
import com.caldebex.photon.model.api.service.HomeService
import com.caldebex.photon.model.bean.share.ElePositionItemInfo
import com.caldebex.photon.model.bean.share.ShareCardInfo
import com.caldebex.photon.utils.BitmapUtils
import com.caldebex.photon.utils.QrCodeUtils
import com.caldebex.photon.utils.Utils
import com.caldebex.photon.utils.luban.Luban

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.io.File

/**
 * <p>
 * Describe: 创建分享卡片模板的基础类
 * <p>
 */

abstract class BaseTemplateTask(private val context: Context) {
    /**
     * Retrofit service obtained from the application component; its obtainShareContent call
     * supplies the template text, element positions and short link.
     */
    private val homeService: HomeService =
        PhotonApplication.mInstance.appComponent.repositoryManager().obtainRetrofitService(HomeService::class.java)
    private val mBitmapPaint = Paint()
    private val mTextPaint = TextPaint()
    private val TAG = "BaseTemplateTask"
    /**
     * Multiplier on the screen width. It stays 1, so the canvas width equals the screen width.
     */
    private var mScale = 1f
    private var mSpliceTask: SpliceImageTask
    private var mListener: CallBack? = null
    /**
     * Assigned only in doInBackground(); reading it earlier throws because it is lateinit.
     */
    private lateinit var mDisposable: Disposable
    private lateinit var param: TemplateParams
    private var mCanvasWidth: Float = 0f
    /**
     * Hash-based key computed in execute(); saveBitmap() stores the finished card under it.
     */
    private var mCacheKey: String = ""

    companion object {
        /**
         * Size limit of 10 MiB (10 * 1024 * 1024 bytes). A saved card larger than this is passed
         * through Luban compression.
         */
        private const val CACHE_SIZE = 10 * 1024 * 1024// 分享卡片缓存最大设置
    }

    init {
        mSpliceTask = SpliceImageTask(context)
        mBitmapPaint.isAntiAlias = true
        mTextPaint.color = ContextCompat.getColor(context, R.color.color_1e1e1e)
        mTextPaint.isAntiAlias = true
        mCanvasWidth = ScreenUtils.getScreenWidth() * mScale
    }

    /**
     * Entry point. A listener is kept only if none is set yet, so later calls cannot replace it
     * unless disposable() cleared it first. param and mCacheKey are rebuilt on every call.
     */
    fun execute(listener: CallBack? = null, parent: ViewGroup) {
        if (mListener == null && listener != null) {
            mListener = listener
        }
        mListener?.onPreExecute()
        // 执行子任务处理数据初始化操作
        param = createParams()
        mCacheKey = createKey()
        LogUtils.dTag(TAG, "key = $mCacheKey")
        // A cached entry counts only if it has a non-empty Uri and a non-zero width and height.
        // Otherwise, or if the cache read fails, the card is regenerated on the main thread.
        val disposable = ShareCardCache.get(context, mCacheKey).observeOn(AndroidSchedulers.mainThread()).subscribe({
            if (it == null || it.cardUrl == Uri.EMPTY || it.cardHeight == 0 || it.cardWidth == 0) {
                doInBackground(parent)
            } else {
                mListener?.onSuccess(it)
            }
        }, {
            it.printStackTrace()
            doInBackground(parent)
        })
        RxNetLife.add("JavaClass", disposable)
    }

    /**
     * Concatenates each image's middle URL, the name, author, permLink and desc (empty name and
     * desc are skipped), then returns the String hashCode as decimal text. Identical content
     * therefore maps to the same cache entry.
     */
    private fun createKey(): String {
        val builder = StringBuilder()
        param.images.forEach {
            builder.append(it.photoMiddlelUrl)
        }
        if (!TextUtils.isEmpty(param.name)) {
            builder.append(param.name)
        }
        builder.append(param.author)
        builder.append(param.permLink)
        if (!TextUtils.isEmpty(param.desc)) {
            builder.append(param.desc)
        }
        return builder.toString().hashCode().toString()
    }

    /**
     * Requires param to have been set by execute(). It may be called directly by subclasses, but
     * it then skips the cache lookup.
     */
    protected fun doInBackground(parent: ViewGroup) {
        mCanvasWidth = ScreenUtils.getScreenWidth() * mScale
        val map = HashMap<String, Any>()
        map["account"] = param.author
        map["fromType"] = getFromType()
        map["version"] = getTemplateVersion()
        map["url"] = getQrCodeLink()
        // The request carries author, template type, version and QR link. Its result is unwrapped
        // by HandResultFunc before the flatMap stages run on the io scheduler.
        mDisposable = homeService.obtainShareContent(map)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(HandResultFunc())
                .flatMap {
                    // 重新解析服务的模板数据
                    if (TextUtils.isEmpty(param.name)) {
                        // Server nickname and avatar are used only when the subclass supplied no
                        // name, so a name given by the subclass wins.
                        param.name = it.nickName
                        param.avatar = it.headerUrl
                    }
                    param.templateUrl = it.templetUrl
                    param.certificatesCopy = it.certificatesCopy
                    param.nickName = it.elementPosition.nickName
                    param.headerUrl = it.elementPosition.headerUrl
                    param.description = it.elementPosition.description
                    param.uniqueUri = it.elementPosition.uniqueUri
                    param.bottomCopy = it.elementPosition.bottomCopy
                    param.shortLink = it.shortLinkUrl

                    // Every later stage uses only the image list; the server data stays in param.
                    Observable.just(param.images)
                }
                .flatMap {
                    // 将图片列表进行拼接
                    val uris: ArrayList<Uri> = ArrayList()
                    it.forEach { image ->
                        val uri = Uri.parse(image.photoMiddlelUrl)
                        uris.add(uri)
                    }

                    // Hands the parsed URIs to SpliceImageTask, whose getSpliceImageList() emits
                    // the prepared slices.
                    mSpliceTask.setImages(uris)
                    // 获取图片拼接的内容
                    mSpliceTask.getSpliceImageList()
                }
                .map {spliceList->
                    // 画布生成，将源图画到当前画布上
                    LogUtils.d("getSpliceImageList", "画画执行")
                    // Canvas height is the sum of every slice's sourceHeight. Slices are drawn top
                    // to bottom at x 0, and a slice with a null bitmap is skipped without moving
                    // the y offset.
                    var height = 0f
                    spliceList.forEach {
                        height += it.sourceHeight
                    }

                    val canvasBitmap = Bitmap.createBitmap(mCanvasWidth.toInt(), height.toInt(), Bitmap.Config.RGB_565)
                    val canvas = Canvas(canvasBitmap)
                    // 图片列表下一次绘制需要绘制的坐标值
                    var nextDrawXY = 0f
                    // 图片绘制循环
                    for (spliceInfo: SpliceImageTask.SpliceImageInfo in spliceList) {
                        if (spliceInfo.bitmap == null) {
                            continue
                        }
                        canvas.drawBitmap(spliceInfo.bitmap!!, 0f, nextDrawXY, mBitmapPaint)
                        nextDrawXY += spliceInfo.sourceHeight
                    }
                    // The slice count and last slice height are passed on so the final stage can
                    // cut out the detail image.
                    hashMapOf<String, Any>("spliceBitmap" to canvasBitmap, "size" to spliceList.size, "lastH" to spliceList.last().sourceHeight)
                }
                .observeOn(Schedulers.io())
                .flatMap {
                    val spliceBitmap = it["spliceBitmap"] as Bitmap
                    // The template has to be inflated, attached and measured as a view, so this
                    // Observable is subscribed on the main thread.
                    Observable.create<HashMap<String, Any>> { emitter ->
                        createTemplateBitmap(parent, Consumer { templateBitmap ->
                            if (templateBitmap == null) {
                                emitter.onError(ApiException("999","模板为空！"))
                            } else {
                                var bitmap: Bitmap = templateBitmap
                                // 对模板进行缩放（根据屏幕宽度进行对应的缩放）
                                val scale = mCanvasWidth / bitmap.width
                                if (scale != 1f) {
                                    bitmap = BitmapUtils.scaleBitmap(bitmap, scale)
                                }
                                // 画布生成，将源图画到当前画布上，在将模板内容画到下方
                                val canvasBitmap = Bitmap.createBitmap(mCanvasWidth.toInt(), spliceBitmap.height + bitmap.height, Bitmap.Config.RGB_565)
                                val canvas = Canvas(canvasBitmap)
                                canvas.drawBitmap(spliceBitmap, 0f, 0f, mBitmapPaint)
                                canvas.drawBitmap(bitmap, 0f, spliceBitmap.height.toFloat(), mBitmapPaint)
                                // 画 Logo
                                mSpliceTask.drawLogo(canvas)

                                emitter.onNext(hashMapOf<String, Any>("canvasBitmap" to canvasBitmap, "size" to it["size"] as Int, "templateBitmapH" to bitmap.height, "lastH" to it["lastH"] as Int))
                                emitter.onComplete()
                            }
                        })
                    }.subscribeOn(AndroidSchedulers.mainThread())
                }
                .observeOn(Schedulers.io())
                .subscribe({
                    val size = it["size"] as Int
                    val canvasBitmap = it["canvasBitmap"] as Bitmap
                    val templateBitmapH = it["templateBitmapH"] as Int
                    val lastH = it["lastH"] as Int
                    // With several slices a second bitmap is cut from the bottom, holding the last
                    // image plus the template. Slices of 400, 500 and 600 with a 300-pixel
                    // template give a 1800 canvas; clipBitmapH = 1800 - 600 - 300 = 900, so the
                    // clip covers y 900 to 1800.
                    if (size > 1) {
                        val clipBitmapH = canvasBitmap.height - lastH - templateBitmapH
                        val clipBitmap = Bitmap.createBitmap(canvasBitmap, 0, clipBitmapH, canvasBitmap.width, canvasBitmap.height - clipBitmapH)
                        saveBitmap(canvasBitmap, clipBitmap)
                    } else {
                        saveBitmap(canvasBitmap)
                    }
                    LogUtils.dTag(TAG, "执行保存图片方法 map = $it")
                }, {
                    it.printStackTrace()
                    // The listener receives the ApiException code when there is one, and "999" for
                    // any other error.
                    callError((it as? ApiException)?.code ?: "999")
                })
        RxNetLife.add("JavaClass", mDisposable)
    }

    /**
     * Only detaches the listener. Work already running continues, and its results are dropped by
     * the null-safe listener calls.
     */
    fun disposable() {
        mListener = null
    }

    /**
     * 异步创建模板 bitmap
     */
    private fun createTemplateBitmap(parent: ViewGroup, callback: Consumer<Bitmap?>) {
        // Inflated against parent for its layout params but not attached yet. The QR code is 80 dp
        // square with the logo drawable in its center.
        val view = LayoutInflater.from(context).inflate(R.layout.share_layout_card_template, parent, false)
        val iv = view.findViewById<ImageView>(R.id.share_template_qr)
        val drawBitmap = BitmapFactory.decodeResource(context.resources, R.drawable.icon_qr_logo)
        val bitmap = QrCodeUtils.createCodeAndLogo(getShortQrLink(), SizeUtils.dp2px(80f), SizeUtils.dp2px(80f), drawBitmap)
        val title = view.findViewById<TextView>(R.id.share_template_title)
        val desc = view.findViewById<TextView>(R.id.share_template_desc)
        val bottom = view.findViewById<TextView>(R.id.share_template_bottom)
        val descView = view.findViewById<FrameLayout>(R.id.share_template_desc_ll)
        title.text = param.name
        // When desc is empty the description frame is GONE, so it takes no height in the rendered
        // template.
        if (TextUtils.isEmpty(param.desc)) {
            descView.visibility = View.GONE
        } else {
            desc.text = param.desc
            descView.visibility = View.VISIBLE
        }

        bottom.text = param.certificatesCopy
        iv.setImageBitmap(bitmap)
        // The listener removes itself first so that it fires once. It draws the measured view into
        // an ARGB_8888 bitmap, hands it to the callback, then detaches the view from parent.
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val vBitmap = Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888)
                val vc = Canvas(vBitmap)
                view.layout(0, 0, view.measuredWidth, view.measuredHeight)
                view.draw(vc)
                callback.accept(vBitmap)
                parent.removeView(view)
            }
        })
        // The view is attached and then made INVISIBLE. It still gets measured and laid out, which
        // triggers the global layout callback, but it is never shown on screen.
        parent.addView(view)
        view.visibility = View.INVISIBLE
    }

    /**
     * Uses Observable.just(1) only to move the onFailure call onto the main thread.
     */
    private fun callError(code: String="999") {
        val disposable = Observable.just(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mListener?.onFailure(code)
                })
        RxNetLife.add("JavaClass", disposable)
    }

    /**
     * 绘制头像和文字内容
     */
    @Deprecated("s30 模板改成本地布局生成")
    private fun drawTemplate(canvas: Canvas, scale: Float) {
        // scalePosition changes param's position objects in place, so each call multiplies the
        // stored values again.
        scalePosition(param.headerUrl, scale)
        val avatarBitmap = getAvatarBitmap(context, param.avatar ?: "", param.headerUrl.width, param.headerUrl.height)
        canvas.drawBitmap(avatarBitmap, param.headerUrl.x.toFloat(), param.headerUrl.y.toFloat(), mBitmapPaint)

        scalePosition(param.nickName, scale)
        mTextPaint.textSize = scaleFontSize(param.nickName.fontSize.toFloat(), scale)
        val nickNameTextH = getTextHeight(param.name, mTextPaint)
        canvas.drawText(subText(param.name, mTextPaint, param.nickName.width), param.nickName.x.toFloat(), param.nickName.y.toFloat() + nickNameTextH, mTextPaint)

        if (!TextUtils.isEmpty(param.desc)) {
            scalePosition(param.description, scale)
            mTextPaint.textSize = scaleFontSize(param.description.fontSize.toFloat(), scale)
            val tempDesc = subText(param.desc, mTextPaint, param.description.width)
            canvas.drawText(tempDesc, param.description.x.toFloat(), param.description.y.toFloat() + getTextHeight(param.desc, mTextPaint), mTextPaint)
        }

        // 画认证信息
        drawCertificates(scale, canvas)

        scalePosition(param.uniqueUri, scale)
        // The logo is sized to 20% of the QR width. For a 200-pixel QR code the logo is scaled to
        // 40 pixels wide.
        val logoSize = param.uniqueUri.width * 0.2f
        var logoBitmap = BitmapFactory.decodeResource(context.resources, R.drawable.icon_qr_logo)
        if (logoBitmap.width.toFloat() != logoSize) {
            logoBitmap = BitmapUtils.scaleBitmap(logoBitmap, logoSize / logoBitmap.width)
        }
        val bitmap = QrCodeUtils.createCodeAndLogo(getShortQrLink(), param.uniqueUri.width, param.uniqueUri.height, logoBitmap)
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, param.uniqueUri.x.toFloat(), param.uniqueUri.y.toFloat(), mBitmapPaint)
        }
    }

    /**
     * 根据是否有描述和是否为精选作品返回分享类型
     */
    protected open fun getIsHaveDescription(): Int {
        // Maps the two flags to a type: no desc and not selected gives 0, desc only gives 1,
        // selected only gives 2, both give 3.
        return if (TextUtils.isEmpty(param.desc) && !param.isSelectedWork) { // 0-分享传递图片
            0
        } else if (!TextUtils.isEmpty(param.desc) && !param.isSelectedWork) { // 1-分享图片文案
            1
        } else if (TextUtils.isEmpty(param.desc) && param.isSelectedWork) { // 2-分享作品
            2
        } else if (!TextUtils.isEmpty(param.desc) && param.isSelectedWork) { // 分享作品文案
            3
        } else {
            0
        }
    }

    /**
     * 绘制水印信息
     */
    private fun drawCertificates(scale: Float, canvas: Canvas) {
        if (TextUtils.isEmpty(param.certificatesCopy)) {
            return
        }

        // mTextPaint is shared, so this gray color stays in effect for any text drawn after this
        // call.
        mTextPaint.color = Color.parseColor("#FFB4B4B4")
        val startSign = "{"
        val endSign = "}"
        val startIndex = param.certificatesCopy.indexOf(startSign)
        val endIndex = param.certificatesCopy.indexOf(endSign)

        // Splits certificatesCopy on its first { and }. "Verified {Pro} member" gives marked
        // "Pro", start "Verified " and end " member"; the braces are removed from tempText.
        val markedText = param.certificatesCopy.substring(startIndex + 1, endIndex)
        val tempText = param.certificatesCopy.replace(startSign, "").replace(endSign, "")
        val markedIndex = tempText.indexOf(markedText)
        val startText = tempText.substring(0, markedIndex)
        val endText = tempText.substring(markedIndex + markedText.length, tempText.length)

        scalePosition(param.bottomCopy, scale) // 缩放系数
        val leftLineW = SizeUtils.dp2px(18f)
        val textSplit = SizeUtils.dp2px(12f)
        mTextPaint.textSize = scaleFontSize(param.bottomCopy.fontSize.toFloat(), scale)
        var textW = mTextPaint.measureText(startText)
        mTextPaint.textSize = scaleFontSize(param.bottomCopy.fontSize.toFloat(), scale)
        textW += mTextPaint.measureText(markedText)
        textW += mTextPaint.measureText(endText)
        if (textW > param.bottomCopy.width) {
            textW = param.bottomCopy.width.toFloat()
        }
        // Centers the whole row: an 18 dp line, a 12 dp gap, the text, a 12 dp gap and an 18 dp
        // line. textW is capped at bottomCopy.width.
        val startDrawX = canvas.width / 2f - (leftLineW * 2 + textSplit * 2 + textW) / 2
        val startDrawY = param.bottomCopy.y.toFloat() + getTextHeight(tempText, mTextPaint).toFloat()
        // The side lines sit at the element's y plus two thirds of the text height, which is
        // roughly the text's visual middle.
        val centerLineY = param.bottomCopy.y.toFloat() + getTextHeight(tempText, mTextPaint).toFloat() / 1.5f
        val mCoiLinePaint = Paint()
        mCoiLinePaint.color = ContextCompat.getColor(context, R.color.color_c8c8c8)
        mCoiLinePaint.style = Paint.Style.STROKE
        mCoiLinePaint.strokeWidth = 2f
        canvas.drawLine(startDrawX, centerLineY, startDrawX + leftLineW, centerLineY, mCoiLinePaint)
        canvas.drawText(startText, startDrawX + leftLineW + textSplit, startDrawY, mTextPaint)
        canvas.drawText(markedText, startDrawX + leftLineW + textSplit + mTextPaint.measureText(startText), startDrawY, mTextPaint)
        val endDrawX = startDrawX + leftLineW + textSplit + mTextPaint.measureText(startText) + mTextPaint.measureText(markedText)
        // The trailing text is cut to the width left between endDrawX and bottomCopy.width, and
        // the right line starts after whatever part was drawn.
        val tempEndText = subText(endText, mTextPaint, param.bottomCopy.width - endDrawX.toInt())

        canvas.drawText(tempEndText, endDrawX, startDrawY, mTextPaint)
        val rightLineStartX = endDrawX + mTextPaint.measureText(tempEndText) + textSplit
        canvas.drawLine(rightLineStartX, centerLineY, rightLineStartX + leftLineW, centerLineY, mCoiLinePaint)
    }

    /**
     * Returns the ink height of the glyphs in this text, so strings with different characters at
     * the same size can measure differently.
     */
    private fun getTextHeight(text: String, paint: TextPaint): Int {
        val rect = Rect()
        paint.getTextBounds(text, 0, text.length, rect)
        return rect.bottom - rect.top
    }

    /**
     * 缩放 FontSize
     * @param  oriText 原字号大小
     * @param  scale 缩放系数
     */
    private fun scaleFontSize(oriText: Float, scale: Float = 1f): Float {
        // Divides the size by twice the scale and converts from sp to pixels. With size 28 and
        // scale 1, this gives sp2px(14).
        return SizeUtils.sp2px(oriText / (scale * 2)).toFloat()
    }

    /**
     * 截取显示的字符
     */
    private fun subText(oldText: String, paint: TextPaint, width: Int): String {
        // Text wider than width is cut to fit width - 50 pixels and gets "..." appended. For a
        // width of 300, breakText fits the text into 250 pixels; text that already fits is
        // returned unchanged.
        var text = oldText
        val textWidth = paint.measureText(text)
        if (textWidth > width) {
            val charWidth = width.toFloat() - 50
            val breakIndex = paint.breakText(text, true, charWidth, null)
            if (breakIndex < text.length) {
                text = text.substring(0, breakIndex)
                text += "..."
            }
        }
        return text
    }

    /**
     * 缩放位置
     */
    private fun scalePosition(position: ElePositionItemInfo, scale: Float) {
        // Multiplies position, size and font size by scale, truncating each result to Int. A width
        // of 101 at scale 0.5 becomes 50.
        position.apply {
            this.width = (this.width * scale).toInt()
            this.height = (this.height * scale).toInt()
            this.x = (this.x * scale).toInt()
            this.y = (this.y * scale).toInt()
            this.fontSize = (this.fontSize * scale).toInt()
        }
    }

    /**
     * 异步保存图片
     */
    @SuppressLint("CheckResult")
    private fun saveBitmap(canvasBitmap: Bitmap, clipBitmap: Bitmap? = null) {
        // Runs on the thread that subscribes, then delivers to the main thread. It saves the card
        // JPEG into externalCacheDir under a generated name.
        val disposable = Observable.create<ShareCardInfo> {
            // 保存图片
            var insetFile = File(context.externalCacheDir, Utils.generateFileName("jpg"))
            ImageUtils.save(canvasBitmap, insetFile, Bitmap.CompressFormat.JPEG)
            val outFileList: List<File>?
            val cardSize = FileUtils.getLength(insetFile)
            // Only files larger than CACHE_SIZE are compressed. The first output file of the
            // compression replaces insetFile as the card Uri.
            if (cardSize > CACHE_SIZE) {
                outFileList = Luban.with(context).setTargetDir(context.externalCacheDir?.absolutePath).load(insetFile).get()
            } else {
                outFileList = null
            }

            // The clipped detail image is saved as its own JPEG only when one was passed in.
            // Otherwise the detail Uri is null.
            val detailFile: File? = if (clipBitmap != null) {
                File(context.externalCacheDir, Utils.generateFileName("jpg")).apply {
                    ImageUtils.save(clipBitmap, this, Bitmap.CompressFormat.JPEG)
                }
            } else{
                null
            }
            outFileList?.apply {
                firstOrNull()?.run {
                    insetFile = this
                }
            }
            val cardUrl = Uri.fromFile(insetFile)
            // Width and height come from the uncompressed bitmap, even when a compressed file is
            // returned.
            val cardWidth = canvasBitmap.width
            val cardHeight = canvasBitmap.height

            it.onNext(ShareCardInfo(cardUrl, cardWidth, cardHeight, detailFile?.let { f -> Uri.fromFile(f) }))
            // canvasBitmap is recycled only after its size has been read and the info emitted,
            // because it must not be used after recycling.
            if (!canvasBitmap.isRecycled) {
                canvasBitmap.recycle()
            }
            it.onComplete()
        }.observeOn(AndroidSchedulers.mainThread()).subscribe({
            // The cache is written before the listener is notified, so a repeat execute() with the
            // same content is served from cache.
            ShareCardCache.put(context, mCacheKey, it)
            mListener?.onSuccess(it)
        }, {
            it.printStackTrace()
            callError()
        })
        RxNetLife.add("JavaClass", disposable)
    }

    /**
     * Reads param, so this is valid only after doInBackground() has filled shortLink from the
     * server.
     */
    fun getShortQrLink(): String {
        LogUtils.e(TAG, "生成二维码的链接 = " + param.shortLink)
        return param.shortLink
    }

    /**
     * 生成不同模板的分享卡片参数
     */
    protected abstract fun createParams(): TemplateParams

    /**
     * 获取头像的 bitmap
     */
    protected abstract fun getAvatarBitmap(context: Context, url: String, width: Int, height: Int): Bitmap

    /**
     * 获取分享卡片的分享类型
     */
    protected abstract fun getFromType(): Int

    /**
     * 获取二维码的链接
     */
    abstract fun getQrCodeLink(): String

    /**
     * 获取模板版本号
     */
    private fun getTemplateVersion(): Int {
        // Sent as the "version" field of the share content request.
        return 5
    }

    /**
     * Every method has an empty default, so implementers override only the callbacks they need.
     * All three are called on the main thread.
     */
    interface CallBack {
        /**
         * 异步操作中
         */
        fun onPreExecute() {

        }

        /**
         * 异步操作成功
         */
        fun onSuccess(cardInfo: ShareCardInfo) {

        }

        /**
         * 异步操作失败
         */
        fun onFailure(code: String) {

        }
    }
}
