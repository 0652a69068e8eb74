/*
 * Declares the Retrofit endpoints for text-to-image work: reading the creation page config,
 * submitting one or a batch of requests, listing and reading results, loading a trace list,
 * publishing a result as a post and deleting one. Each method returns an RxJava Observable of a
 * BaseResponseBean, which Retrofit's Rx adapter makes cold. The request is sent only when
 * subscribed, on whatever scheduler the caller applies.
 */
package com.caldebex.photon.model.api.service

import com.caldebex.photon.model.bean.BaseResponseBean
import com.caldebex.photon.model.bean.PostBean
import com.caldebex.photon.ui.aigenerator.model.pojo.AiCreativeItem
import com.caldebex.photon.ui.aigenerator.model.pojo.AiCreativeListResp
import com.caldebex.photon.ui.aigenerator.model.pojo.AiGeneratorSubmitBean
import com.caldebex.photon.ui.aigenerator.model.pojo.AiGeneratorSubmitResp
import com.caldebex.photon.ui.aigenerator.model.pojo.AiGeneratorToolBean
import com.caldebex.photon.ui.aigenerator.model.pojo.AiSolitaireListPageBean
import com.caldebex.photon.upload.entity.UploadWorkInfo
import com.google.gson.JsonElement

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface AiGeneratorService {
    @GET("/api/ai/text-to-image/creation-page-config")
    fun getAiGeneratorToolData(): Observable<BaseResponseBean<AiGeneratorToolBean>>

    @POST("/api/ai/text-to-image/request")
    fun submitAiGeneratorData(@Body aiGeneratorSubmitBean: AiGeneratorSubmitBean): Observable<BaseResponseBean<AiGeneratorSubmitResp?>>

    @POST("/api/ai/text-to-image/batch-request")
    fun batchSubmitAiGeneratorData(@Body aiGeneratorSubmitBean: AiGeneratorSubmitBean): Observable<BaseResponseBean<JsonElement>>

    /**
     * All four query values are required ints and are sent on every call; page and pageSize select
     * the slice of the caller's works.
     */
    @GET("/api/ai/text-to-image/works")
    fun fetchAiCreativeList(
        @Query("postStatus") postStatus: Int,
        @Query("isFilterFail") isFilterFail: Int,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): Observable<BaseResponseBean<AiCreativeListResp<AiCreativeItem>>>

    /**
     * The taskId is substituted into the path segment, and Retrofit URL-encodes it by default.
     */
    @GET("/api/ai/text-to-image/result/{taskId}")
    fun fetchAiCreativeDetail(@Path("taskId") taskId: String): Observable<BaseResponseBean<AiCreativeItem>>

    /**
     * The Kotlin parameter is named taskId but goes out as the nextTaskId query parameter.
     */
    @GET("/api/ai/text-to-image/solitaire/trace-source")
    fun loadTraceList(@Query("nextTaskId") taskId: String): Observable<BaseResponseBean<AiSolitaireListPageBean>>

    @POST("/api/ai/text-to-image/work/posts")
    fun publishAiCreative(@Body uploadPost: UploadWorkInfo): Observable<BaseResponseBean<PostBean>>

    /**
     * The task to delete is identified by a query parameter, not a request body.
     */
    @DELETE("/api/ai/text-to-image/work")
    fun deleteAiCreative(@Query("taskId") taskId: String): Observable<BaseResponseBean<Any>>
}
