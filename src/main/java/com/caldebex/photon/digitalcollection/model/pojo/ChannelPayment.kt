/*
 * Holds three nullable payment strings and moves them through a Parcel as three strings in a fixed
 * order.
 */
package com.caldebex.photon.digitalcollection.model.pojo

import android.os.Parcel
import android.os.Parcelable

data class ChannelPayment(
        val alipay:String?,
        val weixin:String?,
        val wallet:String?
) : Parcelable {
    /**
     * Reads in the same order that writeToParcel writes, and a null string that was written comes
     * back as null.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(alipay)
        parcel.writeString(weixin)
        parcel.writeString(wallet)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Serves as the static CREATOR that Android needs to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<ChannelPayment> {
        override fun createFromParcel(parcel: Parcel): ChannelPayment {
            return ChannelPayment(parcel)
        }

        override fun newArray(size: Int): Array<ChannelPayment?> {
            return arrayOfNulls(size)
        }
    }
}
