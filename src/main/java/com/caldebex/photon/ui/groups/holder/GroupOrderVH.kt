/*
 * A list header that shows the current group sort order, time or hot, and switches it from a
 * dropdown popup. The order is not kept here but read and written through GroupOrder.newInstance()
 * with key 1. Tapping the label or the icon toggles a popup that is built on first use and reused
 * after that. While the popup shows, the host window's alpha is 0.8, and its dismiss listener sets
 * it back to 1. context is cast to Activity for this, so the holder needs an Activity context.
 */
package com.caldebex.photon.ui.groups.holder

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.caldebex.photon.R
import com.caldebex.photon.analytics.AnalyticsUtils
import com.caldebex.photon.model.bean.GroupOrder

class GroupOrderVH(itemView: View, var context: Context) : BaseViewHolder(itemView) {

    private val tvOrder: TextView = itemView.findViewById(R.id.tv_order)
    private val icOrder: ImageView = itemView.findViewById(R.id.icon_order)
    /**
     * Created lazily by showPopUpwindow and kept for as long as the holder lives.
     */
    private var popupWindow: PopupWindow? = null
    private var listener: OrderListener? = null

    fun setOrderListener(listener: OrderListener) {
        this.listener = listener
    }

    /**
     * The label and the icon share one toggle: dismiss if the popup is showing, otherwise show it.
     */
    init {
        icOrder.setOnClickListener {
            if (popupWindow != null) {
                if (popupWindow!!.isShowing) {
                    popupWindow!!.dismiss()
                } else {
                    showPopUpwindow()
                }
            } else {
                showPopUpwindow()
            }
        }
        tvOrder.setOnClickListener {
            if (popupWindow != null) {
                if (popupWindow!!.isShowing) {
                    popupWindow!!.dismiss()
                } else {
                    showPopUpwindow()
                }
            } else {
                showPopUpwindow()
            }
        }
    }

    fun bindView() {
        // Called on bind so the label follows the shared GroupOrder state, which this holder
        // doesn't cache.
        tvOrder.text = if (GroupOrder.newInstance().isOrderTypeByTime(1))context.getString(R.string.time_sort) else context.getString(R.string.hot_sort)
    }

    private fun showPopUpwindow() {
        if (popupWindow == null) {
            val rootView = View.inflate(itemView.context, R.layout.pop_grouporder, null)
            val timeCheck = rootView.findViewById<ImageView>(R.id.order_time_check)
            val hotCheck = rootView.findViewById<ImageView>(R.id.order_hot_check)
            popupWindow = PopupWindow(
                rootView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // A background drawable together with isOutsideTouchable lets a tap outside close the
            // popup, which also fires the dismiss listener that restores the window alpha.
            popupWindow?.setBackgroundDrawable(ColorDrawable(Color.parseColor("#00000000")))
            popupWindow?.isFocusable = true
            popupWindow?.isOutsideTouchable = true
            val timeLayout = rootView.findViewById<View>(R.id.ll_time_order)
            timeLayout.setOnClickListener { view ->
                timeCheck.visibility = View.VISIBLE
                hotCheck.visibility = View.GONE
                // State is written and orderChange is fired only when the choice differs, so
                // picking the current order just logs the event and closes the popup.
                if (!GroupOrder.newInstance().isOrderTypeByTime(1)) {
                    GroupOrder.newInstance().setOrderTypeByTime(true, 1)
                    listener?.orderChange()
                    tvOrder.text = if (GroupOrder.newInstance().isOrderTypeByTime(1))context.getString(R.string.time_sort) else context.getString(R.string.hot_sort)
                }
                AnalyticsUtils.getInstance().logEvent("Circle_ClickAction", "Action", "Change")
                popupWindow?.dismiss()
            }
            val hotLayout = rootView.findViewById<View>(R.id.ll_time_hot)
            hotLayout.setOnClickListener { view ->
                timeCheck.visibility = View.GONE
                hotCheck.visibility = View.VISIBLE
                // This mirrors the time handler: switching to hot writes false for key 1, then
                // notifies and relabels.
                if (GroupOrder.newInstance().isOrderTypeByTime(1)) {
                    GroupOrder.newInstance().setOrderTypeByTime(false, 1)
                    listener?.orderChange()
                    tvOrder.text = if (GroupOrder.newInstance().isOrderTypeByTime(1))context.getString(R.string.time_sort) else context.getString(R.string.hot_sort)
                }

                AnalyticsUtils.getInstance().logEvent("Circle_ClickAction", "Action", "Change")
                popupWindow?.dismiss()
            }
            // The check marks start from the saved order when the popup is built; after that only
            // the two tap handlers change them.
            if (GroupOrder.newInstance().isOrderTypeByTime(1)) {
                timeCheck.visibility = View.VISIBLE
                hotCheck.visibility = View.GONE
            } else {
                timeCheck.visibility = View.GONE
                hotCheck.visibility = View.VISIBLE
            }
            // Restore the window dim when the popup closes
            popupWindow?.setOnDismissListener {
                val lp = (context as Activity).window.attributes
                lp.alpha = 1f
                (context as Activity).window.attributes = lp
            }
        }

        // The popup drops 9dp below the icon, then the window is dimmed; the label is read again
        // from state on each show.
        popupWindow?.showAsDropDown(icOrder, 0, SizeUtils.dp2px(9f))
        val lp = (context as Activity).window.attributes
        lp.alpha = 0.8f
        (context as Activity).window.attributes = lp
        tvOrder.text = if (GroupOrder.newInstance().isOrderTypeByTime(1))context.getString(R.string.time_sort) else context.getString(R.string.hot_sort)
    }

    interface OrderListener {
        fun orderChange()
    }
}
