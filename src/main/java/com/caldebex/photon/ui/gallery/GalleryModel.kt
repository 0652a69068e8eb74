/*
 * Central access point for gallery-related server calls, backed by one GalleryService obtained
 * from the application's repository manager. Each method builds its request parameters, runs the
 * call on the io scheduler and delivers results on the main thread. All methods except
 * getGoodsEarning and getTestPortraitList unwrap the response with HandResultFunc, so subscribers
 * receive the payload directly. The portrait list queries all use getProtocolList with a page size
 * of 20 and a comma-separated type string.
 */
package com.caldebex.photon.ui.gallery

import android.text.TextUtils
import com.caldebex.photon.app.PhotonApplication
import com.caldebex.photon.cnet.HandResultFunc
import com.caldebex.photon.model.api.service.GalleryService
import com.caldebex.photon.model.bean.BasePageListBean
import com.caldebex.photon.model.bean.BaseResponseBean
import com.caldebex.photon.model.bean.GoodsEarn
import com.caldebex.photon.model.bean.PortraitProtocol
import com.caldebex.photon.model.bean.ProtocolSendAgain
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object GalleryModel {
    /**
     * Created on first access to the object, so PhotonApplication.mInstance must already be set by
     * then.
     */
    private val mService: GalleryService = PhotonApplication.mInstance.appComponent
            .repositoryManager().obtainRetrofitService(GalleryService::class.java)

    fun getAvailablePortraitList(page: Int): Observable<BasePageListBean<PortraitProtocol>> {
        // Queries only type "2".
        return mService.getProtocolList(20, page, "2")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(HandResultFunc())
    }

    //获取已禁用的肖像列表
    fun getDisablePortraitList(page: Int): Observable<BasePageListBean<PortraitProtocol>> {
        // Produces the string "0,1,3".
        val typeStr = StringBuilder().append(0).append(",")
                .append(1).append(",")
                .append(3)
        return mService.getProtocolList(20, page, typeStr.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(HandResultFunc())
    }

    fun getPortraitListByFilter(page: Int, filter: List<Int>): Observable<BasePageListBean<PortraitProtocol>> {
        // An empty filter falls back to the query for all types rather than sending an empty type
        // string.
        if (filter.isEmpty())
            return getAllPortraitList(page)
        val typeStr = StringBuilder()
        filter.forEach { typeStr.append(it).append(",") }
        // Drops the trailing comma: a filter of [1, 3] builds "1,3," and is trimmed to "1,3";
        // because the filter is non-empty, the string always has a comma to remove.
        val typrA = typeStr.substring(0, typeStr.length - 1)
        return mService.getProtocolList(20, page, typrA)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(HandResultFunc())
    }

    //获取所有肖像列表
    fun getAllPortraitList(page: Int): Observable<BasePageListBean<PortraitProtocol>> {
        // Produces "0,1,3,2", covering both the type used by the available query and those used by
        // the disabled query.
        val typeStr = StringBuilder().append(0).append(",")
                .append(1).append(",")
                .append(3).append(",")
                .append(2)
        return mService.getProtocolList(20, page, typeStr.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(HandResultFunc())
    }

    fun getProtocolPreViewUrl(
        type: Int
    ): Observable<String> {
        return mService.getPortraitProtocolPreViewUrl(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(HandResultFunc())
    }

    fun createProtocol(type: Int, oldId: String): Observable<PortraitProtocol> {
        val param = HashMap<String, Any>()
        // oldReleaseId is sent only when oldId is non-empty; the type is always sent.
        if (!TextUtils.isEmpty(oldId))
            param["oldReleaseId"] = oldId
        param["type"] = type
        return mService.createNewProtocol(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(HandResultFunc())
    }

    fun deleteProtocol(protocolId: String): Observable<String> {
        return mService.deleteProtocol(protocolId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(HandResultFunc())
    }

    /**
     * 给图片绑定肖像
     */
    fun updatePicturePortraitProtocolId(
        photoId: String,
        protocolIds: String
    ): Observable<String> {
        // protocolIds is passed through unchanged as a single string.
        return mService.updatePicturePortrait(photoId, protocolIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(HandResultFunc())
    }

    fun getProtocolSignUrl(protocolId: String): Observable<ProtocolSendAgain> {
        return mService.getProtocolSignUrl(protocolId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(HandResultFunc())
    }

    fun getTestPortraitList(): Observable<BasePageListBean<PortraitProtocol>> {
        // Builds a single empty page locally without a network call (pageFlag 1, totalPage 1,
        // totalRecord 0), emits it once and completes.
        val listA = ArrayList<PortraitProtocol>()

        val listData = BasePageListBean<PortraitProtocol>()
        listData.pageFlag = 1
        listData.totalPage = 1
        listData.list = listA
        listData.totalRecord = 0
        return Observable.just(listData)
    }

    /**
     * 获取图片绑定的肖像列表
     */
    fun getPicturePortraitData(
        photoId: String,
        page: Int
    ): Observable<BasePageListBean<PortraitProtocol>> {
        return mService.getPictureProtocolList(photoId, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(HandResultFunc())
    }

    fun getGoodsEarning(sn: String): Observable<BaseResponseBean<GoodsEarn>> {
        // Not mapped through HandResultFunc, so subscribers receive the whole BaseResponseBean and
        // must read its result themselves.
        return mService.getGoodsEarning(sn)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }
}
