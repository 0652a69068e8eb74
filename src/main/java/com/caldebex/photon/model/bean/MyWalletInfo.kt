/*
 * Holds one user's wallet amounts and account flags, and passes them between Android components as
 * a Parcelable. The secondary constructor and writeToParcel must stay a matched pair, and CREATOR
 * connects them.
 */
package com.caldebex.photon.model.bean

import android.os.Parcel
import android.os.Parcelable

data class MyWalletInfo(
        var allMoney: Double,
        var estimateMoney: Double,
        var isChina: Int,
        var latestMoney: Double,
        var money: Double,
        var uid: String?,
        var withdrawingMoney: Double,
        var minAmount: Int,
        var reviewDay: Int,
        var isBindWechat: Int
) : Parcelable {
    /**
     * Reads values in exactly the order writeToParcel writes them (double, double, int, double,
     * double, string, double, int, int, int). Reordering either side shifts every later value.
     */
    constructor(source: Parcel) : this(
            source.readDouble(),
            source.readDouble(),
            source.readInt(),
            source.readDouble(),
            source.readDouble(),
            source.readString(),
            source.readDouble(),
            source.readInt(),
            source.readInt(),
            source.readInt()
    )

    /**
     * Returns 0 because none of the fields is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(allMoney)
        dest.writeDouble(estimateMoney)
        dest.writeInt(isChina)
        dest.writeDouble(latestMoney)
        dest.writeDouble(money)
        // uid may be null; writeString and readString both carry null through.
        dest.writeString(uid)
        dest.writeDouble(withdrawingMoney)
        dest.writeInt(minAmount)
        dest.writeInt(reviewDay)
        dest.writeInt(isBindWechat)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MyWalletInfo> = object : Parcelable.Creator<MyWalletInfo> {
            override fun createFromParcel(source: Parcel): MyWalletInfo {
                return MyWalletInfo(source)
            }

            override fun newArray(size: Int): Array<MyWalletInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

}
