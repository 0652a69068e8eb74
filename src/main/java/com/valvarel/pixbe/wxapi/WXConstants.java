/*
 * Fixed values for the WeChat SDK: the app id used at registration, the scope and state set on
 * each login request, and share-type codes compared against WXManager.SHARE_TYPE.
 */
package com.valvarel.pixbe.wxapi;

/**
 * 微信相关的常量
 */
public interface WXConstants {
    String APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * 获取用户个人信息（UnionID机制）
     */
    String WX_AUTH_SCOPE = "snsapi_userinfo";

    /*用于标识请求的状态 App Server通过state参数来保持请求和回调的状态，在授权请求时，该字段将在redirect_uri 中回传*/
    String APP_STATE = "com.valvarel.pixbe.wx.state";

    /**
     * 微信的分享类型
     */
    interface ShareType {

        /**
         * 默认分享
         */
        int TYPE_SHARE_DEFAULT = 0;

        /**
         * 分享作品
         */
        int TYPE_SHARE_WORK = 1;

        /**
         * 分享比赛
         */
        int TYPE_SHARE_CONTEST = 2;
    }
}
