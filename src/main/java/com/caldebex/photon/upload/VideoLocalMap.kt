/*
 * Keeps a persistent map from a hashed server video url to a local file path in a named
 * SharedPreferences store, so the local copy can be used once the server returns its url. put also
 * caches a cover bitmap on a five-thread pool, taking the first frame of the local file when no
 * bitmap is given. get falls back to the server url when the entry is missing or the file is gone.
 * resumeClear wipes the store and the cropped files once the recorded write time is over an hour
 * old.
 */
package com.caldebex.photon.upload

import android.content.Context
import android.graphics.Bitmap
import android.provider.MediaStore
import android.text.TextUtils

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.SPUtils
import com.caldebex.photon.app.glide.VideoCoverLoader
import com.caldebex.photon.ui.media.video.editor.VideoEditorActivity
import com.qiniu.pili.droid.shortvideo.PLMediaFile
import com.sina.weibo.sdk.utils.MD5

import java.util.concurrent.Executors

import timber.log.Timber

/**
 * 视频服务端 Url 与本地 Url 的一种缓存
 * 用于服务器任务提交完毕后，返回服务端的视频url地址，我们通过映射把本地地址和服务端提交一致便于查找
 */
object VideoLocalMap {

    private val mExecutors = Executors.newScheduledThreadPool(5)

    fun put(serverUrl: String, localPath: String, coverUrl: String, coverData: Bitmap?) {
        // The key is the MD5 hex of the url, so urls of any length map to fixed-size keys; passing
        // true writes with a synchronous commit.
        SPUtils.getInstance("video_map").put(MD5.hexdigest(serverUrl), localPath, true)
        putCover(coverUrl, localPath, coverData)
    }

    private fun putCover(serverUrl: String, localPath: String, coverData: Bitmap?) {
        mExecutors.submit {
            if (coverData != null) {
                VideoCoverLoader.putVideoCover(serverUrl, coverData)
            } else {
                val mediaFile = PLMediaFile(localPath)
                // If the first frame or its data is missing, no cover is stored for this url.
                val frame = mediaFile.getVideoFrameByIndex(0, false)
                if (frame != null && frame.data != null) {
                    val cover = frame.toBitmap()
                    VideoCoverLoader.putVideoCover(serverUrl, cover)
                }
            }
        }
    }

    /**
     * 更新 map 写入时间
     */
    fun updateWritTime() {
        SPUtils.getInstance("video_map").put("write_time", System.currentTimeMillis(), true)
    }

    fun get(serverUrl: String): String {
        val localPath = SPUtils.getInstance("video_map").getString(MD5.hexdigest(serverUrl))
        // A stale entry whose file was deleted still resolves to the server url, so callers always
        // get a usable address.
        return if (TextUtils.isEmpty(localPath) || !FileUtils.isFileExists(localPath)) {
            serverUrl
        } else {
            localPath
        }
    }

    /**
     * 如果超过一小时，就清除 map 和过程中使用的封面和媒体数据
     */
    fun resumeClear(context: Context) {
        val writTime = SPUtils.getInstance("video_map").getLong("write_time", 0)
        // When write_time was never saved, it reads as 0, so the check passes and the store is
        // cleared on the first call.
        if (System.currentTimeMillis() - writTime > 3600000L) {
            SPUtils.getInstance("video_map").clear()
            mExecutors.submit {
                FileUtils.deleteFilesInDir(VideoEditorActivity.CROP_DIR_PATH)
                try {
                    val where = "_data like \"" + VideoEditorActivity.CROP_DIR_PATH+"%\""
                    if (context.getContentResolver().delete(
                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, where, null) > 0) {
                        Timber.e("媒体库更新成功！")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

}
