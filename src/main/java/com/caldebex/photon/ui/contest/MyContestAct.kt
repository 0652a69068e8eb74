/*
 * Screen listing the user's contests in a ViewPager of ContestFragment pages, with a search entry
 * and pull-to-refresh. It registers with EventBus in initView and unregisters in onDestroy. A
 * FinishTaskEvent makes it go back, and an added-contest event switches to the first page. A
 * refresh gesture is passed to the current page's onRefresh. Refresh is only enabled while the app
 * bar offset is zero or more. The presenter's loading callbacks show and hide the refresh spinner.
 */
package com.caldebex.photon.ui.contest

import android.content.Intent
import android.view.View

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.caldebex.photon.R
import com.caldebex.photon.analytics.AnalyticsUtils
import com.caldebex.photon.contract.MyContestContract
import com.caldebex.photon.event.ContestChangeEvent
import com.caldebex.photon.event.FinishTaskEvent
import com.caldebex.photon.helper.SessionHelper
import com.caldebex.photon.presenter.MyContestPresenter
import com.caldebex.photon.ui.PBaseActivity
import com.google.android.material.appbar.AppBarLayout

import kotlinx.android.synthetic.main.activity_my_contest.*

import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

class MyContestAct : PBaseActivity<MyContestPresenter>(), MyContestContract.View {
    override fun createPresenter() = MyContestPresenter(this)
    override fun setContentViewId() = R.layout.activity_my_contest

    override fun initView() {
        title_view.text = resources.getString(R.string.setting_usercenter_my_contest)
        back_button.setOnClickListener { finish() }
        // Paired with the unregister in onDestroy so the subscriber methods below receive events
        // only while the activity exists.
        EventBus.getDefault().register(this)
        val list = genFragment()
        viewpager.adapter = MyAdapter(supportFragmentManager, list)
        fm_create.setOnClickListener {
            // The action is handed to SessionHelper.isSessionOpened; when it runs, it opens the
            // protocol screen and logs an analytics event.
            SessionHelper.isSessionOpened(this, {
                startActivity(Intent(this, ContestProtocolAct::class.java))
                AnalyticsUtils.getInstance().logEvent("Apply_Create_Event_Flow", "Click", "Enter")
            })
        }
        fm_create.visibility = View.GONE
        line2.visibility = View.GONE
        //点击搜索框启动搜索界面
        search_input.setOnClickListener {
            SessionHelper.isSessionOpened(this, {
                startActivity(Intent(this, ContestSearchCompositeAct::class.java))
            })

        }
        swipeRefreshLayout.setOnRefreshListener {
            // The pager's current index selects the page to refresh; this is the same list given
            // to the adapter.
            list[viewpager.currentItem].onRefresh()
        }
        // Only the first page gets initPrepare called here at startup.
        list[0].initPrepare()
        //比赛跟AppBar，当appbar滑动，禁止刷新布局
        appbarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset -> swipeRefreshLayout.isEnabled = (verticalOffset >= 0) })
    }

    override fun showLoading() {
        swipeRefreshLayout?.isRefreshing = true
    }

    override fun dismissLoading() {
        swipeRefreshLayout?.isRefreshing = false
    }

    @Subscriber
    fun exitMy(event: FinishTaskEvent) {
        onBackPressed()
    }

    @Subscriber
    fun contestCreated(event: ContestChangeEvent) {
        if (event.type == ContestChangeEvent.TYPE_ADD)
            // Page 0 is the created-contests page, so a newly added contest is shown there.
            viewpager.currentItem = 0
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    //生成fragment
    private fun genFragment(): List<ContestFragment> {
        val list = ArrayList<ContestFragment>()
        // A single page is created, so index 0 in initView always refers to it.
        list.add(ContestFragment.newInstance(resources.getString(R.string.setting_my_create_contest), "created"))
        return list
    }

    private class MyAdapter(fm: FragmentManager, var fragments: List<ContestFragment>) : FragmentPagerAdapter(fm) {
        override fun getItem(position: Int) = fragments[position]

        override fun getCount() = fragments.size

        /**
         * Tab titles come from each fragment's title.
         */
        override fun getPageTitle(position: Int) = fragments[position].title
    }

}
