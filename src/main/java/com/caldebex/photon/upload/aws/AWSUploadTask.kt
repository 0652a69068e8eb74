/*
 * Uploads every image of a work to an S3 bucket through TransferUtility, then hands off to the
 * base class to register the work with the server. execute checks the params and reports the
 * pre-task step; upload hashes each file and queues it, keeping one observer per transfer id.
 * Progress events store a percentage per transfer and report their sum against maxProgress. Each
 * COMPLETED event removes its observer, and once none remain while the task is in progress,
 * requestServer runs. Failures, network waits and listener errors go through postError, which
 * cancels the remaining transfers.
 */
package com.caldebex.photon.upload.aws

import android.content.Context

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
import com.caldebex.photon.upload.ITransfer
import com.caldebex.photon.upload.UploadTask
import com.caldebex.photon.upload.entity.UploadWorkInfo
import com.caldebex.photon.utils.FileSha256Utils
import com.caldebex.photon.utils.PixbeToastUtils
import com.tencent.bugly.crashreport.CrashReport

import java.io.File

import kotlin.math.roundToInt

/**
 * AWS 上传任务
 */
class AWSUploadTask(context: Context, taskId: String): UploadTask(taskId), TransferListener{

    /**
     * Transfers run on a pool of three threads, set in getDynamicTransferUitlity.
     */
    private var mTransferUtil: TransferUtility = getDynamicTransferUitlity(context)
    private val mObservers = SparseArrayCompat<TransferObserver>()
    //记录每个上传任务 ID 对应上传到 AWS 的进度
    private var mProgressArray = ArrayMap<Int, Int>()


    override fun uploadFile(filePath: String, key: String) {

        val file = File(filePath)
        //如果文件不存在，或者是文件夹，发送消息给用户
        if (file.isDirectory || !file.exists()){
            PixbeToastUtils.showShort(R.string.publish_file_invalid)
            postError()
            return
        }

        try {
            val bucketName = "prod-pixbe.images.private"
            //声明一个 transferObserver
            val transferObserver = mTransferUtil.upload(bucketName, key, file)
            //往列表中添加记录
            mObservers.put(transferObserver.id, transferObserver)
            // The observer is stored under its id first, so COMPLETED for this id can later remove
            // it from mObservers.
            transferObserver.setTransferListener(this)
        } catch (e: Exception) {
            CrashReport.postCatchedException(e)
            postError()
        }
    }

    /**
     * 上传
     * @param info
     */
    override  fun upload(info: UploadWorkInfo) {
        if (info.imageInfos == null){
            postError()
            return
        }
        //先清除之前的任务
        mObservers.clear()
        info.imageInfos?.forEach {  imageInfo ->
                if (mState == ITransfer.Status.FAILURE) return@forEach
                val uploadFilePath = imageInfo.uploadFilePath

                LogUtils.d(tag, "现在的upload filePath = $uploadFilePath")
                //给上传图片设置imageHash
                imageInfo.imageHash = FileSha256Utils.sha256File(uploadFilePath)

                val uploadFileName = imageInfo.photoUrl

                uploadFile(uploadFilePath, uploadFileName)
            }

        // This is checked again because a bad file during the loop switches the state to FAILURE;
        // status 2 and IN_PROGRESS are set only when every file was queued.
        if (mState == ITransfer.Status.FAILURE) return
        //文件开始上传
        mParams?.uploadStatus = 2
        mState = ITransfer.Status.IN_PROGRESS
        mParams?.uploadId = taskId
        //放在主线程中通知UI更新
        mHandler.post {
            if (mParams != null) {
                mCallBack?.onUploadDataChanged(taskId)
            }
        }
    }

    /**
     * 执行任务
     */
    override fun execute() {
        if (mParams == null) {
            LogUtils.e(tag, "上传任务，参数为null，不执行")
            postError()
            return
        }
        LogUtils.d(tag, "开始上传任务前，taskId = $taskId")
        //首先，向用户提示即将开始发布
        mState = ITransfer.Status.PRE
        // Unlike the progress and error callbacks, preTask runs on the calling thread.
        mCallBack?.preTask(taskId)

        mParams?.let { upload(it) }
    }

