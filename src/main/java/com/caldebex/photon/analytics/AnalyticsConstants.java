/*
 * Holds the string names used when recording analytics: a few top-level names shared across
 * screens, and nested interfaces that each gather an event name with the parameter keys and values
 * that go with it. Every field is implicitly public, static and final, and each nested interface
 * is implicitly public and static, so callers reach them as
 * AnalyticsConstants.Video.EVENT_VIDEO_PLAY. There are no methods, no shared state and no call
 * order; only the literal values matter. Many groups reuse the same literal, such as "Show",
 * "Click" and "Circle", so a value alone does not tell which group supplied it.
 */
package com.caldebex.photon.analytics;

/**
 * Declared as an interface with no abstract methods, so a class that implements it gains the
 * top-level names unqualified and takes on no obligations; nested groups still need their
 * interface name as a qualifier.
 */
public interface AnalyticsConstants {

    /**
     * "HomePage", "Discover" and "Circle" recur as values in Home, Message, Publish and Search, so
     * those entries and these feature names are equal strings and interchangeable wherever only
     * the value is compared.
     */
    String FEATURE_HOME = "HomePage";
    String FEATURE_DISCOVER = "Discover";
    /**
     * Deprecated but still holds a value; the same "Focus" literal is also deprecated as
     * Home.VALUE_FOLLOW, Publish.VALUE_PUBLISH_FROM_FOCUS and Search.VALUE_ENTRY_FROM_HOMEFOLLOW,
     * while the Focus group's "Focus_ClickAction" carries no such mark.
     */
    @Deprecated
    String FEATURE_FOCUS = "Focus";
    String FEATURE_USER_CENTER = "UserCenter";
    String FEATURE_CIRCLE = "Circle";

    /**
     * "Share" and "Click" reappear as keys inside nested groups, for example Blockchain.KEY_SHARE,
     * Event.KEY_SHARE and APP_COMMENT.EVENT_CLICK, so a key's text alone does not identify the
     * group it was taken from.
     */
    String KEY_COMMON_ACTION = "Action";
    String KEY_COMMON_SHARE_SHARE = "Share";
    String KEY_COMMON_SHARE_SAVE = "Save";

    String KEY_CLICK = "Click";
    String KEY_SHOW = "Show";

    String FEATURE_EVENT = "Event";

    /**
     * Same text as PaymentFlow.FROM, VipGuideAlert.KEY_FROM, RecommendUserPage.KEY_FROM and
     * APPRanking.KEY_FROM; NFT.KEY_FROM is lowercase "from", and since String.equals is
     * case-sensitive, "From".equals("from") is false, so that one stays distinct.
     */
    String KEY_COMMON_FROM = "From";

    String VALUE_COMMON_UNKNOW = "Unknown";


    interface ContributorFlow {
        String EVENT_CONTRIBUTOR_FLOW = "Contributor_Flow";
        String KEY_CONTRIBUTOR_CENTER_FLOW = "ContributorCenter_Flow";
        String KEY_CONTRIBUTOR_APPLY_FLOW = "ContributorApply_Flow";
        String KEY_RATIFY_ACCORD_FLOW = "RatifyAccord_Flow";

        /**
         * Lowercase "click" is not equal to the capitalised "Click" used by KEY_CLICK at the top
         * level and in other groups, because string comparison here is case-sensitive.
         */
        String VALUE_CLICK = "click";

        /* KEY_CONTRIBUTOR_CENTER_FLOW event */
        String VALUE_CONTRIBUTOR_SHOW = "contributor_show";

        /* KEY_CONTRIBUTOR_APPLY_FLOW event */
        String VALUE_PROTOCOLSHOW = "protocolshow"; //贡献者协议页面埋点
        String VALUE_SHARE_PROTOCOL = "PortraitAgreement"; //分享肖像协议

        String VALUE_CERTIFICATION_SHOW = "certification_show"; //资质认证页面槽点
        String VALUE_CERTIFICATION_SUBMIT = "certification_submit"; //资质认证提交

        /* KEY_RATIFY_ACCORD_FLOW event */
        String VALUE_ADDACCORD = "addaccord";
        String VALUE_TEMPLATEDEFAULT = "templatedefault_1";
        /**
         * These two end in an underscore where VALUE_TEMPLATEDEFAULT ends in a digit; appending an
         * index gives the same shape, for example "templatechoice_" + 2 evaluates to
         * "templatechoice_2".
         */
        String VALUE_RATIFYACCORDCHOICE = "ratifyaccordchoice_";
        String VALUE_TEMPLATECHOICE = "templatechoice_";
    }

    interface PaymentFlow {
        /**
         * Only one event name here; PAY is the key for the payment step and FROM shares its text
         * with the top-level KEY_COMMON_FROM.
         */
        String EVENT = "Payment_Flow";
        String PAY = "Pay";//支付
        String FROM = "From";//支付页面的来源
    }


    interface Publish_AD {
        String EVENT_PUBLISH_AD = "Publish_AD";
        /**
         * Both keys equal the top-level KEY_SHOW and KEY_CLICK, so either pair produces identical
         * text.
         */
        String KEY_PUBLISH_AD_SHOW = "Show";
        String KEY_PUBLISH_AD_CLICK = "Click";
    }

    interface Apply_Create_Event_Flow {
        /**
         * One key with four values; nothing in these constants orders or links Enter, Agree, Scan
         * and Submit, so any sequence between them is up to the calling code.
         */
        String EVENT = "Apply_Create_Event_Flow";
        String KEY_CLICK = "Click";
        String VALUE_ENTER = "Enter";
        String VALUE_AGREE = "Agree";
        String VALUE_SCAN = "Scan";
        String VALUE_SUBMIT = "Submit";
    }

    interface VipFunctionApply {
        /**
         * Like several other groups, this one keeps its own KEY_CLICK with the value "Click",
         * equal to the top-level KEY_CLICK.
         */
        String EVENT = "Vip_Function_Apply";
        String KEY_CLICK = "Click";

        //申请值
        String VALUE_NICKNAME = "Nickname";
        String VALUE_EFFECT = "Effect";
    }

