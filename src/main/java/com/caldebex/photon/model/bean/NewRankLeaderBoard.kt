/*
 * A leaderboard row for a multi-type list adapter. getItemType always returns 1, so every row
 * shares one view type.
 */
package com.caldebex.photon.model.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class NewRankLeaderBoard (
        var headerUrl : String,
        var headerDcSn : String,
        var hotCount : Int,
        var rank : Int,
        var name : String,
        var nickname : String
) : MultiItemEntity{
    override fun getItemType(): Int {
        return 1;
    }
}
