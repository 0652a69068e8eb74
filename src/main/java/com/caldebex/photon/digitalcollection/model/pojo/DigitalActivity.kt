/*
 * Carries an activity URL and start time as a Parcelable; the parcel constructor fills a blank
 * instance from the fields that writeToParcel writes.
 */
package com.caldebex.photon.digitalcollection.model.pojo

import android.os.Parcel
import android.os.Parcelable

class DigitalActivity() : Parcelable {
    // 活动URL
    var url: String? = null
    /**
     * Defaults to an empty string, unlike url; a null written to the parcel reads back as null.
     */
    var startTime:String? = ""


    constructor(parcel: Parcel) : this() {
        url = parcel.readString()
        startTime = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(startTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DigitalActivity> {
        override fun createFromParcel(parcel: Parcel): DigitalActivity {
            return DigitalActivity(parcel)
        }

        override fun newArray(size: Int): Array<DigitalActivity?> {
            return arrayOfNulls(size)
        }
    }


}
