/*
 * Wraps PostMarketService for gallery works: paging through a work list, loading one work,
 * switching its sale state, editing its tags and brief, and updating the no-watermark key. Each
 * call runs on IO, delivers on the main thread and returns the raw response bean.
 */
package com.caldebex.photon.model

import com.caldebex.photon.app.PhotonApplication
import com.caldebex.photon.model.api.service.PostMarketService
import com.caldebex.photon.model.bean.BaseResponseBean
import com.caldebex.photon.model.bean.GalleryWork
import com.caldebex.photon.model.bean.ListBean

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class GalleryWorkModel {

    private val service = PhotonApplication.mInstance.appComponent.repositoryManager()
            .obtainRetrofitService(PostMarketService::class.java)

    fun getWorkList(
            type: Int,
            pagenum: Int
    ): Observable<BaseResponseBean<ListBean<GalleryWork>>> {
        // Page size is fixed at 12; pagenum is forwarded unchanged.
        return service.getWorkList(type, pagenum, 12).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Identifies the work by sn together with author and permlink.
     */
    fun getWorkDetail(sn: String, author: String, permlink: String): Observable<BaseResponseBean<GalleryWork>> {
        return service.getWorkDetail(sn, author, permlink).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * reason is nullable and is sent with the sell flag as given.
     */
    fun changeSell(sn: Long, sell: Boolean, reason: String?): Observable<BaseResponseBean<GalleryWork>> {
        return service.changeSell(sn, sell, reason).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun modifyWorkInfo(tags: String, sn: Long, brief: String): Observable<BaseResponseBean<Any>>{
        // The arguments are reordered here because the service takes brief first and tags last,
        // while callers pass tags, sn, brief.
        return service.modifyWorkBrief(brief, sn, tags).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    fun updateNoWaterMark(key: String, sn: Long): Observable<BaseResponseBean<String>> {
        return service.updateNoWaterMark(key, sn).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }
}
