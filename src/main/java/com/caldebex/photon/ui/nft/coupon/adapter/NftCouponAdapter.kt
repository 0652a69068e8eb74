/*
 * Binds each coupon row by setting the name, an expiry line formatted from expireTime as epoch
 * milliseconds, and a chain label. The chain label shows the all-chains text when blockChainType
 * is "all" and otherwise the first blockChains entry's name.
 */
package com.caldebex.photon.ui.nft.coupon.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.caldebex.photon.R
import com.caldebex.photon.databinding.ItemNftCouponBinding
import com.caldebex.photon.ui.nft.coupon.model.NftCoupon
import java.text.SimpleDateFormat
import java.util.Date

class NftCouponAdapter : BaseQuickAdapter<NftCoupon, BaseViewHolder>(
    R.layout.item_nft_coupon
) {

    /**
     * Built without an explicit locale, so the device's default locale applies.
     */
    private val dateFormat = SimpleDateFormat("yyyy.MM.dd")

    override fun convert(helper: BaseViewHolder, item: NftCoupon) {
        val binding = ItemNftCouponBinding.bind(helper.itemView)
        binding.nameLabel.text = item.name
        binding.timeLabel.text = "有效期至${dateFormat.format(Date(item.expireTime))}"
        if (item.blockChainType == "all") {
            binding.labelView.text = "全部区块链"
        } else {
            // A non-"all" coupon needs a non-empty blockChains list: null throws on !!, and an
            // empty list makes first() throw.
            binding.labelView.text = item.blockChains!!.first().name
        }
    }
}
