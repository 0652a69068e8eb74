/*
 * Pairs a view that receives the interest list, a submit result and a recommendation of users and
 * groups with a presenter that declares nothing beyond BasePresenter.
 */
package com.caldebex.photon.contract

import com.weldera.ccomponent.BasePresenter
import com.weldera.ccomponent.BaseView
import com.caldebex.photon.model.bean.PartialityBean
import com.caldebex.photon.model.bean.RecommendUserAndGroup

interface PartialityContract {
    interface View : BaseView{

        fun getAllInterestSuccess(data: ArrayList<PartialityBean>)

        /**
         * Takes no argument, so every failure reaches the view the same way.
         */
        fun getDataFailed()


        fun submitSuccess()

        fun recommendUserAndGroup(recommend:RecommendUserAndGroup)
    }

    interface Presenter : BasePresenter{

    }
}
