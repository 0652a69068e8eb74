/*
 * Loads the bonus reward details for one transaction id and reports the result to the view,
 * showing loading when the request starts.
 */
package com.caldebex.photon.presenter

import com.weldera.ccomponent.BasePresenter
import com.weldera.ccomponent.BasePresenterImp
import com.caldebex.photon.contract.AwardDetailsContract
import com.caldebex.photon.model.AwardDetailModel

class AwardDetailPresenter(view: AwardDetailsContract.View) : BasePresenterImp<AwardDetailsContract.View>(view), BasePresenter {

    /**
     * transId may be null and is passed unchanged to the model.
     */
    fun loadData(transId: String?) {
        val rxSubscribe = AwardDetailModel.getBonusReward(transId)
                .doOnSubscribe { view?.showLoading() }
                .subscribe({
                    view?.loadDataSuccess(it)
                }, {
                    // On failure, the shared error handler runs first and then the view is told
                    // that loading failed.
                    handleError(it)
                    view?.loadDataFailed()
                })
        addToLife(rxSubscribe)
    }
}
