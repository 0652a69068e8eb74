/*
 * Sends the chosen verification pay type through DigitalRepository while a loading dialog is
 * shown, and doFinally hides it after either success or error. A non-null result is stored in
 * DigitalProtocolLiveData.coinInfo; errors go to throwableObserver.
 */
package com.caldebex.photon.digitalcollection.viewmodel

import android.app.Application
import com.caldebex.photon.digitalcollection.model.DigitalProtocolLiveData
import com.caldebex.photon.digitalcollection.model.DigitalRepository
import com.caldebex.photon.ui.nft.base.BaseViewModel

class DigitalPassVerifyViewModel(application: Application) : BaseViewModel(application) {
    val mModel = DigitalRepository()
    fun changeVerifyPayType(selectedPayType: String?) {
        _showLoadingDialog.postValue(true)
        val publisher = mModel.changeVerifyPayType(selectedPayType)
        publisher?.also {
            val disposable = it.doFinally {
                _showLoadingDialog.postValue(false)
            }.subscribe({
                it?.also {
                    DigitalProtocolLiveData.coinInfo = it
                }
                // Status 5 is posted even when the result is null and coinInfo is left unchanged.
                statusObserver.postValue(5)
            }, {
                throwableObserver.postValue(it)
            })
            addToLifecycle(disposable)
        }
    }
}
