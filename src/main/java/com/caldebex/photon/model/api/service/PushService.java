/*
 * Declares the calls that register a device's push token with the server and later unbind it.
 */
package com.caldebex.photon.model.api.service;

import com.caldebex.photon.model.bean.BaseResponseBean;
import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit interface for push token registration. Java, so that Kotlin callers see the item
 * types as platform types and may read zero-argument getters as properties.
 */
public interface PushService {
    /**
     * A GET that carries every identifier in the query string; Retrofit leaves out any identifier
     * passed as null.
     */
    @GET("/api/push/regist-push")
    Observable<BaseResponseBean<String>> obtainRegistPush(@Query("pushToken") String pushToken, @Query("gfid") String gfid, @Query("idfa") String idfa, @Query("idfd") String idfd, @Query("uuid") String uuid, @Query("pushType") Integer pushType);

    /**
     * currentName is the only form field.
     */
    @POST("/api/push/unbind-push")
    @FormUrlEncoded
    Observable<BaseResponseBean<Object>> unbindPush(@Field("currentName") String currentName);
}
