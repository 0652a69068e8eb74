/*
 * Feeds a ViewPager one page for each BaseShareFragment in a replaceable list, returned by
 * position through FragmentPagerAdapter.
 */
package com.caldebex.photon.ui.account.share

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class ShareWorkViewPagerAdapter(fm: FragmentManager, list: List<BaseShareFragment>) : FragmentPagerAdapter(fm) {

    var list = list

    override fun getCount(): Int {
        return list.size
    }

    override fun getItem(position: Int): BaseShareFragment {
        return list[position]
    }
}