    interface VipCenterPurchase {
        /**
         * One event with three keys; the values below are grouped under the heading of the key
         * they belong to.
         */
        String EVENT_VIP_PURCHASE = "Vip_Center_Purchase";

        String KEY_SHOW = "Show";
        String KEY_CLICK = "Click";
        String KEY_GIVE = "Give";


        //show
        String VALUE_PIXT_ALERT = "Pixt_Alert";
        String VALUE_CASH_ALERT = "Cash_Alert";

        //Give
        String VALUE_ENTER_CLICK = "Enter_Click";
        /**
         * "Pixt" is a prefix of VALUE_PIXT_ALERT's "Pixt_Alert", so a startsWith("Pixt") check
         * would match both; only a whole-value comparison keeps them apart.
         */
        String VALUE_PIXT = "Pixt";

    }

    interface VipGuideAlert {
        String EVENT_VIP_GUIDE_ALERT = "Vip_Guide_Alert";

        String KEY_SHOW = "Show";
        String KEY_FROM = "From";

        /**
         * Lowercase values, unlike the capitalised keys above them in the same group.
         */
        String VALUE_OK = "ok";
        String VALUE_CANCEL = "cancel";
    }

    interface VipGuide {
        String EVENT_VIP_GUIDE = "Vip_Guide";
        String KEY_SHOW = "Show";
        String KEY_CLICK = "Click";

        /**
         * Location values often differ from their names: VALUE_LOCATION_USERCENTER is "mine_page"
         * and VALUE_LOCATION_WALLPAPER_COUPON is "mine_wallpaper", so take the value from the
         * constant rather than deriving it from the name.
         */
        String VALUE_LOCATION_USERCENTER = "mine_page";
        String VALUE_LOCATION_ENERGY = "energy_detail";
        String VALUE_LOCATION_VIDEO_SELECT = "video_select";

        String VALUE_LOCATION_GROUP_SELECT = "group_list";
        String VALUE_LOCATION_NICKNAME = "nickname";
        String VALUE_LOCATION_NICKNAME_SYMBOL = "nickname_symbol";
        String VALUE_LOCATION_WALLPAPER_PREVIEW = "wallpaper_preview";
        String VALUE_LOCATION_WALLPAPER_COUPON = "mine_wallpaper";
        String VALUE_LOCATION_CAMERA_MAIN = "camera_main";
    }

    interface MedalHonorPage {
        /**
         * Values are lowercase words joined without separators, unlike the snake-case values in
         * VipGuide.
         */
        String EVENT_MEDAL_HONOR_PAGE = "MedalHonor_Page";
        String KEY_SHOW = "Show";

        String VALUE_POSTLIST = "postlist";
        String VALUE_USERCENTER = "usercenter";
        String VALUE_OTHER_SKIP_MY = "otherskipmy";
        String VALUE_PEOPLE_HOME = "peoplehome";
        String VALUE_MESSAGE = "message";
    }


    interface Register {

        /**
         * The event name and the key hold the same literal "Register_NewDevice", so the two cannot
         * be told apart by value; the three values below are what that key is paired with.
         */
        String EVENT_REGISTER_NEW_DEVICE = "Register_NewDevice";
        String KEY_REGISTER_NEW_DEVICE = "Register_NewDevice";//版本升级后是否重新注册

        String VALUE_SHOW = "Show";
        String VALUE_CLICK = "Click";
        String VALUE_SUCCESS = "Success";

    }

    interface RegisterFlow {
        String EVENT_REGISTER_FLOW = "Register_Flow";
        String KEY_THEME_SELECT = "Theme_Select";
        String KEY_WECHAT = "Wechat";
        String KEY_WEIBO = "Weibo";

        /**
         * VALUE_WEIBO and VALUE_FROM_WEIBO are both "weibo", while VALUE_WECHAT is "wechat" and
         * VALUE_FROM_WECHAT is "WeChat"; the WeChat pair differs only in case, so it compares
         * unequal.
         */
        String VALUE_EXIT = "exit";
        String VALUE_WECHAT = "wechat";
        String VALUE_WEIBO = "weibo";
        String VALUE_OTHER = "other";

        String KEY_REGISTER_PAGE_CLICK = "RegisterPage_Click";
        String KEY_LOGIN_PAGE_CLICK = "LoginPage_Click";
        String KEY_VERIFICATION_PAGE_CLICK = "VerificationPage_Click";
        String KEY_PASSWORD_PAGE_CLICK = "PasswordPage_Click";
        String KEY_CREATE_ACCOUNT_SHOW = "CreateAccount_Show";
        String KEY_CREATE_ACCOUNT_CLICK = "CreateAccount_Click";


        String VALUE_FROM_NEWREGISTER = "newregister";
        String VALUE_FROM_PHONELOGIN = "phonelogin";
        String VALUE_FROM_WEIBO = "weibo";
        String VALUE_FROM_WECHAT = "WeChat";
        String VALUE_PHONE = "phone";
        String VALUE_NEW = "new";
        /**
         * Here the click constant has no KEY_ prefix, unlike KEY_SHOW beside it, though both hold
         * a plain capitalised word.
         */
        String KEY_SHOW = "Show";
        String CLICK = "Click";

    }

    interface APP_COMMENT {
        /**
         * Prefixes run the other way from most groups: the KEY_ constant holds the group name
         * "APP_Comment" and the EVENT_ constants hold the Click and Show words, so pair them by
         * value rather than by prefix.
         */
        String KEY_APP_COMMENT = "APP_Comment";

        String EVENT_CLICK = "Click";
        String EVENT_SHOW = "Show";

        String EVENT_CLICK_REWARD = "Click_Award";
        String EVENT_SHOW_REWARD = "Show_Award";
    }

    interface APP_Open {
        String EVENT_ID = "APP_Open";
        /**
         * Differs from EVENT_ID by a leading underscore and a "_DATA_KEY" suffix, so it never
         * equals the event name itself.
         */
        String DATA_KEY = "_APP_Open_DATA_KEY";

        String VALUE_MESSAGE = "message";
        String VALUE_SCHEMA = "schema";
    }

