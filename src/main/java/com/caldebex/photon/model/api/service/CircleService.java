/*
 * Declares the interest-group endpoints under /api/group as Retrofit methods, each returning a
 * cold RxJava Observable that sends its request on subscription. Three encodings are used: form
 * fields for most POSTs, query strings for GET and DELETE, and multipart bodies for the create,
 * edit and re-create calls that upload a group avatar. A few methods take a whole Map instead of
 * named arguments, which leaves the choice of keys to the caller. Results arrive in
 * BaseResponseBean or BaseResponseListBean envelopes decoded by the registered converter, and the
 * methods share no state.
 */
package com.caldebex.photon.model.api.service;

import com.caldebex.photon.model.api.NullModel;
import com.caldebex.photon.model.api.PageInfo;
import com.caldebex.photon.model.api.PreferencePageInfo;
import com.caldebex.photon.model.bean.AccountInfo;
import com.caldebex.photon.model.bean.BasePageListBean;
import com.caldebex.photon.model.bean.BaseResponseBean;
import com.caldebex.photon.model.bean.BaseResponseListBean;
import com.caldebex.photon.model.bean.DiscoverGroupTag;
import com.caldebex.photon.model.bean.DiscoverHotspot;
import com.caldebex.photon.model.bean.GroupInviteBean;
import com.caldebex.photon.model.bean.GroupLabelBean;
import com.caldebex.photon.model.bean.GroupManagerResult;
import com.caldebex.photon.model.bean.GroupMarkSelectBean;
import com.caldebex.photon.model.bean.GroupMemberManageUser;
import com.caldebex.photon.model.bean.GroupMemberWrapper;
import com.caldebex.photon.model.bean.GroupPageInfo;
import com.caldebex.photon.model.bean.GroupPostResp;
import com.caldebex.photon.model.bean.GroupRank;
import com.caldebex.photon.model.bean.InterestGroups;
import com.caldebex.photon.model.bean.InterestGroupsContain;
import com.caldebex.photon.model.bean.PreferenceGroupModel;
import com.caldebex.photon.model.bean.UserInfo;
import com.caldebex.photon.model.bean.UserInfoDetail;
import com.caldebex.photon.model.bean.share.ShareRewardCallback;
import com.caldebex.photon.ui.account.homepage.HomePageInfoShare;
import com.caldebex.photon.ui.groups.GroupPermission;
import io.reactivex.Observable;
import java.util.List;
import java.util.Map;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.DELETE;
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
 * Retrofit interface for interest groups. Java, so that Kotlin callers see the item
 * types as platform types and may read zero-argument getters as properties.
 */
public interface CircleService {
    /**
     * groupId is posted as a String here and in updateLabels, while deleteGroupByName takes an
     * Integer. Both produce the same decimal text on the wire, for example groupId=7.
     */
    @POST("/api/group/add-label")
    @FormUrlEncoded
    Observable<BaseResponseBean<GroupLabelBean>> addLabel(@Field("groupId") String groupId, @Field("label") String label);

    /**
     * type is boxed, so a null value drops that field and the server receives only account and
     * groupName.
     */
    @POST("/api/group/agree-group-member")
    @FormUrlEncoded
    Observable<BaseResponseBean<String>> agreeGroupMember(@Field("account") String account, @Field("groupName") String groupName, @Field("type") Integer type);

    @POST("/api/group/apply-interest-group-manager")
    @FormUrlEncoded
    Observable<BaseResponseBean<InterestGroups>> applyInterestGroupManager(@Field("name") String name, @Field("reason") String reason);

    @POST("/api/group/cancel-group-mark")
    @FormUrlEncoded
    Observable<BaseResponseBean<String>> cancelGroupMark(@Field("author") String author, @Field("groupName") String groupName, @Field("permlink") String permlink);

    @GET("/api/group/check-group-permission")
    Observable<BaseResponseBean<GroupPermission>> checkGroupPermission();

    @POST("/api/group/create-interest-groups")
    @Multipart
    Observable<BaseResponseBean<InterestGroups>> createInterestGroups(@Part MultipartBody.Part groupAvatar, @Part("groupName") RequestBody groupName, @Part("description") RequestBody description, @Part("describe") RequestBody describe, @Part("channel") RequestBody channel);

