/*
 * Wraps three AccountService requests as Observables that run the network call on the RxJava io
 * scheduler, deliver results on the Android main thread, and unwrap each response through
 * HandResultFunc, so callers receive the data type rather than the service's response type.
 */
package com.caldebex.photon.model

import com.caldebex.photon.app.PhotonApplication
import com.caldebex.photon.cnet.HandResultFunc
import com.caldebex.photon.model.api.service.AccountService
import com.caldebex.photon.model.bean.MyEarns
import com.caldebex.photon.model.bean.MyWalletInfo
import com.caldebex.photon.ui.account.identity.IdentityInfo

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MyWalletModel {
    /**
     * Resolved once per instance when the model is constructed, so PhotonApplication.mInstance
     * must already be set up.
     */
    val service: AccountService = PhotonApplication.mInstance.appComponent.repositoryManager()
            .obtainRetrofitService(AccountService::class.java)

    fun getMyWallet():Observable<MyWalletInfo> {
        return service.myWalletInfo().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(HandResultFunc())
    }

    fun getIdentityVerifyStatus(): Observable<IdentityInfo?> {
        return service.identityVerifyStatus.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(HandResultFunc())
    }

    fun getAccountEarns(): Observable<MyEarns?> {
        return service.accountEarns.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(HandResultFunc())
    }
}
