/*
 * Keeps cached interaction state for one collectible item in mutable fields: the like flag and the
 * like, comment and transmit counts. Only a marker int crosses a parcel, so a rebuilt copy has the
 * defaults: an empty itemId, false and zeros.
 */
package com.caldebex.photon.digitalcollection.model.pojo

import android.os.Parcel
import android.os.Parcelable

class DigitalCacheData() : Parcelable {

    //数字藏品id号
    var itemId: String = ""

    //是否点赞
    var isLike: Boolean = false
    //点赞数
    var likeNum: Int = 0
    //评论数
    var commentNum: Int = 0
    //转播数
    var transmitNum: Int = 0

    override fun describeContents(): Int {
        return 0
    }

    // Only a marker is written; the counters are not parcelled
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DigitalCacheData> {
            override fun createFromParcel(parcel: Parcel): DigitalCacheData {
                // Consumes the marker so that the parcel position matches what writeToParcel
                // wrote.
                parcel.readInt()
                return DigitalCacheData()
            }

            override fun newArray(size: Int): Array<DigitalCacheData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
