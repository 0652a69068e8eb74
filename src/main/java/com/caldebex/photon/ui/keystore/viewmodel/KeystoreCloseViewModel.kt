/*
 * Sends the request that cancels password trusteeship and turns its outcome into LiveData signals.
 * cancelTrusteeship hashes the password on an io thread, calls AccountService and turns any
 * non-success response code into an ApiException. It then posts closed, tokenExpired or a
 * notification message. The _showLoadingDialog flag blocks a second request while one is running,
 * and the subscription is registered with addToLifecycle. Factory builds the view model from the
 * app's Retrofit AccountService and the given password.
 */
package com.caldebex.photon.ui.keystore.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.Utils
import com.weldera.ccomponent.ApiException
import com.weldera.ccomponent.TokenException
import com.caldebex.photon.R
import com.caldebex.photon.model.api.ResponseCode
import com.caldebex.photon.model.api.service.AccountService
import com.caldebex.photon.ui.nft.base.BaseViewModel
import com.caldebex.photon.ui.nft.base.Event
import com.jess.arms.base.App
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.disposables.Disposable

class KeystoreCloseViewModel(application: Application,
                             private val accountService: AccountService,
                             private val password: String) : BaseViewModel(application) {

    private val _closed = MutableLiveData<Unit>()
    private val _tokenExpired = MutableLiveData<Event<Unit>>()

    val closed: LiveData<Unit> get() = _closed
    val tokenExpired: LiveData<Event<Unit>> get() = _tokenExpired

    fun cancelTrusteeship() {
        // The flag is set synchronously before the request starts, so a repeated tap while loading
        // returns here.
        if (_showLoadingDialog.value == true) {
            return
        }

        _showLoadingDialog.value = true

        // defer postpones hashing until subscription, so with subscribeOn it runs on an io thread.
        // The value sent is the MD5 hex string of the password joined to itself; for example, "ab"
        // is hashed as "abab".
        val disposable = Observable.defer {
            Observable.just(EncryptUtils.encryptMD5ToString(password+password))
        }
            .subscribeOn(Schedulers.io())
            .switchMap {
                accountService.cancelPasswordTrusteeship(it)
            }
            .switchMap {
                // A response that arrives with a non-success code becomes an error, so it reaches
                // the same handler as a network failure.
                if (ResponseCode.isRequestSuccess(it.code)) {
                    Observable.just(Unit)
                } else {
                    Observable.error(ApiException(it.code, it.message))
                }
            }
            .subscribe({
                _closed.postValue(it)
            }, {
                // postValue is used because these callbacks do not run on the main thread.
                _showLoadingDialog.postValue(false)
                if (it is TokenException) {
                    _tokenExpired.postValue(Event(Unit))
                } else if (it is ApiException) {
                    if (ResponseCode.isInValidToken(it.code)) {
                        _tokenExpired.postValue(Event(Unit))
                    } else if ("10000" == it.code) {
                        _showNotification.postValue(Event(it.msg!!))
                    } else {
                        _showNotification.postValue(Event(getString(R.string.general_no_network)))
                    }
                } else {
                    _showNotification.postValue(Event(getString(R.string.general_no_network)))
                }
            })

        addToLifecycle(disposable)
    }

    class Factory(
        private val password: String
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            // The cast to App exposes the app component, whose repository manager supplies the
            // Retrofit AccountService.
            val application = Utils.getApp() as App
            val accountService = application.appComponent.repositoryManager().obtainRetrofitService(AccountService::class.java)
            return KeystoreCloseViewModel(
                Utils.getApp(),
                accountService,
                password
            ) as T
        }
    }
}
