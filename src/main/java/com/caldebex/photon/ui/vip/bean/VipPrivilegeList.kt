/*
 * Multi-item adapter entry that is also Parcelable, sending its list of VipPrivilege through a
 * Parcel as a typed list.
 */
package com.caldebex.photon.ui.vip.bean

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.caldebex.photon.ui.vip.VIPHOMELAYOUT__PRIVILEGE

class VipPrivilegeList() :MultiItemEntity, Parcelable {
    var vipPrivileges:List<VipPrivilege>? = null

    companion object CREATOR : Parcelable.Creator<VipPrivilegeList> {
        override fun createFromParcel(parcel: Parcel): VipPrivilegeList {
            return VipPrivilegeList(parcel)
        }

        override fun newArray(size: Int): Array<VipPrivilegeList?> {
            return arrayOfNulls(size)
        }
    }

    constructor(parcel: Parcel) : this() {
        // Reads what writeTypedList wrote, building each element with VipPrivilege.CREATOR; a null
        // list comes back null.
        vipPrivileges = parcel.createTypedArrayList(VipPrivilege.CREATOR)
    }

    override fun getItemType(): Int = VIPHOMELAYOUT__PRIVILEGE

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeTypedList(vipPrivileges)
    }

    override fun describeContents(): Int = 0
}
