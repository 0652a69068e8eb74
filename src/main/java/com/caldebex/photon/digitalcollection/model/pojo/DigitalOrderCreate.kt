/*
 * Carries an order record for a digital collection and lets it cross Android Parcel boundaries.
 * writeToParcel emits the fields in a fixed sequence, and CREATOR.createFromParcel reads them back
 * in exactly that sequence. Adding, removing or reordering a property therefore means changing
 * both methods together. Nullable nested objects written inline are preceded by an int presence
 * flag, while nullable strings rely on Parcel's own null handling.
 */
package com.caldebex.photon.digitalcollection.model.pojo

import android.os.Parcel
import android.os.Parcelable

data class DigitalOrderCreate(
        val amount: Int,
        val channelPaymentData: ChannelPayment?,
        val createTime: Long,
        var digitalCollection: DigitalBean?,
        val digitalCollectionCount: Int,
        val digitalCollectionId: String?,
        var digitalCollectionNos: String?,
        val digitalCollectionPrice: Int,
        val expireTime: Long,
        val orderId: String?,
        val paymentChannel: String?,
        val paymentChannelOrderId: String?,
        val paymentTime: Long,
        val status: Int,
        val uid: String?,
        val updateTime: Long,
        val advancePurchase: Boolean ,
        var channels: String? ,
        val accountDigitalCollectionVos: List<AccountDigitalCollectionVos>?
                      ) : Parcelable {
    /**
     * Returning 0 reports no special objects, such as file descriptors, in the flattened form.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(amount)
        // channelPaymentData is written inline behind a 1/0 presence flag instead of through
        // writeParcelable, so no class name goes into the parcel. The reader must therefore call
        // ChannelPayment.createFromParcel directly once it sees the 1.
        if (channelPaymentData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            channelPaymentData.writeToParcel(parcel, flags)
        }
        parcel.writeLong(createTime)
        // writeParcelable stores the class name plus contents and handles null itself, which is
        // why no flag precedes it; the reader needs a class loader to resolve that name.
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
        parcel.writeLong(updateTime)
        // Booleans travel as ints: true becomes 1 and false becomes 0, and createFromParcel treats
        // any nonzero value as true.
        parcel.writeInt(if (advancePurchase) 1 else 0)
        parcel.writeString(channels)
        // The list is encoded as a flag, then the size, then each element inline; two elements
        // give 1, 2, item, item, while null is just 0. An empty list writes 1, 0 and comes back as
        // an empty list, not null.
        if(accountDigitalCollectionVos == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(accountDigitalCollectionVos.size)
            accountDigitalCollectionVos.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    /**
     * Kotlin's companion object named CREATOR satisfies Parcelable's requirement for a static
     * CREATOR field.
     */
    companion object CREATOR : Parcelable.Creator<DigitalOrderCreate> {
        override fun createFromParcel(parcel: Parcel): DigitalOrderCreate {
            val amount = parcel.readInt()
            // Any nonzero flag means a ChannelPayment follows; 0 matches the null branch of
            // writeToParcel.
            val channelPaymentData = when(parcel.readInt()) {
                0 -> null
                else -> {
                    ChannelPayment.createFromParcel(parcel)
                }
            }
            val createTime = parcel.readLong()
            // The class loader of DigitalOrderCreate resolves the DigitalBean class name that
            // writeParcelable recorded.
            val digitalCollection = parcel.readParcelable<DigitalBean>(DigitalOrderCreate::class.java.classLoader)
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
            val updateTime = parcel.readLong()
            val advancePurchase = parcel.readInt() != 0
            val channels = parcel.readString()
            // Stays null unless the presence flag is set, which keeps a missing list distinct from
            // an empty one.
            var accountDigitalCollectionVos : MutableList<AccountDigitalCollectionVos>? = null
            val hasAccountVos = parcel.readInt()
            if(hasAccountVos!=0){
                // The size elements are read back to back, each consuming exactly what its
                // writeToParcel produced.
                val size = parcel.readInt()
                accountDigitalCollectionVos = mutableListOf()

                (0 until size).forEach {
                    accountDigitalCollectionVos.add(
                        AccountDigitalCollectionVos.createFromParcel(parcel)
                    )
                }
            }
            return DigitalOrderCreate(amount,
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
                                      updateTime,
                                      advancePurchase,
                                      channels,
                                      accountDigitalCollectionVos)
        }

        /**
         * Returns an array of the requested length filled with nulls, for Parcel to populate when
         * reading typed arrays.
         */
        override fun newArray(size: Int): Array<DigitalOrderCreate?> {
            return arrayOfNulls(size)
        }
    }

}
