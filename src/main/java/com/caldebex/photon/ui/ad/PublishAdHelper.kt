/*
 * Keeps the latest publish-select ad list in memory and hands out its ads in rotation.
 * checkNeedUpdateAD fetches once and registers a network listener that fetches again whenever a
 * connection is reported; destroy removes that listener. A failed fetch clears the stored list, so
 * getcurrentAD returns null until a later fetch succeeds.
 */
package com.caldebex.photon.ui.ad

import com.blankj.utilcode.util.LogUtils
import com.weldera.ccomponent.RxNetLife
import com.caldebex.photon.app.PhotonApplication
import com.caldebex.photon.cnet.HandResultFunc
import com.caldebex.photon.model.api.service.HomeService
import com.caldebex.photon.utils.connectivity.NetworkManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object PublishAdHelper {


    val listener: NetworkManager.OnNetworkStatusChangedListener = NetworkManager.OnNetworkStatusChangedListener { manager, status ->
        if (manager.isConnected) {
            LogUtils.d("网络状态变化 获取发布广告")
            //有网络 获取一下
            getPublishAD()
        }
    }

    /**
     * 验证 发布广告信息
     */
    fun checkNeedUpdateAD() {
        NetworkManager.getInstance().registerStatusListener(listener)
        getPublishAD()
        LogUtils.d("加载发布广告")
    }

    fun destroy() {
        NetworkManager.getInstance().unregisterStatusListener(listener)
    }

    /**
     * HandResultFunc runs after observeOn, so it runs on the main thread. Success and failure both
     * replace advertisement.
     */
    fun getPublishAD() {
        val subscription = PhotonApplication.mInstance.appComponent.repositoryManager().obtainRetrofitService(HomeService::class.java)
                .getListByAdType("publish-select", "publish-select").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(HandResultFunc())
                .subscribe({
                    LogUtils.d("获取发布广告成功$it")
                    setAdData(it)
                }, { throwable: Throwable ->
                    setAdData(null)
                    LogUtils.d("获取发布广告失败${throwable.message}")


                })
        RxNetLife.add(this::class.java.simpleName, subscription)


    }

    var advertisement: AdvertisementBean? = null

    private fun setAdData(data: AdvertisementBean?) {
        advertisement = data
    }

    /**
     * Position of the next ad to hand out, shared by all callers.
     */
    var index: Int = 0
    fun getcurrentAD(): Advertisement? {
        if (advertisement == null || (advertisement?.advertisements.isNullOrEmpty())) {
            return null;
        }
        // Wraps to the start when the list has been fully walked or has shrunk: with 3 ads, the
        // calls return items 0, 1 and 2, then 0 again.
        if (index >= advertisement!!.advertisements.size) {
            index = 0;
        }
        return advertisement!!.advertisements.get(index++)
    }
}
