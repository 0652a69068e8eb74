/*
 * Holds a per-chain key record parsed by Gson, with a public address, an optional private key, a
 * custody flag and a status int. It is passed as a hand-written Parcelable, written as id, name,
 * trusteeship presence flag and value, address, privateKey, enable. createFromParcel must read in
 * that same order.
 */
package com.caldebex.photon.model.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * address is filled from the JSON "publicKey" field, and enable from "status".
 */
data class NftKey(
    @SerializedName("blockchainIdentify")
    val id: String,
    @SerializedName("blockchainName")
    val name: String,
    @SerializedName("isTrusteeship")
    val trusteeship: Int?,
    @SerializedName("publicKey")
    val address: String,
    @SerializedName("privateKey")
    val privateKey: String?,
    @SerializedName("status")
    val enable: Int
) : Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as NftKey

        if (id != other.id) return false
        if (name != other.name) return false
        if (trusteeship != other.trusteeship) return false
        if (address != other.address) return false
        if (privateKey != other.privateKey) return false
        // The final field comparison is returned directly in place of a trailing return true.
        return enable == other.enable
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + (trusteeship ?: 0)
        result = 31 * result + address.hashCode()
        result = 31 * result + (privateKey?.hashCode() ?: 0)
        result = 31 * result + enable
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        // A 0 marks a null trusteeship; otherwise 1 is followed by the value, matching the
        // conditional read in createFromParcel.
        if (trusteeship == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(trusteeship)
        }
        dest.writeString(address)
        // privateKey may be null; Parcel writes null strings and readString returns them as null.
        dest.writeString(privateKey)
        dest.writeInt(enable)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NftKey> = object : Parcelable.Creator<NftKey> {
            // address uses !!, so a null address in the parcel throws NullPointerException during
            // reading.
            override fun createFromParcel(source: Parcel): NftKey {
                return NftKey(
                    id = source.readString()!!,
                    name = source.readString()!!,
                    trusteeship = if (source.readInt() == 0) null else source.readInt(),
                    address = source.readString()!!,
                    privateKey = source.readString(),
                    enable = source.readInt()
                )
            }

            override fun newArray(size: Int): Array<NftKey?> {
                return arrayOfNulls(size)
            }
        }
    }
}
