/*
 * Carries a work item's id and content and can pass through a Parcel. writeToParcel writes id then
 * content, and the Parcel constructor reads them back in that same order.
 */
package com.caldebex.photon.ui.aigenerator.model.pojo

import android.os.Parcel
import android.os.Parcelable

/**
 * Declared open so other classes can extend it. Its CREATOR always constructs AiWorksListItem
 * itself.
 */
open class AiWorksListItem() : Parcelable {
    var id: String? = null
    var content: String? = null

    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        content = parcel.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(content)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AiWorksListItem> {
        override fun createFromParcel(parcel: Parcel): AiWorksListItem {
            return AiWorksListItem(parcel)
        }

        override fun newArray(size: Int): Array<AiWorksListItem?> {
            return arrayOfNulls(size)
        }
    }
}
