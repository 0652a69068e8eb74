/*
 * Wallet screen contract: loadMyWallet requests earnings, and the view gets a nullable MyEarns or
 * a failure callback.
 */
package com.caldebex.photon.contract

import com.weldera.ccomponent.BasePresenter
import com.weldera.ccomponent.BaseView
import com.caldebex.photon.model.bean.MyEarns

interface MyWalletContract {

    interface Presenter : BasePresenter {

        fun loadMyWallet()
    }

    interface View : BaseView {

        fun loadWalletFailed()

        fun loadWalletSuccess(info: MyEarns?)

    }

}
