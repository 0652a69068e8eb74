/*
 * Builds paged pre-buy list requests, choosing the status filter from a type argument.
 * initArguments reads type from the bundle, and getRequest maps type to a status string for each
 * page.
 */
package com.caldebex.photon.presenter

import android.os.Bundle
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.caldebex.photon.contract.CouponDesContract
import com.caldebex.photon.digitalcollection.model.DigitalRepository
import com.caldebex.photon.model.bean.BasePageListBean
import io.reactivex.Observable

class PreemptiveDesPresenter(view: CouponDesContract.View) : SimpleListPresenter<MultiItemEntity,
        CouponDesContract.View>(view), CouponDesContract.Presenter {

    var type = 1
    val model = DigitalRepository()

    override fun getRequest(page: Int): Observable<BasePageListBean<MultiItemEntity>> {
        // Type 2 requests "expired"; type 1 and any other value request "used".
        return when (type) {
            1 -> model.getPreBuyList(page, "used")
            2 -> model.getPreBuyList(page, "expired")
            else -> model.getPreBuyList(page, "used")
        }
    }

    override fun initArguments(args: Bundle?) {
        // A missing bundle or key leaves type at 1.
        type = args?.getInt("type", 1) ?: 1
    }
}
