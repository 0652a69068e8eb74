/*
 * Holds a personalized item's cover, hash, identifiers, name and optional MetaData, and flattens
 * them into a Parcel.
 */
package com.caldebex.photon.digitalcollection.model.pojo

import android.os.Parcel
import android.os.Parcelable

class DigitalPersonalization(val coverUrl: String?,
                             val hash: String?,
                             val itemId: String?,
                             val name: String?,
                             val itemSn: String?,
                             val metaData: MetaData?
                             ) :Parcelable {
    /**
     * Reads the five strings and then MetaData in the same order writeToParcel writes them, so any
     * change to one method's order must be mirrored in the other.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(MetaData::class.java.classLoader)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(coverUrl)
        parcel.writeString(hash)
        parcel.writeString(itemId)
        parcel.writeString(name)
        parcel.writeString(itemSn)
        // writeParcelable records MetaData's class name and accepts null, so a missing metaData
        // needs no separate flag.
        parcel.writeParcelable(metaData, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DigitalPersonalization> {
        override fun createFromParcel(parcel: Parcel): DigitalPersonalization {
            return DigitalPersonalization(parcel)
        }

        override fun newArray(size: Int): Array<DigitalPersonalization?> {
            return arrayOfNulls(size)
        }
    }


}
