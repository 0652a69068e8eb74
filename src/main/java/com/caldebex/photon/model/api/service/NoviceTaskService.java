/*
 * Declares the novice-task and task-center HTTP calls. Calls that post fields are form-encoded,
 * and every answer arrives in the BaseResponseBean envelope inside an RxJava Observable.
 */
package com.caldebex.photon.model.api.service;

import com.caldebex.photon.model.bean.BaseResponseBean;
import com.caldebex.photon.model.bean.NoviceResp;
import com.caldebex.photon.model.bean.TaskCenterResult;
import com.caldebex.photon.ui.novicetask.SignInBean;
import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Retrofit interface for novice tasks and the task center. Java, so that Kotlin callers see the item
 * types as platform types and may read zero-argument getters as properties.
 */
public interface NoviceTaskService {
    /**
     * type goes as a String form field, while doShareContest below sends its type as an Integer.
     */
    @POST("/api/task/do-novice-task")
    @FormUrlEncoded
    Observable<BaseResponseBean<String>> doNoviceTask(@Field("type") String type);

    @POST("/api/task/do-share-contest")
    @FormUrlEncoded
    Observable<BaseResponseBean<String>> doShareContest(@Field("type") Integer type);

    @GET("/api/task/novice-task-list")
    Observable<BaseResponseBean<NoviceResp>> getNoviceTaskList();

    @GET("/api/task/task-center-data")
    Observable<BaseResponseBean<TaskCenterResult>> getTaskCenterData();

    /**
     * data is a boxed Boolean, so it is null when the envelope carries none.
     */
    @GET("/api/task/query-task-state")
    Observable<BaseResponseBean<Boolean>> queryTaskState();

    /**
     * taskId is the only form field.
     */
    @POST("/api/task/receive-money")
    @FormUrlEncoded
    Observable<BaseResponseBean<String>> receiveMoney(@Field("taskId") String taskId);

    @POST("/api/task/sign-in")
    Observable<BaseResponseBean<SignInBean>> signIn();
}
