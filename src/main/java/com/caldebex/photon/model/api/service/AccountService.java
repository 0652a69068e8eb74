/*
 * Declares the account-side HTTP endpoints as a Retrofit interface. Each abstract method maps one
 * path under /api/account to a request: @Field values are form-encoded into a POST body, and
 * @Query values are appended to the URL. Because every path starts with a slash, Retrofit resolves
 * it against the host root of the base URL and drops any path segment of that base URL. Nearly
 * every method returns a cold RxJava Observable, so nothing is sent until subscription, and each
 * new subscription sends the request again. The methods share no state, and responses are decoded
 * by the registered converter into the envelope type each signature names.
 */
package com.caldebex.photon.model.api.service;

import com.caldebex.photon.ui.nft.apply.model.NftApplyResponse;
import com.caldebex.photon.model.bean.RedeemRecord;
import com.caldebex.photon.model.bean.ChargeRecod;
import com.caldebex.photon.model.bean.token.WeiboInfo;
import com.caldebex.photon.model.api.PageInfo;
import com.caldebex.photon.model.api.PreferencePageInfo;
import com.caldebex.photon.model.bean.ApplyWithDrawResult;
import com.caldebex.photon.model.bean.AwardDetail;
import com.caldebex.photon.model.bean.BasePageListBean;
import com.caldebex.photon.model.bean.BaseResponseBean;
import com.caldebex.photon.model.bean.BaseResponseListBean;
import com.caldebex.photon.model.bean.ChangeDetail;
import com.caldebex.photon.model.bean.ContributorDetail;
import com.caldebex.photon.model.bean.EarningsInfo;
import com.caldebex.photon.model.bean.GalleryIncome;
import com.caldebex.photon.model.bean.InterestGroups;
import com.caldebex.photon.model.bean.FollowDetail;
import com.caldebex.photon.model.bean.InvitationCode;
import com.caldebex.photon.model.bean.InviteRecordInfo;
import com.caldebex.photon.model.bean.LeaderBoardPageInfo;
import com.caldebex.photon.model.bean.MedalResult;
import com.caldebex.photon.model.bean.MedalResult.MedalItem;
import com.caldebex.photon.model.bean.MyEarns;
import com.caldebex.photon.model.bean.MyWalletInfo;
import com.caldebex.photon.model.bean.NavigationTitle;
import com.caldebex.photon.model.bean.NewRecommend;
import com.caldebex.photon.model.bean.RecommendUser;
import com.caldebex.photon.model.NftPostDetail;
import com.caldebex.photon.model.bean.NftBlockChain;
import com.caldebex.photon.model.bean.NftKey;
import com.caldebex.photon.model.bean.PartialityBean;
import com.caldebex.photon.model.bean.PowerConsumpe;
import com.caldebex.photon.model.bean.PreferenceUserModel;
import com.caldebex.photon.model.bean.RecommendInterests;
import com.caldebex.photon.model.bean.RecommendSimpleUser;
import com.caldebex.photon.model.bean.RecommendUserAndGroup;
import com.caldebex.photon.model.bean.TransferDetail;
import com.caldebex.photon.model.bean.UserInfo;
import com.caldebex.photon.model.bean.UserInfoDetail;
import com.caldebex.photon.model.bean.UserPowerInfo;
import com.caldebex.photon.model.bean.WallPaperTicket;
import com.caldebex.photon.model.bean.WithDrawExample;
import com.caldebex.photon.model.bean.WithDrawRecord;
import com.caldebex.photon.model.bean.WithdrawRule;
import com.caldebex.photon.model.bean.token.AccessToken;
import com.caldebex.photon.model.bean.token.RegisterInfo;
import com.caldebex.photon.model.bean.token.Session;
import com.caldebex.photon.model.bean.token.Trusteeship;
import com.caldebex.photon.ui.account.identity.IdentityInfo;
import com.caldebex.photon.ui.config.ConfigInfo;
import com.caldebex.photon.ui.contest.bean.AwardPostBody;
import com.caldebex.photon.ui.contest.bean.ContactInfoResult;
import com.caldebex.photon.ui.contest.bean.ContestAwardBean;
import com.caldebex.photon.ui.contest.bean.ContestAwardPostResult;
import com.caldebex.photon.ui.contest.bean.ContestBean;
import com.caldebex.photon.ui.contest.bean.ContestCompositeBean;
import com.caldebex.photon.ui.contest.bean.ContestManageBean;
import com.caldebex.photon.ui.contest.bean.ContestResult;
import com.caldebex.photon.ui.contest.bean.ContestVerification;
import com.caldebex.photon.ui.contest.bean.ManageSetInfo;
import com.caldebex.photon.ui.fragment.event.EventListBean;
import com.caldebex.photon.ui.nft.coupon.model.NftCoupon;
import com.caldebex.photon.ui.nft.main.model.NetModel;
import com.caldebex.photon.ui.nft.main.model.NftNews;
import com.caldebex.photon.ui.nft.main.model.NftPageModel;
import com.caldebex.photon.ui.nft.main.model.PageModel;
import com.caldebex.photon.ui.vip.bean.GiveHistory;
import com.caldebex.photon.ui.vip.bean.VipHomeData;
import io.reactivex.Observable;
import java.util.List;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit interface for accounts, sign-in, wallet, VIP, contests and NFT keys. Java, so that Kotlin callers see the item
 * types as platform types and may read zero-argument getters as properties.
 */