    interface Video {
        String EVENT_PUBLISH_VIDEO = "Publish_Video";
        String EVENT_PUBLISH_SHOW = "Publish_VideoApply";

        String KEY_VIDEO_ENTER = "Video_Enter";
        /**
         * VALUE_VIDEO_LONG and VALUE_VIDEO_ID both hold "videoID", so either yields the same text;
         * the play length has its own value, VALUE_VIDEO_PLAYLONG.
         */
        String VALUE_VIDEO_LONG = "videoID";

        String KEY_VIDEO_PLAY = "Play";
        String VALUE_VIDEO_PLAYLONG = "playlong";
        String VALUE_VIDEO_ID = "videoID";

        String KEY_VIDEO_CUT = "Video_Clipping";
        String KEY_VIDEO_COVER = "Video_Cover";

        String EVENT_VIDEO_PLAY = "Video_Play";
    }

    interface CirclePost_Action {
        /**
         * LOCATION_GROUP equals the top-level FEATURE_CIRCLE, and LOCATION_FOCUS is lowercase
         * "focus", which does not equal the deprecated "Focus" used elsewhere.
         */
        String EVENT_CORCLEPOST= "CirclePost_Action";
        String TYPE = "Type";
        String ACTION_DELETE = "Delete";
        String ACTION_CHOICE = "Choice";

        String LOCATION_DISCOVER = "Discover";
        String LOCATION_GROUP = "Circle";
        String LOCATION_FOCUS = "focus";
        String LOCATION_GROUP_DETAIL = "CircleDetail";
    }

    interface GroupMember {
        /**
         * Two event names share the keys and values below, so the event name is the only thing
         * separating a member-list action from an administrator-list action.
         */
        String EVENT_ID = "CircleMemberList_Action";
        String EVENT_MANAGER_PAGE = "CircleAdministratorList_Action";

        String VALUE_DELETE = "Delete";
        String VALUE_ADMINISTRATOR = "Administrator";
        String VALUE_INVITEFRIENDS = "InviteFriends";
        String VALUE_APPLY = "Apply";

        String KEY_MemberManage = "MemberManage";
        String KEY_CircleNotice = "CircleNotice";
        String KEY_Click = "Click";
        String KEY_SHOW = "Show";
    }

    interface Exif {
        String EVENT_ID = "EXIF_Click";
    }

    interface RegisterMethod {
        /**
         * Same three values as Login, and its key "Type" equals Login.KEY_TYPE; RegisterFlow uses
         * lowercase "wechat" and "weibo", which do not match these.
         */
        String EVENT_REGISTERMETHOD = "RegisterMethod_First";
        String KEY_REGISTER = "Type";

        String VALUE_PHONE = "Phone";
        String VALUE_WECHAT = "Wechat";
        String VALUE_WEIBO = "Weibo";
    }

    interface ShareValue {
        /**
         * The card and post values equal Share's Type values, for example CIRCLE_CARD and
         * Share.VALUE_TYPE_CIRCLE_CARD are both "CircleCard"; OTHER_PAGE is "Otherpage", which
         * differs in case from GuestCenter.KEY_OTHERPAGE "OtherPage".
         */
        String TYPE_FROM_MESSAGE = "Type_FromMessage";
        String SHARE_FROM_MESSAGE = "Share_FromMessage";

        String OTHER_PAGE = "Otherpage";
        String CIRCLE_CARD = "CircleCard";
        String PERSONAL_CARD = "PersonalCard";
        String BLOCK_INFO_CARD = "BlockInfoCard";
        String MY_BLOCK_INFO_CARD = "MyBlockInfoCard";
        String OTHER_CARD = "OtherCard";
        String POST_PHOTO_CARD = "PostPhotoCard";
        String INVITE_FRIENDS = "InviteFriends";
        String PERSONAL_POST = "PersonalPost";
        String OTHER_POST = "OtherPost";
        String CIRCLE_POST = "CirclePost";
        String CIRCLE_CHOOSE_POST = "CircleChoosePost";
        String CIRCLE_PAGE = "CirclePage";
        String JS = "JS";
    }

    interface InteractUser {
        String EVENT_ID = "Interact_User";
        String KEY = "Location";
        String KEY_LIKE = "Like";
        String KEY_PIXSHOW = "PixbeShow";
        String LOCATION_FOLLOW = "focus";
        String LOCATION_CHOICE = "ChoicePage";
        String LOCATION_DISCOVER = "Discover";
        String LOCATION_GROUP = "Circle";

        /**
         * These lowercase action values equal Circle.VALUE_OPERATION_LIKE,
         * VALUE_OPERATION_TRANSMIT and VALUE_OPERATION_COMMENT, while KEY_LIKE above is
         * capitalised "Like" and so does not equal ACTION_LIKE.
         */
        String ACTION_LIKE= "like";
        String ACTION_TRANSMIT= "transmit";
        String ACTION_COMMENT= "comment";
    }

    interface RecommendUserPage {
        String EVENT_ID = "Recommend_UserPage";
        String KEY_FROM = "From";
        String VALUE_MY_FOLLOW = "MyFocus";
        String VALUE_FOLLOW_MORE = "FocusMore";
        String VALUE_FOLLOW_TOP = "FocusTop";
    }

    interface Notify {
        /**
         * Its KEY_TYPE is capitalised "Type", whereas Notification.KEY_TYPE is "type"; the two
         * keys are distinct strings.
         */
        String EVENT_ID = "OpenSwitch_Message";
        String KEY_TYPE = "Type";
        String VALUE_MESSAGE = "Message";
        String VALUE_POST = "Post";
        String VALUE_SPECFOCUS = "SpecialFocus";
        String VALUE_TASK_CENTER = "TaskCenter";
        String VALUE_INSTALL= "Install";
    }

    interface Login {
        String EVENT_ID = "Login";
        String KEY_TYPE = "Type";

        String VALUE_PHONE = "Phone";
        String VALUE_WECHAT = "Wechat";
        String VALUE_WEIBO = "Weibo";

    }

