/*
 * Maps the nftCoupon.main link to the NFT coupon list screen. None of the link's query parameters
 * are read.
 */
package com.caldebex.photon.jump.jumpers

import android.content.Context
import android.content.Intent

import com.caldebex.photon.jump.BaseJumper
import com.caldebex.photon.ui.nft.coupon.activity.NftCouponListActivity

class NftCouponJumper(action: String) : BaseJumper(action) {

    override fun generateIntent(context: Context): Intent? {
        return NftCouponListActivity.getIntent(context)
    }

    override fun getHost(): String? {
        return "nftCoupon.main"
    }
}
