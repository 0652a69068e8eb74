/*
 * String constants that tag template items by kind. ShareContent.getTemplateInfos tags its items
 * with seven of these: nickname, header, description, QR, money, like and line.
 */
package com.caldebex.photon.model.bean.share;

public class TemplateItemType {

    public static final String TYPE_NICK_NAME = "nickName";
    public static final String TYPE_HEADER = "headerUrl";
    public static final String TYPE_FANS = "fans";
    public static final String TYPE_BE_COLLECTED = "collected";
    public static final String TYPE_PHOTO_COUNT = "count";
    public static final String TYPE_DESCRIPTION = "description";
    public static final String TYPE_QR = "uniqueUri";
    public static final String TYPE_MONEY = "moneyIcon";
    public static final String TYPE_LIKE = "likeIcon";
    public static final String TYPE_LINE = "line";
}
