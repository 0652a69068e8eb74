/*
 * Shows a row holding a nested three-column grid of VipPrice options, keeps one option selected
 * and reports each selection to VipListener.priceSelect. One PriceAdapter is held across binds.
 * The first convert() creates it, loads the list and selects item 0. Later binds reload the data
 * and keep the previous selection index when the new list still has it, or else fall back to item
 * 0. PriceAdapter.selected() moves the selected flag between items and records
 * lastSelectedPosition, which convert() reads to restore the choice.
 */
package com.caldebex.photon.ui.vip.adapterprovider

import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.caldebex.photon.ui.vip.VIPHOMELAYOUT_PRICE_RECYCLER
import com.caldebex.photon.ui.vip.VipHomeAdapter
import com.caldebex.photon.ui.vip.bean.VipPrice
import com.caldebex.photon.ui.vip.bean.VipPriceList
import com.valvarel.pixbe.R

/**
 * Summary:价格列表
 */
class PriceListProvider : BaseItemProvider<VipPriceList, BaseViewHolder>() {
    /**
     * Receives id, integer price, pixtPrice and title for each selection; while null, selections
     * go unreported.
     */
    var mListener: VipHomeAdapter.VipListener? = null
    /**
     * Created on the first bind and reused afterwards, so its lastSelectedPosition survives
     * rebinding.
     */
    var priceAdapter: PriceAdapter? = null

    override fun viewType(): Int {
        return VIPHOMELAYOUT_PRICE_RECYCLER
    }

    override fun layout(): Int {
        return R.layout.provider_viphome_pricelist
    }

    override fun convert(helper: BaseViewHolder, data: VipPriceList, position: Int) {
        var recyclerView = helper.getView<RecyclerView>(R.id.recycler_view)
        // Rebuilt on every bind; vertical scrolling is off so the grid does not scroll on its own
        // inside the outer list.
        recyclerView.layoutManager = object : GridLayoutManager(mContext, 3) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        if (priceAdapter == null) {
            priceAdapter = PriceAdapter()
            recyclerView.adapter = priceAdapter
            priceAdapter?.setNewData(data.list)
            // The first bind selects item 0 and reports it. If the list is null or empty, nothing
            // is selected.
            if (!data.list.isNullOrEmpty()) {
                priceAdapter?.selected(0)
                mListener?.priceSelect(
                        data.list?.get(0)?.id ?: 0,
                        data.list?.get(0)?.price?.toInt() ?: 0,
                        data.list?.get(0)?.pixtPrice ?: 0.0f,
                        data.list?.get(0)?.title ?: ""
                )
            }
        } else {
            // A recycled holder's RecyclerView may lack the shared adapter, so it is attached only
            // when it differs.
            if (recyclerView.adapter != priceAdapter) {
                recyclerView.adapter = priceAdapter
            }
            priceAdapter?.setNewData(data.list)
            // 让选中的item保持在同一个位置
            var selectPosition = priceAdapter?.lastSelectedPosition ?: -1
            // A selection the new list lacks falls back to item 0, as on the first bind.
            if (selectPosition >= (data.list?.size ?: 0) || selectPosition == -1) {
                selectPosition = if (data.list.isNullOrEmpty()) -1 else 0
                // Clearing the stale index stops selected() from touching mData at the old
                // position, which would throw past the end of a shorter list. Example: last is 4
                // and the new list has 3 items, so 4 >= 3 selects 0 and clears nothing.
                priceAdapter?.lastSelectedPosition = -1
            }
            if (selectPosition > -1) {
                priceAdapter?.selected(selectPosition)
                mListener?.priceSelect(
                        data.list?.get(selectPosition)?.id ?: 0,
                        data.list?.get(selectPosition)?.price?.toInt() ?: 0,
                        data.list?.get(selectPosition)?.pixtPrice ?: 0.0f,
                        data.list?.get(selectPosition)?.title ?: ""
                )
            }
        }
        // Set again on each bind so the lambda reads the latest bind's data. Null fields are
        // reported as 0, 0, 0f and an empty title.
        priceAdapter?.setOnItemClickListener { adapter, view, position ->
            priceAdapter?.selected(position)
            mListener?.priceSelect(
                    data.list?.get(position)?.id ?: 0,
                    data.list?.get(position)?.price?.toInt() ?: 0,
                    data.list?.get(position)?.pixtPrice ?: 0.0f,
                    data.list?.get(position)?.title ?: ""
            )
        }
        LogUtils.d("convert----$helper")
    }


