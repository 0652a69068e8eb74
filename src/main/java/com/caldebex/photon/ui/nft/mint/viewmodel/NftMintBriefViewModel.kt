/*
 * Collects an NFT's name, brief and tags and decides which screen of the mint flow comes next.
 * submit picks a route from the chain's trusteeship and registered flags: it either goes straight
 * to a private-key page, or runs checkPassword. checkPassword reads the stored password, verifies
 * it with the server on the io scheduler, and then goes to payment or starts minting at once.
 * Results reach the UI as one-shot Events through nextPage, tokenExpired and the loading and
 * notification LiveData from BaseViewModel. Credentials sent to the server are encrypted with a
 * random per-call key, and that key is itself encrypted with the embedded public key.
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
import com.caldebex.photon.model.bean.DiscoverHotspot
import com.caldebex.photon.model.bean.NftBlockChain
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
 * blockChain is public so observers can read it; hotspot must have a non-null permlink by the time
 * a mint starts.
 */
class NftMintBriefViewModel(
    application: Application,
    private val nftStorageService: INftStorageService,
    val blockChain: NftBlockChain,
    private val hotspot: DiscoverHotspot
) : BaseViewModel(application) {
    companion object {
        /**
         * Base64 public key given to PixgramUtils.encryptByPublic to wrap each one-time secret
         * key.
         */
        private const val PUBLIC_KEY =
            "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAhWGnuyvjC0yZ3FeQoydbq6EX49TusXFwBy9HW/35ZrPc6CkyBmW6quZkMBo4uMLGjAp8r22avaZIKwenMTmlpZJPfpKa4u98k2XAKAKUnDMzXyzL293X+/GdRlaccwdeI2qOztCuYqsKMb4PMoaYjkMRjkoiR6A7XK+3TLnvmQXqGr5Al/ktf1Wjp8RO3JDqeGx7jhD8/YXbwvckQLfRomjh/rWwxXau1O39Eimt6hbfOhpYIOdf/CGur5rlIdi4Fk/LwTozVowgZO+bdSQgHG05xtNn409PmnOVIRGkEo2f2WbonUAiZYH6Ezy/+QRAVa7DlfOJkMVWS2P1DDakeQIDAQAB"
    }

    /**
     * Lazy, so the Retrofit service is first obtained inside checkPassword's deferred block on the
     * io thread.
     */
    private val accountService: AccountService by lazy {
        PhotonApplication.mInstance.appComponent.repositoryManager()
            .obtainRetrofitService(AccountService::class.java)
    }

    /**
     * Wrapping pages in Event lets each navigation be consumed once, even if observers are
     * re-attached.
     */
    private val _nextPage = MutableLiveData<Event<NextPage>>()
    val nextPage: LiveData<Event<NextPage>> = _nextPage
    /**
     * Fired both for a thrown TokenException and for an ApiException whose code ResponseCode
     * treats as an invalid token.
     */
    private val _tokenExpired = MutableLiveData<Event<Unit>>()
    val tokenExpired: LiveData<Event<Unit>> = _tokenExpired

    /**
     * Example: trusteeship 1 takes the password route whatever registered is; trusteeship 0 with
     * registered 1 goes to PrivateKey; trusteeship 0 with registered 0 takes the password route.
     */
    fun submit(name: String, brief: String, tags: String) {
        AnalyticsUtils.getInstance()
            .logEvent("nft_mint", "process", "nft_info_next_click")
        // Trusteeship or unregistered wallets go through the password check; others need the private key
        if (blockChain.trusteeship == 1 || blockChain.registered != 1) {
            checkPassword(name, brief, tags)
        } else {
            val mintData = NftMintData(blockChain, hotspot, name = name, brief = brief, tags = tags)
            // Set with value, not postValue, so submit must run on the main thread.
            _nextPage.value = Event(NextPage.PrivateKey(mintData))
        }
    }

    private fun checkPassword(name: String, brief: String, tags: String) {
        // defer delays the storage read, encryption and request until subscription, so all of them
        // run on the io scheduler.
        val disposable = Observable.defer<NextPage> {
            val password = nftStorageService.password
            // With no stored password, no request is sent and the Password page gets mint data
            // with no credential.
            if (password.isEmpty()) {
                val mintData = NftMintData(blockChain, hotspot, name = name, brief = brief, tags = tags)
                return@defer Observable.just<NextPage>(NextPage.Password(mintData))
            }
            // A fresh random key for this check only; mint later makes its own separate key.
            val secretKey = UUID.randomUUID().toString()
            val encryptSecretKey = PixgramUtils.encryptByPublic(
                secretKey,
                PUBLIC_KEY
            )
            val encryptPassword = AesEncryptionUtils.encrypt(password, secretKey, "pixgram4clientiv")
            accountService.checkNftPass(blockChain.id, encryptPassword, encryptSecretKey)
                .switchMap { response ->
                    if (response.isSuccess) {
                        // Example: amount 0.5 leads to Pay carrying the plaintext password; amount
                        // 0 mints now.
                        if (blockChain.amount > BigDecimal.ZERO) {
                            val mintData =
                                NftMintData(blockChain, hotspot, password = password, name = name, brief = brief, tags = tags)
                            return@switchMap Observable.just<NextPage>(NextPage.Pay(mintData))
                        } else {
                            // mint runs on the io thread before Minted is emitted, and it reports
                            // no outcome back here.
                            mint(blockChain.id, name, brief, tags, password = password)
                            return@switchMap Observable.just<NextPage>(NextPage.Minted)
                        }
                    } else {
                        // A failed response is turned into an ApiException so the error handler
                        // below maps its code.
                        val code = response.code
                        val msg = response.msg
                        return@switchMap Observable.error<NextPage>(ApiException(code, msg))
                    }
                }
        }
            .subscribeOn(Schedulers.io())
            .subscribe({
                // postValue is needed because this runs off the main thread; the loading dialog is
                // hidden on both success and error.
                _showLoadingDialog.postValue(false)
                _nextPage.postValue(Event(it))
            }) {
                _showLoadingDialog.postValue(false)
                // Mapping: code "10000" shows the server's own message, other codes show a string
                // resource looked up by ResponseCode, and any non-API throwable shows the
                // no-network message.
                when (it) {
                    is TokenException -> {
                        _tokenExpired.postValue(Event(Unit))
                    }
                    is ApiException -> {
                        if (ResponseCode.isInValidToken(it.code)) {
                            _tokenExpired.postValue(Event(Unit))
                        } else if (it.code == "10000") {
                            _showNotification.postValue(Event(it.msg!!))
                        } else {
                            val errorMsg = getString(
                                ResponseCode.getStringResIdByCode(
                                    getApplication(),
                                    it.code
                                )
                            )
                            _showNotification.postValue(Event(errorMsg))
                        }
                    }
                    else -> {
                        val errorMsg: String =
                            getString(R.string.general_no_network)
                        _showNotification.postValue(Event(errorMsg))

                    }
                }
            }
        addToLifecycle(disposable)
    }

    private fun submitWithPrivateKey(name: String, brief: String, tags: String, privateKey: String) {
        if (_showLoadingDialog.value == true) return
        _showLoadingDialog.value = true

        val disposable = Observable.defer<NextPage> {
            if (blockChain.amount > BigDecimal.ZERO) {
                val mintData = NftMintData(blockChain, hotspot, privateKey = privateKey, name = name, brief = brief, tags = tags)
                return@defer Observable.just<NextPage>(NextPage.Pay(mintData))
            } else {
                mint(blockChain.id, name, brief, tags, privateKey = privateKey)
                return@defer Observable.just<NextPage>(NextPage.Minted)
            }
        }.subscribeOn(Schedulers.io())
            .subscribe {
                _showLoadingDialog.postValue(false)
                _nextPage.postValue(Event(it))
            }
        addToLifecycle(disposable)
    }

    /**
     * Builds the mint request with the wrapped secret key plus whichever credential is non-empty;
     * a null or empty credential is sent as null.
     */
    private fun mint(
        blockChainId: String,
        name: String,
        brief: String,
        tags: String,
        password: String? = null,
        privateKey: String? = null
    ) {
        // A one-time AES key encrypts the credentials; the key itself is sent RSA-encrypted
        val secretKey = UUID.randomUUID().toString()
        val encryptSecretKey = PixgramUtils.encryptByPublic(
            secretKey,
            PUBLIC_KEY
        )
        val encryptPassword = if (!password.isNullOrEmpty()) {
            AesEncryptionUtils.encrypt(password, secretKey, "pixgram4clientiv")
        } else {
            null
        }
        val encryptPrivateKey = if (!privateKey.isNullOrEmpty()) {
            AesEncryptionUtils.encrypt(privateKey, secretKey, "pixgram4clientiv")
        } else {
            null
        }
        // A null permlink throws here, and from within checkPassword that reaches the error
        // handler as a non-API error.
        NftMintManager.mint(
            NftMintModel(
                blockChainId,
                hotspot.permlink!!,
                name,
                brief,
                tags,
                encryptSecretKey,
                encryptPassword,
                encryptPrivateKey
            )
        )
    }

    /**
     * Supplies Utils.getApp() and NftStorageServiceImpl; the unchecked cast assumes the requested
     * class is this view model.
     */
    class Factory(
        private val blockChain: NftBlockChain,
        private val hotspot: DiscoverHotspot
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            return NftMintBriefViewModel(Utils.getApp(), NftStorageServiceImpl, blockChain, hotspot) as T
        }
    }

    /**
     * Minted carries nothing; the other three pages carry the mint data the next screen needs.
     */
    sealed class NextPage {
        object Minted : NextPage()
        data class Pay(val mintData: NftMintData) : NextPage()
        data class Password(val mintData: NftMintData) : NextPage()
        data class PrivateKey(val mintData: NftMintData) : NextPage()
    }
}
