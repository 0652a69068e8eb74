package com.weldera.ccomponent

import android.content.Context

/**
 * Contract a screen implements so presenters can drive loading, errors and navigation.
 */
interface BaseView {
    fun showLoading()
    fun dismissLoading()
    fun getViewContext():Context
    fun getNetKey():String
    fun handleApiExp(apiException:ApiException)
    fun handleTokenExp(exp:TokenException)
    fun showNetErrorMsg(throwable: Throwable)
    fun showTipMessage(msg:String)
    fun showTipMessage(msg:Int)
    fun exit()
    fun exitForResult()
    fun initView()//初始化页面

}
