/*
 * Runs the hand-over of a digital collection: it pages through the collection's transfer records,
 * checks the recipient account, sends a verification code and submits the transfer. Each call goes
 * through DigitalRepository and posts its result to one of the LiveData fields, and every failure
 * goes to throwableObserver. checkTransfer must run before transfer, because it fills toAccount,
 * which transfer and followUser both send. The caller must set digitalInfo first, or itemSn goes
 * out as null. Every subscription is tied to the lifecycle through addToLifecycle, except the
 * follow request.
 */
package com.caldebex.photon.digitalcollection.viewmodel

import android.app.Application
import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.LogUtils
import com.weldera.ccomponent.ApiException
import com.caldebex.photon.digitalcollection.model.DigitalRepository
import com.caldebex.photon.digitalcollection.model.pojo.DigitalDetail
import com.caldebex.photon.digitalcollection.model.pojo.TransfersBean
import com.caldebex.photon.event.PassOnDoneEvent
import com.caldebex.photon.model.bean.UserInfoDetail
import com.caldebex.photon.ui.nft.base.BaseViewModel

import org.simple.eventbus.EventBus

class PassOnViewModel(application: Application) : BaseViewModel(application) {
    private val TAG = "PassOnViewModel"

    val mModel = DigitalRepository()
    val stepObserver = MutableLiveData(1)
    var digitalInfo: DigitalDetail? = null
    /**
     * Holds the check result as (code, user data, message). Besides success, the code can be one
     * of the two codes that checkTransfer passes through.
     */
    val transFerUserObser = MutableLiveData<Triple<String, UserInfoDetail, String>>()
    /**
     * Holds (refresh flag, records of one page, whether more pages remain).
     */
    val passOnListObserver = MutableLiveData<Triple<Boolean, List<TransfersBean>, Boolean>>()
    val sendCodeObserver = MutableLiveData<Boolean>()
    /**
     * Recipient sent by transfer and followUser. It starts as the typed account and is replaced by
     * the server-returned name when that name is non-empty.
     */
    var toAccount = ""
    var needFollowUser = false

    fun loadTransfers(itemSn: String, refresh: Boolean) {
        if (isRequesting) return
        if (refresh) {
            page = 1
        }
        if (refresh) statusObserver.postValue(if (isFirstInit) 1 else 2)
        mModel.transferCollection(page, itemSn)?.subscribe(
                {
                    // isFirstInit stays true until a non-empty page arrives, so while results are
                    // empty each refresh keeps posting 1 rather than 2.
                    if (it.list.size > 0) {
                        isFirstInit = false
                    }
                    // page only advances after a successful response, so a failed page is
                    // requested again on the next call. For the has-more flag, pageFlag 2 with
                    // totalPage 3 gives true, and pageFlag 4 with totalPage 3 gives false.
                    page = page + 1
                    passOnListObserver.postValue(Triple(refresh, it.list, it.pageFlag <= it.totalPage))
                    statusObserver.postValue(0)

                },
                {
                    statusObserver.postValue(4)
                    throwableObserver.postValue(it)
                })?.addToLifecycle()
    }

    fun checkTransfer(account: String) {
        toAccount = account
        _showLoadingDialog.postValue(true)
        // doFinally hides the loading dialog after both success and error.
        mModel.checkTransfer(account, digitalInfo?.itemSn)?.doFinally {
            _showLoadingDialog.postValue(false)
        }?.subscribe({
            @Suppress("IMPLICIT_CAST_TO_ANY")
            if (!it.isSuccess && it.code != "305" && it.code != "306")
                throwableObserver.postValue(
                        ApiException(
                                it.code, it.msg
                        )
                )
            else {
                LogUtils.d(TAG, "checkTransfer() called,it = $it")
                transFerUserObser.postValue(Triple(it.code, it.data, it.msg))
                if (it.data.name.isNotEmpty()){
                    toAccount = it.data.name
                }
            }
        }, {
            throwableObserver.postValue(it)
        })?.addToLifecycle()
    }

    fun checkAndSendCode() {
        _showLoadingDialog.postValue(true)
        mModel.sendTransferCode()?.doFinally {
            _showLoadingDialog.postValue(false)
        }?.subscribe({
            if (it.isSuccess) {
                sendCodeObserver.postValue(true)
            } else {
                throwableObserver.postValue(
                        ApiException(
                                it.code, it.msg
                        )
                )
            }
            Log.d(TAG, "checkAndSendCode() called,it = $it")
        }, {
            // A request error posts false here, but a server-side failure posts nothing to
            // sendCodeObserver.
            sendCodeObserver.postValue(false)
            throwableObserver.postValue(it)
        })?.addToLifecycle()
    }

    fun transfer(code: String = "", password: String = "", privateKey: String = "") {
        _showLoadingDialog.postValue(true)
        // The repository receives only this MD5 hex digest, never the raw password.
        val passwordMD5 = EncryptUtils.encryptMD5ToString(
                password + password
        )
        mModel.transferCollection(
                code, digitalInfo?.itemSn, toAccount, passwordMD5, privateKey
        )?.doFinally {
            _showLoadingDialog.postValue(false)
        }?.subscribe({
            if (it.isSuccess) {
                Log.d(TAG, "transfer() called,it = $it")
                statusObserver.postValue(5)
                // The event carries the itemSn of the transferred collection. The optional follow
                // request runs only after the transfer succeeds.
                EventBus.getDefault().post(PassOnDoneEvent(digitalInfo?.itemSn))
                if (needFollowUser)
                    followUser()
            } else {
                throwableObserver.postValue(
                        ApiException(
                                it.code, it.msg
                        )
                )
            }
        }, {
            throwableObserver.postValue(it)
        })?.addToLifecycle()
    }

    fun followUser() {
        mModel.followUser(toAccount)?.subscribe()
    }
}
