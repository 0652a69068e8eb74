/*
 * Holds app-wide constants: server and web addresses, key material, storage paths, intent extra
 * keys, paging sizes, aspect-ratio limits and numeric type codes. All are static and read directly
 * by other classes. The non-final strings can be reassigned at runtime, but the values derived
 * from them are computed once when the class loads.
 */
package com.caldebex.photon.utils;

import android.os.Environment;

import java.io.File;

public class Constant {

    public static String BASE_URL = "https://api.sample-host.example/";

    public static final String BASE_WEB_PAGE_URL = "https://www.sample-host.example/";

    public static final String BASE_GALLERY_URL = "https://temp-prod-api.sample-host.example/";

    public static String SOCKET_URL = "ws://api.sample-host.example/websocket?version=2";

    /**
     * Each of these formats is the fixed web base followed by a path segment, ready to have an id
     * appended.
     */
    public static final String QRCODE_FORMAT = BASE_WEB_PAGE_URL + "user/";

    public static final String BLOCK_INFO_FORMAT = BASE_WEB_PAGE_URL + "block_info/";

    public static final String GROUP_FORMAT = BASE_WEB_PAGE_URL + "group/";

    public static final String AES_VECTOR = "pixgram4clientiv";

    public static final String PXGRAM_MSG_SWITCH_KEY = "pxgramMsgSwitch";

    public static final String RSA_PUBLIC_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAhWGnuyvjC0yZ3FeQoydbq6EX49TusXFwBy9HW/35ZrPc6CkyBmW6quZkMBo4uMLGjAp8r22avaZIKwenMTmlpZJPfpKa4u98k2XAKAKUnDMzXyzL293X+/GdRlaccwdeI2qOztCuYqsKMb4PMoaYjkMRjkoiR6A7XK+3TLnvmQXqGr5Al/ktf1Wjp8RO3JDqeGx7jhD8/YXbwvckQLfRomjh/rWwxXau1O39Eimt6hbfOhpYIOdf/CGur5rlIdi4Fk/LwTozVowgZO+bdSQgHG05xtNn409PmnOVIRGkEo2f2WbonUAiZYH6Ezy/+QRAVa7DlfOJkMVWS2P1DDakeQIDAQAB";

    public static final String FRAGMENT_TAG_DISCOVER = "discover";
    public static final String FRAGMENT_TAG_USER = "user";

    /**
     * Evaluated once at class load from the external storage directory; it ends with a separator
     * so names can be appended directly.
     */
    public static String ROOTPAHT = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "Pictures" + File.separator;

    /**
     * Built from ROOTPAHT's value at class load, so reassigning ROOTPAHT later does not change
     * these paths.
     */
    public static String DWON_PATH = ROOTPAHT + "download" + File.separator;
    public static String TEMPLATE_PATH = ROOTPAHT + "template" + File.separator;


    public static final String BUCKET_NAME = "prod-pixbe.images.private";
    public static final String BLOCK_CRMERA_BUCKET_NAME = "block-chain-camera";
    public static final String AWS_CONFIGURATION_KEY = "Default";

    /**
     * 1: 国家、地区手机区号
     */
    public static final int COUNTRY_PHONE_CODE = 1;

    public static final String COUNTRY_PHONE_RESULT = "result_code";
    public static final String COUNTRY_COUNTRY_RESULT = "result_country";

    /**
     * Inclusive-looking bounds for nickname length in characters; 2 to 32.
     */
    public static final int NICK_NAME_MIN_LENGTH = 2;
    public static final int NICK_NAME_MAX_LENGTH = 32;

    /**
     * Feed type codes 1 to 8; the two tab states below are negative so they can never collide with
     * these.
     */
    public static final int TYPE_LASTEST = 1;
    public static final int TYPE_HOTSPOT = 2;
    public static final int TYPE_GROUPS = 3;
    public static final int TYPE_TAG_LATEST = 4;
    public static final int TYPE_TAG_HOT = 5;
    public static final int TYPE_COLLECTION = 6;
    public static final int TYPE_DISLAB = 7;
    public static final int TYPE_NFT = 8;
    public static final int TYPE_TAB_FOLLOW = -1; //发现页: 关注展示获取动态流状态
    public static final int TYPE_TAB_HOT = -2; //发现页: 热点展示获取动态流状态

    public static final String TYPE = "type";
    public static final String ACCOUNT = "account";

    public static final String ADDRESS_CODE = "addressCode";
    public static final String LIKE_NUMBER = "likeNumber";
    public static final String USER_AVATAR = "user_avatar";
    public static final String PREVIEW_IMAGE = "preview_image"; //预览网络地址
    public static final String PREVIEW_IMAGE_URL = "preview_image_url"; //预览地址
    public static final String USERSELF = "user_self";


    public static String PUBLISH_WORKS_KEY = "publish_works";
    public static String PUBLISH_FILE_PATH_KEY = "publish_file_path";
    public static String EDIT_FILE_POSITION_KEY = "edit_file_position";
    public static final String PHOTON = "photon";

    /**
     * Page sizes per request, with a larger size for staggered grids; the PRE_LOAD counts below
     * are the matching thresholds for fetching the next page.
     */
    public static final int REQUEST_LIMIT = 12;
    public static final int REQUEST_LIMIT_STAGGER = 20;
    public static final int PRE_LOAD_COUNT = 4;
    public static final int PRE_LOAD_COUNT_STAGGER = 8;

    /**
     * Width/height limits run from 0.75 to 1.33, and height/width limits from 0.5 to 1.333, so the
     * two pairs describe different ranges.
     */
    public static final float WIDTH_HEIGHT_RATIO_MIN = 3.f/4.f;
    public static final float WIDTH_HEIGHT_RATIO_MAX = 1.33F;
    public static final double HEIGHT_WIDTH_RATIO_MIN = 1/2.f;
    public static final double HEIGHT_WIDTH__RATIO_MAX = 1.333;

    //群组标识 0所有 1.精选  2.分类
    public static final int ALL = 1;
    /**
     * ALL and MARK number from 1, while the GROUP_LABEL_TYPE values follow the 0/1/2 scheme in the
     * comment above, so the two sets are not interchangeable.
     */
    public static final int MARK = 2;
    public static final int GROUP_LABEL_TYPE_ALL = 0;
    public static final int GROUP_LABEL_TYPE_MARK = 1;
    public static final int GROUP_LABEL_TYPE_CUS = 2;

    public static final int ITEM_TYPE_ENTRANCE = 882;

    public static final int MY_HOME = 3;
    public static final int OTHER_HOME = 4;

    //客户端 类型
    public static final int PLATFROM_ANDROID = 1;

    /**
     * A compile-time constant, so other classes inline its value and must be rebuilt when it
     * changes.
     */
    public final static boolean isRelease = true;

    public static final String AI_TOOL_RANDOM_ID = "random";
    public static final String AI_TOOL_DEFAULT_ID = "0"; //无tool

}
