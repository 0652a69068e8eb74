/*
 * Holds an image url and a size string and passes them through a Parcel.
 */
package com.caldebex.photon.digitalcollection.model.pojo

import android.os.Parcel
import android.os.Parcelable

data class ImgInfo(
        val url: String?,
        val size: String?
  ) : Parcelable {
    /**
     * Reads url and then size, the same order writeToParcel writes them; null strings come back as
     * null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ImgInfo> {
        override fun createFromParcel(parcel: Parcel): ImgInfo {
            return ImgInfo(parcel)
        }

        override fun newArray(size: Int): Array<ImgInfo?> {
            return arrayOfNulls(size)
        }
    }

}
