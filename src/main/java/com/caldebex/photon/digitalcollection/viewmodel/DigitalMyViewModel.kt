/*
 * Backs the user's digital-collection screens by calling DigitalRepository through RxJava
 * subscriptions and posting each result into a LiveData field that the view observes. The two
 * paged loaders share the inherited page, isFirstInit and statusObserver state, and every
 * subscription's error callback posts to throwableObserver. Each subscription is registered with
 * addToLifecycle. Opening a blind box runs in viewModelScope under a ten-second timeout and holds
 * back the result until at least ANIMATION_TIME milliseconds have passed since the request
 * started.
 */
package com.caldebex.photon.digitalcollection.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.bumptech.glide.Glide
import com.weldera.ccomponent.ApiException
import com.caldebex.photon.R
import com.caldebex.photon.app.PhotonApplication
import com.caldebex.photon.digitalcollection.model.DigitalRepository
import com.caldebex.photon.digitalcollection.model.pojo.DigitalDetail
import com.caldebex.photon.digitalcollection.view.user.BlindBoxDialog
import com.caldebex.photon.model.bean.BasePageListBean
import com.caldebex.photon.model.bean.DigitalCoinBean
import com.caldebex.photon.model.bean.UserInfoDetail
import com.caldebex.photon.ui.nft.base.BaseViewModel
import com.caldebex.photon.utils.PixbeToastUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

import okhttp3.MultipartBody

class DigitalMyViewModel(application: Application) : BaseViewModel(application) {
    val mModel by lazy {
        DigitalRepository()
    }
    /**
     * Launch type sent by loadData when the caller passes null.
     */
    val defaultType: String by lazy {
        "allDigital"
    }
    /**
     * Each value carries whether the load was a refresh, the page's items, and the whole page
     * bean, so the view can choose between replacing and appending.
     */
    val digitalListObserver: MutableLiveData<Triple<Boolean,List<DigitalDetail>,BasePageListBean<DigitalDetail>>> by lazy {
        MutableLiveData<Triple<Boolean,List<DigitalDetail>,BasePageListBean<DigitalDetail>>>()
    }

    val modifyAvatarObserver: MutableLiveData<UserInfoDetail> by lazy {
        MutableLiveData<UserInfoDetail>()
    }

    val digitalOpenStatusObserver: MutableLiveData<Int> by lazy {
        MutableLiveData<Int>()
    }

    val digitalNftCoinObserver: MutableLiveData<DigitalCoinBean> by lazy {
        MutableLiveData<DigitalCoinBean>()
    }
    val purchaseCountObserver: MutableLiveData<Int> by lazy {
        MutableLiveData<Int>()
    }
    val blindboxStateObserver: MutableLiveData<Pair<Int, DigitalDetail?>> by lazy {
        MutableLiveData<Pair<Int, DigitalDetail?>>()
    }
    /**
     * Minimum time in milliseconds between sending the blind-box request and posting its outcome,
     * measured with System.currentTimeMillis.
     */
    val ANIMATION_TIME = 3000

    fun loadData(
        isRefresh: Boolean = false,
        launchType: String?,
        isMine: Boolean,
        account: String?
    ) {
        // Calls made while isRequesting is true are dropped, not queued.
        if (isRequesting) {
            return
        }
        if (isRefresh) {
            page = 1
            // The status is 1 before any page has loaded and 2 on later refreshes.
            statusObserver.postValue(if (!isFirstInit) 2 else 1)
        }
        val pageObservable = mModel.loadDigitalList(page, launchType ?: defaultType, isMine, account)
        val disposable = pageObservable?.subscribe({
            digitalListObserver.postValue(Triple(isRefresh,it.list,it))
            isFirstInit = false
            // The page advances only after a successful reply, so a failed load asks for the same
            // page next time: after page 1 loads, page becomes 2, and if page 2 then fails it
            // stays 2.
            page++
        }, {
            statusObserver.postValue(4)
            throwableObserver.postValue(it)
        })
        disposable?.addToLifecycle()
    }

    fun changeMyDigitalOpenStatus(open: Int) {
        _showLoadingDialog.postValue(true)
        val openStatus = mModel.changeMyDigitalOpenStatus(open)
        val disposable = openStatus?.subscribe({
            if (it?.isSuccess == true) {
                digitalOpenStatusObserver.postValue(open)
            }else{
                // A reply that is null or has no code posts null here instead of an ApiException.
                throwableObserver.postValue(it?.code?.let { code ->
                    ApiException(code, it.msg)
                })
            }
            // The loading dialog is hidden in both the success and the failure branch.
            _showLoadingDialog.postValue(false)
        }, {
            throwableObserver.postValue(it)
            _showLoadingDialog.postValue(false)
        })
        disposable?.addToLifecycle()
    }

