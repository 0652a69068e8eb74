/*
 * Checks a re-entered password with the server and, if it is accepted, saves it and starts the NFT
 * mint with it. verifyPassword encrypts the password with a fresh nonce on an io thread and calls
 * AccountService.checkNftPass. On success mint encrypts the credentials again with a new nonce and
 * passes an NftMintModel to NftMintManager. The screen learns the outcome only through LiveData:
 * loading state, token expiry, notifications and minted. verifyPassword must be called on the main
 * thread, because it sets _showLoadingDialog with setValue.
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
import java.util.UUID

class NftMintRetryPasswordViewModel(
    application: Application,
    private val nftStorageService: INftStorageService,
    private val nftMintData: NftMintData
) : BaseViewModel(application) {
    /**
     * Built on first use from the application's repository manager, so no Retrofit service is
     * created until a check runs.
     */
    private val accountService: AccountService by lazy {
        PhotonApplication.mInstance.appComponent.repositoryManager().obtainRetrofitService(AccountService::class.java)
    }
    /**
     * Posted for a TokenException, or for an ApiException whose code ResponseCode.isInValidToken
     * accepts.
     */
    private val _tokenExpired = MutableLiveData<Event<Unit>>()
    private val _minted = MutableLiveData<Unit>()

    val tokenExpired: LiveData<Event<Unit>>
    get() = _tokenExpired

    val minted: LiveData<Unit>
    get() = _minted

    fun verifyPassword(password: String) {
        // Ignores repeat taps while a check is running; both the success path and the error path
        // clear the flag.
        if (_showLoadingDialog.value == true) return

        _showLoadingDialog.value = true

        // defer runs the nonce and encryption work once per subscription, so it runs on the io
        // scheduler rather than on the caller's thread.
        val disposable = Observable.defer {
            val rawNonce = UUID.randomUUID().toString()
            val nonce = PixgramUtils.encryptByPublic(rawNonce, "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAhWGnuyvjC0yZ3FeQoydbq6EX49TusXFwBy9HW/35ZrPc6CkyBmW6quZkMBo4uMLGjAp8r22avaZIKwenMTmlpZJPfpKa4u98k2XAKAKUnDMzXyzL293X+/GdRlaccwdeI2qOztCuYqsKMb4PMoaYjkMRjkoiR6A7XK+3TLnvmQXqGr5Al/ktf1Wjp8RO3JDqeGx7jhD8/YXbwvckQLfRomjh/rWwxXau1O39Eimt6hbfOhpYIOdf/CGur5rlIdi4Fk/LwTozVowgZO+bdSQgHG05xtNn409PmnOVIRGkEo2f2WbonUAiZYH6Ezy/+QRAVa7DlfOJkMVWS2P1DDakeQIDAQAB")
            val encryptedPassword = AesEncryptionUtils.encrypt(password, rawNonce, "pixgram4clientiv")

            Observable.just(Pair(nonce, encryptedPassword))
        }.subscribeOn(Schedulers.io())
        .switchMap {
            // The pair is (nonce, encryptedPassword), so the call gets the encrypted password
            // first and the nonce second.
            accountService.checkNftPass(nftMintData.blockChain.id, it.second, it.first)
        }.subscribe({
            // mint runs here on the io thread before minted is posted; if mint throws, for example
            // on a null hotspot.permlink, the error consumer takes over and minted is never
            // posted.
            if (it.isSuccess) {
                nftStorageService.password = password
                mint(nftMintData.copy(password = password))
                _showLoadingDialog.postValue(false)
                _minted.postValue(Unit)
            } else {
               // An exception thrown in the success consumer makes RxJava dispose the stream and
               // deliver it to the error consumer below.
               throw ApiException(it.code, it.msg)
            }
        }, {
            _showLoadingDialog.postValue(false)
            // Token errors are checked first; any other ApiException shows a wrong-password
            // notice, and every other failure shows the no-network message.
            if (it is TokenException) {
                _tokenExpired.postValue(Event(Unit))
            } else if (it is ApiException) {
                if (ResponseCode.isInValidToken(it.code)) {
                    _tokenExpired.postValue(Event(Unit))
                } else {
                    _showNotification.postValue(Event("密码错误"))
                }
            } else {
                _showNotification.postValue(Event(getString(R.string.general_no_network)))
            }
        })

        addToLifecycle(disposable)
    }

    /**
     * Uses its own rawNonce, separate from the one sent to checkNftPass; an empty password or
     * private key becomes null instead of being encrypted, so a private key already in mintData is
     * sent along with the password.
     */
    private fun mint(mintData: NftMintData) {
        //两次加密
        val rawNonce = UUID.randomUUID().toString()
        //公钥加密nonce
        val nonce = PixgramUtils.encryptByPublic(rawNonce, "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAhWGnuyvjC0yZ3FeQoydbq6EX49TusXFwBy9HW/35ZrPc6CkyBmW6quZkMBo4uMLGjAp8r22avaZIKwenMTmlpZJPfpKa4u98k2XAKAKUnDMzXyzL293X+/GdRlaccwdeI2qOztCuYqsKMb4PMoaYjkMRjkoiR6A7XK+3TLnvmQXqGr5Al/ktf1Wjp8RO3JDqeGx7jhD8/YXbwvckQLfRomjh/rWwxXau1O39Eimt6hbfOhpYIOdf/CGur5rlIdi4Fk/LwTozVowgZO+bdSQgHG05xtNn409PmnOVIRGkEo2f2WbonUAiZYH6Ezy/+QRAVa7DlfOJkMVWS2P1DDakeQIDAQAB")
        //密码和私钥用nonce加密
        val password = if (mintData.password.isEmpty()) null else AesEncryptionUtils.encrypt(mintData.password, rawNonce, "pixgram4clientiv")
        val privateKey = if (mintData.privateKey.isEmpty().not()) AesEncryptionUtils.encrypt(mintData.privateKey, rawNonce, "pixgram4clientiv") else null
        
        val nftMintModel = NftMintModel(
            blockChainId = mintData.blockChain.id,
            permalink = mintData.hotspot.permlink!!,
            name = mintData.name,
            brief = mintData.brief,
            tags = mintData.tags,
            secretKey = nonce,
            encryptedPassword = password,
            encryptedPrivateKey = privateKey
        )

        NftMintManager.mint(nftMintModel)
    }
    class Factory(private val nftMintData: NftMintData) : ViewModelProvider.Factory {
        /**
         * Ignores modelClass and always builds this view model with the NftStorageServiceImpl
         * object.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return NftMintRetryPasswordViewModel(Utils.getApp(), NftStorageServiceImpl, nftMintData) as T
        }
    }
}
