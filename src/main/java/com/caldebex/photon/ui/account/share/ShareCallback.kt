/*
 * Checks for a share reward once the app goes to the background. checkReward installs a listener
 * on PhotonApplication that removes itself on the first appBackground callback and then calls
 * checkWBReward. checkWBReward queries CircleService.getShareCallback for the author and shows a
 * reward popup when a positive reward comes back.
 */
package com.caldebex.photon.ui.account.share

import com.blankj.utilcode.util.LogUtils
import com.caldebex.photon.app.PhotonApplication
import com.caldebex.photon.model.api.service.CircleService
import com.caldebex.photon.utils.PixgramUtils
import com.tencent.bugly.crashreport.CrashReport
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.JvmStatic

object ShareCallback {

    @JvmStatic
    fun checkReward(author: String, type: Int) {
        LogUtils.dTag("ShareCallback", "checkReward")
        PhotonApplication.mInstance.setLifeChangeListener(object : PhotonApplication.AppLifeChangeListener {
            override fun appBackground() {
                LogUtils.dTag("ShareCallback", "appBackground")
                // The listener clears itself before querying, so each checkReward call triggers at
                // most one reward check.
                PhotonApplication.mInstance.setLifeChangeListener(null)
                checkWBReward(author, type)
            }
        })
    }

    /**
     * Fetches on the IO scheduler and handles the result on the main thread. The disposable is not
     * kept, so nothing cancels this request.
     */
    @JvmStatic
    fun checkWBReward(author: String, type: Int) {
        PhotonApplication.mInstance
                .appComponent.repositoryManager().obtainRetrofitService(CircleService::class.java)
                .getShareCallback(author)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // A null data field or a reward of 0 or less shows no popup, but the result is
                    // still logged.
                    if (it.data != null && it.data!!.reward > 0) {
                        PixgramUtils.showRewardPop(it.data!!.reward, type)
                    }
                    LogUtils.dTag("ShareCallback", "分享奖励，${it.data?.reward}")
                }, {
                    LogUtils.dTag("ShareCallback", "分享奖励获取失败，$it")
                    // Failures are only logged and reported to Bugly, and no popup is shown.
                    CrashReport.postCatchedException(it)
                })
    }
}
