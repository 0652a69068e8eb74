/*
 * Loads one income or withdrawal detail from IncomModel and hands it to the contract view, with a
 * loading state shown for the length of each request.
 */
package com.caldebex.photon.presenter

import com.weldera.ccomponent.BasePresenterImp
import com.caldebex.photon.contract.IncomeDesContract
import com.caldebex.photon.model.IncomModel

/**
 * 收益明细详情的presenter
 */
class IncomDesPresenter(view: IncomeDesContract.View) : BasePresenterImp<IncomeDesContract.View>(view),
    IncomeDesContract.Presenter {

    /**
     * doFinally dismisses loading after success, error or disposal. On error, handleError runs
     * before the view's loadFailed, and the disposable is passed to addToLife.
     */
    override fun loadWithDrawDetail(id: Long) {
        val disposable = IncomModel.getWithDrawRecordDetail(id)
            .doOnSubscribe { view?.showLoading() }
            .doFinally { view?.dismissLoading() }
            .subscribe({
                view?.getDetailSuccess(it)
            }, {
                handleError(it)
                view?.loadFailed()
            })
        addToLife(disposable)
    }

    /**
     * Follows the same flow as loadWithDrawDetail, except that the request takes type, id and
     * recordType.
     */
    override fun loadRecordDetail(type: Int, id: Long, recordType: Int) {
        val disposable = IncomModel.getMyIncomeRecordDetail(type, id, recordType)
            .doOnSubscribe { view?.showLoading() }
            .doFinally { view?.dismissLoading() }
            .subscribe({
                view?.getDetailSuccess(it)
            }, {
                handleError(it)
                view?.loadFailed()
            })
        addToLife(disposable)
    }

}
