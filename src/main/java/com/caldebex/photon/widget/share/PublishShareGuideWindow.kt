/*
 * Hosts a TopPopView as a full-width popup anchored to the top of a given window, and dims that
 * window while the popup is open. show slides the view in, displays the popup, and sets the window
 * alpha to 0.8 with FLAG_DIM_BEHIND. The dismiss listener undoes both changes. setView must be
 * called with a TopPopView before show; otherwise the cast in show throws.
 */
package com.caldebex.photon.widget.share

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.PopupWindow
import com.blankj.utilcode.util.ActivityUtils
import com.caldebex.photon.ui.settings.PartialityDialogActivity

class PublishShareGuideWindow(context: Context?, var window: Window) :
    PopupWindow(context) {

    init {
        setBackgroundDrawable(null)
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = true
        setOnDismissListener {
            setBackgroundDrawable(null)
            val attributes = window.attributes
            val topActivity = ActivityUtils.getTopActivity()
            // While a PartialityDialogActivity is on top, the dim and alpha are left in place
            // rather than restored.
            if ( topActivity !is PartialityDialogActivity){
                attributes.alpha = 1.0f
                window.attributes = attributes
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            }
        }
    }

    public fun setView(view: TopPopView){
        contentView = view
    }

    fun show(){
        (contentView as TopPopView).sideIn()
        showAtLocation(window.decorView, Gravity.TOP, 0, 0)
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        val attributes = window.attributes
        attributes.alpha = 0.8f
        window.attributes = attributes
    }
}
