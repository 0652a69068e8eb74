/*
 * Shows wallpapers in a two-column grid with 12dp spacing; WallpaperListPresenter supplies the
 * pages through the SimpleListFragment base. The first time the user sees the screen, the list
 * refreshes. Tapping a cell opens WallpaperPreviewAct with the item and the thumbnail's view
 * attributes. Open and close notifications record timestamps, so coming back after more than five
 * minutes hidden reloads the list.
 */
package com.caldebex.photon.wallpaper

import android.content.Intent
import android.os.Build
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.caldebex.photon.R
import com.caldebex.photon.app.PhotonApplication
import com.caldebex.photon.contract.HomeDiscoverContract
import com.caldebex.photon.model.bean.DiscoverHotspot
import com.caldebex.photon.ui.fragment.SimpleListFragment
import com.caldebex.photon.utils.ShareAnimationUtil
import com.caldebex.photon.widget.decoration.CommonDecoration

class WallpaperListFragment : SimpleListFragment<DiscoverHotspot, WallpaperListAdapter, WallpaperListPresenter>(), HomeDiscoverContract {

	private var showTimer: Long = 0
	private val mAdapter: WallpaperListAdapter = WallpaperListAdapter()

	override fun getAdapter(): WallpaperListAdapter = mAdapter

	override fun createPresenter(): WallpaperListPresenter? = WallpaperListPresenter(this)

	override fun getLayoutManager(): RecyclerView.LayoutManager = GridLayoutManager(getActivity(), 2)

	override fun initView() {
		super.initView()
		val itemSpec = SizeUtils.dp2px(12f)
		getRecyclerView()?.addItemDecoration(CommonDecoration(itemSpec, false, true))
		mAdapter.setOnItemClickListener { _, view, position -> gotoPreView(position, view.findViewById(R.id.item_wallpaper_image)) }
	}

	override fun addData(date: List<DiscoverHotspot>) {
		super.addData(date)
		// Halts any ongoing scroll once the new rows are appended.
		getRecyclerView()?.stopScroll()
	}

	private fun gotoPreView(position: Int, imageView: ImageView) {
		val post = mAdapter.getItem(position)
		// A position without an item opens nothing.
		post ?: return
		val intent = Intent(getActivity(), WallpaperPreviewAct::class.java)
		intent.putExtra("post", post)
		intent.putExtra("attr", ShareAnimationUtil.getAttr(imageView))
		startActivity(intent)
		// On Lollipop and later, zero enter and exit animations replace the default activity
		// transition.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			getActivity()?.overridePendingTransition(0, 0)
		}
	}

	override fun onFirstUserVisible() {
		mPresenter?.refresh()
	}

	override fun getTitle(): String = PhotonApplication.mInstance.getString(R.string.string_wallpaper)

	override fun isUserScrolled(): Boolean = false

	override fun getShowTime(): Long = showTimer

	/**
	 * Reloads from the first page instead of scrolling; the stale-list check below also calls it.
	 */
	override fun scrollTop() {
		mPresenter?.refresh()
	}

	private var isOpened = false
	private var hiddenTime: Long = 0

	override fun setFragmentIsOpened(opened: Boolean) {
		isOpened = opened
		if (!opened) {
			hiddenTime = System.currentTimeMillis()
		} else {
			showTimer = System.currentTimeMillis()
			// The hiddenTime > 0 test skips the first open before any hide. For example, hidden at
			// 1,000,000 ms and shown at 1,400,000 ms gives 400,000 > 300,000, so the list
			// refreshes and hiddenTime moves to the show time.
			if (hiddenTime > 0 && showTimer - hiddenTime > 5 * 60 * 1000) {
				scrollTop()
				hiddenTime = showTimer
			}
		}
	}
}
