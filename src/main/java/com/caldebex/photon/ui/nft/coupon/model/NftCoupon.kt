/*
 * Maps one coupon from a Gson-parsed response into a parcelable record with nested chain entries,
 * plus a DiffUtil callback for list updates. Items are matched by id, and contents are compared
 * through the custom equals. As a result, two versions of a coupon that differ only in their chain
 * list count as unchanged, so the row is not rebound.
 */
package com.caldebex.photon.ui.nft.coupon.model

import android.os.Parcelable

import androidx.recyclerview.widget.DiffUtil

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class NftCoupon(
    @SerializedName("ticketId")
    val id: String,
    @SerializedName("title")
    val name: String,
    @SerializedName("ticketType")
    val type: Int,
    @SerializedName("status")
    val state: Int,
    @SerializedName("blockchainType")
    val blockChainType: String,
    @SerializedName("blockChains")
    val blockChains: List<BlockChain>?,
    @SerializedName("createTime")
    val createdTime: Long,
    @SerializedName("expireTime")
    val expireTime: Long
) : Parcelable {
    @Parcelize
    data class BlockChain(
        @SerializedName("blockchainIdentify")
        val id: String,
        @SerializedName("blockchainName")
        val name: String
    ) : Parcelable

    companion object {
        /**
         * Matching by id means a coupon whose state changes is updated in place, not removed and
         * inserted. areContentsTheSame then relies on equals below.
         */
        val DIFF_CALLBACK: DiffUtil.ItemCallback<NftCoupon> = object : DiffUtil.ItemCallback<NftCoupon>() {
            override fun areItemsTheSame(
                oldItem: NftCoupon,
                newItem: NftCoupon
            ): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: NftCoupon,
                newItem: NftCoupon
            ): Boolean {
                return oldItem == newItem
            }

        }
    }

    // blockChains is left out of equality and hashing
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An exact class check, so an instance of any other class never equals a coupon.
        if (javaClass != other?.javaClass) return false

        other as NftCoupon

        if (id != other.id) return false
        if (name != other.name) return false
        if (type != other.type) return false
        if (state != other.state) return false
        if (blockChainType != other.blockChainType) return false
        if (createdTime != other.createdTime) return false
        return expireTime == other.expireTime
    }

    override fun hashCode(): Int {
        // Folds the same fields that equals compares using the 31 multiplier, so equal coupons
        // always share a hash. Int fields are added directly, and Long fields through their
        // hashCode.
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + type
        result = 31 * result + state
        result = 31 * result + blockChainType.hashCode()
        result = 31 * result + createdTime.hashCode()
        result = 31 * result + expireTime.hashCode()
        return result
    }
}
