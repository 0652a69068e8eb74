/*
 * Holds one account's medal page: its badges, header URL, nickname, a list of MedalItem entries
 * with status and UI flags, and paging counters. Badge is Parcelable, so it can be passed through
 * Android Bundles or Intents.
 */
package com.caldebex.photon.model.bean

import android.os.Parcel
import android.os.Parcelable

data class MedalResult(var account: String,
                       var badges: List<Badge>,
                       var headerUrl: String,
                       var receivedCount:Int = 0,
                       var list: List<MedalItem>,
                       var nickname: String,
                       var pageFlag: Int,
                       var totalPage: Int,
                       var totalRecord: Int) {


    class MedalItem{
        var badgesUri: String = ""
        /**
         * Each MedalItem carries its own copy of these status values; status is compared against
         * them, with 0 readable but not settable outside the class.
         */
        val STATUS_CANLIGHT = 1//挂灯
        val STATUS_LIGHT = 2//亮灯
        var STATUS_UNLIGHT = 0//暗灯
            private set
        var brief: String = ""
        var reminder: String = ""
        var title: String = ""
        var type = 0
        var id = 0
        var status = 0
        var effectiveTime :Long = 0//到期时间
        var wear = 0
        var selected = false
        var editing = false
        var showWearStatus = false

    }
    class Badge() : Parcelable {
        var badgesUri: String? = ""
        var id: Int = 0

        /**
         * Reads the fields in the same order writeToParcel writes them, so changing one order
         * without the other corrupts the rebuilt badge.
         */
        constructor(parcel: Parcel) : this() {
            badgesUri = parcel.readString()
            id = parcel.readInt()
        }

        constructor(uri: String,id: Int) : this(){
            this.badgesUri = uri
            this.id = id
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(badgesUri)
            parcel.writeInt(id)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Named CREATOR so that Android's Parcelable mechanism can find the factory and rebuild
         * Badge instances.
         */
        companion object CREATOR : Parcelable.Creator<Badge> {
            override fun createFromParcel(parcel: Parcel): Badge {
                return Badge(parcel)
            }

            override fun newArray(size: Int): Array<Badge?> {
                return arrayOfNulls(size)
            }
        }
    }
}
