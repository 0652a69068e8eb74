/*
 * Makes an AppBarLayout draggable by touch in every case, because canDrag always returns true.
 */
package com.caldebex.photon.ui.activity

import com.google.android.material.appbar.AppBarLayout

internal class AppBarDragCallback : AppBarLayout.Behavior.DragCallback() {

    override fun canDrag(appBarLayout: AppBarLayout): Boolean {
        return true
    }
}
