/*
 * Keeps one shared AccountService and fetches bonus reward details for a transaction, delivered on
 * the main thread after HandResultFunc maps the response to AwardDetail.
 */
package com.caldebex.photon.model

import com.caldebex.photon.app.PhotonApplication
import com.caldebex.photon.cnet.HandResultFunc
import com.caldebex.photon.model.api.service.AccountService
import com.caldebex.photon.model.bean.AwardDetail

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object AwardDetailModel {

    val service = PhotonApplication.mInstance.appComponent.repositoryManager().obtainRetrofitService(AccountService::class.java)

    /**
     * transId may be null and is forwarded unchanged.
     */
    fun getBonusReward(transId: String?):Observable<AwardDetail> {
        return service.bonusReward(transId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .map(HandResultFunc())
    }
}
