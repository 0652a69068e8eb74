/*
 * Wraps the account service calls for SMS codes, phone verification, login and phone binding, each
 * returned as an Observable that runs the request on the IO scheduler and delivers results on the
 * Android main thread. Callers must subscribe, since nothing is sent until then. The verify, login
 * and phone-verify calls pass the response through HandResultFunc, so subscribers receive the
 * mapped type, while sendSmsCode and bindPhone hand back the raw BaseResponseBean.
 */
package com.caldebex.photon.model

import com.caldebex.photon.app.PhotonApplication
import com.caldebex.photon.cnet.HandResultFunc
import com.caldebex.photon.model.api.service.AccountService
import com.caldebex.photon.model.bean.BaseResponseBean
import com.caldebex.photon.model.bean.token.Session
import com.caldebex.photon.model.bean.token.Trusteeship
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class PhoneVerifyModel {

    /**
     * Resolved when each instance is constructed, so PhotonApplication.mInstance must already be
     * set up by then.
     */
    val service: AccountService = PhotonApplication.mInstance.appComponent.repositoryManager().obtainRetrofitService(AccountService::class.java)

    /**
     * Unmapped, so the caller must check the returned BaseResponseBean itself.
     */
    fun sendSmsCode(phone: String, type: String): Observable<BaseResponseBean<String>> {
        return service.sendSmsCode(phone, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * HandResultFunc is applied after observeOn, so that mapping runs on the main thread.
     */
    fun verfyCodeFromServer(phone: String, type: String, code: String): Observable<String> {
        return service.verifySmsCode(phone, type, code).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(HandResultFunc())
    }

    fun login(phone: String, password:String, smsCode: String) : Observable<Session> {
        return service.login(phone, password, smsCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(HandResultFunc())
    }

    fun phoneVerify(phone: String) : Observable<Trusteeship>{
        return service.verifyPhone(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(HandResultFunc())
    }

    fun bindPhone(phone: String, code: String): Observable<BaseResponseBean<Any>>{
        return service.bindPhone(phone, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }
}
