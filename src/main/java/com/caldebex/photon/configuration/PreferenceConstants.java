/*
 * Collects the string keys under which the app's stored preference values are saved and read, so
 * code refers to each entry through a shared constant instead of retyping the literal. There are
 * only public static final String fields, with no methods and no state. Each field is a
 * compile-time constant, so Java copies its text into every class that uses it. After a value
 * changes, those classes must be rebuilt, and entries already saved under the old text are no
 * longer found by the new key.
 */
package com.caldebex.photon.configuration;

/**
 * 存放Preference的key
 */
public class PreferenceConstants {
    /**
     * 用户的session
     */
    public static final String SESSION_KEY = "session";
    /**
     * 推荐标签信息
     */
    public static final String RECENT_TAG = "recent_tag";
    public static final String LAST_ACCOUNT = "last_account"; //上次账号信息
    public static final String KEY_SPLASH_AD = "splash_ad";   //开屏广告配置
    /**
     * Ends in an underscore, which leaves room for more text to be joined after it to make a
     * longer key.
     */
    public static final String FANS_MSG_PREFIX = "fans_msg_prefix_";  // 粉丝消息
    public static final String COLLECTION_TIPS = "collection_tips";  //收藏弹窗提示

    /**
     * These are the keys for two separate entries, and their values differ only in the last
     * letter, so mixing up the two constants reads the other entry.
     */
    public static final String IDFA_KEY = "idfa";
    public static final String IDFD_KEY = "idfd";

    public static final String GFID_KEY = "gfid";  //记录gfid
    public static final String PRIVATE_KEYSTORE = "privateKeystore"; //私有仓库

    public static final String NEW_MSG_I_TIME = "new_msg_i_time";
    public static final String NEW_MSG_C_TIME = "new_msg_c_time";

    public static final String HAS_NEW_MSG_I = "has_new_msg_i";
    public static final String HAS_NEW_MSG_C = "has_new_msg_c";
    public static final String HAS_NEW_MSG_E = "has_new_msg_e";
    /**
     * This value and the three LATEST_ values below end in _long. The ones among them named PREFIX
     * have no trailing underscore, unlike FANS_MSG_PREFIX and POSTS_MSG_PREFIX.
     */
    public static final String HAS_NEW_MSG_E_ID = "has_new_msg_e_id_long";
    public static final String LATEST_FANS_MSG_TIMESTAMP_PREFIX = "latest_fans_msg_timestamp_prefix_long";          //粉丝消息
    public static final String POSTS_MSG_PREFIX = "post_msg_prefix_";
    public static final String LATEST_POSTS_MSG_ID_PREFIX = "latest_pasts_msg_id_prefix_long";      //Post msg
    public static final String LATEST_COMMUNITY_MSG_ID_PREFIX = "latest_community_msg_id_prefix_long";  //社区消息ID
    /**
     * 闪屏引导页标志位
     */
    public static final String KEY_GUIDE_SP_NAME = "Guide";
    /**
     * Holds the same text, "Guide", as KEY_GUIDE_SP_NAME, so the two constants compare equal
     * wherever a plain string is checked.
     */
    public static final String KEY_GUIDE_SHOW = "Guide";       //闪屏引导页是否显示

    /**
     * 客户端通知ID
     */
    public static final String JPUSH_ID = "jpushid";
    /**
     * 客户端通知
     */
    public static final String KEY_NOTIFICATION_STATE = "notification_state";

    /**
     * FirebaseToken
     */
    public static final String FIRE_BASE_TOKEN = "firebase_token";

    /**
     * IdentityVerify
     */
    public static final String IDENTITY_VERIFY = "identity_verify";

    /**
     * 小米的推送Token
     */
    public static final String MI_PUSH_TOKEN = "mipush_token";

    /**
     * 华为的推送Token
     */
    public static final String HUAWEI_PUSH_TOKEN = "huaweipush_token";

    /**
     *  进入机会中心tip
     */
    public static final String KEY_TIPS_INFO = "tips_info";

    /**
     *  关闭进入机会中心tip提示
     */
    public static final String KEY_TIPS_CLOSE_INFO = "tips_close_info";

    /**
     * 热门广告显示日期
     */
    public static final String KEY_HOT_ADS_SHOW_DATE = "hot_ads_show_date";
    /**
     * 是否自动播放视频
     */
    public static final String KEY_AUTO_PLAY_VIDEO = "key_auto_play_video";

    public static final String KEY_PUBLISH_COMMENT_APP ="_key_publish_comment_app";

    public static final String KEY_PUBLISH_COUNT ="_key_publish_count";

    /**
     * 能量不足提醒
     */
    public static final String KEY_INSUFFICIENT_ENERGY = "insufficient_energy";

    /**
     * 能量不足提醒 key 记录弹框出现的次数
     */
    public static final String KEY_INSUFFICIENT_ENERGY_COUNT = "insufficient_energy_count";
    public static final String KEY_SPLASH_BOTTOM_COPY = "key_splash_bottom_copy";
    //小群应用收到事件消息
    public static final String KEY_GROUP_APPLY_EVENT_MSG ="_key_group_apply_event_msg_";

    //不显示群邀请提示框
    public static final String KEY_NO_SHOW_INVITE_TIP ="_KEY_NO_SHOW_INVITE_TIP";
    public static final String KEY_SOCKET_MESSAGE = "_key_socket_message_";
    public static final String KEY_SOCKET_TASK_MESSAGE= "_key_socket_task_message_";

    public static final String KEY_SOCKET_INTEREST_MESSAGE= "_key_socket_interest_message_";
    public static final String KEY_SOCKET_INTEREST_MESSAGE_ID= "_key_socket_interest_message_id";
    public static final String KEY_SOCKET_INTEREST_MESSAGE_ID_READ= "_key_socket_interest_message_id_read";

    public static final String KEY_SOLITAIRE_TRACE_TIPS_IS_HIDE = "key_solitaire_trace_tips_is_hide";
}
