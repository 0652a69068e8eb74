/*
 * Holds one shared album position for the whole process, starting at zero.
 */
package com.caldebex.photon.utils

object AlumPositionManager {
    public var currentAlbumPosition: Int = 0
}
