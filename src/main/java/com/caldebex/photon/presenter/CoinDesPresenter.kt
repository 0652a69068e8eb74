/*
 * Supplies paged coin history to a list presenter, choosing charge or usage history from a type
 * read from the screen arguments. initArguments has to run before getRequest for the chosen type
 * to apply; until then, type keeps its default of 1.
 */
package com.caldebex.photon.presenter

import android.os.Bundle

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.caldebex.photon.contract.CouponDesContract
import com.caldebex.photon.digitalcollection.model.DigitalRepository
import com.caldebex.photon.model.bean.BasePageListBean

import io.reactivex.Observable

class CoinDesPresenter(view: CouponDesContract.View) : SimpleListPresenter<MultiItemEntity, CouponDesContract.View>(view), CouponDesContract.Presenter {
    var type = 1;//1、充值记录;2、消费记录
    val model = DigitalRepository()

    override fun initArguments(args: Bundle?) {
        // A null bundle and a missing "type" key both fall back to 1, the charge history.
        type = args?.getInt("type", 1) ?: 1
    }

    /**
     * Any type other than 1 or 2 also loads charge history; for example, type 3 calls
     * coinChargeHistory(page).
     */
    override fun getRequest(page: Int): Observable<BasePageListBean<MultiItemEntity>> {
        return when (type) {
            1 -> {
                model.coinChargeHistory(page)
            }
            2 -> {
                model.coinUseHistory(page)
            }
            else -> {
                model.coinChargeHistory(page)
            }
        }
    }
}
