/*
 * Base activity for screens that hold a view model of type T, which it builds in onCreate from
 * createViewModel. It registers with EventBus in onCreate and unregisters in onDestroy when
 * needEventBus allows. handleError sorts failures by exception type into toasts or the
 * token-expiry flow. Login results arriving in onActivityResult go to SessionHelper, which calls
 * back into loginOk, loginOther or a cancel path, and loginCancelNeedClose decides whether a
 * cancel sends the user home and finishes. Subclasses tune behaviour through the open hooks, and
 * the class also keeps one progress dialog and can hide the keyboard when a touch lands outside
 * the focused EditText.
 */
package com.caldebex.photon.ui

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.KeyboardUtils
import com.weldera.ccomponent.ApiException
import com.weldera.ccomponent.PayException
import com.weldera.ccomponent.TokenException
import com.caldebex.photon.R
import com.caldebex.photon.helper.ActivityHelper
import com.caldebex.photon.helper.LoginHelper
import com.caldebex.photon.helper.SessionHelper
import com.caldebex.photon.model.api.ResponseCode
import com.caldebex.photon.utils.PixbeToastUtils
import org.simple.eventbus.EventBus
import retrofit2.HttpException

abstract class BaseMVVMActivity<T> : AppCompatActivity(), LoginHelper.CancelCallback {

    /**
     * Checked by showTipMessage and handleApiExp, so returning false silences their toasts, while
     * invalid-token codes still reach handleTokenExp.
     */
    open fun showErrorToast(): Boolean {
        return true
    }

    /**
     * Created lazily by showLoadingDialog and set back to null by hideLoadingDialog, so the next
     * show builds a fresh dialog.
     */
    var dialog: ProgressDialog? = null
    var mViewModel: T? = null
        /**
         * Assigned only in onCreate, so it is null until super.onCreate has run there.
         */
        protected set

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        SessionHelper.checkIsOtherAccountOnActivityResult(
            this,
            requestCode,
            resultCode,
            data,
            object : SessionHelper.LoginResultCallback {
                override fun onResultOk() {
                    loginOk()
                }

                override fun onResultCancel() {
                    if (loginCancelNeedClose()) {
                        ActivityHelper.launchHomeActivityToHomePage(this@BaseMVVMActivity)
                        finish()
                    }
                }

                // The Boolean from loginOther goes back to SessionHelper, and the base returns
                // false.
                override fun onOtherAccount() = loginOther()

            })

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onDestroy reads needEventBus again, so an override must give the same answer both times
        // or register and unregister won't pair up.
        if (needEventBus()) {
            EventBus.getDefault().register(this)
        }
        mViewModel = createViewModel()
    }

    abstract fun createViewModel(): T?

    protected open fun handleError(throwable: Throwable, action: (() -> Unit)? = null) {
        throwable.printStackTrace()
        // HttpException and every unmatched throwable show the same no-network text, and a
        // PayException with a null msg shows an empty string.
        when (throwable) {
            is ApiException -> handleApiExp(throwable)
            is HttpException -> {
                showNetErrorMsg(throwable)
            }
            is TokenException -> handleTokenExp(throwable)
            is PayException -> showTipMessage(throwable.msg ?: "")
            else -> {
                showNetErrorMsg(throwable)
            }
        }
        // Runs after the message in every branch, including the token-expiry one.
        action?.invoke()
    }

    open fun showTipMessage(msg: String) {
        if (showErrorToast()) {
            PixbeToastUtils.showShort(msg)
        }
    }

    open fun showNetErrorMsg(throwable: Throwable) {
        showTipMessage(getString(R.string.general_no_network))
    }

    open fun needEventBus(): Boolean {
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        if (needEventBus()) {
            EventBus.getDefault().unregister(this)
        }
    }

    open fun loginCancelNeedClose(): Boolean {
        return true
    }

    open fun loginOther(): Boolean {
        return false
    }

    open fun handleTokenExp(exp: TokenException) {
        SessionHelper.tokenExpired(this, object : LoginHelper.CancelCallback {
            override fun onResultCancel() {
                if (loginCancelNeedClose()) {
                    ActivityHelper.launchHomeActivityToHomePage(this@BaseMVVMActivity)
                    finish()
                }
            }
        })
    }

    open fun handleApiExp(apiException: ApiException) {
        // Invalid-token codes are rewrapped as TokenException so they take the same path as a
        // thrown one, whatever showErrorToast returns.
        if (ResponseCode.isInValidToken(apiException.code)) {
            handleTokenExp(TokenException(apiException.code))
        } else if (showErrorToast()) {
            // Code "10000" shows the server's own msg, and any other code is turned into text by
            // PixbeToastUtils.showToastByCode.
            if (apiException.code == "10000") {
                showTipMessage(apiException.msg ?: "")
            } else {
                PixbeToastUtils.showToastByCode(this, apiException.code)
            }
        }
    }

    /**
     * Unlike the cancel paths in onActivityResult and handleTokenExp, this one neither checks
     * loginCancelNeedClose nor finishes the activity.
     */
    override fun onResultCancel() {
        ActivityHelper.launchHomeActivityToHomePage(this)
    }

    protected open fun showLoadingDialog() {
        if (dialog == null) {
            dialog = ProgressDialog(this)
        }
        // Applied on every show, so repeated calls reuse one dialog and keep it non-cancelable.
        dialog?.setCancelable(false)
        dialog?.show()
    }

    open fun loginOk(){

    }

    protected fun hideLoadingDialog() {
        dialog?.dismiss()
        dialog = null
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Checks only on ACTION_DOWN, once per gesture, and the event still goes to super, so taps
        // reach their views.
        if (clickBlankAreaHideKeyboard() && ev != null && ev.action == MotionEvent.ACTION_DOWN) {
            currentFocus?.let {
                if (isShouldHideKeyboard(currentFocus, ev)) {
                    KeyboardUtils.hideSoftInput(this)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    fun isShouldHideKeyboard(v: View?, event: MotionEvent): Boolean {
        if (clickBlankAreaHideKeyboard() && v != null && v is EditText) {
            var leftTop = intArrayOf(0, 0)
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop)
            var left = leftTop[0]
            var top = leftTop[1]
            var bottom = top + v.getHeight()
            var right = left + v.getWidth()
            // Worked example: a field at (100,200) sized 300x50 spans x 100–400 and y 200–250, so
            // a touch at (150,220) returns false and (150,300) returns true, with edges counting
            // as outside because the comparisons are strict.
            return !(event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom)
        }
        return false
    }

    /**
     * Off by default, so dispatchTouchEvent and isShouldHideKeyboard do nothing unless a subclass
     * returns true.
     */
    open fun clickBlankAreaHideKeyboard(): Boolean = false
}
