/*
 * Model and view for a group ranking screen built on the base IModel and IView; the model returns
 * raw response Observables, a rank list for a target type and an AccountInfo for joining.
 */
package com.caldebex.photon.contract

import com.caldebex.photon.model.bean.AccountInfo
import com.caldebex.photon.model.bean.BaseResponseBean
import com.caldebex.photon.model.bean.BaseResponseListBean
import com.caldebex.photon.model.bean.GroupRank
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

import io.reactivex.Observable

interface GroupRankContract {

    interface Model: IModel {
        fun getGroupRank(targetType:String): Observable<BaseResponseListBean<GroupRank>>
        fun addGroup(groupName:String):Observable<BaseResponseBean<AccountInfo>>
    }
    interface View: IView {
        fun showContent(list: List<GroupRank>)
        fun showErrorView()
        fun joinSuccess()
        /**
         * joinFailed gets the error code string, while showErrorView takes none.
         */
        fun joinFailed(errorCode:String)
    }
}
