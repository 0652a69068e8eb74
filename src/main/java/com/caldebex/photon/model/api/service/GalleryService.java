/*
 * Declares the /api/gallery calls that create, list, sign, delete and attach portrait protocols.
 * Each method returns an Observable that sends its request when subscribed, and replies come
 * wrapped in BaseResponseBean. Lists arrive as a BasePageListBean of PortraitProtocol, paged by
 * page number.
 */
package com.caldebex.photon.model.api.service;

import com.caldebex.photon.model.bean.BasePageListBean;
import com.caldebex.photon.model.bean.BaseResponseBean;
import com.caldebex.photon.model.bean.GoodsEarn;
import com.caldebex.photon.model.bean.PortraitProtocol;
import com.caldebex.photon.model.bean.ProtocolSendAgain;
import io.reactivex.Observable;
import java.util.Map;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit interface for portrait-right protocols. Java, so that Kotlin callers see the item
 * types as platform types and may read zero-argument getters as properties.
 */
public interface GalleryService {
    /**
     * Values are Objects and become form text through the converter's string conversion, which is
     * usually toString; a Long 5 goes out as "5". A null map, key or value throws.
     */
    @POST("/api/gallery/create-new-protocol")
    @FormUrlEncoded
    Observable<BaseResponseBean<PortraitProtocol>> createNewProtocol(@FieldMap Map<String, Object> param);

    /**
     * Sends a DELETE with protocolId in the query string and no body.
     */
    @DELETE("/api/gallery/delete-protocol")
    Observable<BaseResponseBean<String>> deleteProtocol(@Query("protocolId") String protocolId);

    @GET("/api/gallery/goods-earning")
    Observable<BaseResponseBean<GoodsEarn>> getGoodsEarning(@Query("sn") String sn);

    @GET("/api/gallery/picture-protocol-list")
    Observable<BaseResponseBean<BasePageListBean<PortraitProtocol>>> getPictureProtocolList(@Query("photoId") String photoId, @Query("page") Integer page);

    @GET("/api/gallery/portrait-protocol-pre-view-url")
    Observable<BaseResponseBean<String>> getPortraitProtocolPreViewUrl(@Query("type") Integer type);

    /**
     * type is a String here, while getPortraitProtocolPreViewUrl takes an Integer type. Retrofit
     * writes both as text on the URL.
     */
    @GET("/api/gallery/protocol-list")
    Observable<BaseResponseBean<BasePageListBean<PortraitProtocol>>> getProtocolList(@Query("pageSize") Integer pageSize, @Query("page") Integer page, @Query("type") String type);

    @GET("/api/gallery/protocol-sign-url")
    Observable<BaseResponseBean<ProtocolSendAgain>> getProtocolSignUrl(@Query("protocolId") String protocolId);

    /**
     * protocolIds is a single form field, so several ids have to be joined into one string before
     * the call.
     */
    @POST("/api/gallery/update-picture-portrait")
    @FormUrlEncoded
    Observable<BaseResponseBean<String>> updatePicturePortrait(@Field("photoId") String photoId, @Field("protocolIds") String protocolIds);
}
