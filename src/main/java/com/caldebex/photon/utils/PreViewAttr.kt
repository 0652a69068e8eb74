/*
 * Carries a view's width, height and location through a Parcel. The order of fields written by
 * writeToParcel is the same order in which the Parcel constructor reads them back.
 */
package com.caldebex.photon.utils

import android.os.Parcel
import android.os.Parcelable

class PreViewAttr (
    val width: Int,
    val height: Int,
    val location: IntArray
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.createIntArray() ?: IntArray(2) ) {}



    /**
     * Changing this write order without matching the constructor would mix up the fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(width)
        parcel.writeInt(height)
        parcel.writeIntArray(location)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PreViewAttr> {
        override fun createFromParcel(parcel: Parcel): PreViewAttr {
            return PreViewAttr(parcel)
        }

        override fun newArray(size: Int): Array<PreViewAttr?> {
            return arrayOfNulls(size)
        }
    }
}
