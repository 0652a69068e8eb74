/*
 * Connects the withdrawal screen to its model. Each action subscribes to a model request, passes a
 * successful result to the view and sends failures to the shared handleError. Each subscription is
 * then registered with addToLife.
 */
package com.caldebex.photon.presenter

import com.weldera.ccomponent.ApiException
import com.weldera.ccomponent.BasePresenterImp
import com.caldebex.photon.contract.ApplyWithDrawContract
import com.caldebex.photon.model.ApplyWithDrawModel
import com.caldebex.photon.model.api.ResponseCode

class ApplyWithdrawPresenter(view: ApplyWithDrawContract.View)
    : BasePresenterImp<ApplyWithDrawContract.View>(view), ApplyWithDrawContract.Presenter {
    val model = ApplyWithDrawModel()

    override fun bindWeChat(authCode: String) {
        val disposable = model.bindWx(authCode)
                .subscribe({
                    view?.bindWxSuccess(it)
                }, {
                    handleError(it)
                })
        addToLife(disposable)
    }

    override fun applyWithDraw(account: String, type: Int, money: Double) {
        // The loading indicator shows when the request is subscribed and hides in doFinally, which
        // runs after success or error alike.
        val disposable = model.applyWithDrawMoney(account, type, money)
                .doOnSubscribe { view?.showLoading() }
                .doFinally { view?.dismissLoading() }
                .subscribe({
                    // A response that arrives without a stream error can still carry a failing
                    // code, so that code is wrapped in an ApiException and sent through the same
                    // handleError path as network failures.
                    if (ResponseCode.isRequestSuccess(it.code)) {
                        view?.applySuccess(it)
                    } else {
                        handleError(ApiException(it.code.toString(), "error"))
                    }
                }, {
                    handleError(it)
                })
        addToLife(disposable)
    }
}
