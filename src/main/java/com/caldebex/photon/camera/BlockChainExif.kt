/*
 * Holds the EXIF values exifInfo extracts as strings; each field starts empty and none is checked
 * or converted.
 */
package com.caldebex.photon.camera

class BlockChainExif {
    var Mfrs: String? = ""
    var Equipment: String? = ""
    var Lens: String? = ""
    var Aperture: String? = ""
    var Shutter: String? = ""
    var ISO: String? = ""
    var Focus: String? = ""
    var Time: String? = ""
    var Size: String? = ""
    var Height: String? = ""
    var Coordinates: String? = ""
    var Location: String? = ""

}
