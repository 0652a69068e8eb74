/*
 * Backs a coin top-up screen. It loads the coin balance and then the product list, checks the
 * user's password, switches the verify pay type, and runs a purchase. Results go out through its
 * LiveData fields and through statusObserver, throwableObserver and _showLoadingDialog from
 * BaseViewModel. A purchase runs startPay, which creates an order, stores orderId and hands
 * paymentInfo to Alipay or WeChat; only the Alipay path calls orderVerify itself, and a successful
 * verify refreshes the balance. Every subscription is tied to the lifecycle through
 * addToLifecycle.
 */
package com.caldebex.photon.digitalcollection.viewmodel

import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.weldera.ccomponent.ApiException
import com.weldera.ccomponent.PayException
import com.caldebex.photon.digitalcollection.model.DigitalRepository
import com.caldebex.photon.digitalcollection.model.GsonProvider
import com.caldebex.photon.model.WXPayInfo
import com.caldebex.photon.model.bean.DigitalCoinBean
import com.caldebex.photon.model.bean.DigitalCoinProduct
import com.caldebex.photon.model.bean.token.Session
import com.caldebex.photon.ui.nft.base.BaseViewModel
import com.caldebex.photon.ui.nft.mint.activity.NftMintPayActivity
import com.valvarel.pixbe.wxapi.WXManager
import com.sina.weibo.sdk.utils.LogUtil
import com.tencent.mm.opensdk.modelpay.PayReq
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class DigitalCoinViewModel(application: Application) : BaseViewModel(application) {

    val mModel = DigitalRepository()

    val infoObserver = MutableLiveData<DigitalCoinBean>()
    val checkPassObserver = MutableLiveData<Boolean>()

    val productsObserver = MutableLiveData<List<DigitalCoinProduct>>()
    val payFailedObserver = MutableLiveData<Boolean>()

    /**
     * Filled from the WeChat payment info's orderid, but orderVerify sends orderId, not this
     * field.
     */
    var waitValidateorderId: String? = "";
    /**
     * Holds the order from the latest createCoinOrder. orderVerify applies !! to it, so startPay
     * must have set it first.
     */
    var orderId:String? = ""

    /**
     * Chains the two requests: the balance is posted as soon as it arrives, and only then does the
     * product request start, so a failure in either goes to the error branch. statusObserver gets
     * 2 for a refresh or 1 otherwise at the start, and 0 on success. It gets 4 on failure only
     * when not refreshing, so a failed refresh posts just the throwable.
     */
    fun getCoinInfo(isRefresh: Boolean = false) {
        statusObserver.postValue(if (isRefresh) 2 else 1)

        mModel.getCoinInfo()?.flatMap {
            infoObserver.postValue(it)
            mModel.getCoinProducts()
        }?.subscribe({
            if (it.isSuccess()) {
                productsObserver.postValue(it.data)
                LogUtil.d(TAG, "getCoinInfo() called $it")
                statusObserver.postValue(0)
            } else {
                if (!isRefresh) {
                    statusObserver.postValue(4)
                }
                throwableObserver.postValue(ApiException(it.code, it.msg))
            }
        }, {
            if (!isRefresh) {
                statusObserver.postValue(4)
            }
            throwableObserver.postValue(it)
        })?.addToLifecycle()
    }

    /**
     * Posts 5 on statusObserver once the call succeeds. doFinally hides the loading dialog on both
     * success and error.
     */
    fun changeVerifyPayType(selectedPayType: String?) {
        _showLoadingDialog.postValue(true)
        mModel.changeVerifyPayType(selectedPayType)?.doFinally {
            _showLoadingDialog.postValue(false)
        }?.subscribe({
            statusObserver.postValue(5)
        }, {
            throwableObserver.postValue(it)
        })?.addToLifecycle()
    }

    fun checkPassword(password: String?) {
        // The password is joined to itself and MD5-hashed to a hex string before sending, so input
        // abc is hashed as abcabc. A null password becomes the text nullnull through string
        // concatenation.
        val encryptPassword = EncryptUtils.encryptMD5ToString(password + password)
        _showLoadingDialog.postValue(true)
        mModel.checkPassword(Session.tryToGetAccount(), encryptPassword)?.doFinally {
            _showLoadingDialog.postValue(false)
        }?.subscribe({
            checkPassObserver.postValue(true)
        }, {
            throwableObserver.postValue(it)
        })?.addToLifecycle()
    }

    /**
     * The loading dialog stays up through order creation: on success the dispatch methods hide it,
     * and on failure the error branch here does. Any payType other than AliPay or WechatPay stores
     * orderId but dispatches nothing.
     */
    fun startPay(payType: NftMintPayActivity.PayType, activity: FragmentActivity, amount: Int){
        _showLoadingDialog.postValue(true)
        mModel.createCoinOrder(payType.code, amount)?.subscribe({
            orderId = it.orderId
            if (payType == NftMintPayActivity.PayType.AliPay) {
                dispatchAlipay(it.paymentInfo, activity)
            } else if (payType == NftMintPayActivity.PayType.WechatPay) {
                dispatchWechatPay(it.paymentInfo, activity)
            }
        }, {
            _showLoadingDialog.postValue(false)
            throwableObserver.postValue(it)
        })?.addToLifecycle()
    }

    /**
     * Parses paymentInfo as JSON into WXPayInfo and copies each field into a PayReq. A parse or
     * send exception is posted to throwableObserver instead, and no verification starts here.
     */
    private fun dispatchWechatPay(paymentInfo: String, activity: FragmentActivity) {
        val req = PayReq()
        try {
            val infoObj =
                GsonProvider.getInstance().gson.fromJson(
                    paymentInfo, WXPayInfo::class.java
                )
            req.appId = infoObj.appid
            req.packageValue = infoObj.packageValue
            req.sign = infoObj.sign
            req.partnerId = infoObj.partnerid
            req.prepayId = infoObj.prepayid
            req.nonceStr = infoObj.noncestr
            req.timeStamp = infoObj.timestamp
            waitValidateorderId = infoObj.orderid
            WXManager.getInstance(activity).sendReq(req)
            _showLoadingDialog.postValue(false)
        } catch (e: Exception) {
            e.printStackTrace()
            throwableObserver.postValue(e)
            _showLoadingDialog.postValue(false)
        }

    }

    private fun dispatchAlipay(paymentInfo: String, activity: FragmentActivity) {
        // defer delays creating the PayTask and calling the blocking payV2 until subscription,
        // which subscribeOn moves to the io scheduler. Results come back on the main thread.
        Observable.defer {
            val task = PayTask(activity)
            _showLoadingDialog.postValue(false)
            // An empty paymentInfo fails before the payment SDK is called.
            if(paymentInfo.isNullOrEmpty()){
                Observable.error(PayException("支付宝支付信息为空","支付宝支付信息为空"))
            }else{
                Observable.just(task.payV2(paymentInfo, true))
            }

        }.switchMap {
            LogUtils.d(it)
            // payV2 returns a map, and only a resultStatus of "9000" counts as success. Anything
            // else sets payFailedObserver and errors with the status and the memo.
            val resultStatus = it["resultStatus"]
            if (resultStatus == "9000") {
                ToastUtils.showShort("支付完成")
                Observable.just(it)
            } else {
                payFailedObserver.postValue(true)
                Observable.error(PayException("$resultStatus", it["memo"]))
            }
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Only a successful Alipay payment reaches server-side verification.
                orderVerify(NftMintPayActivity.PayType.AliPay)
            }, {
                throwableObserver.postValue(it)
                _showLoadingDialog.postValue(false)
            })?.addToLifecycle()
    }

    /**
     * Sends the stored orderId with the pay type's code. On success it reloads the balance and
     * products through getCoinInfo(true) and posts false to payFailedObserver.
     */
    fun orderVerify(payType: NftMintPayActivity.PayType) {

        mModel.orderVerify(orderId!!, payType.code)
            ?.doFinally {
                _showLoadingDialog.postValue(false)
            }
            ?.subscribe({
                getCoinInfo(true)
                payFailedObserver.postValue(false)
            }, {
                throwableObserver.postValue(it)
            })?.addToLifecycle()
    }

    companion object {
        const val TAG = "DigitalCoinViewModel"
    }
}
