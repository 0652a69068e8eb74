/*
 * Uploads one image file to the S3 bucket "block-chain-camera" with AWS TransferUtility and
 * reports its lifecycle to the manager's TaskCallBack. excute sets state PRE and fires preTask,
 * then upload starts a transfer whose observer is kept in mObservers and listens through this
 * class. When every tracked observer has completed while the state is IN_PROGRESS, onComplete
 * passes params to the manager. Failure states and errors go through postError, which cancels
 * outstanding transfers and posts the failure to the main thread. setUploadInfo must be called
 * before excute, or excute reports an error.
 */
package com.caldebex.photon.camera

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.collection.ArrayMap
import androidx.collection.SparseArrayCompat
import com.amazonaws.mobile.client.AWSMobileClient
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtilityOptions
import com.blankj.utilcode.util.LogUtils
import com.caldebex.photon.R
import com.caldebex.photon.model.base.Util
import com.caldebex.photon.upload.ITransfer.Status
import com.caldebex.photon.utils.PixbeToastUtils
import java.io.File
import kotlin.math.roundToInt

class BlockChainUploadTask(
    var context: Context,
    var taskId: String
) : TransferListener {
    var params //上传的所有信息
        : UpLoadImageBean? = null
    var taskCallback: BlockChainUpLoadManager.TaskCallBack? = null
    /**
     * Guards completion and progress reporting; only IN_PROGRESS lets a finished transfer reach
     * onComplete.
     */
    protected var mState: Status = Status.NORMAL
    protected val mHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Built once per task with a transfer thread pool of 3.
     */
    private var mTransferUtil: TransferUtility = getDynamicTransferUitlity(
        context
    )
    /**
     * Transfers keyed by id; completed ones are removed, so an empty map means all files reached
     * S3.
     */
    private val mObservers = SparseArrayCompat<TransferObserver>()
    /**
     * Holds the latest percent for each transfer id.
     */
    private var mProgressArray: ArrayMap<Int, Int> = ArrayMap<Int, Int>()
    fun setUploadInfo(upLoadImageBean: UpLoadImageBean) {
        params = upLoadImageBean
        params?.taskId = (taskId)
    }

    fun excute() {
        if (params == null) {
            postError()
            return
        }
        mState = Status.PRE
        taskCallback?.preTask(taskId)
        upload()
    }

    private fun upload() {
        // A null or empty path fails before any transfer starts.
        if (params?.path == null || params?.path?.isEmpty() == true) {
            postError()
            LogUtils.d("upload---path 为空 失败")
            return
        }
        // Cleared so the completion check only counts transfers from this attempt.
        mObservers.clear()
        uploadFile(params?.path, params?.photourl)
        params?.uploadStatus = 2
        mState = Status.IN_PROGRESS
        params?.uploadId = taskId
        mHandler.post { taskCallback?.onUploadDataChanged(taskId) }
    }
    private fun uploadFile(filePath: String?, key: String?) {
        val fileToUpload = File(filePath)
        if (fileToUpload.isDirectory || !fileToUpload.exists()) {
            PixbeToastUtils.showShort(R.string.publish_file_invalid)
        }
        val observer =
            mTransferUtil.upload("block-chain-camera", key, fileToUpload)
        mObservers.put(observer.id, observer)
        observer.setTransferListener(this)
    }

    /**
     * Cancelling happens at once on the calling thread, while the state change and listener call
     * are posted to the main thread.
     */
    private fun postError(code:String?="") {
        BlockChainAlbumUtils.uploadError(params?.originalPathurl)
        cancleAWS()
        mHandler.post {
            mState = Status.FAILURE
            params?.uploadStatus = 3
            taskCallback?.onError(taskId, code)
        }
    }

    fun cancleTask() {
        // Dropped first so transfer events arriving after the cancel no longer reach the manager.
        taskCallback=null
        cancleAWS()
        mState=Status.CANCELED
    }

    /**
     * Old transfers are cancelled and progress cleared before excute restarts from PRE.
     */
    fun retryUpload() {
        cancleAWS()
        excute()
    }
    private fun cancleAWS() {
        val size = mObservers.size()
        if (size > 0) {
            for (i in 0 until size) {
                // Completed transfers are skipped; the rest are cancelled by id.
                if (mObservers.valueAt(i).state != TransferState.COMPLETED) {
                    mTransferUtil.cancel(mObservers.keyAt(i))
                }
            }
        }
        mObservers.clear()
        mProgressArray.clear()
    }

    private fun getDynamicTransferUitlity(context: Context): TransferUtility {
        val mUtil = Util()
        val transferUtilityOptions = TransferUtilityOptions()
        transferUtilityOptions.transferThreadPoolSize = 3
        return TransferUtility.builder()
            .context(context)
            .awsConfiguration(AWSMobileClient.getInstance().configuration)
            .s3Client(mUtil.getS3Client(context))
            .transferUtilityOptions(transferUtilityOptions)
            .build()
    }

    override fun onStateChanged(id: Int, state: TransferState?) {
        LogUtils.d("onStateChanged---id=$id state=$state")
        when (state) {
            TransferState.COMPLETED -> {
                mObservers.remove(id)
                // upload starts one transfer per attempt, so its COMPLETED event empties the map;
                // a cancelled or failed task is no longer IN_PROGRESS and does not submit.
                if (mObservers.size() == 0) { //所有的文件都上传到s3 后执行
                    if(mState == Status.IN_PROGRESS) {
                        LogUtils.d("onStateChanged-  onComplete--id=$id state=$state")
                        taskCallback?.onComplete(params)
                    }
                }
            }
            TransferState.FAILED -> {
                postError()
            }
            // Waiting for network is treated as failure, so the transfer is cancelled rather than
            // resumed.
            TransferState.WAITING_FOR_NETWORK -> {
                postError()
            }
            else -> {}
        }
    }

    override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
        // Avoids dividing by zero before the total size is known.
        if (bytesTotal == 0L) {
            return
        }
        // For example, 512 of 2048 bytes gives 0.25 × 100, rounded to 25.
        val newProgress = (bytesCurrent.toFloat() / bytesTotal * 100f).roundToInt()
        mProgressArray.put(id, newProgress)
        var countProgress = 0
        // Percents are summed across transfers, so with one transfer the total equals its percent.
        for (value in mProgressArray.values) {
            countProgress += value
        }
        mHandler.post(Runnable {
            // Checked on the main thread, so progress posted before a failure is dropped once
            // FAILURE is set.
            if (mState != Status.FAILURE) {
                taskCallback?.progressChanged(taskId, countProgress)
            }
        })
    }

    /**
     * AWS transfer errors take the same path as the FAILED state.
     */
    override fun onError(id: Int, ex: Exception?) {
        LogUtils.d("onError-  --id=$id ex=$ex")
        postError()
    }

}
