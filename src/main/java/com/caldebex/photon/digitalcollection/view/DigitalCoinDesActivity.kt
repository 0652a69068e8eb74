/*
 * Shows a two-tab screen whose pages are CoinDesFragment instances created with arguments 2 and 1.
 * initView builds the fragment and title lists, hands them to DesVPAdapter on the ViewPager and
 * links the TabLayout. It then picks the starting page from the "type" intent extra and calls
 * initPrepare on that page's fragment. The shared fragments list stays in step with the adapter,
 * so loginOk refreshes the fragment actually on screen.
 */
package com.caldebex.photon.digitalcollection.view

import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.weldera.ccomponent.BasePresenter
import com.caldebex.photon.R
import com.caldebex.photon.digitalcollection.view.coin.CoinDesFragment
import com.caldebex.photon.ui.PBaseActivity
import com.caldebex.photon.utils.FastClickUtils
import kotlinx.android.synthetic.main.activity_coupon_des.*

/**
 * 数字币流水明细
 */
class DigitalCoinDesActivity : PBaseActivity<BasePresenter>(){
    val fragments = mutableListOf<CoinDesFragment>()
    val titles = mutableListOf<String>()
    companion object {
        @JvmStatic
        fun launch(context: Context){
            val intent = Intent(context,DigitalCoinDesActivity::class.java)
            context.startActivity(intent)
        }
    }
    override fun setContentViewId(): Int {
        return R.layout.activity_coupon_des
    }

    override fun initView() {
        titles.add("消耗记录")
        titles.add("充值记录")
        title_view.text  = getString(R.string.digital_coin_des)
        back_button.setOnClickListener {
            if (FastClickUtils.safeClick(300)){
                onBackPressed()
            }
        }
        val fragment = CoinDesFragment.newInstance(2)
        val fragment1 = CoinDesFragment.newInstance(1)
        fragments.add(fragment)
        fragments.add(fragment1)
        viewpager.adapter = DesVPAdapter(supportFragmentManager,
                fragments,
                titles)
        tablayout.setupWithViewPager(viewpager)
        // The extra is a string parsed to an int, and a missing or non-numeric value becomes 0;
        // for example "1" selects and prepares the second page, while null or "x" prepares page 0.
        val intExtra = intent.getStringExtra("type")?.toIntOrNull()?:0
        if (intExtra > 0){
            if (intExtra < (viewpager?.adapter?.count ?: 0)) {
                viewpager.setCurrentItem(intExtra)
                fragments[intExtra].initPrepare()
            }
        }else {
            fragments[0].initPrepare()
        }
    }

    class DesVPAdapter(
            fm: FragmentManager,
            var fragments: MutableList<CoinDesFragment>,
            var titles: MutableList<String>):FragmentStatePagerAdapter(fm){

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        /**
         * After state restore the adapter can hand back a fragment it recreated itself instead of
         * the one from getItem. Replacing the list entry keeps fragments[position] pointing at the
         * attached instance.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val item = super.instantiateItem(container, position)
            if (item is CoinDesFragment) {
                fragments[position] = item
            }
            return item
        }

        override fun getCount(): Int {
            return fragments.size
        }

        override fun getPageTitle(position: Int): CharSequence {
            return titles[position]
        }
    }



    // Uses the list kept current by instantiateItem, so the refresh reaches the fragment on the
    // selected page.
    override fun loginOk() {
        fragments[viewpager.currentItem].refresh()
    }

    override fun createPresenter(): BasePresenter? {
        return null
    }
}