    interface BootPageAD {
        String EVENT_ID = "BootPage_AD";
        String KEY_TYPE = "Type";

        /**
         * These values end in an underscore; if a suffix is appended, "show_" + 3 evaluates to
         * "show_3". AppAd reuses "show_" and "click_" under a different event name.
         */
        String VALUE_SKIP = "skip_";
        String VALUE_SHOW = "show_";
        String VALUE_CLICK = "click_";
    }

    interface AppAd {
        String EVENT_ID = "APP_AD";
        String KEY_TYPE = "Type";

        String VALUE_SHOW = "show_";
        String VALUE_CLICK = "click_";
        String VALUE_CLOSE = "close_";
    }

    interface CardShare {
        /**
         * Two fixed values under one Type key, separating a personal card from others' cards.
         */
        String EVENT_ID = "CardShare_Click";
        String KEY_TYPE = "Type";
        String VALUE_PERSONAL = "Personal";
        String VALUE_OTHERS = "Others";
    }

    interface APPRanking {
        String EVENT_ID = "APP_Ranking";
        String KEY_CLICK = "Click"; //排行榜入口
        String VALUE_CLICK_CURRENTRANK = "CurrentRank"; //当前排行榜点击
        String VALUE_CLICK_USERSRANK = "UsersRank"; //用户风云榜点击
        String VALUE_CLICK_WORKSRANK = "WorksRank"; //作品人气榜入口

        String KEY_FROM = "From"; //排行榜来源
        String VALUE_FROM_MYASSET = "MyAsset"; //我的资产
        String VALUE_FROM_BANNER = "Banner"; //广告条
        String VALUE_FROM_TASKCENTER = "TaskCenter"; //任务中心
    }

    interface Work {

        /**
         * Two parallel pairs of events: one for plain work lists and one for the waterfall view,
         * each with a dwell-time event and a max-page event.
         */
        String EVENT_WORK_LIST_TIME = "WorkList_Time";//一个作品列表的停留时间
        String EVENT_WORK_LIST_NUM = "WorkList_MaxPage";//作品列表流量事件
        String EVENT_WORK_WATER_FALL_TIME = "WorkWaterFallView_Time";//一个瀑布流作品列表的停留时间
        String EVENT_WORK_WATER_FALL_NUM = "WorkWaterFallView_MaxPage";//作品列表流量事件


        String FRISH_TIME = "Fresh_Times";
        String FRISH_TYPE = "Type";

        String KEY_MAXPAGE_HOME = "HomePage";//作品列表流量
        /**
         * Deprecated; its value is not the text "Discover" used by FEATURE_DISCOVER and Discovery,
         * so it never compares equal to those.
         */
        @Deprecated
        String KEY_MAXPAGE_DISCOVER = "Disvover";
        /**
         * KEY_MAXPAGE_TAG and FORMAT_FROM_TAG both hold "Tag", and KEY_MAXPAGE_HOME equals
         * FEATURE_HOME, so these list keys overlap with page names used in other groups.
         */
        String KEY_MAXPAGE_TAG = "Tag";

        String FORMAT_FROM_HOT = "Hot";//热门，最热作品
        String FORMAT_FROM_ACTIVITY = "Events";//比赛
        String FORMAT_FROM_EXPLORE = "Explore";//探索，Explore
        String FORMAT_FROM_COLLECTION = "Collection";//资讯，Collection
        String FORMAT_FROM_TAG = "Tag";//标签页

    }

    interface Event {
        /**
         * Two event names, "Events_Page" and "Events_Tag", share the same Show, Click and action
         * keys; Discovery.EVENT_PAGE is "Event_Page" without the s, a different string.
         */
        String EVENT_PAGE = "Events_Page";
        String EVENT_TAG = "Events_Tag";
        String KEY_SHOW = "Show";
        String KEY_CLICK = "Click";

        String KEY_UPLOAD = "Upload";
        String KEY_JOIN = "Join";
        String KEY_SHARE = "Share";
        String KEY_PUBLISH = "Publish";
    }

    interface Error {
        /*发布时At_User报错*/
        String KEY_AT_USER_PUBLISH = "At_User_Error_Publish";
        /*评论时At_User报错*/
        String KEY_AT_USER_COMMENT = "At_User_Error_Comment";
    }

    interface Follow {
        String EVENT_FOLLOW_USER = "FocusAdd_User";
        //来源
        String VALUE_FOLLOW_USER_FROM_PHONE = "Phone";
        String VALUE_FOLLOW_USER_FROM_WEIBO = "Weibo";
        String VALUE_FOLLOW_USER_FROM_PEARSONALPAGE = "PersonalPage";
        String VALUE_FOLLOW_USER_FROM_USERECOMMEND = "Userecommend";
        String VALUE_FOLLOW_USER_FROM_EDITORCHOICE = "EditorChoice";
        String VALUE_FOLLOW_USER_FROM_SEARCH = "Search";
        String VALUE_FOLLOW_USER_FROM_FANSLIST = "FansList";
        String VALUE_FOLLOW_USER_FROM_CIRCLE = "Circle";
        String VALUE_FOLLOW_USER_FROM_RANKING = "Ranking";
        String VALUE_FOLLOW_USER_FROM_CIRCLEMEMBERLIST = "CircleMemberList";
        String VALUE_FOLLOW_USER_FROM_REGISTER_RECOMMEND_USER = "Register_RecommendUser";
        String VALUE_FOLLOW_USER_FROM_OTHER = "Other";

        //是否关注或特别关注
        String VALUE_USER_UNFOLLOW = "0";
        /**
         * Follow states are digit strings, not numbers, so they compare with equals;
         * "1".equals(String.valueOf(1)) is true, while an int state must first be converted to
         * text to match.
         */
        String VALUE_USER_FOLLOW = "1";
        String VALUE_USER_SPEC_FOLLOW = "2";
        String VALUE_USER_UNSPEC_FOLLOW = "3";

        //排行 点击
        String VALUE_FOLLOW_RANK = "";

        //冲榜页点击
        String VALUE_FOLLOW_GROUP_RANK = "CircleRank";

