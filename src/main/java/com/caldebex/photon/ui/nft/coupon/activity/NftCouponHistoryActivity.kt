/*
 * Shows coupon history as swipeable pages with matching tabs, plus a back button that closes the
 * screen. The view binding is inflated and set as the content view before any views are wired.
 * Callers build the start Intent with getIntent.
 */
package com.caldebex.photon.ui.nft.coupon.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.caldebex.photon.databinding.ActivityNftCouponHistoryBinding
import com.caldebex.photon.ui.nft.base.NftBaseActivity
import com.caldebex.photon.ui.nft.coupon.adapter.NftCouponHistoryPagerAdapter
import com.caldebex.photon.utils.FastClickUtils

class NftCouponHistoryActivity : NftBaseActivity() {

    private lateinit var binding: ActivityNftCouponHistoryBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNftCouponHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.run {
            backButton.setOnClickListener {
                if (FastClickUtils.safeClick()) {
                    finish()
                }
            }
            // The pager's fragments live in this activity's supportFragmentManager.
            viewPager.adapter = NftCouponHistoryPagerAdapter(supportFragmentManager)
            // setupWithViewPager builds the tabs from the adapter's page titles, so the adapter
            // has to be set first.
            tabLayout.setupWithViewPager(viewPager)
        }
    }

    companion object {
        fun getIntent(context: Context): Intent {
            return Intent(context, NftCouponHistoryActivity::class.java)
        }
    }
}
