/*
 * Holds one collectible transaction record and lets it pass through Android Parcels. writeToParcel
 * and the private constructor form a pair: they must handle the same fields in the same order. The
 * nullable blind box travels behind a 0/1 int flag, so null survives the round trip. CREATOR is
 * the entry point for rebuilding an instance from a Parcel.
 */
package com.caldebex.photon.digitalcollection.model.pojo

import android.os.Parcel
import android.os.Parcelable

/**
 * 交易收藏品
 * @param transactionId string 交易id
 * @param itemSn string 收藏品序列号
 * @param digitalId string 收藏品id
 * @param transactionTime string 交易时间
 * @param orderId string 关联订单id
 * @param digitalCollection DigitalBean 收藏品基础信息
 * @param digitalType string 持有态
 * @param orderType string 订单类型
 * @param digitalCollectionBlindBox DigitalBlindBox 盲盒
 */
class AccountDigitalCollectionVos(
        val transactionId:String?,
        val itemSn:String?,
        val digitalId:String?,
        val transactionTime:String?,
        val orderId:String?,
        val digitalCollection:DigitalBean?,
        val digitalType:String?,
        val orderType:String?,
        var digitalCollectionBlindBox: DigitalBlindBox?
) : Parcelable {
    /**
     * Puts the literal first, so a null orderType gives false instead of failing.
     */
    fun isBlindBox(): Boolean {
        return "blind_box" == orderType
    }
    /**
     * Tests digitalType, not orderType, against the same literal, and a null value gives false.
     */
    fun isOpenBlindBox(): Boolean {
        return "blind_box" == digitalType
    }
    /**
     * Parcel values carry no names, so reordering any read here or any write in writeToParcel
     * shifts every later field.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readParcelable(AccountDigitalCollectionVos::class.java.classLoader),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else DigitalBlindBox.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(transactionId)
        parcel.writeString(itemSn)
        parcel.writeString(digitalId)
        parcel.writeString(transactionTime)
        parcel.writeString(orderId)
        parcel.writeParcelable(digitalCollection, flags)
        parcel.writeString(digitalType)
        parcel.writeString(orderType)
        // Flag 0 means no box follows, and 1 means the box's own fields come next.
        if (digitalCollectionBlindBox == null) {
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            // The !! is needed because a var property cannot be smart-cast after the null check.
            digitalCollectionBlindBox!!.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AccountDigitalCollectionVos> {
        override fun createFromParcel(parcel: Parcel): AccountDigitalCollectionVos {
            return AccountDigitalCollectionVos(parcel)
        }

        override fun newArray(size: Int): Array<AccountDigitalCollectionVos?> {
            return arrayOfNulls(size)
        }
    }
}
