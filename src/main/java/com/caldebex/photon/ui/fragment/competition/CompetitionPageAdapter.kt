/*
 * Pager adapter over a caller-owned mutable list of competition fragments, with titles matched by
 * index. getItemPosition and getItemId let the list change between notifyDataSetChanged calls. A
 * fragment still in the list keeps its id, which is based on the instance's hash, and a removed
 * one is dropped. The titles list must be at least as long as the fragment list.
 */
package com.caldebex.photon.ui.fragment.competition

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.PagerAdapter

class CompetitionPageAdapter(fm: FragmentManager, private val fragmentList: MutableList<BaseCompetitionFragment>, val titles: MutableList<String>) : FragmentPagerAdapter(fm) {
    val fragments get() = fragmentList

    override fun getItemPosition(item: Any): Int {
        return if(item is BaseCompetitionFragment) {
            // A fragment not in the list is reported as POSITION_NONE, so the pager removes
            // it.
            fragmentList.indexOf(item).let { if (it >= 0) it else PagerAdapter.POSITION_NONE }
        }else {
            super.getItemPosition(item)
        }
    }

    override fun getItemId(position: Int): Long {
        // FragmentPagerAdapter tags its fragments by this id, so a fragment that moves to another
        // index is still found and reused.
        return fragmentList[position].hashCode().toLong()
    }

    override fun getItem(position: Int): Fragment {
        return fragmentList[position]
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return titles[position]
    }

    override fun getCount(): Int {
        return fragmentList.size
    }
}
