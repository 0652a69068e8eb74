/*
 * Singleton access point for requests to AccountService and HomeService, each returned as an
 * Observable subscribed on the io scheduler and observed on the main thread. News lists are
 * post-processed by setting every item's type to 2 and imgProportion to a fixed value before they
 * reach the caller. The combined loader zips a news request and an ads request into one pair, so
 * the caller gets a single emission holding whichever half succeeded.
 */
package com.caldebex.photon.model

import com.blankj.utilcode.util.Utils
import com.caldebex.photon.app.PhotonApplication
import com.caldebex.photon.cnet.HandResultFunc
import com.caldebex.photon.model.api.service.AccountService
import com.caldebex.photon.model.api.service.HomeService
import com.caldebex.photon.model.bean.BasePageListBean
import com.caldebex.photon.model.bean.BaseResponseBean
import com.caldebex.photon.ui.ad.HotAdsEntity
import com.caldebex.photon.ui.fragment.event.EventListBean
import com.caldebex.photon.ui.nft.apply.model.NftApplyResponse
import com.caldebex.photon.ui.nft.main.model.NftPageModel
import com.jess.arms.base.App

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object NFTModel {
    /**
     * Created on first use, not when the object is loaded.
     */
    private val accountService: AccountService by lazy {
        PhotonApplication.mInstance.appComponent
            .repositoryManager().obtainRetrofitService(AccountService::class.java)
    }

    private val homeService: HomeService by lazy {
        // Uses the Utils application reference rather than PhotonApplication.mInstance, and it
        // must be an App for the cast to succeed.
        val application = Utils.getApp()
        (application as App).appComponent
            .repositoryManager().obtainRetrofitService(HomeService::class.java)
    }

    fun nftApply(encrypt: String, secretKey: String): Observable<BaseResponseBean<NftApplyResponse>>? {
        // Returns the raw response wrapper without HandResultFunc, so the caller checks success
        // itself.
        return accountService?.nftApply(encrypt, secretKey)?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
    }

    fun nftPosts(page: Int, type: Int, blockchainIdentify: String?, workType: String = "0"): Observable<BaseResponseBean<NftPageModel>> {
        // Page size is fixed at 20, and workType defaults to "0" when omitted.
        return accountService.nftPosts(page, 20, type, blockchainIdentify, workType).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun getNftNews(currentPage: Int, requestLimit: Int, type: Int): Observable<BasePageListBean<EventListBean>> {
        return accountService.getNftNews(currentPage, requestLimit, type).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(HandResultFunc())
            .map {
                // Mutates the items of the unwrapped page in place and passes the same page object
                // on.
                it.list.forEach { item ->
                    item.type = 2
                    item.imgProportion = 1.7777778f
                }
                return@map it
            }
    }

    fun loadNftNewsAndAds(): Observable<Pair<List<EventListBean>, HotAdsEntity?>> {
        // zip emits once, after both requests have emitted; an error from either request ends the
        // combined stream with that error instead of reaching the fallback branches below.
        return Observable.zip(
            accountService.getNftNews(1, 5, 3),
            homeService.getHotspotAds("nft_banner")
        ) { newsRes, adsRes ->
            if (newsRes.isSuccess && adsRes.isSuccess) {
                // A null list becomes empty, so this branch never hands the caller a null list.
                val eventList = newsRes.data.list ?: emptyList()
                eventList.forEach { item ->
                    item.type = 2
                    item.imgProportion = 1.7777778f
                }
                // Only the first ad of the successful response is kept, or null if that list is
                // empty.
                return@zip Pair(eventList, adsRes.data.firstOrNull())
            }

            // 如果其中有一个有数据
            if (newsRes.isSuccess) {
                val eventList = newsRes.data.list ?: emptyList()
                eventList.forEach { item ->
                    item.type = 2
                    item.imgProportion = 1.7777778f
                }
                return@zip Pair(eventList, null)
            } else if (adsRes.isSuccess) {
                val eventList = emptyList<EventListBean>()
                return@zip Pair(eventList, adsRes.data.firstOrNull())
            } else {
                // 如果都没有数据
                val eventList = emptyList<EventListBean>()
                return@zip Pair(eventList, null)
            }
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 获取nft文章详情
     */
    fun getNftPostDetail(
        author: String,
        permlink: String
    ) = accountService.getNftPostDetail(author, permlink)
    .subscribeOn(Schedulers.io())
    .observeOn(AndroidSchedulers.mainThread())
}
