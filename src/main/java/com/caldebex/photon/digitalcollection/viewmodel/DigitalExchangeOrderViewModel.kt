/*
 * Pages through the user's digital exchange orders. A refresh resets page to 1. Each successful
 * load posts the flag, the items and a has-more flag as a Triple, then advances page.
 */
package com.caldebex.photon.digitalcollection.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.caldebex.photon.digitalcollection.model.DigitalRepository
import com.caldebex.photon.digitalcollection.model.pojo.DigitalExchangeOrder
import com.caldebex.photon.ui.nft.base.BaseViewModel

class DigitalExchangeOrderViewModel(application: Application) : BaseViewModel(application) {
    val digitalListObserver = MutableLiveData<Triple<Boolean, List<DigitalExchangeOrder>, Boolean>?>()
    val mModel: DigitalRepository = DigitalRepository()


    fun loadData(isRefresh: Boolean = false) {
        if (isRequesting) return
        if (isRefresh) {
            page = 1
        }
        if (isRefresh) {
            // A refresh posts status 2 once a load has succeeded and status 1 before that.
            statusObserver.postValue(if (!isFirstInit) 2 else 1)
        }
        val disposable = mModel.loadMyDigitalExchangeOrderList(page)
                .subscribe({ pageList ->
                    digitalListObserver.postValue(Triple(isRefresh, pageList.list, pageList.pageFlag < pageList.totalPage))
                    isFirstInit = false
                    // The page advances only on success, so a failed load retries the same page.
                    page++
                }, {
                    statusObserver.postValue(4)
                    throwableObserver.postValue(it)
                })
        addToLifecycle(disposable)

    }

}
