/*
 * Holds one contest's display and status fields and carries them between Android components
 * through a Parcel. It also reports itself as search result type 3. The Parcel constructor must
 * read fields in exactly the order writeToParcel writes them. Nullable numbers go through
 * writeValue and readValue so that null survives, while cancel and isPrivate use plain ints.
 */
package com.caldebex.photon.ui.contest.bean

import android.os.Parcel
import android.os.Parcelable
import com.caldebex.photon.ui.search.ISearchResult

class ContestBean() : Parcelable, ISearchResult {
    var brief: String? = ""
    var id: Long? = 0
    var imgMiniUri: String? = ""
    var imgProportion: Float? = 0F
    var imgUrl: String? = ""
    var lastTime: Long? = 0
    var releaseTime: Long? = 0
    var reviewStatus: Int? = 0
    var status: Int? = 0
    var subType: String? = ""
    var sponsor: String? = null
    var targetUrl: String? = ""
    var title: String? = ""
    var type: Int? = 0
    var cancel: Int = 0
    var typeStr: String? = ""
    var isPrivate: Int = 0    // 是否是私密活动

    /**
     * Reads in the same sequence as writeToParcel. Adding or reordering a field on only one side
     * shifts every later read. A cast like "as? Long" yields null when null was written.
     */
    constructor(parcel: Parcel) : this() {
        brief = parcel.readString()
        id = parcel.readValue(Long::class.java.classLoader) as? Long
        imgMiniUri = parcel.readString()
        imgProportion = parcel.readValue(Float::class.java.classLoader) as? Float
        imgUrl = parcel.readString()
        lastTime = parcel.readValue(Long::class.java.classLoader) as? Long
        releaseTime = parcel.readValue(Long::class.java.classLoader) as? Long
        reviewStatus = parcel.readValue(Int::class.java.classLoader) as? Int
        status = parcel.readValue(Int::class.java.classLoader) as? Int
        subType = parcel.readString()
        sponsor = parcel.readString()
        targetUrl = parcel.readString()
        title = parcel.readString()
        type = parcel.readValue(Int::class.java.classLoader) as? Int
        cancel = parcel.readInt()
        typeStr = parcel.readString()
        isPrivate = parcel.readInt()
    }

    /**
     * writeValue tags each boxed number with its type, so a null id or status comes back as null
     * rather than 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(brief)
        parcel.writeValue(id)
        parcel.writeString(imgMiniUri)
        parcel.writeValue(imgProportion)
        parcel.writeString(imgUrl)
        parcel.writeValue(lastTime)
        parcel.writeValue(releaseTime)
        parcel.writeValue(reviewStatus)
        parcel.writeValue(status)
        parcel.writeString(subType)
        parcel.writeString(sponsor)
        parcel.writeString(targetUrl)
        parcel.writeString(title)
        parcel.writeValue(type)
        parcel.writeInt(cancel)
        parcel.writeString(typeStr)
        parcel.writeInt(isPrivate)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fixed value of 3 returned to search code for every contest instance.
     */
    override fun getSearchItemType(): Int {
        return 3
    }

    /**
     * Naming the companion CREATOR exposes the static field that Parcelable requires.
     */
    companion object CREATOR : Parcelable.Creator<ContestBean> {
        override fun createFromParcel(parcel: Parcel): ContestBean {
            return ContestBean(parcel)
        }

        override fun newArray(size: Int): Array<ContestBean?> {
            return arrayOfNulls(size)
        }
    }
}
