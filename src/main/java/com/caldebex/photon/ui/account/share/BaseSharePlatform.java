/*
 * Contract each share target implements: an icon, a title, a share action, a type setter and an
 * identifier string.
 */
package com.caldebex.photon.ui.account.share;

public interface BaseSharePlatform {
    /**
     * 获取分享到第三方平台的图标
     */
    int getPlatformIcon();
    /**
     * 获取分享到第三方平台的名称
     */
    String getPlatformTitle();
    /**
     * 分享
     */
    void shareContent();

    void setType(int type);

    String getIdentifier();
}