public interface AccountService {
    @POST("/api/account/add-contest-manage")
    @FormUrlEncoded
    Observable<BaseResponseBean<Object>> addContestManage(@Field("account") String account, @Field("id") String id);

    /**
     * type and money are boxed so that either can be passed as null and left out. A Double is
     * written through its toString, so 12.5 goes out as money=12.5, but 1.0E7 or larger values go
     * out in exponent form, such as money=1.0E7.
     */
    @POST("/api/account/applywith-draw")
    @FormUrlEncoded
    Observable<BaseResponseBean<ApplyWithDrawResult>> applywithDraw(@Field("account") String account, @Field("type") Integer type, @Field("money") Double money);

    @POST("/api/account/argee-contact-info")
    @FormUrlEncoded
    Observable<BaseResponseBean<Object>> argeeContactInfo(@Field("id") String id);

    @POST("/api/account/bind-phone")
    @FormUrlEncoded
    Observable<BaseResponseBean<Object>> bindPhone(@Field("phone") String phone, @Field("code") String code);

    @POST("/api/account/bind-wei-xin")
    @FormUrlEncoded
    Observable<BaseResponseBean<UserInfoDetail>> bindWeiXin(@Field("wxCode") String wxCode);

    @POST("/api/account/bind-weibo")
    @FormUrlEncoded
    Observable<BaseResponseBean<UserInfoDetail>> bindWeibo(@Field("uid") String uid, @Field("nickName") String nickName);

    @POST("/api/account/bindcash-wechat")
    @FormUrlEncoded
    Observable<BaseResponseBean<UserInfoDetail>> bindcashWechat(@Field("authCode") String authCode);

    @POST("/api/account/bonus-reward")
    @FormUrlEncoded
    Observable<BaseResponseBean<AwardDetail>> bonusReward(@Field("transId") String transId);

    @POST("/api/account/cancel-contest")
    @FormUrlEncoded
    Observable<BaseResponseBean<Object>> cancelContest(@Field("id") String id);

    /**
     * The response is decoded as NetModel rather than BaseResponseBean, so callers read the result
     * from a different envelope. The same split recurs in the other NFT key, coupon and order
     * methods that return NetModel.
     */
    @POST("/api/account/cancel-nft-private-key-trusteeship")
    @FormUrlEncoded
    Observable<NetModel<Object>> cancelNftPrivateKeyTrusteeship(@Field("blockChainId") String blockChainId);

    /**
     * The string is posted exactly as given; any hashing implied by the field name has to be done
     * by the caller before this call.
     */
    @POST("/api/account/cancel-password-trusteeship")
    @FormUrlEncoded
    Observable<NetModel<Object>> cancelPasswordTrusteeship(@Field("md5Password") String md5Password);

    @POST("/api/account/change-contest-pass")
    @FormUrlEncoded
    Observable<BaseResponseBean<Object>> changeContestPass(@Field("id") String id, @Field("passStr") String passStr);

    @POST("/api/account/change-home-cover")
    @FormUrlEncoded
    Observable<BaseResponseBean<UserInfoDetail>> changeHomeCover(@Field("key") String key);

    @POST("/api/account/change-permission")
    @FormUrlEncoded
    Observable<BaseResponseBean<Object>> changePermission(@Field("id") String id, @Field("permission") Integer permission);

