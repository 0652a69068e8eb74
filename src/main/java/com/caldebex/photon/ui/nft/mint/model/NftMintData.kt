/*
 * Bundles a chain, a hotspot and optional password, private key and text fields so they can travel
 * through a Parcel. writeToParcel and CREATOR.createFromParcel must keep the same field order,
 * because the parcel stores only a sequence of values with no names.
 */
package com.caldebex.photon.ui.nft.mint.model

import android.os.Parcel
import android.os.Parcelable
import com.caldebex.photon.model.bean.DiscoverHotspot
import com.caldebex.photon.model.bean.NftBlockChain

data class NftMintData(
    val blockChain: NftBlockChain,
    val hotspot: DiscoverHotspot,
    val password: String = "",
    val privateKey: String = "",
    val name: String = "",
    val brief: String = "",
    val tags: String = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Written inline by its own writeToParcel with no class header, so the reader must call
        // NftBlockChain.CREATOR directly rather than readParcelable.
        blockChain.writeToParcel(out, flags)
        out.writeParcelable(hotspot, flags)
        // These strings default to empty rather than null, so the reader's non-null assertions
        // hold for data written here.
        out.writeString(password)
        out.writeString(privateKey)
        out.writeString(name)
        out.writeString(brief)
        out.writeString(tags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NftMintData> {
            override fun createFromParcel(parcel: Parcel): NftMintData {
                return NftMintData(
                    NftBlockChain.CREATOR.createFromParcel(parcel),
                    parcel.readParcelable<DiscoverHotspot>(NftMintData::class.java.classLoader) as DiscoverHotspot,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<NftMintData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
