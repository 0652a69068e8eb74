/*
 * Reports the soft keyboard opening and closing by watching the visible height of the window. The
 * constructor registers a layout listener on the decor view, and removeObserver must be called to
 * take it off again. The first layout only records a baseline. After that, a change of more than
 * 200 px is reported as a keyboard height, and that height becomes the new baseline.
 */
package com.caldebex.photon.ui.aigenerator.viewmodel

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

class SoftKeyBoardListener(activity: Activity) {

    //rootView是activity的DecorView，整个window的顶层View
    var rootView: View? = null

    //记录上一次的可见区域高度
    var rootViewVisibleHeight = 0

    var onSoftKeyBoardChangeListener: OnSoftKeyBoardChangeListener? = null

    /**
     * Held in a field so the same instance can be removed later.
     */
    private val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        //DecorView的可见区域
        val r = Rect()
        rootView?.getWindowVisibleDisplayFrame(r)

        val visibleHeight = r.height()
        //用来计算软键盘高度
        if (rootViewVisibleHeight == 0) {
            // Zero marks that no baseline exists yet, so the first layout only records it.
            rootViewVisibleHeight = visibleHeight
            return@OnGlobalLayoutListener
        }

        //如果可见区域高度和之前设置进去的高度一样，没有变化
        if (rootViewVisibleHeight == visibleHeight) {
            return@OnGlobalLayoutListener
        }

        //之前可见高度大于这次的可见高度，说明软键盘被打开
        if (rootViewVisibleHeight - visibleHeight > 200) {
            // For example, a baseline of 2000 and a visible height of 1200 gives
            // keyBoardShow(800). A change of 200 px or less leaves the baseline as it was.
            onSoftKeyBoardChangeListener?.keyBoardShow(rootViewVisibleHeight - visibleHeight)
            rootViewVisibleHeight = visibleHeight
            return@OnGlobalLayoutListener
        }

        //之前可见高度小于这次的可见高度，说明软键盘被隐藏
        if (visibleHeight - rootViewVisibleHeight > 200) {
            onSoftKeyBoardChangeListener?.keyBoardHide(visibleHeight - rootViewVisibleHeight)
            rootViewVisibleHeight = visibleHeight
        }
    }

    init {
        rootView = activity.window.decorView
        rootView?.viewTreeObserver?.addOnGlobalLayoutListener(globalLayoutListener)
    }

    /**
     * 移除观察者，避免内存泄漏
     */
    fun removeObserver() {
        rootView?.viewTreeObserver?.removeOnGlobalLayoutListener(globalLayoutListener)
    }

    interface OnSoftKeyBoardChangeListener {
        fun keyBoardShow(height: Int)
        fun keyBoardHide(height: Int)
    }
}
