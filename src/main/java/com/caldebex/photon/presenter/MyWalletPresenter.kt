/*
 * Loads account earnings from MyWalletModel, logs them and passes them to the view. On failure it
 * reports to the view and calls handleError.
 */
package com.caldebex.photon.presenter

import com.blankj.utilcode.util.LogUtils
import com.weldera.ccomponent.BasePresenterImp
import com.caldebex.photon.contract.MyWalletContract
import com.caldebex.photon.model.MyWalletModel

class MyWalletPresenter(view: MyWalletContract.View) : MyWalletContract.Presenter,
    BasePresenterImp<MyWalletContract.View>(view) {
    val model = MyWalletModel()
    override fun loadMyWallet() {
        val addToLife = model.getAccountEarns().subscribe ({
            LogUtils.d(it)
            view?.loadWalletSuccess(it)
        }, {
            view?.loadWalletFailed()
            handleError(it)
        })

        // The local val shares the method's name, but Disposable has no invoke, so this call still
        // resolves to the addToLife method.
        addToLife(addToLife)
    }
}
