/*
 * Builds a slide-in panel with a two-column grid of checkable filter entries and Reset and Done
 * buttons; callers place it through the view property. Tapping an entry flips its checked flag in
 * place, and Reset clears every flag. Done collects the value of each checked entry, in list
 * order, and passes that list to the listener given to setOnCompleteListener. show and hide slide
 * the panel sideways, and reset presses both buttons from code.
 */
package com.caldebex.photon.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.caldebex.photon.R
import com.caldebex.photon.model.bean.FilterBean
import com.caldebex.photon.ui.gallery.getProtocolStateString
import com.caldebex.photon.widget.decoration.CommonDecoration

class PortraitFilterView(context: Context, parent: ViewGroup?) {
    private val mView = LayoutInflater.from(context).inflate(R.layout.view_portrait_filter, parent, false)

    private val mRecyclerView = mView.findViewById<RecyclerView>(R.id.filter_recycler)
    private val mBtnReset = mView.findViewById<Button>(R.id.filter_btn_reset)
    private val mBtnDone = mView.findViewById<Button>(R.id.filter_btn_done)
    private val mAdapter = Adapter()

    /**
     * Stays null until setOnCompleteListener is called, and while it is null Done does nothing.
     */
    private var mListener: ((list: List<Int>) -> Unit)? = null

    init {
        // A tap on this container dismisses the panel through the slide-out animation.
        mView.findViewById<View>(R.id.filter_ll).setOnClickListener {
            hide()
        }

        mRecyclerView.layoutManager = GridLayoutManager(context, 2)
        val margin = SizeUtils.dp2px(20f)
        mRecyclerView.addItemDecoration(CommonDecoration(margin, false, true))
        mRecyclerView.adapter = mAdapter

        // Insertion order fixes the positions: position 0 holds value 2, position 1 holds 0,
        // position 2 holds 1 and position 3 holds 3.
        mAdapter.addData(FilterBean(2, context.getProtocolStateString(2)))
        mAdapter.addData(FilterBean(0, context.getProtocolStateString(0)))
        mAdapter.addData(FilterBean(1, context.getProtocolStateString(1)))
        mAdapter.addData(FilterBean(3, context.getProtocolStateString(3)))

        mAdapter.setOnItemClickListener { _, _, position ->
            val data = mAdapter.getItem(position)
            data?.apply {
                checked = checked.not()
            }
            mAdapter.notifyItemChanged(position)
        }

        mBtnReset.setOnClickListener {
            mAdapter.data.forEach {
                it.checked = false
            }
            mAdapter.notifyDataSetChanged()
        }

        mBtnDone.setOnClickListener {
            mListener?.let { listener ->
                val ret = mAdapter.data.filter {
                    it.checked
                }.map {
                    it.value
                }
                listener.invoke(ret)
            }
        }
    }

    /**
     * Clears all checks and then fires Done, so a set listener receives an empty list.
     */
    fun reset() {
        mBtnReset.performClick()
        mBtnDone.performClick()
    }

    val view: View
        get() = mView

    fun getCount(): Int {
        return mAdapter.itemCount
    }

    fun setOnCompleteListener(listener: (list: List<Int>) -> Unit) {
        mListener = listener
    }

    fun show() {
        view.animate().apply {
            translationX(0f).withStartAction {
                view.visibility = View.VISIBLE
            }
        }.start()
    }

    fun hide() {
        view.animate().apply {
            // Shifts the panel right by its own width and marks it GONE only when that animation
            // ends; show later returns translationX to 0.
            translationX(view.width.toFloat()).withEndAction {
                gone()
            }
        }.start()
    }

    fun gone() {
        view.visibility = View.GONE
    }

    /**
     * Checks position 0, which from the insertion order above is the entry with value 2, and does
     * not call the listener.
     */
    fun filterCanUser() {
        mAdapter.getItem(0)?.apply {
            checked = true
        }
        mAdapter.notifyItemChanged(0)
    }

    inner class Adapter : BaseQuickAdapter<FilterBean, BaseViewHolder>(R.layout.item_filter) {
        override fun convert(helper: BaseViewHolder, item: FilterBean) {
            item.apply {
                helper.setText(R.id.item_filter_ctv, title)
                helper.setChecked(R.id.item_filter_ctv, checked)
            }
        }
    }
}
