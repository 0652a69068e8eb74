/*
 * Shows the PIXT ranking with two child tabs, day and all, and returns its own pager and tab views
 * from the shared layout. It uses the same layout as the hot and group page, but it has no
 * argument-dependent state.
 */
package com.caldebex.photon.ui.rank

import androidx.viewpager.widget.ViewPager

import com.caldebex.photon.R
import com.caldebex.photon.app.PhotonApplication
import com.google.android.material.tabs.TabLayout
import kotlinx.android.synthetic.main.fragment_rank_pixt.view.*

class RankPixtFragment : BaseRankFragment() {
    override fun getViewpager(): ViewPager? = view?.viewpager

    override fun getTabLayout(): TabLayout? = view?.tablayout

    override fun getTitle(): String {
        // Falls back to an empty title if the application instance is null.
        return PhotonApplication.mInstance?.getString(R.string.pixbe_pixt_unit) ?: ""
    }

    companion object {
        @JvmStatic
        fun newInstance() = RankPixtFragment()
    }

    override fun initView() {
        super.initView()
    }

    override fun loadDataSuccess(it: Any?) {
    }

    // Only two child tabs, unlike the three on the hot and group page.
    override fun genFragment(): List<out BaseRankFragment>? {
        return listOf(
                BaseRankFragment.newInstance(RankType.PIXT, RankType.DAY),
                BaseRankFragment.newInstance(RankType.PIXT, RankType.ALL)
        )
    }

    override fun setFragmentView(): Int {
        return R.layout.fragment_rank_pixt
    }
}
