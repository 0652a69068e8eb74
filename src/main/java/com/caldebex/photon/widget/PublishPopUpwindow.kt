/*
 * Wraps PublishChoiceView in a full-screen popup that dims the host window while it is shown. The
 * constructor hands the window, mode and anchor to the choice view. show sets the backdrop, adds
 * the dim flag, pins the popup to the bottom of the anchor, starts the choice view's animation and
 * logs an event. Dismissing the popup clears the dim flag again.
 */
package com.caldebex.photon.widget

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.PopupWindow
import com.caldebex.photon.analytics.AnalyticsUtils

class PublishPopUpwindow(window: Window, mode: Int, achorView: View) : PopupWindow() {
    var window: Window? = window
    var achorView: View = achorView

    private var choiceView: PublishChoiceView? = null

    init {
        val context = window.context
        choiceView = PublishChoiceView(context, this)
        contentView = choiceView
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        choiceView?.window = window
        choiceView?.setViewMode(mode)
        choiceView?.setachorView(achorView)
        // No background until show, which sets the colored backdrop just before the popup appears.
        setBackgroundDrawable(null)

        //设置点击窗口外边窗口消失
        isOutsideTouchable = true

        setOnDismissListener { window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND) }

    }


    fun show() {
        setBackgroundDrawable(ColorDrawable(Color.parseColor("#80000000")))
        window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        showAtLocation(achorView, Gravity.BOTTOM, 0, 0)
        choiceView?.toggleAnmi()
        AnalyticsUtils.getInstance().logEvent("Publish_VideoApply","Show",1)
    }

    /**
     * Stores the listener on the choice view and replaces any earlier one.
     */
    fun addChoiceListener(listener: PublishChoiceView.PuiblishCHoiceListener) {
        choiceView?.listener = listener
    }
}
