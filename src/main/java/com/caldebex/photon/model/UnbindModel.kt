/*
 * Holds a single shared account service for unbinding accounts and binding WeChat or Weibo, with
 * each request subscribed on the IO scheduler and observed on the main thread.
 */
package com.caldebex.photon.model

import com.caldebex.photon.app.PhotonApplication
import com.caldebex.photon.cnet.HandResultFunc
import com.caldebex.photon.model.api.service.AccountService
import com.caldebex.photon.model.bean.BaseResponseBean
import com.caldebex.photon.model.bean.UserInfoDetail
import com.sina.weibo.sdk.auth.Oauth2AccessToken
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object UnbindModel {
    /**
     * Created on first access to the object, which needs PhotonApplication.mInstance ready.
     */
    val service = PhotonApplication.mInstance.appComponent.repositoryManager().obtainRetrofitService(AccountService::class.java)

    fun unBind(type: String): Observable<BaseResponseBean<UserInfoDetail>> {
        return service.unbindAccount(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun bindWechat(wxCode: String): Observable<UserInfoDetail> {
        return service.bindWeiXin(wxCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(HandResultFunc())
    }

    /**
     * Two requests in sequence: Weibo user info is fetched with the token and uid, then its uid
     * and nickname are sent to bind; if the first fails, the bind never runs.
     */
    fun bindWeibo(token: Oauth2AccessToken): Observable<UserInfoDetail> {
        return service.getWeiboUserShow(token.token, token.uid)
                .flatMap { weiboInfo -> service.bindWeibo(weiboInfo.uid, weiboInfo.nickName) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(HandResultFunc())
    }
}
