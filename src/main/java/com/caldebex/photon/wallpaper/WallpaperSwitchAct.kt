package com.caldebex.photon.wallpaper

import android.view.ViewGroup
import com.weldera.ccomponent.BasePresenter
import com.weldera.ccomponent.RxNetLife
import com.caldebex.photon.R
import com.caldebex.photon.databinding.ActivityWallpaperSwitchBinding
import com.caldebex.photon.model.bean.token.Session
import com.caldebex.photon.ui.PBaseActivity
import com.caldebex.photon.ui.activity.DownloadCouponAct

/**
 * The wallpaper switch: whether the user's works are offered as wallpapers, above the list of
 * wallpapers; the coupons screen is one tap away.
 */
class WallpaperSwitchAct : PBaseActivity<BasePresenter>() {
    private lateinit var mBinding: ActivityWallpaperSwitchBinding

    override fun createPresenter(): BasePresenter? = null

    override fun setContentViewId(): Int = R.layout.activity_wallpaper_switch

    override fun initView() {
        mBinding = ActivityWallpaperSwitchBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        mBinding.wallpaperSwitchBack.setOnClickListener { onBackPressed() }
        mBinding.wallpaperSwitchRight.setOnClickListener { startActivity(DownloadCouponAct.genIntent(this, -1)) }
        mBinding.wallpaperSwitchSwitch.isChecked = Session.tryToGetUserInfo()?.wallpaperSwitch == 1
        mBinding.wallpaperSwitchCkb.isChecked = mBinding.wallpaperSwitchSwitch.isChecked
        mBinding.wallpaperSwitchSwitch.setOnCheckedChangeListener { button, isChecked ->
            if (!button.isPressed) {
                return@setOnCheckedChangeListener
            }
            RxNetLife.add(netKey, WallpaperModel.switchWallpaper(isChecked).subscribe({
                mBinding.wallpaperSwitchCkb.isChecked = isChecked
                val info = Session.tryToGetUserInfo()
                if (info != null) {
                    info.wallpaperSwitch = if (isChecked) 1 else 0
                    Session.setUserInfoDetail(this, info)
                }
            }, {
                // The switch goes back when the server did not take the change.
                mBinding.wallpaperSwitchSwitch.isChecked = !isChecked
                handleError(it)
            }))
        }
        if (supportFragmentManager.findFragmentById(R.id.wallpaper_switch_fl) == null) {
            supportFragmentManager.beginTransaction().replace(R.id.wallpaper_switch_fl, WallpaperListFragment()).commit()
        }
    }

    override fun onDestroy() {
        RxNetLife.clear(netKey)
        super.onDestroy()
    }
}
