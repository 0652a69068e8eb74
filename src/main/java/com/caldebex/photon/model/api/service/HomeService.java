/*
 * Declares the /api/home calls behind posts, comments, follows, reposts, rankings, feeds, ads and
 * search. Each method's Observable sends one request per subscription. Posts are addressed by an
 * author and permlink pair, passed as form fields or as query parameters, and most replies wrap
 * their payload in BaseResponseBean. Feeds page in two ways: by page and pageSize, or by start
 * values such as start_author and start_permlink with a limit. A caller must pass whichever set
 * the method declares. Writes use form-encoded POST or a DELETE with query parameters, and no
 * method shares state with another.
 */
package com.caldebex.photon.model.api.service;

import com.caldebex.photon.digitalcollection.model.pojo.HotRecommendDigitalData;
import com.caldebex.photon.model.api.PageInfo;
import com.caldebex.photon.model.bean.AccountInfo;
import com.caldebex.photon.model.bean.Banner;
import com.caldebex.photon.model.bean.BasePageListBean;
import com.caldebex.photon.model.bean.BaseResponseBean;
import com.caldebex.photon.model.bean.Comment;
import com.caldebex.photon.model.bean.DeleteMyRePostBean;
import com.caldebex.photon.model.bean.DiscoverHotspot;
import com.caldebex.photon.model.bean.FollowDetail;
import com.caldebex.photon.model.bean.HomeDiscoverBean;
import com.caldebex.photon.model.bean.HomeFollowLikeBean;
import com.caldebex.photon.model.bean.RankDataHot;
import com.caldebex.photon.model.bean.RankGroupData;
import com.caldebex.photon.model.bean.ReportPicture;
import com.caldebex.photon.model.bean.SearchResult;
import com.caldebex.photon.model.bean.TagPageInfo;
import com.caldebex.photon.model.bean.Transmit;
import com.caldebex.photon.model.bean.UserInfoDetail;
import com.caldebex.photon.model.bean.WorksEarnPageInfo;
import com.caldebex.photon.model.bean.share.ShareContent;
import com.caldebex.photon.model.bean.share.SwitchLinkBean;
import com.caldebex.photon.ui.ad.AdvertisementBean;
import com.caldebex.photon.ui.ad.HotAdsEntity;
import com.caldebex.photon.ui.search.BaseSearch;
import com.caldebex.photon.ui.search.MatchingSearchResult;
import com.caldebex.photon.ui.search.RecommendSearch;
import com.google.gson.JsonElement;
import io.reactivex.Observable;
import java.util.List;
import java.util.Map;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Retrofit interface for posts, follows, comments, feeds and search. Java, so that Kotlin callers see the item
 * types as platform types and may read zero-argument getters as properties.
 */
public interface HomeService {
    /**
     * A null state or other argument is dropped from the form, not sent as an empty value.
     */
    @POST("/api/home/add-post-to-hot")
    @FormUrlEncoded
    Observable<BaseResponseBean<String>> addPostToHot(@Field("author") String author, @Field("state") Integer state, @Field("permlink") String permlink);

    /**
     * addRepost, forwardPost and reForwardPost all send the same author and permlink fields to
     * different paths. addRepost reads an AccountInfo, while the other two read a
     * HomeFollowLikeBean.
     */
    @POST("/api/home/add-repost")
    @FormUrlEncoded
    Observable<BaseResponseBean<AccountInfo>> addRepost(@Field("author") String author, @Field("permlink") String permlink);

    /**
     * Identifies the post by account rather than author, so the form field here is named account.
     */
    @POST("/api/home/add-to-market")
    @FormUrlEncoded
    Observable<BaseResponseBean<Object>> addToMarket(@Field("account") String account, @Field("permlink") String permlink);

    /**
     * The payload is a plain List of matches inside the wrapper, with no paging fields.
     */
    @GET("/api/home/associate-search")
    Observable<BaseResponseBean<List<MatchingSearchResult>>> associateSearch(@Query("search") String search);

    @POST("/api/home/banned-work")
    @FormUrlEncoded
    Observable<BaseResponseBean<String>> bannedWork(@Field("author") String author, @Field("filtration") Integer filtration, @Field("permlink") String permlink);

    /**
     * canceltopPost and topPost send only permlink, with no author field.
     */
    @POST("/api/home/canceltop-post")
    @FormUrlEncoded
    Observable<BaseResponseBean<Object>> canceltopPost(@Field("permlink") String permlink);

