/*
 * Fragment counterpart of the MVVM base activity: it builds the view model in onViewCreated, sorts
 * errors by type in handleError, and manages one progress dialog. There is no showErrorToast gate,
 * no PayException branch and no EventBus registration. Network errors show the
 * response_error_code_999 string, and token expiry passes no cancel callback.
 */
package com.caldebex.photon.ui

import android.app.ProgressDialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.weldera.ccomponent.ApiException
import com.weldera.ccomponent.TokenException
import com.caldebex.photon.R
import com.caldebex.photon.helper.SessionHelper
import com.caldebex.photon.model.api.ResponseCode
import com.caldebex.photon.utils.PixbeToastUtils
import retrofit2.HttpException

abstract class BaseMvvmFragment<T> : Fragment() {
    /**
     * Reassigned each time onViewCreated runs, so a recreated view gets a new view model, and it
     * is null before the first view exists.
     */
    protected var mViewModel: T? = null
    var dialog: ProgressDialog? = null
    abstract fun createViewModel(): T?

    fun showTipMessage(msg: String) {
        PixbeToastUtils.showShort(msg)
    }

    fun showNetErrorMsg(throwable: Throwable) {
        showTipMessage(getString(R.string.response_error_code_999))
    }

    fun handleTokenExp(exp: TokenException) {
        // With no cancel callback supplied, a cancelled re-login gets no handling from this
        // fragment.
        SessionHelper.tokenExpired(activity, null)
    }

    open fun handleApiExp(apiException: ApiException) {
        if (ResponseCode.isInValidToken(apiException.code)) {
            handleTokenExp(TokenException(apiException.code))
        } else if (apiException.code == "10000") {
            showTipMessage(apiException.msg ?: "")
        } else {
            PixbeToastUtils.showToastByCode(activity, apiException.code)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewModel = createViewModel()
    }

    protected fun showLoadingDialog() {
        if (dialog == null) {
            dialog = ProgressDialog(activity)
        }
        dialog?.setCancelable(false)
        dialog?.show()
    }

    /**
     * Overload for a string resource id, next to the String version.
     */
    fun showTipMessage(msg: Int) {
        PixbeToastUtils.showShort(msg)
    }

    protected fun handleError(throwable: Throwable, action: (() -> Unit)? = null) {
        throwable.printStackTrace()
        // HttpException and every other unmatched throwable show the same response_error_code_999
        // text, and action runs afterwards.
        when (throwable) {
            is ApiException -> handleApiExp(throwable)
            is HttpException -> {
                showNetErrorMsg(throwable)
            }
            is TokenException -> handleTokenExp(throwable)
            else -> {
                showNetErrorMsg(throwable)
            }
        }
        action?.invoke()
    }

    protected fun hideLoadingDialog() {
        dialog?.dismiss()
        dialog = null
    }
}
