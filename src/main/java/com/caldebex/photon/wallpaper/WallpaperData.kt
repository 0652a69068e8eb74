/*
 * Holds a mutable list of DiscoverHotspot items and an isRefresh flag, which is false by default.
 */
package com.caldebex.photon.wallpaper

import com.caldebex.photon.model.bean.DiscoverHotspot

class WallpaperData {
    var data: MutableList<DiscoverHotspot> = ArrayList()
    var isRefresh = false
}
