/*
 * Its Presenter neither extends BasePresenter nor declares anything; the view receives the whole
 * BaseResponseBean on unbinding but only a UserInfoDetail on WeChat or Weibo binding.
 */
package com.caldebex.photon.contract

import com.weldera.ccomponent.BaseView
import com.caldebex.photon.model.bean.BaseResponseBean
import com.caldebex.photon.model.bean.UserInfoDetail

interface UnbindContract {
    interface Presenter {

    }

    interface View : BaseView{
        fun UnbindSuccess(response: BaseResponseBean<UserInfoDetail>)

        fun bindWechatSuccess(userInfo: UserInfoDetail)

        fun bindWeiboSuccess(userInfoDetail: UserInfoDetail)
    }
}
