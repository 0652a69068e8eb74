/*
 * Holds a request type code and a list of per-image entries carrying URL, size, EXIF text and two
 * hashes.
 */
package com.caldebex.photon.camera

class BlockChainRequest {
    var type = 0

    val imageInfos: MutableList<CameraImageInfo> = ArrayList()

    class CameraImageInfo {
        var photoUrl = ""
        var photoWidth = 0
        var photoHeight = 0
        var exifInfo: String? = ""
        var originalImageHash = ""
        var smallImageHash = ""
    }
}
