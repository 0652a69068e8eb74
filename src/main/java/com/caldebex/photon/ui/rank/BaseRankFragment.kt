/*
 * Serves as the base for rank screens that host a ViewPager of child rank fragments with a
 * TabLayout. The children are themselves BaseRankFragment instances. initView gets the child list
 * from genFragment() and stores it in the shared genFragment field. It then clamps the starting
 * index taken from the arguments and wires up the adapter, the tabs and a page listener.
 * Visibility and fragmentOpen signals go to the current child after its needFirstIn flag is set,
 * so nested pagers pass them down level by level. The companion factories pick the concrete
 * subclass and fill in the arguments.
 */
package com.caldebex.photon.ui.rank

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.blankj.utilcode.util.LogUtils
import com.caldebex.photon.R
import com.caldebex.photon.contract.RankContract
import com.caldebex.photon.model.bean.GroupData
import com.caldebex.photon.model.bean.Periods
import com.caldebex.photon.ui.PBaseFragment
import com.google.android.material.tabs.TabLayout

abstract class BaseRankFragment : PBaseFragment<RankPresenter>(), RankContract.View {
    /**
     * Stays -1 until onPageSelected records a page.
     */
    var lastSelectPos = -1
    var childPosition = 0
    /**
     * Set by a parent pager before it calls setUserVisibleHint or fragmentOpen. initView passes it
     * on to the child at childPosition.
     */
    var needFirstIn: Boolean = false

    override fun createPresenter(): RankPresenter {
        return RankPresenter(this)
    }

    override fun getChildTpye(): RankType? {
        return null
    }

    open override fun initView() {
        childPosition = arguments?.getInt(POSITION_CHILD, 0) ?: 0

        genFragment = genFragment()

        // Clamps the requested child index. With 3 children, 5 becomes 2 and -1 becomes 0. With no
        // children the result is not used, because the method returns at the empty check below.
        if (childPosition > (genFragment?.size ?: 0) - 1) {
            childPosition = (genFragment?.size ?: 1) - 1
        } else if (childPosition < 0) {
            childPosition = 0
        }

        val adapter = MyAdapter(childFragmentManager, genFragment)
        this.getViewpager()?.adapter = adapter
        getTabLayout()?.setupWithViewPager(getViewpager())

        getViewpager()?.addOnPageChangeListener(
                object : ViewPager.OnPageChangeListener {
                    override fun onPageScrollStateChanged(state: Int) {
                        LogUtils.d("onPageScrollStateChanged" + state)
                        // Casts the host to RankActivity, so a drag throws if this fragment is
                        // hosted by any other activity.
                        if (state == ViewPager.SCROLL_STATE_DRAGGING) {//滚动了
                            (activity as RankActivity).changeTypeisSlide = true
                            LogUtils.d("changeTypeisSlide=true")
                        }
                    }

                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                    }

                    // A newly selected child is flagged needFirstIn, marked visible and opened
                    // before lastSelectPos is updated.
                    override fun onPageSelected(position: Int) {
                        genFragment!![position].needFirstIn = true
                        genFragment!![position].setUserVisibleHint(true)
                        genFragment!![position].fragmentOpen()
                        lastSelectPos = position
                    }

                })

        // Returns before touching the pager index, since there is nothing to select.
        if (genFragment.isNullOrEmpty()) {
            return
        }
        // Only a non-zero index is set, because the pager already starts at item 0.
        if (childPosition != 0) {
            (view?.findViewById<View>(R.id.viewpager) as ViewPager).currentItem = childPosition
        }
        if (needFirstIn) {
            genFragment!![childPosition].needFirstIn = true
        }
        (view?.findViewById<View>(R.id.viewpager) as ViewPager).offscreenPageLimit = genFragment?.size ?: 1
    }


    /**
     * Passes the visible state to the child currently shown in the pager.
     */
    override fun onUserVisible() {
        if (genFragment != null && !genFragment!!.isEmpty()) {
            genFragment!![getViewpager()!!.currentItem].needFirstIn = true
            genFragment!![getViewpager()!!.currentItem].setUserVisibleHint(true)
        }
    }


    /**
     * Opens the current child, which repeats this for its own child when it is itself a pager
     * host.
     */
    open fun fragmentOpen() {
        if (genFragment != null && !genFragment!!.isEmpty()) {
            genFragment!![getViewpager()!!.currentItem].needFirstIn = true
            genFragment!![getViewpager()!!.currentItem].fragmentOpen()
        }

    }

    /**
     * The contract callbacks below do nothing here, so subclasses override the ones they need.
     */
    override fun joinGroupChanged(groupName: GroupData?, index: Int) {

    }

    override fun loadDataError(throwable: Throwable?) {
    }

    override fun obtainPeriods(allPeriodsOfWeek: List<Periods>) {
    }


    abstract fun getViewpager(): ViewPager?

    abstract fun getTabLayout(): TabLayout?

    abstract fun genFragment(): List<out BaseRankFragment>?

    abstract fun getTitle(): String?

    var genFragment: List<BaseRankFragment>? = null


    /**
     * getItem uses !!, so a null list is only safe while getCount returns 0.
     */
    class MyAdapter(fragmentManager: FragmentManager, private val genFragments: List<BaseRankFragment>?) : FragmentPagerAdapter(fragmentManager) {


        override fun getItem(position: Int): Fragment {
            return genFragments!![position]
        }

        override fun getCount(): Int {
            return genFragments?.size ?: 0
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return genFragments?.get(position)?.getTitle()
        }
    }

    companion object {

        const val RANK_TYPE = "rank_type"
        const val RANK_TYPE_CHILD = "rank_type_child"
        const val POSITION_CHILD = "position_child"

        /**
         * PIXT yields a RankPixtFragment and every other type a RankHotAndGroupFragment. Both get
         * the type and the requested child index.
         */
        @JvmStatic
        fun newInstance(type: RankType, childPosition: Int): BaseRankFragment {
            val result: BaseRankFragment = if (type == RankType.PIXT) {
                RankPixtFragment()
            } else {
                RankHotAndGroupFragment()
            }
            val args = Bundle()
            args.putSerializable(RANK_TYPE, type)
            args.putInt(POSITION_CHILD, childPosition)
            result.arguments = args
            return result
        }


        /**
         * Stores the parent and child rank types but no POSITION_CHILD value.
         */
        fun newInstance(parentType: RankType, type: RankType): RankChildFragment {
            val result = RankChildFragment()
            val args = Bundle()
            args.putSerializable(RANK_TYPE, parentType)
            args.putSerializable(RANK_TYPE_CHILD, type)
            result.arguments = args
            return result
        }

    }


}
