/*
 * Shows one remote image full screen with pan and zoom, and a percentage readout while it
 * downloads. The launch helper passes the URL as an extra, and onCreate inflates the binding and
 * calls initView. initView registers a progress listener keyed by that URL, then downloads the
 * file through Glide on the IO dispatcher and blocks until it is done. On failure, the error state
 * offers a retry button that reruns initView. On success, the cached file goes to the zoomable
 * view on the main thread, whose callbacks hide the overlay, set zoom limits and toggle a tips
 * view.
 */
package com.caldebex.photon.digitalcollection.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.FutureTarget
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.caldebex.photon.databinding.ActivityDigitalLargeImageBinding
import com.caldebex.photon.ui.BaseMVVMActivity
import com.caldebex.photon.ui.nft.base.BaseViewModel
import com.caldebex.photon.utils.FastClickUtils
import com.caldebex.photon.utils.glideprogress.ProgressIntercepter
import com.caldebex.photon.utils.glideprogress.ProgressLisenter
import com.kennyc.view.MultiStateView
import com.valvarel.pixbe.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.util.Locale

class DigitalLargeImageActivity : BaseMVVMActivity<BaseViewModel>() {
    companion object {

        @JvmStatic
        fun launch(context: Context?, bigItemIntroImg: String?) {
            // A null context returns without starting anything.
            if (context == null) return
            context.startActivity(Intent(context, DigitalLargeImageActivity::class.java).apply {
                // The key must match the one read back in initView.
                putExtra("extra_big_image", bigItemIntroImg)
            })
        }
    }

    /**
     * No view model is used; the activity drives Glide and the views directly.
     */
    override fun createViewModel(): BaseViewModel? {
        return null
    }

    /**
     * Assigned in onCreate before initView runs; any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: ActivityDigitalLargeImageBinding

    val TAG: String = "DigitalLargeImageActivi"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityDigitalLargeImageBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        initView()
    }

    fun initView() {
        LogUtils.d(TAG, "initView() called")
        // The `!!` below requires this extra to be non-null, so launch must be given a URL.
        val imageUrl = intent.getStringExtra("extra_big_image")

        val loading = mBinding.loadingViewLarge.root

        // The overlay stays visible until onImageLoaded or onLoadFailed hides it.
        loading.isVisible = true
        mBinding.closeIcon.setOnClickListener {
            if (FastClickUtils.safeClick())
                onBackPressed()
        }
        val progressText = mBinding.loadingViewLarge.progressText
        // The listener is keyed by the URL and removed in both Glide callbacks, so progress stops
        // being reported once the request settles.
        ProgressIntercepter.addListener(imageUrl!!,object : ProgressLisenter{
            override fun onProgress(progress: Int) {
                LogUtils.d(TAG,"onProgress() called with: progress = $progress")
                this@DigitalLargeImageActivity.runOnUiThread {
                    // Progress is capped at 99, so the text never reads 100 before the image is
                    // actually shown; a reported 100 displays as 99. Updates arrive off the main
                    // thread, hence runOnUiThread.
                    progressText.text="图片加载中，请稍等 ${if (progress>99) 99 else progress} %"
                }
            }
        })
        // The IO dispatcher is needed because future.get() below blocks until the download
        // finishes.
        lifecycleScope.launch(Dispatchers.IO) {

            val future: FutureTarget<File?> = Glide.with(this@DigitalLargeImageActivity)
                .downloadOnly().load(imageUrl)
                .listener(object : RequestListener<File?> {
                    // Glide calls this off the main thread, so every view change is posted with
                    // runOnUiThread.
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<File?>?,
                        isFirstResource: Boolean,
                    ): Boolean {
                        LogUtils.d(TAG,
                            "onLoadFailed() called with: e = ${e}, model = $model, target = $target, isFirstResource = $isFirstResource")
                        this@DigitalLargeImageActivity.runOnUiThread {
                        loading.isVisible = false
                        mBinding.multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR)
                        var errorView = mBinding.multiStateView.getView(MultiStateView.VIEW_STATE_ERROR)
                        errorView?.let { v ->
                            val tryAgainView: Button? = v.findViewById(R.id.no_follow_discover)
                            // Retry the whole download from the error state
                            tryAgainView?.setOnClickListener {
                                // Rerunning initView shows the overlay again, registers a new
                                // progress listener and starts a fresh request.
                                initView()
                            }
                        }
                        }
                        ProgressIntercepter.removeListener(imageUrl!!)

                        // Returning false leaves Glide's normal failure handling in place, so the
                        // future also fails and cacheFile below becomes null.
                        return false
                    }

                    override fun onResourceReady(
                        resource: File?,
                        model: Any?,
                        target: Target<File?>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean,
                    ): Boolean {
                        // Only the content state is switched here; the loading overlay remains
                        // until the zoomable view reports the image loaded.
                        this@DigitalLargeImageActivity.runOnUiThread { mBinding.multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT) }
                        ProgressIntercepter.removeListener(imageUrl)
                        LogUtils.d(TAG,
                            "onResourceReady() called with: resource = ${resource}, model = $model, target = $target, dataSource = $dataSource, isFirstResource = $isFirstResource")
                        return false
                    }
                })
                .submit()
            // Any exception from get, including a failed download, yields null, and the display
            // block is skipped.
            val cacheFile: File? = try {
                future.get()
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            cacheFile?.let {

                // 在主线程显示图片
                withContext(Dispatchers.Main) {
                    val imageView = mBinding.largeImage
                    LogUtils.d(TAG, "initView() called")
                    imageView.setOnImageEventListener(object :
                        SubsamplingScaleImageView.DefaultOnImageEventListener() {
                        override fun onImageLoaded() {
                            super.onImageLoaded()
                            loading.isVisible = false
                            LogUtils.e(TAG,
                                "onImageLoaded() called sWidth=${imageView.sWidth} sHeight=${imageView.sHeight}")
                            // The maximum zoom follows screen width, for example 1080 pixels wide
                            // gives 3.6.
                            imageView.maxScale = ScreenUtils.getScreenWidth() / 300f
                            // Double tap zooms to half the maximum, 1.8 in that example.
                            imageView.setDoubleTapZoomScale(imageView.maxScale / 2)

                        }
                    })

                    imageView.setOnStateChangedListener(object :
                        SubsamplingScaleImageView.DefaultOnStateChangedListener() {
                        override fun onScaleChanged(newScale: Float, origin: Int) {
                            super.onScaleChanged(newScale, origin)
                            // Rounded so that a scale marginally above the minimum still counts as fully zoomed out
                            val formattedNumber: String = String.format(Locale.US, "%.6f", newScale)
                            LogUtils.d(TAG,
                                "onScaleChanged() called with: newScale = $newScale, origin = $origin minscale=${mBinding.largeImage.minScale}")
                            // The tips view shows only while the rounded scale is at or below the
                            // minimum, that is, while fully zoomed out.
                            mBinding.tipsView.isVisible =
                                (formattedNumber.toFloatOrNull() ?: 0f) <= mBinding.largeImage.minScale
                        }

                    })
                    // 从本地文件加载图片
                    imageView.setImage(ImageSource.uri(it.absolutePath))
                    LogUtils.d(TAG, "initView() setImage")
                }

            }

        }
    }


}
