/*
 * Supplies SimpleListPresenter with the page request for the VIP gift log, passing each page
 * number to a new VipHomeModel.
 */
package com.caldebex.photon.ui.vip

import android.os.Bundle
import com.caldebex.photon.contract.GiveHistoryContract
import com.caldebex.photon.model.VipHomeModel
import com.caldebex.photon.model.bean.BasePageListBean
import com.caldebex.photon.presenter.SimpleListPresenter
import com.caldebex.photon.ui.vip.bean.GiveHistory
import io.reactivex.Observable

class GiveHistoryPresenter(view: GiveHistoryContract.View) : SimpleListPresenter<GiveHistory, GiveHistoryContract.View>(view) {


    /**
     * Takes no arguments, so the Bundle the fragment passes in has no effect.
     */
    override fun initArguments(args: Bundle?) {
    }

    override fun getRequest(page: Int): Observable<BasePageListBean<GiveHistory>> {
        return VipHomeModel().giveVipsLog(page)
    }
}
