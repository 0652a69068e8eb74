/*
 * Hot tab of the competition posts; it only supplies the layout, views, type and title that the
 * base classes ask for.
 */
package com.caldebex.photon.ui.fragment.competition

import androidx.recyclerview.widget.RecyclerView
import com.caldebex.photon.R
import com.kennyc.view.MultiStateView

class HotCompetitionFragment : BaseCompetitionPostFragment() {
    override fun setFragmentView() = R.layout.fragment_competition_hotandlatest

    /**
     * The non-null assertion throws if this is called before the fragment's view exists.
     */
    override fun provideStateView() = view?.findViewById<MultiStateView>(R.id.state_view)!!

    override fun getType() = TYPE_HOT

    override fun initView() {
        super.initView()
    }

    override fun provideRecyclerView(): RecyclerView {
        return view?.findViewById<RecyclerView>(R.id.recycler_view)!!
    }

    override fun getPicListTitle(): String {
        return getString(R.string.contest_post_hot)
    }

}
