/*
 * Runs a withdrawal form where the user enters an amount and picks Alipay (typing an account) or
 * WeChat (bound through WeChat auth), then confirms in a dialog before the presenter submits the
 * request. initView reads the MyWalletInfo extra into data, wires every listener and selects
 * Alipay by default. checkinput is re-run after amount or account edits and method switches, and
 * it recomputes the button state and the hint line from data.money. WeChat binding runs from
 * applyWechatAuth through WXManager to mWxAuthListener, then bindWeiXin and the presenter. The
 * presenter's callbacks bindWxSuccess and applySuccess update the screen or open the completion
 * screen, and MoneyFilter limits what the amount field accepts.
 */
package com.caldebex.photon.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.View

import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.caldebex.photon.R
import com.caldebex.photon.contract.ApplyWithDrawContract
import com.caldebex.photon.model.bean.ApplyWithDrawResult
import com.caldebex.photon.model.bean.BaseResponseBean
import com.caldebex.photon.model.bean.MyWalletInfo
import com.caldebex.photon.model.bean.UserInfoDetail
import com.caldebex.photon.model.bean.token.Session
import com.caldebex.photon.model.doubleParse
import com.caldebex.photon.presenter.ApplyWithdrawPresenter
import com.caldebex.photon.ui.PBaseActivity
import com.caldebex.photon.utils.FastClickUtils
import com.caldebex.photon.utils.PixbeToastUtils
import com.caldebex.photon.utils.PixgramUtils
import com.valvarel.pixbe.wxapi.WXAuthListener
import com.valvarel.pixbe.wxapi.WXManager
import kotlinx.android.synthetic.main.activity_apply_with_drawal.*

import java.util.regex.Pattern

class ApplyWithDrawalAct : PBaseActivity<ApplyWithdrawPresenter>(), ApplyWithDrawContract.View {

    companion object {
        /**
         * Extra key shared by genIntent when writing the wallet info and by initView when reading
         * it back.
         */
        const val NUM = "data"

        /**
         * initView reads this extra with a non-null assertion, so a null data here ends in a
         * NullPointerException when the screen starts.
         */
        fun genIntent(context: Context, data: MyWalletInfo?): Intent {
            val intent = Intent(context, ApplyWithDrawalAct::class.java)
            intent.putExtra(NUM, data)
            return intent
        }
    }

    /**
     * Assigned in initView before checkinput or any listener reads it; reading it earlier throws
     * because it is lateinit.
     */
    lateinit var data: MyWalletInfo

    override fun setContentViewId(): Int {
        return R.layout.activity_apply_with_drawal
    }

    /**
     * Stores the returned detail in Session and swaps the unbind prompt for the nickname.
     * checkinput is not called here, so the button state only changes on the next edit or method
     * switch.
     */
    override fun bindWxSuccess(it: UserInfoDetail) {
        Session.setUserInfoDetail(this, it)
        wechat_nickname_unbind.visibility = View.GONE
        wechat_nickname_bind.visibility = View.VISIBLE
        wechat_nickname_bind.text = it.wechatNickName
    }

    /**
     * Called only from mWxAuthListener and only with a non-empty code; nothing is sent while
     * mPresenter is null.
     */
    private fun bindWeiXin(wxAuthCode: String) {
        mPresenter?.bindWeChat(wxAuthCode)
    }

    override fun createPresenter(): ApplyWithdrawPresenter? {
        return ApplyWithdrawPresenter(this)
    }

