/*
 * Saves a Bitmap as a JPEG into the shared image collection through MediaStore and can show a
 * toast with the result. saveBitmap inserts a row described by ContentValues, writes the
 * compressed bitmap to the returned Uri and, on Android Q and later, clears IS_PENDING at the end.
 * checkFileType sets the MIME type from the file name, and completeToast turns each outcome into
 * the Boolean that saveBitmap returns.
 */
package com.caldebex.photon.utils

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import com.blankj.utilcode.util.ToastUtils
import com.caldebex.photon.R
import java.io.IOException

/* 文件操作
 */
object QFileUtils {
    /**
     * openOutputStream, compress and close are not wrapped in try, so their IO errors reach the
     * caller instead of becoming false.
     */
    @Throws(
        IOException::class
    )
    fun saveBitmap(
        context: Context?,
        bitmap: Bitmap?,
        fileName: String? = generateFileName(),
        isShowToast: Boolean = true
    ): Boolean {
        // A null context or bitmap, or a recycled bitmap, fails before anything is inserted into
        // MediaStore.
        if (context == null || bitmap == null || bitmap.isRecycled) {
            completeToast(false, isShowToast)
            return false
        }

        val contentResolver = context.contentResolver
        val contentValues = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
            put(MediaStore.Images.Media.TITLE, fileName)
            // The MIME type follows the name, so "a.png" records image/png, while the data written
            // below is always JPEG.
            put(MediaStore.Images.Media.MIME_TYPE, checkFileType(fileName))
            put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis())
            put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis())
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // On Q and later a pending row stays hidden from other apps until the bytes are
                // written.
                put(MediaStore.Images.Media.IS_PENDING, 1)
            }
        }

        // insert returns null when the provider refuses the row, and that counts as a failed save.
        val uri: Uri? = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)

        if (uri == null) {
            return completeToast(false, isShowToast)
        }

        val outputStream = contentResolver.openOutputStream(uri)
        if (outputStream == null) {
            return completeToast(false, isShowToast)
        }

        // JPEG at quality 90, whatever format the file name suggests.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream)
        outputStream.close()

        // Setting IS_PENDING back to 0 publishes the image; the update resends the other columns
        // with their original values.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            contentValues.put(MediaStore.Images.Media.IS_PENDING, 0)
            contentResolver.update(uri, contentValues, null, null)
        }
        completeToast(true, isShowToast)
        return true
    }

    /**
     * Produces names like pixbe_<millis>.jpg, so two calls within the same millisecond give the
     * same name.
     */
    fun generateFileName() =  "pixbe_${System.currentTimeMillis()}.jpg"

    fun checkFileType(fileName: String?): String {
        return when {
            // Null or empty names, and any extension not listed, fall back to image/jpeg; matching
            // is case-sensitive, so ".PNG" also gives image/jpeg.
            fileName == null || fileName.isEmpty() -> "image/jpeg"

            fileName.endsWith(".jpg") || fileName.endsWith(".jpeg")  -> "image/jpeg"
            fileName.endsWith(".png") -> "image/png"
            fileName.endsWith(".gif") -> "image/gif"
            fileName.endsWith(".bmp") -> "image/bmp"
            fileName.endsWith(".webp") -> "image/webp"
            else -> "image/jpeg"
        }
    }
    // 是否展示Toast提示
    fun completeToast(isSuccess: Boolean, isShowToast: Boolean) : Boolean {
        if (!isShowToast) {
            // The result is passed straight through so saveBitmap can return this call directly.
            return isSuccess
        }
        if (isSuccess) {
            // Success uses a string resource, while the failure text is a fixed literal.
            ToastUtils.showShort(R.string.string_save_to_local)
        } else {
            ToastUtils.showShort("保存失败")
        }
        return isSuccess
    }
}
