/*
 * Connects a ranking view with a presenter that loads a section for a parent and sub RankType and
 * joins groups; the view supplies the current child type and receives data, errors, periods and
 * join changes.
 */
package com.caldebex.photon.contract

import com.weldera.ccomponent.BasePresenter
import com.weldera.ccomponent.BaseView
import com.caldebex.photon.model.bean.GroupData
import com.caldebex.photon.model.bean.Periods
import com.caldebex.photon.ui.rank.RankType

interface RankContract {
    interface Presenter : BasePresenter {
        /**
         * parentType and subType may be null, and isfirst defaults to false.
         */
        fun loadData(section: String, parentType: RankType?, subType: RankType?, isfirst: Boolean = false)
        fun joinGroup(groupName: GroupData?)
    }

    interface View : BaseView {
        fun getChildTpye(): RankType?
        fun loadDataSuccess(response: Any?)
        fun loadDataError(error: Throwable?)
        fun obtainPeriods(result: List<Periods>)
        /**
         * Returns the group with a position so one list row can be updated.
         */
        fun joinGroupChanged(groupName: GroupData?, position: Int)
    }
}
