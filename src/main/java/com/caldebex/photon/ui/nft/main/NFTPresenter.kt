/*
 * Drives the NFT screen: it pages NFT works, fetches news and advertisements, and loads private
 * keys after a password check, pushing each result to NFTContract.View. Every request is a stream
 * from NFTModel or AccountService. A non-success response is rethrown as ApiException inside the
 * success callback, so it reaches handleError like a network failure. Subscriptions are registered
 * under the view's netKey with RxNetLife or with addToLife. page is the only state kept between
 * calls.
 */
package com.caldebex.photon.ui.nft.main

import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.Utils
import com.weldera.ccomponent.ApiException
import com.weldera.ccomponent.BasePresenterImp
import com.weldera.ccomponent.RxNetLife
import com.caldebex.photon.contract.NFTContract
import com.caldebex.photon.model.NFTModel
import com.caldebex.photon.model.VipHomeModel
import com.caldebex.photon.model.api.ResponseCode
import com.caldebex.photon.model.api.service.AccountService
import com.jess.arms.base.App

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class NFTPresenter(view: NFTContract.View) :
    BasePresenterImp<NFTContract.View>(view), NFTContract.Presenter {
    val TAG = "NFTPresenter"

    /**
     * Starts at 0 until the first load, is reset to 1 on refresh and is incremented for each
     * further load.
     */
    var page: Int = 0
    var model: VipHomeModel = VipHomeModel()

    /**
     * Resolved on first use, so the Retrofit service is obtained only when loadNftKeys first runs.
     */
    private val accountService: AccountService by lazy {
        val app = Utils.getApp() as App
        app.appComponent.repositoryManager().obtainRetrofitService(AccountService::class.java)
    }

    fun getNftPosts(
        refresh: Boolean,
        type: Int,
        blockchainIdentify: String?,
        workType: String = "0"
    ) {
        // For example, a refresh requests page 1 and two later loads request pages 2 then 3; page
        // advances before the request is made.
        if (refresh) {
            page = 1
        } else {
            page++
        }
        NFTModel.nftPosts(page, type, blockchainIdentify, workType)
            ?.doFinally { view?.dismissLoading() }
            ?.subscribe(
                {
                    if (it.isSuccess) {
                        view?.loadNftWorksSuccess(refresh, it.data.data, it.data.totalRecord)
                        // Blockchain filters are replaced only on the first page; later pages keep
                        // the list already shown.
                        if (refresh) {
                            view?.setBlockChains(it.data.blockChains)
                        }
                        view?.setTipAdvertisement(it.data.tipAdvertisement)
                    } else {
                        // Throwing inside the success lambda makes RxJava dispose the stream and
                        // call the error consumer below.
                        throw ApiException(it.code, it.msg)
                    }
                },
                {
                    handleError(it)
                    view?.loadNftWorksFailed(it)
                }
            ).run {
                RxNetLife.add(view?.netKey, this)
            }
    }

    fun loadNftKeys(password: String) {
        view?.showLoading()
        // The password is appended to itself and MD5-hashed, so "abc" is sent as the hash of
        // "abcabc"; the raw password still goes to goPrivateKeyManage.
        val md5Password = EncryptUtils.encryptMD5ToString(password + password)
        accountService.loadNftKeys(md5Password).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            ?.doFinally { view?.dismissLoading() }
            ?.subscribe(
                {
                    if (ResponseCode.isRequestSuccess(it.code)) {
                        // A null data list becomes an empty ArrayList, so the view always receives
                        // a non-null list.
                        view?.goPrivateKeyManage(ArrayList(it.data ?: emptyList()), password)
                    } else {
                        throw ApiException(it.code, it.message)
                    }
                },
                {
                    handleError(it)
                }
            ).run {
                RxNetLife.add(view?.netKey, this)
            }
    }

    fun loadNftNewsAndAds() {
        NFTModel.loadNftNewsAndAds()
            .subscribe(
                {
                    // first holds the news items, copied into an ArrayList; second is passed to
                    // the view as is.
                    view?.setNftNewsAndAds(ArrayList(it.first), it.second)
                },
                {
                    handleError(it)
                    view?.nftManageError()
                }
            ).run {
                addToLife(this)
            }
    }

    fun getNftNews() {
        NFTModel.getNftNews(1, 5, 3)
            ?.subscribe(
                { view?.setNftNews(it.list?.let { list -> ArrayList(list) }) },
                {
                    handleError(it)
                    view?.nftManageError()
                }
            )?.run {
                addToLife(this)
            }
    }

}
