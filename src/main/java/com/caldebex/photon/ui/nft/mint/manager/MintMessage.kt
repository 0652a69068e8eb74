/*
 * Gson model for a mint message whose messageInfo object carries author and permlink; permlink is
 * read into permalink.
 */
package com.caldebex.photon.ui.nft.mint.manager

import com.google.gson.annotations.SerializedName

data class MintMessage(
    @SerializedName("messageInfo")
    val info: Info
) {
    data class Info(
        @SerializedName("author")
        val author: String,
        @SerializedName("permlink")
        val permalink: String
    )
}