    @POST("/api/account/charge-power")
    Observable<BaseResponseBean<UserPowerInfo>> chargePower();

    @POST("/api/account/check-nft-pass")
    @FormUrlEncoded
    Observable<BaseResponseBean<Object>> checkNftPass(@Field("id") String id, @Field("encrypt") String encrypt, @Field("pwd") String pwd);

    @POST("/api/account/check-nft-private-key")
    @FormUrlEncoded
    Observable<BaseResponseBean<Object>> checkNftPrivateKey(@Field("blockChainId") String blockChainId, @Field("encrypt") String encrypt, @Field("pwd") String pwd);

    @POST("/api/account/check-password")
    @FormUrlEncoded
    Observable<BaseResponseBean<UserInfo>> checkPassword(@Field("name") String name, @Field("password") String password);

    /**
     * A GET carries its id in the query string; a null id omits the parameter entirely and
     * requests the bare path.
     */
    @GET("/api/account/contact-infomation")
    Observable<BaseResponseBean<ContactInfoResult>> contactInfomation(@Query("id") String id);

    @POST("/api/account/contest-award-announcement")
    @FormUrlEncoded
    Observable<BaseResponseBean<ContestAwardBean>> contestAwardAnnouncement(@Field("id") String id);

    @POST("/api/account/contest-award-post")
    Observable<BaseResponseBean<Object>> contestAwardPost(@Body AwardPostBody body, @Query("id") String id);

    @POST("/api/account/contest-collection")
    @FormUrlEncoded
    Observable<BaseResponseBean<Object>> contestCollection(@Field("id") String id);

    @POST("/api/account/contest-remove-collection")
    @FormUrlEncoded
    Observable<BaseResponseBean<Object>> contestRemoveCollection(@Field("id") String id);

    @GET("/api/account/contest-verification")
    Observable<BaseResponseBean<ContestVerification>> contestVerification(@Query("flag") Integer flag);

    /**
     * The DELETE methods here send no body, so identifiers travel in the URL; for example, id=42
     * yields /api/account/delete-contest?id=42.
     */
    @DELETE("/api/account/delete-contest")
    Observable<BaseResponseBean<Object>> deleteContest(@Query("id") String id);

    /**
     * Both keys are appended in parameter order, giving ?account=...&id=..., and a null argument
     * drops its key.
     */
    @DELETE("/api/account/delete-contest-manage")
    Observable<BaseResponseBean<Object>> deleteContestManage(@Query("account") String account, @Query("id") String id);

    /**
     * page and pageSize are Integer so that either can be left out by passing null. With type "a",
     * page 2 and pageSize 20, the URL ends in ?type=a&page=2&pageSize=20, in the order the
     * parameters are declared.
     */
    @GET("/api/account/account-contest")
    Observable<BaseResponseBean<ContestResult>> getAccountContest(@Query("type") String type, @Query("page") Integer page, @Query("pageSize") Integer pageSize);

    @GET("/api/account/account-earns")
    Observable<BaseResponseBean<MyEarns>> getAccountEarns();

    @GET("/api/account/account-vip")
    Observable<BaseResponseBean<VipHomeData>> getAccountVip();

    /**
     * The payload is a plain String inside the envelope; nothing here parses it, so its format is
     * whatever the server returns.
     */
    @GET("/api/account/ali-pay-wallpaper-info")
    Observable<BaseResponseBean<String>> getAliPayWallpaperInfo(@Query("goodsId") Long goodsId, @Query("type") Integer type);

    @GET("/api/account/badges")
    Observable<BaseResponseBean<MedalResult>> getBadges(@Query("account") String account, @Query("page") Integer page, @Query("pageSize") Integer pageSize);

    @GET("/api/account/config-info")
    Observable<BaseResponseBean<ConfigInfo>> getConfigInfo();

    @GET("/api/account/contest-manege-data")
    Observable<BaseResponseBean<ContestManageBean>> getContestManegeData(@Query("id") String id);

    /**
     * The data is a BaseResponseListBean nested inside BaseResponseBean, so callers unwrap two
     * envelopes. recommend and timeSort are strings, and null ones are omitted from the URL.
     */
    @GET("/api/account/contest-post")
    Observable<BaseResponseBean<BaseResponseListBean<ContestAwardPostResult>>> getContestPost(@Query("id") String id, @Query("group") String group, @Query("page") Integer page, @Query("pageSize") Integer pageSize, @Query("recommend") String recommend, @Query("timeSort") String timeSort);

