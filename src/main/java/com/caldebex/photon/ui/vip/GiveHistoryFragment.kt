/*
 * Connects SimpleListFragment to the gift history adapter and presenter and sets the empty-list
 * text; the first data request waits until the fragment first becomes visible to the user.
 */
package com.caldebex.photon.ui.vip

import com.caldebex.photon.R
import com.caldebex.photon.contract.GiveHistoryContract
import com.caldebex.photon.ui.fragment.SimpleListFragment
import com.caldebex.photon.ui.vip.bean.GiveHistory

class GiveHistoryFragment: SimpleListFragment<GiveHistory, GiveHistoryAdapter, GiveHistoryPresenter>(), GiveHistoryContract.View {

    var mAdapter = GiveHistoryAdapter()

    override fun getAdapter(): GiveHistoryAdapter {
        return mAdapter
    }

    override fun createPresenter(): GiveHistoryPresenter {
        return GiveHistoryPresenter(this)
    }

    override fun onFirstUserVisible() {
        // Arguments reach the presenter before refresh so the first page request sees them, and
        // the base handling runs only after loading has started.
        mPresenter?.initArguments(arguments)
        mPresenter?.refresh()
        super.onFirstUserVisible()
    }

    override fun initView() {
        super.initView()
        val string = getString(R.string.give_history_no_records)
        setEmptyText(string)
    }

}
