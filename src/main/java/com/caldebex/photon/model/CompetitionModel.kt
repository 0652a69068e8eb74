/*
 * Gives contest screens Rx access to CommonService: award pages, tagged-post pages, contest
 * details and contest creation. Every call subscribes on the IO scheduler and observes on the main
 * thread. Only the detail call is mapped through HandResultFunc; the others hand the full
 * BaseResponseBean to the caller.
 */
package com.caldebex.photon.model

import com.blankj.utilcode.util.EncryptUtils
import com.caldebex.photon.app.PhotonApplication
import com.caldebex.photon.cnet.HandResultFunc
import com.caldebex.photon.model.api.service.CommonService
import com.caldebex.photon.model.bean.AwardResult
import com.caldebex.photon.model.bean.BaseResponseBean
import com.caldebex.photon.model.bean.CompetitionInfo
import com.caldebex.photon.model.bean.SearchPost
import com.caldebex.photon.ui.contest.bean.AccountContestReq

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CompetitionModel {

    private val service = PhotonApplication.mInstance.appComponent.repositoryManager().obtainRetrofitService(CommonService::class.java)

    /**
     * Page size is fixed at 12 items.
     */
    fun getAward( id: Int, page: Int): Observable<BaseResponseBean<AwardResult>> {
        return service.getContestAward(id, page, 12).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * startAuthor and startPermlink are passed through as they are, null included.
     */
    fun getPost(id: Int, startAuthor: String?, startPermlink: String?, type: Int): Observable<BaseResponseBean<SearchPost>> {
        return service.getContestTagsPost(id, startAuthor, startPermlink, type).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    fun getCompetitionDetail(id: String, password: String?): Observable<CompetitionInfo> {
        // A null or empty password sends null. Otherwise the password is joined to itself and
        // MD5-hashed, so "ab" is sent as the MD5 hex of "abab".
        val md5Uri : String?
        if (password.isNullOrEmpty()){
            md5Uri = null
        }else{
            md5Uri = EncryptUtils.encryptMD5ToString(password + password)
        }
       return service.getCompetitionDetail(id,md5Uri).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
               .map(HandResultFunc())
    }

    fun createContest(accountContestReq: AccountContestReq): Observable<BaseResponseBean<AccountContestReq>> {
        return service.createContest(accountContestReq).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }
}
