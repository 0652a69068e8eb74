/*
 * Data holder for one redeem record that a multi-item list adapter can place by type; getItemType
 * returns the constant 2, so every record shares one view type.
 */
package com.caldebex.photon.model.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class RedeemRecord(var account: String,
                        var author: String,
                        var createTime: Long,
                        var id: Long,
                        var imageKey: String,
                        var permlink: String,
                        var photoMiddlelUrl: String,
                        var photoSmallUrl: String,
                        var count: Int,
                        var platform: Int) : MultiItemEntity {

    /**
     * Fixed at 2 for every record, whatever its platform or count.
     */
    override fun getItemType(): Int {
        return 2
    }
}