    /**
     * Renders one price cell per VipPrice; lastSelectedPosition is -1 while nothing is selected.
     */
    class PriceAdapter : BaseQuickAdapter<VipPrice, PriceListProvider.VH>(R.layout.item_vip_price) {
        var lastSelectedPosition = -1

        /**
         * Flags and redraws the new item first, then unflags and redraws the previous one unless
         * it is the same or none. Example: last is 2, so selected(0) flags 0, unflags 2 and stores
         * 0. The index must be valid in mData.
         */
        fun selected(position: Int) {
            mData[position].selected = true
            notifyItemChanged(position)
            if (position != lastSelectedPosition && lastSelectedPosition != -1) {
                mData[lastSelectedPosition].selected = false
                notifyItemChanged(lastSelectedPosition)
            }
            lastSelectedPosition = position
        }

        /**
         * For showType 1, shows the pixt row with the pixt count and the price in brackets,
         * without strike-through. Any other type shows the price row with the struck-through
         * originalPriceCopy when desc is null or empty, or else desc.
         */
        override fun convert(helper: PriceListProvider.VH, item: VipPrice?) {
            val titleText = helper.getView<TextView>(R.id.title)
            val priceLayout = helper.getView<ConstraintLayout>(R.id.pricelayout)
            val priceLl = helper.getView<LinearLayout>(R.id.ll_price)
            val pixtLl = helper.getView<LinearLayout>(R.id.ll_pixt)
            val priceText = helper.getView<TextView>(R.id.tv_price)
            val originPriceCopyText = helper.getView<TextView>(R.id.text_original_price)
            val recommendTv = helper.getView<TextView>(R.id.tv_recommend)
            val pixtCountTv = helper.getView<TextView>(R.id.tv_pixt_count)
            val pixtTv = helper.getView<TextView>(R.id.tv_pixt)
            if (item?.showType == 1) {
                pixtLl.visibility = View.VISIBLE
                priceLl.visibility = View.GONE
            } else {
                pixtLl.visibility = View.GONE
                priceLl.visibility = View.VISIBLE
            }
            priceLayout.isSelected = item?.selected ?: false
            titleText.text = item?.title
            priceText.text = item?.price?.toInt().toString()
            if (item?.desc.isNullOrEmpty()) {
                if (item?.showType == 1) {
                    // item is non-null here because showType == 1 can only match through a
                    // non-null item.
                    pixtCountTv.text = item.pixtPrice.toInt().toString()
                    originPriceCopyText.text = "（¥${item?.price}）"
                    originPriceCopyText.paint.flags = 0
                } else {
                    originPriceCopyText.text = item?.originalPriceCopy
                    originPriceCopyText.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                }
            } else {
                if (item?.showType == 1) {
                    pixtCountTv.text = item.pixtPrice.toInt().toString()
                    originPriceCopyText.text = "（¥${item?.price}）"
                    originPriceCopyText.paint.flags = 0
                } else {
                    originPriceCopyText.text = item?.desc
                }
            }
            // The recommendation tag is hidden when recommendedCopy is null or empty.
            recommendTv.visibility = if (TextUtils.isEmpty(item?.recommendedCopy)) View.GONE else View.VISIBLE
            recommendTv.text = item?.recommendedCopy
        }


        class VH(view: View) : BaseViewHolder(view)
    }

    /**
     * Holder type that PriceAdapter binds with.
     */
    class VH(view: View) : BaseViewHolder(view)
}
