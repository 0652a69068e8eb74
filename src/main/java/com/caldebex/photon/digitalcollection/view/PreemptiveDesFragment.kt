/*
 * A list fragment for preemptive history of one type, recharge or consume, built by newInstance,
 * which stores the type in its arguments. On first visibility the presenter receives the arguments
 * and loads the first page, and the empty-state text is then chosen from the presenter's type.
 * Rows are bound by PreemptiveHistoryAdapter.
 */
package com.caldebex.photon.digitalcollection.view

import android.os.Bundle
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.caldebex.photon.R
import com.caldebex.photon.contract.CouponDesContract
import com.caldebex.photon.presenter.PreemptiveDesPresenter
import com.caldebex.photon.ui.fragment.SimpleListFragment

class PreemptiveDesFragment :
    SimpleListFragment<MultiItemEntity, PreemptiveHistoryAdapter, PreemptiveDesPresenter>(),
    CouponDesContract.View {

    val mAdapter: PreemptiveHistoryAdapter = PreemptiveHistoryAdapter()
    override fun getAdapter(): PreemptiveHistoryAdapter = mAdapter

    override fun createPresenter(): PreemptiveDesPresenter {
        return PreemptiveDesPresenter(this)
    }

    override fun initView() {
        super.initView()

    }

    override fun onFirstUserVisible() {
        // The arguments are handed over before refresh, so the presenter holds the type before the
        // first request.
        mPresenter?.initArguments(arguments)
        mPresenter?.refresh()
        super.onFirstUserVisible()
        // Only 1 (TYPE_RECHARGE) selects the recharge text. Any other value, including
        // TYPE_CONSUME, falls to the consume text.
        if (mPresenter.type == 1) {
            setEmptyText(getString(R.string.preemptive_des_empty_recharge))
        } else {
            setEmptyText(getString(R.string.preemptive_des_empty_consume))
        }
    }

    /**
     * Lets the host reload this list from outside.
     */
    fun refresh() {
        mPresenter?.refresh()
    }

    /**
     * A fixed value of 5 returned to SimpleListFragment.
     */
    override fun showNoMoreLimit(): Int {
        return 5
    }

    companion object {
        const val TYPE = "type"

        const val TYPE_RECHARGE = 1
        const val TYPE_CONSUME = 2

        @JvmStatic
        fun newInstance(type: Int): PreemptiveDesFragment {
            return PreemptiveDesFragment().apply {
                arguments = Bundle().apply {
                    putInt(TYPE, type)
                }
            }

        }
    }
}
