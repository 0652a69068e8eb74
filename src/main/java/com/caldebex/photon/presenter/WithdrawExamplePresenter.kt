/*
 * Fetches a withdrawal example by id and hands it to the view; on failure the shared error
 * handling runs first, then the view is told.
 */
package com.caldebex.photon.presenter

import com.weldera.ccomponent.BasePresenterImp
import com.weldera.ccomponent.RxNetLife
import com.caldebex.photon.contract.WithdrawExampleContract
import com.caldebex.photon.model.WithDrawExampleModel

class WithdrawExamplePresenter(view: WithdrawExampleContract.View) :
    BasePresenterImp<WithdrawExampleContract.View>(view),
    WithdrawExampleContract.Presenter {

    override fun loadData(id: Long) {
        val disposable = WithDrawExampleModel.getWithDrawExample(id)
            .subscribe({
                view?.loadDataSuccess(it)
            }, {
                handleError(it)
                view?.loadDataFailed(it)
            })
        // The request is tracked in `RxNetLife` under the view's netKey.
        RxNetLife.add(view?.netKey, disposable)
    }
}
