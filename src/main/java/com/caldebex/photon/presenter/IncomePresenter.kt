/*
 * Supplies the page request for an income list and chooses the IncomModel call by the type read
 * from the arguments.
 */
package com.caldebex.photon.presenter

import android.os.Bundle
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.caldebex.photon.contract.IncomeListView
import com.caldebex.photon.model.IncomModel
import com.caldebex.photon.model.bean.BasePageListBean
import io.reactivex.Observable

/**
 * 收益明细列表
 */
class IncomePresenter(view: IncomeListView) : SimpleListPresenter<MultiItemEntity, IncomeListView>(view) {

    var type = -1

    override fun getRequest(page: Int): Observable<BasePageListBean<MultiItemEntity>> {
        // Type 1 requests stock income, 2 wallpaper income and 3 withdrawal records; any other
        // value falls back to stock income.
        when (type) {
            1 -> return IncomModel.getMyStockIncomeRecord(page)
            2 -> return IncomModel.getMyWallpaperIncomeRecord(page)
            3 -> return IncomModel.withDrawCashRecord(page)
        }
        return IncomModel.getMyStockIncomeRecord(page)
    }

    override fun initArguments(args: Bundle?) {
        // A null bundle gives -1, and a bundle without "type" gives 0 from getInt; both values
        // fall back to stock income.
        type = args?.getInt("type") ?: -1
    }
}
