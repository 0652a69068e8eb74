/*
 * Generic Gson response envelope with a status, a code, an optional message and a payload of type
 * T.
 */
package com.caldebex.photon.ui.nft.main.model

import com.google.gson.annotations.SerializedName

data class NetModel<T>(
    @SerializedName("status")
    val status: Boolean,
    @SerializedName("code")
    val code: String,
    @SerializedName("msg")
    val message: String?,
    @SerializedName("data")
    val data: T
) {
}
