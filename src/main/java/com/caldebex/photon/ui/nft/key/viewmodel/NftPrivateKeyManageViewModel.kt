/*
 * Loads the user's NFT key list from AccountService, decrypts each private key on the device with
 * the constructor password, and exposes the list, a load state and one-shot events as LiveData.
 * retry runs on construction and can be called again later. checkNftPassword and
 * nftPrivateKeyTrusteeship each encrypt their input with a fresh random UUID before sending it to
 * the server. changeTrusteeship edits only the cached list. Every chain maps errors the same way:
 * a rejected token fires tokenExpired, and other failures become notifications or a Failed state.
 * Every subscription is passed to addToLifecycle.
 */
package com.caldebex.photon.ui.nft.key.viewmodel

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
import com.caldebex.photon.model.bean.NftKey
import com.caldebex.photon.ui.nft.base.BaseViewModel
import com.caldebex.photon.ui.nft.base.Event
import com.caldebex.photon.ui.nft.base.LoadState
import com.caldebex.photon.utils.AesEncryptionUtils
import com.caldebex.photon.utils.PixgramUtils
import com.jess.arms.base.App
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.UUID

/**
 * The password is kept for the life of the view model. It derives the hash sent by retry and is
 * the key for decrypting keys and re-encrypting a key for trusteeship.
 */
