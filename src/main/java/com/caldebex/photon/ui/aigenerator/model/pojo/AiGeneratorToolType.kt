/*
 * Describes one selectable picture type with id, title, image URL, a random flag and a selection
 * state. It can be built directly or rebuilt from a Parcel, which stores both booleans as single
 * bytes.
 */
package com.caldebex.photon.ui.aigenerator.model.pojo

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

class AiGeneratorToolType() : Serializable, Parcelable {
    var id: String? = null
    var title: String? = null
    var imageUrl: String? = null
    var random: Boolean = false
    var isSelected:Boolean = false //Whether this item is selected

    /**
     * Reads in the same order writeToParcel writes: three strings, then random, then isSelected.
     * Any non-zero byte reads as true.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        title = parcel.readString()
        imageUrl = parcel.readString()
        random = parcel.readByte() != 0.toByte()
        isSelected = parcel.readByte() != 0.toByte()
    }

    /**
     * Sets every field in one call. The title and image are non-null here, though the properties
     * themselves allow null.
     */
    constructor(id: String?, t: String, img: String, rnd: Boolean, selected: Boolean) : this() {
        this.id = id
        title = t
        imageUrl = img
        random = rnd
        isSelected = selected
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(imageUrl)
        // Writes 1 or 0 so the Parcel constructor can compare against zero.
        parcel.writeByte(if (random) 1 else 0)
        parcel.writeByte(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AiGeneratorToolType> {
        override fun createFromParcel(parcel: Parcel): AiGeneratorToolType {
            return AiGeneratorToolType(parcel)
        }

        override fun newArray(size: Int): Array<AiGeneratorToolType?> {
            return arrayOfNulls(size)
        }
    }

}
