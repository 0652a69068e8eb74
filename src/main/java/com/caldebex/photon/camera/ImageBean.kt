/*
 * Describes one image by its path, an optional thumbnail path and an integer status, with
 * constructors for setting none, some or all of them.
 */
package com.caldebex.photon.camera

class ImageBean {
    var path: String = ""
    var thumbPath: String? = null
    var status: Int = 0

    constructor()

    constructor(path: String, status: Int) {
        this.path = path
        this.status = status
    }

    constructor(path: String, thumbpath: String, status: Int) {
        this.path = path
        this.status = status
        thumbPath = thumbpath
    }

    /**
     * Equality rests on path alone; thumbPath and status are ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null || other !is ImageBean)
            return false
        return other.path == path
    }
}
