/*
 * Provides an abstract activity base that turns presenter errors into toasts or session handling,
 * sets up a shared toolbar layout and hides the soft keyboard on taps outside a focused field.
 * handleError sends a Throwable to handleApiExp, showNetErrorMsg or handleTokenExp, and
 * handleApiExp can itself turn an invalid-token code into handleTokenExp. Subclasses adjust
 * behaviour through open hooks: showErrorToast, hideKeyboardWhenLoseFocus and the login hooks that
 * onActivityResult calls through SessionHelper.
 */
package com.caldebex.photon.ui

import android.content.Intent
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.KeyboardUtils
import com.weldera.ccomponent.ApiException
import com.weldera.ccomponent.BaseActivity
import com.weldera.ccomponent.BasePresenter
import com.weldera.ccomponent.TokenException
import com.caldebex.photon.R
import com.caldebex.photon.helper.ActivityHelper
import com.caldebex.photon.helper.SessionHelper
import com.caldebex.photon.model.api.ResponseCode
import com.caldebex.photon.utils.PixbeToastUtils

/**
 * 该Activity完全根据业务封装
 * 如果并不需要跨组件使用，请放在自己的业务工程
 */
abstract class PBaseActivity<P : BasePresenter> : BaseActivity<P>() {

    /**
     * These views are looked up with findViewById on every access and never cached, so each is
     * null when the current layout lacks the id; every use goes through ?. for that reason.
     */
    private val toolbar: Toolbar?
        get() = findViewById(R.id.toolbar)

    private val toolbar_title: TextView?
        get() = findViewById(R.id.toolbar_title)

    private val btn_next_step: TextView?
        get() = findViewById(R.id.btn_next_step)

    /**
     * Toast 默认显示提示信息，子类套用重写显示不显示
     */
    open fun showErrorToast() = true

    /**
     * Only this String overload checks showErrorToast; the Int overload below always shows the
     * toast.
     */
    override fun showTipMessage(msg: String) {
        if (showErrorToast())
            PixbeToastUtils.showShort(msg)
    }

    override fun showTipMessage(msg: Int) {
        PixbeToastUtils.showShort(msg)
    }

    override fun showNetErrorMsg(throwable: Throwable) {
        showTipMessage(getString(R.string.general_no_network))
    }


    override fun handleTokenExp(exp: TokenException) {
        SessionHelper.tokenExpired(this, null)
    }

    /**
     * Invalid-token codes are checked first and skip the showErrorToast check, so session expiry
     * still happens when toasts are off. Otherwise the code "10000" shows the server message, or
     * an empty string if msg is null, and any other code goes to showToastByCode.
     */
    override fun handleApiExp(apiException: ApiException) {
        if (ResponseCode.isInValidToken(apiException.code)) {
            handleTokenExp(TokenException(apiException.code))
        } else if (showErrorToast()) {
            if (apiException.code == "10000") {
                showTipMessage(apiException.msg ?: "")
            } else {
                PixbeToastUtils.showToastByCode(viewContext, apiException.code)
            }
        }
    }


    /**
     * These hooks are read by dispatchTouchEvent and by the login callback in onActivityResult. By
     * default the keyboard auto-hide is on and a cancelled login closes the screen.
     */
    protected open fun hideKeyboardWhenLoseFocus() = true
    protected open fun loginOk() {}
    protected open fun loginOther() = false
    protected open fun loginCancelNeedClose() = true


    override fun exit() {
        finish()
    }

    override fun exitForResult() {
        finish()
    }


