/*
 * Holds a mint request's identifiers, text fields, secret key, optional encrypted credentials and
 * a retry flag, and flattens them into a Parcel. The reader consumes values in exactly the order
 * that writeToParcel emits them.
 */
package com.caldebex.photon.ui.nft.mint.model

import android.os.Parcel
import android.os.Parcelable

data class NftMintModel(
    val blockChainId: String,
    val permalink: String,
    val name: String,
    val brief: String,
    val tags: String,
    val secretKey: String,
    val encryptedPassword: String?,
    val encryptedPrivateKey: String?,
    val retry: Boolean = false
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(blockChainId)
        out.writeString(permalink)
        out.writeString(name)
        out.writeString(brief)
        out.writeString(tags)
        out.writeString(secretKey)
        // These two may be null: writeString accepts null and the reader keeps them nullable,
        // unlike the six fields before them.
        out.writeString(encryptedPassword)
        out.writeString(encryptedPrivateKey)
        // Retry is stored as 1 or 0, and the reader treats any non-zero int as true.
        out.writeInt(if (retry) 1 else 0)
    }


    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NftMintModel> {
            override fun createFromParcel(parcel: Parcel) = NftMintModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0
            )

            override fun newArray(size: Int): Array<NftMintModel?> {
                return arrayOfNulls(size)
            }

        }
    }
}
