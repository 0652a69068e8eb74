/*
 * Carries an optional index and on/off switch as a Parcelable, written and read back field by
 * field in the same order.
 */
package com.caldebex.photon.digitalcollection.model.pojo

import android.os.Parcel
import android.os.Parcelable

data class ConfigBean(
        val index: Int?,
        val switchOn: Boolean?
) : Parcelable {
    /**
     * Reads index, then switchOn, matching the write order; readValue keeps nulls, and a value of
     * another type also becomes null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readValue(Boolean::class.java.classLoader) as? Boolean) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(index)
        parcel.writeValue(switchOn)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ConfigBean> {
        override fun createFromParcel(parcel: Parcel): ConfigBean {
            return ConfigBean(parcel)
        }

        override fun newArray(size: Int): Array<ConfigBean?> {
            return arrayOfNulls(size)
        }
    }

}
