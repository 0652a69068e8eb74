/*
 * Loads the coupons that can be applied to an NFT mint payment on one blockchain and exposes them
 * as a LoadState. Loading starts from init, and retry repeats the same request. The response is
 * unwrapped in switchMap, so a non-success code becomes an ApiException. Outcomes are posted as
 * Success or Failed, except token problems, which go to tokenExpired instead.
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
import com.caldebex.photon.model.api.ResponseCode
import com.caldebex.photon.model.api.service.AccountService
import com.caldebex.photon.model.bean.NftBlockChain
import com.caldebex.photon.ui.nft.base.BaseViewModel
import com.caldebex.photon.ui.nft.base.Event
import com.caldebex.photon.ui.nft.base.LoadState
import com.caldebex.photon.ui.nft.coupon.model.NftCoupon
import com.jess.arms.base.App

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class NftMintPayChooseCouponViewModel(
    application: Application,
    private val accountService: AccountService,
    val blockChain: NftBlockChain,
    var selectedCoupon: NftCoupon?,
) : BaseViewModel(application) {

    private val _coupons = MutableLiveData<LoadState<List<NftCoupon>>>()
    val coupons: LiveData<LoadState<List<NftCoupon>>> get() = _coupons

    private val _tokenExpired = MutableLiveData<Event<Unit>>()
    val tokenExpired: LiveData<Event<Unit>> get() = _tokenExpired

    /**
     * Starts the first load when the view model is created, so observers see Loading or a result
     * without calling retry.
     */
    init {
        retry()
    }

    fun retry() {
        // Ignores calls while a request is running; after a token error the state stays Loading,
        // so later calls return here without sending a request.
        if (_coupons.value is LoadState.Loading) {
            return
        }
        _coupons.value = LoadState.Loading()
        accountService.loadNftCoupons(blockChain.id, 1, Int.MAX_VALUE, 0)
            .subscribeOn(Schedulers.io())
            .switchMap {
                // Unwraps the response envelope: success emits its data, and a null payload throws
                // and ends as the no-network failure; otherwise the code and message become an
                // ApiException.
                if (ResponseCode.isRequestSuccess(it.code)) {
                    Observable.just(it.data!!)
                } else {
                    Observable.error(ApiException(it.code, it.message))
                }
            }
            .subscribe({
                // it is the unwrapped payload, whose data field holds the list.
                _coupons.postValue(LoadState.Success(it.data))
            }, {
                // TokenException and invalid-token codes raise tokenExpired without touching the
                // coupon state.
                if (it is TokenException) {
                    _tokenExpired.postValue(Event(Unit))
                } else if (it is ApiException) {
                    if (ResponseCode.isInValidToken(it.code)) {
                        _tokenExpired.postValue(Event(Unit))
                    } else if ("10000" == it.code) {
                        _coupons.postValue(LoadState.Failed(it.msg!!))
                    } else {
                        _coupons.postValue(LoadState.Failed("未查询到优惠券"))
                    }
                } else {
                    _coupons.postValue(LoadState.Failed(getString(R.string.general_no_network)))
                }
            })
            .addToLifecycle()
    }

    class Factory(
        private val blockChain: NftBlockChain,
        private val selectedCoupon: NftCoupon?
    ) : ViewModelProvider.Factory {

        /**
         * Obtains AccountService from the app component and casts unchecked, ignoring modelClass.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return NftMintPayChooseCouponViewModel(
                Utils.getApp(),
                (Utils.getApp() as App).appComponent.repositoryManager().obtainRetrofitService(AccountService::class.java),
                blockChain = blockChain,
                selectedCoupon = selectedCoupon,
            ) as T
        }
    }
}
