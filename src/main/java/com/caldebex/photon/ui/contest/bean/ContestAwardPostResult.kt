/*
 * Serializable bean for one contest post: author details, post identity, a selection flag and a
 * list of media entries, with nested holders for image data and EXIF fields. Two results compare
 * equal by postsId alone.
 */
package com.caldebex.photon.ui.contest.bean

import java.io.Serializable

class ContestAwardPostResult: Serializable {
    var isDelete: Int = 0
    var isPrize: Int? = null
    var author: String? = null
    var phone: String = ""
    var headerUrl: String? = null
    var nickname: String? = null
    var postsId: Int? = null
    var permlink: String? = null
    var postsType: Int? = null
    var currentCheck: Boolean = false  //是否被选中
    var images: List<ContestAwardPostResult.Image>? = null

    /**
     * Another ContestAwardPostResult is equal whenever postsId matches, even when both are null;
     * any other type falls back to identity.
     */
    override fun equals(other: Any?): Boolean {
        if (other is ContestAwardPostResult) {
            return other.postsId == this.postsId
        }
        return super.equals(other)
    }


    /**
     * The exifInfo field uses the imagepreview ExifInfo type named in full, not the nested
     * ExifInfo declared below.
     */
    data class Image(var exifInfo: com.caldebex.photon.imagepreview.enitity.ExifInfo? = null,
                     var gifUrl: String? = null,
                     var isShowBigImg: Boolean = false,
                     var photoBigSize: Int? = null,
                     var photoBiglUrl: String? = null,
                     var photoHeight: Int = 0,
                     var photoMiddlelUrl: String? = null,
                     var photoSmallUrl: String? = null,
                     var photoThumbnailUrl: String? = null,
                     var photoUrl: String? = null,
                     var photoWidth: Int = 0,
                     var totalDuration: Int? = null,
                     var videoUrl: String? = null) : Serializable

    /**
     * Every field is a nullable String defaulting to null.
     */
    data class ExifInfo(
            var dateTimeOriginal: String? = null,
            var exposureTime: String? = null,
            var fNumber: String? = null,
            var focalLength: String? = null,
            var lensModel: String? = null,
            var make: String? = null,
            var model: String? = null,
            var photographicSensitivity: String? = null) : Serializable
}
