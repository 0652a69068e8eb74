/*
 * Backs group discovery over CircleService: joining a group by name, loading discovery tags and
 * paging through groups. Each call returns the unmapped response bean, with the network work on IO
 * and delivery on the main thread.
 */
package com.caldebex.photon.model

import com.caldebex.photon.app.PhotonApplication
import com.caldebex.photon.model.api.service.CircleService
import com.caldebex.photon.model.bean.AccountInfo
import com.caldebex.photon.model.bean.BaseResponseBean
import com.caldebex.photon.model.bean.BaseResponseListBean
import com.caldebex.photon.model.bean.DiscoverGroupTag
import com.caldebex.photon.model.bean.InterestGroups

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class DisCoverGroupModel {

    /**
     * Obtained when the model is constructed, so the application instance must already exist.
     */
    private val groupService = PhotonApplication.mInstance.appComponent.repositoryManager().obtainRetrofitService(CircleService::class.java)

    fun joinGroup(name: String): Observable<BaseResponseBean<AccountInfo>> {
        return groupService.joinInterestGroups(name).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    fun loadTags(): Observable<BaseResponseListBean<DiscoverGroupTag>> {
        return groupService.disCoverGroupTags()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * id and lastName go to disCoverGroupList with a fixed count of 12. lastName is non-nullable,
     * so callers must always supply a string.
     */
    fun loadGroups(id: Int, lastName: String): Observable<BaseResponseBean<List<InterestGroups>>> {
        return groupService.disCoverGroupList(id, lastName, 12)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }
}
