/*
 * Exposes two AccountService calls for contributor verification: fetching contributor details and
 * submitting the application. Both run on IO and are observed on the main thread, and the raw
 * BaseResponseBean is left for the caller to check.
 */
package com.caldebex.photon.model

import com.caldebex.photon.app.PhotonApplication
import com.caldebex.photon.model.api.service.AccountService
import com.caldebex.photon.model.bean.BaseResponseBean
import com.caldebex.photon.model.bean.ContributorDetail

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ContributorVerifyModel {

    private val service = PhotonApplication.mInstance.appComponent.repositoryManager().
            obtainRetrofitService(AccountService::class.java)

    /**
     * Takes no arguments; the request goes to the service's updateContributorDetail endpoint.
     */
    fun contributorDetail(): Observable<BaseResponseBean<ContributorDetail>> {
        return service.updateContributorDetail().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun submitContributor(): Observable<BaseResponseBean<Any>> {
        return service.submitContributor().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

}
