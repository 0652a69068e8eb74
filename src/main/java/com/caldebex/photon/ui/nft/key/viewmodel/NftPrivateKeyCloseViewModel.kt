/*
 * Asks the account service to cancel trusteeship of one blockchain's NFT private key and reports
 * the outcome through LiveData. The Factory supplies the chain, which is published once at init,
 * and its id is sent with the request. Inside the Rx stream, a response with a non-success code
 * becomes an ApiException, so one error handler can sort failures into token expiry, a server
 * message or a generic error. A loading flag blocks a second request while one is running and is
 * cleared on both outcomes.
 */
package com.caldebex.photon.ui.nft.key.viewmodel

import android.app.Application
import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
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

class NftPrivateKeyCloseViewModel(
    application: Application,
    private val accountService: AccountService,
    private val blockChain: BlockChain
) : BaseViewModel(application) {

    private val _blockChain by lazy {
        MutableLiveData<BlockChain>()
    }
    private val _cancelled by lazy {
        MutableLiveData<Unit>()
    }

    private val _tokenExpired by lazy {
        MutableLiveData<Event<Unit>>()
    }

    val blockChainLiveData: LiveData<BlockChain> = _blockChain
    val cancelled: LiveData<Unit> = _cancelled
    val tokenExpired: LiveData<Event<Unit>> = _tokenExpired

    init {
        _blockChain.value = blockChain
    }

    fun cancelTrusteeship() {
        // Taps made while a request is running return here, because the flag is reset only inside
        // the subscribe callbacks.
        if (_showLoadingDialog.value == true) {
            return
        }
        // This uses value, which LiveData accepts only on the main thread, while the callbacks
        // below run off the main thread and so use postValue.
        _showLoadingDialog.value = true
        val disposable = accountService.cancelNftPrivateKeyTrusteeship(blockChain.blockChainId)
            .subscribeOn(Schedulers.io())
            .switchMap {
                // A response that arrives with a failure code is turned into an error here, so
                // each request reaches exactly one of the two subscribe callbacks.
                if (ResponseCode.isRequestSuccess(it.code)) {
                    return@switchMap Observable.just(Unit)
                } else {
                    return@switchMap Observable.error<Unit>(
                        ApiException(
                            it.code,
                            it.message
                        )
                    )
                }
            }
            .subscribe({
                _showLoadingDialog.postValue(false)
                _cancelled.postValue(it)
            }, {
                _showLoadingDialog.postValue(false)
                // For example, an ApiException with code "10000" shows the server's own message,
                // an invalid-token code raises tokenExpired, and every other failure shows the
                // generic string.
                when (it) {
                    is TokenException -> {
                        _tokenExpired.postValue(Event(Unit))
                    }
                    is ApiException -> {
                        if (ResponseCode.isInValidToken(it.code)) {
                            _tokenExpired.postValue(Event(Unit))
                        } else if ("10000" == it.code) {
                            _showNotification.postValue(Event(it.msg!!))
                        } else {
                            _showNotification.postValue(Event(getString(R.string.response_error_code_999)))
                        }
                    }
                    else -> {
                        _showNotification.postValue(Event(getString(R.string.response_error_code_999)))
                    }
                }
            })
        addToLifecycle(disposable)
    }

    /**
     * The model is built from the global Application, which is cast to App to get the Retrofit
     * AccountService, and modelClass is ignored.
     */
    class Factory(private val blockChain: BlockChain) : ViewModelProvider.Factory {

        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            val app = Utils.getApp()
            return NftPrivateKeyCloseViewModel(
                app,
                (app as App).appComponent.repositoryManager()
                    .obtainRetrofitService(AccountService::class.java),
                blockChain
            ) as T
        }
    }

    data class BlockChain(
        val blockChainId: String,
        val blockChainName: String,
        val privateKey: String
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The fields are written in the same order that createFromParcel reads them back, so
            // the two methods must change together.
            parcel.writeString(blockChainId)
            parcel.writeString(blockChainName)
            parcel.writeString(privateKey)
        }

        companion object CREATOR : Parcelable.Creator<BlockChain> {
            override fun createFromParcel(parcel: Parcel): BlockChain {
                return BlockChain(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<BlockChain?> {
                return arrayOfNulls(size)
            }
        }
    }
}
