/*
 * Validates a private key the user entered for NFT minting, then decides where the user goes next.
 * checkPrivateKey encrypts the key with a new UUID string on each call and sends it with the chain
 * id to AccountService on an IO thread. It then either emits a Pay page carrying the key or, for
 * chains with no amount, calls mint and emits Minted. Results and failures reach the UI through
 * the loading flag, nextPage, tokenExpired and notification LiveData, all posted from the
 * background thread. Factory exists because the constructor needs NftMintData.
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
import com.caldebex.photon.analytics.AnalyticsUtils
import com.caldebex.photon.app.PhotonApplication
import com.caldebex.photon.model.api.ResponseCode
import com.caldebex.photon.model.api.service.AccountService
import com.caldebex.photon.ui.nft.base.BaseViewModel
import com.caldebex.photon.ui.nft.base.Event
import com.caldebex.photon.ui.nft.mint.manager.NftMintManager
import com.caldebex.photon.ui.nft.mint.model.NftMintData
import com.caldebex.photon.ui.nft.mint.model.NftMintModel
import com.caldebex.photon.utils.AesEncryptionUtils
import com.caldebex.photon.utils.PixgramUtils
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal
import java.util.UUID

// RSA public key used to encrypt the per-request AES key sent to the server
private const val ENCRYPTED_KEY_NFT_PIXGRAM_API =
    "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAhWGnuyvjC0yZ3FeQoydbq6EX49TusXFwBy9HW/35ZrPc6CkyBmW6quZkMBo4uMLGjAp8r22avaZIKwenMTmlpZJPfpKa4u98k2XAKAKUnDMzXyzL293X+/GdRlaccwdeI2qOztCuYqsKMb4PMoaYjkMRjkoiR6A7XK+3TLnvmQXqGr5Al/ktf1Wjp8RO3JDqeGx7jhD8/YXbwvckQLfRomjh/rWwxXau1O39Eimt6hbfOhpYIOdf/CGur5rlIdi4Fk/LwTozVowgZO+bdSQgHG05xtNn409PmnOVIRGkEo2f2WbonUAiZYH6Ezy/+QRAVa7DlfOJkMVWS2P1DDakeQIDAQAB"
/**
 * Used as the third argument of every AesEncryptionUtils.encrypt call here, in both
 * checkPrivateKey and mint.
 */
private const val ENCRYPTED_IV_NFT_PIXGRAM_API = "pixgram4clientiv"