        /**
         * Second event in the group; the constants from here down are circle-follow sources for
         * FocusAdd_Circle, separate from the user-follow sources above even where values repeat,
         * as "Circle" does.
         */
        String EVENT_FOLLOW_CIRCLE = "FocusAdd_Circle";
        String VALUE_FOLLOW_CIRCLE_FROM_CIRCLE_DYNAMIC = "CircleDynamic";
        String VALUE_FOLLOW_CIRCLE_FROM_CIRCLE_DYNAMIC_INTERESTED = "CircleDynamic_Interested";
        /**
         * Value is "Banner_RecommendCircle" rather than text taken from the name, so use the
         * constant instead of a value inferred from it.
         */
        String VALUE_FOLLOW_CIRCLE_FROM_HOT_CIRCLE = "Banner_RecommendCircle";
        String VALUE_FOLLOW_CIRCLE_FROM_REGISTER_RECOMMEND_CIRCLE = "Register_RecommendCircle";
        String VALUE_FOLLOW_CIRCLE_FROM_FOCUS_CIRCLE = "Circle";
        String VALUE_FOLLOW_CIRCLE_FROM_SEARCH_CIRCLE = "Search_Circle";
        String VALUE_FOLLOW_CIRCLE_FROM_NEWEST_CIRCLE = "CircleRecommendList_Newest";
        String VALUE_FOLLOW_CIRCLE_FROM_RECOMMEND_CIRCLE = "CircleRecommendList_Recommend";
        String VALUE_FOLLOW_CIRCLE_FROM_CIRCLE_DETAIL = "CircleDetail";
        String VALUE_FOLLOW_CIRCLE_FROM_CREATE_CIRCLE = "CircleCreate";
        /**
         * 发布作品选圈
         */
        String VALUE_FOLLOW_PUBLISH = "Publish";

    }

    interface Share {
        /**
         * Several events live in this group, each with its own key: Share_To with ShareTo,
         * Share_Show with Type, and Share_LikePost with Like.
         */
        String EVENT_SHARE_TO = "Share_To";
        String KEY_SHARE_TO = "ShareTo";

        String CLASS_PIC = "picture";
        String CLASS_VIDEO = "video";

        String EVENT_SHARE_SHOW = "Share_Show";
        String KEY_TYPE = "Type";

        String EVENT_LIKEPOST = "Share_LikePost";
        String KEY_LIKE = "Like";

        String KEY_COURSE_STUDIO_LINK = "CourseStudioLink";
        String COURSE_WEB_LINK = "CourseWebLink";
        String COURSE_WEB_POSTER = "CourseWebPoster";

        //作品详情点击
        String VALUE_SHOW = "Show";
        //大家都在拍页面点击
        String VALUE_TAG = "Tag";
        String VALUE_PUBLISH = "Publish";
        //精选编辑
        String VALUE_SELECTED = "EditSelected";


        /*--------以下为type内的内容------------*/
        String VALUE_TYPE_POSTPHOTO = "PostPhoto";
        /**
         * Each of these equals the ShareValue entry of matching meaning, and
         * VALUE_TYPE_INVITE_FRIENDS_LINK's "InviteFriends" also equals
         * GroupMember.VALUE_INVITEFRIENDS and UserCenter.VALUE_ACTION_INVITE.
         */
        String VALUE_TYPE_PERSONAL_CARD = "PersonalCard";
        String VALUE_TYPE_POSTPHOTO_CARD = "PostPhotoCard";
        String VALUE_TYPE_OTHERCARD = "OtherCard";
        String VALUE_TYPE_CIRCLE_CARD = "CircleCard";
        String VALUE_TYPE_BLOCKINFO_CARD = "BlockInfoCard";
        String VALUE_TYPE_MYBLOCKINFOCAR = "MyBlockInfoCard";
        String VALUE_TYPE_ARTICLE = "Article";
        String VALUE_TYPE_JS = "JS";
        String VALUE_TYPE_INVITE_FRIENDS_LINK = "InviteFriends";
        String VALUE_TYPE_POSTPHOTO_LINK = "PostPhotoLink";
        String VALUE_TYPE_POSTVIDEO_LINK = "PostVideoLink";
        String VALUE_TYPE_POSTPHOTO_CIRCLE = "CirclePost";
        String VALUE_TYPE_POSTPHOTO_CIRCLE_CHOOSE_POST = "CircleChoosePost";

    }

    interface Blockchain {
        String EVENT_ID = "BlockchainInfo_Page";
        String EVENT_SHOW = "Blockchain_Show";
        String EVENT_SHARE = "Blockchain_Share";

        String KEY_TYPE = "Type";
        String VALUE_TYPE_VALENTINEDAY = "ValentineDay";
        String VALUE_TYPE_OTHER = "Other";

        String KEY_FAQ = "BlockchainIntro";

        String KEY_SHARE = "Share";
        String KEY_SHARE_TYPE = "ShareType";

        /**
         * "Content_type" differs from KEY_TYPE "Type" in both spelling and case, so the two keys
         * never collide in one parameter set.
         */
        String KEY_CONTENT_TYPE = "Content_type";
        String VALUE_CONTENT_TYPE_PHOTO = "photo";
        String VALUE_CONTENT_TYPE_VIDEO = "video";

        String KEY_DATA = "BlockchainData";
    }

    interface Message {
        String EVENT_MESSAGE_CLICK = "MyMessage_Click";

        String VALUE_ACTION_INTERACTIVE = "InteractiveNews_ClickUser";
        String VALUE_ACTION_SOCIAL = "CommunityNews_ClickUser";

        String EVENT_ITEM_CLICK = "Message_Click";

        /**
         * These three source values equal FEATURE_HOME, FEATURE_DISCOVER and FEATURE_CIRCLE.
         */
        String VALUE_FROM_HOME = "HomePage";
        String VALUE_FROM_DISCOVER = "Discover";
        String VALUE_FROM_GROUP = "Circle";
    }

