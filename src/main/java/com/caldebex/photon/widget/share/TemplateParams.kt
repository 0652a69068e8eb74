/*
 * Holds the values a share template is filled from: the work's images and text, author details,
 * links, and an ElePositionItemInfo for each of five placed elements.
 */
package com.caldebex.photon.widget.share

import com.caldebex.photon.model.bean.ImageInfo
import com.caldebex.photon.model.bean.share.ElePositionItemInfo

/**
 * Only id is a constructor property, so equals, hashCode and copy compare and carry id alone.
 */
data class TemplateParams(var id: Int = 0) {

    var images: MutableList<ImageInfo> = arrayListOf()

    var desc: String = ""

    var author: String = ""

    var permLink: String = ""

    var isSelectedWork: Boolean = false

    var hotState: Int = 0

    var name: String = ""

    var avatar: String? = ""

    var templateUrl: String = ""

    var certificatesCopy: String = ""

    var postId: String = ""

    var shortLink: String = ""

    var nickName: ElePositionItemInfo = ElePositionItemInfo()

    var headerUrl: ElePositionItemInfo = ElePositionItemInfo()

    var uniqueUri: ElePositionItemInfo = ElePositionItemInfo()

    var description: ElePositionItemInfo = ElePositionItemInfo()

    var bottomCopy: ElePositionItemInfo = ElePositionItemInfo()

}
