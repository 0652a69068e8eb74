/*
 * Models one list entry that is either an add slot or a picture, given as a local Uri or as a
 * remote picture string with a key.
 */
package com.caldebex.photon.ui.contest.bean

import android.net.Uri

import com.chad.library.adapter.base.entity.MultiItemEntity

class ExampleBean : MultiItemEntity {

    var originalPicture: String? = ""
    var key: String? = ""
    var path: Uri? = null
    var isAdd = false

    constructor(path: Uri?) : super() {
        this.path = path
    }

    constructor(originalPicture: String?, key: String) : super() {
        this.originalPicture = originalPicture
        this.key = key
    }

    constructor(isAdd: Boolean) {
        this.isAdd = isAdd
    }

    override fun getItemType(): Int {
        // Add slots are type 1, and both picture forms are type 2.
        return if (isAdd) 1 else 2
    }

}
