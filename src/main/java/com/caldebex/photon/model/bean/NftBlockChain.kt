/*
 * Maps one blockchain entry from JSON via Gson: name, icon, fee amount, registration and custody
 * flags, coupon count and selection state. It also travels between Android components as a
 * hand-written Parcelable. writeToParcel and CREATOR.createFromParcel form a pair that must touch
 * the fields in exactly the same order. Each nullable Int is written as a presence int followed by
 * the value only when it is non-null. equals and hashCode cover every constructor property.
 */
package com.caldebex.photon.model.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.math.BigDecimal

/**
 * "blockchainIdentify": "String 区块链标识",
 * "blockchainName": "String 区块链名称",
 * "icon": "String 区块链对应图标url",
 * "rightCopy": "String 区块链对应的标识 ",
 * "amount": "BigDecimal 上链费用",
 * "isBrief": Integer 0否 1是,
 * "isRegistered": Integer 用户是否注册此币种做为接收 0否 1是,
 * "isTrusteeship": Integer 是否托管，1为托管，0为非托管，有些链为空
 * "ticketCount": Integer 优惠券个数 （有/无）
 */
data class NftBlockChain(
    @SerializedName("blockchainIdentify")
    val id: String,
    @SerializedName("blockchainName")
    val name: String,
    @SerializedName("icon")
    val icon: String,
    @SerializedName("rightCopy")
    val rightCopy: String?,
    @SerializedName("amount")
    val amount: BigDecimal,
    @SerializedName("isBrief")
    val brief: Int,
    @SerializedName("isRegistered")
    val registered: Int?,
    @SerializedName("isTrusteeship")
    val trusteeship: Int?,
    @SerializedName("haveTicket")
    val discount: Boolean,
    @SerializedName("select")
    val preSelected: Boolean,
    @SerializedName("ticketCount")
    val couponCount: Int?
) : Parcelable {
    /**
     * Compares every property in declaration order; amount uses BigDecimal.equals, which also
     * compares scale, so amounts 1.0 and 1.00 make two entries unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as NftBlockChain

        if (id != other.id) return false
        if (name != other.name) return false
        if (icon != other.icon) return false
        if (rightCopy != other.rightCopy) return false
        if (amount != other.amount) return false
        if (brief != other.brief) return false
        if (registered != other.registered) return false
        if (trusteeship != other.trusteeship) return false
        if (discount != other.discount) return false
        if (preSelected != other.preSelected) return false
        if (couponCount != other.couponCount) return false

        return true
    }

    /**
     * Folds each field into the result with multiplier 31; a null nullable Int adds 0, so
     * registered = null and registered = 0 hash alike while equals still tells them apart.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + icon.hashCode()
        result = 31 * result + (rightCopy?.hashCode() ?: 0)
        result = 31 * result + amount.hashCode()
        result = 31 * result + brief
        result = 31 * result + (registered ?: 0)
        result = 31 * result + (trusteeship ?: 0)
        result = 31 * result + discount.hashCode()
        result = 31 * result + preSelected.hashCode()
        result = 31 * result + (couponCount ?: 0)
        return result
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(icon)
        dest.writeString(rightCopy)
        // The fee travels as a Serializable object, and createFromParcel casts readSerializable
        // back to BigDecimal.
        dest.writeSerializable(amount as Serializable)
        dest.writeInt(brief)
        // Presence flag pattern: registered = 5 writes the ints 1 then 5, while null writes only
        // 0; the reader consumes one or two ints to match.
        if (registered == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(registered)
        }
        if (trusteeship == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(trusteeship)
        }
        // Booleans go out as 0 or 1, and the reader treats any non-zero int as true.
        dest.writeInt(if (discount) 1 else 0)
        dest.writeInt(if (preSelected) 1 else 0)
        if (couponCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(couponCount)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NftBlockChain> = object : Parcelable.Creator<NftBlockChain> {
            // Reads in the exact write order, so moving one read or write shifts every later
            // field. The !! on id, name and icon throws NullPointerException if null strings were
            // written.
            override fun createFromParcel(source: Parcel): NftBlockChain {
                return NftBlockChain(
                    id = source.readString()!!,
                    name = source.readString()!!,
                    icon = source.readString()!!,
                    rightCopy = source.readString(),
                    amount = source.readSerializable() as BigDecimal,
                    brief = source.readInt(),
                    registered = if (source.readInt() == 0) null else source.readInt(),
                    trusteeship = if (source.readInt() == 0) null else source.readInt(),
                    discount = source.readInt() != 0,
                    preSelected = source.readInt() != 0,
                    couponCount = if (source.readInt() == 0) null else source.readInt()
                )
            }

            // Parcel calls this for typed arrays; it returns an array of the requested size filled
            // with nulls.
            override fun newArray(size: Int): Array<NftBlockChain?> {
                return arrayOfNulls(size)
            }
        }
    }
}
