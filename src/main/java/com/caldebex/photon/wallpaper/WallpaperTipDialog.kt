/*
 * show stores the state, the VIP flag and four callbacks, then shows the dialog under a tag that
 * includes location. initView picks the description, button label and callback from state. The
 * button dismisses the dialog before running the chosen callback. Any state other than the
 * download, pay and recharge constants falls to the notify-author case.
 */
package com.caldebex.photon.wallpaper

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentManager
import com.caldebex.photon.databinding.DialogWallpaperTipBinding
import com.caldebex.photon.ui.fragment.dialog.BaseDialogFragment

/**
 * What the user can do to get a work as wallpaper, by its state: download it (3), pay one coupon
 * (2), buy coupons first (1), or ask the author to offer it (0).
 */
class WallpaperTipDialog : BaseDialogFragment() {
    /**
     * Starts at the send state, so a dialog shown without this class's show offers to notify the
     * author.
     */
    private var state = WALLPAPER_STATE_SEND
    /**
     * 1 marks a members-only wallpaper; the flag changes only the pay description.
     */
    private var vipWallpaper = 0
    private var onDownload: (() -> Unit)? = null
    private var onPay: (() -> Unit)? = null
    private var onSend: (() -> Unit)? = null
    private var onRecharge: (() -> Unit)? = null

    /**
     * location tells where the dialog was opened from (list, preview, detail).
     */
    fun show(manager: FragmentManager, state: Int, vipWallpaper: Int, action1: () -> Unit, action2: () -> Unit,
             action3: () -> Unit, action4: () -> Unit, location: Int) {
        this.state = state
        this.vipWallpaper = vipWallpaper
        // Callers pass action1 to action4 as download, pay, send and recharge. The order matters
        // because all four have the same type, so a swap would not be caught by the compiler.
        onDownload = action1
        onPay = action2
        onSend = action3
        onRecharge = action4
        // The tag carries location, so dialogs opened from different places get different tags.
        show(manager, "WallpaperTipDialog_$location")
    }

    override fun initView(): View {
        val binding = DialogWallpaperTipBinding.inflate(LayoutInflater.from(context))
        binding.dialogWallpaperName.text = arguments?.getString("nickName") ?: ""
        binding.dialogWallpaperAvatar.showAvatarByUrl(arguments?.getString("headUrl"), null)
        binding.dialogWallpaperClose.setOnClickListener { dismissAllowingStateLoss() }
        // state is read when the view is built, so show must set it before the fragment creates
        // its view.
        val (desc, button, action) = when (state) {
            WALLPAPER_STATE_DOWN -> Triple("该作品可设为壁纸", "下载壁纸", onDownload)
            WALLPAPER_STATE_PAY -> Triple(if (vipWallpaper == 1) "会员专享壁纸" else "使用1张壁纸下载券下载", "下载壁纸", onPay)
            WALLPAPER_STATE_RECHARGE -> Triple("壁纸下载券不足", "获取下载券", onRecharge)
            else -> Triple("作者还未开放该作品的壁纸下载", "通知作者", onSend)
        }
        binding.dialogWallpaperDesc.text = desc
        binding.dialogWallpaperDesc2.visibility = View.GONE
        binding.dialogWallpaperBtn.text = button
        binding.dialogWallpaperBtn.setOnClickListener {
            // Dismissing first lets the callback open another dialog or screen without this one
            // left on top.
            dismissAllowingStateLoss()
            action?.invoke()
        }
        return binding.root
    }
}
