/*
 * Parcelable data class: writeToParcel writes five strings and then one int, and the Parcel
 * constructor reads them back in that same order, so the two must always change together.
 */
package com.caldebex.photon.ui.vip.bean

import android.os.Parcel
import android.os.Parcelable

data class VipPrivilege(var desc: String? = null, var icon: String? = null, var image: String? = null,
                        var subTitle: String? = null, var title: String? = null, var popUps: Int):Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VipPrivilege> = object : Parcelable.Creator<VipPrivilege> {
            override fun createFromParcel(source: Parcel): VipPrivilege {
                return VipPrivilege(source)
            }

            override fun newArray(size: Int): Array<VipPrivilege?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * popUps has no default, so each constructor call must supply it; readString may return null,
     * which the nullable string fields accept.
     */
    constructor(source: Parcel) : this(
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readInt()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest){
        writeString(desc)
        writeString(icon)
        writeString(image)
        writeString(subTitle)
        writeString(title)
        writeInt(popUps)
    }
}
