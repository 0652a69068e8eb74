/*
 * Models a portrait release record that can appear in a choosable, multi-type list and can be
 * passed between Android components as a Parcelable. Each nullable string field reads back as an
 * empty string instead of null, so the parcel writer and the copy constructor never pass null on.
 * The Parcel constructor must read fields in exactly the order writeToParcel writes them. The
 * isAddIcon flag switches the item to a separate placeholder row type.
 */
package com.caldebex.photon.model.bean

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity

data class PortraitProtocol(var modelReleaseId: String) : ChooseBean(), Parcelable, MultiItemEntity {

    /**
     * Setting null is allowed, but the getter returns "" instead, as every nullable string field
     * here does.
     */
    var modelImage: String? = ""
        get() {
            return field ?: ""
        }
    var modelFirstName: String? = ""
        get() {
            return field ?: ""
        }
    /**
     * 肖像授权书Number
     */
    var modelReleaseNumber: String? = ""
        get() {
            return field ?: ""
        }
    /**
     * 上传状态
     */
    var status = 0
    /**
     * 审核失败原因
     */
    var checkFailedReasonRemark: String? = ""
        get() {
            return field ?: ""
        }
    /**
     * 创建时间
     */
    var createTime: Long = 0
    /**
     * 分享Url
     */
    var shareUrl: String? = ""
        get() {
            return field ?: ""
        }
    var checkstatus = 0
    var statusRemark: String? = ""
        get() {
            return field ?: ""
        }
    var checkFailedReasonType = 0
    var isAddIcon = false

    /**
     * Reads fields in the same order writeToParcel writes them, so changing either order alone
     * shifts every later value; a null id becomes "".
     */
    constructor(parcel: Parcel) : this(parcel.readString() ?: "") {
        modelImage = parcel.readString()
        modelFirstName = parcel.readString()
        modelReleaseNumber = parcel.readString()
        status = parcel.readInt()
        checkFailedReasonRemark = parcel.readString()
        createTime = parcel.readLong()
        shareUrl = parcel.readString()
        checkFailedReasonType = parcel.readInt()
        statusRemark = parcel.readString()
        checkstatus = parcel.readInt()
        isAddIcon = parcel.readInt() != 0
    }

    /**
     * Copies field by field; the strings go through their getters, so a null in other arrives here
     * as "".
     */
    constructor(other: PortraitProtocol) : this(other.modelReleaseId) {
        modelImage = other.modelImage
        modelFirstName = other.modelFirstName
        modelReleaseNumber = other.modelReleaseNumber
        status = other.status
        checkFailedReasonRemark = other.checkFailedReasonRemark
        createTime = other.createTime
        shareUrl = other.shareUrl
        checkFailedReasonType = other.checkFailedReasonType
        statusRemark = other.statusRemark
        checkstatus = other.checkstatus
        isAddIcon = other.isAddIcon
    }

    override fun getItemType(): Int {
        // For example, an add placeholder entry gives 2 and a real record gives 1.
        return if (isAddIcon) 2 else 1
    }

    override fun getShowText(): String {
        return modelFirstName ?: ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(modelReleaseId)
        parcel.writeString(modelImage)
        parcel.writeString(modelFirstName)
        parcel.writeString(modelReleaseNumber)
        parcel.writeInt(status)
        parcel.writeString(checkFailedReasonRemark)
        parcel.writeLong(createTime)
        parcel.writeString(shareUrl)
        parcel.writeInt(checkFailedReasonType)
        parcel.writeString(statusRemark)
        parcel.writeInt(checkstatus)
        // The boolean is stored as 1 or 0 and read back as true for any nonzero value.
        parcel.writeInt(if (isAddIcon) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Parcelable framework can find it; newArray returns an array filled with
     * nulls.
     */
    companion object CREATOR : Parcelable.Creator<PortraitProtocol?> {
        override fun createFromParcel(parcel: Parcel): PortraitProtocol {
            return PortraitProtocol(parcel)
        }

        override fun newArray(size: Int): Array<PortraitProtocol?> {
            return arrayOfNulls(size)
        }
    }
}