    /**
     * The envelope's data is a NullModel of String rather than a bare String, so callers unwrap
     * one extra level.
     */
    @DELETE("/api/group/delete-group-by-name")
    Observable<BaseResponseBean<NullModel<String>>> deleteGroupByName(@Query("groupName") String groupName, @Query("groupId") Integer groupId);

    @DELETE("/api/group/delete-group-member")
    Observable<BaseResponseBean<String>> deleteGroupMember(@Query("userName") String userName, @Query("groupName") String groupName);

    @GET("/api/group/dis-cover-group-list")
    Observable<BaseResponseBean<List<InterestGroups>>> disCoverGroupList(@Query("id") Integer id, @Query("lastName") String lastName, @Query("type") Integer type);

    @GET("/api/group/dis-cover-group-tags")
    Observable<BaseResponseListBean<DiscoverGroupTag>> disCoverGroupTags();

    /**
     * Two overloads post to this path. This one sends describe along with groupName and
     * description. The next one drops describe and adds uid, groupBulletin and sendMessage, so the
     * parts the server receives depend on the overload chosen.
     */
    @POST("/api/group/editor-interest-groups")
    @Multipart
    Observable<BaseResponseBean<InterestGroups>> editorInterestGroups(@Part MultipartBody.Part groupAvatar, @Part("groupName") RequestBody groupName, @Part("description") RequestBody description, @Part("describe") RequestBody describe);

    /**
     * This overload omits the describe part. A null RequestBody argument is skipped, so any of
     * these parts can be left out.
     */
    @POST("/api/group/editor-interest-groups")
    @Multipart
    Observable<BaseResponseBean<InterestGroups>> editorInterestGroups(@Part MultipartBody.Part groupAvatar, @Part("groupName") RequestBody groupName, @Part("uid") RequestBody uid, @Part("description") RequestBody description, @Part("groupBulletin") RequestBody groupBulletin, @Part("sendMessage") RequestBody sendMessage);

    @GET("/api/group/follow-fans")
    Observable<BaseResponseBean<BasePageListBean<GroupInviteBean>>> getFollowFans(@QueryMap Map<String, Object> params);

    @GET("/api/group/follow-group-post-list")
    Observable<BaseResponseBean<GroupPostResp>> getFollowGroupPostList(@Query("pageSize") Integer pageSize, @Query("lastRecommendGroup") String lastRecommendGroup, @Query("type") String type, @Query("startAuthor") String startAuthor, @Query("startPermlink") String startPermlink);

    @GET("/api/group/group-apply-member-list")
    Observable<BaseResponseBean<PageInfo<GroupMemberManageUser>>> getGroupApplyMemberList(@Query("groupName") String groupName, @Query("page") Integer page, @Query("pageSize") Integer pageSize);

    @GET("/api/group/group-info-by-name")
    Observable<BaseResponseBean<InterestGroups>> getGroupInfoByName(@Query("groupName") String groupName);

    @GET("/api/group/group-mark-list")
    Observable<BaseResponseBean<BasePageListBean<DiscoverHotspot>>> getGroupMarkList(@Query("groupName") String groupName, @Query("type") Integer type, @Query("startAuthor") String startAuthor, @Query("startPermlink") String startPermlink, @Query("orderType") String orderType);

    @GET("/api/group/group-member-info")
    Observable<BaseResponseBean<GroupMemberWrapper<UserInfoDetail>>> getGroupMemberInfo(@Query("groupName") String groupName, @Query("startAccount") String startAccount, @Query("type") Integer type);

    @GET("/api/group/group-member-list")
    Observable<BaseResponseBean<BasePageListBean<GroupInviteBean>>> getGroupMemberList(@Query("groupName") String groupName, @Query("page") Integer page, @Query("pageSize") Integer pageSize);

    /**
     * The size key here is page_size, in snake_case, while getGroupApplyMemberList and
     * searchGroupMember send pageSize.
     */
    @GET("/api/group/group-member-manage-info")
    Observable<BaseResponseBean<PageInfo<GroupMemberManageUser>>> getGroupMemberManageInfo(@Query("groupId") String groupId, @Query("page") Integer page, @Query("page_size") Integer page_size);

    @GET("/api/group/group-status-by-check-id")
    Observable<BaseResponseBean<InterestGroups>> getGroupStatusByCheckId(@Query("checkId") String checkId);