    @GET("/api/account/contest-search")
    Observable<BaseResponseBean<BasePageListBean<ContestBean>>> getContestSearch(@Query("terms") String terms, @Query("page") Integer page, @Query("pageSize") Integer pageSize, @Query("type") Integer type);

    @GET("/api/account/coupon-charge-record")
    Observable<BaseResponseBean<BasePageListBean<ChargeRecod>>> getCouponChargeRecord(@Query("page") Integer page, @Query("pageSize") Integer pageSize);

    @GET("/api/account/coupon-redeem-record")
    Observable<BaseResponseBean<BasePageListBean<RedeemRecord>>> getCouponRedeemRecord(@Query("page") Integer page, @Query("pageSize") Integer pageSize);

    @GET("/api/account/discover-tab")
    Observable<BaseResponseBean<List<NavigationTitle>>> getDiscoverTab();

    @GET("/api/account/earning-record-list")
    Observable<BaseResponseBean<PageInfo<EarningsInfo>>> getEarningRecordList(@Query("recordStatus") Integer recordStatus, @Query("page") Integer page, @Query("pageSize") Integer pageSize);

    @GET("/api/account/identity-verify-status")
    Observable<BaseResponseBean<IdentityInfo>> getIdentityVerifyStatus();

    /**
     * The result is a BaseResponseListBean at the top level rather than one wrapped in
     * BaseResponseBean, so its shape differs from getContestPost's nested form.
     */
    @GET("/api/account/interest")
    Observable<BaseResponseListBean<PartialityBean>> getInterest();

    @GET("/api/account/interest-recommend")
    Observable<BaseResponseBean<RecommendUserAndGroup>> getInterestRecommend(@Query("ids") String ids);

    @GET("/api/account/invite-record-list")
    Observable<BaseResponseBean<PageInfo<InviteRecordInfo>>> getInviteRecordList(@Query("page") Integer page, @Query("pageSize") Integer pageSize);

    /**
     * Two overloads share this path. This one sends filterType, page and pageSize, so the query
     * keys the server receives depend on which overload the caller picks.
     */
    @GET("/api/account/leader-board-list")
    Observable<BaseResponseBean<LeaderBoardPageInfo>> getLeaderBoardList(@Query("filterType") String filterType, @Query("page") Integer page, @Query("pageSize") Integer pageSize);

    /**
     * This overload sends only the type key, with none of the paging keys of the overload above.
     */
    @GET("/api/account/leader-board-list")
    Observable<BaseResponseBean<LeaderBoardPageInfo>> getLeaderBoardList(@Query("type") String type);

    @GET("/api/account/manage-set-info")
    Observable<BaseResponseBean<ManageSetInfo>> getManageSetInfo(@Query("id") String id);

    @GET("/api/account/nft-news")
    Observable<BaseResponseBean<BasePageListBean<EventListBean>>> getNftNews(@Query("page") Integer page, @Query("requestLimit") Integer requestLimit, @Query("type") Integer type);

    @GET("/api/account/nft-post-detail")
    Observable<BaseResponseBean<NftPostDetail>> getNftPostDetail(@Query("author") String author, @Query("permlink") String permlink);

    @GET("/api/account/power-consume-item")
    Observable<BaseResponseBean<PageInfo<PowerConsumpe>>> getPowerConsumeItem(@Query("page") Integer page, @Query("pageSize") Integer pageSize);

    /**
     * Paging uses the caller-supplied lastFlag and snap strings rather than a page index, so the
     * caller has to hold that state between requests.
     */
    @GET("/api/account/preference-users-info")
    Observable<BaseResponseBean<PreferencePageInfo<PreferenceUserModel>>> getPreferenceUsersInfo(@Query("lastFlag") String lastFlag, @Query("pageSize") Integer pageSize, @Query("snap") String snap, @Query("type") Integer type);

    @GET("/api/account/recommend-group")
    Observable<BaseResponseBean<List<InterestGroups>>> getRecommendGroup(@Query("lastGroup") String lastGroup, @Query("limit") Integer limit, @Query("type") String type, @Query("interests") String interests);

