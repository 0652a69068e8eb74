/*
 * Holds the outcome of one withdrawal request and lets Android pass it between components as a
 * Parcelable. writeToParcel writes the eleven fields in declaration order, and CREATOR rebuilds
 * the object through the secondary constructor, which reads them back in that same order. The two
 * sequences must stay aligned field for field.
 */
package com.caldebex.photon.model.bean

import android.os.Parcel
import android.os.Parcelable

data class ApplyWithDrawResult(var createTime: Long,
                               var dealStatus: Int,
                               var failedReason: String?,
                               var id: Long,
                               var serialNumber: String?,
                               var serviceCharge: Double,
                               var uid: String?,
                               var userName: String?,
                               var withdrawAccount: String?,
                               var withdrawAccountType: Int,
                               var withdrawMoney: Double
) : Parcelable {
    /**
     * A Parcel has no keys, so each read must match the order of the writes. Swapping two reads of
     * the same type, such as createTime and id, would silently mix their values.
     */
    constructor(parcel: Parcel) : this(
            parcel.readLong(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readLong(),
            parcel.readString(),
            parcel.readDouble(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readDouble()
    ) {
    }

    /**
     * Every String field here is nullable, so null values are written as they are and come back as
     * null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(createTime)
        parcel.writeInt(dealStatus)
        parcel.writeString(failedReason)
        parcel.writeLong(id)
        parcel.writeString(serialNumber)
        parcel.writeDouble(serviceCharge)
        parcel.writeString(uid)
        parcel.writeString(userName)
        parcel.writeString(withdrawAccount)
        parcel.writeInt(withdrawAccountType)
        parcel.writeDouble(withdrawMoney)
    }

    /**
     * Returns 0 because the object carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so Android can find the creator it requires when unparceling.
     */
    companion object CREATOR : Parcelable.Creator<ApplyWithDrawResult> {
        override fun createFromParcel(parcel: Parcel): ApplyWithDrawResult {
            return ApplyWithDrawResult(parcel)
        }

        /**
         * Returns an array of nulls of the requested size for the caller to fill.
         */
        override fun newArray(size: Int): Array<ApplyWithDrawResult?> {
            return arrayOfNulls(size)
        }
    }
}
