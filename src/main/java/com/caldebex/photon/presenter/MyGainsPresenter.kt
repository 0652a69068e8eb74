/*
 * Fetches wallet gains and identity-verification status from MyWalletModel. A loading indicator is
 * shown from subscription until the stream terminates, and the result goes to the view. Both
 * subscriptions are registered through addToLife.
 */
package com.caldebex.photon.presenter

import com.weldera.ccomponent.BasePresenterImp
import com.caldebex.photon.contract.MyGainsContract
import com.caldebex.photon.model.MyWalletModel

class MyGainsPresenter(v: MyGainsContract.View) :
    BasePresenterImp<MyGainsContract.View>(v), MyGainsContract.Presenter {

    val model = MyWalletModel()
    override fun loadMywallet() {
        var disposable = model.getMyWallet().doOnSubscribe { view?.showLoading() }
            .doFinally { view?.dismissLoading() }.subscribe({
                view?.loadGainsSuccess(it)
            }, {
                // On failure the view is told before the shared handleError runs.
                view?.loadFailed()
                handleError(it)
            })
        addToLife(disposable)
    }

    override fun getIdentityVerifyStatus() {
        val disposable = model.getIdentityVerifyStatus().doOnSubscribe { view?.showLoading() }
            .doFinally { view?.dismissLoading() }.subscribe({
                view?.getIdentitySuccess(it)
            }, {
                handleError(it)
            })
        addToLife(disposable)
    }
}