    @GET("/api/account/recommend-simple-user")
    Observable<BaseResponseListBean<RecommendSimpleUser>> getRecommendSimpleUser(@Query("type") Integer type);

    @GET("/api/account/recommend-user")
    Observable<BaseResponseBean<List<RecommendUser>>> getRecommendUser(@Query("lastAccount") String lastAccount, @Query("limit") Integer limit, @Query("type") String type, @Query("interests") String interests);

    @GET("/api/account/retry-nft-post")
    Observable<BaseResponseBean<List<NftBlockChain>>> getRetryNftPost(@Query("permlink") String permlink);

    @GET("/api/account/search-composite")
    Observable<BaseResponseBean<ContestCompositeBean>> getSearchComposite(@Query("word") String word);

    @GET("/api/account/transfer-info")
    Observable<BaseResponseBean<TransferDetail>> getTransferInfo(@Query("transferId") String transferId);

    @GET("/api/account/user-nick-name-modify-times")
    Observable<BaseResponseBean<String>> getUserNickNameModifyTimes();

    @GET("/api/account/user-power-info")
    Observable<BaseResponseBean<UserPowerInfo>> getUserPowerInfo();

    @GET("/api/account/wallpaper-coupon")
    Observable<BaseResponseBean<WallPaperTicket>> getWallpaperCoupon();

    /**
     * This is the only method whose body is not wrapped in an envelope: it decodes straight into
     * WeiboInfo. The query keys are snake_case, exactly as the parameter names are written.
     */
    @GET("/api/account/weibo-user-show")
    Observable<WeiboInfo> getWeiboUserShow(@Query("access_token") String access_token, @Query("account_id") String account_id);

    @GET("/api/account/withdraw-info")
    Observable<BaseResponseBean<ChangeDetail>> getWithdrawInfo(@Query("serialNumber") String serialNumber);

    @GET("/api/account/withdraw-rule")
    Observable<BaseResponseBean<WithdrawRule>> getWithdrawRule(@Query("type") Integer type);

    @GET("/api/account/getwithdraw-exanple")
    Observable<BaseResponseBean<WithDrawExample>> getwithdrawExanple(@Query("id") Long id);

    @POST("/api/account/give-vips")
    Observable<BaseResponseBean<VipHomeData>> giveVips();

    /**
     * The size key here is pageCount, not the pageSize used by the other paged methods, so callers
     * building keys by convention must use this name for this endpoint.
     */
    @GET("/api/account/give-vips-log")
    Observable<BaseResponseBean<BasePageListBean<GiveHistory>>> giveVipsLog(@Query("page") Integer page, @Query("pageCount") Integer pageCount);

    @POST("/api/account/identity-verify-complete")
    Observable<BaseResponseBean<IdentityInfo>> identityVerifyComplete();

    @GET("/api/account/identity-verify-count")
    Observable<BaseResponseBean<IdentityInfo>> identityVerifyCount();

    @POST("/api/account/light-badges")
    @FormUrlEncoded
    Observable<BaseResponseBean<MedalResult.MedalItem>> lightBadges(@Field("id") Integer id);

    @GET("/api/account/light-up-badges")
    Observable<BaseResponseBean<List<MedalResult.MedalItem>>> lightUpBadges();

    @GET("/api/account/nft-block-chains")
    Observable<BaseResponseBean<List<NftBlockChain>>> loadNftBlockChains(@Query("permlink") String permlink);

    @GET("/api/account/nft-coupons")
    Observable<NetModel<PageModel<NftCoupon>>> loadNftCoupons(@Query("id") String id, @Query("page") Integer page, @Query("pageSize") Integer pageSize, @Query("code") Integer code);

    @GET("/api/account/nft-keys")
    Observable<NetModel<List<NftKey>>> loadNftKeys(@Query("md5Password") String md5Password);

    /**
     * This method uses the same path as getNftNews, but sends no parameters and decodes into
     * NetModel of PageModel instead of BaseResponseBean. The two methods therefore read the same
     * endpoint into different types.
     */
    @GET("/api/account/nft-news")
    Observable<NetModel<PageModel<NftNews>>> loadNftNews();

    @GET("/api/account/nft-order-params")
    Observable<NetModel<String>> loadNftOrderParams(@Query("code") Integer code, @Query("id") String id, @Query("permlink") String permlink, @Query("couponId") String couponId);