    @GET("/api/group/group-work-by-label")
    Observable<BaseResponseBean<BasePageListBean<DiscoverHotspot>>> getGroupWorkByLabel(@Query("label") String label, @Query("groupName") String groupName, @Query("page") Integer page, @Query("pageSize") Integer pageSize, @Query("orderType") String orderType);

    @GET("/api/group/groups-by-terms")
    Observable<BaseResponseBean<GroupPageInfo>> getGroupsByTerms(@Query("keyWord") String keyWord, @Query("page") Integer page, @Query("pageSize") Integer pageSize, @Query("pageSize2") Integer pageSize2);

    @GET("/api/group/groups-post-info")
    Observable<BaseResponseBean<PageInfo<InterestGroups>>> getGroupsPostInfo(@Query("page") Integer page, @Query("pageSize") Integer pageSize, @Query("pageSize2") Integer pageSize2);

    @GET("/api/group/manage-permission")
    Observable<BaseResponseBean<GroupManagerResult>> getManagePermission(@Query("groupName") String groupName);

    @GET("/api/group/preference-groups-info")
    Observable<BaseResponseBean<PreferencePageInfo<PreferenceGroupModel>>> getPreferenceGroupsInfo(@Query("lastFlag") String lastFlag, @Query("pageSize") Integer pageSize, @Query("snap") String snap, @Query("type") Integer type);

    @GET("/api/group/recommend-group-info")
    Observable<BaseResponseBean<List<InterestGroups>>> getRecommendGroupInfo(@Query("lastGroupName") String lastGroupName, @Query("pageSize") Integer pageSize, @Query("simpleGroup") String simpleGroup);

    @GET("/api/group/share-callback")
    Observable<BaseResponseBean<ShareRewardCallback>> getShareCallback(@Query("author") String author);

    @GET("/api/group/share-posts")
    Observable<BaseResponseBean<BasePageListBean<GroupMarkSelectBean>>> getSharePosts(@Query("limit") Integer limit, @Query("mark") String mark, @Query("startAuthor") String startAuthor, @Query("startPermlink") String startPermlink, @Query("type") Integer type);

    @GET("/api/group/user-works")
    Observable<BaseResponseBean<HomePageInfoShare>> getUserWorks(@Query("startAuthor") String startAuthor, @Query("startPermlink") String startPermlink, @Query("limit") Integer limit, @Query("type") Integer type);

    @GET("/api/group/group-rank")
    Observable<BaseResponseListBean<GroupRank>> groupRank(@Query("start") String start, @Query("pageSize") Integer pageSize);

    @POST("/api/group/invite-join-group")
    @FormUrlEncoded
    Observable<BaseResponseBean<Object>> inviteJoinGroup(@Field("userNames") String userNames, @Field("groupName") String groupName);

    @POST("/api/group/join-interest-groups")
    @FormUrlEncoded
    Observable<BaseResponseBean<AccountInfo>> joinInterestGroups(@Field("group_name") String group_name);

    @GET("/api/group/recommend-simple-user")
    Observable<BaseResponseBean<List<UserInfo>>> loadRecommendSimpleUser(@Query("lastName") String lastName, @Query("type") Integer type);

    /**
     * The cursor key is startPerlink, not the startPermlink used by getGroupMarkList and
     * getSharePosts, so cursor values must be sent under this name for this path.
     */
    @GET("/api/group/circle-details")
    Observable<BaseResponseBean<BasePageListBean<DiscoverHotspot>>> obtainCircleDetails(@Query("circleName") String circleName, @Query("startAuthor") String startAuthor, @Query("startPerlink") String startPerlink, @Query("limit") Integer limit, @Query("version") Integer version, @Query("type") String type);

    /**
     * Leaving is a GET with group_name in the URL here, while outGoingCircle posts the same key as
     * a form field to its own path.
     */
    @GET("/api/group/exit-circle")
    Observable<BaseResponseBean<AccountInfo>> obtainExitCircle(@Query("group_name") String group_name);

    @GET("/api/group/recommend-tag")
    Observable<BaseResponseListBean<String>> obtainRecommendTag(@Query("key_words") String key_words, @Query("page_size") Integer page_size);

