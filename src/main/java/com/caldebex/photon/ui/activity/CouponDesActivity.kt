/*
 * Shows coupon records in a ViewPager with a consumption tab and a charge-record tab. The two
 * parallel lists, fragments and titles, are filled in matching order, so titles[i] labels
 * fragments[i]. Both lists are handed to DesVPAdapter, and the TabLayout takes its labels from the
 * adapter. After a login, loginOk refreshes only the fragment on the visible tab.
 */
package com.caldebex.photon.ui.activity

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager

import com.weldera.ccomponent.BasePresenter
import com.caldebex.photon.R
import com.caldebex.photon.ui.PBaseActivity
import com.caldebex.photon.ui.fragment.CouponDesFragment
import com.caldebex.photon.utils.FastClickUtils
import com.google.android.material.tabs.TabLayout

class CouponDesActivity : PBaseActivity<BasePresenter>()
{
    /**
     * Index order is tab order: 0 is consumption and 1 is the charge record, matching titles.
     */
    val fragments: MutableList<CouponDesFragment> = ArrayList()
    val titles: MutableList<String> = ArrayList()
    override fun setContentViewId(): Int
    {
        return R.layout.activity_coupon_des
    }

    override fun createPresenter(): BasePresenter?
    {
        return null
    }

    override fun initView()
    {
        titles.add(getString(R.string.consumption))
        titles.add(getString(R.string.charge_record))
        val title: TextView = findViewById(R.id.title_view)
        title.text = getString(R.string.coupon_detail_title)
        findViewById<ImageView>(R.id.back_button).setOnClickListener {
            if (FastClickUtils.safeClick(300)) {
                onBackPressed()
            }
        }

        // Adding these in this order puts the consumption fragment at index 0 and the charge
        // fragment at index 1, so that both line up with titles.
        val consumptionFragment = CouponDesFragment.newInstance(2)
        val chargeFragment = CouponDesFragment.newInstance(1)
        fragments.add(consumptionFragment)
        fragments.add(chargeFragment)

        val viewpager = findViewById<ViewPager>(R.id.viewpager)
        viewpager.adapter = DesVPAdapter(supportFragmentManager, fragments, titles)
        // Called after the adapter is set, so the tabs are built from getPageTitle.
        findViewById<TabLayout>(R.id.tablayout).setupWithViewPager(findViewById(R.id.viewpager))
        // Only the first tab's fragment is prepared here.
        fragments[0].initPrepare()
    }

    override fun loginOk()
    {
        // currentItem picks the fragment; on the charge tab (index 1), chargeFragment.refresh()
        // runs.
        fragments[findViewById<ViewPager>(R.id.viewpager).currentItem].refresh()
    }

    /**
     * Returns the instances created in initView rather than creating new fragments, and getCount
     * follows the size of the fragments list.
     */
    class DesVPAdapter(fm: FragmentManager, var fragments: List<CouponDesFragment>, var titles: List<String>) : FragmentStatePagerAdapter(fm)
    {
        override fun getItem(position: Int): Fragment
        {
            return fragments[position]
        }

        override fun getCount(): Int
        {
            return fragments.size
        }

        override fun getPageTitle(position: Int): CharSequence
        {
            // titles must have at least as many entries as fragments, or this throws
            // IndexOutOfBoundsException.
            return titles[position]
        }

    }


    companion object
    {
        @JvmStatic
        fun genIntent(context: Context): Intent
        {
            return Intent(context, CouponDesActivity::class.java)
        }
    }

}
