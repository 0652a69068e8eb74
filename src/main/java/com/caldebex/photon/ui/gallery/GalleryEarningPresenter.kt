package com.caldebex.photon.ui.gallery

import com.weldera.ccomponent.ApiException
import com.weldera.ccomponent.BasePresenterImp
import com.caldebex.photon.contract.GalleryEarningContract
import com.caldebex.photon.model.api.ResponseCode
import com.caldebex.photon.model.bean.BaseResponseBean
import com.caldebex.photon.model.bean.GoodsEarn
import io.reactivex.functions.Consumer

class GalleryEarningPresenter(view: GalleryEarningContract.View) :
    BasePresenterImp<GalleryEarningContract.View>(view),
    GalleryEarningContract.Presenter {

    override fun loadData(refresh: Boolean, snId: Long) {
        // snId is sent as its decimal string; a null result from getGoodsEarning means no request
        // is made.
        GalleryModel.getGoodsEarning(snId.toString())?.subscribe(Consumer<BaseResponseBean<GoodsEarn>> {
            if (it.isSuccess) {
                view?.loadDataSuccess(it.data)
            } else {
                // Throwing inside the success consumer routes a failed response to the error
                // consumer below, so both paths share one error handler.
                throw ApiException(it.code, it.msg)
            }
        }, Consumer {
            // handleError runs for every error; the view is told of each, a failure with no server
            // code (timeout, no connection) as a network error.
            this.handleError(it)
            view?.loadDataFailed(refresh, (it as? ApiException)?.code ?: ResponseCode.NETWORK_ERROR)
        })
    }

}
