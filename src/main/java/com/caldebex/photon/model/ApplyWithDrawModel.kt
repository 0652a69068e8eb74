/*
 * Wraps two AccountService calls for cash withdrawal: binding a WeChat account with an auth code
 * and submitting a withdrawal request. Both calls run on the IO scheduler and deliver on the
 * Android main thread.
 */
package com.caldebex.photon.model

import com.caldebex.photon.app.PhotonApplication
import com.caldebex.photon.cnet.HandResultFunc
import com.caldebex.photon.model.api.service.AccountService
import com.caldebex.photon.model.bean.ApplyWithDrawResult
import com.caldebex.photon.model.bean.BaseResponseBean
import com.caldebex.photon.model.bean.UserInfoDetail

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ApplyWithDrawModel {

    /**
     * Obtained once per instance, at construction, so PhotonApplication.mInstance must already be
     * set up.
     */
    val accountService = PhotonApplication.mInstance.appComponent.repositoryManager().obtainRetrofitService(AccountService::class.java)

    /**
     * HandResultFunc maps on the main thread, so the stream emits UserInfoDetail directly.
     */
    fun bindWx(authCode: String) : Observable<UserInfoDetail> {
        return accountService.bindcashWechat(authCode).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(HandResultFunc())
    }

    /**
     * The raw BaseResponseBean is left for the caller to check.
     */
    fun applyWithDrawMoney(account: String, type: Int, money: Double) : Observable<BaseResponseBean<ApplyWithDrawResult>> {
        return accountService.applywithDraw(account,type, money).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

}
