/*
 * Lists income entries and withdrawal records for a type passed as an argument, and opens a detail
 * screen when an entry is tapped. The presenter reads the arguments and loads on first visibility,
 * and refresh reloads on demand. Taps are routed by view type: type 3 opens the withdrawal detail,
 * and any other type opens the income detail when the item is a GalleryIncome.
 */
package com.caldebex.photon.ui.fragment

import android.os.Bundle

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.caldebex.photon.R
import com.caldebex.photon.contract.IncomeListView
import com.caldebex.photon.model.bean.GalleryIncome
import com.caldebex.photon.model.bean.WithDrawRecord
import com.caldebex.photon.presenter.IncomePresenter
import com.caldebex.photon.ui.activity.IncomeDetailAct
import com.caldebex.photon.ui.activity.IncomeWithDrawDesAct
import com.caldebex.photon.ui.adapter.IncomeAdapter

class IncomeFragment : SimpleListFragment<MultiItemEntity, IncomeAdapter, IncomePresenter>(), IncomeListView {

    companion object {

        const val TYPE = "type"

        fun newInstance(type: Int): IncomeFragment {
            return IncomeFragment().apply {
                arguments = Bundle().apply {
                    putInt(TYPE, type)
                }
            }
        }
    }

    override fun createPresenter() = IncomePresenter(this)

    val mAdapter = IncomeAdapter()
    var type: Int = -1

    override fun getAdapter() = mAdapter

    override fun initView() {
        super.initView()
        setEmptyText(getString(R.string.coupon_no_record))
        mAdapter.setOnItemClickListener { adapter, _, position ->
            val viewType = adapter.getItemViewType(position)
            // item type 3 is a withdrawal record
            if (viewType == 3) {
                val data = adapter.data[position]
                // An item of another class at this position is ignored, so the tap does nothing.
                if (data is WithDrawRecord) {
                    startActivity(IncomeWithDrawDesAct.genIntent(requireContext(), data.id))
                }
            } else {
                val data = adapter.data[position]
                if (data is GalleryIncome) {
                    // Record type 4 opens the detail in mode 2, and every other record type uses
                    // mode 1, so recordType 3 gives mode 1.
                    var detailType = 1
                    if (data.recordType == 4) {
                        detailType = 2
                    }
                    // Passes the raw record type along with the derived mode.
                    startActivity(IncomeDetailAct.genIntent(requireContext(), detailType, data.id, data.recordType))
                }
            }
        }
    }

    fun refresh() {
        mPresenter?.refresh()
    }

    /**
     * Unlike initView, this override does not call the base implementation.
     */
    override fun onFirstUserVisible() {
        mPresenter?.initArguments(arguments)
        mPresenter?.refresh()
    }


}
