/*
 * Base upload task that holds the work info, state and callback shared by subclasses, and finishes
 * an upload by sending the work to the server through a presenter. Setting workInfo stamps the
 * task id onto the work and sizes the progress total. Success marks the work as completed.
 * postError marks it failed on the main thread and then notifies the callback.
 */
package com.caldebex.photon.upload

import android.os.Handler
import android.os.Looper

import com.caldebex.photon.presenter.UploadImagePresenter
import com.caldebex.photon.ui.photo.IPhotoItem
import com.caldebex.photon.upload.entity.UploadWorkInfo

abstract class UploadTask(var taskId: String): IUploadTask {
    protected val tag = "UploadTask"
    protected var mState = ITransfer.Status.NORMAL

    protected var mParams: UploadWorkInfo? = null
    protected val mHandler = Handler(Looper.getMainLooper())
    protected var mCallBack: IUploadTask.CallBack? = null

    //用于UI显示进度
    protected var maxProgress = 0
    /**
     * Each image counts as 100 units, matching subclasses that add up per-image percentages; three
     * images give a maxProgress of 300.
     */
    private val max = 100

    override fun requestServer() {
        val uploadImagePresenter = UploadImagePresenter(object : UploadImagePresenter.OnUploadToServerListener {
            override fun onUploadToServerSuccess(imgId: String?, iPhotoItem: IPhotoItem) {
                mState = ITransfer.Status.COMPLETED
                // uploadStatus 1 marks success; the AWS subclass sets 2 while files upload, and
                // postError sets 3.
                mParams?.uploadStatus = 1
                mCallBack?.onComplete(taskId, iPhotoItem)
            }

            override fun onUploadToServerFailed(iPhotoItem: IPhotoItem?, message: String?) {
                postError(message ?: "")
            }

        })
        // When mParams is null, uploadImgWorks is skipped, so this call reaches neither listener
        // method.
        uploadImagePresenter.run { mParams?.run { uploadImgWorks(this) } }
    }

    override fun setCallBack(callBack: IUploadTask.CallBack) {
        mCallBack = callBack
    }

    override var workInfo: UploadWorkInfo?
        get() = mParams
        set(info) {
            mParams = info
            mParams?.taskId = taskId
            // With imageInfos null, maxProgress keeps its previous value instead of being reset.
            mParams?.imageInfos?.size?.let { maxProgress = it * max }
        }

    override var id: String
        get() = taskId
        set(taskId) {
            this.taskId = taskId
        }

    /**
     * The state change runs later on the main looper, so code that checks mState right after
     * calling this still sees the old state unless a subclass sets it first.
     */
    protected open fun postError(code: String = "") {
        mHandler.post {
            mState = ITransfer.Status.FAILURE
            mParams?.uploadStatus = 3
            mCallBack?.onError(taskId, code)
        }
    }
}
