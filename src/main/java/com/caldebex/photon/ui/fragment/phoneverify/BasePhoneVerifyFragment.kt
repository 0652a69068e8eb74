/*
 * Shared base for the phone verification screens: it sets up the phone, country-code and SMS-code
 * inputs, enables the next button only while both inputs hold text, and shows a tappable line that
 * offers other sign-in modes. Subclasses choose which modes to offer through the three can…Login
 * hooks, and they supply the next-button and send-code actions. The presenter reports back through
 * the contract callbacks for countdown, loading, errors and login success. newInstance picks the
 * concrete subclass from a type constant and stores type, origin, phone and two optional info
 * parcels in the arguments, which initView reads. Mode switches leave through
 * changeVerifyTypeListener, which the host sets.
 */
package com.caldebex.photon.ui.fragment.phoneverify

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import com.blankj.utilcode.util.KeyboardUtils
import com.weldera.ccomponent.ApiException
import com.weldera.ccomponent.RxNetLife
import com.caldebex.photon.R
import com.caldebex.photon.analytics.AnalyticsUtils
import com.caldebex.photon.contract.PhoneVerifyContract
import com.caldebex.photon.model.api.ResponseCode
import com.caldebex.photon.model.bean.token.Session
import com.caldebex.photon.model.bean.token.WeChatInfo
import com.caldebex.photon.model.bean.token.WeiboInfo
import com.caldebex.photon.presenter.PhoneVerifyPresenter
import com.caldebex.photon.ui.PBaseFragment
import com.caldebex.photon.ui.account.LoginByPrivateKeyActivity
import com.caldebex.photon.ui.account.LoginDialogFragment
import com.caldebex.photon.ui.activity.AccountCountryActivity
import com.caldebex.photon.utils.FastClickUtils
import com.caldebex.photon.utils.PixbeToastUtils
import com.caldebex.photon.utils.VerifyTextUtils
import kotlinx.android.synthetic.main.fragment_verify.*
import java.io.Serializable

abstract class BasePhoneVerifyFragment : PBaseFragment<PhoneVerifyPresenter>(), PhoneVerifyContract.View {
    /**
     * Origin tag read from the arguments in initView and embedded in analytics labels as
     * "[from]_n".
     */
    var from: String = ""

    protected var loadingDialog: ProgressDialog? = null

    /**
     * Country code without the plus sign; onActivityResult can set it to null when the picker
     * result has no result_code extra.
     */
    var mSelectCountryCode: String? = DEFAULT_COUNTRY_CODE

