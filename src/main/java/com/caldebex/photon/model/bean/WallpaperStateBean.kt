/*
 * Pairs a wallpaper status code with a vipWallpaper value, both plain integers.
 */
package com.caldebex.photon.model.bean

data class WallpaperStateBean(var status: Int,
                              var vipWallpaper: Int)
