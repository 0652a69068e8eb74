/*
 * Contract for one discover group list page, with a bare IModel and a view taking refreshed or
 * added group lists, each nullable.
 */
package com.caldebex.photon.contract

import com.weldera.ccomponent.BaseView
import com.caldebex.photon.model.bean.InterestGroups
import com.jess.arms.mvp.IModel

interface DisCoverGroupFragmentContract {
    interface Model : IModel

    interface View : BaseView {

        fun onRefreshSuccess(list: List<InterestGroups>?)
        fun addData(list: List<InterestGroups>?)
        fun loadFailed()
        /**
         * Join loading is shown and hidden per item, identified by both the group and its adapter
         * position.
         */
        fun showJoinLoading(groupItem: InterestGroups, position: Int)
        fun hideJoinLoading(groupItem: InterestGroups, position: Int)
    }



}