class NftPrivateKeyManageViewModel(
        application: Application,
        private val accountService: AccountService,
        private val password: String
) : BaseViewModel(application) {

    /**
     * Besides driving the screen, a Loading value here is the guard that stops retry from starting
     * a second load.
     */
    private val _loadState = MutableLiveData<LoadState<Unit>>()
    val loadState: LiveData<LoadState<Unit>> = _loadState

    /**
     * Holds keys whose privateKey has already been decrypted. Updates replace the whole list with
     * copies and never change an element in place.
     */
    private val _data = MutableLiveData<List<NftKey>>()
    val data: LiveData<List<NftKey>> = _data

    /**
     * Posted by every chain when the error is a TokenException or an ApiException whose code
     * ResponseCode.isInValidToken accepts.
     */
    private val _tokenExpired = MutableLiveData<Event<Unit>>()
    val tokenExpired: LiveData<Event<Unit>> = _tokenExpired

    /**
     * Fires only after both server calls in nftPrivateKeyTrusteeship succeed.
     */
    private val _trusteeship = MutableLiveData<Event<Unit>>()
    val trusteeship: LiveData<Event<Unit>> = _trusteeship

    /**
     * Carries the NftKey whose password check passed, so the observer knows which key was
     * unlocked.
     */
    private val _closeEvent = MutableLiveData<Event<NftKey>>()
    val closeEvent: LiveData<Event<NftKey>> = _closeEvent

    init {
        // Loading starts as soon as Factory creates the view model, with no call needed from the
        // screen.
        retry()
    }

    fun retry() {
        // Both the check and the set use value synchronously, so this must be called on the main
        // thread. A call made while a load is running is ignored.
        if (_loadState.value is LoadState.Loading) return

        _loadState.value = LoadState.Loading()

        // The server gets an MD5 hex digest of the password joined to itself, not the password.
        // For example, "ab" is sent as MD5("abab").
        val disposable = accountService
                .loadNftKeys(EncryptUtils.encryptMD5ToString(password + password))
                .subscribeOn(Schedulers.io())
                .switchMap { netModel ->
                    if (ResponseCode.isRequestSuccess(netModel.code)) {
                        // Non-success codes are turned into ApiException, so every failure reaches
                        // the single error handler below.
                        Observable.just(netModel.data!!)
                    } else {
                        Observable.error(ApiException(netModel.code, netModel.message))
                    }
                }
                .subscribe(
                        { list ->
                            _loadState.postValue(LoadState.Success(Unit))
                            // Success is posted before decryption. Because there is no observeOn,
                            // the copies are decrypted on the io thread, each using the
                            // constructor password.
                            val decryptList = list.mapTo(ArrayList(list.size)) { key ->
                                key.copy(privateKey = AesEncryptionUtils.decryptPrivateKeyByAes(key.privateKey, password))
                            }
                            _data.postValue(decryptList)
                        },
                        { e ->
                            when (e) {
                                is TokenException -> {
                                    // Token failures show a fixed login-expired text and also fire
                                    // tokenExpired so the screen can react.
                                    _loadState.postValue(LoadState.Failed("登录过期"))
                                    _tokenExpired.postValue(Event(Unit))
                                }
                                is ApiException -> {
                                    if (ResponseCode.isInValidToken(e.code)) {
                                        _loadState.postValue(LoadState.Failed("登录过期"))
                                        _tokenExpired.postValue(Event(Unit))
                                    } else {
                                        // Only code "10000" shows the server's own message. Every
                                        // other non-token code shows the generic no-network
                                        // string.
                                        if ("10000" == e.code) {
                                            val msg = e.msg!!
                                            _loadState.postValue(LoadState.Failed(msg))
                                            _showNotification.postValue(Event(msg))
                                        } else {
                                            _loadState.postValue(LoadState.Failed(getString(R.string.general_no_network)))
                                            _showNotification.postValue(Event(getString(R.string.general_no_network)))
                                        }
                                    }
                                }
                                else -> {
                                    _loadState.postValue(LoadState.Failed(getString(R.string.general_no_network)))
                                    _showNotification.postValue(Event(getString(R.string.general_no_network)))
                                }
                            }
                        }
                )
        addToLifecycle(disposable)
    }

    /**
     * This parameter shadows the constructor password. The user's entered NFT password is used
     * here, and the constructor password plays no part. While the loading dialog flag is true, new
     * calls are dropped.
     */
    fun checkNftPassword(nftKey: NftKey, password: String) {
        if (_showLoadingDialog.value == true) return
        _showLoadingDialog.value = true
        // defer runs the UUID and the encryption at subscription time on the io thread, so each
        // attempt gets its own applyNo.
        val disposable = Observable
                .defer {
                    // A random one-time AES key, sent RSA-encrypted alongside the AES-encrypted password
                    val applyNo = UUID.randomUUID().toString()
                    // The random applyNo is encrypted with the embedded key string, so the server
                    // receives it only in that form.
                    val pwd = PixgramUtils.encryptByPublic(applyNo, "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAhWGnuyvjC0yZ3FeQoydbq6EX49TusXFwBy9HW/35ZrPc6CkyBmW6quZkMBo4uMLGjAp8r22avaZIKwenMTmlpZJPfpKa4u98k2XAKAKUnDMzXyzL293X+/GdRlaccwdeI2qOztCuYqsKMb4PMoaYjkMRjkoiR6A7XK+3TLnvmQXqGr5Al/ktf1Wjp8RO3JDqeGx7jhD8/YXbwvckQLfRomjh/rWwxXau1O39Eimt6hbfOhpYIOdf/CGur5rlIdi4Fk/LwTozVowgZO+bdSQgHG05xtNn409PmnOVIRGkEo2f2WbonUAiZYH6Ezy/+QRAVa7DlfOJkMVWS2P1DDakeQIDAQAB")
                    // The entered password is AES-encrypted with applyNo as the key, together with
                    // the fixed literal.
                    val encrypt = AesEncryptionUtils.encrypt(password, applyNo, "pixgram4clientiv")

                    Observable.just(Pair<String, String>(pwd, encrypt))
                }
                .subscribeOn(Schedulers.io())
                .switchMap {
                    // Argument order matters: the encrypted password comes first, then the
                    // encrypted applyNo.
                    accountService.checkNftPass(nftKey.id, it.second, it.first)
                }
                .switchMap {
                    // Here success is tested with isSuccess on the response. retry uses
                    // ResponseCode.isRequestSuccess instead.
                    if (it.isSuccess()) {
                        Observable.just(Unit)
                    } else {
                        Observable.error(ApiException(it.code, it.msg))
                    }
                }
                .subscribe(
                        {
                            _showLoadingDialog.postValue(false)
                            _closeEvent.postValue(Event(nftKey))
                        },
                        {
                            _showLoadingDialog.postValue(false)
                            when (it) {
                                is TokenException -> _tokenExpired.postValue(Event(Unit))
                                is ApiException -> if (ResponseCode.isInValidToken(it.code)) {
                                    _tokenExpired.postValue(Event(Unit))
                                } else {
                                    // Any non-token ApiException is reported as a wrong password,
                                    // whatever its code.
                                    _showNotification.postValue(Event("密码错误"))
                                }
                                else -> _showNotification.postValue(Event(getString(R.string.general_no_network)))
                            }
                        }
                )
        addToLifecycle(disposable)
    }

    /**
     * privateKey is the plaintext key the user entered. The server first verifies it and only then
     * stores it for trusteeship.
     */
    fun nftPrivateKeyTrusteeship(blockChainId: String, privateKey: String) {
        if (_showLoadingDialog.value == true) return
        _showLoadingDialog.value = true

        // A random one-time AES key, sent RSA-encrypted alongside the AES-encrypted private key
        val applyNo = UUID.randomUUID().toString()
        // Unlike checkNftPassword, this encryption runs synchronously on the calling thread before
        // the chain is subscribed.
        val pwd = PixgramUtils.encryptByPublic(applyNo, "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAhWGnuyvjC0yZ3FeQoydbq6EX49TusXFwBy9HW/35ZrPc6CkyBmW6quZkMBo4uMLGjAp8r22avaZIKwenMTmlpZJPfpKa4u98k2XAKAKUnDMzXyzL293X+/GdRlaccwdeI2qOztCuYqsKMb4PMoaYjkMRjkoiR6A7XK+3TLnvmQXqGr5Al/ktf1Wjp8RO3JDqeGx7jhD8/YXbwvckQLfRomjh/rWwxXau1O39Eimt6hbfOhpYIOdf/CGur5rlIdi4Fk/LwTozVowgZO+bdSQgHG05xtNn409PmnOVIRGkEo2f2WbonUAiZYH6Ezy/+QRAVa7DlfOJkMVWS2P1DDakeQIDAQAB")
        val encrypt = AesEncryptionUtils.encrypt(privateKey, applyNo, "pixgram4clientiv")

        val disposable = accountService
                .checkNftPrivateKey(blockChainId, encrypt, pwd)
                .subscribeOn(Schedulers.io())
                .switchMap {
                    if (it.isSuccess()) {
                        // The second call runs only if verification succeeded. It stores the key
                        // encrypted with the constructor password, not with applyNo.
                        accountService.nftPrivateKeyTrusteeship(blockChainId, AesEncryptionUtils.encrypePrivateKeyByAes(privateKey, password))
                    } else {
                        Observable.error(ApiException(it.code, it.msg))
                    }
                }
                .switchMap {
                    if (it.isSuccess()) {
                        // Emits blockChainId so the success handler can find the matching list
                        // entry.
                        Observable.just(blockChainId)
                    } else {
                        Observable.error(ApiException(it.code, it.msg))
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { key ->
                            _showLoadingDialog.postValue(false)
                            _showNotification.postValue(Event("已托管"))
                            _trusteeship.postValue(Event(Unit))
                            // If the list has not loaded yet (null), only the events fire.
                            // Otherwise the entry whose id equals blockChainId gets trusteeship 1
                            // and the plaintext key, which matches the decrypted form that retry
                            // produces.
                            val old = _data.value
                            if (old != null) {
                                val list = old.map{
                                    if (it.id == key) {
                                        it.copy(trusteeship = 1, privateKey = privateKey)
                                    } else it
                                }
                                _data.postValue(list)
                            }
                        },
                        {
                            _showLoadingDialog.postValue(false)
                            when (it) {
                                is TokenException -> _tokenExpired.postValue(Event(Unit))
                                is ApiException -> if (ResponseCode.isInValidToken(it.code)) {
                                    _tokenExpired.postValue(Event(Unit))
                                } else {
                                    // Code "10000" shows the server message, code "120" shows a
                                    // fixed key-not-found text, and any other code shows the
                                    // generic string.
                                    if ("10000" == it.code) {
                                        val msg = it.msg!!
                                        _showNotification.postValue(Event(msg))
                                    } else if ("120" == it.code) {
                                        _showNotification.postValue(Event("私钥不存在"))
                                    } else {
                                        _showNotification.postValue(Event(getString(R.string.general_no_network)))
                                    }
                                }
                                else -> _showNotification.postValue(Event(getString(R.string.general_no_network)))
                            }
                        }
                )
        addToLifecycle(disposable)
    }

    /**
     * Changes only the cached list and sends no request: true becomes 1 and false becomes 0. It
     * uses setValue, so it must be called on the main thread. Nothing happens before the first
     * load.
     */
    fun changeTrusteeship(blockChainId: String, trusteeship: Boolean) {
        val old = _data.value
        if (old != null) {
            val list = old.map { if (it.id == blockChainId) it.copy(trusteeship = if (trusteeship) 1 else 0) else it }
            _data.value = list
        }
    }

    /**
     * Each view model it creates gets the same password. modelClass is ignored and the result is
     * cast, so this factory is only valid for this class.
     */
    class Factory(private val password: String) : ViewModelProvider.Factory {
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            val app = (Utils.getApp() as App)
            // The Retrofit service comes from the application's component, which requires
            // Utils.getApp() to be an App instance.
            val accountService = app.appComponent.repositoryManager().obtainRetrofitService(AccountService::class.java)

            @Suppress("UNCHECKED_CAST")
            return NftPrivateKeyManageViewModel(Utils.getApp(), accountService, password) as T
        }
    }
}
