/*
 * Builds a dialog that sends the user to this app's system settings page, and shows it depending
 * on whether READ_EXTERNAL_STORAGE is granted. newInstance assembles the AlertDialog: its negative
 * button only dismisses, and its positive button opens the app details settings screen.
 * checkNeedShowDialog checks the permission and the system rationale flag, shows that dialog in
 * the cases it handles, and colours its buttons after show().
 */
package com.caldebex.photon.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

class PermissionDialog constructor(context: Context) : AlertDialog(context) {
    companion object {

        @JvmStatic
        fun newInstance(context: Context): AlertDialog {
            // Each call builds a new dialog, so showing it twice creates two separate windows.
            var builder = AlertDialog.Builder(context)
            builder.setNegativeButton("取消", null)
            builder.setPositiveButton("去设置") { dialogInterface, _ ->
                val intent = Intent()
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                // The "package" scheme with this app's package name sets which app the details
                // screen opens for.
                val uri = Uri.fromParts("package",
                    context.packageName, null)
                intent.data = uri
                intent.addCategory(Intent.CATEGORY_DEFAULT)
                // FLAG_ACTIVITY_NEW_TASK lets the settings screen start even when the captured
                // context is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
                context.startActivity(intent)
            }
            builder.setMessage("未获得相册访问授权")
            return builder.create()
        }


        /**
         * 检测状态并显示
         */
        @JvmStatic
        fun checkNeedShowDialog(context: Activity): Boolean {
            if (PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(context,
                    Manifest.permission.READ_EXTERNAL_STORAGE)) {
                //没有授权
                val shouldShowRequestPermissionRationale =
                    ActivityCompat.shouldShowRequestPermissionRationale(context,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                // A false rationale flag with the permission missing means the system won't
                // explain the request itself, so the settings dialog is shown instead.
                if (!shouldShowRequestPermissionRationale) {
                    var dialog = newInstance(context)
                    dialog.show()
                    // getButton only returns the buttons once the dialog has been shown, so the
                    // colours are set after show(); the safe calls skip a button that is absent.
                    val negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                    negativeButton?.setTextColor(Color.GRAY)
                    val positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                    positiveButton?.setTextColor(Color.BLACK)
                }
                // True only when the permission is missing and the rationale should be shown;
                // every other path returns false.
                return shouldShowRequestPermissionRationale
            } else {
                var dialog = newInstance(context)
                dialog.show()
                val positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                positiveButton?.setTextColor(Color.GRAY)
                val negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                negativeButton?.setTextColor(Color.BLACK)

                return false
            }
        }
    }
}
