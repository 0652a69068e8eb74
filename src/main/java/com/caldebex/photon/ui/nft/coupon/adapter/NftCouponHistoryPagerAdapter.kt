/*
 * Supplies a fixed two-tab pager over coupon history. Tab 0 holds a USED history fragment with the
 * used title, and tab 1 holds an EXPIRED one.
 */
package com.caldebex.photon.ui.nft.coupon.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.caldebex.photon.ui.nft.coupon.fragment.NftCouponHistoryFragment

class NftCouponHistoryPagerAdapter(fm: FragmentManager) :
    FragmentPagerAdapter(fm) {
    override fun getItem(position: Int): Fragment {
        // Every position other than 0 maps to EXPIRED, so getItem, getPageTitle and getCount must
        // change together if a tab is added.
        return if (position == 0) {
            NftCouponHistoryFragment.newInstance(NftCouponHistoryFragment.Type.USED)
        } else {
            NftCouponHistoryFragment.newInstance(NftCouponHistoryFragment.Type.EXPIRED)
        }
    }

    override fun getPageTitle(position: Int): CharSequence {
        return if (position == 0) "已使用" else "已过期"
    }

    override fun getCount(): Int {
        return 2
    }
}
