/*
 * Runs two download flows and ties each to the screen that owns this object. requestWallpaper asks
 * WallpaperModel for the wallpaper's state and opens a WallpaperTipDialog whose four callbacks
 * download, buy then download, message the author, or open the coupon screen. requestDownLoadImage
 * fetches a pre-signed URL for a picture and downloads it behind a cancellable percentage dialog.
 * Every Rx subscription is registered with RxNetLife under one key, and destroy() clears that key
 * and drops the context. Both request methods return a lambda that restarts the download, or null
 * when the id or URL is missing.
 */
package com.caldebex.photon.wallpaper

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.LogUtils
import com.weldera.ccomponent.RxNetLife
import com.caldebex.photon.R
import com.caldebex.photon.ui.activity.DownloadCouponAct
import com.caldebex.photon.utils.PixbeToastUtils
import com.caldebex.photon.utils.Utils
import io.reactivex.disposables.Disposable
import java.io.File

class WallpaperManager(private val fragmentManager: FragmentManager, private var context: Context?) {

    /**
     * The same key is passed to every RxNetLife.add here and to RxNetLife.clear in destroy().
     */
    private val key = "WallpaperManager"
    /**
     * Rebuilt on each requestOriginalPath call; destroy() dismisses it and sets it to null.
     */
    var percentProgressBar: MaterialDialog? = null
    /**
     * Only the image flow stores its task here, so that cancelDownload can reach it; downWallpaper
     * keeps its task in a local.
     */
    var downloadTask: DownLoadWallpaperTask? = null
    /**
     * The download-URL request, which cancelDownload disposes while isLoading is true.
     */
    var subscribe: Disposable? = null
    /**
     * Reset to false for each new download; onCancel sets it to true, so repeated cancel callbacks
     * show the toast only once.
     */
    var cancel = false
    /**
     * True from subscription until the download has been handed the URL, or until the request
     * fails; cancelDownload uses it to pick what to stop.
     */
    var isLoading = false

