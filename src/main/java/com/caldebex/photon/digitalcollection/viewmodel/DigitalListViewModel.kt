/*
 * Runs the collection square home screen. loadData pages the home list: on its first call it shows
 * a locally cached copy, and on each refresh it saves the new result. getSaleList pages a sale
 * list for saleListAccount through the same page counter and the same list LiveData. Lists go out
 * as a Triple of (refresh flag, items, more pages exist), alongside the total count, banners and
 * status codes. accpetProtocol records the agreement on the stored user info. forwardPost wraps a
 * forward request in a loading dialog and calls UserPowerManager when it fails. Each subscription
 * is passed to addToLifecycle.
 */
package com.caldebex.photon.digitalcollection.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.SPUtils
import com.weldera.ccomponent.ApiException
import com.caldebex.photon.digitalcollection.model.DigitalListCacheUtils
import com.caldebex.photon.digitalcollection.model.DigitalRepository
import com.caldebex.photon.digitalcollection.model.GsonProvider
import com.caldebex.photon.digitalcollection.model.pojo.DigitalBean
import com.caldebex.photon.model.bean.Banner
import com.caldebex.photon.model.bean.BaseResponseBean
import com.caldebex.photon.model.bean.HomeFollowLikeBean
import com.caldebex.photon.model.bean.token.Session
import com.caldebex.photon.ui.account.power.UserPowerManager
import com.caldebex.photon.ui.nft.base.BaseViewModel
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

//数藏广场首页ViewModel
class DigitalListViewModel(application: Application) : BaseViewModel(application) {
    val mModel = DigitalRepository()
    /**
     * Holds the banners last posted, so a refresh reposts digitalBannerObserver only when the new
     * list differs under List equality.
     */
    var mLastBanner: List<Banner>? = null
    /**
     * The Triple is (isRefresh, items, pageFlag < totalPage), so the observer can tell whether to
     * replace or append and whether another page exists.
     */
    val digitalListObserver = MutableLiveData<Triple<Boolean, List<DigitalBean>?, Boolean>>()
    val digitalCountObserver = MutableLiveData<Int>()
    val digitalBannerObserver = MutableLiveData<List<Banner>?>()
    val digitalForwardPostObserver = MutableLiveData<HomeFollowLikeBean?>()
    val protocolObserver = MutableLiveData<Boolean?>()
    /**
     * Passed to getSaleCollection, so set it before calling getSaleList.
     */
    var saleListAccount: String = ""

    fun loadData(isRefresh: Boolean = false) {
        if (isRequesting) {
            return
        }
        // The page moves before the request: a refresh sets it to 1, and otherwise page 1 becomes
        // 2. The error handler below steps it back.
        if (isRefresh) page = 1 else page++
        val disposable = Observable.just(isFirstInit)
                .subscribeOn(Schedulers.io())
                .flatMap {
                    //首次加载读取本地缓存数据以及banner数据
                    if (it) {
                        // This runs on the io thread because of subscribeOn, which is why every
                        // result is sent with postValue. The cached list is shown only when it is
                        // non-empty, but the cached banners are posted even when they are null.
                        val localCache = mModel.loadLocalCacheData()
                        if (localCache != null && !localCache.list.isNullOrEmpty()) {
                            digitalListObserver.postValue(Triple(true, localCache.list, false))
                            DigitalListCacheUtils.instance.cacheList(localCache.list)
                        }
                        digitalBannerObserver.postValue(localCache?.banners)
                        mLastBanner = localCache?.banners
                        // Cleared here so that later calls skip the cache.
                        isFirstInit = false
                    }
                    if (isRefresh) {
                        // The cache branch has already cleared isFirstInit, so a first refresh
                        // posts 2 here, not 1.
                        statusObserver.postValue(if (isFirstInit) 1 else if (isRefresh) 2 else 0)
                    }
                    mModel.loadHomeListData(page)
                }
                .subscribe({ digitalBean ->
                    if (isRefresh) {
                        digitalCountObserver.postValue(digitalBean.totalRecord)
                        val dataStr = GsonProvider.getInstance().gson.toJson(digitalBean)
                        DigitalListCacheUtils.instance.cacheList(digitalBean.list)
                        // The whole response is stored as JSON under cache_digital_list, and only
                        // on refresh, which means only page 1 is ever written.
                        SPUtils.getInstance().put("cache_digital_list", dataStr)
                        if (mLastBanner != digitalBean.banners) {
                            digitalBannerObserver.postValue(digitalBean.banners)
                            mLastBanner = digitalBean.banners
                        }
                    }
                    isFirstInit = false
                    // Example: pageFlag 2 with totalPage 5 gives true, while 5 of 5 gives false,
                    // so paging stops.
                    digitalListObserver.postValue(Triple(isRefresh, digitalBean.list, digitalBean.pageFlag < digitalBean.totalPage))
                }, { throwable ->
                    if (page > 1) {
                        // Undoes the pre-increment so the failed page is requested again. Page 1
                        // is never lowered.
                        page--
                    }
                    statusObserver.postValue(4)
                    throwableObserver.postValue(throwable)
                })
        addToLifecycle(disposable)
    }

