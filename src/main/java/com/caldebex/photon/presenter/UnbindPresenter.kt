/*
 * Unbinds an account type, or binds WeChat or Weibo, through UnbindModel. A loading view stays up
 * for the length of each request, and results go to the view. On binding, error code 169 shows its
 * own toast instead of the shared error handling.
 */
package com.caldebex.photon.presenter

import com.weldera.ccomponent.ApiException
import com.weldera.ccomponent.BasePresenterImp
import com.caldebex.photon.R
import com.caldebex.photon.contract.UnbindContract
import com.caldebex.photon.model.UnbindModel
import com.caldebex.photon.utils.PixbeToastUtils
import com.sina.weibo.sdk.auth.Oauth2AccessToken

import io.reactivex.disposables.Disposable

class UnbindPresenter(view: UnbindContract.View) : BasePresenterImp<UnbindContract.View>(view), UnbindContract.Presenter {

    fun unBind(type: String) {

        val disposable: Disposable = UnbindModel.unBind(type).doOnSubscribe { view?.showLoading() }
            .doFinally { view?.dismissLoading() }
            .subscribe({
                // A response without isSuccess is thrown as an ApiException inside the success
                // callback. RxJava passes that exception to the error consumer below, so
                // handleError receives the server's code and message.
                if (it.isSuccess) view?.UnbindSuccess(it)
                else throw ApiException(it.code, it.msg)

            }, {
                handleError(it)
            })
        addToLife(disposable)
    }

    fun bindWechat(wxCode: String) {
        val disposable: Disposable = UnbindModel.bindWechat(wxCode).doOnSubscribe { view?.showLoading() }
            .doFinally { view?.dismissLoading() }.subscribe({
                view?.bindWechatSuccess(it)
            }, {
                // The code is compared as a string, so only an ApiException whose code is exactly
                // "169" gets this message.
                if (it is ApiException && it.code == "169") {
                    PixbeToastUtils.showShort(R.string.rebind_wechat_failed_169)
                } else {
                    handleError(it)
                }
            })
        addToLife(disposable)
    }

    fun bindWeibo(token: Oauth2AccessToken) {
        UnbindModel.bindWeibo(token).doOnSubscribe { view?.showLoading() }
            .doFinally { view?.dismissLoading() }
            .subscribe({
                view?.bindWeiboSuccess(it)
            }, {
                if (it is ApiException && it.code == "169") {
                    // Same check as bindWechat, with the Weibo-specific message.
                    PixbeToastUtils.showShort(R.string.rebind_weibo_failed_169)
                } else {
                    handleError(it)
                }
            })
    }
}
