/*
 * Wraps the badge endpoints of AccountService, running each request on io and delivering the
 * result on the main thread. Unlike the income calls, responses come back as the raw
 * BaseResponseBean, so callers check the result themselves.
 */
package com.caldebex.photon.model

import com.caldebex.photon.app.PhotonApplication
import com.caldebex.photon.model.api.service.AccountService
import com.caldebex.photon.model.bean.BaseResponseBean
import com.caldebex.photon.model.bean.MedalResult
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MedalModel {

    /**
     * Each MedalModel instance obtains its service when it is constructed, which needs the
     * application component to be ready.
     */
    val service : AccountService =
            PhotonApplication.mInstance.appComponent.repositoryManager().obtainRetrofitService(AccountService::class.java)

    fun getBadges(account : String, page : Int) : Observable<BaseResponseBean<MedalResult>> {

        // Badges are requested 12 per page for the given account.
        return service.getBadges(account, page, 12)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun lightBadges(id : Int) : Observable<BaseResponseBean<MedalResult.MedalItem>> {

        return service.lightBadges(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun wearBadges(ids : String) : Observable<BaseResponseBean<Any>> {

        return service.wearBadges(ids)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun getLightUpBadges() : Observable<BaseResponseBean<MutableList<MedalResult.MedalItem>>> {

        return service.lightUpBadges()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }
}
