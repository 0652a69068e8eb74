/*
 * Singleton that keeps running upload tasks keyed by id, forwards their events to registered
 * listeners, and merges local uploads into server feed lists. uploadWork picks an AWS or QiNiu
 * task, stores it in mTaskList and runs it. The shared TaskCallBack looks each event's task up by
 * id and forwards it to every UploadManager.UploadCallBack in mCallBackList. A task leaves the map
 * on completion, on a repeat-upload error, on cancel, or when a merge finds its item already among
 * the server data. The list and merge methods read only tasks whose workInfo has upload status 2
 * or 3.
 */
package com.caldebex.photon.upload

import android.content.Context
import android.text.TextUtils

import androidx.fragment.app.FragmentActivity

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.caldebex.photon.app.PhotonApplication
import com.caldebex.photon.event.PublishResultEvent
import com.caldebex.photon.model.api.ResponseCode
import com.caldebex.photon.model.bean.DiscoverHotspot
import com.caldebex.photon.ui.account.power.UserPowerManager
import com.caldebex.photon.ui.account.power.VerifyPowerUtils
import com.caldebex.photon.ui.photo.IPhotoItem
import com.caldebex.photon.upload.aws.AWSUploadTask
import com.caldebex.photon.upload.entity.UploadWorkInfo
import com.caldebex.photon.upload.qiniu.QiNiuUploadTask

import java.util.concurrent.CopyOnWriteArraySet

import org.simple.eventbus.EventBus

/**
 * 上传管理类
 */

object UploadManager1 {
    /**
     * Keyed by task id and kept in insertion order, which is the order onUploadDataChanged
     * reports.
     */
    private val mTaskList = LinkedHashMap<String, IUploadTask>()
    /**
     * One callback instance serves every task and tells them apart by task id.
     */
    private val mTaskCall = TaskCallBack()
    /**
     * Duplicate registrations are ignored, and each loop iterates a snapshot, so listeners may
     * unregister during dispatch.
     */
    private val mCallBackList = CopyOnWriteArraySet<UploadManager.UploadCallBack>()

    /**
     * 上传入口
     * */
    fun uploadWork(context: Context, params: UploadWorkInfo) {
        // The id comes from the params hash, so a second call with an equal hash replaces the
        // earlier map entry.
        val taskId = "${params.hashCode()}"
        // Post type 0 selects AWSUploadTask, and every other value selects QiNiuUploadTask.
        val task = if (params.getPostsType() == 0) AWSUploadTask(context, taskId) else QiNiuUploadTask(context, taskId)
        task.workInfo = params
        task.setCallBack(mTaskCall)
        // The task is stored and wired before execute, so preTask and later events can find it in
        // mTaskList.
        mTaskList[taskId] = task
        task.execute()
    }


    /**
     * AI 创作发布成功
     * */
    fun publishAiCreativeSuccess(info: UploadWorkInfo, post: IPhotoItem) {
        // Each listener receives both onComplete overloads.
        for (back in mCallBackList) {
            back.onComplete(info, post)
            back.onComplete(post)
        }
        // This cast throws if post is not a DiscoverHotspot, after the listeners have already been
        // notified.
        post as DiscoverHotspot
        EventBus.getDefault().post(PublishResultEvent.createEvent(3, post.aiCreateWorkInfo?.id), "HomePage")
        EventBus.getDefault().post(PublishResultEvent.createEvent(3, post.aiCreateWorkInfo?.id), "PersonalCenter")
    }

    /**
     * 注册上传事务回调
     * */
    fun registerUploadCallBack(callBack: UploadManager.UploadCallBack) {
        mCallBackList.add(callBack)
    }

    /**
     * 获取一个本地数据列表，
     *
     * @return 本地缓存任务列表
     * */
    fun getLocalUploadInfos(): List<IPhotoItem> {
        // Tasks whose workInfo is null are skipped.
        val list = mutableListOf<IPhotoItem>()
        mTaskList.onEach {
            val info = it?.value?.workInfo ?: return@onEach
            list.add(info)
        }
        // Newest first by create time, for example 200 before 100. The sort is stable, so ties
        // keep map order.
        return list.sortedWith(Comparator { i1, i2 ->
            if (i1 is UploadWorkInfo && i2 is UploadWorkInfo)
                -i1.getCreateTime().compareTo(i2.getCreateTime())
            else
                0
        })
    }

    /**
     * 重新上传
     * */
    fun retryUpload(workInfo: UploadWorkInfo) {
        // The upload is retried only if the power check passes against the top activity, which
        // must be a FragmentActivity. An unknown task id does nothing.
        val result = VerifyPowerUtils.verifyUserPower(PhotonApplication.mInstance, 0)
        if (result.isValid(ActivityUtils.getTopActivity() as FragmentActivity)) {
            val task = mTaskList[workInfo.getTaskId()]
            task?.reUpload()
        }
    }

