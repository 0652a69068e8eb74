/*
 * Supplies the "latest" variant of the competition post list: BaseCompetitionPostFragment calls
 * these hooks for the layout, the state and recycler views found in it, the type key and the list
 * title.
 */
package com.caldebex.photon.ui.fragment.competition

import androidx.recyclerview.widget.RecyclerView
import com.caldebex.photon.R
import com.kennyc.view.MultiStateView

class LatestCompetitionFragment : BaseCompetitionPostFragment() {
    override fun provideStateView(): MultiStateView {
        return requireView().findViewById(R.id.state_view)
    }

    override fun initView() {
        super.initView()
    }

    override fun provideRecyclerView(): RecyclerView {
        return requireView().findViewById(R.id.recycler_view)
    }

    override fun getType(): String {
        return "latest"
    }

    override fun getPicListTitle(): String {
        return getString(R.string.contest_post_recent)
    }

    override fun setFragmentView(): Int {
        return R.layout.fragment_competition_hotandlatest
    }

}