    interface Publish {
        String EVENT_PUBLISH_START = "Publish_start";
        String EVENT_PUBLISH_LOADING = "Publish_loading";
        String EVENT_PUBLISH_TAGILLUSTRATE = "Publish_TagIllustrate";
        String EVENT_PUBLISH_POST = "Publish_work";
        String EVENT_FILTER_TOOL = "FilterTool";
        String EVENT_EDIT_IMAGE = "Publish_FilterTool";
        String EVENT_PUBLISH_DONE = "Publish_done";
        String EVENT_PUBLISH_SUCCESS = "Publish_Success";

        String EVENT_PUBLISH_SHOW = "Publish_show";
        String KEY_SHOW = "Show";

        String EVENT_ACTION = "Publish_Action";

        // publish start
        String KEY_LOCATION = "Geographical";//地点
        String KEY_COPYRIGHT = "Copyright";//版权
        String KEY_TAG = "Tag";//标签
        // done
        String VALUE_PUBLISH_FROM_HOME = "HomePage";
        /**
         * Holds "Event", not "Discover", so it equals VALUE_EVENT and the top-level FEATURE_EVENT;
         * a Discover source and an Event source yield identical text.
         */
        String VALUE_PUBLISH_FROM_DISCOVER = "Event";
        String VALUE_EVENT = "Event";
        @Deprecated
        String VALUE_PUBLISH_FROM_FOCUS = "Focus";
        String VALUE_PUBLISH_FROM_HOME_CIRCLE = "Circle";
        String VALUE_PUBLISH_FROM_TAG = "Tag";
        /**
         * Three user-centre-like sources hold three different strings: "UserCenter", "MyCenter"
         * and "PersonalCenter", so they remain distinguishable.
         */
        String VALUE_PUBLISH_FROM_HOME_USER_CENTER = "UserCenter";
        String VALUE_PUBLISH_FROM_CIRCLE_DETAIL = "CircleDetail";
        String VALUE_PUBLISH_FROM_SCHEMA = "SchemaPublishPthoto";
        String VALUE_PUBLISH_FROM_MY_CENTER = "MyCenter";
        String VALUE_PUBLISH_FROM_TASK = "Task";
        String VALUE_PUBLISH_FROM_AI_CREATIVE = "AiCreativeDetail";
        String VALUE_PUBLISH_FROM_USER_CENTER = "PersonalCenter";

        String KEY_FILTER_APPLY_EFFECT = "ApplyEffect";
        String KEY_FILTER_CLICK_EFFECT = "EffectClick";
        String KEY_FILTER_CANCEL = "ClickExit";
    }

    interface TaskCenter {
        String EVENT_CLICK_ACTION = "TaskCenter_ClickAction";
        String EVENT_FOCUS_WECHAT = "Focus_WeChat";

        String VALUE_ACTION_FOLLOW_WECHAT = "FocusWeixin";
        String VALUE_ACTION_PUBLISH = "Publish";
        String VALUE_ACTION_SHARE = "Share";
        String VALUE_ACTION_BANNER = "banner";
        String VALUE_ACTION_TRANSPOND = "Transpond";
        String VALUE_ACTION_READ_GUIDE = "Read";
        String VALUE_ACTION_ADD_CIRCLE = "AddCircle";
        String KEY_STEP = "Step";
        String VALUE_GUIDEPAGESHOW0 = "GuidePageShow0";
        String VALUE_GUIDEPAGESHOW1 = "GuidePageShow1";
        String VALUE_GO_WECHAT = "GoWechat";

        String VALUE_AUTHORIZATION = "Authorization";
        /**
         * These prefixes end in an underscore, so "task_" + 5 gives "task_5"; VALUE_BANNER differs
         * from VALUE_ACTION_BANNER only by that underscore.
         */
        String VALUE_TASK_ID = "task_";
        String VALUE_BANNER = "banner_";

    }

    interface UserCenter {
        String EVENT_SHARE_QRCODE = "ShareMyCode";
        String EVENT_INVITE_FRIENDS = "InviteFriends_ImmediatelyInvited";
        /**
         * Prefixes are reversed for feedback: EVENT_FEEDBACK holds "Click" and KEY_FEEDBACK holds
         * "Set_UserFeedback".
         */
        String EVENT_FEEDBACK = "Click";
        String EVENT_CLICK_ACTION = "UserCenter_ClickAction";

        String VALUE_ACTION_SETTING = "Setting";
        String VALUE_ACTION_FAQ = "FAQ";
        String KEY_FEEDBACK = "Set_UserFeedback";
        String VALUE_ACTION_MYFANS = "MyFans";
        String VALUE_ACTION_MYFOCUS = "MyFocus";
        String VALUE_ACTION_MYCODE = "MyCode";
        String VALUE_ACTION_SCAN = "Scan";
        String VALUE_ACTION_TASK_CENTER = "TaskCenter";
        String VALUE_ACTION_VIP = "Vip";
        String VALUE_ACTION_WORK = "Works";
        String VALUE_ACTION_INVITE = "InviteFriends";
        String VALUE_ACTION_MESSAGE = "MyMessage";
        String VALUE_ACTION_CONTEST = "myEvent";
        String VALUE_ACTION_HIGHLIGHT = "Highlight";
        String VALUE_ACTION_RULES = "Rules";
        String VALUE_ACTION_AVATAR = "Avatar";
        //我的个人中心的三个分类
        String VALUE_ACTION_COLLECT = "Collect";
        String VALUE_ACTION_MYASSET = "MyAsset";
        String VALUE_ACTION_MYCIRCLE = "MyCircle";

        String VALUE_ACTION_WALLPAPER_SELL = "Sale";
        String VALUE_ACTION_MY_MONEY = "MyMoney";

        /**
         * Snake-case "ai_creative" and "nft_coin", unlike the capitalised action values around
         * them.
         */
        String VALUE_ACTION_AI_CREATIVE = "ai_creative";

        String VALUE_REPOST = "Reposts";

        String VALUE_ACTION_NFT_NAMAGE = "NftManage";
        String VALUE_ACTION_NFT_COIN = "nft_coin";
    }

