/*
 * Checks the NFT mint password with the server, then either sends the user to payment or starts
 * minting. verifyPassword builds a one-off encrypted request on the io scheduler and calls
 * checkNftPass. On success it stores the plain password in the storage service and picks the next
 * step from the chain's amount. mint builds the encrypted NftMintModel and passes it to
 * NftMintManager. Results reach the UI only through the loading, notification, tokenExpired and
 * nextPage LiveData, and the last three wrap their values in an Event.
 */
package com.caldebex.photon.ui.nft.mint.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.blankj.utilcode.util.Utils
import com.weldera.ccomponent.ApiException
import com.weldera.ccomponent.TokenException
import com.caldebex.photon.R
import com.caldebex.photon.app.PhotonApplication
import com.caldebex.photon.model.api.ResponseCode
import com.caldebex.photon.model.api.service.AccountService
import com.caldebex.photon.ui.nft.base.BaseViewModel
import com.caldebex.photon.ui.nft.base.Event
import com.caldebex.photon.ui.nft.mint.manager.INftStorageService
import com.caldebex.photon.ui.nft.mint.manager.NftMintManager
import com.caldebex.photon.ui.nft.mint.manager.NftStorageServiceImpl
import com.caldebex.photon.ui.nft.mint.model.NftMintData
import com.caldebex.photon.ui.nft.mint.model.NftMintModel
import com.caldebex.photon.utils.AesEncryptionUtils
import com.caldebex.photon.utils.PixgramUtils

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import java.math.BigDecimal
import java.util.UUID

/**
 * Holds the mint data for the whole screen; the verified password is added only to copies of
 * nftMintData, never to the held instance.
 */
