/*
 * Parcelable holder with a nine-argument constructor that fills most fields and a parcel
 * constructor that restores only three. After a round trip through a Parcel, every other field is
 * back at its initializer value: empty string, 0 or false.
 */
package com.caldebex.photon.model

import android.os.Parcel
import android.os.Parcelable

class NftCastModel() : Parcelable {
    var blockchainIdentify: String? = ""
    var cachePassWord: String? = ""
    var permlink: String? = ""
    var inputPrivateKey: String? = ""
    var secretKey: String? = ""
    var nftStatus: Int = 0
    var brief: String? = ""
    var tags: String? = ""
    var name: String? = ""
    var hasEditBrief: Boolean = false

    // Only blockchainIdentify, inputPrivateKey and brief are carried through the parcel
    constructor(parcel: Parcel) : this() {
        // Read order must match the write order in writeToParcel; swapping either side would mix
        // up the three strings.
        blockchainIdentify = parcel.readString()
        inputPrivateKey = parcel.readString()
        brief = parcel.readString()
    }

    constructor(
        blockchainIdentify: String?,
        encryptPass: String?,
        permlink: String?,
        privateKey: String?,
        secretKey: String?,
        nftStatus: Int,
        brief: String?,
        tags: String?,
        name: String?
    ) : this() {
        this.blockchainIdentify = blockchainIdentify
        // encryptPass is stored in cachePassWord and privateKey in inputPrivateKey, while
        // hasEditBrief is not set here and stays false.
        cachePassWord = encryptPass
        this.permlink = permlink
        inputPrivateKey = privateKey
        this.secretKey = secretKey
        this.nftStatus = nftStatus
        this.brief = brief
        this.tags = tags
        this.name = name
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(blockchainIdentify)
        parcel.writeString(inputPrivateKey)
        parcel.writeString(brief)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NftCastModel> {
        override fun createFromParcel(parcel: Parcel): NftCastModel {
            return NftCastModel(parcel)
        }

        override fun newArray(size: Int): Array<NftCastModel?> {
            return arrayOfNulls(size)
        }
    }
}
