/*
 * Wraps each AiGeneratorService call in an Observable that runs the request on the RxJava io
 * scheduler and delivers results on the Android main thread. Most methods add
 * map(HandResultFunc()), which yields the typed payload the method returns. Submit and delete skip
 * that step and hand back the whole BaseResponseBean for the caller to inspect. The Retrofit
 * service is obtained once from the application's repository manager and shared by every method.
 */
package com.caldebex.photon.ui.aigenerator.model

import com.caldebex.photon.app.PhotonApplication
import com.caldebex.photon.cnet.HandResultFunc
import com.caldebex.photon.model.api.service.AiGeneratorService
import com.caldebex.photon.model.bean.BaseResponseBean
import com.caldebex.photon.model.bean.PostBean
import com.caldebex.photon.ui.aigenerator.model.pojo.AiCreativeItem
import com.caldebex.photon.ui.aigenerator.model.pojo.AiCreativeListResp
import com.caldebex.photon.ui.aigenerator.model.pojo.AiGeneratorSubmitBean
import com.caldebex.photon.ui.aigenerator.model.pojo.AiGeneratorToolBean
import com.caldebex.photon.ui.aigenerator.model.pojo.AiSolitaireListPageBean
import com.caldebex.photon.upload.entity.UploadWorkInfo
import com.google.gson.JsonElement
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AiGeneratorRepository {

    /**
     * Created lazily, so PhotonApplication.mInstance is only read on the first request; every
     * later call reuses the same service instance.
     */
    private val aiGeneratorService by lazy { PhotonApplication.mInstance.appComponent.repositoryManager().obtainRetrofitService(AiGeneratorService::class.java) }

    fun getAiGeneratorToolData(): Observable<AiGeneratorToolBean> {
        // observeOn comes before map, so HandResultFunc runs on the main thread, not on the io
        // thread.
        return aiGeneratorService.getAiGeneratorToolData().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).map(HandResultFunc())
    }

    /**
     * No HandResultFunc here: subscribers get the full BaseResponseBean with a JsonElement body
     * and must check it themselves.
     */
    fun submitAiGeneratorData(submitBean: AiGeneratorSubmitBean): Observable<BaseResponseBean<JsonElement>> {
        return aiGeneratorService.batchSubmitAiGeneratorData(submitBean).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun getAiCreativeDetail(taskId: String): Observable<AiCreativeItem> {
        return aiGeneratorService.fetchAiCreativeDetail(taskId).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).map(HandResultFunc())
    }

    /**
     * Arguments pass straight through to the service; the paged result also carries released and
     * unreleased counts.
     */
    fun getAiCreativeList(postStatus: Int, isFilterFail: Int, page: Int, pageSize: Int): Observable<AiCreativeListResp<AiCreativeItem>> {
        return aiGeneratorService.fetchAiCreativeList(postStatus, isFilterFail, page, pageSize).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).map(HandResultFunc())
    }

    fun publishAiCreative(workInfo: UploadWorkInfo): Observable<PostBean> {
        return aiGeneratorService.publishAiCreative(workInfo).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).map(HandResultFunc())
    }

    /**
     * Like submit, this returns the raw response wrapper, so success must be judged by the
     * subscriber.
     */
    fun deleteAiCreative(taskId: String): Observable<BaseResponseBean<Any>> {
        return aiGeneratorService.deleteAiCreative(taskId).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun loadTraceList(taskId: String): Observable<AiSolitaireListPageBean> {
        return aiGeneratorService.loadTraceList(taskId).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).map(HandResultFunc())
    }

}
