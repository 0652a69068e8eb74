/*
 * Lists the coupons that can be applied when paying for a mint and lets at most one be selected.
 * The choice is kept in selectedCoupon, whose setter rebinds every row. A tap toggles the choice
 * and passes the new coupon, or null, to onItemClicked.
 */
package com.caldebex.photon.ui.nft.mint.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.caldebex.photon.R
import com.caldebex.photon.databinding.ItemNftMintPayChooseCouponBinding
import com.caldebex.photon.ui.nft.coupon.model.NftCoupon
import java.text.SimpleDateFormat
import java.util.Date

@SuppressLint("NotifyDataSetChanged")
class NftMintPayChooseCouponAdapter(private val onItemClicked: (coupon: NftCoupon?) -> Unit) : ListAdapter<NftCoupon, NftMintPayChooseCouponAdapter.ViewHolder>(NftCoupon.DIFF_CALLBACK) {

    private val dateFormat = SimpleDateFormat("yyyy.MM.dd")

    /** 当前选中的优惠券 */
    var selectedCoupon: NftCoupon? = null
        set(value) {
            field = value
            // Every assignment rebinds all rows, even one with the same value, so each check image
            // follows the selection.
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindTo(getItem(position))
    }

    inner class ViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_nft_mint_pay_choose_coupon, parent, false)) {
        private val binding: ItemNftMintPayChooseCouponBinding = ItemNftMintPayChooseCouponBinding.bind(itemView)

        init {
            itemView.setOnClickListener {
                val item = getItem(adapterPosition)
                // Tapping the selected coupon clears it and reports null. Tapping any other coupon
                // selects it and reports that coupon.
                if (item == selectedCoupon) {
                    selectedCoupon = null
                    onItemClicked(null)
                } else {
                    selectedCoupon = item
                    onItemClicked(item)
                }
            }
        }

        fun bindTo(item: NftCoupon) {
            binding.nameLabel.text = item.name
            // expireTime is read as epoch milliseconds and printed as yyyy.MM.dd in the device's
            // default time zone.
            binding.timeLabel.text = "有效期至${dateFormat.format(Date(item.expireTime))}"
            // Any type other than "all" needs a non-null, non-empty blockChains list. Only the
            // first chain's name is shown.
            if (item.blockChainType == "all") {
                binding.labelView.text = "全部铸造链"
            } else {
                binding.labelView.text = item.blockChains!!.first().name
            }
            binding.checkImage.isSelected = selectedCoupon == item
        }
    }
}
