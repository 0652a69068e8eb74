/*
 * Callback that reports whether the grid lines were switched on.
 */
package com.caldebex.photon.camera

interface FeatureCallBack {
    fun onGridLineToggle(isChecked : Boolean)
}
