/*
 * Binds a new phone number to the account. After checkPhoneNumber passes, the presenter sends a
 * "binding" code, and next submits the number and code through bindPhone. On success the formatted
 * number goes back to the hosting activity as the "phone" extra with RESULT_OK, and the activity
 * is finished.
 */
package com.caldebex.photon.ui.fragment.phoneverify

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.blankj.utilcode.util.LogUtils
import com.weldera.ccomponent.ApiException
import com.caldebex.photon.R
import com.caldebex.photon.utils.PixbeToastUtils
import com.caldebex.photon.widget.XEditText

class PhoneVerifyNewFragment : BasePhoneVerifyFragment() {

    override fun onNextBtnClick() {
        if (checkPhoneNumber(view?.findViewById<XEditText>(R.id.phone_input_view)?.text.toString())) {
            // Unlike the login screens, there is no separate verify call, because bindPhone
            // submits the number and code together.
            mPresenter?.bindPhone(formatPhone(), view?.findViewById<XEditText>(R.id.input_code)?.text.toString())
        }
    }

    override fun sendSmsCodeDoing() {
        if (checkPhoneNumber(view?.findViewById<XEditText>(R.id.phone_input_view)?.text.toString())) {
            mPresenter?.getVerifyCode(formatPhone(), "binding")
            view?.findViewById<TextView>(R.id.tv_code)?.isEnabled = false
        }
    }

    override fun verifyCodeSuccess() {
        var intent = Intent()
        intent.putExtra("phone", formatPhone())
        // setResult has to come before finish so the caller receives the new number.
        activity?.setResult(Activity.RESULT_OK, intent)

        LogUtils.d("更换绑定手机号码成功：新的手机号码为${formatPhone()}")

        activity?.finish()
    }

    override fun initView() {
        super.initView()
        view?.findViewById<TextView>(R.id.content_title)?.visibility = View.GONE
        view?.findViewById<XEditText>(R.id.input_pass)?.visibility = View.GONE
        view?.findViewById<TextView>(R.id.tv_change_type)?.visibility = View.GONE
        view?.findViewById<Button>(R.id.next_btn)?.text = getString(R.string.Done)
        view?.findViewById<TextView>(R.id.content_hint)?.text = getString(R.string.content_hint_new_phone)
    }

    override fun handleApiExp(apiException: ApiException) {
        // Only "430" gets its own message here, and every other code uses the base class handling.
        when (apiException.code) {
            "430" -> {
                PixbeToastUtils.showShort(getString(R.string.bind_new_phone_failed))
            }
            else -> super.handleApiExp(apiException)
        }
    }
}
