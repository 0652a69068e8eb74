/*
 * Singleton over AccountService, HomeService and CircleService for loading interests, saving the
 * chosen ones, following users and joining groups. Each method schedules the call on the io
 * scheduler and delivers on the main thread. Most return the raw response wrapper, so the caller
 * must check success; only the recommendation request is unwrapped through HandResultFunc.
 */
package com.caldebex.photon.model

import com.caldebex.photon.app.PhotonApplication
import com.caldebex.photon.cnet.HandResultFunc
import com.caldebex.photon.model.api.service.AccountService
import com.caldebex.photon.model.api.service.CircleService
import com.caldebex.photon.model.api.service.HomeService
import com.caldebex.photon.model.bean.AccountInfo
import com.caldebex.photon.model.bean.BaseResponseBean
import com.caldebex.photon.model.bean.BaseResponseListBean
import com.caldebex.photon.model.bean.PartialityBean
import com.caldebex.photon.model.bean.RecommendUserAndGroup

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object PartialityModel {
    /**
     * The three services are obtained eagerly when the object is first accessed, so
     * PhotonApplication.mInstance must be ready by then.
     */
    private val accountService: AccountService = PhotonApplication.mInstance.appComponent.repositoryManager().
            obtainRetrofitService(AccountService::class.java)
    private val homeService: HomeService = PhotonApplication.mInstance.appComponent.repositoryManager().
            obtainRetrofitService(HomeService::class.java)
    private val circleService: CircleService = PhotonApplication.mInstance.appComponent.repositoryManager().
            obtainRetrofitService(CircleService::class.java)

    /**
     * 获取所有
     */
    fun getAllInterest(): Observable<BaseResponseListBean<PartialityBean>> {
        return accountService.interest.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 保存选择的兴趣
     */
    fun saveInterest(ids: String?, follows: String?, groups: String?): Observable<BaseResponseBean<Void?>?> {
        // Any of the three id strings may be null and is passed on unchanged.
        return accountService.saveInterest(ids, follows, groups).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 关注
     */
    fun followUsers(ids: String): Observable<BaseResponseBean<AccountInfo>> {
        // Passes ids straight to followUser as one string.
        return homeService.followUser(ids).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 加入兴趣圈
     */
    fun joinGroups(ids: String): Observable<BaseResponseBean<AccountInfo>> {
        return circleService.joinInterestGroups(ids).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun getRecommendUserAndGroup(ids: String): Observable<RecommendUserAndGroup> {
        // Unlike the other methods here, the response is unwrapped, so subscribers receive
        // RecommendUserAndGroup directly.
        return accountService.getInterestRecommend(ids).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(HandResultFunc())
    }
}