    interface GuestCenter {
        String KEY_OTHERPAGE = "OtherPage";
        /**
         * KEY_OTHERCARD and KEY_OTHERPOST equal ShareValue.OTHER_CARD and OTHER_POST.
         */
        String KEY_OTHERCARD = "OtherCard";
        String KEY_OTHERPOST  = "OtherPost";
        String EVENT_ENTRY_GUEST_PAGE = "GuestHomepage";
        String EVENT_ENTRY_GUEST_SHARE = "GuestHomepage_Share";
        String VALUE_SHOW = "Show";
        String VALUE_CLICK = "Click";
    }

    interface Circle {
        String EVENT_CLICK_ACTION = "Circle_ClickAction";
        String EVENT_DETAIL_ACTIONS = "CircleDetails_Actions";
        String EVENT_CREATE_CIRCLE = "CreateCircle";
        String EVENT_SHARE = "ShareCircleCode";
        String EVENT_MAX_PAGE = "Circle_MaxPage";
        String EVENT_ENTRY = "CircleDetails_enterPoint";

        String EVENT_CLICK_DISCOVER_ACTION = "CircleDiscover_Action";


        //圈子分享
        String KEY_CIRCLE_PAGE = "CirclePage";
        String KEY_CIRCLE_ACTION = "Action";
        String VALUE_RANKING = "Ranking";
        String VALUE_ACTION_MORECIRCLE = "MoreCircle";
        String VALUE_RECOMMEND = "Recommend";
        String VALUE_ACTION_MORE = "More";
        /**创建圈*/
        String VALUE_ACTION_CREATE = "CreateCircle";
        /**创建圈*/
        String VALUE_ACTION_CREATE_IN_MINE = "CreateCircleInMine";
        String VALUE_ACTION_MY_CIRCLE = "MyCircle";

        String KEY_SHARE_CIRCLE_CARD = "ShareCircleCard";
        String KEY_SHARE_CIRCLE_POST = "ShareCirclePost";
        String KEY_SHARE_CIRCLE_CHOOSE = "ShareCircleChoose";

        //首次进入圈子界面进入类型
        String VALUE_ENTRY_FROM_CIRCLE_DYNAMIC = "CircleDynamic";
        String VALUE_ENTRY_FROM_HOME_CIRCLE_DYNAMIC = "HomeCircleDynamic";
        String VALUE_ENTRY_FROM_CIRCLEDYNAMIC_INTERESTED = "CircleDynamic_Interested";
        String VALUE_ENTRY_FROM_CIRCLE_DYNAMIC_RECOMMEND = "CircleDynamicRecommend";
        String VALUE_ENTRY_FROM_CIRCLE_HANDLE = "CircleHandle";
        String VALUE_ENTRY_FROM_CIRCLE_LIST = "";
        String VALUE_ENTRY_FROM_CIRCLE_RECOMMEND = "";
        String VALUE_ENTRY_FROM_POSTS_LIST = "PhotoList";
        String VALUE_ENTRY_FROM_HOT_CIRCLE_LIST = "";
        String VALUE_ENTRY_FROM_CREATE_CIRCLE = "";
        String VALUE_ENTRY_FROM_SEARCH = "Search";

        String VALUE_OPERATION_LIKE = "like";
        String VALUE_OPERATION_TRANSMIT = "transmit";
        String VALUE_OPERATION_COMMENT = "comment";

        /**
         * Key for the max-page count reported with EVENT_MAX_PAGE.
         */
        String KEY_MAX_PAGE = "num";
        String KEY_BANNER = "Banner";
        String KEY_DETAIL_BANNER = "DetailBanner";

        //动作
        String VALUE_CHANGE = "Change";
        String VALUE_CLICK = "Click";
        String VALUE_ACTION_DISCOVERCIRCLE = "DiscoverCircle";
        /*分享，发帖，退出圈子*/
        String VALUE_DETAIL_ACTION_SHARE = "ShareCircle";
        String VALUE_DETAIL_ACTION_PUBLISH_ADD_CIRCLE = "PublishAddCircle";
        String VALUE_DETAIL_ACTION_ADD_CIRCLE = "AddCircle";
        String VALUE_DETAIL_ACTION_SHOW_MEMBER = "Member";
        String VALUE_DETAIL_ACTION_SHOW_MASTER = "CircleMaster";
        String VALUE_DETAIL_ACTION_EXIT_CIRCLE = "CancelCircle";
        String VALUE_DETAIL_ACTION_BROWSEMODE = "BrowseMode";

        /**
         * Lowercase "show", which does not equal the "Show" used as a key elsewhere.
         */
        String VALUE_SHOW = "show";
    }

    interface Posts {
        String EVENT_PREVIEW_POSTS = "WorkList_PreviewWork";
        /**
         * "picture" equals Share.CLASS_PIC.
         */
        String KEY_PREVIEW_PICTURE = "picture";
        String KEY_PREVIEW_VIDEO = "viedo";
        String EVENT_POSTS_LIST_ENTRY = "WorkList_EnterPoint";
        String KEY_WorkList_1 = "WorkList_1";
        String KEY_WorkList_2 = "WorkList_2";
        String KEY_WorkWaterFallView = "WorkWaterFallView";
        String EVENT_TIPS_CLICK = "Tips_click";
        String EVENT_POSTS_ACTION = "Posts_Action";
        String KEY_EDIT = "Editor";
        // 点击进入类型
        String VALUE_ENTRY_FROM_POST_DETAIL = "PostsDetail";
        String VALUE_ENTRY_FROM_MY_PERSONAL = "PersonalMine";
        String VALUE_ENTRY_FROM_OTHER_PERSONAL = "PersonalOther";
        String VALUE_ENTRY_FROM_TAG_DETAIL = "TagDetail";
        String VALUE_ENTRY_FROM_CIRCLE_DETAIL = "CircleDetail";
        String VALUE_ENTRY_FROM_HOMEFOLLOW_CIRCLE = "Circle";
        String VALUE_ENTRY_FROM_HOMEFOLLOW_PEOPLE = "FocusPeople";
    }

    interface Recommend {
        String EVENT_CLICK_CHANGE = "Recommend_ClickChange";

