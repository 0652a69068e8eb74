/*
 * Adds an isChecked flag, false by default, to a DiscoverHotspot.
 */
package com.caldebex.photon.model.bean

class GroupMarkSelectBean : DiscoverHotspot() {
    var isChecked = false
}
