/*
 * Publishes a gating status for the digital collection: login needed, identity verification
 * needed, agreement needed, coin charge needed, or none. The status is recomputed from the active
 * session when the LiveData gains an active observer, or whenever checkStatus is called. One
 * instance is shared through get(), together with coinInfo, which is set elsewhere and is only
 * consulted when the config enables the coin. Going inactive disposes whatever Disposable is held
 * in subscribe.
 */
package com.caldebex.photon.digitalcollection.model

import androidx.lifecycle.LiveData
import com.blankj.utilcode.util.LogUtils
import com.caldebex.photon.app.PhotonApplication
import com.caldebex.photon.model.bean.DigitalCoinBean
import com.caldebex.photon.model.bean.token.Session
import com.caldebex.photon.ui.config.ConfigManager
import io.reactivex.disposables.Disposable
import kotlin.jvm.JvmStatic

class DigitalProtocolLiveData : LiveData<Int>() {

    private val TAG = "DigitalProtocolLiveData"

    var subscribe: Disposable? = null

    companion object {

        val status_none = 0
        val status_need_login = 1
        val status_need_verify = 2
        val status_need_protocol = 3
        val status_coin_charge = 4

        private var sInstance: DigitalProtocolLiveData? = null
        /**
         * This is shared at companion level, and while it is null the coin-charge check is
         * skipped.
         */
        var coinInfo : DigitalCoinBean? = null

        @JvmStatic
        fun get(): DigitalProtocolLiveData {

            if (sInstance == null) {
                sInstance = DigitalProtocolLiveData()
            }
            return sInstance!!
        }
    }

    override fun onActive() {
        super.onActive()
        checkStatus()
        LogUtils.d(TAG, "onActive() called")
    }

    /**
     * The checks run in order and the first one that fails sets the status. For example, a
     * verified user without the agreement gets status_need_protocol even if the coin is unpaid.
     * Setting value follows LiveData's rule that this must run on the main thread.
     */
    fun checkStatus() {
        val session = Session.getActiveSession()
        if (session != null && session.getUserInfoDetail() != null) {
            val userInfoDetail = session.userInfoDetail
            // Only a status of exactly 1 counts as verified.
            if (userInfoDetail.identityVerifyStatus != 1) {
                value = status_need_verify
                LogUtils.d(TAG, "checkStatus() called $value")
                return
            }

                if (userInfoDetail.getDigitalCollectionAgreement() != 1) {
                    value = status_need_protocol
                    LogUtils.d(TAG, "checkStatus() called $value")
                    return
                }
            if (ConfigManager.getInstance(PhotonApplication.mInstance).showNftCoin()){
                coinInfo?.let {
                    // Only the exact string "none" leads to status_coin_charge.
                    if (it.paymentVerify == "none"){
                        value = status_coin_charge
                        LogUtils.d(TAG, "checkStatus() called $value")
                        return
                    }
                }

            }


            value = status_none
            LogUtils.d(TAG, "checkStatus() called $value")
        } else {
            value = status_need_login
            LogUtils.d(TAG, "checkStatus() called $value")
        }
    }

    override fun onInactive() {
        super.onInactive()
        subscribe?.dispose()
        LogUtils.d(TAG, "onInactive() called")
    }
}
