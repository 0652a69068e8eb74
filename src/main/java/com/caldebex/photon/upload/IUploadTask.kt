/*
 * Defines one upload job and the callback it reports to, keyed by task id. The upload manager sets
 * workInfo and the callback, then calls execute. Every CallBack method has an empty default body,
 * so a listener overrides only the events it needs.
 */
package com.caldebex.photon.upload

import com.caldebex.photon.ui.photo.IPhotoItem
import com.caldebex.photon.upload.entity.UploadWorkInfo

/**
 * 上传任务
 */
interface IUploadTask {

    var id: String
    /**
     * 获取上传任务信息
     * */
    var workInfo: UploadWorkInfo?

    /**
     * 开始任务
     * */
    fun execute()

    /**
     * 上传任务
     * */
    fun upload(info: UploadWorkInfo)

    /**
     * 取消任务
     * */
    fun cancelTask()

    /**
     * 重新上传
     * */
    fun reUpload()

    /**
     * 向服务器请求上传
     * */
    fun requestServer()

    /**
     * 文件上传
     * */
    fun uploadFile(filePath: String, key: String)

    /**
     * The manager sets this before execute so that preTask and every later event reach it.
     */
    fun setCallBack(callBack: CallBack)

    interface CallBack {
        /**
         * 执行任务前
         * */
        fun preTask(taskId: String) {}

        /**
         * 上传任务数据已经改变
         * */
        fun onUploadDataChanged(taskId: String) {}

        /**
         * 任务进度更新
         *
         * */
        fun progressChanged(taskId: String, progress: Int) {}

        /**
         * 任务完成
         *
         * */
        fun onComplete(taskId: String, post: IPhotoItem) {}

        /**
         * 上传错误
         * */
        fun onError(taskId: String, errorCode: String) {}
    }
}
