/*
 * Generic Gson-mapped page: paging counters plus a list of T, with the JSON key pageFlag read into
 * page.
 */
package com.caldebex.photon.ui.nft.main.model

import com.google.gson.annotations.SerializedName

data class PageModel<T>(
    @SerializedName("totalPage")
    val totalPage: Int,
    @SerializedName("pageFlag")
    val page: Int,
    @SerializedName("totalRecord")
    val totalRecord: Int,
    @SerializedName("list")
    val data: List<T>
) {
}