    override fun initView() {
        title_view.text = (getString(R.string.user_earings_item_withdraw))
        back_button.setOnClickListener {
            if (FastClickUtils.safeClick(200)) {
                onBackPressed()
            }
        }
        // Key 3 must match the key used by reqAuth in applyWechatAuth and by
        // unRegisterWXAuthListener in onDestroy, so that auth results reach mWxAuthListener.
        WXManager.getInstance(this).registerWXAuthListener(3, mWxAuthListener)
        data = intent.getParcelableExtra<MyWalletInfo>(NUM)!!
        if (data == null) return

        // Fills the tip with the minimum amount, formatted by doubleParse, and the review day
        // count.
        tip_content.text = getString(R.string.tip_applywithdraw_contnet, doubleParse(
            this@ApplyWithDrawalAct,
            data.minAmount.toDouble()
        ), data.reviewDay.toString())
        // The amount field is still empty here, so this shows the available balance and leaves the
        // button disabled.
        checkinput()

        // Outside Chinese the empty field uses 14sp, and the watcher below switches to 24sp once
        // text is present.
        if (!PixgramUtils.isChinaLanguage()) {
            withdraw_number.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        }
        withdraw_number.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Typing shows the unit label at 24sp, and clearing the field hides it and
                // restores the locale size, before the shared check runs.
                if (s != null && s.isNotEmpty()) {
                    input_unit.visibility = View.VISIBLE
                    withdraw_number.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f)
                } else {
                    if (!PixgramUtils.isChinaLanguage()) {
                        withdraw_number.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                    } else {
                        withdraw_number.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f)
                    }
                    input_unit.visibility = View.GONE
                }
                checkinput()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        // On focus loss, a non-empty amount below minAmount shows the red minimum warning and
        // disables the button. Nothing here re-enables it, which is left to the next checkinput.
        withdraw_number.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                val txt = withdraw_number.text
                if (txt != null && txt.isNotEmpty()) {
                    if (withdraw_number.text.toString().toDouble() < data.minAmount) {
                        hint_withdraw!!.text = getString(
                            R.string.withdraw_input_check_min, doubleParse(
                                this@ApplyWithDrawalAct,
                                data.minAmount.toDouble()
                            )
                        )
                        hint_withdraw!!.setTextColor(resources.getColor(R.color.color_ff0000))
                        apply_withdraw.isEnabled = false
                    }

                }
            }
        }

        // Alipay sends way 2 with the typed account; otherwise way 3 is sent with an empty account
        // string.
        apply_withdraw.setOnClickListener {
            if (FastClickUtils.safeClick()) {
                var account = ""
                var withdrawWay: Int
                if (ll_alipay.isSelected) {
                    withdrawWay = 2
                    account = et_alipay.text.toString()
                } else {
                    withdrawWay = 3
                }
                var amount = withdraw_number.text.toString()
                // A non-numeric amount throws below and is caught with an empty handler, so the
                // tap then does nothing and shows no message.
                try {
                    val amountDouble = amount.toDouble()
                    // The minimum and balance are checked again at submit time. For example, with
                    // minAmount 10 and money 50, an input of 5 shows the minimum warning, 60 shows
                    // the insufficient message, and 30 opens the dialog.
                    if (amountDouble < data.minAmount) {

                        hint_withdraw!!.text = getString(
                            R.string.withdraw_input_check_min, doubleParse(
                                this@ApplyWithDrawalAct,
                                data.minAmount.toDouble()
                            )
                        )
                        hint_withdraw!!.setTextColor(resources.getColor(R.color.color_ff0000))
                        return@setOnClickListener
                    }
                    if (amountDouble > data.money) {
                        hint_withdraw!!.text = getString(R.string.photon_withdraw_insufficient)
                        hint_withdraw!!.setTextColor(resources.getColor(R.color.color_ff0000))
                        return@setOnClickListener
                    }
                    var content = ""
                    if (withdrawWay == 2) {
                        content = getString(
                            R.string.dialog_withdraw_alipay, doubleParse(
                                this@ApplyWithDrawalAct,
                                amountDouble
                            ), et_alipay.text.toString()
                        )
                    } else {
                        content = getString(
                            R.string.dialog_withdraw_wechat, doubleParse(
                                this@ApplyWithDrawalAct,
                                amountDouble
                            ), wechat_nickname_bind.text.toString()
                        )
                    }
                    val code = content
                    // The positive button closes the dialog and submits through the presenter,
                    // whose success arrives in applySuccess; the negative button only closes it.
                    var dialog = MaterialDialog.Builder(this)
                        .content(code)
                        .positiveText(R.string.user__withdraw_confirm)
                        .onPositive(MaterialDialog.SingleButtonCallback { dialog, which ->
                            dialog.cancel()
                            mPresenter?.applyWithDraw(
                                account,
                                withdrawWay,
                                amountDouble
                            )
                        }).negativeText(R.string.user_change_withdraw_cancel)
                        .onNegative(MaterialDialog.SingleButtonCallback { dialog, which -> dialog.cancel() })

                        .build()
                    PixgramUtils.setDialogAllCaps(dialog)
                    dialog.show()
                } catch (ex: NumberFormatException) {

                }
            }
        }

        ll_alipay.setOnClickListener {
            checkState(true)
            checkinput()
        }

        // Switching to WeChat clears the Alipay account, so returning to Alipay requires typing it
        // again.
        ll_wechat.setOnClickListener {
            et_alipay.text.clear()
            checkState(false)
            checkinput()
        }
        // The 10-character limit applies first, then MoneyFilter checks the characters, the
        // decimal places and the size.
        withdraw_number.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(10), MoneyFilter())

        // Runs the Alipay listener so Alipay is selected by default. It runs before the account
        // watcher below is attached.
        ll_alipay.performClick()
        et_alipay.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                checkinput()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }


    /**
     * Toggles selection and visibility between the two methods. The WeChat branch picks the bound
     * or unbound view from data.isBindWechat, which is fixed at launch, but takes the nickname
     * from Session.
     */
    fun checkState(checkAlipay: Boolean) {
        if (checkAlipay) {
            ll_alipay!!.isSelected = true
            ll_wechat!!.isSelected = false
            tv_alipay!!.visibility = View.VISIBLE
            et_alipay!!.visibility = View.VISIBLE
            tv_wechat.visibility = View.GONE
            wechat_nickname_bind.visibility = View.GONE
            wechat_nickname_unbind.visibility = View.GONE
            hint_wechat_bind.visibility = View.GONE
        } else {
            ll_alipay!!.isSelected = false
            ll_wechat!!.isSelected = true

            tv_wechat!!.visibility = View.VISIBLE
            tv_alipay!!.visibility = View.GONE
            et_alipay!!.visibility = View.GONE

            val detail = Session.tryToGetUserInfo()
            if (data.isBindWechat == 0) {
                wechat_nickname_unbind.visibility = View.VISIBLE
                wechat_nickname_bind.visibility = View.GONE
                hint_wechat_bind.visibility = View.GONE

                // The colored, clickable part starts just after the first comma, or at index 1
                // when there is none. For example, with a comma at index 5 the span covers index 6
                // through the end.
                val spannable = SpannableString(resources.getString(R.string.hint_wechat_unbind))
                var index = 1
                if (spannable.indexOf(",") != -1) {
                    index = spannable.indexOf(",") + 1
                }
                spannable.setSpan(
                    ForegroundColorSpan(
                        resources.getColor(
                            R.color.color_ffd712
                        )
                    ),
                    index,
                    spannable.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // Without LinkMovementMethod the ClickableSpan would not receive taps.
                wechat_nickname_unbind.setMovementMethod(LinkMovementMethod.getInstance())
                spannable.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        applyWechatAuth()
                    }
                }, index, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                wechat_nickname_unbind.text = spannable
            } else {
                wechat_nickname_unbind.visibility = View.GONE
                wechat_nickname_bind.visibility = View.VISIBLE
                wechat_nickname_bind.text = detail.wechatNickName
                hint_wechat_bind.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Because && binds tighter than ||, the first value is true for Alipay with a non-empty
     * account, or for WeChat with a bound nickname and a non-empty amount. The amount checks below
     * can then turn it off.
     */
    private fun checkinput() {
        apply_withdraw.isEnabled =
                ll_alipay.isSelected && !TextUtils.isEmpty(et_alipay.text) || (ll_wechat.isSelected && !TextUtils.isEmpty(
            wechat_nickname_bind.text
        ) && !TextUtils.isEmpty(withdraw_number.text))
        try {
            if (TextUtils.isEmpty(withdraw_number.text)) {
                hint_withdraw.text = getString(
                    R.string.withdraw_useable, doubleParse(
                        this@ApplyWithDrawalAct,
                        data.money
                    )
                )
                hint_withdraw.setTextColor(resources.getColor(R.color.color_a0a0a0))
                apply_withdraw.isEnabled = false
            }
            val amount = withdraw_number.text.toString().toDouble()
            // For example, with money 50, an input of 50.01 shows the red insufficient message and
            // disables the button. An input of 50 shows the grey balance hint, and this branch
            // does not re-enable the button.
            if (amount > data.money) {
                hint_withdraw.text = getString(R.string.photon_withdraw_insufficient)
                apply_withdraw.isEnabled = false
                hint_withdraw.setTextColor(resources.getColor(R.color.color_ff0000))
            } else {
                hint_withdraw.text = getString(
                    R.string.withdraw_useable, doubleParse(
                        this@ApplyWithDrawalAct,
                        data.money
                    )
                )
                hint_withdraw.setTextColor(resources.getColor(R.color.color_a0a0a0))
            }

        } catch (ex: NumberFormatException) {

        }
        // The button text color follows whatever enabled state the steps above left.
        if (apply_withdraw.isEnabled)
            apply_withdraw.setTextColor(resources.getColor(R.color.color_1e1e1e))
        else
            apply_withdraw.setTextColor(resources.getColor(R.color.color_a0a0a0))

    }

    /**
     * Auth needs the WeChat app installed. The result of reqAuth(3) comes back through
     * mWxAuthListener, registered under the same key.
     */
    private fun applyWechatAuth() {
        val instance = WXManager.getInstance(this)
        if (!instance.isWXAppInstalled()) {
            PixbeToastUtils.showShort(R.string.wexin_not_installed)
            return
        }
        instance.reqAuth(3)
    }

    /**
     * Passes the response data to the completion screen and finishes, so going back does not
     * return to this form.
     */
    override fun applySuccess(it: BaseResponseBean<ApplyWithDrawResult>) {
        startActivity(WithDrawCompleteAct.genIntent(this@ApplyWithDrawalAct, it.data))
        finish()
    }

    /**
     * Bridges WXManager auth callbacks into this screen; an empty code is ignored.
     */
    private val mWxAuthListener = object : WXAuthListener {
        override fun notifyWXAuthCompleted(wxAuthCode: String) {
            LogUtils.d("WXAuth completed and wxAuthCode: $wxAuthCode")
            if (!TextUtils.isEmpty(wxAuthCode)) {
                bindWeiXin(wxAuthCode)
            }
        }

        override fun notifyWxAuthCanceled(errorCode: Int) {
            // Error code -4 shows the failure message, and any other code shows the cancel
            // message.
            PixbeToastUtils.showShort(if (errorCode == -4) R.string.wexin_authorize_failure else R.string.wexin_authorize_cancel)
        }
    }

    override fun onResume() {
        // Hides the keyboard 50ms after resume, and onPause hides it again when leaving.
        Handler().postDelayed( {
            KeyboardUtils.hideSoftInput(this)
        }, 50)
        super.onResume()
    }

    override fun onPause() {
        KeyboardUtils.hideSoftInput(this)
        super.onPause()
    }

    override fun onDestroy() {
        // Unregisters key 3 to match the registration in initView.
        WXManager.getInstance(this).unRegisterWXAuthListener(3)
        super.onDestroy()
    }

    /**
     * Following the InputFilter contract, returning null accepts the input unchanged, returning an
     * empty string drops it, and returning dest.subSequence(dstart, dend) keeps the replaced text,
     * which rejects the edit.
     */
    class MoneyFilter : InputFilter {

        lateinit var mPattern: Pattern
        /**
         * Upper bound for the combined value checked at the end of filter.
         */
        private val MAX_VALUE = Int.MAX_VALUE // 最大输入值 内存最大值
        private val POINTER_LENGTH = 2 // 小数点后的位数
        private val POINTER = "." // 小数点
        private val ZERO = "0"
        init {
            // 只允许数字和小数点
            mPattern = Pattern.compile("([0-9]|\\.)*")
        }

        /**
         *
         * @param source 新输入的字符串
         * @param start 新输入的字符串起始下标
         * @param end 新输入的字符串终点下标（不含）
         * @param dest 输入之前文本框内容
         * @param dstart 被替换内容在原文本中的起始下标
         * @param dend 被替换内容在原文本中的终点下标（不含）
         * @return 输入内容
         */
        override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
            val sourceText = source.toString()
            val destText = dest.toString()
            //验证删除等按键
            if (TextUtils.isEmpty(sourceText)) {
                // Deletions arrive as an empty source, and returning an empty string lets them
                // through unchanged.
                return ""
            }
            val matcher = mPattern.matcher(source)
            //已经存在小数点的情况下，只能输入数字
            if (destText!!.contains(POINTER)) {
                if (!matcher.matches()) {
                    return ""
                } else {
                    if (POINTER == source.toString()) return ""
                    //验证小数位精度，只能输入两位
                    val index = destText.indexOf(POINTER)
                    // The distance from the point to the end of the replaced range decides the
                    // edit. For example, with dest "12.3" and the cursor at the end, dend 4 minus
                    // index 2 gives 2, which is allowed. With "12.34" it gives 3, which is
                    // rejected. Edits before the point give a value of zero or less and pass.
                    val length = dend - index
                    if (length > POINTER_LENGTH) {
                        return dest.subSequence(dstart, dend)
                    }
                }
            } else {
                // With no point yet, non-digits are rejected, as is a point typed into an empty
                // field and a digit after a lone "0". A point inserted more than two characters
                // before the end is also rejected. For example, dest "1234" with dstart 1 gives 1
                // < 2, which would leave three decimals.
                if (!matcher.matches()) {
                    return ""
                } else if (POINTER == source.toString() && TextUtils.isEmpty(destText)) {
                    //小数点在最前面
                    return ""
                } else if (POINTER != source.toString() && ZERO == destText) {
                    //内容为[0]时只能输入小数点
                    return ""
                } else if (POINTER == source.toString() && dstart < destText.length - 2) {
                    // 小数点后最多保留两位
                    return ""
                }
            }
            // 验证输入金额的大小
            val sumText = destText + sourceText
            // The source is appended to the end of dest whatever the cursor position, and a result
            // that does not parse rejects the input.
            val sumDouble = sumText.toDoubleOrNull() ?: return ""
            // A sum above Int.MAX_VALUE keeps the replaced text, and anything else accepts the
            // input as typed.
            return if (sumDouble > MAX_VALUE) {
                dest.subSequence(dstart, dend)
            } else null
        }
    }
}
