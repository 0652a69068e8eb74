/*
 * Shows two GalleryWorkFragment pages, created with types 1 and 3, in a view pager with a tab
 * strip, and rewrites their tab titles whenever a fragment reports its record total through
 * setNumber. Both fragments are built when the activity is constructed, and the adapter serves
 * those same instances. initView must run before setNumber because it fills the lateinit titles
 * array that setNumber edits. After a login succeeds, every GalleryWorkFragment held by the
 * fragment manager reloads.
 */
package com.caldebex.photon.ui.gallery

import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.weldera.ccomponent.BasePresenter
import com.caldebex.photon.R
import com.caldebex.photon.helper.ActivityHelper
import com.caldebex.photon.ui.PBaseActivity
import com.caldebex.photon.ui.fragment.gallery.GalleryWorkFragment
import com.caldebex.photon.utils.NumberFormatUtil

import kotlinx.android.synthetic.main.activity_gallery_work_manage.*

class GalleryWorkManageActivity : PBaseActivity<BasePresenter>() {

    // 1: works on sale, 3: all works
    val inSaleFragment = GalleryWorkFragment.newInstance(1)
    val notSoldFragment = GalleryWorkFragment.newInstance(3)
    var vpAdapter: WorkPageAdapter? = null
    lateinit var titles: Array<String>

    override fun createPresenter(): BasePresenter? {
        return null
    }

    override fun initView() {
        // Both titles start with an empty count argument until setNumber supplies an abbreviated
        // total.
        titles = arrayOf(getString(R.string.manage_on_sale, ""), getString(R.string.manage_all, ""))
        back_button.setOnClickListener { onBackPressed() }
        title_view.visibility = View.VISIBLE
        title_view.text = getString(R.string.stock_mangement)
        val fragmentList2 = listOf(inSaleFragment, notSoldFragment)
        vpAdapter = WorkPageAdapter(fragmentList2, supportFragmentManager)
        viewpager.adapter = vpAdapter
        tab_layout.setViewPager(viewpager, titles)
    }

    // The type matches the value passed to newInstance, so 1 rewrites the first tab and 3 the
    // second; for example, (3, 1200) fills the second title with the abbreviated form of 1200. Any
    // other type leaves both titles unchanged.
    fun setNumber(type: Int, totalRecord: Int) {
        when (type) {
            1 -> {
                titles[0] = getString(R.string.manage_on_sale, NumberFormatUtil.quantityAbbreviation(this, totalRecord.toLong()))
            }
            3 -> {
                titles[1] = getString(R.string.manage_all, NumberFormatUtil.quantityAbbreviation(this, totalRecord.toLong()))
            }
        }
        // The tab strip is bound again so that it shows the edited title array; this also happens
        // for unknown types.
        tab_layout.setViewPager(viewpager, titles)
    }

    override fun setContentViewId(): Int {
        return R.layout.activity_gallery_work_manage
    }

    // Opens the home screen and then returns false to the base class.
    override fun loginCancelNeedClose(): Boolean {
        ActivityHelper.launchHomeActivity(this)
        return false
    }

    override fun loginOk() {
        // Only fragments currently held by the fragment manager are found, and each one reloads
        // with true.
        supportFragmentManager.fragments.filterIsInstance<GalleryWorkFragment>().forEach { it.loadData(true) }
    }

    // Returns the prebuilt fragments by position, so the page count is the size of the list.
    class WorkPageAdapter(var fragments: List<GalleryWorkFragment>, fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getCount(): Int {
            return fragments.size
        }
    }
}
