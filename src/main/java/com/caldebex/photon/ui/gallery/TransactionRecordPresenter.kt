/*
 * Loads pages of income records for an sn and passes each page to the view. PageableData tracks
 * the page number: a refresh resets it to 1, and a load-more raises it by one before the request.
 * Results go to view.loadSuccess, and errors go to handleError and then view.loadFailed.
 */
package com.caldebex.photon.ui.gallery

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.weldera.ccomponent.BasePresenterImp
import com.weldera.ccomponent.RxNetLife
import com.caldebex.photon.contract.TransactionRecordContract
import com.caldebex.photon.model.IncomModel
import com.caldebex.photon.model.bean.BasePageListBean
import com.caldebex.photon.utils.PageableData

class TransactionRecordPresenter(view: TransactionRecordContract.View) :
    BasePresenterImp<TransactionRecordContract.View>(view), TransactionRecordContract.Presenter {

    /**
     * Paging state; loadData creates it at page 1 the first time it runs.
     */
    var pageableData: PageableData? = null

    override fun loadData(refresh: Boolean, sn: String) {
        if (this.pageableData == null)
            this.pageableData = PageableData(1)
        if (refresh) {
            pageableData!!.currentPage = 1
        } else {
            // Load-more moves to the next page before calling, e.g. page 2 becomes 3.
            pageableData!!.currentPage = (pageableData!!.currentPage+1)
        }
        // The request is registered under the view's netKey.
        RxNetLife.add(view?.netKey, IncomModel.getMyStockIncomeRecord(pageableData!!.currentPage,sn?:"")
            .subscribe({loadSuccessFrom(refresh, it)},{ loadErrorFrom(it)}))
    }

    private fun loadErrorFrom(e: Throwable) {
        handleError(e)
        view?.loadFailed()
    }

    private fun loadSuccessFrom(refresh: Boolean, it: BasePageListBean<MultiItemEntity>) {
        view?.loadSuccess(refresh,it)
    }
}
