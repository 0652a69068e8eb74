/*
 * A banner slides in from the top of a given parent, stays for three seconds, then slides back out
 * and removes itself. slidIn attaches the view and starts the entry animation, and when that
 * animation ends it schedules a delayed handler message. Either that message or an upward swipe
 * calls slidOut, and the isOuting flag lets only one exit run at a time. A single tap opens this
 * app's system details settings screen.
 */
package com.caldebex.photon.widget

import android.animation.Animator
import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.GestureDetectorCompat
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.IntentUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.caldebex.photon.R
import com.caldebex.photon.plugins.SimpleAnimatorCallback

class TopNotifyView : LinearLayout {
    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attr: AttributeSet) : super(context, attr) {
        initView(context)
    }

    private fun initView(context: Context) {
        isEnabled = true
        isClickable = true
        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val inflate = LayoutInflater.from(context).inflate(R.layout.view_top_notify, this, false)
        val margin = SizeUtils.dp2px(10f)
        params.setMargins(margin, margin, margin, 0)
        addView(inflate, params)
    }

    private var mParentGroup: ViewGroup? = null
    /**
     * Message id shared by the delayed auto-dismiss post and the swipe path, which removes the
     * pending message before sliding out.
     */
    private val mWhat = 291
    private val mCallback = Handler.Callback { message ->
        if (message.what == mWhat) slidOut(mParentGroup)
        true
    }
    private val mHandler = Handler(mCallback)

    fun slidIn(parent: ViewGroup?) {
        mParentGroup = parent
        alpha = 0.1f

        val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Appending at childCount draws the banner above the parent's existing children.
        parent?.addView(this, parent.childCount, params)
        // translationYBy is relative: the view moves down by the status bar height from wherever
        // it is, and slidOut moves it back up by the same amount.
        animate().translationYBy(BarUtils.getStatusBarHeight().toFloat()).alpha(1f).setDuration(400).setListener(object : SimpleAnimatorCallback() {
            override fun onAnimationEnd(animation: Animator) {
                val msg = mHandler.obtainMessage(mWhat)
                mHandler.sendMessageDelayed(msg, 3000)
            }
        }).start()
    }

    internal var isOuting = false
    private fun slidOut(parent: ViewGroup?) {
        // Keeps the auto-dismiss message and a swipe from starting two exit animations; the flag
        // is cleared only after the view is removed.
        if (isOuting) return
        isOuting = true
        LogUtils.e("slidOut")
        animate().translationYBy(-BarUtils.getStatusBarHeight().toFloat()).alpha(0.1f).setDuration(400).setListener(object : SimpleAnimatorCallback() {
            override fun onAnimationEnd(animation: Animator) {
                parent?.removeView(this@TopNotifyView)
                isOuting = false
            }
        }).start()
    }

    private val listener = object : GestureDetector.SimpleOnGestureListener() {
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent?, distanceX: Float, distanceY: Float): Boolean {
            // distanceY is the previous Y minus the current Y, so an upward drag gives a positive
            // value; more than 30 pixels in one scroll callback dismisses the banner.
            if (distanceY > 30) {
                mHandler.removeMessages(mWhat)
                slidOut(mParentGroup)
            }
            return true
        }

        override fun onSingleTapUp(e: MotionEvent?): Boolean {
            val openAppDetail = IntentUtils.getLaunchAppDetailsSettingsIntent(AppUtils.getAppPackageName(), true)
            context.startActivity(openAppDetail)
            return true
        }
    }

    private val detector = GestureDetectorCompat(context, listener)

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The detector sees every event first, but the return value comes from the default
        // handling.
        detector.onTouchEvent(event)
        return super.onTouchEvent(event)
    }
}
