/*
 * DigitalOrder holds one order for a digital collection, carries it between Android components
 * through a Parcel, and acts as a list row for a multi-item adapter. writeToParcel writes every
 * field in a fixed sequence, and CREATOR.createFromParcel reads them back in exactly that
 * sequence, so the two must always be edited together. The nullable blind box and account list are
 * each preceded by an int flag, 0 for null and 1 for present. The list also writes its size before
 * its items.
 */
package com.caldebex.photon.digitalcollection.model.pojo

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity

data class DigitalOrder(
    val amount: Int,
    val channelPaymentData: String?,
    val createTime: Long,
    val digitalCollection: DigitalBean?,
    val digitalCollectionCount: Int,
    val digitalCollectionId: String?,
    val digitalCollectionNos: String?,
    val digitalCollectionPrice: Int,
    val expireTime: Long,
    val orderId: String?,
    val paymentChannel: String?,
    val paymentChannelOrderId: String?,
    val paymentTime: Long,
    val status: Int,
    val uid: String?,
    val digitalType: String?,
    val orderType: String?,
    var digitalCollectionBlindBox: DigitalBlindBox?,
    val updateTime: Long,
    val accountDigitalCollectionVos: List<AccountDigitalCollectionVos>?
) : MultiItemEntity, Parcelable {
    /**
     * This is true only when orderType is exactly "blind_box". A null orderType gives false,
     * because Kotlin's == is null-safe.
     */
    val isBlindBox: Boolean
        get() {
            return "blind_box" == orderType
        }

    /**
     * This tests digitalType rather than orderType, so it is computed independently of isBlindBox.
     */
    val isOpenBlindBox: Boolean
        get() {
            return "blind_box" == digitalType
        }

    /**
     * The multi-item adapter reads this constant to decide which layout renders the row.
     */
    override fun getItemType(): Int {
        return 2
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(amount)
        parcel.writeString(channelPaymentData)
        parcel.writeLong(createTime)
        // writeParcelable also records the class name, which is why the reader passes a class
        // loader to readParcelable.
        parcel.writeParcelable(digitalCollection, flags)
        parcel.writeInt(digitalCollectionCount)
        parcel.writeString(digitalCollectionId)
        parcel.writeString(digitalCollectionNos)
        parcel.writeInt(digitalCollectionPrice)
        parcel.writeLong(expireTime)
        parcel.writeString(orderId)
        parcel.writeString(paymentChannel)
        parcel.writeString(paymentChannelOrderId)
        parcel.writeLong(paymentTime)
        parcel.writeInt(status)
        parcel.writeString(uid)
        parcel.writeString(digitalType)
        parcel.writeString(orderType)
        // After flag 1, the blind box is written inline by its own writeToParcel. The reader
        // mirrors this by calling DigitalBlindBox.CREATOR directly, since no class name is stored.
        if (digitalCollectionBlindBox == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The property is a var, so it cannot be smart-cast after the null check, which is why
            // the safe call is used here.
            digitalCollectionBlindBox?.writeToParcel(parcel, flags)
        }
        parcel.writeLong(updateTime)
        // For a two-item list this writes 1, 2 and then both items. An empty list writes 1, 0, and
        // null writes only 0.
        if (this.accountDigitalCollectionVos == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.accountDigitalCollectionVos.size)
            this.accountDigitalCollectionVos.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    /**
     * Returning 0 declares that the parcel contains no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DigitalOrder> {
            override fun createFromParcel(parcel: Parcel): DigitalOrder {
                val amount = parcel.readInt()
                val channelPaymentData = parcel.readString()
                val createTime = parcel.readLong()
                // The class loader of DigitalOrder is passed so that the stored DigitalBean class
                // name can be resolved.
                val digitalCollection = parcel.readParcelable<DigitalBean>(DigitalOrder::class.java.classLoader)
                val digitalCollectionCount = parcel.readInt()
                val digitalCollectionId = parcel.readString()
                val digitalCollectionNos = parcel.readString()
                val digitalCollectionPrice = parcel.readInt()
                val expireTime = parcel.readLong()
                val orderId = parcel.readString()
                val paymentChannel = parcel.readString()
                val paymentChannelOrderId = parcel.readString()
                val paymentTime = parcel.readLong()
                val status = parcel.readInt()
                val uid = parcel.readString()
                val digitalType = parcel.readString()
                val orderType = parcel.readString()
                val digitalCollectionBlindBox: DigitalBlindBox?
                if (parcel.readInt() == 0) {
                    digitalCollectionBlindBox = null
                } else {
                    digitalCollectionBlindBox = DigitalBlindBox.CREATOR.createFromParcel(parcel)
                }
                val updateTime = parcel.readLong()
                val accountDigitalCollectionVos: MutableList<AccountDigitalCollectionVos>?
                if (parcel.readInt() == 0) {
                    accountDigitalCollectionVos = null
                } else {
                    // The stored count is read first, then that many items are read. An empty list
                    // is restored as empty rather than null, and the mutable list is passed where
                    // a List is expected.
                    accountDigitalCollectionVos = mutableListOf<AccountDigitalCollectionVos>().apply {
                        val len = parcel.readInt()
                        for (i in 0 until len) {
                            add(AccountDigitalCollectionVos.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
                return DigitalOrder(
                    amount,
                    channelPaymentData,
                    createTime,
                    digitalCollection,
                    digitalCollectionCount,
                    digitalCollectionId,
                    digitalCollectionNos,
                    digitalCollectionPrice,
                    expireTime,
                    orderId,
                    paymentChannel,
                    paymentChannelOrderId,
                    paymentTime,
                    status,
                    uid,
                    digitalType,
                    orderType,
                    digitalCollectionBlindBox,
                    updateTime,
                    accountDigitalCollectionVos
                )
            }

            // Parcelable arrays are created empty, so this returns null slots for the framework to
            // fill.
            override fun newArray(size: Int): Array<DigitalOrder?> {
                return arrayOfNulls(size)
            }
        }
    }
}