    @GET("/api/group/recommend-user")
    Observable<BaseResponseListBean<UserInfo>> obtainRecommendUser(@Query("communityType") Integer communityType, @Query("last_recommend") String last_recommend, @Query("limit") Integer limit);

    @GET("/api/group/user-interest-groups")
    Observable<BaseResponseBean<BasePageListBean<InterestGroups>>> obtainUserInterestGroups(@Query("account") String account, @Query("startGroup") String startGroup, @Query("limit") Integer limit, @Query("myFansCount") Integer myFansCount);

    @POST("/api/group/out-going-circle")
    @FormUrlEncoded
    Observable<BaseResponseBean<AccountInfo>> outGoingCircle(@Field("group_name") String group_name);

    /**
     * This method matches createInterestGroups, with groupId added as one more RequestBody part.
     * The id therefore travels as multipart text rather than a form field.
     */
    @POST("/api/group/re-create-interest-groups")
    @Multipart
    Observable<BaseResponseBean<InterestGroups>> reCreateInterestGroups(@Part MultipartBody.Part groupAvatar, @Part("groupName") RequestBody groupName, @Part("description") RequestBody description, @Part("describe") RequestBody describe, @Part("channel") RequestBody channel, @Part("groupId") RequestBody groupId);

    @POST("/api/group/report-group-creator")
    @FormUrlEncoded
    Observable<BaseResponseBean<String>> reportGroupCreator(@Field("groupName") String groupName, @Field("creator") String creator, @Field("type") Integer type);

    @GET("/api/group/search-all-interest-groups")
    Observable<BaseResponseBean<InterestGroupsContain>> searchAllInterestGroups(@Query("text") String text);

    @GET("/api/group/search-group-member")
    Observable<BaseResponseBean<PageInfo<GroupMemberManageUser>>> searchGroupMember(@Query("groupName") String groupName, @Query("key") String key, @Query("page") Integer page, @Query("pageSize") Integer pageSize);

    @GET("/api/group/search-group-member-list")
    Observable<BaseResponseBean<BasePageListBean<GroupInviteBean>>> searchGroupMemberList(@Query("groupName") String groupName, @Query("searchKey") String searchKey, @Query("page") Integer page, @Query("pageSize") Integer pageSize, @Query("pageSize2") Integer pageSize2);

    @GET("/api/group/search-user-interest-groups")
    Observable<BaseResponseBean<BasePageListBean<InterestGroups>>> searchUserInterestGroups(@Query("terms") String terms, @Query("myFansCount") Integer myFansCount, @Query("page") Integer page, @Query("pageSize") Integer pageSize);

    @POST("/api/group/set-group-mark")
    @FormUrlEncoded
    Observable<BaseResponseBean<String>> setGroupMark(@Field("author") String author, @Field("groupName") String groupName, @Field("permlink") String permlink);

    @POST("/api/group/set-manage-permission")
    @FormUrlEncoded
    Observable<BaseResponseBean<Object>> setManagePermission(@Field("groupName") String groupName, @Field("newPermission") Integer newPermission);

    /**
     * Each map entry becomes a form field. Retrofit throws on a null key or value, so the map must
     * be free of nulls before the call.
     */
    @POST("/api/group/set-user-to-manage")
    @FormUrlEncoded
    Observable<BaseResponseBean<Object>> setUserToManage(@FieldMap Map<String, String> params);

    /**
     * The same FieldMap rules as setUserToManage apply: every entry is posted as a field, and null
     * keys or values raise an exception.
     */
    @POST("/api/group/shield-post")
    @FormUrlEncoded
    Observable<BaseResponseBean<Object>> shieldPost(@FieldMap Map<String, String> body);

    /**
     * labelIds is a single string, so several label ids must be joined into one value by the
     * caller before posting.
     */
    @POST("/api/group/update-labels")
    @FormUrlEncoded
    Observable<BaseResponseBean<List<GroupLabelBean>>> updateLabels(@Field("groupId") String groupId, @Field("labelIds") String labelIds);

    /**
     * Paging uses the name of the last group received rather than a page number; a null
     * lastGroupName omits the key from the URL.
     */
    @GET("/api/group/latest-groups")
    Observable<BaseResponseBean<List<InterestGroups>>> getLatestGroups(@Query("lastGroupName") String lastGroupName, @Query("pageSize") Integer pageSize);
}
