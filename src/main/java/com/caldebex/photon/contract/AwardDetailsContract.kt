/*
 * Award details screen whose presenter adds nothing to BasePresenter; the view gets an AwardDetail
 * or a failure.
 */
package com.caldebex.photon.contract

import com.weldera.ccomponent.BasePresenter
import com.weldera.ccomponent.BaseView
import com.caldebex.photon.model.bean.AwardDetail

interface AwardDetailsContract {

    interface Presenter : BasePresenter

    interface View : BaseView {

        fun loadDataFailed()

        fun loadDataSuccess(data: AwardDetail)

    }

}