        String KEY_CHANGE = "Change";
        String VALUE_CHANGE_USER = "User";
        String VALUE_CHANGE_CIRCLE = "Circle";
        String VALUE_CHANGE_TAG = "Tag";

        String VALUE_PLAT = "PixbeApp";
    }


    interface Search {
        String EVENT_ENTRY = "Search_enterPoint";
        String EVENT_SEARCH_CONVERSION = "Search_Conversion";

        //点击
        String KEY_CLICK = "Click";

        /* 从发现页进入搜索 */
        String VALUE_ENTRY_FROM_DISCOVER = "Discover";
        /* 从关注页进入搜索 */
        @Deprecated
        String VALUE_ENTRY_FROM_HOMEFOLLOW = "Focus";
        /* 从首页进入搜索*/
        String VALUE_ENTRY_FROM_HOME = "HomePage";
        /* 从主页圈子进入*/
        String VALUE_ENTRY_FROM_CIRCLE_DYNAMIC = "CircleDynamic";
        String VALUE_ENTRY_FROM_CIRCLE_RECOMMEND = "CircleRecommend";

        String VALUE_DISCOVERCIRCLE = "DiscoverCircle";
        String VALUE_MYCIRCLE = "MyCircle";

        String VALUE_NORMAL = "OO";
        String VALUE_GO_USER_PAGE = "12";
        String VALUE_CLICK_TAG = "21";
        String VALUE_FOLLOW = "11";
        String VALUE_PUBLISH = "Publish ";
        String VALUE_JOIN_GROUP = "31";
        String VALUE_GO_GROUP_PAGE = "32";



        String KEY_CLICK_ARTICLE = "Click_Article";
        String KEY_CLICK_EVENT = "Click_Event";
        String KEY_CLICK_POST = "Click_Post";
        String KEY_RESULTACTION = "ResultAction";
        String KEY_VIEW_POST = "View_Post";

        String KEY_SEARCH_CONVERSION_ACTION_SEARCH = "search";
        /**
         * Lowercase values, unlike the capitalised KEY_CLICK in the same group.
         */
        String KEY_SEARCH_CONVERSION_ACTION_SHOW = "show";
        String KEY_SEARCH_CONVERSION_ACTION_RECOMMENDTAG = "RecommendTag";
    }


    interface Discovery {
        String EVENT_PAGE = "Event_Page";
        String EVENT_ENTER = "Event_Enter";
        String EVENT_ITEM_CLICK = "Discover_ClickAction";
        String EVENT_EXPLORE_AD = "Explore_AD";

        //Explore / Collection / Event
        String KEY_EVENT = "Event";
        String KEY_COURSE = "Course";
        String KEY_COMPETITION = "Match";
        String KEY_ARTICLE = "Article";
        String KEY_ALL = "All";
        String KEY_SELECTED = "FeaturedPost";

        //Explore / Collection / Event
        String KEY_CLICK = "Click";
        String KEY_SHOW = "Show";

        String KEY_DISCOVERY_TAGS = "discovery_tags";
        String TAGS_CLICK = "TagsClick";

        String VALUE_OFFICIAL = "official";
        String VALUE_PERSIONAL = "personal";
        String VALUE_ALL = "all";

        String VALUE_OPEN = "open";

        String VALUE_BANNER_LIGHT = "BannerLight";
        String VALUE_BANNER_CLICK = "BannerClick";
    }

    interface Focus {
        String EVENT_CLICK_ACTION = "Focus_ClickAction";

        String VALUE_ACTION_CIRCLE = "FocusCircle";
        /**
         * "Focuspeople" differs in case from Posts.VALUE_ENTRY_FROM_HOMEFOLLOW_PEOPLE
         * "FocusPeople", so they compare unequal.
         */
        String VALUE_ACTION_PERSONAL = "Focuspeople";
        String VALUE_ACTION_SLIDE = "Slide";
        String VALUE_ACTION_MORE = "More";
        String VALUE_ACTION_FUNNYMAN = "FunnyMan";
    }

    interface Notification {
        String EVENT_PHONE_MESSAGESWITCH = "Phone_MessageSwitch";
        /**
         * Lowercase "type", not the capitalised "Type" that Notify.KEY_TYPE and other groups use.
         */
        String KEY_TYPE = "type";
    }

    interface Home {
        String EVENT_ACTION_CLICK = "HomePage_ClickAction";
        String EVENT_SORT = "ClickMenu";
        String EVENT_ITEM_CLICK = "Home_ClickObject";

        @Deprecated
        String VALUE_FOLLOW = "Focus";
        String VALUE_CIRCLE = "Circle";
        String VALUE_PUBLISH = "Publish";
        String VALUE_DISCOVER = "Discover";
        String VALUE_PROFILE = "UserCenter";
        String VALUE_HOME = "HomePage";
    }

    interface NFT{
        String SCHEME = "scheme";
        String ME_TAB = "me_tab";
        String NFT_TAB = "nft_tab";
        String KEY_BROWSE = "browse";
        String KEY_PROCESS = "process";
        String EVENT_MINT = "nft_mint";
        String EVENT_APPLY = "nft_apply";
        String EVENT_ARTICLE = "nft_article";
        /**
         * Lowercase "click" and "from", unlike the capitalised keys in most other groups.
         */
        String KEY_CLICK = "click";
        String SCHEME_MESSAGE = "scheme_notification";
        String KEY_FROM = "from";

        String WORK_DETAIL = "work_detail";
    }

    interface DigitalCollection {
        /**
         * One event with four keys; the purchase group below shares the "digital_collection_"
         * prefix but is a separate event.
         */
        String EVENT = "digital_collection_list";
        String KEY_BANNER_SHOW = "banner_show";
        String KEY_BANNER_CLICK = "banner_click";
        String KEY_SHOW = "collection_show";
        String KEY_CLICK = "collection_click";
    }

    interface DigitalCollectionPurchase {
        String EVENT = "digital_collection_purchase";
        String KEY_DETAIL_CLICK = "detail_click";
        String KEY_PURCHASE_CLICK = "purchase_click";
        String KEY_PURCHASE_SUCCESS = "purchase_success";
    }
}
