/*
 * Asks the backend whether this hotspot's NFT post can be minted again and turns the answer into a
 * one-shot navigation event for the screen. retry() runs at construction and on demand; a
 * successful lookup takes the first chain returned and branches on its trusteeship flag, minting
 * at once with a stored password or asking the screen for a password or private key.
 * mint(privateKey) is the follow-up from those screens and reads the last posted page to choose
 * the credential. Both paths end in the private mint helper, which encrypts the credential and
 * hands the request to NftMintManager. Token failures go to a separate event stream.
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

class NftMintRetryViewModel(
    application: Application,
    private val nftStorageService: INftStorageService,
    private val hotspot: DiscoverHotspot
) : BaseViewModel(application) {

    /**
     * Resolved lazily, so the Retrofit service is obtained from the application-wide repository
     * manager only on first use.
     */
    private val accountService: AccountService by lazy {
        PhotonApplication.mInstance.appComponent.repositoryManager()
            .obtainRetrofitService(AccountService::class.java)
    }

    /**
     * Values are wrapped in Event; mint() reads the latest one back through peekContent to learn
     * which credential screen is showing.
     */
    private val _nextPage = MutableLiveData<Event<NextPage>>()
    val nextPage: LiveData<Event<NextPage>>
        get() = _nextPage

    /**
     * Fires for a TokenException, or for an ApiException whose code ResponseCode treats as an
     * invalid token.
     */
    private val _tokenExpired = MutableLiveData<Event<Unit>>()
    val tokenExpired: LiveData<Event<Unit>>
        get() = _tokenExpired

    /**
     * The lookup starts on creation, so observers get the first page without calling retry()
     * themselves.
     */
    init {
        retry()
    }

    /**
     * Work runs on the io scheduler and results are delivered with postValue; addToLifecycle ties
     * the subscription to this ViewModel.
     */
    fun retry() {
        accountService.getRetryNftPost(hotspot.permlink!!)
            .subscribeOn(Schedulers.io())
            .switchMap {
                if (it.isSuccess) {
                    // Only the first chain is used; an empty list makes first() throw, which
                    // reaches the error handler as a non-API exception and shows the no-network
                    // message.
                    val blockChain = it.data.first()
                    // A value of 1 lets the stored password stand in for user input; any other
                    // value routes to the private-key page.
                    if (blockChain.trusteeship == 1) {
                        val password = nftStorageService.password
                        // With no saved password, the chain is copied into a new NftBlockChain
                        // with the remaining fields blank or zero, so the password page has data
                        // to carry forward.
                        if (password.isEmpty()) {
                            val mintData =
                                NftMintData(
                                    NftBlockChain(
                                        blockChain.id, blockChain.name, "", null, BigDecimal.ZERO, 0,
                                        blockChain.registered, blockChain.trusteeship, blockChain.discount,
                                        blockChain.preSelected, 0
                                    ), hotspot
                                )
                            return@switchMap Observable.just(NextPage.Password(mintData))
                        }
                        // A password is already stored, so minting starts here and the screen is
                        // told it is done.
                        mint(blockChain.id, hotspot, password)
                        return@switchMap Observable.just(NextPage.Minted)
                    } else {
                        return@switchMap Observable.just(
                            NextPage.PrivateKey(
                                NftMintData(
                                    NftBlockChain(
                                        blockChain.id, blockChain.name, "", null, BigDecimal.ZERO, 0,
                                        blockChain.registered, blockChain.trusteeship, blockChain.discount,
                                        blockChain.preSelected, 0
                                    ), hotspot
                                )
                            )
                        )
                    }
                } else if (ResponseCode.isNftNotound(it.code)) {
                    // A not-found code sends the user back to choosing a block chain for this
                    // hotspot.
                    return@switchMap Observable.just(NextPage.BlockChain(hotspot))
                } else {
                    // Any other code becomes an ApiException, so the error branch decides between
                    // token expiry and a message.
                    return@switchMap Observable.error(ApiException(it.code, it.msg))
                }
            }
            .subscribe({
                _nextPage.postValue(Event(it))
            }, { throwable ->
                if (throwable is TokenException) {
                    _tokenExpired.postValue(Event(Unit))
                } else if (throwable is ApiException) {
                    if (ResponseCode.isInValidToken(throwable.code)) {
                        _tokenExpired.postValue(Event(Unit))
                    } else {
                        // Uses the server message, or a fixed fallback string when msg is null.
                        _nextPage.postValue(Event(NextPage.None(throwable.msg ?: "重试失败")))
                    }
                } else {
                    // Anything that is neither a token nor an API failure, such as an IO error, is
                    // reported as no network.
                    val nextPage = NextPage.None(getString(R.string.general_no_network))
                    _nextPage.postValue(Event(nextPage))
                }
            })
            .addToLifecycle()
    }

    /**
     * Needs retry() to have posted a Password or PrivateKey page first; with no page or any other
     * page it does nothing. privateKey is only used in the PrivateKey branch.
     */
    fun mint(privateKey: String = "") {
        val nextPage = _nextPage.value?.peekContent() ?: return
        if (nextPage is NextPage.Password) {
            // The password is read inside defer, so the lookup happens on the io scheduler.
            Observable.defer { Observable.just(nftStorageService.password) }
                .subscribeOn(Schedulers.io())
                .subscribe {
                    mint(nextPage.mintData.blockChain.id, nextPage.mintData.hotspot, it)
                    _nextPage.postValue(Event(NextPage.Minted))
                }
        } else if (nextPage is NextPage.PrivateKey) {
            // defer runs the mint helper at subscription time, so it also executes on io.
            Observable.defer {
                mint(nextPage.mintData.blockChain.id, nextPage.mintData.hotspot, privateKey = privateKey)
                Observable.just(NextPage.Minted)
            }
                .subscribeOn(Schedulers.io())
                .subscribe {
                    _nextPage.postValue(Event(it))
                }
        }
    }

    // A random session key is sent RSA-encrypted; the password or private key is AES-encrypted with it.
    private fun mint(blockChainId: String, hotspot: DiscoverHotspot, password: String? = null, privateKey: String? = null) {
        // The UUID string is both the session key that is RSA-encrypted and the AES key for the
        // credential.
        val uuid = UUID.randomUUID().toString()
        val keyData = PixgramUtils.encryptByPublic(
            uuid,
            "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAhWGnuyvjC0yZ3FeQoydbq6EX49TusXFwBy9HW/35ZrPc6CkyBmW6quZkMBo4uMLGjAp8r22avaZIKwenMTmlpZJPfpKa4u98k2XAKAKUnDMzXyzL293X+/GdRlaccwdeI2qOztCuYqsKMb4PMoaYjkMRjkoiR6A7XK+3TLnvmQXqGr5Al/ktf1Wjp8RO3JDqeGx7jhD8/YXbwvckQLfRomjh/rWwxXau1O39Eimt6hbfOhpYIOdf/CGur5rlIdi4Fk/LwTozVowgZO+bdSQgHG05xtNn409PmnOVIRGkEo2f2WbonUAiZYH6Ezy/+QRAVa7DlfOJkMVWS2P1DDakeQIDAQAB"
        )

        // Stays null when no password is given, so the request carries only the credential that
        // was supplied.
        var passwordIEnc: String? = null
        if (!password.isNullOrEmpty()) {
            passwordIEnc = AesEncryptionUtils.encrypt(password, uuid, "pixgram4clientiv")
        }

        var privateKeyEnc: String? = null
        if (!privateKey.isNullOrEmpty()) {
            privateKeyEnc = AesEncryptionUtils.encrypt(privateKey, uuid, "pixgram4clientiv")
        }

        // Three fields are sent blank and the final flag is always true for these requests.
        val createData =
            NftMintModel(
                blockChainId,
                hotspot.permlink!!,
                "", "", "", keyData, passwordIEnc, privateKeyEnc, true
            )
        NftMintManager.mint(createData)
    }

    sealed class NextPage {
        data class Password(val mintData: NftMintData) : NextPage()

        data class PrivateKey(val mintData: NftMintData) : NextPage()

        data class BlockChain(val hotspot: DiscoverHotspot) : NextPage()

        object Minted : NextPage()

        data class None(val message: String) : NextPage()
    }

    /**
     * Supplies the app context and the NftStorageServiceImpl object, so callers pass only the
     * hotspot.
     */
    class Factory(private val hotspot: DiscoverHotspot) : ViewModelProvider.Factory {
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            return NftMintRetryViewModel(Utils.getApp(), NftStorageServiceImpl, hotspot) as T
        }
    }
}
