/*
 * Shows a list of coupon records for the recharge or consume type passed as an argument.
 * newInstance stores the type in the arguments. On first visibility the presenter is given those
 * arguments and then loads. refresh lets a host reload the list later.
 */
package com.caldebex.photon.ui.fragment

import android.os.Bundle

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.caldebex.photon.R
import com.caldebex.photon.contract.CouponDesContract
import com.caldebex.photon.presenter.CouponDesPresenter
import com.caldebex.photon.ui.adapter.CouponDesAdapter

class CouponDesFragment : SimpleListFragment<MultiItemEntity, CouponDesAdapter, CouponDesPresenter>(), CouponDesContract.View {

    companion object {

        const val TYPE = "type"

        const val TYPE_RECHARGE = 1
        const val TYPE_CONSUME = 2

        @JvmStatic
        fun newInstance(type: Int): CouponDesFragment {
            return CouponDesFragment().apply {
                arguments = Bundle().apply {
                    putInt(TYPE, type)
                }
            }
        }
    }

    /**
     * Created once with the fragment, so getAdapter always returns this same instance.
     */
    val mAdapter = CouponDesAdapter()

    override fun getAdapter() = mAdapter

    override fun createPresenter() = CouponDesPresenter(this)

    override fun initView() {
        super.initView()
        setEmptyText(getString(R.string.coupon_no_record))
    }

    override fun onFirstUserVisible() {
        mPresenter?.initArguments(arguments)
        mPresenter?.refresh()
        super.onFirstUserVisible()
    }

    /**
     * Reloads through the presenter and does nothing while the presenter is null.
     */
    fun refresh() {
        mPresenter?.refresh()
    }

}
