/*
 * Uploads camera images: upload creates a BlockChainUploadTask keyed by the bean's hash code,
 * stores it in mTaskList and starts it, and the task reports back through the shared TaskCallBack.
 * TaskCallBack finds the task by id and passes each event to every registered UploadCallBack. When
 * a task reports completion, the manager hashes the original and small images and posts them, with
 * the photo URL and EXIF data, to the upload service. On the main thread it records success or
 * failure through BlockChainAlbumUtils, notifies listeners, then drops the task from the map.
 * retryUpload and cancleTask find tasks by the taskId the task wrote onto the bean, so they only
 * find a task after upload has run for that bean.
 */
package com.caldebex.photon.camera

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.caldebex.photon.app.PhotonApplication
import com.caldebex.photon.helper.SessionHelper
import com.caldebex.photon.model.api.ResponseCode
import com.caldebex.photon.model.api.service.PublishService
import com.caldebex.photon.ui.vip.VipManager
import com.caldebex.photon.utils.FileSha256Utils
import com.google.gson.Gson
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.LinkedHashMap
import java.util.concurrent.CopyOnWriteArraySet

object BlockChainUpLoadManager {
    private var context: Context? = null
    /**
     * Entries are removed on cancel and after the server replies, but not when the task itself
     * reports an error, so a failed S3 upload stays here for retryUpload.
     */
    private val mTaskList = LinkedHashMap<String, BlockChainUploadTask>()
    private val taskCallBack = TaskCallBack()
    /**
     * A copy-on-write set lets listeners register or unregister during a forEach without a
     * ConcurrentModificationException, and adding the same listener twice keeps one copy.
     */
    private val callbackList = CopyOnWriteArraySet<UploadCallBack>()
    fun registerCallback(callback: UploadCallBack){
        callbackList?.add(callback)
    }

    fun unregisterCallback(callback: UploadCallBack){
        callbackList?.remove(callback)
    }

    fun upload(context: Context,upLoadImageBean: UpLoadImageBean){
        // Two beans with equal hash codes produce the same key, so the later task replaces the
        // earlier entry.
        val key = upLoadImageBean.hashCode().toString()
        val blockChainUploadTask=BlockChainUploadTask(context,key)
        // Kept for the VipManager call made when the server accepts the image.
        this.context=context
        blockChainUploadTask.taskCallback=taskCallBack
        // setUploadInfo writes the key onto the bean as taskId, which retryUpload, cancleTask and
        // the server-reply cleanup use later.
        blockChainUploadTask.setUploadInfo(upLoadImageBean)
        // Must be stored before excute, because preTask looks the task up by id to fetch its
        // params for the listeners.
        mTaskList[key]=blockChainUploadTask
        blockChainUploadTask.excute()
    }

    fun retryUpload(upLoadImageBean: UpLoadImageBean){
        var key = upLoadImageBean.taskId
         // Does nothing once the task has been removed after a server reply or a cancel.
         mTaskList[key]?.retryUpload()
    }

    fun cancleTask(upLoadImageBean: UpLoadImageBean){
        val key = upLoadImageBean.taskId
        // Removed first so later lookups by id no longer find it; the task's cancleTask also drops
        // its callback reference.
        val task = mTaskList.remove(key)
        if(task != null){
            task.cancleTask()
            callbackList?.forEach {
                it.onCancle(upLoadImageBean)
            }

        }
    }
    /**
     * Each method resolves the task id to its bean, so listeners receive null if the task is no
     * longer in mTaskList.
     */
    class TaskCallBack(){
        fun onError(taskId: String, code: String?) {
            callbackList?.forEach {
                it.error(mTaskList[taskId]?.params)
            }
        }

        fun preTask(taskId: String) {
            callbackList?.forEach {
                it.start(mTaskList[taskId]?.params)
            }
        }

        fun onUploadDataChanged(taskId: String) {
            callbackList?.forEach {
                it.onUploadDataChanged(mTaskList[taskId]?.params)
            }
        }

        fun progressChanged(taskId: String, countProgress: Int) {
            val task = mTaskList[taskId]
            callbackList?.forEach {
                it.progressChanged(task?.params, countProgress)
            }
        }

