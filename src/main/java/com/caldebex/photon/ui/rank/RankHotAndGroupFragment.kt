/*
 * Shows one parent ranking, hot or group depending on the "rank_type" argument, with child tabs
 * for week, month and year. It hands BaseRankFragment its own pager, tab layout, layout resource
 * and child list. isHot is set from the arguments before super.initView runs, so the parent type
 * is known before the base setup starts.
 */
package com.caldebex.photon.ui.rank

import androidx.viewpager.widget.ViewPager

import com.caldebex.photon.R
import com.caldebex.photon.app.PhotonApplication
import com.google.android.material.tabs.TabLayout
import kotlinx.android.synthetic.main.fragment_rank_pixt.view.*

class RankHotAndGroupFragment : BaseRankFragment() {
    override fun getViewpager(): ViewPager? = view?.viewpager

    override fun getTabLayout(): TabLayout? = view?.tablayout

    var isHot = true

    override fun initView() {
        // Any value other than HOT, including missing arguments, is treated as group.
        isHot = arguments?.getSerializable("rank_type") == RankType.HOT
        super.initView()
    }

    override fun genFragment(): List<out BaseRankFragment>? {
        return listOf(
                BaseRankFragment.newInstance(getparentType(), RankType.WEEK),
                BaseRankFragment.newInstance(getparentType(), RankType.MONTH),
                BaseRankFragment.newInstance(getparentType(), RankType.YEAR)
        )
    }

    private fun getparentType(): RankType {
        return if (isHot) {
            return RankType.HOT
        } else {
            RankType.GROUP
        }
    }

    override fun loadDataSuccess(it: Any?) {
    }

    override fun setFragmentView(): Int = R.layout.fragment_rank_pixt

    override fun getTitle(): String {
        // Reads the arguments directly instead of isHot, so the title is correct even before
        // initView has run.
        return if (arguments?.getSerializable("rank_type") == RankType.HOT) PhotonApplication.mInstance.getString(R.string.hot_create) else PhotonApplication.mInstance.getString(R.string.search_circle_title)
    }
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
    }
}
