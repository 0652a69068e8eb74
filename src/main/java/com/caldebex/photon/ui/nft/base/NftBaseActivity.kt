/*
 * Base activity that shows a single non-cancelable progress dialog, reusing it on repeated calls
 * until it is hidden. onDestroy dismisses the dialog so it does not outlive the window.
 */
package com.caldebex.photon.ui.nft.base

import android.app.ProgressDialog

import androidx.appcompat.app.AppCompatActivity

abstract class NftBaseActivity : AppCompatActivity() {
    private var dialog: ProgressDialog? = null

    protected fun showLoadingDialog() {
        if (dialog == null) {
            dialog = ProgressDialog(this)
        }
        dialog?.setCancelable(false)
        dialog?.show()
    }

    protected fun hideLoadingDialog() {
        dialog?.dismiss()
        dialog = null
    }

    override fun onDestroy() {
        hideLoadingDialog()
        super.onDestroy()
    }
}
