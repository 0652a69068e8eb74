/*
 * Groups the string keys that name kinds of content shared to Weibo, such as own or others' works,
 * cards, medals and blockchain items.
 */
package com.caldebex.photon.ui.account.share;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * With SOURCE retention the annotation is dropped at compile time; its members are compile-time
 * constants and are inlined into any code that reads them.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface WeiboShareType {
    /**
     * The constant's name and its string value are spelled differently; code must refer to it by
     * the name as written.
     */
    String SHARE_TYPE_BLOCAK_CAMERA = "share_type_block_camera";//相机分享的作品
    String SHARE_TYPE_BLOCKCHAIN = "share_type_blockchain";//区块链数字货币分享
    String SHARE_TYPE_CAMERA = "share_type_camera";//相机分享类型
    String SHARE_TYPE_CARD_OTHER = "share_type_card_other";//当前国家排行
    String SHARE_TYPE_CARD_OWNER = "share_type_card_owner";//自己名片
    String SHARE_TYPE_CONTEST_AWARD = "share_type_contest_award";//比赛获奖分享
    String SHARE_TYPE_GROUPCARD_MASTER = "share_type_groupcard_master";//队长可分享 创建的群
    String SHARE_TYPE_GROUPCARD_MEMBER = "share_type_groupcard_member";//队员可分享群创建规则信息
    String SHARE_TYPE_GROUPWORK_ALL = "share_type_groupwork_all";//个人页面的群组作品
    String SHARE_TYPE_GROUPWORK_FEATURE = "share_type_groupwork_feature";//个人页面的群组精选作品
    String SHARE_TYPE_MEDAL = "share_type_medal";//勋章分享
    String SHARE_TYPE_NFT_BLOCK = "share_type_nft_block";//区块链NFT 分享
    String SHARE_TYPE_ONLY_IMAGE = "share_type_only_image";//分享图片类型
    String SHARE_TYPE_UNKNOWN = "share_type_unknown";//未知类型
    String SHARE_TYPE_WORKS_OTHER = "share_type_works_other";//非己作品分享
    String SHARE_TYPE_WORKS_OWNER = "share_type_works_owner";//自己作品分享
    String SHARE_TYPE_WORK_OTHER = "share_type_work_other";//作品分享类型--别人
    String SHARE_TYPE_WORK_OWNER = "share_type_work_owner";//作品分享类型--自己分享
}