    //获取出售列表
    fun getSaleList(isRefresh: Boolean = false) {
        if (isRequesting) return
        // Follows the same pre-increment and rollback rule as loadData, but it reads no cache and
        // posts no status 4 on error.
        if (isRefresh) page = 1 else page++
        if (isRefresh) {
            statusObserver.postValue(if (isFirstInit) 1 else if (isRefresh) 2 else 0)
        }
        val publisher = mModel.getSaleCollection(page, saleListAccount)
        publisher?.also {
            val disposable = it.subscribe({
                digitalCountObserver.postValue(it.totalRecord)
                isFirstInit = false
                digitalListObserver.postValue(Triple(isRefresh, it.list, it.pageFlag < it.totalPage))
            }, { throwable ->
                if (page > 1) {
                    page--
                }
                throwableObserver.postValue(throwable)
            })
            addToLifecycle(disposable)
        }
    }

    //接受协议
    fun accpetProtocol() {
        val publisher = mModel.acceptProtocol()
        publisher?.also {
            val disposable = it.subscribe({t: BaseResponseBean<Any> ->
                if (t.isSuccess) {
                    // On success the stored user info gets digitalCollectionAgreement = 1 without
                    // a refetch. If no info is stored, only protocolObserver fires.
                    val userInfoDetail = Session.tryToGetUserInfo()
                    userInfoDetail?.also {
                        it.digitalCollectionAgreement = 1
                        Session.setUserInfoDetail(getApplication<Application>(), it)
                    }
                    protocolObserver.postValue(true)
                } else {
                    throwableObserver.postValue(ApiException(t.code, t.msg))
                }
            }, {
                throwableObserver.postValue(it)
            })
            addToLifecycle(disposable)
        }
    }

    //快转
    fun forwardPost(author: String, permlink: String) {
        // The dialog is shown before the request and hidden in both the success and error
        // branches.
        _showLoadingDialog.postValue(true)
        val publisher = mModel.forwardPost(author, permlink)
        publisher?.also {
            val disposable = it.subscribe({ t: BaseResponseBean<HomeFollowLikeBean> ->
                if (t.isSuccess) {
                    digitalForwardPostObserver.postValue(t.data)
                    _showLoadingDialog.postValue(false)
                } else {
                    _showLoadingDialog.postValue(false)
                    throwableObserver.postValue(ApiException(t.code, t.msg))
                    // Both failure paths call restoreUserPower(3); success does not.
                    UserPowerManager.getInstance(null).restoreUserPower(3)
                }
            }, {
                throwableObserver.postValue(it)
                _showLoadingDialog.postValue(false)
                UserPowerManager.getInstance(null).restoreUserPower(3)
            })
            addToLifecycle(disposable)
        }
    }
}