    fun modifyAccountAvatar(avatar: MultipartBody.Part, isDigital: Boolean, itemSn: String?) {
        _showLoadingDialog.postValue(true)

        val disposable = mModel.uploadAvatar(avatar,isDigital,itemSn)?.subscribe({
            _showLoadingDialog.postValue(false)
            // The success toast is shown only when the server reports success.
            if (it.isSuccess) {
                PixbeToastUtils.showShort(getString(R.string.set_avatar_success))
                modifyAvatarObserver.postValue(it.data)
            } else
                throwableObserver.postValue(ApiException(it.code, it.msg))
        }, {
            throwableObserver.postValue(it)
            _showLoadingDialog.postValue(false)
        })
        disposable?.addToLifecycle()
    }

    fun loadNftCoinData() {
        val disposable = mModel.getCoinInfo()?.subscribe({
            digitalNftCoinObserver.postValue(it)
        }, {
            throwableObserver.postValue(it)
        })
        disposable?.addToLifecycle()
    }

    fun loadPreemptiveCount() {
        val disposable = mModel.getPreemptiveCount()?.subscribe({
            purchaseCountObserver.postValue(it.getUserPurchaseNumber())
        }, {
            throwableObserver.postValue(it)
        })
        disposable?.addToLifecycle()
    }

    fun openBlindBox(blindBoxId:String = "") {
        viewModelScope.launch(Dispatchers.IO) {
            var finished = false
            // The 10000 ms limit covers the request and the polling loop below, but not the
            // animation delay, which runs in a separately launched coroutine.
            withTimeoutOrNull(10000){
                val start = System.currentTimeMillis()
                val disposable = mModel.openBlindBox(blindBoxId)?.subscribe({
                    // This flag is set from the Rx callback and read by the polling loop, which is
                    // how the timeout block learns that a reply has come.
                    finished = true
                    viewModelScope.launch {
                        val context = PhotonApplication.mInstance
                        Glide.with(context).load(it.digitalCollectionInfo?.itemInfoCoverImg).preload()

                        // keep the opening animation running for at least ANIMATION_TIME
                        val cost = System.currentTimeMillis() - start
                        // For example, a reply after 1200 ms waits another 1800 ms before being
                        // posted; a reply after 3500 ms is posted at once.
                        if (cost < ANIMATION_TIME) {
                            delay(ANIMATION_TIME - cost)
                        }
                        blindboxStateObserver.postValue(Pair(BlindBoxDialog.state_success, it))
                    }
                }, {
                    finished = true
                    // Errors get the same minimum delay as successes, so the failure state never
                    // cuts the animation short.
                    viewModelScope.launch {
                        val cost = System.currentTimeMillis() - start
                        if (cost < ANIMATION_TIME) {
                            delay(ANIMATION_TIME - cost)
                        }
                        throwableObserver.postValue(it)
                        blindboxStateObserver.postValue(Pair(BlindBoxDialog.state_failed, null))
                    }
                })
                disposable?.addToLifecycle()
                // The block waits until a subscribe callback sets finished, so the timeout covers
                // the whole wait for the reply.
                while (!finished) {
                    delay(100)
                }
                finished
            }
            // Still false only when the timeout expired before any callback ran; the failed state
            // is then posted with no throwable.
            if (!finished) {
                blindboxStateObserver.postValue(Pair(BlindBoxDialog.state_failed, null))
            }
        }
    }

    fun loadMultipleData(isRefresh:Boolean,
                         account: String?,
                         itemId: String?){
        // Unlike loadData, this loader moves the page forward before the request and has no
        // isRequesting guard.
        if (isRefresh) {
            page = 1
            statusObserver.postValue(if (!isFirstInit) 2 else 1)
        } else {
            page++
        }

        val pageObservable = mModel.multipleDigital(
            account, itemId,page
        )
        val disposable = pageObservable?.subscribe({
            digitalListObserver.postValue(Triple(isRefresh,it.list,it))
            isFirstInit = false
        }, {
            // Undoes the early increment so the next call asks for the same page again: page 3
            // advances to 4, the request fails, and page goes back to 3. Page is never decremented
            // below 1.
            if (page > 1){
                page--
            }
            statusObserver.postValue(4)
            throwableObserver.postValue(it)
        })
        disposable?.addToLifecycle()
    }


}
