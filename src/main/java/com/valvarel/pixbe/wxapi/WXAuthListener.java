package com.valvarel.pixbe.wxapi;

/**
 * 微信授权界面回调
 */
public interface WXAuthListener {

    /**
     * 微信授权完成
     *
     * @param authCode 授权码
     */
    void notifyWXAuthCompleted(String authCode);

    /**
     * 微信授权取消
     *
     * @param errorCode 微信返回的错误码
     */
    void notifyWxAuthCanceled(int errorCode);
}