    @POST("/api/home/collect-post")
    @FormUrlEncoded
    Observable<BaseResponseBean<String>> collectPost(@Field("author") String author, @Field("permlink") String permlink, @Field("type") Integer type);

    /**
     * All eight arguments are positional Strings. Swapping two of them, such as author and
     * topicAuthor, still compiles but sends each value under the wrong field name. Any argument
     * left null is dropped from the form.
     */
    @POST("/api/home/comment-post")
    @FormUrlEncoded
    Observable<BaseResponseBean<Comment>> commentPost(@Field("author") String author, @Field("topicAuthor") String topicAuthor, @Field("topicPermlink") String topicPermlink, @Field("permlink") String permlink, @Field("body") String body, @Field("parentAuthor") String parentAuthor, @Field("parentPermlink") String parentPermlink, @Field("commentSign") String commentSign);

    /**
     * A GET, so all five values go into the query string; a null limit leaves it off.
     */
    @GET("/api/home/comment-replies")
    Observable<BaseResponseBean<Comment>> commentReplies(@Query("author") String author, @Query("permlink") String permlink, @Query("objAuthor") String objAuthor, @Query("objPermlink") String objPermlink, @Query("limit") Integer limit);

    /**
     * Sends the query text as terms, while associateSearch sends it as search.
     */
    @GET("/api/home/composite-search")
    Observable<BaseResponseBean<BaseSearch>> compositeSearch(@Query("terms") String terms, @Query("type") Integer type);

    /**
     * deleteComment, deleteMyForwardPost and deletePost send their values as query parameters,
     * since these DELETE requests carry no body.
     */
    @DELETE("/api/home/delete-comment")
    Observable<BaseResponseBean<String>> deleteComment(@Query("permlink") String permlink, @Query("parentAuthor") String parentAuthor);

    @DELETE("/api/home/delete-my-forward-post")
    Observable<BaseResponseBean<DeleteMyRePostBean>> deleteMyForwardPost(@Query("author") String author, @Query("permlink") String permlink);

    @DELETE("/api/home/delete-post")
    Observable<BaseResponseBean<String>> deletePost(@Query("permlink") String permlink);

    /**
     * followSpecial and unFollowSpecial send the same name field and both read a FollowDetail.
     */
    @POST("/api/home/follow-special")
    @FormUrlEncoded
    Observable<BaseResponseBean<FollowDetail>> followSpecial(@Field("name") String name);

    /**
     * The field here is targetUser, but unfollowUser names its field followUserName, so the two
     * calls are not symmetric on the wire.
     */
    @POST("/api/home/follow-user")
    @FormUrlEncoded
    Observable<BaseResponseBean<AccountInfo>> followUser(@Field("targetUser") String targetUser);

    @POST("/api/home/forward-post")
    @FormUrlEncoded
    Observable<BaseResponseBean<HomeFollowLikeBean>> forwardPost(@Field("author") String author, @Field("permlink") String permlink);

    @GET("/api/home/activity-info")
    Observable<BaseResponseBean<PageInfo<Banner>>> getActivityInfo(@Query("page") Integer page, @Query("pageSize") Integer pageSize);

    /**
     * The query name is permLink with a capital L, unlike permlink elsewhere. currentCursor is a
     * String, so the cursor is passed through as text.
     */
    @GET("/api/home/earn-list-info")
    Observable<BaseResponseBean<WorksEarnPageInfo>> getEarnListInfo(@Query("author") String author, @Query("permLink") String permLink, @Query("pageSize") Integer pageSize, @Query("currentCursor") String currentCursor, @Query("type") Integer type);

    @GET("/api/home/hot-recommend-digital")
    Observable<BaseResponseBean<HotRecommendDigitalData>> getHotRecommendDigital(@Query("pageSize") Integer pageSize, @Query("type") String type);

    @GET("/api/home/hotspot-ads")
    Observable<BaseResponseBean<List<HotAdsEntity>>> getHotspotAds(@Query("type") String type);

    /**
     * Sends isRefresh in camel case, while getTagspotList sends isrefresh in lower case. Each name
     * must match its own endpoint.
     */
    @GET("/api/home/hotspot-list")
    Observable<BaseResponseBean<HomeDiscoverBean>> getHotspotList(@Query("page") Integer page, @Query("communityType") Integer communityType, @Query("isRefresh") Integer isRefresh, @Query("currentPage") Integer currentPage);

    /**
     * Pages by start_author and start_permlink with a limit, not by page number.
     */
    @GET("/api/home/latest-list")
    Observable<BaseResponseBean<HomeDiscoverBean>> getLatestList(@Query("limit") Integer limit, @Query("communityType") Integer communityType, @Query("start_author") String start_author, @Query("start_permlink") String start_permlink, @Query("type") Integer type);

