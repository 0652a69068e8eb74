/*
 * Declares the /api/common calls that Retrofit turns into HTTP requests; each method's annotations
 * give the verb, path and how each argument is encoded, and the returned Observable sends the
 * request when it is subscribed. Nearly every reply is a BaseResponseBean, whose type argument
 * tells the converter how to read the payload. Paths begin with a slash, so they resolve from the
 * host root of the base URL and drop any path the base URL carries. searchPlaces alone names an
 * absolute URL and leaves the base URL's host. The methods share no state and need no call order.
 */
package com.caldebex.photon.model.api.service;

import com.caldebex.photon.digitalcollection.model.pojo.DigitalDetail;
import com.caldebex.photon.model.api.PageInfo;
import com.caldebex.photon.model.bean.AwardResult;
import com.caldebex.photon.model.bean.BasePageListBean;
import com.caldebex.photon.model.bean.BaseResponseBean;
import com.caldebex.photon.model.bean.CompetitionInfo;
import com.caldebex.photon.model.bean.DiscoverHotspot;
import com.caldebex.photon.model.bean.EventListResult;
import com.caldebex.photon.model.bean.RecommendSimpleUser;
import com.caldebex.photon.model.bean.SearchPost;
import com.caldebex.photon.model.bean.SelectedWorksInfo;
import com.caldebex.photon.model.bean.Update;
import com.caldebex.photon.model.bean.UserCenterInfo;
import com.caldebex.photon.model.bean.UserHomeDigital;
import com.caldebex.photon.model.bean.UserInfoDetail;
import com.caldebex.photon.ui.account.homepage.HomePageInfo;
import com.caldebex.photon.model.bean.tips.TipsInfo;
import com.caldebex.photon.ui.contest.bean.AccountContestReq;
import com.caldebex.photon.ui.search.ArticleSearch;
import com.caldebex.photon.ui.search.ArticleSearchResult;
import io.reactivex.Observable;
import java.util.Map;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Retrofit interface for user info, contests, search and app-wide settings. Java, so that Kotlin callers see the item
 * types as platform types and may read zero-argument getters as properties.
 */
public interface CommonService {
    /**
     * The whole AccountContestReq is sent as the request body, encoded by the converter the
     * Retrofit instance registers. The reply is read back into the same type.
     */
    @POST("/api/common/create-contest")
    Observable<BaseResponseBean<AccountContestReq>> createContest(@Body AccountContestReq accountContestReq);

    @POST("/api/common/force-update")
    @FormUrlEncoded
    Observable<BaseResponseBean<Update>> forceUpdate(@FieldMap Map<String, String> map);

    /**
     * Query names are sent exactly as written, so the snake-case start_permlink here and the
     * camel-case startPermlink in getContestTagsPost must each match the server. Any argument
     * passed as null is left off the URL.
     */
    @GET("/api/common/account-picture")
    Observable<BaseResponseBean<BasePageListBean<DiscoverHotspot>>> getAccountPicture(@Query("account") String account, @Query("start_permlink") String start_permlink, @Query("limit") Integer limit, @Query("type") Integer type, @Query("type2") Integer type2);

    /**
     * Entries are appended as query parameters in the map's iteration order. A null key or value
     * throws instead of being skipped.
     */
    @GET("/api/common/analytics-user-code")
    Observable<BaseResponseBean<RecommendSimpleUser>> getAnalyticsUserCode(@QueryMap Map<String, String> params);

    @GET("/api/common/competition-detail")
    Observable<BaseResponseBean<CompetitionInfo>> getCompetitionDetail(@Query("id") String id, @Query("md5Uri") String md5Uri);

    @GET("/api/common/contest-award")
    Observable<BaseResponseBean<AwardResult>> getContestAward(@Query("id") Integer id, @Query("page") Integer page, @Query("pageSize") Integer pageSize);

    @GET("/api/common/contest-tags-post")
    Observable<BaseResponseBean<SearchPost>> getContestTagsPost(@Query("id") Integer id, @Query("startAuthor") String startAuthor, @Query("startPermlink") String startPermlink, @Query("type") Integer type);

