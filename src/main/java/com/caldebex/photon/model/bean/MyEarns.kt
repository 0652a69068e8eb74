/*
 * Holds earnings totals; when parsed with Gson, nftCouponCount is filled from the JSON key
 * nftTicketCount.
 */
package com.caldebex.photon.model.bean

import com.google.gson.annotations.SerializedName

data class MyEarns(var cash: Double,
                   var token: String,
                   var wallpaper: Int,
                   var nftPostsCount:Int,
                   @SerializedName(value = "nftTicketCount")
                   var nftCouponCount:Int) {
}