    /**
     * Names the post owner user rather than author, and pages by start_account.
     */
    @GET("/api/home/like-list-info")
    Observable<BaseResponseBean<WorksEarnPageInfo>> getLikeListInfo(@Query("user") String user, @Query("permlink") String permlink, @Query("pageSize") Integer pageSize, @Query("start_account") String start_account, @Query("type") Integer type);

    @GET("/api/home/list-by-ad-type")
    Observable<BaseResponseBean<AdvertisementBean>> getListByAdType(@Query("adType") String adType, @Query("adType2") String adType2);

    @GET("/api/home/nft-posts")
    Observable<BaseResponseBean<HomeDiscoverBean>> getNftPosts(@Query("pageSize") Integer pageSize, @Query("author") String author, @Query("permlink") String permlink);

    /**
     * getRankGroup and getRankHot take the same section and subType but read different payload
     * types.
     */
    @GET("/api/home/rank-group")
    Observable<BaseResponseBean<RankGroupData>> getRankGroup(@Query("section") String section, @Query("subType") Integer subType);

    @GET("/api/home/rank-hot")
    Observable<BaseResponseBean<RankDataHot>> getRankHot(@Query("section") String section, @Query("subType") Integer subType);

    @GET("/api/home/tagspot-list")
    Observable<BaseResponseBean<HomeDiscoverBean>> getTagspotList(@Query("page") Integer page, @Query("id") Integer id, @Query("isrefresh") Integer isrefresh, @Query("currentPage") Integer currentPage);

    @POST("/api/home/like-post")
    @FormUrlEncoded
    Observable<BaseResponseBean<HomeFollowLikeBean>> likePost(@Field("author") String author, @Field("permlink") String permlink, @Field("type") Integer type);

    @POST("/api/home/modify-user-remake-name")
    @FormUrlEncoded
    Observable<BaseResponseBean<UserInfoDetail>> modifyUserRemakeName(@Field("accountName") String accountName, @Field("remakeName") String remakeName);

    /**
     * Seven query parameters, each optional on the wire: any passed as null is omitted, so the
     * same method can be called with only some of them set.
     */
    @GET("/api/home/discover-hotspot")
    Observable<BaseResponseBean<DiscoverHotspot>> obtainDiscoverHotspot(@Query("author") String author, @Query("permlink") String permlink, @Query("parent") String parent, @Query("parent_permlink") String parent_permlink, @Query("user") String user, @Query("referrer") String referrer, @Query("type") Integer type);

    @GET("/api/home/picture-transmit-list")
    Observable<BaseResponseBean<BasePageListBean<Transmit>>> obtainPictureTransmitList(@Query("author") String author, @Query("permlink") String permlink, @Query("start_account") String start_account, @Query("limit") Integer limit);

    /**
     * Map values are Objects written as text through the converter's string conversion. A null key
     * or value throws.
     */
    @GET("/api/home/share-content")
    Observable<BaseResponseBean<ShareContent>> obtainShareContent(@QueryMap Map<String, Object> params);

    /**
     * createtime is a Long sent in lower case, while obtainUserFollow sends createTime in camel
     * case.
     */
    @GET("/api/home/tag-gallery")
    Observable<BaseResponseBean<TagPageInfo<DiscoverHotspot>>> obtainTagGallery(@Query("tagType") Integer tagType, @Query("terms") String terms, @Query("sortType") String sortType, @Query("page") Integer page, @Query("pageSize") Integer pageSize, @Query("createtime") Long createtime);

    /**
     * Sends both pageSize and pageSize2 as separate query parameters.
     */
    @GET("/api/home/user-collection")
    Observable<BaseResponseBean<BasePageListBean<DiscoverHotspot>>> obtainUserCollection(@Query("page") Integer page, @Query("pageSize") Integer pageSize, @Query("pageSize2") Integer pageSize2);

    /**
     * Items arrive as raw JsonElement trees, so each one has to be parsed by the caller into its
     * own type.
     */
    @GET("/api/home/user-follow")
    Observable<BaseResponseBean<BasePageListBean<JsonElement>>> obtainUserFollow(@Query("communityType") Integer communityType, @Query("createTime") Long createTime, @Query("pageSize") Integer pageSize, @Query("version") Integer version, @Query("lastRecommendAccount") String lastRecommendAccount);

