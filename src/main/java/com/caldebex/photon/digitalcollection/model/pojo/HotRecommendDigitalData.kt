/*
 * Holds a list of DiscoverHotspot posts and a configBean, and parcels only the posts.
 */
package com.caldebex.photon.digitalcollection.model.pojo

import android.os.Parcel
import android.os.Parcelable
import com.caldebex.photon.model.bean.DiscoverHotspot

/**
 * 数字藏品-热帖推荐post
 */
class HotRecommendDigitalData() : Parcelable {
    /**
     * configBean can be assigned only inside this class and is not written to the parcel, so an
     * instance rebuilt by CREATOR always has it null.
     */
    var configBean: ConfigBean? = null
        private set
    var posts: List<DiscoverHotspot>? = null

    constructor(parcel: Parcel) : this() {
        // createTypedArrayList returns null when writeTypedList was given null, so a null posts
        // list survives the round trip.
        posts = parcel.createTypedArrayList(DiscoverHotspot.CREATOR)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(posts)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HotRecommendDigitalData> {
        override fun createFromParcel(parcel: Parcel): HotRecommendDigitalData {
            return HotRecommendDigitalData(parcel)
        }

        override fun newArray(size: Int): Array<HotRecommendDigitalData?> {
            return arrayOfNulls(size)
        }
    }
}
