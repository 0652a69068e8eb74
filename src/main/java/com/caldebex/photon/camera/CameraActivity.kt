/*
 * Hosts a CameraFragment in this screen's container and closes the screen when camera or
 * storage-write permission is missing. initView adds the fragment and creates the RxPermissions
 * helper that onResume later reads.
 */
package com.caldebex.photon.camera

import com.weldera.ccomponent.BasePresenter
import com.caldebex.photon.R
import com.caldebex.photon.ui.PBaseActivity
import com.tbruyelle.rxpermissions2.RxPermissions

class CameraActivity : PBaseActivity<BasePresenter>() {
    private lateinit var rxPermissions: RxPermissions

    override fun createPresenter(): BasePresenter? {
        return null
    }

    override fun setContentViewId(): Int {
        return R.layout.activity_camera
    }

    override fun initView() {
        supportFragmentManager.beginTransaction()
                .add(R.id.activity_camera_fl, CameraFragment(), "CameraFragment")
                .commit()

        rxPermissions = RxPermissions(this)
    }
    override fun onResume() {
        super.onResume()
        // Checked on every resume, so if either permission is revoked while the screen is in the
        // background, the activity ends when the user returns to it.
        if (!rxPermissions.isGranted(android.Manifest.permission.CAMERA) || !rxPermissions.isGranted(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            finish()
        }
    }

}
