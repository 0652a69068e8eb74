package com.caldebex.photon.digitalcollection.model.pojo

import android.os.Parcel
import android.os.Parcelable

class MetaData() : Parcelable {
    var attributes: List<Attribute>? = null
        private set

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A marker int is written first, followed by the attributes list (which may be null).
        parcel.writeInt(1)
        parcel.writeTypedList(attributes)
    }

    override fun describeContents(): Int {
        return 0
    }

    data class Attribute(val probability:String?,
                         val traitType:String?,
                         val value:String?) : Parcelable {

        /**
         * Field order here must match the read order in createFromParcel; all three may be null.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(probability)
            parcel.writeString(traitType)
            parcel.writeString(value)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Attribute> {
            override fun createFromParcel(parcel: Parcel): Attribute {
                return Attribute(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString())
            }

            override fun newArray(size: Int): Array<Attribute?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Reads back exactly the marker int and the attributes list that writeToParcel writes, keeping
     * the parcel position aligned for any data that follows.
     */
    companion object CREATOR : Parcelable.Creator<MetaData> {
        override fun createFromParcel(parcel: Parcel): MetaData {
            // Skip the marker int written by writeToParcel
            parcel.readInt()
            return MetaData().apply { attributes = parcel.createTypedArrayList(Attribute.CREATOR) }
        }

        override fun newArray(size: Int): Array<MetaData?> {
            return arrayOfNulls(size)
        }
    }
}
