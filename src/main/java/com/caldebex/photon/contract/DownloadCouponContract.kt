/*
 * Presenter and view for a download coupon screen. The presenter loads tickets, fetches payment
 * info for a goods id and pay type, validates an order number, and pays with an order string and
 * an Activity from the caller.
 */
package com.caldebex.photon.contract

import android.app.Activity

import com.weldera.ccomponent.BasePresenter
import com.weldera.ccomponent.BaseView
import com.caldebex.photon.model.bean.WallPaperTicket

interface DownloadCouponContract {

    interface Presenter : BasePresenter {
        fun loadTicket(needLoading: Boolean)

        fun loadPayInfo(goodsId: Long, payType: Int)

        fun validateOrder(orderNum: String?)

        fun pay(orderinfo: String, activity: Activity)
    }

    interface View : BaseView {

        fun setrefresh(success: Boolean)

        fun loadSuccess(ticket: WallPaperTicket?)

        /**
         * Payment info arrives nullable, while the presenter's pay needs a non-null orderinfo, so
         * callers must check before paying.
         */
        fun loadPayInfoSuccess(alipayInfo: String?)

        fun loadpayInfoFailed()


        fun paySuccess(payType: Int, orderinfo: String?)
    }

}