    @GET("/api/account/recommend-interest")
    Observable<BaseResponseBean<List<RecommendInterests>>> loadRecommendInterest();

    /**
     * A null password or smsCode is left out of the form, so a caller can send either one and omit
     * the other without the server seeing an empty key.
     */
    @POST("/api/account/login")
    @FormUrlEncoded
    Observable<BaseResponseBean<Session>> login(@Field("phone") String phone, @Field("password") String password, @Field("smsCode") String smsCode);

    @POST("/api/account/login-by-private-key")
    @FormUrlEncoded
    Observable<BaseResponseBean<Session>> loginByPrivateKey(@Field("ownerKey") String ownerKey, @Field("password") String password);

    @POST("/api/account/login-out")
    @FormUrlEncoded
    Observable<BaseResponseBean<String>> loginOut(@Field("myAccount") String myAccount);

    @POST("/api/account/modify-contest-tag")
    @FormUrlEncoded
    Observable<BaseResponseBean<Object>> modifyContestTag(@Field("id") String id, @Field("tagsText") String tagsText);

    @POST("/api/account/modify-user-info")
    @FormUrlEncoded
    Observable<BaseResponseBean<UserInfoDetail>> modifyUserInfo(@Field("brief") String brief, @Field("email") String email, @Field("avatar") String avatar, @Field("nickName") String nickName, @Field("location") String location, @Field("gender") Integer gender);

    @GET("/api/account/my-income-gallery-record")
    Observable<BaseResponseBean<BasePageListBean<GalleryIncome>>> myIncomeGalleryRecord(@Query("page") Integer page, @Query("pageSize") Integer pageSize);

    @GET("/api/account/my-income-gallery-record")
    Observable<BaseResponseBean<BasePageListBean<GalleryIncome>>> myIncomeGalleryRecord(@Query("page") Integer page, @Query("pageSize") Integer pageSize, @Query("sn") String sn);

    @GET("/api/account/my-income-record-detail")
    Observable<BaseResponseBean<GalleryIncome>> myIncomeRecordDetail(@Query("id") Long id, @Query("recordType") Integer recordType);

    @GET("/api/account/my-income-wall-paper-record")
    Observable<BaseResponseBean<BasePageListBean<GalleryIncome>>> myIncomeWallPaperRecord(@Query("page") Integer page, @Query("pageSize") Integer pageSize);

    @GET("/api/account/my-wallet-info")
    Observable<BaseResponseBean<MyWalletInfo>> myWalletInfo();

    @GET("/api/account/my-wallpaper-income-record-detail")
    Observable<BaseResponseBean<GalleryIncome>> myWallpaperIncomeRecordDetail(@Query("id") Long id);

    @GET("/api/account/my-with-draw-record-detail")
    Observable<BaseResponseBean<WithDrawRecord>> myWithDrawRecordDetail(@Query("id") Long id);

    @GET("/api/account/navigationbar")
    Observable<BaseResponseBean<List<NavigationTitle>>> navigationbar(@Query("type") Integer type);

    @POST("/api/account/nft-apply")
    @FormUrlEncoded
    Observable<BaseResponseBean<NftApplyResponse>> nftApply(@Field("encrypt") String encrypt, @Field("secretKey") String secretKey);

    /**
     * This method returns a Retrofit Call instead of an Observable. Nothing is sent until
     * execute() or enqueue() runs, a Call can run only once, and a repeat needs clone(). execute()
     * blocks the calling thread, so on Android it must not be used on the main thread.
     */
    @POST("/api/account/nft-mint")
    @FormUrlEncoded
    Call<BaseResponseBean<Object>> nftMint(@Field("blockChainId") String blockChainId, @Field("permalink") String permalink, @Field("name") String name, @Field("brief") String brief, @Field("tags") String tags, @Field("secretKey") String secretKey, @Field("encryptedPrivateKey") String encryptedPrivateKey, @Field("encryptedPassword") String encryptedPassword);

    /**
     * Same Call semantics as nftMint, with name, brief and tags left out. The form key is
     * permalink, whereas the GET endpoints use permlink, so values must be posted under this exact
     * key.
     */
    @POST("/api/account/nft-mint-retry")
    @FormUrlEncoded
    Call<BaseResponseBean<Object>> nftMintRetry(@Field("blockChainId") String blockChainId, @Field("permalink") String permalink, @Field("secretKey") String secretKey, @Field("encryptedPrivateKey") String encryptedPrivateKey, @Field("encryptedPassword") String encryptedPassword);

