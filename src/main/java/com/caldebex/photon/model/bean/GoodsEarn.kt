/*
 * Earnings for one goods item: author and goods money, download count, image URL and size, and
 * identifiers.
 */
package com.caldebex.photon.model.bean

data class GoodsEarn(
        var author: String? = null,
        var authorMoney: Float,
        var goodsDownloadCount: Int,
        var goodsMoney: Float,
        var height: Int,
        var imgUrl: String? = null,
        var permlink: String? = null,
        var sn: String? = null,
        var width: Int
)
