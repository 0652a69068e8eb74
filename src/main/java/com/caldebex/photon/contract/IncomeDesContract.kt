/*
 * Income detail screen: the presenter loads a record detail by type, streamId and recordType or a
 * withdrawal detail by id, and the view gets one MultiItemEntity either way.
 */
package com.caldebex.photon.contract

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.weldera.ccomponent.BasePresenter
import com.weldera.ccomponent.BaseView

interface IncomeDesContract {

    interface Presenter : BasePresenter {
        fun loadRecordDetail(type: Int, streamId: Long, recordType: Int)

        fun loadWithDrawDetail(id: Long)
    }

    interface View : BaseView {

        fun loadFailed()

        fun getDetailSuccess(galleryIncome: MultiItemEntity)

    }

}
