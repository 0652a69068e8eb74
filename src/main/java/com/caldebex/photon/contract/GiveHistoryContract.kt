/*
 * Give history list contract; it extends SimpleListContract itself and narrows the view to
 * GiveHistory items.
 */
package com.caldebex.photon.contract

import com.weldera.ccomponent.BasePresenter
import com.caldebex.photon.ui.vip.bean.GiveHistory

interface GiveHistoryContract : SimpleListContract{

    interface Presenter : BasePresenter

    interface View: SimpleListContract.View<GiveHistory>

}
