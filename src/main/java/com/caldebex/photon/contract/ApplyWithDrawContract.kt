/*
 * Pairs a presenter and view for a withdrawal screen. The presenter binds WeChat with an auth code
 * and submits an account, type and amount. The view receives the bound user info or the whole
 * withdrawal response bean.
 */
package com.caldebex.photon.contract

import com.weldera.ccomponent.BasePresenter
import com.weldera.ccomponent.BaseView
import com.caldebex.photon.model.bean.ApplyWithDrawResult
import com.caldebex.photon.model.bean.BaseResponseBean
import com.caldebex.photon.model.bean.UserInfoDetail

interface ApplyWithDrawContract {
    interface Presenter : BasePresenter {
        fun bindWeChat(authCode: String)

        fun applyWithDraw(account: String, type: Int, money: Double)
    }

    interface View : BaseView {
        fun bindWxSuccess(info: UserInfoDetail)

        fun applySuccess(response: BaseResponseBean<ApplyWithDrawResult>)
    }
}
