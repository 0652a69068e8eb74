/*
 * Loads the pre-purchase list one page at a time. Each result is posted as a triple of (refresh
 * flag, page items, has-more), and status codes are posted when a refresh starts and when each
 * request finishes.
 */
package com.caldebex.photon.digitalcollection.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.caldebex.photon.digitalcollection.model.DigitalRepository
import com.caldebex.photon.ui.nft.base.BaseViewModel

class PreemptiveViewModel(application: Application) : BaseViewModel(application) {
    val mModel = DigitalRepository()
    val preemptDataObserver = MutableLiveData<Triple<Boolean, List<MultiItemEntity>, Boolean>>()

    fun loadData(isrefresh: Boolean) {
        // page moves before the request: a refresh resets it to 1 and a load-more advances it, for
        // example from 3 to 4. On failure the error handler moves a load-more back, so 4 returns
        // to 3 and the same page is retried.
        if (isrefresh) {
            page = 1
        } else {
            page = page + 1
        }

        mModel.getPreBuyList(page,"notUse")
                .doOnSubscribe {
                    // Status is posted only for a refresh, at subscription time: 1 on the first
                    // load and 2 after that.
                    if (isrefresh) {
                        if (isFirstInit) {
                            statusObserver.postValue(1)
                        } else {
                            statusObserver.postValue(2)
                        }
                    }
                }.subscribe({
                    preemptDataObserver.postValue(Triple(isrefresh, it.list, it.pageFlag <= it.totalPage))
                    // Any successful response clears isFirstInit, even an empty one.
                    isFirstInit = false
                    if (it.list.isEmpty()) {
                        statusObserver.postValue(3)
                    } else {
                        statusObserver.postValue(5)
                    }
                }, {
                    if (!isrefresh) {
                        page = page - 1
                    }
                    throwableObserver.postValue(it)
                    statusObserver.postValue(4)
                })?.addToLifecycle()
    }
}
