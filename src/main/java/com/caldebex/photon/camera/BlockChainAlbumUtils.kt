/*
 * Tracks an upload status for each photo path, prepares a 300-pixel thumbnail of a new photo and
 * hands it to BlockChainUpLoadManager, renames uploaded photos, and reads EXIF data for display.
 * Status lives in localMap and is saved as JSON through SharePreferenceUtils; a path with no entry
 * counts as STATUS_UPLOAD_DONE. Every write sets hasChanged, so the next read reloads the map from
 * preferences. createImage does its work on the shared executor, records STATUS_UPLOADING, then,
 * on the main thread, retries the save, shows the VIP dialog or starts a fresh upload depending on
 * the status stored for that path.
 */
package com.caldebex.photon.camera

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.ExifInterface
import android.net.Uri
import android.os.Environment
import androidx.fragment.app.FragmentActivity
import com.amazonaws.mobile.client.AWSMobileClient
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.TimeUtils
import com.caldebex.photon.R
import com.caldebex.photon.app.PhotonApplication
import com.caldebex.photon.event.AlbumReset
import com.caldebex.photon.ui.vip.VipManager
import com.caldebex.photon.utils.BitmapDecodeUtils
import com.caldebex.photon.utils.BitmapUtils
import com.caldebex.photon.utils.DMSConvertUtils
import com.caldebex.photon.utils.ExifUtils
import com.caldebex.photon.utils.SharePreferenceUtils
import com.caldebex.photon.utils.Utils
import com.caldebex.photon.utils.scanfile.INotifyScanFileListener
import com.caldebex.photon.widget.dialog.VipDialog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.bugly.crashreport.CrashReport
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.simple.eventbus.EventBus
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

object BlockChainAlbumUtils {
    /**
     * False until getLocalImages first runs; until then each read goes to preferences rather than
     * the in-memory map.
     */
    private var initialized: Boolean = false

    //上传中、错误、成功、上传成功 但是保存失败、上传失败 次数不足
    const val STATUS_UPLOADING = 1
    /**
     * Evaluates to 2.
     */
    const val STATUS_UPLOAD_ERROR = 3 - STATUS_UPLOADING
    const val STATUS_UPLOAD_DONE = 3
    const val STATUS_UPLOAD_SUCCESS_SAVE_FAILED = 4
    const val STATUS_UPLOAD_FAILED_NOTIMES = 5

    /**
     * Three-thread pool on which createImage decodes and writes thumbnails, so several photos can
     * be prepared at once.
     */
    val executor: ScheduledExecutorService = Executors.newScheduledThreadPool(3)


    /**
     * Set by every status write; forces the next getLocalImages call to reload from preferences.
     */
    private var hasChanged = false
    private val localMap = HashMap<String, Int>()


    @Synchronized
    fun getImageStatus(realFilePath: String?): Int {
        // A null path or one with no entry yields STATUS_UPLOAD_DONE, because finished uploads are
        // removed from the map rather than stored.
        return getLocalImages().get(realFilePath) ?: STATUS_UPLOAD_DONE
    }

    fun isError(path: String?): Boolean {
        return getImageStatus(path) == STATUS_UPLOAD_ERROR
    }

    fun isError(uri: Uri?): Boolean {
        return getImageStatus(uri) == STATUS_UPLOAD_ERROR
    }

    fun getImageStatus(uri: Uri?): Int {
        return getImageStatus(BitmapUtils.getRealFilePath(PhotonApplication.mInstance, uri))
    }

