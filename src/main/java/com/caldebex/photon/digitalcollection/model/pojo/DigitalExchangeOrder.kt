/*
 * Holds one exchange record for a digital collection item and lets it pass between Android
 * components as a Parcelable. writeToParcel writes the fields in constructor order, and CREATOR
 * reads them back in that same order, so the two lists must stay aligned whenever a field is
 * added, removed or reordered.
 */
package com.caldebex.photon.digitalcollection.model.pojo

import android.os.Parcel
import android.os.Parcelable

data class DigitalExchangeOrder(
    val issuerName: String?, val itemCoverImg: String?,
    val itemInfoCoverImg: String?, val itemName: String?, val sn: String?,
    val transactionTime: Long, val type: String?,
    val transactionType: String?,
    val transactionId: String?,
    val from: String?,
    val to: String?,
    val fromNickName: String?,
    val toNickName: String?
) : Parcelable {


    /**
     * True only for an exact, case-sensitive match on "receive"; a null type gives false.
     */
    fun isReceived(): Boolean = type == "receive"

    /**
     * Uses the same exact match on transactionType, so null or "REWARD_NFT" returns false.
     */
    fun isReward(): Boolean = transactionType == "reward_nft"

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(issuerName)
        out.writeString(itemCoverImg)
        out.writeString(itemInfoCoverImg)
        out.writeString(itemName)
        out.writeString(sn)
        // The long sits between strings, so it must be read with readLong at this same position,
        // or every later field shifts.
        out.writeLong(transactionTime)
        out.writeString(type)
        out.writeString(transactionType)
        out.writeString(transactionId)
        out.writeString(from)
        out.writeString(to)
        out.writeString(fromNickName)
        out.writeString(toNickName)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DigitalExchangeOrder> {
            override fun createFromParcel(parcel: Parcel): DigitalExchangeOrder {
                // Arguments follow writeToParcel's order; readString returns the null that
                // writeString stored, so nullable fields stay null.
                return DigitalExchangeOrder(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readLong(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<DigitalExchangeOrder?> {
                // Android calls this to build typed arrays, and every slot starts as null.
                return arrayOfNulls(size)
            }
        }
    }

}
