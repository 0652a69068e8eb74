/*
 * Provides ranking and group-join requests as a singleton. Each method takes a Retrofit service
 * call, subscribes on the IO scheduler and delivers results on the main thread, so subscribers can
 * update views directly. The three services are obtained once, when the object is first
 * initialized, from the application's component. This means PhotonApplication.mInstance must
 * already be set before RankModel is first touched.
 */
package com.caldebex.photon.ui.rank

import com.caldebex.photon.app.PhotonApplication
import com.caldebex.photon.model.api.service.AccountService
import com.caldebex.photon.model.api.service.CircleService
import com.caldebex.photon.model.api.service.HomeService
import com.caldebex.photon.model.bean.AccountInfo
import com.caldebex.photon.model.bean.BaseResponseBean
import com.caldebex.photon.model.bean.LeaderBoardPageInfo
import com.caldebex.photon.model.bean.RankDataHot
import com.caldebex.photon.model.bean.RankGroupData

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object RankModel {

    val service: HomeService =
        PhotonApplication.mInstance.appComponent.repositoryManager().obtainRetrofitService(HomeService::class.java)

    val circleService: CircleService =
        PhotonApplication.mInstance.appComponent.repositoryManager().obtainRetrofitService(CircleService::class.java)

    val accountService: AccountService =
        PhotonApplication.mInstance.appComponent.repositoryManager().obtainRetrofitService(AccountService::class.java)


    /**
     * section and subType are passed to the service unchanged; the result is the hot ranking
     * wrapped in BaseResponseBean.
     */
    fun getHotRank(section: String?, subType: Int): Observable<BaseResponseBean<RankDataHot>> {
        return service.getRankHot(section, subType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Same threading as getHotRank, but returns group ranking data.
     */
    fun getGroupRank(section: String?, subType: Int): Observable<BaseResponseBean<RankGroupData>> {
        return service.getRankGroup(section, subType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Uses the circle service rather than the home service, and the response carries AccountInfo.
     */
    fun joinGroup(grouname: String?): Observable<BaseResponseBean<AccountInfo>> {
        return circleService.joinInterestGroups(grouname)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }


    /**
     * 美币
     */
    fun getPixtRank(type: String): Observable<BaseResponseBean<LeaderBoardPageInfo>> {
        // Requests a leaderboard page from the account service, keyed by the type string.
        return accountService.getLeaderBoardList(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }


}