    fun createImage(path: String?) {
        if (path == null || path.isEmpty()) {
            LogUtils.d("path 为空 无法往下进行")
            return
        }
        if (AWSMobileClient.getInstance().configuration == null) {
            // Initializes the AWS client with callbacks that do nothing, so initialization errors
            // are silently dropped and the upload continues.
            AWSMobileClient.getInstance().initialize(PhotonApplication.mInstance, object : com.amazonaws.mobile.client.Callback<com.amazonaws.mobile.client.UserStateDetails> { override fun onResult(result: com.amazonaws.mobile.client.UserStateDetails?) {}; override fun onError(e: Exception?) {} })
        }


        //通知相册更新
        PhotonApplication.mInstance?.sendBroadcast(
            Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.fromFile(File(path))
            )
        )
        LogUtils.d("path=${path}")
        // Decodes the photo and prepares the thumbnail off the main thread; anything thrown here,
        // or the explicit onError, reaches the error handler below.
        Observable.create<UpLoadImageBean> { emitter ->
            uploading(path)
            val decode = BitmapDecodeUtils.decode(
                PhotonApplication.mInstance,
                Uri.fromFile(File(path))
            )
            //图片压缩方式为等比缩放
            val resizeBitmapByMinSide = BitmapUtils.resizeBitmapByMinSide(
                decode,
                300,
                300,
                BitmapUtils.ResizeMode.ASPECT_FIT
            )
            //重复拍照 取上一次拍照内容 小图存在 直接用之前的小图
            val thumbPath = getThumbPath(path)
            val file = File(thumbPath)
            // An existing thumbnail from an earlier shot of the same file name is reused; save is
            // attempted only when none exists, and only a failed save aborts.
            if (!file.exists() && !ImageUtils.save(
                    resizeBitmapByMinSide,
                    thumbPath,
                    Bitmap.CompressFormat.JPEG
                )
            ) {
                emitter.onError(IllegalArgumentException("小图保存失败"))
                return@create
            }
            // Writes STATUS_UPLOADING again after the thumbnail is ready, so the map is persisted
            // with this path in progress before the bean is emitted.
            updateLocalStatus(ImageBean(path, STATUS_UPLOADING))
            val upLoadImageBean = UpLoadImageBean(thumbPath)
            upLoadImageBean.originalPathurl = path
            upLoadImageBean.width = decode.width
            upLoadImageBean.height = decode.height
            emitter.onNext(upLoadImageBean)
            LogUtils.d("上传小图任务，---")
        }
            .subscribeOn(Schedulers.from(executor))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Reads the status stored at delivery time: a saved-but-failed upload is retried
                // as a save, an out-of-quota one may prompt for VIP, and any other status starts a
                // new upload.
                if (getImageStatus(path) == STATUS_UPLOAD_SUCCESS_SAVE_FAILED) {
                    BlockChainUpLoadManager.retrySave(it)
                } else if (BlockChainAlbumUtils.getImageStatus(path) == STATUS_UPLOAD_FAILED_NOTIMES) {
                    // The dialog is shown only when invaildateVipStatus returns true; the top
                    // activity is cast to FragmentActivity, so a different top activity would
                    // throw here.
                    if (VipManager.getInstance(ActivityUtils.getTopActivity())
                            .invaildateVipStatus(
                                ActivityUtils.getTopActivity(),
                                VipManager.VipCheckType.BLOCK_CAMERA_ALBUM
                            )
                    ) {
                        VipDialog().show(
                            (ActivityUtils.getTopActivity() as FragmentActivity).supportFragmentManager,
                            "VipDialog"
                        )
                    }

                } else {
                    BlockChainUpLoadManager.upload(
                        PhotonApplication.mInstance, it
                    )
                }

            }, {
                // Marks the path as errored so isError reports it, then logs and reports the
                // exception to Bugly.
                BlockChainAlbumUtils.uploadError(path)
                LogUtils.w("createImage exception----$it")
                CrashReport.postCatchedException(it)
            })
    }

    /**
     * 根据相机拍摄的图片-得到对应的裁剪好的图片地址
     */
    fun getThumbPath(path: String?): String {
        // Null or empty input returns an empty string, which deleteThumb then treats as a file
        // that does not exist.
        if (path == null || path.isEmpty()) {
            return ""
        }
        val file = File(path)
        val filePath =
            android.os.Environment.getExternalStorageDirectory()
                .absolutePath + "/" + "tempcamera"
        // Example: "/DCIM/IMG_1.jpg" maps to "<external storage>/tempcamera/thumb_IMG_1.jpg"; only
        // the file name is kept, so two photos with the same name share one thumbnail.
        return filePath + "/" + "thumb_" + file.name
    }

    /**
     * 删除上传的小图
     */
    fun deleteThumb(path: String?) {
        // Uses the same path rule as createImage, so the thumbnail removed is the one createImage
        // saved or reused.
        val thumb = getThumbPath(path)
        val file = File(thumb)
        if (file.exists()) {
            file.delete()
        }
    }


    fun createImage(uri: Uri?) {
        createImage(BitmapUtils.getRealFilePath(PhotonApplication.mInstance, uri))
    }

    fun uploading(path: String?) {
        if (path == null || path.isEmpty()) {
            return
        }
        upDateImageStatus(path, STATUS_UPLOADING)
    }

    fun done(path: String?) {
        if (path == null || path.isEmpty()) {
            return
        }
        upDateImageStatus(path, STATUS_UPLOAD_DONE)
    }

    /**
     * 添加版权信息--重命名为 pixbe_+copytight
     */
    fun setCopyRightattrbutie(upLoadImageBean: UpLoadImageBean?) {
        if (upLoadImageBean == null) {
            return
        }
        val oldFile = File(upLoadImageBean.originalPathurl)
        // Example: copytight "abc" renames "/a/IMG_1.jpg" to "/a/pixbe_abc.jpg" in the same
        // folder; the rename result is only logged, and the scans below run whether or not it
        // succeeded.
        val rename = oldFile.parent + File.separator + "pixbe_" + upLoadImageBean.copytight + ".jpg"
        val renameTo = oldFile.renameTo(File(rename))
        LogUtils.d("renameTo=$renameTo")
        //通知相册已重命名，应用内更新相册数据

        Utils.notifyScan(PhotonApplication.mInstance, upLoadImageBean.originalPathurl, object : INotifyScanFileListener {
            override fun scanFileSuccess(filePath: String?, olduri: Uri?) {
                LogUtils.d("old delete=scanFileSuccess---${filePath} ${olduri}")
                Utils.notifyScan(PhotonApplication.mInstance, rename, object : INotifyScanFileListener {
                    override fun scanFileSuccess(filePath: String?, uri: Uri?) {
                        LogUtils.d("renameTo=scanFileSuccess---${filePath} ${uri}")
                        val message = AlbumReset()
                        message.oldPath = upLoadImageBean.originalPathurl
                        message.newPath = rename
                        message.oldUri = olduri
                        message.newUri = uri
                        EventBus.getDefault().post(message)
                    }
                })
            }
        })

    }


    fun uploadError(path: String?) {
        if (path == null || path.isEmpty()) {
            return
        }
        upDateImageStatus(path, STATUS_UPLOAD_ERROR)
    }


    fun blockFailed(path: String?) {
        // Empty or null paths are ignored by upDateImageStatus.
        upDateImageStatus(path, STATUS_UPLOAD_SUCCESS_SAVE_FAILED)
    }

    fun blockFailedNoTimes(path: String?) {
        upDateImageStatus(path, STATUS_UPLOAD_FAILED_NOTIMES)
    }

    fun upDateImageStatus(path: String?, status: Int) {
        if (path == null || path.isEmpty()) {
            return
        }
        updateLocalStatus(ImageBean(path, status))
    }


    @Synchronized
    private fun updateLocalStatus(imageBean: ImageBean) {
        getLocalImages()
        // Done entries are removed instead of stored, keeping the persisted map limited to photos
        // that still need attention.
        if (imageBean.status == STATUS_UPLOAD_DONE) {
            localMap.remove(imageBean.path)
        } else {
            localMap.put(imageBean.path, imageBean.status)
        }
        // The whole map is serialized on every change, so preferences always hold the complete
        // current set.
        val s = Gson().toJson(localMap)
        LogUtils.d("写入信息为$s")
        hasChanged = true
        SharePreferenceUtils.putBlockChainPicStatus(s)
    }

    @Synchronized
    private fun getLocalImages(): HashMap<String, Int> {
        // Serves from memory only after a first load and when no write has happened since.
        if (!hasChanged && initialized) {
            LogUtils.d("从内存加载----hasChanged=$hasChanged----${localMap.size}")
            return localMap
        }
        val blockChainPicStatus = SharePreferenceUtils.getBlockChainPicStatus()
        this.initialized = true
        hasChanged = false
        // With nothing stored, the current in-memory map is returned unchanged, which is empty on
        // first launch.
        if (blockChainPicStatus == null || blockChainPicStatus.isEmpty()) {
            return localMap
        }
        val fromJson = Gson().fromJson<HashMap<String, Int>>(
            blockChainPicStatus,
            object : TypeToken<HashMap<String?, Int?>?>() {}.type
        )
        // Merges the stored entries onto the existing map; entries removed in memory were also
        // removed from the saved JSON, so both stay in step.
        localMap.putAll(fromJson)
        LogUtils.d("从本地加载----hasChanged=$hasChanged---${localMap.size}")
        return localMap
    }

    fun getFirstAlbumImage(): String? {
        val file = File(CameraSetting.ALBUM_PATH)
        if (file.isDirectory && file.exists()) {
            val listFiles = file.listFiles()
            // Skips sub-folders and orders files newest first by modification time, so element 0
            // is the latest photo; a missing or empty folder gives null.
            val sortedByDescending =
                listFiles?.filter { subFile -> !subFile.isDirectory }
                    ?.sortedByDescending { subFile -> subFile.lastModified() }
            if (sortedByDescending.isNullOrEmpty()) {
                return null
            } else {
                return sortedByDescending[0].path
            }
        }
        return null
    }

    fun resetStatus(context: Context) {
        // Runs on a new single-thread executor so scanning the album and reading status stay off
        // the caller's thread.
        Executors.newSingleThreadExecutor().submit {
            val file = File(CameraSetting.ALBUM_PATH)
            if (file.isDirectory && file.exists()) {
                val listFiles = file.listFiles()
                listFiles?.filter { subFile -> !subFile.isDirectory }?.forEach { subFile ->
                    if (getImageStatus(subFile.path) == BlockChainAlbumUtils.STATUS_UPLOADING) {
                        BlockChainAlbumUtils.uploadError(subFile.path)
                    }
                }
            }
        }
    }

    fun exifInfo(path: String?): BlockChainExif {
        val decodeFile = BitmapFactory.decodeFile(path)
        // Decodes the full bitmap only to read its size, e.g. "4000x3000"; a file that cannot be
        // decoded makes this line throw.
        val size = "${decodeFile.width}x${decodeFile.height}"
        val exif = ExifUtils.getExif(path)
        val mfr = exif.getAttribute("Make") ?: ""
        val model = exif.getAttribute("Model") ?: ""
        val lens = exif.getAttribute("LensModel") ?: ""
        val aperture = exif.getAttribute("FNumber") ?: ""
        val shutter = exif.getAttribute("ExposureTime") ?: ""
        val iso = exif.getAttribute("PhotographicSensitivity") ?: ""
        val focus = exif.getAttribute("FocalLength") ?: ""
        val time = exif.getAttribute("DateTime") ?: ""
        //获取海拔及经纬度
        val height = exif.getAltitude(0.0).toString() + PhotonApplication.mInstance.getString(R.string.metre)
        val latLong = FloatArray(2)
        var coordinates: String = ""
        // Coordinates are filled only when a GPS position exists and neither latitude nor
        // longitude is exactly zero; otherwise the field stays empty.
        if (exif.getLatLong(latLong) && (latLong[0] != 0f && latLong[1] != 0f)) {
            val lat = DMSConvertUtils.float2DFM(latLong[0])
            val long = DMSConvertUtils.float2DFM(latLong[1])
            val latRef = exif.getAttribute(ExifInterface.TAG_GPS_LATITUDE_REF)
            val longRef = exif.getAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF)
            LogUtils.d("lat---${lat} long----${long} ---latRef ${latRef} longRef ----${longRef}")
            // Longitude comes before latitude, each followed by its reference tag, with a leading
            // and trailing space.
            coordinates = " $long $longRef $lat $latRef "
        }

        //地址信息 需要Base64解码获取值
        val location =
            String(EncodeUtils.base64Decode(exif.getAttribute(ExifInterface.TAG_USER_COMMENT) ?: ""), Charsets.UTF_8)

        val exifInfo = BlockChainExif()
        exifInfo.Mfrs = mfr
        exifInfo.Equipment = model
        exifInfo.Lens = lens
        exifInfo.Aperture = aperture
        exifInfo.Shutter = shutter
        exifInfo.ISO = iso
        exifInfo.Focus = focus
        //拍摄时间
        val shootDate = time.toLongOrNull()
        if (shootDate != null) {
            exifInfo.Time = TimeUtils.millis2String(
                shootDate,
                SimpleDateFormat(
                    "yyyy-MM-dd HH:mm:ss",
                    Locale.getDefault()
                )
            )
        }
        exifInfo.Size = size
        exifInfo.Height = height
        exifInfo.Coordinates = coordinates
        exifInfo.Location = location
        return exifInfo
    }
}
