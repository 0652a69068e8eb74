/*
 * Wraps the home Retrofit service to load a discover feed, a post feed and ads. The HomeService is
 * obtained once, when the model is built, from the application's repository manager. The two feed
 * methods run the request on the IO scheduler, deliver on the Android main thread and map the
 * reply through HandResultFunc. The ads method returns the service Observable untouched.
 */
package com.caldebex.photon.model.api

import com.caldebex.photon.app.PhotonApplication
import com.caldebex.photon.cnet.HandResultFunc
import com.caldebex.photon.model.api.service.HomeService
import com.caldebex.photon.model.bean.BaseResponseBean
import com.caldebex.photon.model.bean.HomeDiscoverBean
import com.caldebex.photon.ui.ad.HotAdsEntity
import com.jess.arms.integration.IRepositoryManager

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class DiscoverLabsModel {

    /**
     * Read from PhotonApplication.mInstance during construction, so that instance must already be
     * available when this model is created.
     */
    private val repositoryManager: IRepositoryManager =
        PhotonApplication.mInstance.appComponent.repositoryManager()
    private val homeService: HomeService = repositoryManager.obtainRetrofitService(
        HomeService::class.java)


    fun getLabsData(pageNumL: Int, id: Int?, isrefresh: Boolean, curpage: Int): Observable<HomeDiscoverBean> {
        // A null id is sent as -1, and the flag becomes 1 or 0; for example id=null,
        // isrefresh=true gives (pageNumL, -1, 1, curpage).
        return homeService.getTagspotList(pageNumL, id ?: -1, if (isrefresh)1 else 0, curpage).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).map(HandResultFunc())
    }
    fun getNftData(startAuthor:String?,startPermlink:String?): Observable<HomeDiscoverBean> {
        // The first argument is always 12; null start values are passed through as they are.
        return homeService.getNftPosts(12,startAuthor,startPermlink).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).map(HandResultFunc())
    }
    fun getAdsData(type : String): Observable<BaseResponseBean<List<HotAdsEntity>>> {
        // No scheduler or HandResultFunc is applied here, so the caller must pick threads and
        // unwrap BaseResponseBean itself.
        return homeService.getHotspotAds(type)
    }



}
