/*
 * Declares the Weibo recommendation calls.
 */
package com.caldebex.photon.model.api.service;

import com.caldebex.photon.model.bean.BaseResponseBean;
import com.caldebex.photon.model.bean.WeiBoFollows;
import com.caldebex.photon.model.bean.WeiBoFriendsInfo;
import io.reactivex.Observable;
import java.util.List;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Retrofit interface for Weibo friend recommendations. Java, so that Kotlin callers see the item
 * types as platform types and may read zero-argument getters as properties.
 */
public interface RecommendService {
    /**
     * Several ids travel in this single String, not as a repeated parameter.
     */
    @GET("/api/recommend/weibo-follow-ship")
    Observable<BaseResponseBean<List<WeiBoFriendsInfo>>> getWeiboFollowShip(@Query("ids") String ids);

    /**
     * Unlike every other call, the answer is parsed straight into WeiBoFollows with no
     * BaseResponseBean envelope, so there is no code to check.
     */
    @GET("/api/recommend/weibo-follows")
    Observable<WeiBoFollows> getWeiboFollows(@Query("token") String token, @Query("uid") String uid, @Query("page") Integer page);
}
