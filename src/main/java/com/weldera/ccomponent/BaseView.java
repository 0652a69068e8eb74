/*
 * Lists what a presenter may ask of its screen: show or hide loading, give a context and a request
 * key, report API, token and network failures, show tips, and close.
 */
package com.weldera.ccomponent;

import android.content.Context;

/**
 * Contract a screen implements so presenters can drive loading, errors and navigation.
 */
public interface BaseView {
    void showLoading();
    void dismissLoading();
    Context getViewContext();
    String getNetKey();
    void handleApiExp(ApiException apiException);
    void handleTokenExp(TokenException exp);
    void showNetErrorMsg(Throwable throwable);
    void showTipMessage(String msg);
    void showTipMessage(int msg);
    void exit();
    void exitForResult();
    void initView();//初始化页面

}
