/*
 * Drives the VIP purchase screen: it loads VIP or gift-VIP data from VipHomeModel, turns it into
 * an ordered list of MultiItemEntity rows for the view, and runs payments. openVip has two routes.
 * A pixt payment is settled by a single server call. Alipay and WeChat first fetch an order string
 * and then pass it to dispatchPay. Alipay runs its SDK on an io thread and validates the result in
 * the same chain. WeChat only launches the WeChat app and stores the order id in
 * waitValidateorderId. The view must later call validateOrder, which the isvalidate flag keeps
 * from running twice at once.
 */
package com.caldebex.photon.ui.vip

import android.app.Activity

import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.weldera.ccomponent.ApiException
import com.weldera.ccomponent.BasePresenterImp
import com.weldera.ccomponent.PayException
import com.weldera.ccomponent.RxNetLife
import com.weldera.ccomponent.TokenException
import com.caldebex.photon.R
import com.caldebex.photon.app.PhotonApplication
import com.caldebex.photon.contract.VipHomeContract
import com.caldebex.photon.event.VipChangedEvent
import com.caldebex.photon.model.VipHomeModel
import com.caldebex.photon.model.WXPayInfo
import com.caldebex.photon.model.api.ResponseCode
import com.caldebex.photon.model.bean.AliPayResult
import com.caldebex.photon.model.bean.token.Session
import com.caldebex.photon.ui.config.ConfigManager
import com.caldebex.photon.ui.vip.bean.FAQ
import com.caldebex.photon.ui.vip.bean.VipGiveBanner
import com.caldebex.photon.ui.vip.bean.VipGiveFAQ
import com.caldebex.photon.ui.vip.bean.VipHomeData
import com.caldebex.photon.ui.vip.bean.VipPriceList
import com.caldebex.photon.ui.vip.bean.VipPriceProcotol
import com.caldebex.photon.ui.vip.bean.VipPriceTitle
import com.caldebex.photon.ui.vip.bean.VipPrivilege
import com.caldebex.photon.ui.vip.bean.VipPrivilegeList
import com.caldebex.photon.ui.vip.bean.VipPrivilegeTitle
import com.caldebex.photon.utils.PixbeToastUtils
import com.google.gson.Gson
import com.valvarel.pixbe.wxapi.WXManager
import com.tencent.mm.opensdk.modelpay.PayReq

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList

import org.simple.eventbus.EventBus

