/*
 * Reads a DiscoverHotspot from the post extra, shows its author, and pages through its images in a
 * ViewPager, one center-cropped ImageView per page loaded with Glide. The download button passes
 * the current image and the post's details to WallpaperManager.requestWallpaper, together with
 * callbacks for the loading layer, the storage permission and errors. The function that call
 * returns is kept as retryDownload and run again once the storage permission is granted. The
 * manager is destroyed with the activity.
 */
package com.caldebex.photon.wallpaper

import android.Manifest
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.caldebex.photon.databinding.ActivityWallpaperPreviewBinding
import com.caldebex.photon.model.bean.DiscoverHotspot
import com.caldebex.photon.utils.PixbeToastUtils

/**
 * A work shown as it would look as wallpaper, one picture a page; the download goes through the
 * wallpaper coupons (WallpaperManager).
 */
class WallpaperPreviewAct : AppCompatActivity() {
    /**
     * Request code that links the permission result back to the download button.
     */
    private val requestStorage = 1201
    private lateinit var mBinding: ActivityWallpaperPreviewBinding
    private lateinit var mManager: WallpaperManager
    private var retryDownload: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityWallpaperPreviewBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        mManager = WallpaperManager(supportFragmentManager, this)
        // Without the post there is nothing to show, so the activity closes and onCreate returns
        // before any view is set up.
        val post = intent.getParcelableExtra<DiscoverHotspot>("post") ?: run {
            finish()
            return
        }
        val images = post.images ?: emptyList()
        mBinding.wallpaperPreviewNickname.text = post.nickName ?: ""
        mBinding.wallpaperPreviewAvatar.showAvatarByUrl(post.headerUrl, post.headerDcSn)
        mBinding.wallpaperPreviewVp.adapter = object : PagerAdapter() {
            override fun getCount(): Int = images.size

            // instantiateItem returns the ImageView itself as the page key, so comparing the view
            // with that key is enough.
            override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val image = ImageView(container.context)
                image.scaleType = ImageView.ScaleType.CENTER_CROP
                Glide.with(image).load(images[position].photoBiglUrl).into(image)
                // Every page toggles the same overlay views, so the covers keep one state across
                // pages.
                image.setOnClickListener { toggleCovers() }
                container.addView(image)
                return image
            }

            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                container.removeView(obj as View)
            }
        }
        // The ViewPager starts on page 0 and reports no selection for it, so the counter is set
        // here first.
        showCount(0, images.size)
        mBinding.wallpaperPreviewVp.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                showCount(position, images.size)
            }
        })
        mBinding.wallpaperPreviewDownload.setOnClickListener {
            // With an empty image list there is no current image, so the click does nothing.
            val image = images.getOrNull(mBinding.wallpaperPreviewVp.currentItem) ?: return@setOnClickListener
            // Missing post fields are passed as empty strings, and wallpaperUrl is passed as it
            // is. The returned function is kept so that a permission grant can repeat this
            // request.
            retryDownload = mManager.requestWallpaper(post.author ?: "", post.permlink ?: "", image.wallpaperUrl,
                    image.imageHash ?: "", post.nickName ?: "", post.headerUrl ?: "",
                    showLoading = { mBinding.wallpaperPreviewLayer.visibility = View.VISIBLE },
                    dismissLoading = { mBinding.wallpaperPreviewLayer.visibility = View.GONE },
                    requestPermission = {
                        ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), requestStorage)
                    },
                    error = {
                        mBinding.wallpaperPreviewLayer.visibility = View.GONE
                        PixbeToastUtils.showShort(it.message ?: "")
                    },
                    location = 1)
        }
    }

    private fun showCount(position: Int, count: Int) {
        // The counter is 1-based, so page index 2 of 5 reads 3/5. With a single image the counter
        // is hidden.
        mBinding.wallpaperPreviewCount.text = "${position + 1}/$count"
        mBinding.wallpaperPreviewCount.visibility = if (count > 1) View.VISIBLE else View.GONE
    }

    /**
     * A tap on the picture hides or shows the author, the time and the download bar.
     */
    private fun toggleCovers() {
        // The bottom bar's state decides for all three views, so they always switch together.
        val visible = if (mBinding.wallpaperPreviewBottom.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        mBinding.wallpaperPreviewBottom.visibility = visible
        mBinding.wallpaperPreviewAuthor.visibility = visible
        mBinding.wallpaperPreviewTimeLayout.visibility = visible
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 0 is PackageManager.PERMISSION_GRANTED. Only the first result is checked because only
        // one permission is requested. A denial leaves retryDownload waiting until the next tap.
        if (requestCode == requestStorage && grantResults.isNotEmpty() && grantResults[0] == 0) {
            retryDownload?.invoke()
        }
    }

    override fun onDestroy() {
        // The manager was built with this activity and its fragment manager, so it is destroyed
        // along with them.
        mManager.destroy()
        super.onDestroy()
    }
}
