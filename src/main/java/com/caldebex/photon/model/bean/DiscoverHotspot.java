/*
 * Holds one post with its photo or video, author, reshare, reward, like, comment and attached
 * collection data, filled by Gson through the serialized names and flattened to and rebuilt from
 * an Android Parcel. The no-argument constructor seeds most text and list fields with empty
 * values, while the protected Parcel constructor reads the parceled fields back in exactly the
 * order writeToParcel writes them, so those two methods must always change together.
 * isHotRecommendDigital, customType, the mint bean and postsType decide, in that priority, which
 * layout code getViewType reports. Two separate identity tests exist: equals matches photoUrl and
 * uploadId, while isUnique matches trxId, blog and permlink.
 */
package com.caldebex.photon.model.bean;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.caldebex.photon.digitalcollection.model.pojo.DigitalBean;
import com.caldebex.photon.digitalcollection.model.pojo.DigitalDetail;
import com.caldebex.photon.imagepreview.enitity.IThumbViewInfo;
import com.caldebex.photon.ui.aigenerator.model.pojo.AiWorksListItem;
import com.caldebex.photon.ui.photo.IPhotoItem;
import com.caldebex.photon.ui.search.ISearchResult;
import com.caldebex.photon.utils.INonProguard;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class DiscoverHotspot implements MultiItemEntity, IThumbViewInfo, IPhotoItem, INonProguard, ICommentItem, Cloneable, ISearchResult {


    /**
     * 播放器的状态：停止
     */
    public static final int STATE_STOP = 0;
    /**
     * 播放器的状态：播放中
     */
    public static final int STATE_PLAYING = 1;
    /** 播放器的状态：暂停中 */
    public static final int STATE_PAUSE = 2;

    /**
     * Fourth value for videoState next to the stop, playing and pause codes above; videoState
     * itself starts at STATE_STOP.
     */
    public static final int STATE_LOADING = 3;

    public static final int NFT_STATUS_DEFAULT = 0; // 默认
    public static final int NFT_STATUS_CAN_CAST = 1; // 待铸造
    public static final int NFT_STATUS_CAST_SUCCESS = 2; // 铸造成功
    public static final int NFT_STATUS_CAST_FAILED = 3; // 铸造失败
    public static final int NFT_STATUS_CAST_PROCESS = 4; // 铸造中
    public static final int NFT_STATUS_CAST_LOCAL_SUCCESS = 99; // 本地铸造成功

    /**
     * Codes compared with customType: isDigitalMint, isDigitalDetail and isAiCreative test them,
     * and getViewType maps MINT to layout 27 (when a mint bean exists) and DETAIL to layout 26.
     */
    public static final int DIGITAL_TYPE_MINT = 1; // 数字藏品
    public static final int DIGITAL_TYPE_DETAIL = 2; // 数字藏品详情
    public static final int TYPE_AI_WORKS = 3; // AI灵感作品


    public int getCustomType() {
        return customType;
    }

    public void setCustomType(int customType) {
        this.customType = customType;
    }

    public boolean isDigitalMint() {
        return customType == DIGITAL_TYPE_MINT;
    }

    public boolean isDigitalDetail(){
        return customType == DIGITAL_TYPE_DETAIL;
    }

    /**
     * Unlike the two checks above, this one also requires aiCreateWorkInfo to be present, so
     * customType 3 with no attached AI work answers false.
     */
    public boolean isAiCreative() {
        return customType == TYPE_AI_WORKS && aiCreateWorkInfo != null;
    }

    /**
     * Returns the stored bean as is, without the unwrapping that getDigitalMint performs.
     */
    public DigitalBean getDigitalCollectionMint() {
        return digitalCollectionMint;
    }

    /**
     * 有时候 DigitalCollectionMint 对象返回的是 DigitalBean
     * @return DigitalBean
     */
    public DigitalBean getDigitalMint() {
        // Unwraps a nested bean: when the outer DigitalBean carries a non-empty digitalCollections
        // list, its first element is returned; e.g. an outer bean wrapping [A, B] yields A, while
        // one whose list is null or empty is returned itself. Null when no mint bean is attached.
        if (digitalCollectionMint != null && digitalCollectionMint.getDigitalCollections() != null &&
                digitalCollectionMint.getDigitalCollections().size() > 0) {
            return digitalCollectionMint.getDigitalCollections().get(0);
        }
        return digitalCollectionMint;
    }

    public void setDigitalCollectionMint(DigitalBean digitalCollectionMint) {
        this.digitalCollectionMint = digitalCollectionMint;
    }

    public DigitalDetail getAccountDigitalCollectionVo() {
        return accountDigitalCollectionVo;
    }

    public void setAccountDigitalCollectionVo(DigitalDetail accountDigitalCollectionVo) {
        this.accountDigitalCollectionVo = accountDigitalCollectionVo;
    }

    public AiWorksListItem getAiCreateWorkInfo() {
        return aiCreateWorkInfo;
    }

    public void setAiCreateWorkInfo(AiWorksListItem aiCreateWorkInfo) {
        this.aiCreateWorkInfo = aiCreateWorkInfo;
    }

    public boolean isShowShareItem() {
        return showShareItem;
    }

    public void setShowShareItem(boolean showShareItem) {
        this.showShareItem = showShareItem;
    }

    /**
     * Android uses this to rebuild instances from a Parcel through the protected constructor
     * below, and to allocate arrays of this type.
     */
    public static final Parcelable.Creator<DiscoverHotspot> CREATOR = new Parcelable.Creator<DiscoverHotspot>() {
        @Override
        public DiscoverHotspot createFromParcel(Parcel source) {
            return new DiscoverHotspot(source);
        }

        @Override
        public DiscoverHotspot[] newArray(int size) {
            return new DiscoverHotspot[size];
        }
    };

    /**
     * Gson calls a no-argument constructor before filling fields, so a text or list field absent
     * from the JSON keeps the empty value set here instead of null. Only the fields listed get
     * that default; videoUrl, videoGifUrl, both remarks, postId, uploadId and the attached beans
     * stay null until set. The Parcel constructor does not run this one.
     */
    public DiscoverHotspot() {
        this.photoUrl = new String();
        this.description = new String();
        this.tags = new ArrayList<>();
        this.signs = new ArrayList<>();
        this.primaryTag = new String();
        this.headerUrl = new String();
        this.headerDcSn = new String();
        this.nickName = new String();
        this.author = new String();
        this.permlink = new String();
        this.trxId = new String();
        this.body = new String();
        this.masterAuthor = new String();
        this.masterPermlik = new String();
        this.replies = new ArrayList<>();
        this.url = new String();
        this.likes = new ArrayList<>();
        this.blog_headerUrl = new String();
        this.blog_headerDcSn = new String();
        this.blog_nickname = new String();
        this.blog = new String();
        this.images = new ArrayList<>();
        this.group = new String();
        this.groupNickname = new String();
    }

    /**
     * 图片下载地址
     */
    @SerializedName("photoUrl")
    @Expose
    private String photoUrl;

    /**
     * Video playback position; it is written to and restored from the Parcel alongside videoState.
     */
    private int playProgress;

    @SerializedName("videoUrl")
    @Expose
    private String videoUrl;

    @SerializedName("videoGifUrl")
    @Expose
    private String videoGifUrl;

    /**
     * 描述
     */
    @SerializedName("description")
    @Expose
    private String description;

    /**
     * 贴文创建的毫秒时间戳
     */
    @SerializedName("createdTime")
    @Expose
    private long createdTime;

    /**
     * 贴文状态:0未关联钱包or未结算，1已结算
     */
    @SerializedName("status")
    @Expose
    private int status;

    //solo滚动
    private int show;

    /**
     * -1未关联钱包or未结算，0-INT_MAX 预计收益
     */
    @SerializedName("totalMoney")
    @Expose
    private float totalMoney;

    /**
     * 点赞情况
     */
    @SerializedName("likes")
    @Expose
    private ArrayList<LikesDetail> likes;

    /**
     * 作品描述里面关联的标签
     */
    @SerializedName("tags")
    @Expose
    private ArrayList<String> tags;

    /**
     * Mentions in the post, parceled with writeList and read back into a fresh ArrayList using the
     * Mention class loader.
     */
    @SerializedName("signs")
    @Expose
    private ArrayList<Mention> signs;

    /**
     * 主标签
     */
    @SerializedName("primaryTag")
    @Expose
    private String primaryTag;

    /**
     * 是否开放壁纸销售：0不开放，1开放
     */
    private int wallpaperSale;

    /**
     * 平台来源：0-Steem，1-Avalon
     */
    private int platform;

    /**
     * 作者收益占比，0.00-1.00
     */
    @SerializedName("authorMoney")
    @Expose
    private float authorMoney;

    /**
     * 机器人收益占比,0.00-1.00
     */
    @SerializedName("curatorMoney")
    @Expose
    private float curatorMoney;

    /**
     * 用户头像图片地址
     */
    @SerializedName("headerUrl")
    @Expose
    private String headerUrl;

    /**
     * 用户头像图片id
     */
    @SerializedName("headerDcSn")
    @Expose
    private String headerDcSn;

    /**
     * 用户昵称
     */
    @SerializedName("nickName")
    @Expose
    private String nickName;

    /**
     * 点赞数量
     */
    @SerializedName("likeNum")
    @Expose
    private int likeNum;

    /**
     * 用户名称
     */
    @SerializedName("author")
    @Expose
    private String author;

    /**
     * 贴文唯一身份ID
     */
    @SerializedName("permlink")
    @Expose
    private String permlink;

    /**
     * 结算时间
     */
    @SerializedName("cashoutTime")
    @Expose
    private long cashoutTime;

    /**
     * Steem主网交易编号
     */
    @SerializedName("trxId")
    @Expose
    private String trxId;

    /**
     * 评论数量
     */
    @SerializedName("repliesNum")
    @Expose
    private int repliesNum;

    /**
     * Comment count kept apart from repliesNum; both travel through the Parcel, commentNum near
     * the end of the stream.
     */
    @SerializedName("commentNum")
    @Expose
    private int commentNum;

    /**
     * 贴文正文内容
     */
    @SerializedName("body")
    @Expose
    private String body;

    /**
     * 原文作者
     */
    @SerializedName("masterAuthor")
    @Expose
    private String masterAuthor;

    /**
     * 原文贴文ID
     */
    @SerializedName("masterPermlik")
    @Expose
    private String masterPermlik;

    /**
     * 评论集合
     */
    @SerializedName("replies")
    @Expose
    private ArrayList<Comment> replies;

    /**
     * 贴文链接
     */
    @SerializedName("url")
    @Expose
    private String url;

    /**
     * 是否关注：true关注，false未关注
     */
    @SerializedName("follow")
    @Expose
    private boolean follow;

    /**
     * 是否被关注：true表示关注该用户
     */
    private boolean followed;

    /**
     * 是否赞过该贴：true表示赞过，false没赞过
     */
    @SerializedName("like")
    @Expose
    private boolean like;

    /**
     * 转发数量
     */
    @SerializedName("transmitNum")
    @Expose
    private int transmitNum;

    /**
     * 是否转发过：true已转发，false没有转过
     */
    @SerializedName("transmit")
    @Expose
    private boolean transmit;

    /**
     * 是否点击转发按钮：true
     */
    private boolean clickTransmit;

    /**
     * 推荐位ID编号
     */
    @SerializedName("entry_id")
    @Expose
    private int entry_id;

    /**
     * 被转发者是否关注：true关注，false未关注
     */
    @SerializedName("blog_follow")
    @Expose
    private boolean blog_follow;

    /**
     * 被转发者用户头像图片地址
     */
    @SerializedName("blog_headerUrl")
    @Expose
    private String blog_headerUrl;

    /**
     * 被转发者头像图片id
     */
    @SerializedName("blogHeaderDcSn")
    @Expose
    private String blog_headerDcSn;

    /**
     * 被转发者贴文created时间
     */
    @SerializedName("blog_createTime")
    @Expose
    private long blog_createTime;

    /**
     * 被转发用户昵称
     */
    @SerializedName("blog_nickname")
    @Expose
    private String blog_nickname;

    /**
     * 被转发者用户ID
     */
    @SerializedName("blog")
    @Expose
    private String blog;

    /**
     * 图片未压缩的url
     */
    @SerializedName("images")
    @Expose
    private List<ImageInfo> images;

    /**
     * 付费贴的gid
     */
    @SerializedName("group")
    @Expose
    private String group;

    /**
     * 付费贴父节点用户昵称
     */
    @SerializedName("groupNickname")
    @Expose
    private String groupNickname;

    /**
     * Starts as an empty list, but the Parcel constructor replaces it with createStringArrayList,
     * which yields null when null was written.
     */
    private List<String> uploadKeyList = new ArrayList<>();

    /**
     * Written with writeSerializable and cast back on read, so LocationInfo must implement
     * Serializable; a null value round-trips as null.
     */
    @SerializedName("locationInfo")
    @Expose
    private LocationInfo locationInfo;

    /**
     * Defaults to true for objects built by the no-argument constructor or Gson; the Parcel
     * constructor overwrites it with the stored byte.
     */
    private boolean modeList = true;

    /**
     * Meant to hold one of the STATE_* codes; nothing here checks the range, so any int set is
     * kept and parceled unchanged.
     */
    private int videoState = STATE_STOP; //视频当前的播放状态

    /**
     * Separate paused flag kept beside videoState; each is parceled on its own, so the two can
     * disagree.
     */
    private boolean videoPaued;

    @SerializedName("filtration")
    @Expose
    private int filtration;//标记是否作品是否已封禁 是否屏蔽 1是 0否

    @SerializedName("collection")
    @Expose
    private boolean collection;

    public boolean isModeList() {
        return modeList;
    }

    public void setModeList(boolean modeList) {
        this.modeList = modeList;
    }

    @SerializedName("flag")
    @Expose
    private int flag;

    /**
     * 作者与当前用户的备注
     */
    @SerializedName("followingRemark")
    @Expose
    private String followingRemark;

    /**
     * 被转发者与当前用户的备注
     */
    @SerializedName("blogFollowingRemark")
    @Expose
    private String blogFollowingRemark;

    /**
     * -1 type未知 0 不属于正常作品 1：灵感征集
     * 2：作者转发 3：灵感征集封面独立 4：例行能量图片作品 5：RFC作品 6:活动作品
     */
    private int compilerMark;

    public int getCompilerMark() {
        return compilerMark;
    }

    public void setCompilerMark(int compilerMark) {
        this.compilerMark = compilerMark;
    }

    /**
     * 0：行转发 1：热门作品
     */
    private int hotState;

    /**
     * 贴文手动转发进度
     */
    private int transmitSchedule;

    /**
     * uploadId together with photoUrl is what equals compares, so two items with the same photo
     * URL but different uploadId values are unequal.
     */
    private int progress;

    private String uploadId;

    /**
     * Primitive boolean exposed as a Boolean by getExpand and setExpand; the setter unboxes, so
     * passing null throws NullPointerException.
     */
    private boolean isExpand = false;

    /**
     * Rectangle reported by getBounds; set only through setBounds or the Parcel, where it is
     * written with writeParcelable and read with the Rect class loader.
     */
    private Rect mBounds;


    private int groupPermissions; // 用户在当前群已订阅权限：0未订阅，1已订阅

    private boolean showShareItem = false;

    private boolean isNewInspire;
    private String postId;

    public List<MedalResult.Badge> getBadges() {
        return badges;
    }

    public void setBadges(List<MedalResult.Badge> badges) {
        this.badges = badges;
    }

    /**
     * Written with writeTypedList and rebuilt with MedalResult.Badge.CREATOR, so Badge must be
     * Parcelable; a null list is written as null and read back as null.
     */
    private List<MedalResult.Badge> badges;

    private boolean isFollowLoading; // 关注请求 加载中

    /**
     * 是否是Vip用户
     */
    private int blogIsVip;

    /** 是否是Vip作品 */
    private int isVip;

    /** 是否需要置顶（发现网格页面使用） */
    private int isTop;

    /**
     * Not part of writeToParcel, so an item rebuilt from a Parcel holds null here.
     */
    private String inspireSectionId;

    /**
     * Parceled like badges, through writeTypedList and PostGroup.CREATOR.
     */
    private List<PostGroup> groups;

    public List<PostGroup> getGroups() {
        return groups;
    }

    public void setGroups(List<PostGroup> groups) {
        this.groups = groups;
    }

    public String getInspireSectionId() {
        return inspireSectionId;
    }

    public void setInspireSectionId(String inspireSectionId) {
        this.inspireSectionId = inspireSectionId;
    }

    public int getNftStatus() {
        return nftStatus;
    }

    public void setNftStatus(int nftStatus) {
        this.nftStatus = nftStatus;
    }

    /**
     * Plain int with no range check here; the parcel carries it just before customType.
     */
    private int nftStatus;

    public float getBonusScale() {
        return bonusScale;
    }

    public void setBonusScale(float bonusScale) {
        this.bonusScale = bonusScale;
    }

    private float bonusScale;

    public String getPostId() {
        return postId;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public boolean isNewInspire() {
        return isNewInspire;
    }

    public void setNewInspire(boolean newInspire) {
        isNewInspire = newInspire;
    }

    public int getTransmitSchedule() {
        return transmitSchedule;
    }

    public void setTransmitSchedule(int transmitRate) {
        this.transmitSchedule = transmitRate;
    }

    /**
     * Holds one of DIGITAL_TYPE_MINT, DIGITAL_TYPE_DETAIL or TYPE_AI_WORKS; the default 0 matches
     * none of them, so getViewType falls through to its video or plain checks.
     */
    private int customType;

    private DigitalDetail accountDigitalCollectionVo; // 数字藏品详情，构成数字资产的图片，常规滤镜返回这个字段
    private AiWorksListItem aiCreateWorkInfo; // AI生图 封面和作品信息，灵感预设、灵感艺术作品的作品信息。
    private DigitalBean digitalCollectionMint; // 数字藏品，如果是用滤镜等直接铸造出来的图片，只返回这个字段，

    public boolean isVideoPaued() {
        return videoPaued;
    }

    public void setVideoPaued(boolean videoPaued) {
        this.videoPaued = videoPaued;
    }

    public int getVideoState() {
        return videoState;
    }

    public void setVideoState(int videoState) {
        this.videoState = videoState;
    }
    public LocationInfo getLocationInfo() {
        return locationInfo;
    }

    public void setLocationInfo(LocationInfo locationInfo) {
        this.locationInfo = locationInfo;
    }


    public List<ImageInfo> getImages() {
        return images;
    }

    public void setImages(List<ImageInfo> images) {
        this.images = images;
    }

    public List<String> getFilePathLists() {
        return filePathLists;
    }

    /**
     * Distinct from the list getGroupImages builds; this field changes only through
     * setFilePathLists or the Parcel.
     */
    private List<String> filePathLists = new ArrayList<>();

    public List<String> getGroupImages(){
        // The local list shadows the field of the same name, so the stored filePathLists is left
        // untouched and each call returns a new list.
        List<String> filePathLists = new ArrayList<>();
        // Null or empty images give an empty list, never null; e.g. three images yield their three
        // small URLs in the same order.
        if (this.images != null && this.images.size() > 0) {
            for (ImageInfo imageInfo : this.images) {
                filePathLists.add(imageInfo.getPhotoSmallUrl());
            }
        }
        return filePathLists;
    }


    public int getIsVip() {
        return isVip;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public int getBlogIsVip() {
        return blogIsVip;
    }

    public void setBlogIsVip(int isVip) {
        this.blogIsVip = isVip;
    }

    public int getIsTop() {
        return isTop;
    }

    public void setIsTop(int mark) {
        isTop = mark;
    }

    public int getWallpaperSell() {
        return wallpaperSale;
    }

    public void setWallpaperSell(int wallpaperSell) {
        this.wallpaperSale = wallpaperSell;
    }

    /**
     * Only the value 1 grants permission; 0 and any other code answer false.
     */
    public boolean hasWallpaperSellPermission() {
        return getWallpaperSell() == 1;
    }

    public void setFilePathLists(List<String> filePathLists) {
        this.filePathLists = filePathLists;
    }

    public List<String> getUploadKeyList() {
        return uploadKeyList;
    }

    public void setUploadKeyList(List<String> uploadKeyList) {
        this.uploadKeyList = uploadKeyList;
    }

    @Override
    public int getViewType() {
        // Checked first, so a hot-recommend item gets layout 28 whatever its customType or
        // postsType.
        if (isHotRecommendDigital) {
            return 28;
        }

        // The mint layout needs a bean from getDigitalMint; with customType 1 but no mint bean the
        // method falls through, fails the detail check, and ends at 11 or 2 depending on
        // postsType.
        if (customType == DIGITAL_TYPE_MINT && getDigitalMint() != null) {
            // 发帖使用数字藏品
            return 27;
        }

        // Chosen from customType alone; the attached detail bean is not consulted.
        if (customType == DIGITAL_TYPE_DETAIL) {
            // 发帖使用数字藏品详情
            return 26;
        }

        // postsType 1 means video; any other value, including the default 0, ends in the plain
        // layout 2.
        if (getPostsType() == 1) {
            // 视频作品
            return 11;
        }
        return 2;
    }

    public void setPostsType(int postsType) {
        this.postsType = postsType;
    }

    public String getVideoGifUrl() {
        return videoGifUrl;
    }

    public void setVideoGifUrl(String videoGifUrl) {
        this.videoGifUrl = videoGifUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    @SerializedName("postsType")
    @Expose
    private int postsType; //是否是视频

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Only status 1 counts as settled; 0 and any other value answer false.
     */
    public boolean workStatusIsSettled() {
        return status == 1;
    }

    public ArrayList<String> getTags() {
        return tags;
    }

    public void setTags(ArrayList<String> tags) {
        this.tags = tags;
    }

    public String getPrimaryTag() {
        return primaryTag;
    }

    public void setPrimaryTag(String primaryTag) {
        this.primaryTag = primaryTag;
    }

    public float getAuthorMoney() {
        return authorMoney;
    }

    public void setAuthorMoney(float authorMoney) {
        this.authorMoney = authorMoney;
    }

    public float getCuratorMoney() {
        return curatorMoney;
    }

    public void setCuratorMoney(float curatorMoney) {
        this.curatorMoney = curatorMoney;
    }

    public String getHeaderUrl() {
        return headerUrl;
    }

    public void setHeaderUrl(String headerUrl) {
        this.headerUrl = headerUrl;
    }

    public String getHeaderDcSn() {
        return headerDcSn;
    }

    public void setHeaderDcSn(String headerDcSn) {
        this.headerDcSn = headerDcSn;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public float getTotalMoney() {
        return totalMoney;
    }

    public int getGroupPermissions() {
        return groupPermissions;
    }

    public void setGroupPermissions(int groupPermissions) {
        this.groupPermissions = groupPermissions;
    }

    public void setTotalMoney(float totalMoney) {
        this.totalMoney = totalMoney;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    @Override
    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    @Override
    public String getPermlink() {
        return permlink;
    }

    public void setPermlink(String permlink) {
        this.permlink = permlink;
    }

    public long getCashoutTime() {
        return cashoutTime;
    }

    public void setCashoutTime(long cashoutTime) {
        this.cashoutTime = cashoutTime;
    }

    public boolean isFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        // Unfollowing also clears followed, so after setFollow(false) both flags are false, while
        // setFollow(true) keeps whatever followed held before.
        if (!follow) {
            setFollowed(false);
        }
        this.follow = follow;
    }

    public boolean isLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public String getTrxId() {
        return trxId;
    }

    public boolean isUnique(DiscoverHotspot data) {
        // A null argument gives false. The three keys use TextUtils.equals, so null matches null;
        // e.g. two copies with equal trxId and permlink but different blog values are not the
        // same. This test is independent of equals, which looks at photoUrl and uploadId.
        if (data == null) return false;
        return TextUtils.equals(trxId, data.trxId) && TextUtils.equals(blog, data.blog) && TextUtils.equals(permlink, data.permlink);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Object.clone makes a shallow copy: lists, attached beans and the Rect are shared with
        // the original, so mutating a list through the clone changes both objects.
        return super.clone();
    }

    public void setTrxId(String trxId) {
        this.trxId = trxId;
    }

    public int getRepliesNum() {
        return repliesNum;
    }

    public void setRepliesNum(int repliesNum) {
        this.repliesNum = repliesNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getMasterAuthor() {
        return masterAuthor;
    }

    public void setMasterAuthor(String masterAuthor) {
        this.masterAuthor = masterAuthor;
    }

    public String getMasterPermlik() {
        return masterPermlik;
    }

    public void setMasterPermlik(String masterPermlik) {
        this.masterPermlik = masterPermlik;
    }

    @Override
    public ArrayList<Comment> getReplies() {
        return replies;
    }

    @Override
    public void setReplies(ArrayList<Comment> replies) {
        this.replies = replies;
    }

    @Override
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isFollowed() {
        return followed;
    }

    /**
     * Setting followed never touches follow; only setFollow(false) couples the two by clearing
     * this flag.
     */
    public void setFollowed(boolean followed) {
        this.followed = followed;
    }

    public ArrayList<LikesDetail> getLikes() {
        return likes;
    }

    public void setLikes(ArrayList<LikesDetail> likes) {
        this.likes = likes;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public String getGroupNickName() {
        return groupNickname;
    }

    public void setGroupNickName(String groupNickName) {
        this.groupNickname = groupNickName;
    }

    public int getTransmitNum() {
        return transmitNum;
    }

    public void setTransmitNum(int transmitNum) {
        this.transmitNum = transmitNum;
    }

    public boolean isTransmit() {
        return transmit;
    }

    public void setTransmit(boolean transmit) {
        this.transmit = transmit;
    }

    public boolean isClickTransmit() {
        return clickTransmit;
    }

    public void setClickTransmit(boolean clickTransmit) {
        this.clickTransmit = clickTransmit;
    }

    public boolean isBlog_follow() {
        return blog_follow;
    }

    public void setBlog_follow(boolean blog_follow) {
        this.blog_follow = blog_follow;
    }

    public String getBlog_headerUrl() {
        return blog_headerUrl;
    }

    public void setBlog_headerUrl(String blog_headerUrl) {
        this.blog_headerUrl = blog_headerUrl;
    }

    public String getBlog_headerDcSn() {
        return blog_headerDcSn;
    }

    public void setBlog_headerDcSn(String blog_headerDcSn) {
        this.blog_headerDcSn = blog_headerDcSn;
    }

    public long getBlog_createTime() {
        return blog_createTime;
    }

    public void setBlog_createTime(long blog_createTime) {
        this.blog_createTime = blog_createTime;
    }

    public String getBlog_nickname() {
        return blog_nickname;
    }

    public void setBlog_nickname(String blog_nickname) {
        this.blog_nickname = blog_nickname;
    }

    public String getBlog() {
        return blog;
    }

    public void setBlog(String blog) {
        this.blog = blog;
    }

    public int getEntry_id() {
        return entry_id;
    }

    public void setEntry_id(int entry_id) {
        this.entry_id = entry_id;
    }

    public ArrayList<Mention> getSigns() {
        return signs;
    }

    public void setSigns(ArrayList<Mention> signs) {
        this.signs = signs;
    }

    public Boolean getExpand() {
        return isExpand;
    }

    public void setExpand(Boolean expand) {
        isExpand = expand;
    }

    public boolean isCollection() {
        return collection;
    }

    public void setCollection(boolean collection) {
        this.collection = collection;
    }

    public int getFiltration() {
        return filtration;
    }

    public void setFiltration(int filtration) {
        this.filtration = filtration;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    /**
     * Any filtration value other than 1 counts as not banned.
     */
    public boolean isIllegal() {
        //0 未违规 1 已封禁
        return filtration == 1;
    }

    public void setBounds(Rect mBounds) {
        this.mBounds = mBounds;
    }

    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    @Override
    public Rect getBounds() {
        // Null until setBounds is called or a parcel supplies a Rect.
        return mBounds;
    }

    public int getPlayProgress() {
        return playProgress;
    }

    public void setPlayProgress(int playProgress) {
        this.playProgress = playProgress;
    }

    @Override
    public String getVideoUrl() {
        return videoUrl;
    }

    @Override
    public boolean equals(Object obj) {
        // The instanceof test also rejects null, so equals(null) answers false.
        if (!(obj instanceof DiscoverHotspot)) {
            return false;
        }

        DiscoverHotspot other = (DiscoverHotspot)obj;
        String otherPhotoUrl = other.photoUrl;
        String otherUploadId = other.uploadId;
        // photoUrl is compared with TextUtils.equals as well, so two nulls match.
        return TextUtils.equals(this.photoUrl, otherPhotoUrl) && TextUtils.equals(this.uploadId, otherUploadId);
    }

    @Override
    public String getCachePhotoUrl() {
        // Reports photoUrl, the same field getPhotoUrl returns.
        return photoUrl;
    }

    public int getPostsType() {
        return postsType;
    }

    public boolean isDigital() {
        return isDigital;
    }

    public void setDigital(boolean digital) {
        isDigital = digital;
    }

    /**
     * Package-private and not written to the Parcel, so a rebuilt copy has it reset to false.
     */
    boolean isDigital = false;

    public String getFollowingRemark() {
        return followingRemark;
    }

    public void setFollowingRemark(String followingRemark) {
        this.followingRemark = followingRemark;
    }

    public int getShow() {
        return show;
    }

    public void setShow(int show) {
        this.show = show;
    }

    public int getHotState() {
        return hotState;
    }

    public void setHotState(int hotState) {
        this.hotState = hotState;
    }

    public String getUploadId() {
        return uploadId;
    }

    public void setUploadId(String uploadId) {
        this.uploadId = uploadId;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here is the wire format: the Parcel constructor must read the same types
        // in the same order, and any inserted field must be mirrored there at the same spot,
        // otherwise every later read shifts onto the wrong bytes.
        dest.writeString(this.photoUrl);
        dest.writeString(this.description);
        dest.writeLong(this.createdTime);
        dest.writeInt(this.status);
        // writeStringList keeps a null list as null; createStringArrayList on the reading side
        // restores it that way.
        dest.writeStringList(this.tags);
        // writeList stores each element through Parcel.writeValue, so Mention, Comment,
        // LikesDetail and ImageInfo elements must be types Parcel can write, such as Parcelable or
        // Serializable.
        dest.writeList(this.signs);
        dest.writeString(this.primaryTag);
        dest.writeFloat(this.authorMoney);
        dest.writeFloat(this.curatorMoney);
        dest.writeString(this.headerUrl);
        dest.writeString(this.headerDcSn);
        dest.writeString(this.nickName);
        dest.writeFloat(this.totalMoney);
        dest.writeInt(this.likeNum);
        dest.writeString(this.author);
        dest.writeString(this.permlink);
        dest.writeLong(this.cashoutTime);
        dest.writeString(this.trxId);
        dest.writeInt(this.repliesNum);
        dest.writeString(this.body);
        dest.writeString(this.masterAuthor);
        dest.writeString(this.masterPermlik);
        dest.writeList(this.replies);
        dest.writeString(this.url);
        // Booleans travel as one byte, 1 or 0; the reader treats any non-zero byte as true.
        dest.writeByte(this.follow ? (byte) 1 : (byte) 0);
        dest.writeList(this.likes);
        dest.writeByte(this.like ? (byte) 1 : (byte) 0);
        dest.writeInt(this.transmitNum);
        dest.writeByte(this.transmit ? (byte) 1 : (byte) 0);
        dest.writeInt(this.entry_id);
        dest.writeByte(this.blog_follow ? (byte) 1 : (byte) 0);
        dest.writeString(this.blog_headerUrl);
        dest.writeString(this.blog_headerDcSn);
        dest.writeLong(this.blog_createTime);
        dest.writeString(this.blog_nickname);
        dest.writeString(this.blog);
        dest.writeList(this.images);
        dest.writeSerializable(this.locationInfo);
        dest.writeInt(this.filtration);
        dest.writeString(this.group);
        dest.writeString(this.groupNickname);
        dest.writeByte(this.collection ? (byte) 1 : (byte) 0);
        dest.writeString(this.videoGifUrl);
        dest.writeString(this.videoUrl);
        dest.writeInt(this.postsType);
        dest.writeByte(this.clickTransmit ? (byte) 1 : (byte) 0);
        dest.writeByte(this.followed ? (byte) 1 : (byte) 0);

        dest.writeInt(this.progress);
        dest.writeString(this.uploadId);
        dest.writeByte(this.isExpand ? (byte) 1 : (byte) 0);

        dest.writeStringList(this.uploadKeyList);
        dest.writeStringList(this.filePathLists);
        // The caller's flags are passed on to the Rect here and to the three attached beans below.
        dest.writeParcelable(this.mBounds, flags);
        dest.writeInt(this.flag);
        dest.writeString(this.followingRemark);
        dest.writeString(this.blogFollowingRemark);

        dest.writeInt(this.commentNum);
        dest.writeInt(this.compilerMark);
        dest.writeInt(this.hotState);
        dest.writeInt(this.transmitSchedule);
        dest.writeByte((byte) (this.showShareItem ? 1 : 0));
        dest.writeInt(this.groupPermissions);
        dest.writeByte((byte) (this.modeList ? 1 : 0));
        dest.writeInt(this.playProgress);
        dest.writeInt(this.show);
        dest.writeByte((byte) (this.videoPaued ? 1 : 0));
        dest.writeInt(this.videoState);
        dest.writeByte((byte) (this.isNewInspire ? 1 : 0));
        dest.writeString(this.postId);
        // writeTypedList writes each Badge without its class name, which is why the reader needs
        // the Badge CREATOR rather than a class loader.
        dest.writeTypedList(this.badges);
        dest.writeInt(this.wallpaperSale);
        dest.writeByte((byte) (this.isFollowLoading ? 1 : 0));
        dest.writeInt(this.platform);
        dest.writeInt(this.isVip);
        dest.writeInt(this.blogIsVip);
        dest.writeInt(this.isTop);
        dest.writeTypedList(this.groups);
        dest.writeFloat(this.bonusScale);
        dest.writeInt(this.nftStatus);

        dest.writeInt(this.customType);
        // Each bean is written with its class name, so null is allowed and the reader resolves it
        // with that type's class loader.
        dest.writeParcelable(this.accountDigitalCollectionVo, flags);
        dest.writeParcelable(this.aiCreateWorkInfo, flags);
        dest.writeParcelable(this.digitalCollectionMint, flags);

        // Final entry of the stream; a new field belongs after it here and after its read in the
        // constructor.
        dest.writeByte(isHotRecommendDigital ? (byte) 1 : 0);
    }

    /**
     * Mirror of writeToParcel: each read must match the write at the same position. This
     * constructor does not run the no-argument one, so strings written as null come back null
     * rather than empty, and unparceled fields such as inspireSectionId keep Java defaults.
     */
    protected DiscoverHotspot(Parcel in) {
        this.photoUrl = in.readString();
        this.description = in.readString();
        this.createdTime = in.readLong();
        this.status = in.readInt();
        this.tags = in.createStringArrayList();
        // List fields are allocated first because readList fills an existing list; the class
        // loader lets the Parcel resolve the element type while unmarshalling.
        this.signs = new ArrayList<Mention>();
        in.readList(this.signs, Mention.class.getClassLoader());
        this.primaryTag = in.readString();
        this.authorMoney = in.readFloat();
        this.curatorMoney = in.readFloat();
        this.headerUrl = in.readString();
        this.headerDcSn = in.readString();
        this.nickName = in.readString();
        this.totalMoney = in.readFloat();
        this.likeNum = in.readInt();
        this.author = in.readString();
        this.permlink = in.readString();
        this.cashoutTime = in.readLong();
        this.trxId = in.readString();
        this.repliesNum = in.readInt();
        this.body = in.readString();
        this.masterAuthor = in.readString();
        this.masterPermlik = in.readString();
        this.replies = new ArrayList<Comment>();
        in.readList(this.replies, Comment.class.getClassLoader());
        this.url = in.readString();
        this.follow = in.readByte() != 0;
        this.likes = new ArrayList<>();
        in.readList(this.likes, LikesDetail.class.getClassLoader());
        this.like = in.readByte() != 0;
        this.transmitNum = in.readInt();
        this.transmit = in.readByte() != 0;
        this.entry_id = in.readInt();
        this.blog_follow = in.readByte() != 0;
        this.blog_headerUrl = in.readString();
        this.blog_headerDcSn = in.readString();
        this.blog_createTime = in.readLong();
        this.blog_nickname = in.readString();
        this.blog = in.readString();
        this.images = new ArrayList<ImageInfo>();
        in.readList(this.images, ImageInfo.class.getClassLoader());
        this.locationInfo = (LocationInfo) in.readSerializable();
        this.filtration = in.readInt();
        this.group = in.readString();
        this.groupNickname = in.readString();
        this.collection = in.readByte() != 0;
        this.videoGifUrl = in.readString();
        this.videoUrl = in.readString();
        this.postsType = in.readInt();
        this.clickTransmit = in.readByte() != 0;
        this.followed = in.readByte() != 0;

        this.progress = in.readInt();
        this.uploadId = in.readString();
        this.isExpand = in.readByte() != 0;
        this.uploadKeyList = in.createStringArrayList();
        this.filePathLists = in.createStringArrayList();
        // The Rect class loader lets the Parcel resolve the stored Rect; a null Rect written
        // earlier reads back as null.
        this.mBounds = in.readParcelable(Rect.class.getClassLoader());
        this.flag = in.readInt();
        this.followingRemark = in.readString();
        this.blogFollowingRemark = in.readString();
        this.commentNum = in.readInt();
        this.compilerMark = in.readInt();
        this.hotState = in.readInt();
        this.transmitSchedule = in.readInt();
        this.showShareItem = in.readByte() != 0;
        this.groupPermissions = in.readInt();
        this.modeList = in.readByte() != 0;
        this.playProgress = in.readInt();
        this.show = in.readInt();
        this.videoPaued = in.readByte() != 0;
        this.videoState = in.readInt();
        this.isNewInspire = in.readByte() != 0;
        this.postId = in.readString();
        this.badges = in.createTypedArrayList(MedalResult.Badge.CREATOR);
        this.wallpaperSale = in.readInt();
        this.isFollowLoading = in.readByte() != 0;
        this.platform = in.readInt();
        this.isVip = in.readInt();
        this.blogIsVip = in.readInt();
        this.isTop = in.readInt();
        this.groups = in.createTypedArrayList(PostGroup.CREATOR);
        this.bonusScale = in.readFloat();
        this.nftStatus = in.readInt();

        this.customType = in.readInt();
        this.accountDigitalCollectionVo = in.readParcelable(DigitalDetail.class.getClassLoader());
        this.aiCreateWorkInfo = in.readParcelable(AiWorksListItem.class.getClassLoader());
        this.digitalCollectionMint = in.readParcelable(DigitalBean.class.getClassLoader());

        // Read last, matching the final byte written by writeToParcel.
        this.isHotRecommendDigital = in.readByte() != 0;
    }

    @Override
    public int getSearchItemType() {
        // 搜索结果类型：作品
        return 5;
    }

    @Override
    public int getItemType() {
        // Always 0, so an adapter keyed on this sees a single kind; the layout choice lives in
        // getViewType.
        return 0;
    }

    public String getBlogFollowingRemark() {
        return blogFollowingRemark;
    }

    public void setBlogFollowingRemark(String blogFollowingRemark) {
        this.blogFollowingRemark = blogFollowingRemark;
    }

    /**
     * Checked before customType in getViewType and parceled as the final byte of the stream.
     */
    private boolean isHotRecommendDigital;

    public boolean isHotRecommendDigital() {
        return isHotRecommendDigital;
    }

    public void setHotRecommendDigital(boolean hotRecommendDigital) {
        isHotRecommendDigital = hotRecommendDigital;
    }

    public boolean isFollowLoading() {
        return isFollowLoading;
    }

    public void setFollowLoading(boolean followLoading) {
        isFollowLoading = followLoading;
    }
}
