/*
 * Loads the account's earnings when the view model is created and again on each retry, and exposes
 * them as LiveData together with a loading flag and one-shot token-expiry events. retry() runs the
 * request on the IO scheduler. A response that is not a success is turned into an ApiException, so
 * server-side failures and transport errors reach the same error handler. All results are posted
 * with postValue because they arrive off the main thread. Factory builds the view model from the
 * application's Retrofit AccountService.
 */
package com.caldebex.photon.ui.wallet

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.blankj.utilcode.util.Utils
import com.weldera.ccomponent.ApiException
import com.weldera.ccomponent.TokenException
import com.caldebex.photon.model.api.ResponseCode
import com.caldebex.photon.model.api.service.AccountService
import com.caldebex.photon.model.bean.MyEarns
import com.caldebex.photon.ui.nft.base.BaseViewModel
import com.caldebex.photon.ui.nft.base.Event
import com.jess.arms.base.App

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class MyWalletViewModel(application: Application, private val accountService: AccountService) : BaseViewModel(application) {

    private val _loading = MutableLiveData<Boolean>()
    private val _data = MutableLiveData<MyEarns>()
    private val _tokenExpired = MutableLiveData<Event<Unit>>()

    val loading: LiveData<Boolean>
        get() = _loading

    val data: LiveData<MyEarns> = _data

    val tokenExpired: LiveData<Event<Unit>>
        get() = _tokenExpired


    fun retry() {
        // Prevents overlapping requests: loading is cleared only in the subscribe callbacks, so
        // calls made while a load is running do nothing.
        if (_loading.value == true) return
        // This is a direct value assignment, not a post, so retry must be called on the main
        // thread.
        _loading.value = true
        accountService
                .getAccountEarns()
                .subscribeOn(Schedulers.io())
                .switchMap { t ->
                    if (t.isSuccess)
                        Observable.just(t.data)
                    else
                        Observable.error(ApiException(t.code, t.msg))
                }
                .subscribe({
                    _loading.postValue(false)
                    _data.postValue(it)
                }, {
                    _loading.postValue(false)
                    // Every failure leaves data null, so observers must handle a null value.
                    _data.postValue(null)
                    when (it) {
                        is TokenException -> {
                            _tokenExpired.postValue(Event(Unit))
                        }
                        is ApiException -> {
                            // Token codes raise the expiry event, code "10000" shows the server
                            // message, and any other code only clears loading and data.
                            if (ResponseCode.isInValidToken(it.code)) {
                                _tokenExpired.postValue(Event(Unit))
                            }else if ("10000" == it.code){
                                _showNotification.postValue(Event(it.msg!!))
                            }
                        }
                    }
                }).addToLifecycle()
    }

    /**
     * The LiveData fields above are already initialised when this first load starts.
     */
    init {
        retry()
    }

    class Factory : ViewModelProvider.Factory {
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            return MyWalletViewModel(
                    Utils.getApp(),
                    (Utils.getApp() as App).appComponent.repositoryManager().obtainRetrofitService(AccountService::class.java)
            ) as T
        }
    }
}
