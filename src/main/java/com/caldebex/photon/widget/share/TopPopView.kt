/*
 * Base popup content that slides down into place and back up, dismissing its PopupWindow once the
 * slide-out ends. sideIn animates Y from minus the second value of Utils.unDisPlayViewSize to 0.
 * When needAutoClose is set, it schedules sideOut three seconds after that animation ends. sideOut
 * reverses the slide and then calls close. dispatchTouchEvent starts sideOut once a finger moves
 * up by more than a quarter of the same size, and slidingOut keeps one gesture from triggering it
 * twice.
 */
package com.caldebex.photon.widget.share

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Handler
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.PopupWindow
import com.caldebex.photon.utils.Utils

/**
 * 悬浮窗的基类
 */
open class TopPopView : FrameLayout {

    open val TAG = "TopPopView"
    //滑入后是否自动关闭
    var needAutoClose = false
    //弹窗管理
    private var popupWindow: PopupWindow
    // 当前触摸的 Y 坐标
    private var nowY = 0f
    /**
     * Y of the ACTION_DOWN that began the current gesture, relative to this view; each move is
     * compared against it.
     */
    private var downY = 0f
    // 本次手势是否已触发滑出
    private var slidingOut = false

    /**
     * close dismisses the popupWindow passed here; this view never shows the window itself.
     */
    constructor(context: Context, popupWindow: PopupWindow) : super(context) {
        this.popupWindow = popupWindow
    }

    fun sideIn() {
        Log.d(TAG, "sideIn")

        // The start value is negative, so the view begins fully above its resting place and moves
        // down to Y = 0.
        val animator = ObjectAnimator.ofFloat(
                this,
                View.Y,
                -Utils.unDisPlayViewSize(this)[1].toFloat() * 1.0f, 0f)
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {}

            override fun onAnimationEnd(animation: Animator?) {
                //滑入结束3秒后关闭
                if (needAutoClose) {
                    Handler().postDelayed({ sideOut() }, 3000L)
                }
            }

            override fun onAnimationCancel(animation: Animator?) {}

            override fun onAnimationStart(animation: Animator?) {}
        })
        animator.start()
    }

    fun sideOut() {
        val animator = ObjectAnimator.ofFloat(this, View.Y, 0f, -Utils.unDisPlayViewSize(this)[1].toFloat() * 1.0f)
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {}

            override fun onAnimationEnd(animation: Animator?) {
                // Dismissal waits for the slide-out to finish, so the view is already off-screen
                // when the window goes away.
                close()
            }

            override fun onAnimationCancel(animation: Animator?) {}

            override fun onAnimationStart(animation: Animator?) {}
        })
        animator.start()
    }

    fun close() {
        popupWindow.dismiss()
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downY = event.y
                slidingOut = false
                Log.d(TAG, "onTouchEvent ACTION_DOWN " + downY)
            }
            MotionEvent.ACTION_MOVE -> {
                nowY = event.y
                Log.d(TAG, "onTouchEvent ACTION_MOVE ${nowY} 1/2 高度 ${Utils.unDisPlayViewSize(this)[1] / 2}")
                //上划
                if (downY - nowY > Utils.unDisPlayViewSize(this)[1] / 4) {
                    // Example: with a size of 400, moving up more than 100 from downY triggers
                    // this; later moves in the same gesture keep returning true without restarting
                    // the animation.
                    if (!slidingOut) {
                        slidingOut = true
                        sideOut()
                    }
                    Log.d(TAG, "onTouchEvent ACTION_MOVE滑动关闭弹窗")
                    // Returning without calling super keeps children from seeing the rest of the
                    // swipe.
                    return true
                }
            }
        }
        // Downs and moves below the threshold, as well as all other actions, reach children
        // normally.
        return super.dispatchTouchEvent(event)
    }
}
