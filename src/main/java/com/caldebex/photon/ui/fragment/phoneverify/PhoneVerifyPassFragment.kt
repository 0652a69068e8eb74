/*
 * Signs a user in with a phone number and a password instead of an SMS code. The SMS hooks are
 * left empty and the code row is hidden. Pressing next checks the number, validates the password
 * with VerifyTextUtils, and passes an MD5 hash with an empty code to the presenter's login. Server
 * errors are routed the same way as in code login. A successful login, from the presenter or from
 * a session returned for request 1003, also logs the "_1" password-page event after the base
 * handling.
 */
package com.caldebex.photon.ui.fragment.phoneverify

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import com.blankj.utilcode.util.EncryptUtils
import com.weldera.ccomponent.ApiException
import com.weldera.ccomponent.TokenException
import com.caldebex.photon.R
import com.caldebex.photon.analytics.AnalyticsUtils
import com.caldebex.photon.model.api.ResponseCode
import com.caldebex.photon.model.bean.token.Session
import com.caldebex.photon.ui.account.LoginByPrivateKeyActivity
import com.caldebex.photon.ui.account.LoginDialogFragment
import com.caldebex.photon.utils.PixbeToastUtils
import com.caldebex.photon.utils.VerifyTextUtils
import com.caldebex.photon.widget.XEditText

class PhoneVerifyPassFragment : BasePhoneVerifyFragment() {

    /**
     * Left empty because this screen never requests an SMS code.
     */
    override fun sendSmsCodeDoing() {

    }

    /**
     * Left empty because no code is verified here, and login goes straight through the presenter.
     */
    override fun verifyCodeSuccess() {

    }

    override fun onNextBtnClick() {
        // The number is checked before the password, so an invalid number stops here without any
        // password hint.
        if (checkPhoneNumber(view?.findViewById<XEditText>(R.id.phone_input_view)?.text.toString())) {
            val result = VerifyTextUtils.VerifyResult()
            VerifyTextUtils.verifyUserPass(result, view?.findViewById<XEditText>(R.id.input_pass)?.text.toString())
            if (result.isValid) {
                // the server expects the MD5 of the password repeated twice
                val md5 = EncryptUtils.encryptMD5ToString(view?.findViewById<XEditText>(R.id.input_pass)?.text.toString() + view?.findViewById<XEditText>(R.id.input_pass)?.text.toString())
                mPresenter?.login(formatPhone(), md5, "")
            } else {
                // A password that fails the rules only shows the hint from VerifyResult, and
                // nothing is sent to the server.
                PixbeToastUtils.showShort(result.hintResId)
            }
        }
    }

    override fun canKeyLogin(): Boolean {
        return true
    }

    override fun handleApiExp(apiException: ApiException) {
        // The order matches code login: token errors come first, then "420" offers the switch with
        // change(3, ...) carrying the typed number, then "10000" shows the server message, and the
        // rest go to the private-key dialog or a toast chosen by the code.
        if (ResponseCode.isInValidToken(apiException.code)) {
            handleTokenExp(TokenException(apiException.code))
        } else {
            when (apiException.code) {
                "420" -> {
                    showGotoRegisterDialog(object : MaterialDialogListener {
                        override fun onPositiveBtnClick() {
                            changeVerifyTypeListener?.change(3, view?.findViewById<XEditText>(R.id.phone_input_view)?.text.toString())
                        }

                        override fun onNegativeBtnClick() {
                        }
                    })
                }
                "10000" -> showTipMessage(apiException.msg ?: "")
                else -> {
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

    override fun loginSuccess(session: Session) {
        // The base handling runs first, so the analytics event is logged only after the session
        // has been passed to it.
        super.loginSuccess(session)
        AnalyticsUtils.getInstance().logEvent("Register_Flow", "PasswordPage_Click", "[$from]_1")
    }

    override fun canCodeLogin(): Boolean {
        return true
    }

    override fun initView() {
        super.initView()
        // Attaches the inherited textWatcher to the password field, which no other screen in this
        // flow shows.
        view?.findViewById<XEditText>(R.id.input_pass)?.addTextChangedListener(textWatcher)
        view?.findViewById<TextView>(R.id.content_hint)?.visibility = View.GONE
        view?.findViewById<RelativeLayout>(R.id.real_code)?.visibility = View.GONE
        view?.findViewById<TextView>(R.id.content_title)?.text = getString(R.string.account_login_title)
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

    override fun checkNextBtnEnable() {
        // Next is enabled only when both the password and phone fields are non-empty, and their
        // content is validated later in onNextBtnClick.
        view?.findViewById<Button>(R.id.next_btn)?.isEnabled = !view?.findViewById<XEditText>(R.id.input_pass)?.text.isNullOrEmpty() && !view?.findViewById<XEditText>(R.id.phone_input_view)?.text.isNullOrEmpty()
    }

    override fun onDestroyView() {
        // Logs the "_0" password-page event when the view is destroyed, pairing with the "_1"
        // event logged in loginSuccess.
        AnalyticsUtils.getInstance().logEvent("Register_Flow", "PasswordPage_Click", "[$from]_0")
        super.onDestroyView()
    }
}
