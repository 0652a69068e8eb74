/*
 * Shows a list of coin records through CoinDesAdapter, filled by CoinDesPresenter. Instances come
 * from newInstance, which stores the record type under the "type" argument. On first visibility
 * the presenter reads the arguments and then loads data; refresh lets callers reload later.
 */
package com.caldebex.photon.digitalcollection.view.coin

import android.os.Bundle
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.caldebex.photon.R
import com.caldebex.photon.contract.CouponDesContract
import com.caldebex.photon.presenter.CoinDesPresenter
import com.caldebex.photon.ui.adapter.CoinDesAdapter
import com.caldebex.photon.ui.fragment.SimpleListFragment

class CoinDesFragment :
    SimpleListFragment<MultiItemEntity, CoinDesAdapter, CoinDesPresenter>(), CouponDesContract.View {

    val mAdapter: CoinDesAdapter = CoinDesAdapter()

    companion object {
        const val TYPE: String = "type"

        // The values meant to be passed to newInstance as the record type.
        const val TYPE_RECHARGE = 1

        const val TYPE_CONSUME = 2

        @JvmStatic
        fun newInstance(type: Int): CoinDesFragment {
            val fragment = CoinDesFragment()
            val bundle = Bundle()
            bundle.putInt(TYPE, type)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getAdapter(): CoinDesAdapter {
        return mAdapter
    }

    override fun createPresenter(): CoinDesPresenter? {
        return CoinDesPresenter(this)
    }

    override fun initView() {
        super.initView()
        val string = getString(R.string.coupon_no_record)
        setEmptyText(string)
    }

    override fun onFirstUserVisible() {
        // Must come before refresh so that the first load already knows the type from the
        // arguments.
        mPresenter?.initArguments(arguments)
        mPresenter?.refresh()
        super.onFirstUserVisible()
    }

    fun refresh() {
        mPresenter?.refresh()
    }

    override fun getNetKey(): String {
        // Appending hashCode gives each fragment instance its own key, so a recharge list and a
        // consume list do not share one.
        return super.getNetKey() + hashCode()
    }

}