    /**
     * One watcher is shared by both inputs (attached in initListener), so any edit re-runs
     * checkNextBtnEnable, which subclasses may override.
     */
    val textWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            checkNextBtnEnable()
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }
    }

    override fun setFragmentView(): Int {
        return R.layout.fragment_verify
    }

    override fun createPresenter() = PhoneVerifyPresenter(this)

    override fun sendSmsSuccess() {

    }

    /**
     * Re-enables the send-code view so the user can retry after the presenter reports a failure.
     */
    override fun getCodeFailed() {
        tv_code.isEnabled = true
    }

    /**
     * Order matters: initChangeType reads the arguments and the can…Login hooks, then attaches the
     * text watcher, so the phone prefill on the next line already triggers checkNextBtnEnable.
     */
    override fun initView() {
        from = arguments?.getString(FROM) ?: ""
        initChangeType()
        phone_input_view.setText(arguments?.getString(PHONE, "").toString())

        tv_code.setOnClickListener {
            sendSmsCodeDoing()
        }
        input_code.setDisableIcon(true)

        next_btn.setOnClickListener {
            // The subclass action runs only when safeClick allows it, but the keyboard is hidden
            // on every tap.
            if (FastClickUtils.safeClick()) {
                onNextBtnClick()
            }
            KeyboardUtils.hideSoftInput(requireActivity())
        }

        phone_country_selector.setOnClickListener {
            if (FastClickUtils.safeClick()) {
                // The chosen code comes back in onActivityResult under REQUEST_COUNTRY_CODE.
                startActivityForResult(Intent(context, AccountCountryActivity::class.java), REQUEST_COUNTRY_CODE)
            }
        }
        phone_country_selector.text = "+$mSelectCountryCode"
    }

    abstract fun onNextBtnClick()

    abstract fun sendSmsCodeDoing()

    open fun canCodeLogin() = false

    open fun canPassLogin() = false

    open fun canKeyLogin() = false

    /**
     * Colors everything after the first time.toString().length characters with color_a0a0a0, so
     * the number is expected to lead the formatted text; for example, time 9 leaves one leading
     * character uncolored and time 60 leaves two.
     */
    override fun countDown(time: Int) {
        val countText = getString(R.string.count_down_code, time)
        val spannable = SpannableString(countText)
        spannable.setSpan(
                ForegroundColorSpan(this.resources.getColor(R.color.color_a0a0a0)),
                time.toString().length,
                spannable.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        tv_code.text = spannable
    }

    override fun setSendText() {
        tv_code.text = getString(R.string.string_get_code)
        tv_code.isEnabled = true
    }

    /**
     * Hands the session back to the hosting activity as a Serializable extra under "session" with
     * result code 101, then closes that activity.
     */
    override fun loginSuccess(session: Session) {
        val intent = Intent()
        intent.putExtra("session", session as Serializable?)
        activity?.setResult(101, intent)
        activity?.finish()
    }

    /**
     * Example: code 86 and input 12345 give "86:12345"; the phone part is the raw input text.
     */
    fun formatPhone() = "$mSelectCountryCode:${phone_input_view.text}"

    /**
     * Builds the mode-switch sentence from the first matching combination, in the order code+key,
     * pass+key, pass, code, key. No branch pairs code with password: with both of those true and
     * key false, only the password text appears, and with all three true the password link is left
     * out.
     */
    private fun initChangeType() {
        val passStr = getString(R.string.login_password)
        // The !! requires the fragment to be created with arguments, as newInstance does.
        val keyStr = if (arguments!!.getInt(TYPE) == TYPE_VERIFY_OLD) {
            getString(R.string.newphone_private_key)
        } else {
            getString(R.string.login_private_key)
        }
        val codeStr = getString(R.string.login_sms)

        val canPassLogin = canPassLogin()
        val canKeyLogin = canKeyLogin()
        val canCodeLogin = canCodeLogin()
        val showStr: String
        if (canCodeLogin && canKeyLogin) {
            showStr = getString(R.string.login_two_type, codeStr, keyStr)
        } else if (canPassLogin && canKeyLogin) {
            showStr = getString(R.string.login_two_type, passStr, keyStr)
        } else if (canPassLogin) {
            showStr = getString(R.string.login_one_type, passStr)
        } else if (canCodeLogin) {
            showStr = getString(R.string.login_one_type, codeStr)
        } else if (canKeyLogin) {
            if (arguments!!.getInt(TYPE) == TYPE_VERIFY_OLD) {
                showStr = getString(R.string.rebind_one_type, keyStr)
            } else {
                showStr = getString(R.string.login_one_type, keyStr)
            }
        } else {
            // No mode is offered: the view gets empty text and no spans are added.
            showStr = ""
        }
        val spannable = SpannableString(showStr)
        // The contains check keeps indexOf from returning -1 when the chosen branch left out this
        // label, since setSpan rejects a negative start.
        if (canCodeLogin && showStr.contains(codeStr)) {
            spannable.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // Passes the phone typed so far so the next screen can be prefilled with it.
                    changeVerifyTypeListener?.change(TYPE_LOGIN_CODE, phone_input_view.text.toString())
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = Color.parseColor("#459CFC")
                    ds.isUnderlineText = false
                }

            }, showStr.indexOf(codeStr), showStr.indexOf(codeStr) + codeStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.setSpan(
                    ForegroundColorSpan(Color.parseColor("#459CFC")),
                    showStr.indexOf(codeStr),
                    showStr.indexOf(codeStr) + codeStr.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        if (canPassLogin && showStr.contains(passStr)) {
            spannable.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    AnalyticsUtils.getInstance().logEvent("Register_Flow", "LoginPage_Click", "[$from]_1")
                    changeVerifyTypeListener?.change(TYPE_LOGIN_PASS, phone_input_view.text.toString())
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = Color.parseColor("#459CFC")
                    ds.isUnderlineText = false
                }

            }, showStr.indexOf(passStr), showStr.indexOf(passStr) + passStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.setSpan(
                    ForegroundColorSpan(Color.parseColor("#459CFC")),
                    showStr.indexOf(passStr),
                    showStr.indexOf(passStr) + passStr.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // This span has no contains check; every branch reachable with canKeyLogin true includes
        // keyStr, so indexOf finds it.
        if (canKeyLogin) {
            spannable.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    AnalyticsUtils.getInstance().logEvent("Register_Flow", "LoginPage_Click", "[$from]_3")
                    // Forwards the screen type from the arguments, defaulting to 0 when it is
                    // missing.
                    changeVerifyTypeListener?.goPrivateKey(arguments?.getInt(TYPE, 0)
                            ?: 0)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = Color.parseColor("#459CFC")
                    ds.isUnderlineText = false
                }
            }, showStr.indexOf(keyStr), showStr.indexOf(keyStr) + keyStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            spannable.setSpan(ForegroundColorSpan(Color.parseColor("#459CFC")),
                    showStr.indexOf(keyStr), showStr.indexOf(keyStr) + keyStr.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        // LinkMovementMethod is what makes the ClickableSpans respond to taps; the transparent
        // highlight hides the pressed background.
        tv_change_type.movementMethod = LinkMovementMethod.getInstance()
        tv_change_type.text = spannable
        tv_change_type.highlightColor = Color.TRANSPARENT

        initListener()
    }

    private fun initListener() {
        phone_input_view.addTextChangedListener(textWatcher)
        input_code.addTextChangedListener(textWatcher)
    }

    /**
     * Only a successful country pick is handled: the new code replaces the prefix, and clearing
     * the phone field re-runs checkNextBtnEnable through the watcher, which disables the next
     * button.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (Activity.RESULT_OK == resultCode && requestCode == REQUEST_COUNTRY_CODE) {
            mSelectCountryCode = data?.getStringExtra("result_code")
            phone_country_selector.text = "+$mSelectCountryCode"
            phone_input_view.setText(null)
            KeyboardUtils.showSoftInput(phone_input_view)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the requests registered under netKey when the fragment is destroyed.
        RxNetLife.clear(netKey)
    }

    /**
     * Base rule: both the phone and the code must be non-empty; subclasses with other inputs can
     * override it.
     */
    open fun checkNextBtnEnable() {
        next_btn.isEnabled = !(phone_input_view.text.isNullOrEmpty()
                || input_code.text.isNullOrEmpty())
    }

    /**
     * Country code 86 goes through verifyCnPhone and any other code through verifyRequiredField;
     * on failure the result's hint resource is shown as a toast and false is returned.
     */
    fun checkPhoneNumber(phone: String): Boolean {
        val verifyResult = VerifyTextUtils.VerifyResult()
        val isDefaultCode = TextUtils.equals(mSelectCountryCode, DEFAULT_COUNTRY_CODE)
        if (isDefaultCode) {
            VerifyTextUtils.verifyCnPhone(verifyResult, phone)
        } else {
            VerifyTextUtils.verifyRequiredField(verifyResult, phone)
        }
        return if (verifyResult.isValid.not()) {
            PixbeToastUtils.showShort(verifyResult.hintResId)
            false
        } else {
            true
        }
    }

    /**
     * Creates the dialog once and reuses it; touch and back can't dismiss it, so it closes only
     * through dismissLoading.
     */
    override fun showLoading() {
        if (null == loadingDialog) {
            loadingDialog = ProgressDialog(activity)
            loadingDialog?.setCanceledOnTouchOutside(false)
            loadingDialog?.setCancelable(false)
        }
        if (loadingDialog != null && !loadingDialog!!.isShowing) {
            loadingDialog?.show()
        }
    }

    override fun dismissLoading() {
        if (loadingDialog != null && loadingDialog!!.isShowing) {
            loadingDialog!!.dismiss()
        }
    }

    override fun onDestroyView() {
        // Hides the keyboard whenever the view is torn down, before the base teardown runs.
        KeyboardUtils.hideSoftInput(requireActivity())
        super.onDestroyView()
    }

    /**
     * Codes matched by isAccountNotKeptCode show dialog type 3, whose confirm action opens
     * private-key login; all other codes go to the base handling.
     */
    override fun handleApiExp(apiException: ApiException) {
        if (ResponseCode.isAccountNotKeptCode(apiException.code)) {
            LoginDialogFragment.show(childFragmentManager,
                    3) {
                LoginByPrivateKeyActivity.startLoginByPrivateKey(requireActivity())
            }
        } else {
            super.handleApiExp(apiException)
        }
    }


    /**
     * Logs the "_2" analytics label, then shows dialog type 1 on the activity's fragment manager;
     * only the listener's positive callback is called here.
     */
    internal fun showGotoRegisterDialog(listener: MaterialDialogListener?) {
        AnalyticsUtils.getInstance().logEvent("Register_Flow", "LoginPage_Click", "[$from]_2")
        LoginDialogFragment.show(activity?.supportFragmentManager,
                1) {
            listener?.onPositiveBtnClick()
        }
    }

    interface MaterialDialogListener {
        fun onPositiveBtnClick()
        fun onNegativeBtnClick()
    }

    /**
     * Set by the host; while it is null, tapping a mode link does nothing.
     */
    var changeVerifyTypeListener: TypeChangeListener? = null

    interface TypeChangeListener {
        /**
         * 切换到登陆方式
         * @param type 1 验证码，2 密码
         */
        fun change(type: Int, phone: String)

        /**
         * 去输入私钥
         */
        fun goPrivateKey(type: Int)
    }

    companion object {
        const val TYPE_LOGIN_CODE = 1
        const val TYPE_LOGIN_PASS = 2
        const val TYPE_CREATE = 3
        const val TYPE_BIND_NEW = 4
        const val TYPE_VERIFY_OLD = 5
        const val FROM = "from"
        const val TYPE = "type"
        const val PHONE = "phonenum"
        /**
         * Starting value of mSelectCountryCode and the code that selects verifyCnPhone in
         * checkPhoneNumber.
         */
        val DEFAULT_COUNTRY_CODE = "86"
        const val REQUEST_COUNTRY_CODE = 12345
        @JvmStatic
        fun newInstance(
                type: Int,
                weiboInfo: WeiboInfo?,
                wechatInco: WeChatInfo?,
                inputphone: String,
                from: String
        ): BasePhoneVerifyFragment? {
            // An unknown type yields null; the bundle is still built but never attached, and the
            // caller receives null.
            val fragment = when (type) {
                TYPE_LOGIN_CODE -> {
                    PhoneVerifyLoginCodeFragment()
                }
                TYPE_LOGIN_PASS -> {
                    PhoneVerifyPassFragment()
                }
                TYPE_CREATE -> {
                    PhoneVerifyRegisterFragment()
                }
                TYPE_BIND_NEW -> {
                    PhoneVerifyNewFragment()
                }
                TYPE_VERIFY_OLD -> {
                    PhoneVerifyOldFragment()
                }
                else -> null
            }
            val bundle = Bundle()
            bundle.putInt(TYPE, type)
            bundle.putString(FROM, from)
            bundle.putString(PHONE, inputphone)
            // Either info parcel may be null; the receiving subclass reads them back under these
            // two keys.
            bundle.putParcelable("wechat_info", wechatInco)
            bundle.putParcelable("weibo_info", weiboInfo)
            fragment?.arguments = bundle
            return fragment
        }
    }
}