    fun requestWallpaper(author: String, permLink: String, wallpaperUrl: String?, picId: String,
                         nickName: String, headUrl: String, showLoading: () -> Unit, dismissLoading: () -> Unit,
                         requestPermission: () -> Unit, error: (Throwable) -> Unit, location: Int): (() -> Unit)? {
        // With no URL there is no request, no loading callback and no lambda.
        if (wallpaperUrl == null) return null
        // Only the success path calls dismissLoading; on failure only error is called.
        showLoading.invoke()
        val disposable = WallpaperModel.getWallpaperState(author, permLink, picId)
                .subscribe({
                    dismissLoading.invoke()
                    val wallState = it.status

                    val wallpaperTipDialog = WallpaperTipDialog()
                    val bundle = Bundle()
                    bundle.putString("nickName", nickName)
                    bundle.putString("headUrl", headUrl)
                    wallpaperTipDialog.arguments = bundle
                    wallpaperTipDialog.show(fragmentManager,
                            wallState, it.vipWallpaper, action1 = {
                        context?.let {
                            // Permission is checked when the callback runs, not when the state
                            // arrives.
                            if (ContextCompat.checkSelfPermission(it, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                                downWallpaper(wallpaperUrl)
                            } else {
                                requestPermission.invoke()
                            }
                        }
                    }, action2 = {
                        showLoading.invoke()
                        buyWallpaper(wallpaperUrl, author, permLink, picId, dismissLoading, requestPermission, error)
                    }, action3 = {
                        sendToUserMessage(author)
                    }, action4 = {
                        context?.apply { startActivity(DownloadCouponAct.genIntent(this, 1)) }
                    }, location = location)
                }, {
                    error.invoke(it)
                })
        RxNetLife.add(key, disposable)

        // This lambda downloads straight away, with no new state request and no permission check.
        return {
            downWallpaper(wallpaperUrl)
        }
    }

    /**
     * Each call makes its own task and loading dialog: onStart shows the dialog, and onComplete or
     * onError hides it. On completion a media-scanner broadcast is sent for the saved file.
     */
    private fun downWallpaper(url: String) {
        val downloadTask = DownLoadWallpaperTask()
        val loading = WallpaperLoading()
        downloadTask.setWallpaperListener(object : WallPaperListener {
            override fun onStart(remoteUrl: String) {
                loading.show(fragmentManager, "WallpaperLoading")
            }

            override fun onComplete(file: File) {
                loading.dismiss()
                PixbeToastUtils.showShort(R.string.wallpaper_download_success)
                context?.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)))
            }

            override fun onProgress(progress: Int) {
            }

            override fun onCancel() {
                super.onCancel()
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                loading.dismiss()
                PixbeToastUtils.showShort(R.string.video_download_fail)
            }
        })
        downloadTask.downLoad(url)
    }

    /**
     * After a successful purchase, the same permission check as the dialog's first action decides
     * between downloading and requesting permission.
     */
    private fun buyWallpaper(wallpaperUrl: String, author: String, permLink: String, picId: String,
                             dismissLoading: () -> Unit, requestPermission: () -> Unit, error: (Throwable) -> Unit) {
        val disposable = WallpaperModel.buyWallpaper(author, permLink, picId)
                .subscribe({
                    dismissLoading.invoke()
                    context?.let {
                        if (ContextCompat.checkSelfPermission(it, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                            downWallpaper(wallpaperUrl)
                        } else {
                            requestPermission.invoke()
                        }
                    }
                }, {
                    error.invoke(it)
                })
        RxNetLife.add(key, disposable)
    }

    private fun sendToUserMessage(author: String) {
        // The toast is shown before the request finishes, and both result handlers are empty, so
        // the outcome is never reported.
        PixbeToastUtils.showShort(R.string.wallpaper_send_success)
        val disposable = WallpaperModel.sendUserOpenWallpaper(author)
                .subscribe({

                }, {

                })
        RxNetLife.add(key, disposable)
    }

    fun destroy() {
        // After this, context is null: the safe calls skip their work, but the context!! uses in
        // the image flow would throw, so that flow must not start after destroy().
        RxNetLife.clear(this.key)
        context = null
        percentProgressBar?.let {
            it.dismiss()
            percentProgressBar = null
        }
    }

    /**
     * For example, with permission already granted the download starts now and a restart lambda is
     * still returned; without it, only requestPermission runs and the caller gets the lambda to
     * start the download later.
     */
    fun requestDownLoadImage(picId: String?, type: Int, requestPermission: () -> Unit,
                             error: (Throwable) -> Unit, success: () -> Unit): (() -> Unit)? {
        if (picId.isNullOrEmpty()) {
            return null
        }
        if (ContextCompat.checkSelfPermission(context!!, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            requestOriginalPath(picId, type, error, success)
        } else {
            requestPermission.invoke()
        }
        return {
            this.requestOriginalPath(picId, type, error, success)
        }
    }

    private fun requestOriginalPath(picId: String, type: Int, error: (Throwable) -> Unit, success: () -> Unit) {
        // The dialog is determinate with a maximum of 100. It cannot be dismissed by back or
        // outside touch, so its negative button is the only way to cancel.
        percentProgressBar = MaterialDialog.Builder(context!!)
                .progress(false, 100)
                .cancelable(false)
                .title(R.string.video_downloading)
                .negativeText(R.string.action_cancel)
                .onNegative { _, _ -> cancelDownload() }
                .canceledOnTouchOutside(false)
                .build()
        // The window is non-focusable while it is shown and the immersive flags are applied;
        // focusability is restored at the end of doOnSubscribe.
        percentProgressBar?.window?.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        subscribe = WallpaperModel.getDownloadUrl(picId, type)
                .doOnSubscribe {
                    // This runs when subscribing, before the URL arrives, so the dialog is visible
                    // and cancellable during the URL lookup.
                    isLoading = true
                    LogUtils.d("isLoading=" + isLoading)
                    percentProgressBar?.show()

                    percentProgressBar?.window?.decorView?.systemUiVisibility =
                            (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)

                    percentProgressBar?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)

                }
                .subscribe({
                    cancel = false
                    // A new task is created for each URL, and the type is passed through to it.
                    downloadTask = DownLoadWallpaperTask(type)
                    downloadTask?.setWallpaperListener(object : WallPaperListener {
                        override fun onStart(remoteUrl: String) {
                            super.onStart(remoteUrl)
                            percentProgressBar?.setProgress(0)
                        }

                        override fun onProgress(progress: Int) {
                            super.onProgress(progress)
                            percentProgressBar?.setProgress(progress)
                        }

                        override fun onComplete(file: File) {
                            super.onComplete(file)
                            percentProgressBar?.dismiss()
                            PixbeToastUtils.showShort(R.string.post_download_success)
                            Utils.notifyScan(context, file.path, null)
                            success.invoke()
                        }

                        override fun onError(error: Throwable) {
                            super.onError(error)
                            percentProgressBar?.dismiss()
                            PixbeToastUtils.showShort(R.string.video_download_fail)
                        }

                        override fun onCancel() {
                            // The cancel flag makes sure the dialog is dismissed and the toast
                            // shown only once per download.
                            if (!cancel) {
                                percentProgressBar?.dismiss()
                                PixbeToastUtils.showShort(R.string.video_download_cancel)
                                cancel = true
                            }
                        }
                    })

                    if (it.preSignUrl.isNullOrEmpty()){
                        // Throwing inside the RxJava success consumer sends the exception to the
                        // error consumer below. That consumer clears isLoading, dismisses the
                        // dialog and passes the exception to error.
                        throw NullPointerException("下载地址不能为空")
                    }

                    downloadTask?.downLoad(it.preSignUrl!!)

                    // From here on, cancelDownload stops the running task instead of disposing the
                    // request.
                    isLoading = false
                    LogUtils.d("isLoading=" + isLoading)
                }, {
                    isLoading = false
                    LogUtils.d("isLoading=" + isLoading)
                    percentProgressBar?.dismiss()
                    error.invoke(it)
                })
        RxNetLife.add(key, subscribe)
    }

    private fun cancelDownload() {
        LogUtils.d("isLoading=" + isLoading)
        // For example, a tap while the URL is still being fetched disposes the request and shows
        // the cancel toast itself. A tap once the download is running calls downloadTask.cancel(),
        // and the task's onCancel callback does the dismissing.
        if (isLoading) {
            subscribe?.dispose()
            PixbeToastUtils.showShort(R.string.video_download_cancel)
            percentProgressBar?.apply {
                dismiss()
            }
        } else {
            downloadTask?.cancel()
        }
    }
}
