/*
 * Gson-mapped page of NFT posts with paging counters, optional blockchain summaries and an
 * optional tip advertisement.
 */
package com.caldebex.photon.ui.nft.main.model

import com.caldebex.photon.model.NftPostBean
import com.google.gson.annotations.SerializedName

data class NftPageModel(
    @SerializedName("totalPage")
    val totalPage: Int,
    @SerializedName("pageFlag")
    val page: Int,
    @SerializedName("totalRecord")
    val totalRecord: Int,
    @SerializedName("blockchains")
    val blockChains: List<BlockChain>?,
    @SerializedName("tipAds")
    val tipAdvertisement: TipAdvertisement?,
    @SerializedName("list")
    val data: List<NftPostBean>
) {
    /**
     * One blockchain entry with its identifier, its display name and a count.
     */
    data class BlockChain(
        @SerializedName("blockchainIdentify")
        val id: String,
        @SerializedName("blockchainName")
        val name: String,
        @SerializedName("count")
        val count: Int
    )

    /**
     * This class has no SerializedName annotations, so Gson matches the JSON keys to these exact
     * property names.
     */
    data class TipAdvertisement(
        val id: Int,
        val code: String,
        val content: String,
        val url: String?
    )
}
