/*
 * Shared dialog button handler that closes the dialog, whichever button was pressed.
 */
package com.caldebex.photon.ui.groups

import android.content.DialogInterface

internal object DismissDialogListener : (DialogInterface, Int) -> Unit {
    override fun invoke(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