    override fun reUpload() {
        //在这里先取消aws任务,再执行任务
        cancelAWS()
        execute()
    }

    override fun cancelTask() {
        // The callback is dropped first, so error or progress runnables that are already posted
        // notify nobody when they run.
        mCallBack = null
        cancelAWS()

        mState = ITransfer.Status.CANCELED
    }

    //取消aws任务
    private fun cancelAWS() {
        val loopTime = mObservers.size()
        if (loopTime > 0) {
            repeat(loopTime) {
                // Cancelling inside the loop leaves mObservers unchanged, so indices stay valid;
                // entries are removed together afterwards.
                if (mObservers.valueAt(it).state != TransferState.COMPLETED) {
                    //其中不是completed状态的都需要调用cancel取消
                    mTransferUtil.cancel(mObservers.keyAt(it))
                }
            }
        }
        mObservers.clear()
        mProgressArray.clear()
    }

    /**************
     * TransferListener接口方法
     ***************/
    override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
        // A zero total would divide by zero, so such events are ignored.
        if (bytesTotal == 0L){
            return
        }
        //计算当前任务单张上传图片 id 的百分比进度，并放入集合中
        val percentage = (bytesCurrent / bytesTotal.toFloat() * 100).roundToInt()
        mProgressArray[id] = percentage
        //记录上传进度总的进度(共 maxProgress 的比例)
        var progress = 0
        mProgressArray.entries.forEach {
            progress += it.value
        }
        //计算总体的百分比进度
        val percentageProgress = (progress.toFloat() / maxProgress.toFloat() * 100).toInt()
        LogUtils.e(tag, "进度改变，总的进度 = $percentageProgress")
        //放在主线程中通知UI更新
        mHandler.post {
            // This is checked when the runnable runs, so progress that was posted before a failure
            // is not shown.
            if (mState != ITransfer.Status.FAILURE) {
                mCallBack?.progressChanged(taskId, percentageProgress)
            }

        }
    }

    override fun onStateChanged(id: Int, state: TransferState?) {
        when (state) {
        //直接返回错误信息
            TransferState.FAILED -> {
                LogUtils.d(tag, "亚马逊状态改变失败 failed")
                postError()
            }

            TransferState.WAITING_FOR_NETWORK -> {
                // A transfer paused for the network counts as a failure of the whole work.
                postError()
            }
            TransferState.IN_PROGRESS -> {
                LogUtils.d(tag, "上传开始，收到图片IN_PROGRESS, taskId = $taskId")
            }
            TransferState.COMPLETED -> {
                LogUtils.d(tag, "上传完成状态，taskId = $taskId, 单张图片上传id = $id")
                //将完成的任务移除集合
                mObservers.remove(id)
                //假如所有任务已经上传完成，并且当前状态是正在上传过程
                if (mObservers.size() == 0 && mState == ITransfer.Status.IN_PROGRESS) {
                    requestServer()
                }
            }

            //其余状态不用处理
            else -> {}
        }
    }

    override fun onError(id: Int, ex: Exception?) {
        ex?.printStackTrace()
        postError()
    }

    /**
     * After reporting, all remaining transfers are cancelled so one failed file stops the whole
     * work. The state turns to failure at once, so upload() queues no further file.
     */
    override fun postError(code: String) {
        mState = ITransfer.Status.FAILURE
        super.postError(code)
        // This also empties mProgressArray, so a later reUpload starts its progress sum from zero.
        cancelAWS()
    }

    /**********
     * AWS S3 客户端
     ********/
    private fun getDynamicTransferUitlity(context: Context): TransferUtility {
        val util = Util()
        val options = TransferUtilityOptions()
        options.run { transferThreadPoolSize = 3 }
        return TransferUtility.builder()
                .context(context)
                .awsConfiguration(AWSMobileClient.getInstance().configuration)
                .s3Client(util.getS3Client(context))
                .transferUtilityOptions(options)
                .build()
    }
}
