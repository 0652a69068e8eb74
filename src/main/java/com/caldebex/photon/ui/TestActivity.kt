/*
 * Shows a camera test screen. One button logs the current facing and each supported aspect ratio,
 * and another switches between the back and front cameras.
 */
package com.caldebex.photon.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.LogUtils
import com.caldebex.photon.R
import com.google.android.cameraview.CameraView
import kotlinx.android.synthetic.main.activity_test.*

class TestActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_test)

        test_camera_btn.setOnClickListener {
            LogUtils.e("当前镜头 = ${test_camera.facing}")
            test_camera.supportedAspectRatios?.forEach {
                LogUtils.e(it.toString())
            }
        }

        test_camera_switch.setOnClickListener {
            test_camera.facing = if (test_camera.facing == CameraView.FACING_BACK) CameraView.FACING_FRONT else CameraView.FACING_BACK
        }
    }

    // The preview starts here and stops in onPause, so the camera is held only while the screen is
    // in the foreground. The ?. skips the call when the view is null.
    override fun onResume() {
        super.onResume()
        test_camera?.start()
    }

    override fun onPause() {
        super.onPause()
        test_camera?.stop()
    }
}
