/*
 * Holds one transfer record: the from and to parties with their nicknames, plus an optional
 * transaction id and time. It flattens these into a Parcel as six strings, which CREATOR reads
 * back in the same order.
 */
package com.caldebex.photon.digitalcollection.model.pojo

import android.os.Parcel
import android.os.Parcelable

/**
 * @des: 转移记录
 */
data class TransfersBean(val from:String,
                         val fromNickName:String,
                         val to:String,
                         val toNickName:String,
                         val transactionId:String?,
                         val transactionTime:String?) : Parcelable{

    /**
     * This field order is the parcel layout, and createFromParcel must read the six strings in
     * exactly this sequence.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(from)
        parcel.writeString(fromNickName)
        parcel.writeString(to)
        parcel.writeString(toNickName)
        parcel.writeString(transactionId)
        parcel.writeString(transactionTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TransfersBean> {
        override fun createFromParcel(parcel: Parcel): TransfersBean {
            // The first four reads are asserted non-null, so a null from, fromNickName, to or
            // toNickName throws NullPointerException; only the transaction fields may be null.
            return TransfersBean(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<TransfersBean?> {
            return arrayOfNulls(size)
        }
    }
}
