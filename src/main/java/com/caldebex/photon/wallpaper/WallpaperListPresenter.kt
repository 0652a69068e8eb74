/*
 * Supplies the list requests for SimpleListPresenter by turning each page number into a
 * WallpaperModel request. Data handling and argument parsing are left empty, and isRandom reports
 * true to the base class.
 */
package com.caldebex.photon.wallpaper

import android.os.Bundle
import com.caldebex.photon.contract.SimpleListContract
import com.caldebex.photon.model.bean.BasePageListBean
import com.caldebex.photon.model.bean.DiscoverHotspot
import com.caldebex.photon.presenter.SimpleListPresenter
import io.reactivex.Observable

class WallpaperListPresenter(view: SimpleListContract.View<DiscoverHotspot>) : SimpleListPresenter<DiscoverHotspot, SimpleListContract.View<DiscoverHotspot>>(view) {

	/**
	 * The base presenter chooses the page number; this only maps it to the request.
	 */
	override fun getRequest(page: Int): Observable<BasePageListBean<DiscoverHotspot>> = WallpaperModel.getWallPaperList(page)

	override fun handleData(isRefresh: Boolean, list: List<DiscoverHotspot>) {
	}

	override fun initArguments(bundle: Bundle?) {
	}

	override fun isRandom(): Boolean = true
}