    /**
     * Paging is posted in the form body as page and size, unlike the GET list methods, which put
     * paging keys in the URL.
     */
    @POST("/api/account/nft-posts")
    @FormUrlEncoded
    Observable<BaseResponseBean<NftPageModel>> nftPosts(@Field("page") Integer page, @Field("size") Integer size, @Field("type") Integer type, @Field("blockchainIdentify") String blockchainIdentify, @Field("workType") String workType);

    @POST("/api/account/nft-private-key-trusteeship")
    @FormUrlEncoded
    Observable<BaseResponseBean<Object>> nftPrivateKeyTrusteeship(@Field("blockChainId") String blockChainId, @Field("privateKey") String privateKey);

    @POST("/api/account/pixt-pay")
    @FormUrlEncoded
    Observable<BaseResponseBean<Object>> pixtPay(@Field("orderType") Integer orderType, @Field("presentation") String presentation, @Field("vipId") Long vipId);

    @POST("/api/account/recreate-nft-block-chain-account")
    @FormUrlEncoded
    Observable<NetModel<Object>> recreateNftBlockChainAccount(@Field("id") String id, @Field("pwd") String pwd, @Field("encrypt") String encrypt, @Field("type") Integer type);

    @POST("/api/account/refresh-access-token")
    @FormUrlEncoded
    Observable<BaseResponseBean<AccessToken>> refreshAccessToken(@Field("currentToken") String currentToken);

    /**
     * The converter serializes the whole RegisterInfo as the request body, so the field names of
     * that class decide the keys on the wire.
     */
    @POST("/api/account/register-account")
    Observable<BaseResponseBean<Session>> registerAccount(@Body RegisterInfo registerInfo);

    @POST("/api/account/remind-contest-contact")
    @FormUrlEncoded
    Observable<BaseResponseBean<Object>> remindContestContact(@Field("id") String id);

    @POST("/api/account/reset-password")
    @FormUrlEncoded
    Observable<BaseResponseBean<String>> resetPassword(@Field("encryptPassword") String encryptPassword, @Field("ownerKey") String ownerKey, @Field("encrypePrivateKey") String encrypePrivateKey);

    @POST("/api/account/resign-manage")
    @FormUrlEncoded
    Observable<BaseResponseBean<Object>> resignManage(@Field("id") String id);

    @POST("/api/account/restore-contest")
    @FormUrlEncoded
    Observable<BaseResponseBean<Object>> restoreContest(@Field("id") String id);

    /**
     * With BaseResponseBean<Void>, the data part is never bound to an object. ids, follows and
     * groups are single strings, so several values must be joined into one string before the call.
     */
    @POST("/api/account/save-interest")
    @FormUrlEncoded
    Observable<BaseResponseBean<Void>> saveInterest(@Field("ids") String ids, @Field("follows") String follows, @Field("groups") String groups);

    @GET("/api/account/search-home-contest")
    Observable<BaseResponseBean<BasePageListBean<ContestBean>>> searchHomeContest(@Query("word") String word, @Query("page") Integer page, @Query("pageSize") Integer pageSize);

    /**
     * type is a String here and in verifySmsCode, so both calls post it as text exactly as passed.
     */
    @POST("/api/account/send-sms-code")
    @FormUrlEncoded
    Observable<BaseResponseBean<String>> sendSmsCode(@Field("phone") String phone, @Field("type") String type);

    @POST("/api/account/set-discover-tab-sort")
    @FormUrlEncoded
    Observable<BaseResponseBean<Object>> setDiscoverTabSort(@Field("flag") Integer flag, @Field("ids") String ids);

    @POST("/api/account/submit-contributor")
    Observable<BaseResponseBean<Object>> submitContributor();

    @POST("/api/account/submit-identity-info")
    @FormUrlEncoded
    Observable<BaseResponseBean<IdentityInfo>> submitIdentityInfo(@Field("idNumber") String idNumber, @Field("type") Integer type, @Field("idName") String idName);

    @POST("/api/account/trusteeship-account")
    @FormUrlEncoded
    Observable<BaseResponseBean<String>> trusteeshipAccount(@Field("privateKeystore") String privateKeystore);

    @POST("/api/account/unbind-account")
    @FormUrlEncoded
    Observable<BaseResponseBean<UserInfoDetail>> unbindAccount(@Field("type") String type);

