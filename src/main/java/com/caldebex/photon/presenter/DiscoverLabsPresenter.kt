/*
 * Loads a tag-filtered discover feed page by page for DiscoverLabsFragment and pushes the rendered
 * rows back into that fragment. loadData builds the request, which on refresh also merges an ad
 * request, and runs it on the IO scheduler, then handles results on the main thread. Results are
 * held in homedata and hotads until completData turns them into list items, updates both paging
 * counters and clears the requesting flag. A call made while another load is still running is
 * ignored, so completData or the error handler must run before the next load can start.
 */
package com.caldebex.photon.presenter

import android.os.Bundle

import com.blankj.utilcode.util.LogUtils
import com.weldera.ccomponent.BasePresenterImp
import com.weldera.ccomponent.RxNetLife
import com.caldebex.photon.analytics.AnalyticsUtils
import com.caldebex.photon.event.HomeRefreshEvent
import com.caldebex.photon.model.api.DiscoverLabsModel
import com.caldebex.photon.model.bean.BaseResponseBean
import com.caldebex.photon.model.bean.HomeDiscoverBean
import com.caldebex.photon.model.bean.RecommendTagInfo
import com.caldebex.photon.ui.ad.AdvertisementManager
import com.caldebex.photon.ui.ad.HotAdsEntity
import com.caldebex.photon.ui.fragment.square.DiscoverLabsFragment
import com.caldebex.photon.ui.fragment.square.PreferenceTagItemInfo
import com.caldebex.photon.ui.photo.IPhotoItem
import com.caldebex.photon.utils.INonProguard
import com.caldebex.photon.utils.PageableData

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.simple.eventbus.EventBus

class DiscoverLabsPresenter(view: DiscoverLabsFragment) : BasePresenterImp<DiscoverLabsFragment>(view) {

    var type: Int = 0

    /**
     * Starts at -1, and after each page completData sets its currentPage to the server's pageNum
     * plus one.
     */
    var pageableData: PageableData = PageableData(-1)

    var model: DiscoverLabsModel = DiscoverLabsModel()

    var homedata: HomeDiscoverBean? = null
    var hotads: MutableList<HotAdsEntity> = arrayListOf()

    /**
     * Set when a load starts and cleared only by completData or the error handler.
     */
    var requesting = false
    /**
     * Page counter kept by the presenter itself: it is reset to 1 on refresh and goes up by one on
     * each completData.
     */
    var currentPage: Int = 1
    var startAuthor: String? = ""
    var startPermLink: String? = ""

    fun loadData(refresh: Boolean = true) {
        if (requesting) {
            return
        }
        requesting = true
        if (refresh) {
            view?.setRefresh(true)
            // Tells other listeners that a refresh of this feed has begun.
            EventBus.getDefault().post(HomeRefreshEvent(4))
            AnalyticsUtils.getInstance().logEvent("Fresh_Times", "Type", view?.title)
            // A refresh resets every cursor, so the new list replaces the old one from its first
            // page.
            currentPage = 1
            startAuthor = ""
            startPermLink = ""
        }

        val labsObs = model.getLabsData(pageableData?.currentPage ?: -1, view?.getTagId(), refresh, currentPage)
        // The ad slot key is built from the tag id, so tag id 7 gives "NAVIGATIONBAR_7".
        val adsObs = model.getAdsData("NAVIGATIONBAR_" + view?.getTagId())
        // On refresh the ads and the labs page are loaded together and shown once both have completed
        @Suppress("UNCHECKED_CAST")
        val source: Observable<INonProguard> =
                if (refresh) Observable.merge<INonProguard>(adsObs, labsObs) else labsObs as Observable<INonProguard>
        val disposable = source
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // On refresh, items are only stored here; the list is built in onComplete,
                    // after both merged sources have finished.
                    if (refresh) {
                        when (it) {
                            is HomeDiscoverBean -> {
                                homedata = it
                            }
                            is BaseResponseBean<*> -> {
                                // Old ads are cleared first, so a failed or non-list ad response
                                // leaves the page with no ads.
                                hotads.clear()
                                if (it.isSuccess && it.data != null && it.data is List<*>) {
                                    @Suppress("UNCHECKED_CAST")
                                    hotads.addAll(it.data as List<HotAdsEntity>)
                                }
                            }
                        }
                    } else {
                        if (it is HomeDiscoverBean) {
                            homedata = it
                        }
                        // A load-more has a single source, so each page is shown as soon as it
                        // arrives.
                        completData(refresh)
                    }

                    LogUtils.d("onnext-> $it")
                }, {
                    LogUtils.d("onerror-> $it")
                    handleError(it)
                    view?.setRefresh(false)
                    view?.loadComplete(false, false)
                    view?.showError()
                    // Clearing the flag here lets the user retry after a failure.
                    requesting = false
                }, {
                    if (refresh && homedata != null && hotads != null) {
                        completData(refresh)
                    }
                })
        RxNetLife.add(view?.netKey, disposable)
    }

    private fun completData(refresh: Boolean) {
        view?.setRefresh(false)
        // For example, a pageNum of 2 leaves pageableData.currentPage at 3 for the next request.
        pageableData.currentPage = (homedata?.pageNum ?: 0) + 1
        currentPage++

        if (homedata?.list?.isNotEmpty() == true) {
            var list: MutableList<IPhotoItem> = arrayListOf()
            homedata?.let {
                it.list?.let {
                    for (photo in it) {
                        list.add(photo)
                    }
                }
            }

            if (hotads.isNotEmpty()) {
                // Mixes the hot ads into the photo rows from position 0.
                list = AdvertisementManager.getInstance(view?.context).dealHotDataWithAds(0, list, hotads, null) as MutableList<IPhotoItem>
            }
            if (refresh) {
                val tags = mutableListOf<RecommendTagInfo>()
                homedata?.preferenceTags?.let {
                    tags.addAll(it)
                }
                val discoverListData = mutableListOf<IPhotoItem>()
                // On refresh the preference-tag row always comes first, even when the tag list is
                // empty.
                discoverListData.add(PreferenceTagItemInfo(tags))
                discoverListData.addAll(list)
                view?.replaceData(discoverListData)
                view?.addAdHeader(homedata)
            } else {
                view?.addData(list)
            }
        }
        // An empty or missing page marks the end, and the view then stops offering load-more.
        pageableData.isLastPage = homedata?.list.isNullOrEmpty()
        view?.loadComplete(true, pageableData.isLastPage)
        if (homedata?.list?.isNotEmpty() == true) {
            // Keeps the last item's author and permlink.
            startAuthor = homedata?.list?.last()?.author
            startPermLink = homedata?.list?.last()?.permlink
        }
        requesting = false
    }

    fun init(arguments: Bundle?) {
        type = arguments?.getInt("type", 0) ?: 0
    }
}
