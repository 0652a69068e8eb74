/*
 * Declares the wallpaper calls: listing, state lookup, download links, buying, sending and
 * switching. Writes are form-encoded POSTs and reads are GETs, all answering in the
 * BaseResponseBean envelope inside an RxJava Observable.
 */
package com.caldebex.photon.model.api.service;

import com.caldebex.photon.model.bean.BasePageListBean;
import com.caldebex.photon.model.bean.BaseResponseBean;
import com.caldebex.photon.model.bean.DiscoverHotspot;
import com.caldebex.photon.model.bean.PreSignBean;
import com.caldebex.photon.model.bean.WallpaperStateBean;
import io.reactivex.Observable;
import java.util.Map;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit interface for wallpapers. Java, so that Kotlin callers see the item
 * types as platform types and may read zero-argument getters as properties.
 */
public interface WallpaperApiService {
    /**
     * Each map entry becomes a form field; Retrofit throws IllegalArgumentException if a key or a
     * value is null.
     */
    @POST("/api/wallpaper/buy-wallpaper")
    @FormUrlEncoded
    Observable<BaseResponseBean<String>> buyWallpaper(@FieldMap Map<String, Object> map);

    /**
     * picId and type go as query parameters, and the answer comes back as a PreSignBean.
     */
    @GET("/api/wallpaper/download-url")
    Observable<BaseResponseBean<PreSignBean>> getDownloadUrl(@Query("picId") String picId, @Query("type") Integer type);

    /**
     * Pages are requested by number alone; the BasePageListBean carries the items and the paging
     * fields.
     */
    @GET("/api/wallpaper/wallpaper-list")
    Observable<BaseResponseBean<BasePageListBean<DiscoverHotspot>>> getWallpaperList(@Query("page") Integer page);

    /**
     * The query key is spelled permLink here, while PostMarketService spells it permlink.
     */
    @GET("/api/wallpaper/wallpaper-state")
    Observable<BaseResponseBean<WallpaperStateBean>> getWallpaperState(@Query("author") String author, @Query("permLink") String permLink, @Query("picId") String picId);

    @POST("/api/wallpaper/send-user-wallpaper")
    @FormUrlEncoded
    Observable<BaseResponseBean<String>> sendUserWallpaper(@Field("author") String author);

    /**
     * status goes as an Integer form field.
     */
    @POST("/api/wallpaper/switch-wallpaper")
    @FormUrlEncoded
    Observable<BaseResponseBean<String>> switchWallpaper(@Field("status") Integer status);
}
