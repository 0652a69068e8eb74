/*
 * Constants for the share module: key strings, a size value and the integer share types.
 * WeChatSharePlatform switches on these types to choose between image and link messages, and every
 * shown platform checks them before the reward callback. Declaration order does not follow numeric
 * order, so check values rather than position when adding a type.
 */
package com.caldebex.photon.ui.account.share;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public class ShareConstant {
    /**
     * Evaluates to 30720.
     */
    public static final long MINI_PROGRAM_THUMB_SIZE = 30 * 1024;

    /**
     * Key strings share the "_extra_" prefix and are all distinct, so entries stored under
     * different keys never clash.
     */
    public static final String EXTRA_TYPE = "_extra_type";
    public static final String EXTRA_POST = "_extra_post";
    public static final String EXTRA_USER = "_extra_user";
    public static final String EXTRA_GROUP = "_extra_group";
    public static final String EXTRA_TAG_PARAMS = "_extra_tag_params";
    public static final String EXTRA_PARAMS = "_extra_param";
    public static final String EXTRA_IMG_URL = "_extra_img_url";
    public static final String EXTRA_CONTEST_EXTRA = "_extra_contest_info";//比赛分享需要的额外数据
    public static final String EXTRA_IMAGES = "_extra_images";//分享图片集合
    public static final String EXTRA_ANALYTICS = "_extra_analytics"; //分享的analytics信息


    /**
     * Each type value must stay unique: WeChatSharePlatform uses them as switch case labels, where
     * a repeated value fails compilation, and the reward check compares shareType against
     * TYPE_POST and TYPE_POST_LINK by value.
     */
    public static final int TYPE_NONE = -1;
    public static final int TYPE_POST = 1;
    public static final int TYPE_POST_LINK = 2;
    public static final int TYPE_USER_POST = 3;
    public static final int TYPE_GROUP_POST = 4;
    public static final int TYPE_GROUP_MARK = 5;
    public static final int TYPE_BLOCK_CHAIN = 6;
    public static final int TYPE_HONOR_CERTIFICATE = 7;
    public static final int TYPE_USER_CARD = 8;
    public static final int TYPE_GROUP_CARD = 9;
    public static final int TYPE_EVENT_LINK = 10;
    public static final int TYPE_EVENT_IMG = 11;
    public static final int TYPE_INVITE_FRIEND = 12;
    public static final int TYPE_SELECTED_WORKS = 13;
    public static final int TYPE_TAG = 14; //标签
    public static final int TYPE_AWARD_CERTIFICATE = 15; //奖状
    public static final int TYPE_MEDAL = 16; //徽章
    public static final int TYPE_PORTRAIT_PROTOCOL = 17; //肖像权授权书
    public static final int TYPE_COMPETITION_LINK = 18;//比赛主页链接分享
    public static final int TYPE_BLOCK_CAMERA = 19;//区块链相机
    public static final int TYPE_COURSE = 20;//课程图
    public static final int TYPE_COURSE_LINK = 21;//课程链接
    public static final int TYPE_CONTEST_IMAGE = 22;//比赛详情分享图
    public static final int TYPE_CONTEST_LINK = 23;//比赛详情链接
    public static final int TYPE_DIGITAL_DETAIL = 24;//"名片"
    public static final int TYPE_DIGITAL_LINK = 25;//"链接"
    public static final int TYPE_DIGITAL_DETAIL_COMMUNITY = 27;//"名片"
    public static final int TYPE_DIGITAL_DETAIL_COMMUNITY_LINK = 28;
    /**
     * Declared after 27 and 28 although its value is 26.
     */
    public static final int TYPE_DIGITAL_MINE_DETAIL = 26;//"名片"
    public static final int TYPE_DIGITAL_MINE_DETAIL_LINK = 29;
    public static final int TYPE_PERSON_DIGITAL_LIST_POSTER = 32;//数字藏品个人榜单海报分享
    public static final int TYPE_PERSON_DIGITAL_LIST = 31;//个人数字藏品分享
    public static final int TYPE_PERSON_DIGITAL_LIST_LINK = 33;// 个人数字藏品链接分享
    /**
     * Source retention means the compiler drops this annotation, so it marks fields and parameters
     * for readers only and enforces no range of values.
     */
    @Target({ElementType.FIELD, ElementType.PARAMETER})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ShareType {
    }


    /**
     * Declared after the annotation yet a plain int constant like the rest; WeChatSharePlatform
     * treats it as an image share.
     */
    public static final int TYPE_AI_CREATIVE_POSTER = 34;//ai海报二维码

}
