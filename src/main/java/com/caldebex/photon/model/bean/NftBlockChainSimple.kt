package com.caldebex.photon.model.bean

import com.google.gson.annotations.SerializedName

/**
 * "blockchainIdentify": "String 区块链标识",
 * "blockchainName": "String 区块链名称",
 * "isRegistered": Integer 用户是否注册此币种做为接收 0否 1是,
 * "isTrusteeship": Integer 是否托管，1为托管，0为非托管，有些链为空
 */
data class NftBlockChainSimple(
    @SerializedName("blockchainIdentify")
    val id: String,
    @SerializedName("blockchainName")
    val name: String,
    @SerializedName("isRegistered")
    val registered: Int?,
    @SerializedName("isTrusteeship")
    val trusteeship: Int?,
    @SerializedName("haveTicket")
    val discount: Boolean,
    @SerializedName("select")
    val preSelected: Boolean
)
