/*
 * Checks a re-entered private key with the server and, if it is accepted, starts the NFT mint with
 * it. checkPrivateKey encrypts the key with a fresh nonce on an io thread and calls
 * AccountService.checkNftPrivateKey. A failed response is turned into an ApiException inside the
 * chain, so a single error consumer handles every failure. On success mint encrypts the
 * credentials again with a new nonce and passes an NftMintModel to NftMintManager before minted is
 * posted. Unlike the password flow, this view model does not save the accepted key anywhere except
 * in the copied mint data.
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
import java.util.UUID

class NftMintRetryPrivateKeyViewModel(
    application: Application,
    val nftMintData: NftMintData
) : BaseViewModel(application) {
    /**
     * Built on first use from the application's repository manager, so no Retrofit service is
     * created until a check runs.
     */
    private val accountService: AccountService by lazy {
        PhotonApplication.mInstance.appComponent.repositoryManager().obtainRetrofitService(AccountService::class.java)
    }
    /**
     * Gets Unit after a successful check and mint; observers react to the emission, since the
     * value carries nothing.
     */
    private val _minted = MutableLiveData<Unit>()
    private val _tokenExpired = MutableLiveData<Event<Unit>>()
    val minted: LiveData<Unit>
    get() = _minted

    val tokenExpired: LiveData<Event<Unit>>
    get() = _tokenExpired

    /**
     * Must be called on the main thread, because the loading flag is set with setValue; while a
     * check is running, further calls return at once.
     */
    fun checkPrivateKey(key: String) {
        if (_showLoadingDialog.value == true) return

        _showLoadingDialog.value = true
        // Logged once per tap that passes the loading guard, before any network work starts.
        AnalyticsUtils.getInstance().logEvent("nft_mint", "process", "private_key_next_click")

        // defer runs the nonce and encryption work once per subscription, so it runs on the io
        // scheduler rather than on the caller's thread.
        val disposable = Observable.defer {
            val rawNonce = UUID.randomUUID().toString()
            val nonce = PixgramUtils.encryptByPublic(rawNonce, "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAhWGnuyvjC0yZ3FeQoydbq6EX49TusXFwBy9HW/35ZrPc6CkyBmW6quZkMBo4uMLGjAp8r22avaZIKwenMTmlpZJPfpKa4u98k2XAKAKUnDMzXyzL293X+/GdRlaccwdeI2qOztCuYqsKMb4PMoaYjkMRjkoiR6A7XK+3TLnvmQXqGr5Al/ktf1Wjp8RO3JDqeGx7jhD8/YXbwvckQLfRomjh/rWwxXau1O39Eimt6hbfOhpYIOdf/CGur5rlIdi4Fk/LwTozVowgZO+bdSQgHG05xtNn409PmnOVIRGkEo2f2WbonUAiZYH6Ezy/+QRAVa7DlfOJkMVWS2P1DDakeQIDAQAB")
            //私钥用nonce加密
            val encryptedPrivateKey = AesEncryptionUtils.encrypt(key, rawNonce, "pixgram4clientiv")

            // The pair is (encryptedPrivateKey, nonce), the reverse of the password flow, yet the
            // call below still gets the encrypted value first and the nonce second.
            Observable.just(Pair(encryptedPrivateKey, nonce))
        }.subscribeOn(Schedulers.io())
        .switchMap {
            accountService.checkNftPrivateKey(nftMintData.blockChain.id, it.first, it.second)
        }.switchMap {
            // Returning Observable.error keeps the failure inside the stream, so it reaches the
            // error consumer with the server's code and message.
            if (it.isSuccess) {
                // mint runs synchronously on the io thread; if it throws, for example on a null
                // hotspot.permlink, switchMap routes the exception to the error consumer, which
                // shows the no-network message.
                mint(nftMintData.copy(privateKey = key))
                Observable.just(Unit)
            } else {
                Observable.error(ApiException(it.code, it.msg))
            }
        }.subscribe({
            _showLoadingDialog.postValue(false)
            _minted.postValue(it)
        }, {
            _showLoadingDialog.postValue(false)
            // Token errors are checked first; any other ApiException shows a private-key-not-found
            // notice, and every other failure shows the no-network message.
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

        addToLifecycle(disposable)
    }

    /**
     * Uses its own rawNonce, separate from the one sent to checkNftPrivateKey; an empty password
     * or private key becomes null, so a password already in nftMintData is encrypted and sent
     * along with the key.
     */
    private fun mint(mintData: NftMintData) {
        val rawNonce = UUID.randomUUID().toString()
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
         * Ignores modelClass and always builds this view model.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return NftMintRetryPrivateKeyViewModel(Utils.getApp(), nftMintData) as T
        }
    }
}