    /**
     * After the superclass handling, SessionHelper reads the result and answers through the
     * callback, which maps each outcome to loginOk, loginOther or loginCancelNeedClose.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        SessionHelper.checkIsOtherAccountOnActivityResult(this, requestCode, resultCode, data,
            object : SessionHelper.LoginResultCallback {
                override fun onResultOk() {
                    loginOk()
                }

                override fun onResultCancel() {
                    // The home page is launched before finish, so the home screen is started
                    // before this one closes.
                    if (loginCancelNeedClose()) {
                        ActivityHelper.launchHomeActivityToHomePage(this@PBaseActivity)
                        finish()
                    }
                }

                override fun onOtherAccount(): Boolean {
                    return loginOther()
                }
            })
    }

    protected fun initSimpleTitleBar(titleRes: Int) {
        toolbar?.setNavigationIcon(R.drawable.back_icon)
        // The built-in title is cleared because the text goes into the separate toolbar_title
        // view.
        toolbar?.title = ""
        toolbar_title?.text = getString(titleRes)
        toolbar?.let {
            setSupportActionBar(it)
        }
        toolbar?.setNavigationOnClickListener {
            KeyboardUtils.hideSoftInput(this)
            onBackPressed()
        }
    }

    protected fun initSimpleTitleBar(titleRes: Int, back: View.OnClickListener) {
        toolbar?.setNavigationIcon(R.drawable.back_icon)
        toolbar?.title = ""
        toolbar_title?.text = getString(titleRes)
        toolbar?.let {
            setSupportActionBar(it)
        }
        toolbar?.setNavigationOnClickListener(back)
    }

    /**
     * Only ACTION_DOWN is checked, so each tap is tested once at its start. The event is always
     * passed on to super, so the tap still reaches its target.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (hideKeyboardWhenLoseFocus()) {
                if (isShouldHideKeyboard(v, ev)) {
                    // The !! holds because isShouldHideKeyboard returns true only for a non-null
                    // EditText.
                    KeyboardUtils.hideSoftInput(v!!)
                }
            }
        }

        return super.dispatchTouchEvent(ev)
    }

    /**
     * This works on the toolbar the caller passes in, not the R.id.toolbar lookup. The optional
     * action runs before onBackPressed.
     */
    protected fun initNoTitleToolbar(
        toolbar: Toolbar?,
        icon: Int = R.drawable.back_icon,
        action: (() -> Unit)? = null
    ) {
        toolbar?.setNavigationIcon(
            ContextCompat.getDrawable(
                this,
                icon
            )
        )
        toolbar?.setNavigationOnClickListener {
            action?.invoke()
            onBackPressed()
        }
    }

    protected fun setToolbarColor(colorRes: Int) {
        toolbar?.setBackgroundResource(colorRes)
    }

    protected fun setToolbarAlpha(alpha: Float) {
        toolbar?.alpha = alpha
    }


    /**
     * Returns true only when the focused view is an EditText and the touch point, cut to Int, lies
     * outside its visible rectangle. For example, a field at (0,100)-(500,200) and a tap at
     * (250,400) gives true.
     */
    private fun isShouldHideKeyboard(v: View?, event: MotionEvent): Boolean {
        if (v != null && v is EditText) {
            val rect = Rect()
            v.getGlobalVisibleRect(rect)
            return !rect.contains(event.x.toInt(), event.y.toInt())
        }
        return false
    }

    /**
     * 返回Toolbar 右侧文字
     * 并且展示
     */
    protected fun showNextBtn(listener: View.OnClickListener): TextView? {
        btn_next_step?.visibility = View.VISIBLE
        btn_next_step?.setOnClickListener(listener)
        return btn_next_step
    }

    /**
     * The action runs after whichever branch handled the error. HttpException and unlisted
     * throwables both end in showNetErrorMsg.
     */
    protected fun handleError(throwable: Throwable, action: (() -> Unit)? = null) {
        throwable.printStackTrace()
        when (throwable) {
            is ApiException -> {
                handleApiExp(throwable)
            }
            is retrofit2.HttpException -> {
                showNetErrorMsg(throwable)
            }
            is TokenException -> {
                handleTokenExp(throwable)
            }
            else -> {
                showNetErrorMsg(throwable)
            }
        }
        action?.invoke()
    }


}
