/*
 * Shows two tabs in a ViewPager with a TabLayout. Each tab holds a PreemptiveDesFragment, built
 * with type 1 and type 2, and titled from string resources. The back button is debounced. After
 * login only the visible tab is refreshed. The fragment and title lists must stay index-aligned,
 * because the adapter reads both by position.
 */
package com.caldebex.photon.digitalcollection.view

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
import com.caldebex.photon.utils.FastClickUtils
import com.google.android.material.tabs.TabLayout

class PreemptDesActivity : PBaseActivity<BasePresenter>() {
    /**
     * Filled in initView; index 0 is type 1 and index 1 is type 2.
     */
    val fragments = mutableListOf<PreemptiveDesFragment>()
    val titles = mutableListOf<String>()

    companion object {
        @JvmStatic
        fun launch(context: Context) {
            context.startActivity(Intent(context, PreemptDesActivity::class.java))
        }
    }

    override fun initView() {
        titles.add(getString(R.string.earnings_record_group_consumption))
        titles.add(getString(R.string.preemptive_expired))
        findViewById<TextView>(R.id.title_view).text = getString(R.string.preemptive_des)
        findViewById<ImageView>(R.id.back_button).setOnClickListener {
            // Ignores back taps that come within 300 ms of the previous accepted click.
            if (FastClickUtils.safeClick(300)) {
                onBackPressed()
            }
        }
        val consume = PreemptiveDesFragment.newInstance(1)
        val expire = PreemptiveDesFragment.newInstance(2)
        fragments.add(consume)
        fragments.add(expire)
        findViewById<ViewPager>(R.id.viewpager).adapter =
            PreemptVPAdapter(supportFragmentManager, fragments, titles)
        findViewById<TabLayout>(R.id.tablayout).setupWithViewPager(findViewById(R.id.viewpager))
        // Only the first tab is prepared here.
        fragments[0].initPrepare()
    }

    override fun loginOk() {
        // Refreshes only the fragment at the ViewPager's current position.
        fragments[findViewById<ViewPager>(R.id.viewpager).currentItem].refresh()
    }

    override fun setContentViewId(): Int = R.layout.activity_coupon_des

    /**
     * This screen runs without a presenter.
     */
    override fun createPresenter(): BasePresenter? = null

    class PreemptVPAdapter(
        fm: FragmentManager,
        var fragments: MutableList<PreemptiveDesFragment>,
        var titles: MutableList<String>
    ) :
        FragmentStatePagerAdapter(fm) {
        override fun getItem(position: Int): Fragment = fragments[position]

        override fun getCount(): Int = fragments.size

        /**
         * Assumes titles holds at least as many entries as fragments, since getCount uses
         * fragments.size.
         */
        override fun getPageTitle(position: Int): CharSequence? = titles[position]
    }

}
