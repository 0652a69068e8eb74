/*
 * Signs a user in with a phone number and an SMS code, using the presenter and views inherited
 * from BasePhoneVerifyFragment. Sending a code and pressing next both first check the typed number
 * with checkPhoneNumber. The presenter is then asked either to send a "login" code or to verify
 * the entered one. Once the server accepts the code, verifyCodeSuccess logs in with the same
 * number and code. Server errors come back through handleApiExp, and a session returned for
 * request 1003 completes the sign-in directly.
 */
package com.caldebex.photon.ui.fragment.phoneverify

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.weldera.ccomponent.ApiException
import com.weldera.ccomponent.TokenException
import com.caldebex.photon.R
import com.caldebex.photon.analytics.AnalyticsUtils
import com.caldebex.photon.model.api.ResponseCode
import com.caldebex.photon.model.bean.token.Session
import com.caldebex.photon.ui.account.LoginByPrivateKeyActivity
import com.caldebex.photon.ui.account.LoginDialogFragment
import com.caldebex.photon.utils.PixbeToastUtils
import com.caldebex.photon.widget.XEditText

class PhoneVerifyLoginCodeFragment : BasePhoneVerifyFragment() {


    override fun onNextBtnClick() {
        if (checkPhoneNumber(view?.findViewById<XEditText>(R.id.phone_input_view)?.text.toString())) {
            // The code is verified on the server first, and login is requested only from
            // verifyCodeSuccess after that succeeds.
            mPresenter?.verifyCodeFromServer(formatPhone(), "login", view?.findViewById<XEditText>(R.id.input_code)?.text.toString())
        }
    }

    override fun sendSmsCodeDoing() {
        if (checkPhoneNumber(view?.findViewById<XEditText>(R.id.phone_input_view)?.text.toString())) {
            mPresenter?.getVerifyCode(formatPhone(), "login")
            // The send-code button is disabled right after the request so a second tap cannot send
            // another code, and nothing in this class enables it again.
            view?.findViewById<TextView>(R.id.tv_code)?.isEnabled = false
        }
    }

    override fun handleApiExp(apiException: ApiException) {
        // Token errors are checked before the specific codes, so an invalid token never reaches
        // the "420" branch.
        if (ResponseCode.isInValidToken(apiException.code)) {
            handleTokenExp(TokenException(apiException.code))
        } else {
            when (apiException.code) {
                "420" -> {
                    showGotoRegisterDialog(object : MaterialDialogListener {
                        override fun onPositiveBtnClick() {
                            // Switches the flow with change(3, ...) and carries over the number
                            // the user typed.
                            changeVerifyTypeListener?.change(3, view?.findViewById<XEditText>(R.id.phone_input_view)?.text.toString())
                        }

                        override fun onNegativeBtnClick() {
                        }
                    })
                }
                "10000" -> showTipMessage(apiException.msg ?: "")
                else -> {
                    // Any code that is not a token error, "420" or "10000" either opens
                    // LoginDialogFragment, whose action starts private-key login, or falls back to
                    // a toast chosen by the code.
                    if (ResponseCode.isAccountNotKeptCode(apiException.code)) {
                        LoginDialogFragment.show(childFragmentManager, 3) {
                            LoginByPrivateKeyActivity.startLoginByPrivateKey(requireActivity())
                        }
                    } else {
                        PixbeToastUtils.showToastByCode(viewContext, apiException.code)
                    }
                }
            }
        }
    }

    override fun canKeyLogin(): Boolean {
        return true
    }

    override fun initView() {
        super.initView()
        view?.findViewById<TextView>(R.id.content_hint)?.visibility = View.GONE
        view?.findViewById<XEditText>(R.id.input_pass)?.visibility = View.GONE
        view?.findViewById<TextView>(R.id.content_title)?.text = getString(R.string.account_login_title)
    }

    override fun verifyCodeSuccess() {
        // The empty second argument is the password slot, which stays blank because this path
        // signs in with the SMS code.
        mPresenter?.login(formatPhone(), "", view?.findViewById<XEditText>(R.id.input_code)?.text.toString())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                1003 -> {
                    val session = data?.getSerializableExtra("session") as Session
                    loginSuccess(session)
                }
            }
        }
    }

    override fun onDestroyView() {
        // Logs the "_0" login-page event whenever the view is torn down, tagged with the inherited
        // from value.
        AnalyticsUtils.getInstance().logEvent("Register_Flow", "LoginPage_Click", "[$from]_0")
        super.onDestroyView()
    }

    override fun canPassLogin(): Boolean {
        return true
    }
}
