/*
 * A dialog fragment whose view is the inflated progress layout. With isCancelable false, back
 * presses and outside touches do not dismiss it, so only the code that showed it can close it.
 */
package com.caldebex.photon.wallpaper

import android.view.LayoutInflater
import android.view.View
import com.caldebex.photon.databinding.DialogWallpaperProgressBinding
import com.caldebex.photon.ui.fragment.dialog.BaseDialogFragment

/**
 * Indeterminate progress shown while a wallpaper downloads; it cannot be cancelled by the user.
 */
class WallpaperLoading : BaseDialogFragment() {

    override fun initView(): View {
        isCancelable = false
        return DialogWallpaperProgressBinding.inflate(LayoutInflater.from(context)).root
    }
}
