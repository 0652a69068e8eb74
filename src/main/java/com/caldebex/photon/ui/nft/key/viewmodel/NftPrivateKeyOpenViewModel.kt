/*
 * Sends a wallet password to the server to reopen an NFT blockchain account and reports the
 * outcome through LiveData. open() blocks overlapping requests with the shared loading flag and
 * builds the encrypted payload on an IO thread. It then calls AccountService, turns a non-success
 * response code into an ApiException, and sends every failure to handleOpenError. Success
 * publishes the BlockChain on opened, token problems fire tokenExpired, and other errors become
 * notifications. Factory obtains AccountService from the application component, so the view model
 * can be built for a chosen BlockChain.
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
import com.caldebex.photon.ui.nft.main.model.NetModel
import com.caldebex.photon.utils.AesEncryptionUtils
import com.caldebex.photon.utils.PixgramUtils
import com.jess.arms.base.App

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import java.util.UUID

class NftPrivateKeyOpenViewModel(
    application: Application,
    private val accountService: AccountService,
    private val blockChain: BlockChain
) : BaseViewModel(application) {

    /**
     * Parcelable so it can be passed in Intents or Bundles; id and name are written and read back
     * in the same order.
     */
    data class BlockChain(val id: String, val name: String) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeString(name)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<BlockChain> = object : Parcelable.Creator<BlockChain> {
                override fun createFromParcel(parcel: Parcel): BlockChain {
                    // writeToParcel always writes both non-null strings, so the !! holds for
                    // parcels this class produced.
                    return BlockChain(parcel.readString()!!, parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<BlockChain?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Fired either when a TokenException reaches handleOpenError or when an ApiException carries
     * an invalid-token code.
     */
    private val _tokenExpired = MutableLiveData<Event<Unit>>()
    val tokenExpired: LiveData<Event<Unit>> get() = _tokenExpired

    /**
     * Receives the same blockChain given to the constructor, and only after the server accepts the
     * request.
     */
    private val _opened = MutableLiveData<BlockChain>()
    val opened: LiveData<BlockChain> get() = _opened

    fun open(password: String) {
        // Ignores repeated calls while a request is in flight; the flag is set synchronously, so a
        // second call on the same thread returns here.
        if (_showLoadingDialog.value == true) return
        _showLoadingDialog.value = true
        // defer postpones key generation and encryption until subscription, so that work runs on
        // the io scheduler set below rather than on the caller's thread.
        val disposable = Observable.defer {
            // The password is AES-encrypted with a random key, which is sent RSA-encrypted alongside it
            val iv = UUID.randomUUID().toString()
            // The random UUID string is RSA-encrypted with the embedded public key, so the server
            // can recover it and decrypt the password.
            val rsaIv = PixgramUtils.encryptByPublic(
                iv,
                "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAhWGnuyvjC0yZ3FeQoydbq6EX49TusXFwBy9HW/35ZrPc6CkyBmW6quZkMBo4uMLGjAp8r22avaZIKwenMTmlpZJPfpKa4u98k2XAKAKUnDMzXyzL293X+/GdRlaccwdeI2qOztCuYqsKMb4PMoaYjkMRjkoiR6A7XK+3TLnvmQXqGr5Al/ktf1Wjp8RO3JDqeGx7jhD8/YXbwvckQLfRomjh/rWwxXau1O39Eimt6hbfOhpYIOdf/CGur5rlIdi4Fk/LwTozVowgZO+bdSQgHG05xtNn409PmnOVIRGkEo2f2WbonUAiZYH6Ezy/+QRAVa7DlfOJkMVWS2P1DDakeQIDAQAB"
            )
            val encryptPassword = AesEncryptionUtils.encrypt(password, iv, "pixgram4clientiv")
            Observable.just(Pair(rsaIv, encryptPassword))
        }
            .subscribeOn(Schedulers.io())
            .switchMap {
                // Sends the blockchain id with both encrypted values; the NetModel it emits is
                // checked for a success code in the next step.
                accountService.recreateNftBlockChainAccount(
                    blockChain.id,
                    it.first,
                    it.second,
                    1
                )
            }
            .switchMap { netModel: NetModel<Any> ->
                if (ResponseCode.isRequestSuccess(netModel.code)) {
                    // postValue is required because no observeOn is applied, so this runs on a
                    // background thread.
                    _showLoadingDialog.postValue(false)
                    Observable.just(Unit)
                } else {
                    // Turning a failed code into an error sends it to handleOpenError instead of
                    // the success consumer.
                    Observable.error(ApiException(netModel.code, netModel.message))
                }
            }
            .subscribe(
                {
                    _opened.postValue(blockChain)
                },
                { it ->
                    handleOpenError(it)
                }
            )

        // Handing the disposable to addToLifecycle keeps the request tracked by the base class.
        addToLifecycle(disposable)

    }

    /**
     * Clears loading for every failure, then picks one outcome. An ApiException with code "284"
     * shows a fixed message, and code "10000" shows the server's own msg. An invalid-token code
     * fires tokenExpired, and any other error falls back to the generic string resource.
     */
    private fun handleOpenError(error: Throwable) {
        _showLoadingDialog.postValue(false)
        when(error) {
            is TokenException -> {
                _tokenExpired.postValue(Event(Unit))
            }
            is ApiException -> {
                if (ResponseCode.isInValidToken(error.code)) {
                    _tokenExpired.postValue(Event(Unit))
                } else if ("284" == error.code) {
                    _showNotification.postValue(Event("密码错误"))
                } else if ("10000" == error.code) {
                    val msg = error.msg
                    // Assumes the server sends a message with this code; a null msg throws here,
                    // inside the error handler.
                    _showNotification.postValue(Event(msg!!))
                } else {
                    _showNotification.postValue(Event(getString(R.string.response_error_code_999)))
                }
            }
            else -> {
                _showNotification.postValue(Event(getString(R.string.response_error_code_999)))
            }
        }
    }

    /**
     * Utils.getApp() must be the App subclass, or the cast fails before the service is obtained.
     */
    class Factory(private val blockChain: BlockChain) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val app = Utils.getApp() as App
            val service = app.appComponent.repositoryManager().obtainRetrofitService(
                AccountService::class.java
            )
            return NftPrivateKeyOpenViewModel(
                application = Utils.getApp(),
                accountService = service, blockChain
            ) as T
        }
    }

}
