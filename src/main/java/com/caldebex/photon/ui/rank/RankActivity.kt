/*
 * Shows the ranking screen: three parent tabs (hot, group, PIXT) in a ViewPager linked to a
 * TabLayout, opening on the tab index passed through genIntent's extras. initView reads the
 * extras, clamps the parent index into range and builds the fragments once. That one list is
 * shared by the adapter and the page-change listener, so the listener opens the same instances the
 * pager shows. A drag sets changeTypeisSlide, which analyTics reads to tag an event built from
 * parentType and childtype, and then clears.
 */
package com.caldebex.photon.ui.rank

import android.content.Context
import android.content.Intent

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.blankj.utilcode.util.LogUtils
import com.weldera.ccomponent.BasePresenter
import com.caldebex.photon.R
import com.caldebex.photon.analytics.AnalyticsUtils
import com.caldebex.photon.ui.PBaseActivity
import com.caldebex.photon.utils.PixgramUtils
import com.caldebex.photon.webview.WebViewActivity
import kotlinx.android.synthetic.main.activity_rank.*

class RankActivity : PBaseActivity<BasePresenter>() {

    // Parent tab index from the intent, clamped in initView: with three tabs, 5 becomes 2 and -1
    // becomes 0.
    var position: Int = 0
    // Child tab index, passed unchanged to every parent fragment and not clamped here.
    var childPosition: Int = 0

    //当前选中的榜单类型，用于埋点
    var parentType: RankType? = RankType.HOT
    var childtype: RankType? = RankType.WEEK
    // Set when a drag starts and cleared only by analyTics, so it tells whether the last tab
    // change came from swiping.
    var changeTypeisSlide: Boolean = false//是滑动切换了tab还是点击了tab


    override fun createPresenter(): BasePresenter? = null

    override fun setContentViewId(): Int = R.layout.activity_rank

    override fun loginCancelNeedClose(): Boolean = false

    var onlyFirst = true

    override fun initView() {
        position = intent.getIntExtra(POSITION, 0)
        childPosition = intent.getIntExtra(POSITION_CHILD, 0)
        title_view.text = getString(R.string.rank_title)
        back_button.setOnClickListener { this@RankActivity.finish() }
        btn_right.apply {
            text = getString(R.string.rank_rule)
            setOnClickListener {
                val intent = Intent(this@RankActivity, WebViewActivity::class.java)
                // The rules page address goes through urlLocalizable and is handed to
                // WebViewActivity under the "extra_link_url" key.
                intent.putExtra("extra_link_url", PixgramUtils.urlLocalizable("https://www.sample-host.example/ranking-list"))
                startActivity(intent)
                LogUtils.d("跳转到规则网页")
            }
        }

        // Built once and captured by both the adapter and the listener, so both refer to the same
        // fragment instances.
        val genFragments = genFragments()
        if (this.position > genFragments.size - 1) {
            position = genFragments.size - 1
        } else if (this.position < 0) {
            position = 0
        }
        viewpager.apply {
            adapter = MyAdapter(supportFragmentManager, genFragments)
        }

        // Tab labels come from the adapter's getPageTitle.
        tablayout.setupWithViewPager(viewpager)
        viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                // Only a drag marks a slide; tapping a tab changes the page without dragging, so
                // the flag stays false.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    changeTypeisSlide = true
                    LogUtils.d("changeTypeisSlide=true")
                }
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Marks the newly selected page as a first entry, opens it and flags it visible.
            override fun onPageSelected(position: Int) {
                genFragments[position].needFirstIn = true
                genFragments[position].fragmentOpen()
                genFragments[position].setUserVisibleHint(true)
                lastSelectedPosition = position
            }
        })
        // The listener is already registered, so setting a non-zero currentItem delivers
        // onPageSelected for that page.
        if (position != 0) {
            lastSelectedPosition = -1
            viewpager.currentItem = position
        }

        // Opens the starting page directly, because page 0 is shown without an onPageSelected
        // callback.
        genFragments[position].needFirstIn = true
        genFragments[position].fragmentOpen()

        // A limit equal to the page count keeps all three pages alive when switching tabs.
        viewpager.offscreenPageLimit = genFragments.size
    }

    var lastSelectedPosition = 0

    // Order sets tab order and must match the clamp range; every parent receives the same
    // childPosition.
    private fun genFragments(): List<BaseRankFragment> {
        return listOf(
                BaseRankFragment.newInstance(RankType.HOT, childPosition),
                BaseRankFragment.newInstance(RankType.GROUP, childPosition),
                BaseRankFragment.newInstance(RankType.PIXT, childPosition)
        )
    }

    // Builds the event label, for example GROUP plus MONTH after a drag gives "group_month_slide".
    // Any parent other than HOT or GROUP, null included, gives the "PIXT_" prefix. A child type
    // outside the five listed, or null, returns early without logging and without clearing the
    // flag.
    fun analyTics() {
        val baseStr = StringBuilder()
        when (parentType) {
            RankType.HOT -> baseStr.append("hot_")
            RankType.GROUP -> baseStr.append("group_")
            else -> baseStr.append("PIXT_")
        }
        when (childtype) {
            RankType.WEEK -> {
                baseStr.append("week")
            }
            RankType.MONTH -> {
                baseStr.append("month")
            }
            RankType.YEAR -> {
                baseStr.append("year")
            }
            RankType.DAY -> {
                baseStr.append("day")
            }
            RankType.ALL -> {
                baseStr.append("all")
            }
            else -> return
        }
        LogUtils.d("埋点 changeTypeisSlide $changeTypeisSlide")

        AnalyticsUtils.getInstance().logEvent("APP_Ranking", "Click", baseStr.append("_").append(if (changeTypeisSlide) "slide" else "click").toString())
        changeTypeisSlide = false
    }

    // getItem returns the prebuilt instance, so the pager never creates its own fragments.
    class MyAdapter(fragmentManager: FragmentManager, private var genFragments: List<out BaseRankFragment>)
        : FragmentPagerAdapter(fragmentManager) {

        override fun getItem(position: Int): Fragment = genFragments[position]

        override fun getCount(): Int = genFragments.size


        override fun getPageTitle(position: Int): CharSequence? = genFragments[position].getTitle()
    }

    companion object {
        private const val POSITION: String = "position"
        private const val POSITION_CHILD: String = "position_child"

        /**
         * Both values are stored as Int extras and read back in initView.
         */
        @JvmStatic
        fun genIntent(context: Context?, selectPos: Int, childSelectPos: Int): Intent {
            val intent = Intent(context, RankActivity::class.java)
            intent.putExtra(POSITION, selectPos)
            intent.putExtra(POSITION_CHILD, childSelectPos)
            return intent
        }
    }
}