    /**
     * 取消上传
     * @param workInfo    要取消上传的内容
     * */
    fun cancelUpload(workInfo: UploadWorkInfo) {
        // The entry is removed first, so later progress, completion or error events from this task
        // find no entry and are dropped. Listeners get onCancel only when a task existed.
        val task = mTaskList.remove(workInfo.getTaskId())
        if (task == null) return
        task.cancelTask()
        for (back in mCallBackList) {
            back.onCancel(workInfo)
        }
    }



    /**
     * 根据Group或者Label获取本地上传的数据
     *
     * @param type 4：按Group筛选；3：按Label筛选；6：按活动ID筛选；其他：全部
     * @param name 根据type的值，该值可能是Group、Label或者是活动ID
     * */
    fun getLocalDatas(type: Int, name: String): List<IPhotoItem> {
        val list = mutableListOf<IPhotoItem>()
        var itemList = getLocalUploadInfos()
        if (!itemList.isNullOrEmpty()) {
            for (item in itemList) {
                val work = item as UploadWorkInfo
                // Only status 2 or 3 items are returned.
                if (work.getUploadStatus() == 2 || work.getUploadStatus() == 3) {
                    when {
                        // With type 4 and an empty group this branch fails and the else branch
                        // adds the item anyway.
                        4 == type && !TextUtils.isEmpty(work.getGroup()) -> {
                            // The group string is split on commas and matched exactly: "a,b"
                            // matches "b", but "a, b" does not, because of the space.
                            val groups = work.getGroup().split(",")
                            if (groups.contains(name)) {
                                list.add(work)
                            }
                        }
                        3 == type -> {
                            if (!TextUtils.isEmpty(name) && TextUtils.equals(work.getPrimaryTag(), name)) {
                                list.add(work)
                            }
                        }
                        6 == type -> {
                            // The activity id is compared as its string form.
                            if (!TextUtils.isEmpty(name) && TextUtils.equals(work.getActivityId().toString(), name)) {
                                list.add(work)
                            }
                        }
                        else -> list.add(work)
                    }
                }
            }
        }
        return list
    }

    /**
     * 将Label或者是Group等其他Tag区域的上传数据在用户刷新界面的时候与服务器数据合并
     *
     * @param serverDatas  服务器返回的数据
     * @param label        select tag
     * @param groupName    用户群组名称
     * */
    fun mergeGroupLabelData(serverDatas: List<DiscoverHotspot>, label: String, groupName: String): List<IPhotoItem> {
        val list = mutableListOf<IPhotoItem>() //结果集合返回
        val itemList = mutableListOf<IPhotoItem>() //内部循环使用，本地任务列表中删除和标题类别相同或者重复的上传任务
        var iter = getLocalUploadInfos()
        if (!iter.isNullOrEmpty()) {
            for (item in iter) {
                val work = item as UploadWorkInfo
                // A local item is kept only when its status is 2 or 3, its group list contains
                // groupName and its primary tag equals a non-empty label.
                if (work.getUploadStatus() == 2 || work.getUploadStatus() == 3) {
                    if (!TextUtils.isEmpty(work.getGroup())) {
                        val groups = work.getGroup().split(",")
                        if (groups.contains(groupName)) {
                            if (!TextUtils.isEmpty(label) && TextUtils.equals(work.getPrimaryTag(), label)) {
                                itemList.add(work)
                            }
                        }
                    }
                }
            }
        }
        if (!serverDatas.isNullOrEmpty()) {
            for (serverItem in serverDatas) {
                val localIterator = itemList.iterator()
                while (localIterator.hasNext()) {
                    val item = localIterator.next() as UploadWorkInfo
                    // A local item matches a server item by cache URL, upload id or upload key
                    // list. A match drops the local item and removes its task from the map.
                    if (serverItem.cachePhotoUrl == item.getCachePhotoUrl() || TextUtils.equals(serverItem.uploadId, item.getUploadId())
                            || serverItem.uploadKeyList == item.getUploadKeyList()) {
                        //如果有相同的图片即可将本地数据删除，将任务删除
                        localIterator.remove()
                        val taskId = item.getTaskId()
                        remove(taskId)
                    }
                }
            }
        }
        // Remaining local items come first, followed by all server items in their original order.
        list.addAll(itemList)
        list.addAll(serverDatas)
        return list
    }