class NftMintPrivateKeyViewModel(
    application: Application,
    val nftMintData: NftMintData
) : BaseViewModel(application) {
    /**
     * Lazy, so the Retrofit service is looked up on the first request rather than when the
     * ViewModel is built.
     */
    private val accountService: AccountService by lazy {
        PhotonApplication.mInstance.appComponent.repositoryManager()
            .obtainRetrofitService(AccountService::class.java)
    }
    /**
     * Mutable backing fields stay private, and observers get only the read-only LiveData views
     * below.
     */
    private val _nextPage = MutableLiveData<Event<NextPage>>()
    val nextPage: LiveData<Event<NextPage>> get() = _nextPage
    private val _tokenExpired = MutableLiveData<Event<Unit>>()
    val tokenExpired: LiveData<Event<Unit>> get() = _tokenExpired

    fun checkPrivateKey(key: String) {
        // Ignores repeat taps while a check is running. The flag is set synchronously on the
        // caller's thread and cleared only in the subscribe callbacks.
        if (_showLoadingDialog.value == true) return
        _showLoadingDialog.value = true
        AnalyticsUtils.getInstance().logEvent("nft_mint", "process", "private_key_next_click")

        // defer runs the UUID and encryption work on the IO scheduler and makes a fresh UUID for
        // each subscription.
        val d = Observable.defer {
            // A random AES key encrypts the private key; the AES key itself is RSA-encrypted
            val uuid = UUID.randomUUID()
            val iv = uuid.toString()
            // The same UUID string feeds both calls, which pairs this enKey with this
            // enPrivateKey. In the Pair, first is the encrypted private key and second is enKey,
            // matching the argument order of checkNftPrivateKey.
            val enKey = PixgramUtils.encryptByPublic(iv, ENCRYPTED_KEY_NFT_PIXGRAM_API)
            val enPrivateKey = AesEncryptionUtils.encrypt(key, iv, ENCRYPTED_IV_NFT_PIXGRAM_API)
            Observable.just(Pair(enPrivateKey, enKey))
        }.subscribeOn(Schedulers.io())
            .switchMap { accountService.checkNftPrivateKey(nftMintData.blockChain.id, it.first, it.second) }
            .switchMap {
                if (it.isSuccess) {
                    // For example, an amount of 0.5 goes to Pay with the key copied in, while an
                    // amount of 0 starts minting at once and reports Minted.
                    if (nftMintData.blockChain.amount > BigDecimal.ZERO) {
                        Observable.just(NextPage.Pay(nftMintData.copy(privateKey = key)))
                    } else {
                        // mint runs synchronously on the IO thread, and Minted is emitted once
                        // NftMintManager.mint returns.
                        mint(nftMintData.copy(privateKey = key))
                        Observable.just(NextPage.Minted)
                    }
                } else {
                    // Turns a non-success response into an ApiException so the error callback
                    // handles it.
                    Observable.error(ApiException(it.code, it.msg))
                }
            }.subscribe({
                _showLoadingDialog.postValue(false)
                _nextPage.postValue(Event(it))
            }, {
                _showLoadingDialog.postValue(false)
                // A thrown TokenException and an invalid-token response code both post
                // tokenExpired. Other API errors show a fixed message, and any other exception,
                // including one from encryption, shows the no-network string.
                if (it is TokenException) {
                    _tokenExpired.postValue(Event(Unit))
                } else if (it is ApiException) {
                    if (ResponseCode.isInValidToken(it.code)) {
                        _tokenExpired.postValue(Event(Unit))
                    } else {
                        _showNotification.postValue(Event("私钥不存在"))
                    }
                } else {
                    _showNotification.postValue(Event(getString(R.string.general_no_network)))
                }
            })
        addToLifecycle(d)
    }

    /**
     * Encrypts with its own new UUID, separate from the one used in checkPrivateKey.
     */
    private fun mint(mintData: NftMintData) {
        val uuid = UUID.randomUUID()
        val iv = uuid.toString()
        val enKey = PixgramUtils.encryptByPublic(iv, ENCRYPTED_KEY_NFT_PIXGRAM_API)
        // An empty password or private key is sent as null rather than as an encrypted empty
        // string.
        val enPwd = if (mintData.password.isEmpty()) null else AesEncryptionUtils.encrypt(mintData.password, iv, ENCRYPTED_IV_NFT_PIXGRAM_API)
        val enPrivateKey = if (mintData.privateKey.isEmpty()) null else AesEncryptionUtils.encrypt(mintData.privateKey, iv, ENCRYPTED_IV_NFT_PIXGRAM_API)
        // hotspot.permlink must be non-null. If it is null, the exception reaches the error
        // callback as the no-network message.
        val model = NftMintModel(
            blockChainId = mintData.blockChain.id,
            permalink = mintData.hotspot.permlink!!,
            name = mintData.name,
            brief = mintData.brief,
            tags = mintData.tags,
            secretKey = enKey,
            encryptedPassword = enPwd,
            encryptedPrivateKey = enPrivateKey
        )
        NftMintManager.mint(model)
    }

    /**
     * Pay carries the data with the checked key to the payment step, while Minted carries nothing.
     */
    sealed class NextPage {
        data class Pay(val mintData: NftMintData) : NextPage()
        object Minted : NextPage()
    }

    class Factory(private val nftMintData: NftMintData) : ViewModelProvider.Factory {
        /**
         * Ignores modelClass and always builds this ViewModel, taking the Application from
         * Utils.getApp().
         */
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return NftMintPrivateKeyViewModel(Utils.getApp(), nftMintData) as T
        }
    }
}
