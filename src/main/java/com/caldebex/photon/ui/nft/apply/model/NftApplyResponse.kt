/*
 * Holds one image URL that Gson reads from the "imageUrl" JSON key, and implements Parcelable by
 * hand so the object can be put into Intents or Bundles.
 */
package com.caldebex.photon.ui.nft.apply.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class NftApplyResponse(
    @SerializedName("imageUrl")
    val imageUrl: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NftApplyResponse> {
        override fun createFromParcel(parcel: Parcel): NftApplyResponse {
            // Reads the one field written by writeToParcel; the !! throws if the parcel holds a
            // null string there.
            return NftApplyResponse(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<NftApplyResponse?> {
            return arrayOfNulls(size)
        }
    }
}