    /**
     * 新版需求下的API合并数据
     * @param serverDatas  服务器返回的数据
     * @param type         本地数据筛选类型，同getLocalDatas
     * @param name         根据type的值，该值可能是Group、Label或者是活动ID
     * */
    fun mergeData(serverDatas: List<DiscoverHotspot>, type: Int, name: String): List<IPhotoItem> {
        val list = mutableListOf<IPhotoItem>()
        // Local items are chosen with the same rules as getLocalDatas, then de-duplicated against
        // the server list below.
        val itemList = getLocalDatas(type, name).toMutableList()
        val it = serverDatas.iterator()
        var isAdd = false
        LogUtils.d("mergeData ---" + itemList + " itemlist.size=" + itemList.size + " serverDatas.size=" + serverDatas.size)
        while (it.hasNext()) {
            val serverItem = it.next()
            val localIterator = itemList.iterator()
            while (localIterator.hasNext()) {
                val item = localIterator.next() as UploadWorkInfo
                if (serverItem.cachePhotoUrl == item.getCachePhotoUrl() || TextUtils.equals(serverItem.uploadId, item.getUploadId())
                        || serverItem.uploadKeyList == item.getUploadKeyList()) {
                    //如果有相同的图片即可将本地数据删除，将任务删除
                    LogUtils.d("mergeData --- itemList remove $item $serverItem serverDatas=$serverDatas")
                    localIterator.remove()
                    val taskId = item.getTaskId()
                    remove(taskId)
                }
            }
        }
        // Local items go just before the first server item that is not pinned. Server items [P1,
        // P2, N1, P3] with local [L] give [P1, P2, L, N1, P3]. A pinned item after N1 keeps its
        // place.
        if (serverDatas.size > 0) {
            var at = 0
            while (at < serverDatas?.size ?: 0) {
                if (serverDatas[at].isTop == 1) {
                    // If every server item is pinned, local items are appended after them
                    // once the loop ends.
                    list.add(serverDatas[at])
                } else {
                    if (!isAdd) {
                        isAdd = true
                        list.addAll(itemList)
                        list.add(serverDatas[at])
                    } else {
                        list.add(serverDatas[at])
                    }
                }
                at++
            }
        }
        // This also covers an empty server list, where the result is only the local items.
        if (!isAdd) {
            list.addAll(itemList)
        }
        return list
    }

    /**
     * 注销指定的上传事务回调
     * */
    fun unRegisterUploadCallBack(callBack: UploadManager.UploadCallBack) {
        mCallBackList.remove(callBack)
    }

    /**
     * 清除所有已经注册的上传事务回调
     * */
    fun unRegisterUploadCallBack() {
        mCallBackList.clear()
    }

    /**
     * Removes the entry without cancelling the task, so its later events are dropped by the id
     * lookups.
     */
    fun remove(TaskId: String) {
        mTaskList.remove(TaskId)
    }

    /**
     * Drops every entry without cancelling any task.
     */
    fun clear() {
        mTaskList.clear()
    }

    private fun removeTaskByInfo(workInfo: UploadWorkInfo) {

    }

    private class TaskCallBack : IUploadTask.CallBack {
        /**
         * Consumes user power of type 0 before the upload starts; onError restores it. Listeners
         * get null if the task is not in the map.
         */
        override fun preTask(taskId: String) {
            val task = mTaskList[taskId]
            UserPowerManager.getInstance(PhotonApplication.mInstance.applicationContext).consumeUserPower(0)
            for (back in mCallBackList) {
                back.onStart(task?.workInfo)
            }
        }

        /**
         * The taskId is ignored: listeners get every current task's workInfo in map order,
         * unsorted.
         */
        override fun onUploadDataChanged(taskId: String) {
            val list = mutableListOf<IPhotoItem>()
            mTaskList.onEach {
                val info = it?.value?.workInfo ?: return@onEach
                list.add(info)
            }
            for (back in mCallBackList) {
                back.onUploadDataChanged(list)
            }
        }

        override fun progressChanged(taskId: String, progress: Int) {
            val task = mTaskList[taskId]
            if (task != null) {
                for (back in mCallBackList) {
                    val workInfo = task.workInfo ?: continue
                    // Progress is written to workInfo inside the listener loop, so it is not
                    // stored when no listener is registered.
                    workInfo.setProgress(progress)
                    back.onProgressChanged(workInfo, progress)
                }
            }
        }

        override fun onComplete(taskId: String, post: IPhotoItem) {
            val task = mTaskList[taskId]
            if (task != null) {
                for (back in mCallBackList) {
                    back.onComplete(task.workInfo, post)
                    back.onComplete(post)
                }
                // The task is removed only after the listeners have been notified.
                mTaskList.remove(taskId)
                EventBus.getDefault().post(PublishResultEvent.createEvent(3), "HomePage")
                EventBus.getDefault().post(PublishResultEvent.createEvent(3), "PersonalCenter")
            }
        }

        override fun onError(taskId: String, errorCode: String) {
            val task = mTaskList[taskId]
            if (task != null) {
                // Only a repeat-upload error removes the task. Other errors keep it, so
                // retryUpload can still find it.
                if (!TextUtils.isEmpty(errorCode) && ResponseCode.isUploadRepet(errorCode)) {
                    mTaskList.remove(taskId)
                }
                PhotonApplication.mInstance.applicationContext.apply {
                    // Restores the power that preTask consumed, on every error for a known task.
                    UserPowerManager.getInstance(this).restoreUserPower(0)
                }
                for (back in mCallBackList) {
                    // If workInfo is null, no listener is told of the failure.
                    back.onFailed(task.workInfo ?: continue, errorCode)
                }
            }
        }
    }
}