    /**
     * type is a String and type2 an Integer. The payload is an unpaged List of FollowDetail.
     */
    @GET("/api/home/user-following")
    Observable<BaseResponseBean<List<FollowDetail>>> obtainUserFollowing(@Query("account") String account, @Query("type") String type, @Query("type2") Integer type2);

    @GET("/api/home/user-transmit")
    Observable<BaseResponseBean<BasePageListBean<DiscoverHotspot>>> obtainUserTransmit(@Query("account") String account, @Query("entryId") Integer entryId, @Query("limit") Integer limit);

    /**
     * Pages by start_permlink and start_author together with pageSize.
     */
    @GET("/api/home/picture-comments")
    Observable<BaseResponseBean<BasePageListBean<Comment>>> pictureComments(@Query("author") String author, @Query("permlink") String permlink, @Query("start_permlink") String start_permlink, @Query("start_author") String start_author, @Query("pageSize") Integer pageSize);

    @POST("/api/home/prohibit")
    @FormUrlEncoded
    Observable<BaseResponseBean<String>> prohibit(@Field("account") String account, @Field("status") Integer status);

    @POST("/api/home/re-forward-post")
    @FormUrlEncoded
    Observable<BaseResponseBean<HomeFollowLikeBean>> reForwardPost(@Field("author") String author, @Field("permlink") String permlink);

    /**
     * Has no arguments, so every call sends the same request.
     */
    @GET("/api/home/recommend-search")
    Observable<BaseResponseBean<RecommendSearch>> recommendSearch();

    /**
     * Sends the reason as reason, whereas reportComment and reportPicture send reason_id.
     */
    @POST("/api/home/report-account")
    @FormUrlEncoded
    Observable<BaseResponseBean<String>> reportAccount(@Field("name") String name, @Field("reason") Integer reason);

    @POST("/api/home/report-comment")
    @FormUrlEncoded
    Observable<BaseResponseBean<ReportPicture>> reportComment(@Field("author") String author, @Field("permlink") String permlink, @Field("reason_id") Integer reason_id);

    @POST("/api/home/report-picture")
    @FormUrlEncoded
    Observable<BaseResponseBean<ReportPicture>> reportPicture(@Field("author") String author, @Field("permlink") String permlink, @Field("reason_id") Integer reason_id);

    /**
     * searchNickname and searchTag take the same arguments and read the same PageInfo of
     * SearchResult; they differ only in path.
     */
    @GET("/api/home/search-nickname")
    Observable<BaseResponseBean<PageInfo<SearchResult>>> searchNickname(@Query("keyWord") String keyWord, @Query("page") Integer page, @Query("pageSize") Integer pageSize);

    @GET("/api/home/search-tag")
    Observable<BaseResponseBean<PageInfo<SearchResult>>> searchTag(@Query("keyWord") String keyWord, @Query("page") Integer page, @Query("pageSize") Integer pageSize);

    @POST("/api/home/set-post-show")
    @FormUrlEncoded
    Observable<BaseResponseBean<String>> setPostShow(@Field("author") String author, @Field("show") Integer show, @Field("permlink") String permlink);

    @POST("/api/home/set-user-level")
    @FormUrlEncoded
    Observable<BaseResponseBean<Object>> setUserLevel(@Field("name") String name, @Field("id") Integer id);

    /**
     * result is sent as one form field, escaped by form encoding.
     */
    @POST("/api/home/switch-qr-link")
    @FormUrlEncoded
    Observable<BaseResponseBean<SwitchLinkBean>> switchQrLink(@Field("type") Integer type, @Field("result") String result);

    /**
     * Although it removes a post, this call is a POST with form fields, not a DELETE.
     */
    @POST("/api/home/through-delete")
    @FormUrlEncoded
    Observable<BaseResponseBean<String>> throughDelete(@Field("author") String author, @Field("permlink") String permlink);

    @POST("/api/home/top-post")
    @FormUrlEncoded
    Observable<BaseResponseBean<Object>> topPost(@Field("permlink") String permlink);

    @POST("/api/home/un-follow-special")
    @FormUrlEncoded
    Observable<BaseResponseBean<FollowDetail>> unFollowSpecial(@Field("name") String name);

    /**
     * Mirrors addRepost, with the same author and permlink fields and the same AccountInfo reply.
     */
    @POST("/api/home/un-repost")
    @FormUrlEncoded
    Observable<BaseResponseBean<AccountInfo>> unRepost(@Field("author") String author, @Field("permlink") String permlink);

    @POST("/api/home/unfollow-user")
    @FormUrlEncoded
    Observable<BaseResponseBean<AccountInfo>> unfollowUser(@Field("followUserName") String followUserName);
}
