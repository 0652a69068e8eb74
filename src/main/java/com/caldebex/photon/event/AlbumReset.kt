/*
 * Mutable holder for an old and a new Uri and path, each null until set.
 */
package com.caldebex.photon.event

import android.net.Uri

class AlbumReset {
    var oldUri: Uri? = null
    var newUri: Uri? = null
    var oldPath: String? = null
    var newPath: String? = null
}
