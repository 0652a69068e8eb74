/*
 * Hosts the income record tabs in a ViewPager tied to a TabLayout, with one IncomeFragment per
 * tab. initView builds titles and fragments as two parallel lists, so index i of one pairs with
 * index i of the other, and the adapter reads both by position. The screen has no presenter;
 * loginOk just refreshes the visible tab.
 */
package com.caldebex.photon.ui.activity

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.weldera.ccomponent.BasePresenter
import com.caldebex.photon.R
import com.caldebex.photon.model.bean.token.Session
import com.caldebex.photon.ui.PBaseActivity
import com.caldebex.photon.ui.fragment.IncomeFragment
import com.caldebex.photon.utils.FastClickUtils
import kotlinx.android.synthetic.main.activity_my_income.*

class MyIncomeAct : PBaseActivity<BasePresenter>() {

    val titles = mutableListOf<String>()
    val fragments = mutableListOf<IncomeFragment>()

    override fun setContentViewId(): Int {
        return R.layout.activity_my_income
    }

    override fun initView() {
        titles.add(getString(R.string.earn_wallpaper))
        titles.add(getString(R.string.record_withdraw))

        title_view.text = getString(R.string.earn_record)
        back_button.setOnClickListener {
            if (FastClickUtils.safeClick(200)) {
                this.onBackPressed()
            }
        }
        // A contributor gets an extra type-1 tab inserted at the front, giving three tabs (types
        // 1, 2, 3). Everyone else gets two tabs (types 2, 3).
        if (Session.tryToGetUserInfo() != null && Session.tryToGetUserInfo().isContributor) {
            titles.add(0, getString(R.string.earn_stock))
            fragments.add(IncomeFragment.newInstance(1))
        }
        fragments.add(IncomeFragment.newInstance(2))
        fragments.add(IncomeFragment.newInstance(3))
        viewpager.adapter = IncomeVPAdapter(supportFragmentManager, fragments, titles)
        // A limit equal to the page count keeps the fragment of every tab alive once it has been
        // created.
        viewpager.offscreenPageLimit = fragments.size
        fragments[0].initPrepare()//初始化第一个tab信息
        tablayout.setupWithViewPager(viewpager)
    }

    override fun loginOk() {
        fragments[viewpager.currentItem].refresh()
    }

    override fun createPresenter(): BasePresenter? {
        return null
    }

    // Returns the instances held in the list rather than creating new ones. titles must be at
    // least as long as fragments, because getPageTitle indexes it by the same position.
    class IncomeVPAdapter(fm : FragmentManager, var fragments : MutableList<IncomeFragment>, var titles : MutableList<String>) : FragmentStatePagerAdapter (fm) {
        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getCount(): Int {
            return fragments.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return titles[position]
        }
    }
}
