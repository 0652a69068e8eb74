/*
 * Loads transaction records for an sn string, and returns each result to the view as a
 * BasePageListBean of MultiItemEntity rows.
 */
package com.caldebex.photon.contract

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.weldera.ccomponent.BasePresenter
import com.weldera.ccomponent.BaseView
import com.caldebex.photon.model.bean.BasePageListBean

interface TransactionRecordContract {
    interface Presenter : BasePresenter {
        fun loadData(refresh: Boolean, sn:String)
    }

    interface View : BaseView {
        fun loadFailed()
        /**
         * Carries a refresh flag of the same kind as the one loadData takes, alongside the page.
         */
        fun loadSuccess(refresh: Boolean, page: BasePageListBean<MultiItemEntity>)
    }
}
