/*
 * Drives a coupon purchase screen: it loads payment info and tickets, starts an Alipay or WeChat
 * payment and asks the server to validate the paid order, reporting to the contract view.
 * loadPayInfo records the chosen payType, and pay later reads it to pick a payment path, so
 * loadPayInfo should run first; until then payType is 1. The Alipay path pays and validates within
 * one stream. The WeChat path only sends the request and stores the order id in
 * waitValidateorderId, which validateOrder clears when it gets a response. Each subscription is
 * handed to addToLife, and errors other than PayException go to handleError.
 */
package com.caldebex.photon.presenter

import android.app.Activity

import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.LogUtils
import com.weldera.ccomponent.ApiException
import com.weldera.ccomponent.BasePresenterImp
import com.weldera.ccomponent.PayException
import com.caldebex.photon.R
import com.caldebex.photon.app.PhotonApplication
import com.caldebex.photon.contract.DownloadCouponContract
import com.caldebex.photon.model.DownloadCouponModel
import com.caldebex.photon.model.WXPayInfo
import com.caldebex.photon.model.api.ResponseCode
import com.caldebex.photon.model.bean.AliPayResult
import com.caldebex.photon.utils.PixbeToastUtils
import com.google.gson.Gson
import com.valvarel.pixbe.wxapi.WXManager
import com.tencent.mm.opensdk.modelpay.PayReq

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class DownloadCouponPresenter(view: DownloadCouponContract.View) : BasePresenterImp<DownloadCouponContract.View>(view), DownloadCouponContract.Presenter {
    /**
     * Guards validateOrder against overlapping requests: it is set before subscribing and reset in
     * both the success and the error consumer.
     */
    var isvalidate = false
    var waitValidateorderId: String? = ""
    private var payType = 1

    override fun validateOrder(order: String?) {
        if (isvalidate) {
            return
        }
        if (order.isNullOrEmpty())
            return
        isvalidate = true
        order.let {
            // Type 2 matches the WeChat branch of pay and the paySuccess(2, ...) report below,
            // while the Alipay path passes 1 to the same call.
            DownloadCouponModel.validateOrder(it, 2)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { view?.showLoading() }
                    .doFinally { view?.dismissLoading() }
                    .subscribe({
                        LogUtils.d("subscribe $it")
                        isvalidate = false
                        waitValidateorderId = null
                        // RxJava's lambda observer catches an exception thrown here and delivers
                        // it to the error consumer, so a non-success code ends in handleError
                        // rather than paySuccess.
                        if (!ResponseCode.isRequestSuccess(it.code)) {
                            throw ApiException(it.code.toString(), "验证结果失败")
                        }
                        view?.paySuccess(2, it.data)
                    }, {
                        isvalidate = false
                        if (it is PayException) {
                            PixbeToastUtils.showShort(PhotonApplication.mInstance.getString(R.string.pay_failed))
                        } else {
                            handleError(it)
                        }
                    })
                    .let { addToLife(it) }
        }
    }

    override fun pay(orderinfo: String, activity: Activity) {
        // Any value other than 1 or 2 matches no branch, so pay then does nothing.
        when (payType) {
            1 -> {
                dispatchAliPay(activity, orderinfo)
            }
            2 -> {
                dispatchWXPay(orderinfo, activity)
            }
        }
    }

    private fun dispatchWXPay(orderinfo: String, activity: Activity) {
        LogUtils.d("微信支付参数:" + orderinfo)
        val req = PayReq()
        // orderinfo must be the JSON form of WXPayInfo, and each of its fields is copied into the
        // SDK's PayReq.
        val info = Gson().fromJson(orderinfo, WXPayInfo::class.java)
        req.appId = info.appid
        req.packageValue = info.packageValue
        req.sign = info.sign
        req.partnerId = info.partnerid
        req.prepayId = info.prepayid
        req.nonceStr = info.noncestr
        req.timeStamp = info.timestamp
        waitValidateorderId = info.orderid
        // sendReq only hands the request to the WeChat SDK, and no payment result returns to this
        // method.
        WXManager.getInstance(activity).sendReq(req)
    }

    private fun dispatchAliPay(activity: Activity, orderinfo: String) {
        // payV2 blocks until the Alipay screen finishes, which is why the stream subscribes on the
        // io scheduler; the emitter never calls onComplete, so exactly one value flows.
        Observable.create<Map<String, String>> {
            it.onNext(PayTask(activity).payV2(orderinfo, true))
        }.flatMap {
            LogUtils.d(it)
            val result = Gson().fromJson<AliPayResult.Result>(it["result"], AliPayResult.Result::class.java)
            val s = it["resultStatus"]
            // Only status 9000 goes on to server validation with the raw result string. Any other
            // status becomes a PayException carrying the status and memo, which the error consumer
            // shows as a pay-failed toast.
            if (s == "9000") {
                return@flatMap DownloadCouponModel.validateOrder(it["result"], 1)
            } else {
                throw PayException(s.toString(), it["memo"].toString())
            }
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view?.showLoading() }
                .subscribe({
                    LogUtils.d("subscribe $it")
                    // This chain has no doFinally, so loading is dismissed by hand in both
                    // consumers.
                    view?.dismissLoading()
                    if (!ResponseCode.isRequestSuccess((it.code))) {
                        throw ApiException(it.code.toString(), "验证结果失败")
                    }
                    view?.paySuccess(1, it.data)
                }, {
                    view?.dismissLoading()
                    if (it is PayException) {
                        PixbeToastUtils.showShort(PhotonApplication.mInstance.getString(R.string.pay_failed))
                    } else {
                        handleError(it)
                    }
                }).let {
                    addToLife(it)
                }
    }

    override fun loadPayInfo(selectedGoodsId: Long, payType: Int) {
        // Stored here because pay runs later and receives only the order info and the activity.
        this.payType = payType
        DownloadCouponModel.getPayWallpaperInfo(selectedGoodsId, payType)
                .doOnSubscribe { view?.showLoading() }
                .doFinally { view?.dismissLoading() }
                .subscribe({
                    view?.loadPayInfoSuccess(it)
                }, {
                    view?.loadpayInfoFailed()
                    handleError(it)
                }).let { addToLife(it) }
    }

    override fun loadTicket(needLoading: Boolean) {
        DownloadCouponModel.getWallPaperTicket()
                .doOnSubscribe { view?.setrefresh(true) }
                .doFinally { view?.setrefresh(false) }
                .subscribe({
                    if (ResponseCode.isRequestSuccess(it.code)) {
                        view?.loadSuccess(it.data)
                    } else {
                        throw ApiException(it.code, it.msg)
                    }
                }, {
                    handleError(it)
                })
                .let { addToLife(it) }
    }
}
