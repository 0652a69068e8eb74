/*
 * Runs an enter transition: a view first takes the size and screen position that getAttr recorded
 * from another view, then animates to its own laid-out place and size. Call getAttr on the source
 * view before enter, which waits for the root view's next global layout before measuring.
 */
package com.caldebex.photon.utils

import android.animation.Animator
import android.view.View
import android.view.ViewTreeObserver

/**
 * <pre>
 * desc : 共享元素动画
 *
 * </pre>
 */
object ShareAnimationUtil {

    fun getAttr(shareView: View): PreViewAttr {
        val location = IntArray(2)
        shareView.getLocationOnScreen(location)
        return PreViewAttr(shareView.width, shareView.height, location)
    }

    fun enter(option: PreViewAttr, enterView: View, rootView: View, listener: Animator.AnimatorListener) {
        rootView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removed first so the setup runs once rather than on every later layout.
                rootView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // This laid-out size, read before the params below change it, is the size the
                // animation ends at.
                val EW = enterView.width
                val EH = enterView.height
                // A top-left pivot keeps the corner on the source position while scaling; a
                // 100-wide source and a 300-wide view scale by 3.
                enterView.pivotX = 0f
                enterView.pivotY = 0f
                val layoutParams = enterView.layoutParams
                layoutParams.width = option.width
                layoutParams.height = option.height
                enterView.layoutParams = layoutParams
                val location = IntArray(2)
                enterView.getLocationOnScreen(location)
                enterView.translationX = (option.location[0] - location[0]).toFloat()
                enterView.translationY = (option.location[1] - location[1]).toFloat()
                enterView.animate().translationX(0f).translationY(0f).scaleX(EW.toFloat() / option.width).scaleY(
                    EH.toFloat() / option.height).setDuration(500).setStartDelay(20).setListener(listener).start()
            }
        })
    }
}
