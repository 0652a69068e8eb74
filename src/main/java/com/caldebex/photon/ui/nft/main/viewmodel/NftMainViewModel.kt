/*
 * Loads an NFT news list and pages of minted posts through AccountService and publishes the
 * results as LiveData for the screen to observe. News loading starts in init and can be retried;
 * it moves through Loading, Success and Failed states. Minted posts are fetched page by page: the
 * page counter and the list already published together decide whether a response replaces or
 * extends that list. Both flows turn token errors into a single tokenExpired signal, and each
 * subscription is passed to addToLifecycle.
 */
package com.caldebex.photon.ui.nft.main.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.blankj.utilcode.util.Utils
import com.weldera.ccomponent.ApiException
import com.weldera.ccomponent.TokenException
import com.caldebex.photon.R
import com.caldebex.photon.model.NftPostBean
import com.caldebex.photon.model.api.ResponseCode
import com.caldebex.photon.model.api.service.AccountService
import com.caldebex.photon.ui.nft.base.BaseViewModel
import com.caldebex.photon.ui.nft.base.Event
import com.caldebex.photon.ui.nft.base.LoadState
import com.caldebex.photon.ui.nft.main.model.NftNews
import com.caldebex.photon.ui.nft.main.model.NftPageModel
import com.jess.arms.base.App

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class NftMainViewModel(
    application: Application,
    private val accountService: AccountService
) : BaseViewModel(application) {

    private val _blockChains = MutableLiveData<List<NftPageModel.BlockChain>>()
    val blockChains: LiveData<List<NftPageModel.BlockChain>> = _blockChains

    private val _mintedPosts = MutableLiveData<List<NftPostBean>>()
    val mintedPosts: LiveData<List<NftPostBean>> = _mintedPosts

    /**
     * mintedPage holds the page last requested and is 0 until the first load.
     */
    private var notMintedPage = 0
    private var mintedPage = 0

    private val _tokenExpired = MutableLiveData<Unit>()
    val tokenExpired: LiveData<Unit> = _tokenExpired

    private var mintedBlockChain: NftPageModel.BlockChain? = null

    private val _nftNews = MutableLiveData<LoadState<List<NftNews>>>()
    val nftNews: LiveData<LoadState<List<NftNews>>> = _nftNews

    init {
        retry()
    }

    fun retry() {
        // A call made while a request is still Loading returns early, so only one news request
        // runs at a time.
        val ret = _nftNews.value
        if (ret is LoadState.Loading) {
            return
        }
        // Loading is set synchronously with value rather than posted, so a second call made
        // straight after this one sees it and returns early.
        _nftNews.value = LoadState.Loading()
        val disposable = accountService.loadNftNews()
            .switchMap { result ->
                if (ResponseCode.isRequestSuccess(result.code)) {
                    Observable.just(LoadState.Success(result.data!!.data))
                } else {
                    Observable.error(
                        ApiException(
                            result.code,
                            result.message
                        )
                    )
                }
            }
            .subscribe({
                _nftNews.postValue(it)
            }, {
                // Every branch posts a Failed state, so the Loading guard in retry never stays set
                // after an error.
                when (it) {
                    is TokenException -> {
                        _tokenExpired.postValue(Unit)
                        _nftNews.postValue(LoadState.Failed("加载失败"))
                    }
                    is ApiException -> {
                        // An invalid-token code is routed to the token-expired signal and also
                        // ends the Loading state, so retry can load the news again.
                        if (ResponseCode.isInValidToken(it.code)) {
                            _tokenExpired.postValue(Unit)
                            _nftNews.postValue(LoadState.Failed("加载失败"))
                        } else {
                            _nftNews.postValue(LoadState.Failed("加载失败"))
                        }
                    }
                    else -> {
                        // Errors that are neither token nor API failures, such as I/O errors, show
                        // the no-network string.
                        _nftNews.postValue(LoadState.Failed(getString(R.string.general_no_network)))
                    }
                }
            })
        addToLifecycle(disposable)
    }

    fun loadMintedPosts(refresh: Boolean) {
        // A refresh restarts at page 1, and load more asks for the next page: after a refresh, two
        // load-more calls request pages 2 and then 3.
        val page = when {
            refresh -> {
                1
            }
            else -> //loading more
            {
                mintedPage + 1
            }
        }
        // The counter is stored before the request is sent.
        mintedPage = page
        // Each request asks for 20 posts for the chosen page.
        val disposable = accountService.nftPosts(
            page, 20,
            1,
            mintedBlockChain?.id,
            "0"
        )
            .subscribeOn(Schedulers.io())
            .switchMap {
                if (it.isSuccess()) {
                    // on load more, append the new page to the posts already shown
                    val allPosts = if (refresh) {
                        // A refresh replaces the list, and missing data becomes an empty list:
                        // with 40 posts shown, a refresh that returns 20 leaves 20.
                        it.data?.data ?: emptyList()
                    } else {
                        (_mintedPosts.value ?: emptyList()).plus(it.data?.data ?: emptyList())
                    }
                    Observable.just(allPosts)
                } else {
                    Observable.error(
                        ApiException(
                            it.code,
                            it.msg
                        )
                    )
                }
            }
            .subscribe(
                {
                    _mintedPosts.postValue(it)
                }, {
                    // On failure the published post list is left unchanged, and the user gets
                    // either the token-expired signal or a one-shot notification Event.
                    when (it) {
                        is TokenException -> {
                            _tokenExpired.postValue(Unit)
                        }
                        is ApiException -> {
                            if (ResponseCode.isInValidToken(it.code)) {
                                _tokenExpired.postValue(Unit)
                            } else {
                                _showNotification.postValue(Event("加载失败"))
                            }
                        }
                        else -> {
                            _showNotification.postValue(Event(getString(R.string.general_no_network)))
                        }
                    }
                }
            )
        addToLifecycle(disposable)
    }

    /**
     * A custom factory is needed because the view model takes an AccountService constructor
     * argument, which it builds from the app-wide Retrofit repository.
     */
    class Factory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // This cast requires the running Application to be an App, and it throws
            // ClassCastException otherwise.
            val accountService = ((Utils.getApp()) as App).appComponent.repositoryManager()
                .obtainRetrofitService(AccountService::class.java)
            val viewModel = NftMainViewModel(
                Utils.getApp(),
                accountService
            )
            // An NftMainViewModel is returned whatever modelClass asks for, which is why the
            // unchecked-cast warning is suppressed.
            return viewModel as T
        }
    }
}
