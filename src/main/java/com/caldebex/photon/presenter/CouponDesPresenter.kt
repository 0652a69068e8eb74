/*
 * Supplies the page request for a coupon record list, choosing the charge or redeem history by a
 * type read from the screen's arguments.
 */
package com.caldebex.photon.presenter

import android.os.Bundle
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.caldebex.photon.contract.CouponDesContract
import com.caldebex.photon.model.DownloadCouponModel
import com.caldebex.photon.model.bean.BasePageListBean
import io.reactivex.Observable

class CouponDesPresenter(view: CouponDesContract.View) :
    SimpleListPresenter<MultiItemEntity, CouponDesContract.View>(view), CouponDesContract.Presenter {

    var type = 1

    override fun getRequest(page: Int): Observable<BasePageListBean<MultiItemEntity>> {
        // Type 1 gives charge records. Type 2 and any other value give redeem records.
        return when (type) {
            2 -> DownloadCouponModel.getCouponRedeemRecord(page)
            1 -> DownloadCouponModel.getCouponChargeRecord(page)
            else -> DownloadCouponModel.getCouponRedeemRecord(page)
        }
    }

    override fun initArguments(args: Bundle?) {
        // A missing bundle and a missing "type" key both leave the type at 1.
        type = args?.getInt("type", 1)
            ?: 1
    }
}
