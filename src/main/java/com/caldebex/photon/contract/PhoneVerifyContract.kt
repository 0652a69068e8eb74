/*
 * Describes the SMS verification flow: the presenter requests a code, verifies it, logs in or
 * binds a phone and runs a countdown. The view is told about each outcome, gets the remaining time
 * through countDown and receives the Session on loginSuccess.
 */
package com.caldebex.photon.contract

import com.weldera.ccomponent.BasePresenter
import com.weldera.ccomponent.BaseView
import com.caldebex.photon.model.bean.token.Session

interface PhoneVerifyContract {
    interface Presenter : BasePresenter {

        /**
         * Unlike the other phone calls here, this one takes no area code.
         */
        fun getVerifyCode(phone : String, type: String)

        fun verifyCodeFromServer(phone: String, areaCode: String, type: String)

        fun login(phone: String, areaCode: String, smsCode: String)

        fun bindPhone(phone: String, areaCode: String)

        fun startCountDown()
    }


    interface View : BaseView {

        fun setSendText()
        fun sendSmsSuccess()

        fun getCodeFailed()

        fun verifyCodeSuccess()

        fun countDown(time: Int)

        fun loginSuccess(session:Session)
    }
}
