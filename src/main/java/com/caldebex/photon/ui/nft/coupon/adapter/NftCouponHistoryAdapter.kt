/*
 * Binds rows for used or expired coupons. It fills name, expiry date and chain label as the
 * active-coupon list does, with the "all" case showing its own text. It then picks a stamp image
 * from state.
 */
package com.caldebex.photon.ui.nft.coupon.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.caldebex.photon.R
import com.caldebex.photon.databinding.ItemNftCouponUsedBinding
import com.caldebex.photon.ui.nft.coupon.model.NftCoupon
import java.text.SimpleDateFormat
import java.util.Date

class NftCouponHistoryAdapter : BaseQuickAdapter<NftCoupon, BaseViewHolder>(
    R.layout.item_nft_coupon_used
) {
    /**
     * Without an explicit locale, formatting follows the device default; expireTime is taken as
     * milliseconds since the epoch.
     */
    private val dateFormat = SimpleDateFormat("yyyy.MM.dd")

    override fun convert(helper: BaseViewHolder, item: NftCoupon) {
        val binding = ItemNftCouponUsedBinding.bind(helper.itemView)
        binding.nameLabel.text = item.name
        binding.timeLabel.text = "有效期至${dateFormat.format(Date(item.expireTime))}"
        if (item.blockChainType == "all") {
            binding.labelView.text = "全部铸造链"
        } else {
            // Same non-empty blockChains requirement as the active list; null or empty throws
            // here.
            binding.labelView.text = item.blockChains!!.first().name
        }

        // state 1 = used, 2 = expired
        when (item.state) {
            // Any other state clears the image, so a recycled row never keeps the stamp of the
            // item it showed before.
            1 -> binding.unusedLabelImage.setImageResource(R.drawable.nft_icon_coupon_used)
            2 -> binding.unusedLabelImage.setImageResource(R.drawable.nft_icon_coupon_expired)
            else -> binding.unusedLabelImage.setImageDrawable(null)
        }
    }

}
