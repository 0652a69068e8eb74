/*
 * Gains screen: the presenter loads wallet info and identity verification status, the view gets
 * each as a nullable value, and there is one loadFailed callback.
 */
package com.caldebex.photon.contract

import com.weldera.ccomponent.BasePresenter
import com.weldera.ccomponent.BaseView
import com.caldebex.photon.model.bean.MyWalletInfo
import com.caldebex.photon.ui.account.identity.IdentityInfo

interface MyGainsContract {
    interface Presenter : BasePresenter {
        fun loadMywallet()

        fun getIdentityVerifyStatus();
    }

    interface View : BaseView {

        fun loadFailed()

        fun loadGainsSuccess(info: MyWalletInfo?)

        fun getIdentitySuccess(info: IdentityInfo?)
    }

}
