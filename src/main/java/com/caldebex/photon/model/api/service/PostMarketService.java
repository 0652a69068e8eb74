/*
 * Declares the post-market calls for gallery works: reading one work or a page of works, and
 * changing a work's sale state, brief or watermark setting. Every write is a form-encoded POST
 * keyed by the work's sn.
 */
package com.caldebex.photon.model.api.service;

import com.caldebex.photon.model.bean.BaseResponseBean;
import com.caldebex.photon.model.bean.GalleryWork;
import com.caldebex.photon.model.bean.ListBean;
import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit interface for gallery works on the post market. Java, so that Kotlin callers see the item
 * types as platform types and may read zero-argument getters as properties.
 */
public interface PostMarketService {
    /**
     * sn is a Long here but a String in getWorkDetail; reason is sent in the same form as the sell
     * flag.
     */
    @POST("/api/post-market/change-sell")
    @FormUrlEncoded
    Observable<BaseResponseBean<GalleryWork>> changeSell(@Field("sn") Long sn, @Field("sell") Boolean sell, @Field("reason") String reason);

    /**
     * Arguments passed as null are left out of the query, so a caller can send only sn or only
     * author and permlink.
     */
    @GET("/api/post-market/work-detail")
    Observable<BaseResponseBean<GalleryWork>> getWorkDetail(@Query("sn") String sn, @Query("author") String author, @Query("permlink") String permlink);

    /**
     * Answers a single page wrapped in a ListBean; type, page and pageSize go as query parameters.
     */
    @GET("/api/post-market/work-list")
    Observable<BaseResponseBean<ListBean<GalleryWork>>> getWorkList(@Query("type") Integer type, @Query("page") Integer page, @Query("pageSize") Integer pageSize);

    /**
     * data is typed Object, so the caller gets whatever the converter builds from it.
     */
    @POST("/api/post-market/modify-work-brief")
    @FormUrlEncoded
    Observable<BaseResponseBean<Object>> modifyWorkBrief(@Field("brief") String brief, @Field("sn") Long sn, @Field("tags") String tags);

    @POST("/api/post-market/update-no-water-mark")
    @FormUrlEncoded
    Observable<BaseResponseBean<String>> updateNoWaterMark(@Field("key") String key, @Field("sn") Long sn);
}
