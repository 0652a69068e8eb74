/*
 * downLoad runs one HTTP GET on the io scheduler, streams the body into a new file under
 * Constant.ROOTPAHT, and emits whole percentages, which are delivered on the main thread. cancel
 * and the copy loop share the volatile canceled flag. The loop checks that flag before each read,
 * and when it is set the loop deletes the partial file and completes. downloadedFile is set only
 * after the whole body is written, and the completion callback uses it to tell a finished download
 * from a cancelled one.
 */
package com.caldebex.photon.wallpaper

import com.caldebex.photon.utils.Constant
import com.caldebex.photon.utils.Utils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Downloads one wallpaper or original image into Constant.ROOTPAHT and reports start, progress
 * (percent), completion, cancel and errors to the listener on the main thread.
 */
class DownLoadWallpaperTask(val type: Int = 0) {

    private var listener: WallPaperListener? = null
    private var disposable: Disposable? = null
    @Volatile
    private var canceled = false
    @Volatile
    private var downloadedFile: File? = null

    fun setWallpaperListener(listener: WallPaperListener) {
        this.listener = listener
    }

    fun downLoad(url: String) {
        // Resetting both fields lets the same task run again after a cancel or after an earlier
        // download.
        canceled = false
        downloadedFile = null
        listener?.onStart(url)
        disposable = Observable.create<Int> { emitter ->
            val dir = File(Constant.ROOTPAHT)
            if (!dir.exists()) dir.mkdirs()
            val file = File(dir, Utils.generateFileName("jpg"))
            val response = try {
                OkHttpClient().newCall(Request.Builder().url(url).build()).execute()
            } catch (e: IOException) {
                // A failure after cancel has disposed the stream is dropped; any other failure
                // reaches the error callback.
                if (emitter.isDisposed) return@create
                throw e
            }
            val body = response.body()
            // A non-2xx status or a missing body is an error. The response is closed here because
            // the use blocks below never run.
            if (!response.isSuccessful || body == null) {
                response.close()
                throw IOException("download failed: " + response.code())
            }
            // contentLength is -1 when the server sends no size. In that case no intermediate
            // percentages are emitted, only the final 100.
            val total = body.contentLength()
            var done = 0L
            var lastPercent = -1
            body.byteStream().use { input ->
                FileOutputStream(file).use { output ->
                    val buffer = ByteArray(8192)
                    while (true) {
                        // The flag is checked before every read, so a cancel stops the copy within
                        // one buffer. The partial file is deleted, and the stream completes
                        // without setting downloadedFile.
                        if (canceled) {
                            output.close()
                            file.delete()
                            emitter.onComplete()
                            return@create
                        }
                        val read = try {
                            input.read(buffer)
                        } catch (e: IOException) {
                            if (emitter.isDisposed) return@create
                            throw e
                        }
                        if (read == -1) break
                        output.write(buffer, 0, read)
                        done += read
                        if (total > 0) {
                            // Whole percentages are sent only when they change. A 2,000,000-byte
                            // body read in 8192-byte chunks takes about 245 reads but reports each
                            // value from 0 to 100 once.
                            val percent = (done * 100 / total).toInt()
                            if (percent != lastPercent) {
                                lastPercent = percent
                                emitter.onNext(percent)
                            }
                        }
                    }
                }
            }
            downloadedFile = file
            // 100 is sent even if the loop already reached it, so a body of unknown size still
            // ends at 100.
            emitter.onNext(100)
            emitter.onComplete()
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    listener?.onProgress(it)
                }, {
                    // An error that arrives after cancel is reported as a cancel.
                    if (canceled) listener?.onCancel() else listener?.onError(it)
                }, {
                    val file = downloadedFile
                    // A null file means the loop stopped for a cancel and completed without a
                    // result.
                    if (canceled || file == null) listener?.onCancel() else listener?.onComplete(file)
                })
    }

    fun cancel() {
        canceled = true
        // isDisposed != false is true when disposable is null or already disposed. With nothing
        // running, cancel only sets the flag and sends no onCancel.
        if (disposable?.isDisposed != false) return
        // Disposing stops delivery to the callbacks, so onCancel is sent from here. The io thread
        // still sees canceled and removes its partial file.
        disposable?.dispose()
        listener?.onCancel()
    }
}
