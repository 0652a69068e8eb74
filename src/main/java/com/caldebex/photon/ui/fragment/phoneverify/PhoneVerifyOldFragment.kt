/*
 * Confirms the phone number already on the account. The number comes from the current session's
 * user info rather than from an input field, so no checkPhoneNumber call guards these requests. A
 * "check" code is sent to that number and then verified. Success, or a RESULT_OK for request 342,
 * moves the flow on with change(4, ""). The phone input is hidden and a masked number is shown
 * instead.
 */
package com.caldebex.photon.ui.fragment.phoneverify

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.caldebex.photon.R
import com.caldebex.photon.model.bean.token.Session
import com.caldebex.photon.utils.PixbeToastUtils
import com.caldebex.photon.widget.XEditText

class PhoneVerifyOldFragment : BasePhoneVerifyFragment() {

    override fun onNextBtnClick() {
        mPresenter.verifyCodeFromServer(lastPhone, "check", view?.findViewById<XEditText>(R.id.input_code)?.text.toString())
    }

    override fun canKeyLogin(): Boolean {
        return true
    }

    override fun sendSmsCodeDoing() {
        mPresenter?.getVerifyCode(lastPhone, "check")
        view?.findViewById<TextView>(R.id.tv_code)?.isEnabled = false
    }

    override fun sendSmsSuccess() {
        PixbeToastUtils.showShort(getString(R.string.toast_send_sms_old))
    }

    /**
     * Read again on every access, and an absent session or phone gives an empty string.
     */
    private val lastPhone: String
        get() = Session.tryToGetUserInfo()?.phone ?: ""

    override fun verifyCodeSuccess() {
        changeVerifyTypeListener?.change(4, "")
    }

    override fun initView() {
        super.initView()
        view?.findViewById<TextView>(R.id.tv_phonenum)?.visibility = View.VISIBLE
        view?.findViewById<View>(R.id.layout_input_phonenum)?.visibility = View.GONE
        view?.findViewById<TextView>(R.id.content_title)?.visibility = View.GONE
        view?.findViewById<XEditText>(R.id.input_pass)?.visibility = View.GONE
        view?.findViewById<TextView>(R.id.content_hint)?.text = getString(R.string.verify_old_phone)
        val lastPhone = Session.tryToGetUserInfo()?.phone
        view?.findViewById<Button>(R.id.next_btn)?.text = getString(R.string.Done)
        // The length guard keeps the replaced range from starting below zero. For example,
        // "12345678901" has length 11, so indices 3 to 7 are replaced and "123****8901" is shown.
        if (!lastPhone.isNullOrEmpty() && lastPhone.length >= 8) {
            // mask the four digits that precede the last four
            view?.findViewById<TextView>(R.id.tv_phonenum)?.text = getString(R.string.bind_phone, lastPhone.replaceRange(lastPhone.length - 8, lastPhone.length - 4, "****"))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if ((resultCode == Activity.RESULT_OK) && requestCode == 342) {
            changeVerifyTypeListener?.change(4, "")
        }
    }

    override fun checkNextBtnEnable() {
        // Only the code field decides the button state, since there is no phone field to fill in.
        view?.findViewById<Button>(R.id.next_btn)?.isEnabled = !view?.findViewById<XEditText>(R.id.input_code)?.text.isNullOrEmpty()
    }
}
