/*
 * Pages the user's collection orders into digitalListObserver as (refresh flag, orders, more pages
 * exist). Unlike DigitalListViewModel, the page advances only after a successful load, so a
 * failure leaves it on the same page for a retry.
 */
package com.caldebex.photon.digitalcollection.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.caldebex.photon.digitalcollection.model.DigitalRepository
import com.caldebex.photon.digitalcollection.model.pojo.DigitalOrder
import com.caldebex.photon.ui.nft.base.BaseViewModel

class DigitalMyOrderViewModel(application: Application) : BaseViewModel(application) {
    val mModel = DigitalRepository()
    val digitalListObserver = MutableLiveData<Triple<Boolean, List<DigitalOrder>?, Boolean>>()

    fun loadData(isRefresh: Boolean = false) {
        if (isRequesting) {
            return
        }
        // A refresh restarts at 1. A non-refresh call requests the page stored by the last
        // successful load.
        if (isRefresh) page = 1
        if (isRefresh) {
            statusObserver.postValue(if (isFirstInit) 1 else if (isRefresh) 2 else 0)
        }
        val publisher = mModel.loadMyDigitalOrderList(page)
        publisher?.also {
            val disposable = it.subscribe({
                digitalListObserver.postValue(Triple(isRefresh, it.list, it.pageFlag < it.totalPage))
                isFirstInit = false
                // Example: a refresh loads page 1, then page becomes 2 for the next call.
                page++
            }, {
                statusObserver.postValue(4)
                throwableObserver.postValue(it)
            })
            addToLifecycle(disposable)
        }

    }
}
