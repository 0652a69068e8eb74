/*
 * Gathers the callbacks of a four-tab contest management screen into one view interface, each with
 * an empty default body. Implementers override only what their tab uses, so a missed override does
 * nothing instead of failing at compile time. The presenter adds only deleteManager.
 */
package com.caldebex.photon.contract

import com.weldera.ccomponent.BasePresenter
import com.weldera.ccomponent.BaseView
import com.caldebex.photon.model.bean.BaseResponseBean
import com.caldebex.photon.model.bean.BaseResponseListBean
import com.caldebex.photon.ui.contest.bean.ContactInfoResult
import com.caldebex.photon.ui.contest.bean.ContestAwardBean
import com.caldebex.photon.ui.contest.bean.ContestAwardPostResult
import com.caldebex.photon.ui.contest.bean.ContestCompositeBean
import com.caldebex.photon.ui.contest.bean.ContestManageBean
import com.caldebex.photon.ui.contest.bean.ContestResult
import com.caldebex.photon.ui.contest.bean.ContestVerification
import com.caldebex.photon.ui.contest.bean.ManageSetInfo
import com.caldebex.photon.ui.groups.item.GroupManagerItem

interface MyContestContract {

    interface Presenter : BasePresenter {

        /**
         * loginName must be non-null while id may be null.
         */
        fun deleteManager(loginName: String, id: String?)
    }

    interface View : BaseView {
        /*--- tab 1 ---*/
        // 获取赛事
        fun loadContestSuccess(refresh: Boolean, response: BaseResponseBean<ContestResult>?){}
        fun loadContestFailed(){}
        /*--- tab 2 ---*/
        // 获取主办
        fun loadMananageSuccess(data: ContestManageBean?){}
        fun loadManageFailed(){}
        // 获取赛事设定
        fun loadManageSetSuccess(data: ManageSetInfo){}
        fun loadManageSetFailed(){}
        fun manageHeader(data: List<GroupManagerItem>){}
        fun jumpToChooseMember(){}
        /**
         * Unlike GroupManagePermissionContract, this takes only a non-null account and no group
         * id.
         */
        fun showConfirmDialog(account: String){}
        fun changePassSuccess(){}
        fun toggleSwitch(position: Int){}
        fun resignManageSuccess(){}
        /*--- tab 3 ---*/
        fun verificationSuccess(data: ContestVerification?){}
        fun verificationFailed(){}
        fun contactInfoSuccess(data: ContactInfoResult){}
        fun contactInfoFailed(){}
        fun agreeContactSuccess(){}
        // 获取发奖数据
        fun contestAwardAnnouncementSuccess(res: ContestAwardBean, isServer: Boolean = true){}
        fun contestAwardAnnouncementFailed(){}
        /**
         * The post list arrives as the whole list response together with a refresh flag.
         */
        fun loadContestPostSuccess(res: BaseResponseListBean<ContestAwardPostResult>, refresh: Boolean){}
        fun loadContestPostFailed(){}
        // 提交发奖添加成功
        fun postAwardSuccess(isInfo: Boolean){}

        /*--- tab 4 ---*/
        fun compositeSearchSuccess(data: ContestCompositeBean?, path: String?){}
        fun compositeSearchFailed(){}

    }
}
