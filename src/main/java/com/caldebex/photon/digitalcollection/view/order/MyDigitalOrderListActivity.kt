/*
 * Hosts a two-tab pager holding the pay-order and transfer-order list fragments, with tab titles
 * taken from string resources. The activity's view model is asked to loadData(true) in three
 * cases: at creation, after loginOk, and whenever a PassOnDoneEvent arrives on the EventBus. The
 * activity registers with the bus at the end of onCreate and unregisters in onDestroy, so events
 * only reach it between those two calls.
 */
package com.caldebex.photon.digitalcollection.view.order

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProviders
import com.caldebex.photon.R
import com.caldebex.photon.databinding.ActivityDigitalOrderListBinding
import com.caldebex.photon.digitalcollection.viewmodel.DigitalMyOrderViewModel
import com.caldebex.photon.event.PassOnDoneEvent
import com.caldebex.photon.ui.BaseMVVMActivity
import com.caldebex.photon.utils.FastClickUtils
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

class MyDigitalOrderListActivity : BaseMVVMActivity<DigitalMyOrderViewModel>() {
    override fun createViewModel(): DigitalMyOrderViewModel = ViewModelProviders.of(this)[DigitalMyOrderViewModel::class.java]

    lateinit var mBinding: ActivityDigitalOrderListBinding

    lateinit var mViewPagerAdapter: DigitalOrderAdapter

    companion object {
        const val TAG = "MyDigitalOrderListActivity"

        @JvmStatic
        fun launch(context: Context) {
            val intent = Intent(context, MyDigitalOrderListActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityDigitalOrderListBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        initView()
        initData()
        EventBus.getDefault().register(this)
    }

    private fun initData() {
        // mViewModel may be null, in which case no load is requested.
        mViewModel?.loadData(true)
    }

    /**
     * Repeats the same load that onCreate performs, once login succeeds.
     */
    override fun loginOk() {
        initData()
    }


    private fun initView() {
        mBinding.backBtn.setOnClickListener {
            if (!FastClickUtils.safeClick()) return@setOnClickListener
            onBackPressed()
        }
        // fragments and titles are index-aligned: entry 0 of each is the pay-order tab and entry 1
        // the transfer tab. Adding a tab means extending both lists in the same order.
        val fragments = ArrayList<Fragment>()
        fragments.add(MyDigitalOrderListFragment())
        fragments.add(MyDigitalExchangeOrderListFragment())
        val titles = ArrayList<String>()
        titles.add(getString(R.string.digital_pay_order))
        titles.add(getString(R.string.digital_transfer_order))
        mViewPagerAdapter = DigitalOrderAdapter(supportFragmentManager, fragments, titles)
        mBinding.digitalOrderViewpager.adapter = mViewPagerAdapter
        // setupWithViewPager creates one tab per adapter page and labels each tab with that page's
        // title.
        mBinding.myDigitalOrderTabLayout.setupWithViewPager(mBinding.digitalOrderViewpager)
    }

    /**
     * Called by EventBus for each posted PassOnDoneEvent while the activity is registered, and
     * triggers a reload.
     */
    @Subscriber
    fun onPassOnEvent(event: PassOnDoneEvent) {
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * The page count comes from fragments, and getItem returns the prebuilt instance at that
     * index. getPageTitle indexes titles with the same position, so titles must be at least as
     * long as fragments.
     */
    class DigitalOrderAdapter(val fm: FragmentManager, val fragments: List<Fragment>, val titles: List<String>) : FragmentPagerAdapter(fm) {
        override fun getCount(): Int {
            return fragments.size
        }

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return titles[position]
        }
    }
}
