/*
 * Uploads a video through the Qiniu short-video uploader as one task in an upload queue. execute()
 * must find mParams set; it then calls upload(), which fetches an upload token from
 * PublishService. Once the token arrives, upload() sets a cover bitmap and starts the Qiniu
 * upload. The uploader reports back through this object's progress and result listener methods. On
 * success, a local SHA-256 of the file is stored before requestServer() runs, and every failure
 * path ends in postError().
 */
package com.caldebex.photon.upload.qiniu

import android.content.Context

import com.blankj.utilcode.util.LogUtils
import com.weldera.ccomponent.ApiException
import com.weldera.ccomponent.RxNetLife
import com.weldera.ccomponent.TokenException
import com.caldebex.photon.app.PhotonApplication
import com.caldebex.photon.cnet.HandResultFunc
import com.caldebex.photon.model.api.service.PublishService
import com.caldebex.photon.upload.ITransfer
import com.caldebex.photon.upload.UploadTask
import com.caldebex.photon.upload.entity.UploadWorkInfo
import com.caldebex.photon.utils.FileSha256Utils
import com.caldebex.photon.utils.PixbeToastUtils
import com.qiniu.pili.droid.shortvideo.PLMediaFile
import com.qiniu.pili.droid.shortvideo.PLShortVideoUploader
import com.qiniu.pili.droid.shortvideo.PLUploadProgressListener
import com.qiniu.pili.droid.shortvideo.PLUploadResultListener
import com.qiniu.pili.droid.shortvideo.PLUploadSetting

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.json.JSONObject

/**
 * Acts as its own Qiniu progress and result listener, so one instance serves exactly one uploader.
 */
class QiNiuUploadTask(val context: Context, taskId: String) : UploadTask(taskId), PLUploadProgressListener, PLUploadResultListener {
    private val mUploader: PLShortVideoUploader

    /**
     * The uploader is built once per task with HTTPS on, so cancelTask() and reUpload() always act
     * on the same uploader.
     */
    init {
        val setting = PLUploadSetting()
        setting.setHttpsEnabled(true)
        mUploader = PLShortVideoUploader(context, setting)
        mUploader.setUploadProgressListener(this)
        mUploader.setUploadResultListener(this)
    }


    /**
     * Only the first image info is used. A null or empty list skips the token request and goes
     * straight to postError().
     */
    override fun upload(info: UploadWorkInfo) {
        if (!info.imageInfos.isNullOrEmpty()) {
            mParams?.setUploadStatus(2)
            mState = ITransfer.Status.IN_PROGRESS
            mParams?.setUploadId(taskId)

            // Cover time is converted from milliseconds to seconds and floored at zero below, so
            // 2500 becomes 2.5 and -1000 becomes 0.
            val f: Float = info.imageInfos.first().coverTime / 1000.0F

            val service = PhotonApplication.mInstance.appComponent.repositoryManager().obtainRetrofitService(PublishService::class.java)
            val subscribe = service.getQiNiuUploadToken(info.imageInfos.first().photoUrl, Math.max(0F, f))
                    .map(HandResultFunc())
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe({
                        // The subscriber runs on an io thread, so the data-changed callback is
                        // posted through mHandler.
                        mHandler.post {
                            if (mParams != null) {
                                mCallBack?.onUploadDataChanged(taskId)
                            }
                        }

                        if (info.imageInfos.first().coverBitmap != null) {
                            mParams?.setVideoCover(info.imageInfos.first().coverBitmap)
                        } else {
                            // No cover supplied: use the first frame of the video
                            val path = info.imageInfos.first().filePath
                            val mediaFile = PLMediaFile(path)

                            // Frame index 0 is the first frame. If no frame is returned, no cover
                            // is set and the upload still starts.
                            val plVideoFrame = mediaFile.getVideoFrameByIndex(0, false)
                            if (plVideoFrame != null) mParams?.setVideoCover(plVideoFrame.toBitmap())
                        }
                        // Uses the key and upToken from the token response. The outcome arrives
                        // later in onUploadVideoSuccess or onUploadVideoFailed.
                        mUploader.startUpload(info.imageInfos.first().filePath, it.key, it.upToken)
                    }, {
                        upload_error(it)
                    })
            RxNetLife.add("JavaClass", subscribe)
        } else {
            postError()
        }
    }

    /**
     * An ApiException passes its code to postError(), and code "10000" also shows its message as a
     * toast. A TokenException passes its code, or an empty string if that is null. Any other error
     * is reported with no code.
     */
    private fun upload_error(error: Throwable) {
        error.printStackTrace()
        if (error is ApiException) {
            if ("10000" == error.code) {
                PixbeToastUtils.showShort(error.msg)
            }
            postError(error.code)
        } else if (error is TokenException) {
            postError(error.code ?: "")
        } else {
            postError()
        }
    }

    override fun uploadFile(filePath: String, key: String) {
    }

    /**
     * A null mParams aborts with postError(). Otherwise the state moves to PRE and preTask fires
     * before the upload begins.
     */
    override fun execute() {
        if (null == mParams) {
            LogUtils.e(tag, "上传任务，参数为null，不执行")
            postError()
            return
        } else {
            LogUtils.d(tag, "开始上传任务前，taskId = $taskId")
            mState = ITransfer.Status.PRE
            mCallBack?.preTask(taskId)

            mParams?.let { upload(it) }
        }
    }

    /**
     * Cancels any running upload first, then restarts it with the same taskId and mParams.
     */
    override fun reUpload() {
        cancelTask()
        execute()
    }

    override fun cancelTask() {
        mUploader.cancelUpload()
    }

    override fun onUploadProgress(key: String, percent: Double) {
        // The fraction is scaled and truncated, so 0.456 reports 45.
        val intPercent = (percent * 100).toInt()

        mHandler.post {
            mCallBack?.progressChanged(taskId, intPercent)
        }
    }


    /**
     * The failure code and message are dropped, so callers see only a generic error.
     */
    override fun onUploadVideoFailed(code: Int, message: String) {
        postError()
    }

    /**
     * The server hash is only logged. The local SHA-256 is computed on an io thread, then stored
     * on the main thread before requestServer() is called.
     */
    override fun onUploadVideoSuccess(jsonObject: JSONObject) {
        val string = jsonObject.getString("hash")
        LogUtils.d("七牛hash ---" + string + " ")
        val create = Observable.create<String> {
            val hashcode = FileSha256Utils.sha256File(mParams?.imageInfos?.first()?.filePath)
            it.onNext(hashcode)
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    val first = mParams?.imageInfos?.first()
                    first?.setImageHash(it)
                    requestServer()
                    LogUtils.d("七牛hash ---" + string + "  本地计算hash " + it)

                }

    }

}