        /**
         * Takes the bean directly rather than looking it up, so the server request does not depend
         * on the map entry.
         */
        fun onComplete(upLoadImageBean: UpLoadImageBean?) {
            requestBlockChainCameraServer(upLoadImageBean)
        }
    }

    private fun requestBlockChainCameraServer(upLoadImageBean: UpLoadImageBean?) {
       val queryRequest=  composeRequest(upLoadImageBean)
        PhotonApplication.mInstance.appComponent.repositoryManager().obtainRetrofitService(PublishService::class.java)
            .uploadBlockChainCamera(queryRequest).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                LogUtils.d("requestBlockChainCameraServer----next" + it)
                if (it.isSuccess) {
                    //固定版权
                    VipManager.getInstance(context).consumerBlockCameraCount()
                    LogUtils.d("requestBlockChainCameraServer----next  isSuccess" + it)
                    upLoadImageBean?.copytight = it.data as String?
                    FileUtils.delete(File(upLoadImageBean?.path))
                    BlockChainAlbumUtils.done(upLoadImageBean?.originalPathurl)
                    callbackList?.forEach {
                        it.complete(upLoadImageBean)
                    }
                    mTaskList?.remove(upLoadImageBean?.taskId)
                    BlockChainAlbumUtils.setCopyRightattrbutie(upLoadImageBean)
                }else{
                    LogUtils.d("requestBlockChainCameraServer----next  failed"+it)
                    // Code "270" is marked with blockFailedNoTimes; every other failure code uses
                    // blockFailed.
                    if(it.code.equals("270")){
                        BlockChainAlbumUtils.blockFailedNoTimes(upLoadImageBean?.originalPathurl)
                    }else{
                        BlockChainAlbumUtils.blockFailed(upLoadImageBean?.originalPathurl)
                    }
                    callbackList?.forEach {
                        it.error(upLoadImageBean)
                    }
                    mTaskList?.remove(upLoadImageBean?.taskId)
                    // Token expiry assumes the top activity is a FragmentActivity, as the cast
                    // requires.
                    if (ResponseCode.isInValidToken(it?.code)) {
                        SessionHelper.tokenExpired(ActivityUtils.getTopActivity() as FragmentActivity, null)
                    }
                }
            }, {
                // Transport errors always use blockFailed and skip the token check done for failed
                // responses.
                LogUtils.d("requestBlockChainCameraServer----error" + it)
                BlockChainAlbumUtils.blockFailed(upLoadImageBean?.originalPathurl)
                callbackList?.forEach {
                    it.error(upLoadImageBean)
                }
                mTaskList?.remove(upLoadImageBean?.taskId)
            })
    }

    /**
     * Missing dimensions become 0 and a missing URL becomes an empty string; both SHA-256 hashes
     * are computed on the calling thread before the request is sent.
     */
    private fun composeRequest(upLoadImageBean: UpLoadImageBean?): BlockChainRequest {
        val cameraImageInfo = BlockChainRequest.CameraImageInfo()
        cameraImageInfo.photoHeight = upLoadImageBean?.height ?: 0
        cameraImageInfo.photoWidth = upLoadImageBean?.width ?: 0
        cameraImageInfo.photoUrl = upLoadImageBean?.photourl ?: ""
        cameraImageInfo.originalImageHash = FileSha256Utils.sha256File(upLoadImageBean?.originalPathurl)
        cameraImageInfo.smallImageHash = FileSha256Utils.sha256File(upLoadImageBean?.path)
        cameraImageInfo.exifInfo = Gson().toJson(BlockChainAlbumUtils.exifInfo(upLoadImageBean?.originalPathurl))
        val query = BlockChainRequest()
        query.imageInfos.add(cameraImageInfo)
        LogUtils.d("构建reques"+query)
        return query
    }

    /**
     * Sends the server request again without re-uploading to S3 and without needing a task in
     * mTaskList.
     */
    fun retrySave(upLoadImageBean: UpLoadImageBean?) {
        requestBlockChainCameraServer(upLoadImageBean)
    }
}
