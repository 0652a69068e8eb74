/*
 * Holds a blind box's id, name, creation time and issuer name, and lets Android pass it between
 * components as a Parcelable. writeToParcel and CREATOR.createFromParcel must handle the four
 * fields in the same order: id, name, time, issuer.
 */
package com.caldebex.photon.digitalcollection.model.pojo

import android.os.Parcel
import android.os.Parcelable

/**
 * 盲盒信息
 */
data class DigitalBlindBox(val blindBoxId: String?, val blindBoxName: String?, val createTime: Long, val issuerName: String?) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DigitalBlindBox> {
            // Reads the fields in the exact order writeToParcel writes them. DigitalDetail also
            // calls this directly on its own parcel to rebuild a nested blind box.
            override fun createFromParcel(parcel: Parcel): DigitalBlindBox {
                return DigitalBlindBox(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readLong(),
                        parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<DigitalBlindBox?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(blindBoxId)
        parcel.writeString(blindBoxName)
        parcel.writeLong(createTime)
        parcel.writeString(issuerName)
    }

    override fun describeContents(): Int {
        return 0
    }
}
