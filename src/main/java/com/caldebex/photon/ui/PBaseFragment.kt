/*
 * Gives fragments the same error-to-toast and token-expiry handling as the activity base, without
 * its toolbar, keyboard and login hooks. There is no showErrorToast check here, so every message
 * is shown.
 */
package com.caldebex.photon.ui

import com.weldera.ccomponent.ApiException
import com.weldera.ccomponent.BaseFragment
import com.weldera.ccomponent.BasePresenter
import com.weldera.ccomponent.TokenException
import com.caldebex.photon.R
import com.caldebex.photon.helper.SessionHelper
import com.caldebex.photon.model.api.ResponseCode
import com.caldebex.photon.utils.PixbeToastUtils

/**
 * 该Fragment完全根据业务封装
 * 如果并不需要跨组件使用，请放在自己的业务工程
 */
abstract class PBaseFragment<P : BasePresenter> : BaseFragment<P>() {

    override fun showTipMessage(msg: String) {
        PixbeToastUtils.showShort(msg)
    }

    override fun showTipMessage(msg: Int) {
        PixbeToastUtils.showShort(msg)
    }

    override fun showNetErrorMsg(throwable: Throwable) {
        showTipMessage(getString(R.string.response_error_code_999))
    }

    /**
     * Both exit methods are empty, so calling them on a fragment has no effect.
     */
    override fun exit() {

    }

    override fun exitForResult() {

    }


    /**
     * Passes the host activity, which is null while the fragment is detached.
     */
    override fun handleTokenExp(exp: TokenException) {
        SessionHelper.tokenExpired(activity, null)
    }

    override fun handleApiExp(apiException: ApiException) {
        if (ResponseCode.isInValidToken(apiException.code)) {
            handleTokenExp(TokenException(apiException.code))
        } else {
            if (apiException.code == "10000") {
                showTipMessage(apiException.msg ?: "")
            } else {
                PixbeToastUtils.showToastByCode(viewContext, apiException.code)
            }
        }
    }
}