class VipHomePresenter(rootviwew: VipHomeContract.View) : BasePresenterImp<VipHomeContract.View>(rootviwew),
        VipHomeContract.Presenter {

    /**
     * Kept next to the base class's view; the methods below read the view through `view`, not
     * through this field.
     */
    var rootviwew: VipHomeContract.View
    val model: VipHomeModel = VipHomeModel()

    /**
     * Set to true before the validation request and reset on success or error, so repeated
     * validateOrder calls return early while one is in flight.
     */
    var isvalidate = false//是否正在支付验证
    /**
     * Holds the WeChat order id between dispatchWechatPay and validateOrder; an empty string means
     * nothing is pending.
     */
    var waitValidateorderId: String? = ""

    init {
        this.rootviwew = rootviwew
    }

    /**
     * When isrefresh is true, the refresh indicator wraps the request and genData keeps the pay
     * method and price already selected in the view. When it is false, the server's recommended
     * pay type is pushed to the view first and the rows use server defaults. Any error goes to
     * handleError and then to loadDataError.
     */
    override fun loadVipInfo(isrefresh: Boolean) {
        RxNetLife.add(view?.netKey, model.getAccountVipInfo()
                .doOnSubscribe {
                    if (isrefresh)
                        view?.showRefresh()
                }.doFinally {
                    if (isrefresh)
                        view?.hideRefresh()
                }.subscribe({ it ->
                    val mutipleItem = if (isrefresh) {
                        genData(it)
                    } else {
                        view?.setDefaultPayType(it.vipRecommendPay)
                        genData(it, false)
                    }
                    view?.loadDataSuccess(mutipleItem)
                }, {
                    handleError(it)
                    view?.loadDataError()
                })
        )
    }

    /**
     * Pixt payments go straight to model.pixtPay. Every other payType first requests an order
     * string from the server, and dispatchPay then hands that string to the matching payment SDK.
     */
    override fun openVip(payType: Int, payPriceId: Long, orderType: Int, presentation: String?) {

        if (payType == PAY_TYPE_PIXT) {
            RxNetLife.add(view?.netKey, model.pixtPay(orderType, presentation, payPriceId)
                    .doOnSubscribe({ view?.showLoading() })
                    .doFinally({ view?.dismissLoading() })
                    .subscribe({
                        if (it.isSuccess) {
                            view?.paySuccess(PAY_TYPE_PIXT, "", orderType)
                        } else {
                            // Throwing inside the RxJava success consumer disposes the stream and
                            // routes the exception to the error consumer below, which then shows
                            // the toast.
                            throw ApiException(it.code, it.msg)
                        }
                    }, {
                        if (it is ApiException) {
                            // Token codes go to the view's token-expiry handling instead of a
                            // toast.
                            if (ResponseCode.isInValidToken(it.code)) {
                                view?.handleTokenExp(TokenException(it.code))
                            } else {
                                // orderType 1 uses the "send" messages and 0 uses the "redeem"
                                // messages. Code "171" picks the not-enough-pixt text over the
                                // generic failure text.
                                when (orderType) {
                                    1 -> {
                                        if (it.code == "171") {
                                            PixbeToastUtils.showShort(R.string.pixt_not_enough_send)
                                        } else {
                                            PixbeToastUtils.showShort(R.string.send_vip_failed)
                                        }
                                    }
                                    0 -> {
                                        if (it.code == "171") {
                                            PixbeToastUtils.showShort(R.string.pixt_not_enough)
                                        } else {
                                            PixbeToastUtils.showShort(R.string.redeem_vip_failed)
                                        }
                                    }
                                }
                            }
                        } else {
                            // Errors that are not ApiException, such as network errors, show the
                            // send-failed text for orderType 1 and the redeem-failed text for any
                            // other value.
                            when (orderType) {
                                1 -> {
                                    PixbeToastUtils.showShort(R.string.send_vip_failed)
                                }
                                else -> {
                                    PixbeToastUtils.showShort(R.string.redeem_vip_failed)
                                }
                            }
                        }
                    }))
        } else {
            // A null presentation is sent as an empty string.
            RxNetLife.add(view?.netKey, model.getOrderId(payType, payPriceId, orderType, presentation ?: "")
                    .doOnSubscribe({ view?.showLoading() })
                    .doFinally({ view?.dismissLoading() })
                    .subscribe({ orderId ->
                        dispatchPay(payType, orderId)
                    }, {
                        handleError(it)
                        view?.dismissLoading()
                    }))
        }

    }

    /**
     * Only PAY_TYPE_ALIPAY goes to Alipay; every other payType reaching here is treated as WeChat.
     */
    private fun dispatchPay(payType: Int, order: String) {
        if (payType == PAY_TYPE_ALIPAY) {
            dispatchAlipay(order)
        } else {
            dispatchWechatPay(order)
        }
    }

    private fun dispatchWechatPay(order: String) {
        LogUtils.d("微信支付参数:$order")
        val req = PayReq()
        // For WeChat the order string is a JSON payload; each field is copied into the SDK's
        // PayReq.
        val payInfo = Gson().fromJson(order, WXPayInfo::class.java)
        req.appId = payInfo.appid
        req.packageValue = payInfo.packageValue
        req.sign = payInfo.sign
        req.partnerId = payInfo.partnerid
        req.prepayId = payInfo.prepayid
        req.nonceStr = payInfo.noncestr
        req.timeStamp = payInfo.timestamp

        // The id is remembered because the payment result comes back outside this chain; the view
        // reads it through waitValidateOrder to trigger validateOrder.
        waitValidateorderId = payInfo.orderid
        // sendReq only hands off to the WeChat app, so loading is dismissed right away rather than
        // after payment.
        WXManager.getInstance(view?.viewContext).sendReq(req)
        view?.dismissLoading()
    }

    private fun dispatchAlipay(order: String) {
        // payV2 blocks until the user finishes in the Alipay UI, which is why the chain subscribes
        // on Schedulers.io(). The view context must be an Activity for this cast.
        val rxmodel = Observable.create<Map<String, String>> { subscriber ->
            val alipay = PayTask(view?.viewContext as Activity)
            val result = alipay.payV2(order, true)
            subscriber.onNext(result)
        }.flatMap { rsult: Map<String, String> ->
            LogUtils.d(rsult)
            val gson = Gson()
            val aliresult = gson.fromJson(rsult["result"], AliPayResult.Result::class.java)
            // Only resultStatus "9000" goes on to server validation, which sends the raw "result"
            // string. Any other status becomes a PayException carrying the status and memo.
            if (rsult["resultStatus"] == "9000") {
                model.validateOrder(rsult["result"], PAY_TYPE_ALIPAY)
            } else {
                throw PayException("${rsult["resultStatus"]}", "${rsult["memo"]}")
            }
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        addToLife(rxmodel.doOnSubscribe { view?.showLoading() }
                .subscribe({
                    LogUtils.d("subscribe $it")
                    view?.dismissLoading()
                    // A non-success validation code is thrown so that it reaches handleError
                    // through the error consumer.
                    if (ResponseCode.isRequestSuccess(it.code)) {
                        view?.paySuccess(1, it.data, 1)
                    } else {
                        throw ApiException(it.code.toString(), "验证结果失败")
                    }
                }, {
                    view?.dismissLoading()
                    // An SDK-side failure (PayException) shows the generic pay-failed toast;
                    // server and network errors go to handleError.
                    if (it is PayException) {
                        PixbeToastUtils.showShort(PhotonApplication.mInstance.getString(R.string.pay_failed))
                    } else {
                        handleError(it)
                    }
                }))
    }

    /**
     * Clearing waitValidateorderId before the request means a later waitValidateOrder call returns
     * "" and does not start validation again. The request passes pay type 2 to
     * model.validateOrder.
     */
    override fun validateOrder(order: String?) {
        if (isvalidate)
            return
        isvalidate = true
        waitValidateorderId = ""
        RxNetLife.add(view?.netKey, model.validateOrder(order, 2)
                .subscribe({
                    isvalidate = false
                    if (ResponseCode.isRequestSuccess(it.code)) {
                        view?.paySuccess(PAY_TYPE_WECHAT, it.data, 1)
                    } else {
                        throw ApiException(it.code.toString(), "验证结果失败")
                    }
                }, {
                    view?.dismissLoading()
                    isvalidate = false
                    if (it is PayException) {
                        PixbeToastUtils.showShort(PhotonApplication.mInstance.getString(R.string.pay_failed))
                    } else {
                        handleError(it)
                    }
                }))
    }

    /**
     * Returns "" before any WeChat payment and again once validation has started.
     */
    override fun waitValidateOrder(): String? {
        return waitValidateorderId
    }

    /**
     * Builds seven rows in a fixed order: VIP info, price title, price list, payment/protocol row,
     * privilege title, privilege list, FAQ. The adapter's layout depends on this order. As a side
     * effect, if the server reports isVip 2 while the cached user still has isVip 1, the local
     * session is marked expired and a VipChangedEvent is posted.
     */
    override fun genData(data: VipHomeData, isrefresh: Boolean): List<MultiItemEntity> {
        val mutipleItem = ArrayList<MultiItemEntity>()
        val vipinfo = data.accountVipInfo
        if (vipinfo.isVip == 2) {//过期
            val current = Session.tryToGetUserInfo()
            if (current != null && current.isVip == 1) {
                current.setVip(VipManager.VIP_EXPIRED)
                current.cover = null
                // Falls back to 5 when the config, or its vipConfig, is missing.
                current.blockChainCameraCount = ConfigManager.getInstance(VipManager.context).getConfigInfo()?.vipConfig?.blockChainCameraCount
                        ?: 5

                Session.setUserInfoDetail(VipManager.context, current)
                EventBus.getDefault().post(VipChangedEvent())
            }
        }
        var price = VipPriceTitle()
        var list = VipPriceList()
        list.list = data.vips
        // The first plan's pixtPrice is the initial selected price; an empty plan list gives 0f.
        var minprice = if (data.vips.isEmpty()) 0f else data.vips[0].pixtPrice
        val procolol: VipPriceProcotol
        // On refresh, the three platform flags come from the view's current pay platform so the
        // user's choice survives a reload. On first load they come from vipRecommendPay. For
        // example, if vipRecommendPay equals PAY_TYPE_ALIPAY, the flags are false, true, false and
        // the price is minprice.
        if (isrefresh) {
            procolol = VipPriceProcotol(
                    true,
                    view?.getPayTypePlatForm() == PAY_TYPE_WECHAT,
                    view?.getPayTypePlatForm() == PAY_TYPE_ALIPAY,
                    view?.getPayTypePlatForm() == PAY_TYPE_PIXT,
                    data.vipRecommendPay,
                    view?.getSelectedPixtPrice() ?: 0f,
                    data.giveVip,
                    data.pixtPay)
        } else {
            procolol = VipPriceProcotol(
                    true,
                    data.vipRecommendPay == PAY_TYPE_WECHAT,
                    data.vipRecommendPay == PAY_TYPE_ALIPAY,
                    data.vipRecommendPay == PAY_TYPE_PIXT,
                    data.vipRecommendPay,
                    minprice,
                    data.giveVip,
                    data.pixtPay)
        }

        val privileges = VipPrivilegeTitle()
        val privilegeLists = VipPrivilegeList()
        val list2 = ArrayList<VipPrivilege>()
        // The privileges are copied into a new list, so later changes to data.vipPrivileges do not
        // affect the row.
        list2.addAll(data.vipPrivileges)
        privilegeLists.vipPrivileges = list2


        val faq = FAQ()

        mutipleItem.add(vipinfo)
        mutipleItem.add(price)
        mutipleItem.add(list)
        mutipleItem.add(procolol)
        mutipleItem.add(privileges)
        mutipleItem.add(privilegeLists)
        mutipleItem.add(faq)
        return mutipleItem
    }

    /**
     * Same flow as loadVipInfo, but it loads gift data and builds the rows with genGiveData.
     */
    override fun loadGiveVipInfo(isrefresh: Boolean) {
        RxNetLife.add(view?.netKey, model.loadGiveVipInfo()
                .doOnSubscribe {
                    if (isrefresh)
                        view?.showRefresh()
                }.doFinally {
                    if (isrefresh)
                        view?.hideRefresh()
                }.subscribe({ it ->
                    val mutipleItem = if (isrefresh) {
                        genGiveData(it, true)
                    } else {
                        view?.setDefaultPayType(it.vipRecommendPay)
                        genGiveData(it, false)
                    }
                    view?.loadDataSuccess(mutipleItem)
                }, {
                    handleError(it)
                    view?.loadDataError()
                })
        )
    }

    /**
     * Builds the gift layout of five rows: banner, price title, price list, payment/protocol row
     * marked isGive, and the gift FAQ. It has no account-info row and skips the expiry check that
     * genData does. The price and platform flags follow the same refresh rule as genData.
     */
    private fun genGiveData(data: VipHomeData, isrefresh: Boolean): List<MultiItemEntity> {
        val mutipleItem = ArrayList<MultiItemEntity>()

        var price = VipPriceTitle()
        var list = VipPriceList()
        list.list = data.vips
        var minprice = if (data.vips.isEmpty()) 0f else data.vips[0].pixtPrice
        val procolol: VipPriceProcotol
        if (isrefresh) {
            procolol = VipPriceProcotol(true,
                    view?.getPayTypePlatForm() == PAY_TYPE_WECHAT,
                    view?.getPayTypePlatForm() == PAY_TYPE_ALIPAY,
                    view?.getPayTypePlatForm() == PAY_TYPE_PIXT,
                    data.vipRecommendPay,
                    view?.getSelectedPixtPrice() ?: 0f,
                    data.giveVip,
                    data.pixtPay)
        } else {
            procolol = VipPriceProcotol(true,
                    data.vipRecommendPay == PAY_TYPE_WECHAT,
                    data.vipRecommendPay == PAY_TYPE_ALIPAY,
                    data.vipRecommendPay == PAY_TYPE_PIXT,
                    data.vipRecommendPay,
                    minprice,
                    data.giveVip,
                    data.pixtPay)
        }

        val faq = VipGiveFAQ()
        // The FAQ shows the recipient nickname chosen in the view; it is null if the view is gone.
        faq.userNickName = view?.getSelectNickName()
        val banner = VipGiveBanner()
        procolol.isGive = true

        mutipleItem.add(banner)
        mutipleItem.add(price)
        mutipleItem.add(list)
        mutipleItem.add(procolol)
        mutipleItem.add(faq)
        return mutipleItem
    }

}
