/*
 * Carries a nullable icon and name through a Parcel, writing and reading both strings in one fixed
 * order.
 */
package com.caldebex.photon.digitalcollection.model.pojo

import android.os.Parcel
import android.os.Parcelable

data class TagVo(val icon:String?,
                 val name:String?):Parcelable{
    /**
     * Reads icon before name, the same order writeToParcel uses; swapping either order would put
     * each value into the other field.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(icon)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TagVo> {
        override fun createFromParcel(parcel: Parcel): TagVo {
            return TagVo(parcel)
        }

        override fun newArray(size: Int): Array<TagVo?> {
            return arrayOfNulls(size)
        }
    }
}
