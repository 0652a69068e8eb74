/*
 * A guide screen shown before the camera, with a close button and an open-permission button. The
 * permission button clears a preference flag and requests camera, read-storage and write-storage
 * permissions. If they are granted, it starts CameraActivity and finishes; if not, it shows a
 * toast. FastClickUtils.safeClick gates both buttons, and a tap is ignored when it returns false.
 * The Lottie view is shown and played only after its composition loads.
 */
package com.caldebex.photon.camera

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.ImageView
import com.airbnb.lottie.LottieAnimationView
import com.weldera.ccomponent.BasePresenter
import com.caldebex.photon.R
import com.caldebex.photon.ui.PBaseActivity
import com.caldebex.photon.utils.FastClickUtils
import com.caldebex.photon.utils.PixbeToastUtils
import com.caldebex.photon.utils.SharePreferenceUtils
import com.tbruyelle.rxpermissions2.RxPermissions

class CameraGuideActivity : PBaseActivity<BasePresenter>() {
    companion object {
        @JvmStatic
        fun launch(context: Context?) {
            // With a null context nothing is launched; otherwise the intent is built and started
            // from that context itself.
            context?.apply {
                val intent = Intent(context, CameraGuideActivity::class.java)
                startActivity(intent)
            }
        }
    }

    override fun createPresenter(): BasePresenter? = null

    override fun setContentViewId(): Int {
        return R.layout.activity_camera_guide
    }

    override fun initView() {
        findViewById<ImageView>(R.id.close).setOnClickListener {
            if (FastClickUtils.safeClick()) {
                finish()
            }
        }

        findViewById<Button>(R.id.permission_open).setOnClickListener {
            if (!FastClickUtils.safeClick()) {
                return@setOnClickListener
            }
            // The flag is cleared before the permission result arrives, so it stays cleared even
            // if the user denies.
            SharePreferenceUtils.putNeedBlockChainGuide(false)
            // request emits one Boolean, which is true only when all three permissions are
            // granted.
            RxPermissions(this).request(
                android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE
            ).subscribe { result ->
                if (result) {
                    // Finishing here means that pressing back from the camera does not return to
                    // the guide. CameraActivity itself closes on resume if camera or write
                    // permission is missing.
                    startActivity(Intent(this, CameraActivity::class.java))
                    finish()
                } else {
                    PixbeToastUtils.showShort(R.string.string_not_open_camera_premission)
                }
            }
        }

        // The view is made visible only once its composition has loaded, and the animation then
        // plays.
        findViewById<LottieAnimationView>(R.id.lottieview).addLottieOnCompositionLoadedListener {
            findViewById<LottieAnimationView>(R.id.lottieview).visibility = View.VISIBLE
            findViewById<LottieAnimationView>(R.id.lottieview).playAnimation()
        }

    }
}