    @GET("/api/common/discover-event-list")
    Observable<BaseResponseBean<EventListResult>> getDiscoverEventList(@Query("type") Integer type, @Query("page") Integer page, @Query("pageSize") Integer pageSize, @Query("sort") String sort, @Query("contestType") String contestType);

    /**
     * Carries no account parameter, unlike getUserInfo, but is read into the same UserCenterInfo
     * type, so both replies can be handled alike.
     */
    @GET("/api/common/my-user-info")
    Observable<BaseResponseBean<UserCenterInfo>> getMyUserInfo();

    @GET("/api/common/search-article")
    Observable<BaseResponseBean<ArticleSearch>> getSearchArticle(@Query("page") Integer page, @Query("pageSize") Integer pageSize, @Query("keyWord") String keyWord);

    /**
     * The reply is wrapped in PageInfo rather than BasePageListBean, so callers must read it with
     * that wrapper's fields.
     */
    @GET("/api/common/selected-works-list")
    Observable<BaseResponseBean<PageInfo<SelectedWorksInfo>>> getSelectedWorksList(@Query("page") Integer page, @Query("loadType") Integer loadType);

    @GET("/api/common/tips-info")
    Observable<BaseResponseBean<TipsInfo>> getTipsInfo();

    @GET("/api/common/user-digital")
    Observable<BaseResponseBean<UserHomeDigital>> getUserDigital(@Query("account") String account, @Query("showAll") Boolean showAll);

    @GET("/api/common/user-info")
    Observable<BaseResponseBean<UserCenterInfo>> getUserInfo(@Query("account") String account, @Query("type") Integer type);

    /**
     * The file part carries its own part name and filename inside MultipartBody.Part. isDigital
     * and itemSn are sent as parts with those names, each with whatever content type its
     * RequestBody declares.
     */
    @POST("/api/common/modify-account-avatar")
    @Multipart
    Observable<BaseResponseBean<UserInfoDetail>> modifyAccountAvatar(@Part MultipartBody.Part file, @Part("isDigital") RequestBody isDigital, @Part("itemSn") RequestBody itemSn);

    @POST("/api/common/modify-account-location")
    @FormUrlEncoded
    Observable<BaseResponseBean<UserInfoDetail>> modifyAccountLocation(@Field("citycode") String citycode);

    /**
     * The payload is typed Object, so no particular shape is read from it; only the
     * BaseResponseBean wrapper has fields to read.
     */
    @POST("/api/common/post-activation")
    @FormUrlEncoded
    Observable<BaseResponseBean<Object>> postActivation(@FieldMap Map<String, String> map);

    /**
     * Unlike getSearchArticle, this search sends page, title and pageSize as form fields in a POST
     * body, not as a query string.
     */
    @POST("/api/common/post-search-bt-desc")
    @FormUrlEncoded
    Observable<BaseResponseBean<SearchPost>> postSearchBtDesc(@Field("page") Integer page, @Field("title") String title, @Field("pageSize") Integer pageSize);

    /** The map's place search (read by cnet/PoiConverter): around a location "lng,lat", or by keywords in a city. */
    @GET("https://restapi.map.example/v3/place/search")
    Observable<ResponseBody> searchPlaces(@Query("location") String location, @Query("keywords") String keywords, @Query("city") String city);

    @POST("/api/common/vip")
    Observable<BaseResponseBean<Object>> vip();

    /**
     * Returns the same HomePageInfo as getUserWorks, but pages by page and pageSize, whereas
     * getUserWorks pages by startPermlink and limit.
     */
    @GET("/api/common/user-forward-info-list")
    Observable<BaseResponseBean<HomePageInfo>> getUserForwardInfoList(@Query("account") String account, @Query("page") Integer page, @Query("pageSize") Integer pageSize, @Query("filterType") Integer filterType, @Query("type") Integer type);

    @GET("/api/common/user-works")
    Observable<BaseResponseBean<HomePageInfo>> getUserWorks(@Query("account") String account, @Query("startPermlink") String startPermlink, @Query("limit") Integer limit, @Query("filterType") Integer filterType, @Query("type") Integer type);
}
