/*
 * A ProgressDialog that, on API 21 and up, asks for content transitions, goes full screen and
 * hides the navigation bar before the normal creation runs.
 */
package com.caldebex.photon.widget.dialog

import android.app.ProgressDialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import com.blankj.utilcode.util.BarUtils

class WallpaperLoadingDialog(context: Context) : ProgressDialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        val window = this.window
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            window!!.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)

            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)

            BarUtils.setNavBarVisibility(window,false)
        }
        // This comes last because a window feature must be requested before content is set, and
        // ProgressDialog sets its content in onCreate.
        super.onCreate(savedInstanceState)
    }
}