class NftMintPasswordViewModel(
    application: Application,
    private val nftStorageService: INftStorageService,
    private val nftMintData: NftMintData
) : BaseViewModel(application) {

    private val _tokenExpired = MutableLiveData<Event<Unit>>()
    val tokenExpired: LiveData<Event<Unit>> get() = _tokenExpired

    /**
     * Emits which screen follows a successful check; see NextPage.
     */
    private val _nextPage = MutableLiveData<Event<NextPage>>()
    val nextPage: LiveData<Event<NextPage>> get() = _nextPage

    /**
     * Resolved on first use, which happens inside switchMap on the io thread.
     */
    private val accountService by lazy {
        PhotonApplication.mInstance.appComponent.repositoryManager()
            .obtainRetrofitService(AccountService::class.java)
    }

    fun verifyPassword(password: String) {
        // The loading flag doubles as a busy guard, so a second tap while a check is in flight
        // does nothing; every outcome below posts false to release it.
        if (_showLoadingDialog.value == true) {
            return
        }
        // Set with value rather than postValue so the guard is in place before this method
        // returns; this requires a main-thread caller.
        _showLoadingDialog.value = true

        // defer delays key creation and encryption until subscription, so they run on the io
        // scheduler and every call gets a fresh key.
        Observable.defer {
            // A random per-request key: it is sent encrypted with the embedded public key and also
            // serves as the AES key for the password below.
            val key = UUID.randomUUID().toString()
            val encryptKey: String = PixgramUtils.encryptByPublic(
                key,
                "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAhWGnuyvjC0yZ3FeQoydbq6EX49TusXFwBy9HW/35ZrPc6CkyBmW6quZkMBo4uMLGjAp8r22avaZIKwenMTmlpZJPfpKa4u98k2XAKAKUnDMzXyzL293X+/GdRlaccwdeI2qOztCuYqsKMb4PMoaYjkMRjkoiR6A7XK+3TLnvmQXqGr5Al/ktf1Wjp8RO3JDqeGx7jhD8/YXbwvckQLfRomjh/rWwxXau1O39Eimt6hbfOhpYIOdf/CGur5rlIdi4Fk/LwTozVowgZO+bdSQgHG05xtNn409PmnOVIRGkEo2f2WbonUAiZYH6Ezy/+QRAVa7DlfOJkMVWS2P1DDakeQIDAQAB"
            )
            val encryptPass = AesEncryptionUtils.encrypt(password, key, "pixgram4clientiv")
            Observable.just(Pair(encryptKey, encryptPass))
        }
            .subscribeOn(Schedulers.io())
            .switchMap {
                // Argument order is chain id, then the encrypted password (second), then the
                // encrypted key (first).
                accountService.checkNftPass(
                    nftMintData.blockChain.id,
                    it.second,
                    it.first
                )
            }
            .subscribe({
                // Runs on the io thread, hence postValue for every LiveData update in this block.
                if (it.isSuccess) {
                    nftStorageService.password = password
                    // A chain with a positive fee goes to payment first; for example, amount 0.5
                    // yields NextPage.Pay, while amount 0 mints here and yields Minted.
                    if (nftMintData.blockChain.amount > BigDecimal.ZERO) {
                        _showLoadingDialog.postValue(false)
                        _nextPage.postValue(Event(NextPage.Pay(nftMintData.copy(password = password))))
                    } else {
                        // mint runs inside onNext, so anything it throws, such as a null permlink,
                        // reaches the error handler below and Minted is never posted.
                        mint(nftMintData.copy(password = password))
                        _showLoadingDialog.postValue(false)
                        _nextPage.postValue(Event(NextPage.Minted))
                    }
                } else {
                    // Throwing inside onNext makes RxJava dispose the stream and route this
                    // exception to the error callback.
                    throw ApiException(it.code, it.msg)
                }
            }, {
                _showLoadingDialog.postValue(false)
                // TokenException and invalid-token codes both ask the UI to re-authenticate; any
                // other server error shows a fixed message, and non-server errors show the
                // no-network text.
                when (it) {
                    is TokenException -> _tokenExpired.postValue(Event(Unit))
                    is ApiException -> {
                        if (ResponseCode.isInValidToken(it.code)) {
                            _tokenExpired.postValue(Event(Unit))
                        } else {
                            _showNotification.postValue(Event("密码错误"))
                        }
                    }
                    else -> _showNotification.postValue(Event(getString(R.string.general_no_network)))
                }
            })
            .addToLifecycle()
    }

    /**
     * Builds the mint request with its own fresh key, independent of the one used in
     * verifyPassword.
     */
    private fun mint(mintData: NftMintData) {
        val key = UUID.randomUUID().toString()
        val encryptKey: String = PixgramUtils.encryptByPublic(
            key,
            "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAhWGnuyvjC0yZ3FeQoydbq6EX49TusXFwBy9HW/35ZrPc6CkyBmW6quZkMBo4uMLGjAp8r22avaZIKwenMTmlpZJPfpKa4u98k2XAKAKUnDMzXyzL293X+/GdRlaccwdeI2qOztCuYqsKMb4PMoaYjkMRjkoiR6A7XK+3TLnvmQXqGr5Al/ktf1Wjp8RO3JDqeGx7jhD8/YXbwvckQLfRomjh/rWwxXau1O39Eimt6hbfOhpYIOdf/CGur5rlIdi4Fk/LwTozVowgZO+bdSQgHG05xtNn409PmnOVIRGkEo2f2WbonUAiZYH6Ezy/+QRAVa7DlfOJkMVWS2P1DDakeQIDAQAB"
        )
        // An empty password or private key is sent as null instead of an encrypted empty string;
        // both use the same key and fixed IV.
        val encryptPass = if (mintData.password.isNotEmpty()) {
            AesEncryptionUtils.encrypt(mintData.password, key, "pixgram4clientiv")
        } else null

        val encryptPrivateKey = if (mintData.privateKey.isNotEmpty()) {
            AesEncryptionUtils.encrypt(mintData.privateKey, key, "pixgram4clientiv")
        } else null

        // permlink is asserted non-null, so a hotspot without one throws here.
        val model = NftMintModel(
            blockChainId = mintData.blockChain.id,
            permalink = mintData.hotspot.permlink!!,
            name = mintData.name,
            brief = mintData.brief,
            tags = mintData.tags,
            secretKey = encryptKey,
            encryptedPassword = encryptPass,
            encryptedPrivateKey = encryptPrivateKey
        )
        NftMintManager.mint(model)
    }

    /**
     * Pay carries the mint data with the password filled in; Minted means minting was already
     * started by this view model.
     */
    sealed class NextPage {
        data class Pay(val mintData: NftMintData) : NextPage()
        object Minted : NextPage()
    }

    /**
     * Ignores modelClass and casts unchecked, so it must only be used to request
     * NftMintPasswordViewModel.
     */
    class Factory(private val nftMintData: NftMintData) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return NftMintPasswordViewModel(
                application = Utils.getApp(),
                nftStorageService = NftStorageServiceImpl,
                nftMintData = nftMintData,
            ) as T
        }
    }
}
