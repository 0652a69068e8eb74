/*
 * Shows the service agreement page and, on submit, records acceptance. submit stops early when
 * there is no user and sends an unverified user to identity verification. Otherwise it calls
 * acceptProtocol on a background thread. A successful reply sets digitalCollectionAgreement on the
 * stored user info, asks DigitalProtocolLiveData to re-check and closes the screen.
 */
package com.caldebex.photon.digitalcollection.view

import android.content.Context
import android.content.Intent
import com.weldera.ccomponent.ApiException
import com.weldera.ccomponent.RxNetLife
import com.caldebex.photon.digitalcollection.model.DigitalProtocolLiveData
import com.caldebex.photon.digitalcollection.model.DigitalRepository
import com.caldebex.photon.model.bean.token.Session
import com.caldebex.photon.ui.BaseProtocolActivity
import com.caldebex.photon.ui.account.identity.IdentityVerifyActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The digital collection service agreement. Buying needs real-name verification first, then the
 * accepted agreement; accepting is stored on the server and on the local user.
 */
class DigitalProtocolActivity : BaseProtocolActivity() {

    companion object {
        @JvmStatic
        fun launch(context: Context) {
            context.startActivity(Intent(context, DigitalProtocolActivity::class.java))
        }
    }

    override fun getWebViewLoadUrl(): String = "https://www.app-host.example/mobile/protocol/digital-collection"

    override fun getContentTitle(): String = "数字藏品服务协议"

    override fun submit() {
        // Without stored user info, submit does nothing at all.
        val userInfo = Session.tryToGetUserInfo() ?: return
        // Any status other than 1 counts as unverified; the agreement is not sent, and this screen
        // stays open beneath the verification screen.
        if (userInfo.identityVerifyStatus != 1) {
            startActivity(Intent(this, IdentityVerifyActivity::class.java))
            return
        }
        RxNetLife.add(netKey, DigitalRepository().acceptProtocol()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (!it.isSuccess) {
                        // The exception is thrown inside the success consumer, which RxJava routes
                        // to the error consumer. So a failed reply reaches handleError and skips
                        // the updates below.
                        throw ApiException(it.code, it.msg)
                    }
                    userInfo.digitalCollectionAgreement = 1
                    Session.setUserInfoDetail(this, userInfo)
                    DigitalProtocolLiveData.get().checkStatus()
                    finish()
                }, { handleError(it) }))
    }

    override fun onDestroy() {
        // Cleared with the same netKey the request was added under, before the base class tears
        // down.
        RxNetLife.clear(netKey)
        super.onDestroy()
    }
}
