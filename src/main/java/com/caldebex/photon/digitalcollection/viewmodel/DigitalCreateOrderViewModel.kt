/*
 * Pays for a digital collection order held in digitarOrder, through Alipay, WeChat or the in-app
 * wallet, and then verifies it. Alipay runs the SDK pay call off the main thread and turns the
 * result status into success or failure. WeChat parses the channel's JSON into a request and hands
 * it to the WeChat app. The wallet pays through the repository. Each pay method records its
 * channel in payType, which orderVerify sends with the order id. Results reach the UI through the
 * LiveData observers, and subscriptions are registered with addToLifecycle.
 */
package com.caldebex.photon.digitalcollection.viewmodel

import android.app.Activity
import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.weldera.ccomponent.ApiException
import com.weldera.ccomponent.PayException
import com.caldebex.photon.digitalcollection.model.DigitalRepository
import com.caldebex.photon.digitalcollection.model.GsonProvider
import com.caldebex.photon.digitalcollection.model.pojo.DigitalOrder
import com.caldebex.photon.digitalcollection.model.pojo.DigitalOrderCreate
import com.caldebex.photon.event.CoinChangeEvent
import com.caldebex.photon.event.DigitalBuySuccessEvent
import com.caldebex.photon.event.RefreshCenterDigitalEvent
import com.caldebex.photon.model.WXPayInfo
import com.caldebex.photon.model.bean.DigitalCoinBean
import com.caldebex.photon.ui.nft.base.BaseViewModel
import com.caldebex.photon.ui.nft.mint.activity.NftMintPayActivity
import com.valvarel.pixbe.wxapi.WXManager
import com.tencent.mm.opensdk.modelpay.PayReq
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.simple.eventbus.EventBus

class DigitalCreateOrderViewModel(application: Application) : BaseViewModel(application) {
    val mModel: DigitalRepository = DigitalRepository()
    val payFailedObserver = MutableLiveData<Boolean>()// 表示支付失败
    val payDonedObserver = MutableLiveData<DigitalOrderCreate>()
    val walletPayDoneObserver = MutableLiveData<DigitalCoinBean>()
    val verifyObserver = MutableLiveData<DigitalOrder>()
    var orderId: String? = ""
    /**
     * Assigning an order also copies its orderId, which cancelOrder uses; assigning null clears
     * orderId.
     */
    var digitarOrder: DigitalOrderCreate? = null
        set(value) {
            field = value
            orderId = value?.orderId
        }
    var lastPayType: String = "wxpay"
    /**
     * Defaults to WeChat, but each pay method overwrites it first, so orderVerify reports the
     * channel tried last.
     */
    var payType: Int = NftMintPayActivity.PayType.WechatPay.code
    /**
     * Set from the parsed WeChat pay info and cleared to empty when an orderVerify request is
     * subscribed.
     */
    var waitValidateorderId: String? = ""

    fun payWithAlipay(activity: Activity) {
        payType = NftMintPayActivity.PayType.AliPay.code
        // defer postpones the blocking payV2 call until subscription, so it runs on the IO
        // scheduler set below and not on the calling thread.
        val disposable = Observable.defer {
            val alipay = PayTask(activity)
            val result = alipay.payV2(digitarOrder?.channelPaymentData?.alipay, true)
            Observable.just(result)
        }.switchMap { payResult: Map<String, String> ->
            LogUtils.d(payResult)
            val status = payResult["resultStatus"]
            // Only status "9000" is treated as success; any other status, including a missing one
            // (its toString gives "null"), posts payFailedObserver and errors with the status and
            // the memo.
            if (status == "9000") {
                ToastUtils.showShort("支付完成")
                Observable.just(digitarOrder)
            } else {
                payFailedObserver.postValue(true)
                Observable.error(PayException(status.toString(), payResult["memo"]))
            }
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    _showLoadingDialog.postValue(false)
                    payDonedObserver.postValue(it)
                }, {
                    // A failed Alipay payment arrives here as the PayException built above, so it
                    // is reported through both payFailedObserver and throwableObserver.
                    throwableObserver.postValue(it)
                    _showLoadingDialog.postValue(false)
                })
        addToLifecycle(disposable)
    }

    fun payWithWechat(activity: Activity) {
        payType = NftMintPayActivity.PayType.WechatPay.code
        LogUtils.d("微信支付参数:" + digitarOrder?.channelPaymentData)
        val req = PayReq()
        try {
            // A missing or unparseable weixin payload throws here or on the next lines; the catch
            // posts it to throwableObserver, and no request is sent.
            val payInfo: WXPayInfo = GsonProvider.getInstance().gson.fromJson<WXPayInfo>(digitarOrder?.channelPaymentData?.weixin, WXPayInfo::class.java)
            req.appId = payInfo.appid
            req.packageValue = payInfo.packageValue
            req.sign = payInfo.sign
            req.partnerId = payInfo.partnerid
            req.prepayId = payInfo.prepayid
            req.nonceStr = payInfo.noncestr
            req.timeStamp = payInfo.timestamp
            waitValidateorderId = payInfo.orderid
            // sendReq only hands the request to WeChat, so the payment result never returns to
            // this method.
            WXManager.getInstance(activity).sendReq(req)
        } catch (e: Exception) {
            e.printStackTrace()
            throwableObserver.postValue(e)
        }
    }

    fun payWithWallet(pwd: String?) {
        payType = NftMintPayActivity.PayType.Wallet.code
        // The dialog is hidden only in the error branch; the success branch leaves it as it is.
        _showLoadingDialog.postValue(true)
        val disposable = mModel.payWithWallet(digitarOrder?.channelPaymentData?.wallet, digitarOrder?.orderId, pwd)
                .subscribe({
                    walletPayDoneObserver.postValue(it)
                    // The coin change event goes out only when the repository returned a bean.
                    if (it != null) {
                        EventBus.getDefault().post(CoinChangeEvent(it))
                    }
                }, {
                    _showLoadingDialog.postValue(false)
                    if (it is ApiException) {
                        // Three known codes are replaced with a PayException that carries a fixed
                        // message, and any other ApiException passes through unchanged.
                        when (it.code) {
                            "108" -> throwableObserver.postValue(PayException(it.code, "密码错误"))
                            "10009" -> throwableObserver.postValue(PayException(it.code, "当前藏品币余额不足"))
                            "273" -> throwableObserver.postValue(PayException(it.code, "支付验证失效，请稍后再试"))
                            else -> throwableObserver.postValue(it)
                        }
                    } else {
                        throwableObserver.postValue(it)
                    }
                })
        addToLifecycle(disposable)

    }

    fun orderVerify() {
        // The purchase event is posted before verification starts, so it fires whatever the
        // outcome; with no order, advancePurchase counts as false.
        EventBus.getDefault().post(DigitalBuySuccessEvent(digitarOrder?.advancePurchase ?: false))
        _showLoadingDialog.postValue(true)
        val disposable = mModel.verifyOrder(payType, digitarOrder?.orderId)
                .doOnSubscribe { waitValidateorderId = "" }
                .subscribe({
                    _showLoadingDialog.postValue(false)
                    EventBus.getDefault().post(RefreshCenterDigitalEvent())
                    verifyObserver.postValue(it.data)
                }, {
                    _showLoadingDialog.postValue(false)
                    // Failure posts null instead of an error, so verifyObserver carries both
                    // outcomes, with null for failure.
                    verifyObserver.postValue(null)
                })
        addToLifecycle(disposable)
    }

    fun cancelOrder(){
        // Cancels the order in orderId, which follows digitarOrder, and ignores the result.
        mModel.cancelOrder(orderId).subscribe()
    }


}
