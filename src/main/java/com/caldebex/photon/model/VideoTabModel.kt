/*
 * Fetches the paged video tab feed through HomeService, using the Retrofit service that the
 * repository manager supplies when the model is constructed.
 */
package com.caldebex.photon.model

import com.caldebex.photon.cnet.HandResultFunc
import com.caldebex.photon.contract.VideoTabContract
import com.caldebex.photon.model.api.service.HomeService
import com.caldebex.photon.model.bean.HomeDiscoverBean
import com.jess.arms.integration.IRepositoryManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class VideoTabModel(man: IRepositoryManager) : PostActionBaseModel(man), VideoTabContract.Model{
    /**
     * A null id is sent as -1. The request runs on the io scheduler, results arrive on the main
     * thread, and HandResultFunc maps each response to HomeDiscoverBean.
     */
    override fun videoData(page: Int, id: Int?, isrefresh: Int, curpage: Int): Observable<HomeDiscoverBean> {
        return homeService.getTagspotList(page, id ?: -1, isrefresh, curpage).subscribeOn(
                Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(HandResultFunc<HomeDiscoverBean>())
    }

    val homeService: HomeService = man.obtainRetrofitService(HomeService::class.java)
}
