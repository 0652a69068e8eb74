/*
 * Mutable record for one contest award entry, used as a multi-type list item.
 */
package com.caldebex.photon.model.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

class ContestAward: MultiItemEntity {
    var id: Int = 0
    var createTime = 0
    var width = 0
    var height = 0
    var postType = 0
    var account = ""
    var hearderUrl = ""
    var imgUrl = ""
    var nickname = ""
    var level = ""
    var commentary = ""
    var permlink = ""

    /**
     * The list's view type is postType, which defaults to 0.
     */
    override fun getItemType(): Int {
        return postType
    }
}
