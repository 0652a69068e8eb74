/*
 * Declares the message-center HTTP calls as RxJava Observables, each answering in the
 * BaseResponseBean envelope. Retrofit turns each method into a request on the path in its
 * annotation, and nothing is sent until an Observable is subscribed.
 */
package com.caldebex.photon.model.api.service;

import com.caldebex.photon.model.bean.MessageSwitchBean;
import com.caldebex.photon.model.bean.BaseResponseBean;
import com.caldebex.photon.ui.account.message.pojo.AggsUserItem;
import com.caldebex.photon.ui.account.message.pojo.ApiMessageItem;
import com.caldebex.photon.ui.account.message.pojo.ApiMessageResult;
import io.reactivex.Observable;
import java.util.List;
import java.util.Map;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Retrofit interface for the message center. Java, so that Kotlin callers see the item
 * types as platform types and may read zero-argument getters as properties.
 */
public interface MessageService {
    /**
     * Retrofit leaves a query parameter out when its argument is null, so either messageId or page
     * can be omitted.
     */
    @GET("/api/message/aggs-message-list")
    Observable<BaseResponseBean<List<ApiMessageItem>>> getAggsMessageList(@Query("messageId") String messageId, @Query("page") Integer page);

    /**
     * Every entry of the map becomes a query parameter, so the caller picks which filters to send.
     */
    @GET("/api/message/aggs-user-list")
    Observable<BaseResponseBean<List<AggsUserItem>>> getAggsUserList(@QueryMap Map<String, Object> map);

    @GET("/api/message/api-message-list")
    Observable<BaseResponseBean<ApiMessageResult>> getApiMessageList(@QueryMap Map<String, Object> map);

    /**
     * Same path as the no-argument overload below, but this one posts type as a form field and
     * reads data as a name-to-integer map.
     */
    @POST("/api/message/ob-message-switch")
    @FormUrlEncoded
    Observable<BaseResponseBean<Map<String, Integer>>> obMessageSwitch(@Field("type") Integer type);

    @POST("/api/message/ob-message-switch")
    Observable<BaseResponseBean<MessageSwitchBean>> obMessageSwitch();
}
