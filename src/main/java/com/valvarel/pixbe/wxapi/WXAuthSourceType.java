package com.valvarel.pixbe.wxapi;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 请求微信授权页面的来源类型
 */
@Retention(RetentionPolicy.SOURCE)
public @interface WXAuthSourceType {

    /**
     * 来源于设置界面
     */
    int TYPE_SOURCE_SETTING = 0;

    /**
     * 来源于新手任务
     */
    int TYPE_SOURCE_NOVICE_TASK = 1;

    /**
     * 来源于微信登录
     */
    int TYPE_LOGIN_BY_WECHAT = 2;

    /**
     * 来源于申请提现到微信
     */
    int TYPE_APPLY_WITHDRAW_WECHAT = 3;
}
