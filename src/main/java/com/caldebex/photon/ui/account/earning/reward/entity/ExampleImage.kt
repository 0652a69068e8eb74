/*
 * Holds an image entry's URLs, delete flag and permlink for a multi-type list that always reports
 * item type 2; init copies constructor arguments over the defaults.
 */
package com.caldebex.photon.ui.account.earning.reward.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

class ExampleImage(imgUrl: String?, targetUrl: String?, isDelete: Int?, permlink: String?) :
    MultiItemEntity {

    var imgUrl: String? = ""
    var targetUrl: String? = ""
    var permlink: String? = ""
    var isDelete: Int? = 0

    override fun getItemType(): Int = 2

    init {
        this.imgUrl = imgUrl
        this.targetUrl = targetUrl
        this.isDelete = isDelete
        this.permlink = permlink
    }
}
