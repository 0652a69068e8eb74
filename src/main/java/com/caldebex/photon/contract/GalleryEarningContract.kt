/*
 * loadData fetches gallery earnings for an snId; on failure the view gets back isLoadMore and a
 * nullable code to tell refresh errors from paging errors.
 */
package com.caldebex.photon.contract

import com.weldera.ccomponent.BasePresenter
import com.weldera.ccomponent.BaseView
import com.caldebex.photon.model.bean.GoodsEarn

interface GalleryEarningContract {
    interface Presenter : BasePresenter {

        fun loadData(isLoadMore: Boolean, snId: Long)


    }

    interface View : BaseView {

        fun loadDataFailed(isLoadMore: Boolean, code: String?)

        fun loadDataSuccess(data: GoodsEarn)

    }

}
