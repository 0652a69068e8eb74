/*
 * Loads one withdraw example by its Long id, and passes the view either the WithDrawExample or the
 * Throwable that failed.
 */
package com.caldebex.photon.contract

import com.weldera.ccomponent.BasePresenter
import com.weldera.ccomponent.BaseView
import com.caldebex.photon.model.bean.WithDrawExample

interface WithdrawExampleContract {
    interface Presenter : BasePresenter{
        fun loadData(id: Long)
    }

    interface View : BaseView{
        fun loadDataSuccess(example: WithDrawExample)
        fun loadDataFailed(error: Throwable)
    }
}
