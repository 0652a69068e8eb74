/*
 * Drives the screen where the user picks a blockchain to mint a hotspot as an NFT. On creation it
 * loads the chains offered for the hotspot's permlink and exposes them, the loading state,
 * notifications and token expiry through LiveData. submit picks the next page from the chosen
 * chain's flags, and some branches first check the stored password with the server in
 * verifyPassword, which may start mint directly. Both network flows run on the io scheduler,
 * report back with postValue and are tied to the view model's lifecycle by addToLifecycle, while
 * the loading flags stop each flow from running twice at once.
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
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.math.max
import kotlin.random.Random

/**
 * Takes the storage service that holds the saved password and the hotspot being minted; the
 * Factory below supplies both.
 */
class NftMintBlockChainViewModel(
    application: Application,
    private val nftStorageService: INftStorageService,
    private val hotspot: DiscoverHotspot
) : BaseViewModel(application) {

    companion object {
        private const val RSA_PUBLIC_KEY =
            "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAhWGnuyvjC0yZ3FeQoydbq6EX49TusXFwBy9HW/35ZrPc6CkyBmW6quZkMBo4uMLGjAp8r22avaZIKwenMTmlpZJPfpKa4u98k2XAKAKUnDMzXyzL293X+/GdRlaccwdeI2qOztCuYqsKMb4PMoaYjkMRjkoiR6A7XK+3TLnvmQXqGr5Al/ktf1Wjp8RO3JDqeGx7jhD8/YXbwvckQLfRomjh/rWwxXau1O39Eimt6hbfOhpYIOdf/CGur5rlIdi4Fk/LwTozVowgZO+bdSQgHG05xtNn409PmnOVIRGkEo2f2WbonUAiZYH6Ezy/+QRAVa7DlfOJkMVWS2P1DDakeQIDAQAB"
        private const val AES_IV_PARAMETER = "pixgram4clientiv"

        /**
         * A getter, so every read draws a fresh value from 400 up to but not including 600
         * milliseconds.
         */
        private val randomInterval
            get() = Random.nextLong(400, 600)
    }

    /**
     * Created on first use, which is the retry call made during construction.
     */
    private val accountService: AccountService by lazy {
        PhotonApplication.mInstance.appComponent.repositoryManager().obtainRetrofitService(
            AccountService::class.java
        )
    }

    val tokenExpired: LiveData<Event<Unit>>
        get() = _tokenExpired
    private val _tokenExpired: MutableLiveData<Event<Unit>> = MutableLiveData()

    val loading: LiveData<Boolean>
        get() = _loading
    private val _loading: MutableLiveData<Boolean> = MutableLiveData()

    val data: LiveData<List<NftBlockChain>>
        get() = _data
    private val _data: MutableLiveData<List<NftBlockChain>> = MutableLiveData()

    val finish: LiveData<Unit>
        get() = _finish
    private val _finish: MutableLiveData<Unit> = MutableLiveData()

    /**
     * Runs at construction, so loading starts as soon as the view model exists. It must stay below
     * the LiveData fields that retry touches, because Kotlin runs property initialisers and init
     * blocks in declaration order and fields declared later would still be null here.
     */
    init {
        retry()
    }

    fun retry() {
        // Reads the value set synchronously just below, so a second call while a request is in
        // flight returns without starting another.
        if (_loading.value == true) {
            return
        }
        _loading.value = true
        val start = System.currentTimeMillis()
        accountService.loadNftBlockChains(hotspot.permlink)
            .subscribeOn(Schedulers.io())
            // the result arrives no sooner than a random 400-600 ms after the start
            .delay(
                max(0, randomInterval - (System.currentTimeMillis() - start)), TimeUnit.MILLISECONDS
            )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it.isSuccess) {
                    _loading.postValue(false)
                    // An empty or missing list shows a notification and closes the screen, since
                    // there is nothing to pick.
                    if (it.data.isNullOrEmpty()) {
                        _showNotification.postValue(Event("无可用的链"))
                        _finish.postValue(Unit)
                    } else {
                        _data.postValue(it.data)
                    }
                } else {
                    // Throwing inside the success callback makes RxJava's lambda observer pass the
                    // exception to the error callback below, so server errors share the handling
                    // of network errors.
                    throw ApiException(it.code, it.msg)
                }
            }, {
                _loading.postValue(false)
                // Every branch except token expiry closes the screen, because without a chain list
                // the page has nothing to show.
                if (it is TokenException) {
                    _tokenExpired.postValue(Event(Unit))
                } else if (it is ApiException) {
                    if (ResponseCode.isInValidToken(it.code)) {
                        _tokenExpired.postValue(Event(Unit))
                    } else if (it.code == "10000") {
                        _showNotification.postValue(Event(it.msg!!))
                        _finish.postValue(Unit)
                    } else {
                        _showNotification.postValue(
                            Event(
                                getString(
                                    ResponseCode.getStringResIdByCode(
                                        getApplication<Application>(), it.code
                                    )
                                )
                            )
                        )
                        _finish.postValue(Unit)
                    }
                } else {
                    _showNotification.postValue(Event(getString(R.string.general_no_network)))
                    _finish.postValue(Unit)
                }
            })
            .addToLifecycle()
    }

    val nextPage: LiveData<Event<NextPage>>
        get() = _nextPage
    private val _nextPage: MutableLiveData<Event<NextPage>> = MutableLiveData()

    fun submit(selectedNftBlockChain: NftBlockChain) {
        AnalyticsUtils.getInstance().logEvent("nft_mint", "process", "choose_chain_next_click");
        // Order matters: brief wins over every other flag, and a trusteeship chain always goes
        // through the password check even when registered is 1. Example: brief 0, trusteeship 0,
        // registered 1 opens the private key page; registered null or 0 also ends in
        // verifyPassword.
        if (selectedNftBlockChain.brief == 1) {
            _nextPage.value = Event(NextPage.Brief(selectedNftBlockChain, hotspot))
        } else if (selectedNftBlockChain.trusteeship == 1) {
            verifyPassword(selectedNftBlockChain)
        } else if (selectedNftBlockChain.registered?.let { it == 1 } == true) {
            _nextPage.value =
                Event(NextPage.PrivateKey(NftMintData(selectedNftBlockChain, hotspot)))
        } else {
            verifyPassword(selectedNftBlockChain)
        }
    }

    private fun verifyPassword(nftBlockChain: NftBlockChain) {
        // Stops a double tap from starting a second check; the flag is cleared on both success and
        // error.
        if (_showLoadingDialog.value == true) {
            return
        }
        _showLoadingDialog.value = true
        // defer reads the stored password at subscription, on the io thread, rather than on the
        // caller's thread.
        Observable.defer {
            Observable.just(nftStorageService.password)
        }.subscribeOn(Schedulers.io())
            .switchMap { password ->
                if (password.isEmpty()) {
                    Observable.just(NextPage.Password(NftMintData(nftBlockChain, hotspot)))
                } else {
                    // A fresh random key per request: the password is AES-encrypted with it, and
                    // the key itself is RSA-encrypted with the public key, so the server receives
                    // both parts.
                    val cipher = UUID.randomUUID().toString()
                    val secretKey = PixgramUtils.encryptByPublic(cipher, RSA_PUBLIC_KEY)
                    val encryptedPassword =
                        AesEncryptionUtils.encrypt(password, cipher, AES_IV_PARAMETER)
                    accountService.checkNftPass(nftBlockChain.id, encryptedPassword, secretKey).map {
                        if (it.isSuccess) {
                            // Example: amount 0.5 opens the pay page carrying the password; amount
                            // 0 starts minting at once on this background thread and reports
                            // Minted.
                            if (nftBlockChain.amount > BigDecimal.ZERO) {
                                NextPage.Pay(NftMintData(nftBlockChain, hotspot, password))
                            } else {
                                mint(nftBlockChain.id, hotspot, password)
                                NextPage.Minted
                            }
                        } else {
                            // A rejected password is wiped from storage, so the password page
                            // starts empty instead of reusing the same value.
                            nftStorageService.password = ""
                            NextPage.Password(NftMintData(nftBlockChain, hotspot))
                        }
                    }
                }
            }.subscribe({
                _showLoadingDialog.postValue(false)
                _nextPage.postValue(Event(it))
            }, {
                _showLoadingDialog.postValue(false)
                if (it is TokenException) {
                    _tokenExpired.postValue(Event(Unit))
                } else if (it is ApiException) {
                    if (ResponseCode.isInValidToken(it.code)) {
                        _tokenExpired.postValue(Event(Unit))
                    } else if (it.code == "10000") {
                        _showNotification.postValue(Event(it.msg!!))
                    } else {
                        _showNotification.postValue(
                            Event(getString(ResponseCode.getStringResIdByCode(getApplication<Application>(), it.code)))
                        )
                    }
                } else {
                    _showNotification.postValue(Event(getString(R.string.general_no_network)))
                }
            })
            .addToLifecycle()
    }

    private fun mint(
        blockChainId: String,
        hotspot: DiscoverHotspot,
        password: String? = null,
        privateKey: String? = null
    ) {
        // Same key scheme as verifyPassword, with a new random key on each call.
        val cipher = UUID.randomUUID().toString()
        val secretKey = PixgramUtils.encryptByPublic(cipher, RSA_PUBLIC_KEY)
        // A null or empty password or private key is sent as null rather than encrypted.
        val nftPass = password?.let {
            if (it.isNotEmpty()) {
                AesEncryptionUtils.encrypt(it, cipher, AES_IV_PARAMETER)
            } else {
                null
            }
        }
        val nftKey = privateKey?.let {
            if (it.isNotEmpty()) {
                AesEncryptionUtils.encrypt(it, cipher, AES_IV_PARAMETER)
            } else {
                null
            }
        }
        // permlink is forced non-null, so a hotspot without one throws here before anything is
        // sent.
        val nftMintModel = NftMintModel(
            blockChainId,
            hotspot.permlink!!,
            "",
            "",
            "",
            secretKey,
            nftPass,
            nftKey
        )

        // Hands the model to NftMintManager and returns at once; this method reports no result
        // back.
        NftMintManager.mint(nftMintModel)
    }

    /**
     * Each subclass carries what its page needs: Brief the chain and hotspot, the others
     * NftMintData, and Minted nothing because minting has already begun.
     */
    sealed class NextPage {
        data class Brief(val blockChain: NftBlockChain, val hotspot: DiscoverHotspot) : NextPage()
        data class PrivateKey(val mintData: NftMintData) : NextPage()
        data class Password(val mintData: NftMintData) : NextPage()
        data class Pay(val mintData: NftMintData) : NextPage()
        object Minted : NextPage()
    }

    class Factory(private val hotspot: DiscoverHotspot) : ViewModelProvider.Factory {
        /**
         * Ignores modelClass and always builds this view model with the app instance and the
         * NftStorageServiceImpl object; the unchecked cast suits only requests for this class.
         */
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            return NftMintBlockChainViewModel(
                Utils.getApp(), NftStorageServiceImpl, hotspot
            ) as T
        }
    }
}
