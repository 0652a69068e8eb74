/*
 * Holds one ad item for a photo feed. It reports the hot-post ad view type to IPhotoItem
 * consumers, has no cached photo url, and can travel in a Bundle as a Parcelable. The parcel
 * constructor reads fields in exactly the order writeToParcel writes them, with type placed after
 * index, so the two must change together. Two entities are equal when their id, url, targetUrl and
 * expireTime match.
 */
package com.caldebex.photon.ui.ad

import android.os.Parcel
import android.os.Parcelable
import com.caldebex.photon.ui.photo.IPhotoItem
import com.caldebex.photon.ui.photo.IPhotoType

class HotAdsEntity() : IPhotoItem, Parcelable {
    /**
     * Starts as "hot" and is carried through the parcel like the other fields.
     */
    var type: String? = "hot"

    var id: String? = null
    var mark: String? = null
    var desc: String? = null

    var targetUrl: String? = null
    var title: String? = null
    var url: String? = null
    var height: Int? = null
    var width: Int? = null
    var index: Int? = null
    var expireTime: Long = 0
    override fun getItemType() = 0
    override fun getViewType() = IPhotoType.TYPE_HOTPOST_ADS
    override fun getCachePhotoUrl(): String? = null

    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        mark = parcel.readString()
        desc = parcel.readString()
        targetUrl = parcel.readString()
        title = parcel.readString()
        url = parcel.readString()
        // Nullable Ints go through writeValue and readValue so that a null survives the round
        // trip; the as? cast also yields null for any non-Int value.
        height = parcel.readValue(Int::class.java.classLoader) as? Int
        width = parcel.readValue(Int::class.java.classLoader) as? Int
        index = parcel.readValue(Int::class.java.classLoader) as? Int
        type = parcel.readString()
        expireTime = parcel.readLong()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(mark)
        parcel.writeString(desc)
        parcel.writeString(targetUrl)
        parcel.writeString(title)
        parcel.writeString(url)
        parcel.writeValue(height)
        parcel.writeValue(width)
        parcel.writeValue(index)
        parcel.writeString(type)
        parcel.writeLong(expireTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HotAdsEntity> {
        override fun createFromParcel(parcel: Parcel): HotAdsEntity {
            return HotAdsEntity(parcel)
        }

        override fun newArray(size: Int): Array<HotAdsEntity?> {
            return arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        return if (other is HotAdsEntity) {
            // Title, desc, mark, type, size and index play no part in equality.
            other.id == this.id && other.url == this.url
                    && other.targetUrl == this.targetUrl && other.expireTime == this.expireTime
        } else {
            false
        }
    }

}