    @POST("/api/account/update-contributor-detail")
    Observable<BaseResponseBean<ContributorDetail>> updateContributorDetail();

    @POST("/api/account/update-password")
    @FormUrlEncoded
    Observable<BaseResponseBean<Object>> updatePassword(@Field("account") String account, @Field("type") String type, @Field("newPassword") String newPassword, @Field("oldPassword") String oldPassword, @Field("privateKey") String privateKey);

    /**
     * result is forwarded verbatim as one form field alongside an Integer payType; no parsing of
     * it happens in this interface.
     */
    @POST("/api/account/validate-order")
    @FormUrlEncoded
    Observable<BaseResponseBean<String>> validateOrder(@Field("result") String result, @Field("payType") Integer payType);

    @POST("/api/account/verify-contest-pass")
    @FormUrlEncoded
    Observable<BaseResponseBean<Object>> verifyContestPass(@Field("id") String id, @Field("passStr") String passStr);

    @POST("/api/account/verify-invite-code")
    @FormUrlEncoded
    Observable<BaseResponseBean<InvitationCode>> verifyInviteCode(@Field("code") String code);

    @POST("/api/account/verify-owner-key")
    @FormUrlEncoded
    Observable<BaseResponseBean<String>> verifyOwnerKey(@Field("ownerKey") String ownerKey, @Field("account") String account);

    @POST("/api/account/verify-phone")
    @FormUrlEncoded
    Observable<BaseResponseBean<Trusteeship>> verifyPhone(@Field("phone") String phone);

    @POST("/api/account/verify-sms-code")
    @FormUrlEncoded
    Observable<BaseResponseBean<String>> verifySmsCode(@Field("phone") String phone, @Field("type") String type, @Field("code") String code);

    @POST("/api/account/vibrator-switch")
    @FormUrlEncoded
    Observable<BaseResponseBean<Object>> vibratorSwitch(@Field("type") Integer type, @Field("flag") Integer flag);

    @POST("/api/account/vip")
    Observable<BaseResponseBean<Object>> vip();

    @POST("/api/account/vip-order")
    @FormUrlEncoded
    Observable<BaseResponseBean<String>> vipOrder(@Field("payType") Integer payType, @Field("payPriceId") Long payPriceId, @Field("orderType") Integer orderType, @Field("presentation") String presentation);

    @POST("/api/account/wear-badges")
    @FormUrlEncoded
    Observable<BaseResponseBean<Object>> wearBadges(@Field("ids") String ids);

    /**
     * withdrawPhoton is an Integer, so only whole amounts can be posted, unlike applywithDraw,
     * whose money parameter is a Double.
     */
    @POST("/api/account/with-draw")
    @FormUrlEncoded
    Observable<BaseResponseBean<ChangeDetail>> withDraw(@Field("withdrawPhoton") Integer withdrawPhoton, @Field("withdrawAccount") String withdrawAccount, @Field("type") Integer type, @Field("type2") Integer type2);

    @GET("/api/account/with-draw-cash-record")
    Observable<BaseResponseBean<BasePageListBean<WithDrawRecord>>> withDrawCashRecord(@Query("page") Integer page, @Query("pageSize") Integer pageSize);

    /**
     * Paging uses a String cursor rather than a page number, and version is sent with it.
     * getUserFollows below takes the same parameters on its own path and decodes the same PageInfo
     * of FollowDetail.
     */
    @GET("/api/account/user-fans")
    Observable<BaseResponseBean<PageInfo<FollowDetail>>> getUserFans(@Query("account") String account, @Query("cursor") String cursor, @Query("pageSize") Integer pageSize, @Query("version") Integer version);

    @GET("/api/account/user-follows")
    Observable<BaseResponseBean<PageInfo<FollowDetail>>> getUserFollows(@Query("account") String account, @Query("cursor") String cursor, @Query("pageSize") Integer pageSize, @Query("version") Integer version);

    /**
     * Unlike the two cursor-based follow lists above, this search pages by page index and sends a
     * type key.
     */
    @GET("/api/account/search-user-follows")
    Observable<BaseResponseBean<PageInfo<FollowDetail>>> searchUserFollows(@Query("words") String words, @Query("type") Integer type, @Query("page") Integer page, @Query("pageSize") Integer pageSize);
}
