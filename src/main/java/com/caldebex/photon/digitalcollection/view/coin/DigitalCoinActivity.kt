/*
 * Shows the user's digital-coin balance and a grid of top-up products, lets the user pick one and
 * pay with WeChat or Alipay, and manages how payments are verified. onCreate builds the views,
 * asks the view model for coin info, then subscribes to its LiveData; info, products, status,
 * loading and error values flow back from the view model and are rendered here. The chosen product
 * is tracked both in selectedItem and in each product's isSelected flag, and every new product
 * list re-applies the earlier choice. WeChat results arrive through the WXPayListener callback,
 * which is registered in initView and unregistered in onDestroy. A pending order id is re-verified
 * in onResume and kept across saved instance state.
 */
package com.caldebex.photon.digitalcollection.view.coin

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.InputType
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager

import com.afollestad.materialdialogs.GravityEnum
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.KeyboardUtils
import com.weldera.ccomponent.ApiException
import com.caldebex.photon.R
import com.caldebex.photon.app.PhotonApplication
import com.caldebex.photon.databinding.ActivityDigitalCoinBinding
import com.caldebex.photon.digitalcollection.view.DigitalCoinDesActivity
import com.caldebex.photon.digitalcollection.view.user.DigitalDetailTipsDialog
import com.caldebex.photon.digitalcollection.view.user.DigitalDialogNormal
import com.caldebex.photon.digitalcollection.viewmodel.DigitalCoinViewModel
import com.caldebex.photon.event.CoinChangeEvent
import com.caldebex.photon.model.bean.DigitalCoinBean
import com.caldebex.photon.model.bean.DigitalCoinProduct
import com.caldebex.photon.ui.BaseMVVMActivity
import com.caldebex.photon.ui.account.earning.CommonFaqFragment
import com.caldebex.photon.ui.config.ConfigManager
import com.caldebex.photon.ui.nft.mint.activity.NftMintPayActivity
import com.caldebex.photon.utils.FastClickUtils
import com.caldebex.photon.utils.FormatUtils
import com.caldebex.photon.utils.LinkClickableUtils
import com.caldebex.photon.utils.PixbeToastUtils
import com.caldebex.photon.utils.PixgramUtils
import com.caldebex.photon.webview.WebViewActivity
import com.valvarel.pixbe.wxapi.WXManager
import com.valvarel.pixbe.wxapi.WXPayListener

import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

import org.simple.eventbus.EventBus

class DigitalCoinActivity : BaseMVVMActivity<DigitalCoinViewModel?>(), WXPayListener {
    /**
     * Last coin info pushed by infoObserver; while it is null, checkAndStartPay skips the
     * balance-limit check.
     */
    var currentCoinInfo: DigitalCoinBean? = null
    /**
     * Product chosen in the grid, mirrored by that product's isSelected flag; checkAndStartPay
     * does nothing while this is null.
     */
    var selectedItem: DigitalCoinProduct? = null
    lateinit var mBinding: ActivityDigitalCoinBinding
    /**
     * Verification mode string from the server info or from the verification screen's result;
     * "none" or empty makes a pay-failure signal of false open the setup dialog.
     */
    var currentPayMentType: String? = ""
    lateinit var mAdapter: CoinItemAdapter

    /**
     * ViewModelProviders scopes the view model to this activity, so it outlives configuration
     * changes.
     */
    override fun createViewModel(): DigitalCoinViewModel {
        return ViewModelProviders.of(this).get(DigitalCoinViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityDigitalCoinBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        // initView must run before initObserver, because the observers write to mAdapter and the
        // binding, which initView sets up.
        initView()
        initData()
        initObserver()
    }

    private fun initView() {
        // Paired with unRegisterPayListener in onDestroy so WeChat results reach payResultWechat
        // only while this screen exists.
        WXManager.getInstance(this).registerPayListener(this)
        mBinding.appbarLayoutNoShadow.backButton.setOnClickListener {
            if (FastClickUtils.safeClick()) {
                onBackPressed()
            }
        }
        mBinding.appbarLayoutNoShadow.titleView.text = getString(R.string.digital_coin)
        mBinding.appbarLayoutNoShadow.btnRight.text = getString(R.string.my_collection)
        mBinding.appbarLayoutNoShadow.btnRight.setOnClickListener {
            DigitalCoinDesActivity.launch(this)
        }
        // LinkMovementMethod is what makes the links in the protocol text respond to taps.
        mBinding.coinProtocol.movementMethod = LinkMovementMethod.getInstance()
        LinkClickableUtils.setTextViewHTML(
            mBinding.coinProtocol,
            getString(R.string.protocol_coin_charge),
            { s ->
                val intent = Intent(this, WebViewActivity::class.java)
                intent.putExtra("extra_link_url", s)
                startActivity(intent)
            },
            false
        )

        // Shows "--" as the amount until infoObserver fills in the real figure; TextUtils.isEmpty
        // is true for both null and empty config values, so the default customer-service string is
        // used in either case.
        mBinding.tipsCoupon.text = getString(R.string.tips_coin,
            "--",
            if (TextUtils.isEmpty(
                    ConfigManager.getInstance(this)
                        .configInfo?.appConfigVo?.wechatCustomService)
            ) getString(R.string.default_wechat_customservice)
            else ConfigManager.getInstance(this)
                .configInfo?.appConfigVo?.wechatCustomService
        )
        // Three products per row.
        mBinding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        mAdapter = CoinItemAdapter()
        mBinding.recyclerView.adapter = mAdapter
        // Keeps a single selection by walking every item: the tapped one is selected and any other
        // selected one is cleared, and only those rows are redrawn. Example: item 0 selected, tap
        // position 2, so rows 2 and 0 are notified and the rest are left alone.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            mAdapter.data.forEachIndexed { index, digitalCoinProduct ->
                if (index == position) {
                    digitalCoinProduct.isSelected = true
                    selectedItem = digitalCoinProduct
                    mAdapter.notifyItemChanged(index)
                } else if (digitalCoinProduct.isSelected) {
                    digitalCoinProduct.isSelected = false
                    mAdapter.notifyItemChanged(index)
                }
            }
        }

        // Opens an FAQ sheet explaining the balance shown in unableNum.
        mBinding.unableNum.setOnClickListener {
            CommonFaqFragment.show(supportFragmentManager, getString(R.string.faq_digital_coin),
                "其他平台设备上充值购买的藏品币，不能在安卓设备上使用", resources.getDrawable(R.drawable.unable_coupon_icon))
        }

        // FastClickUtils.safeClick filters rapid repeat taps so one press starts at most one
        // payment.
        mBinding.llPayWechat.setOnClickListener {
            if (FastClickUtils.safeClick()) {
                checkAndStartPay(NftMintPayActivity.PayType.WechatPay)
            }
        }

        mBinding.llPayAlipay.setOnClickListener {
            if (FastClickUtils.safeClick()) {
                checkAndStartPay(NftMintPayActivity.PayType.AliPay)
            }
        }
    }

    /**
     * Amounts are kept in hundredths, since they are divided by 100 for display. When a positive
     * maxBalance exists, the top-up must not push the Android balance past it. Example: maxBalance
     * 50000, androidBalance 49000, price 2000 gives 51000 > 50000, so the dialog shows the limit
     * formatted from 500.0 and no payment starts.
     */
    private fun checkAndStartPay(payType: NftMintPayActivity.PayType) {
        val selectItem = selectedItem ?: return
        val currentCoinInfo = currentCoinInfo
        // A missing info object or a maxBalance of 0 or less means no cap is applied, and payment
        // goes straight to the WeChat check.
        if (currentCoinInfo != null && currentCoinInfo.maxBalance > 0) {
            val maxBalance = currentCoinInfo.maxBalance
            val androidBalance = currentCoinInfo.androidBalance
            if (maxBalance < androidBalance + selectItem.price) {
                val dialog = AlertDialog.Builder(this)
                    .setTitle(getString(R.string.tips_over_limit_title))
                    .setMessage(
                        getString(
                            R.string.tips_over_limit,
                            FormatUtils.formatMax2Digits(
                                currentCoinInfo.maxBalance / 100f
                            )
                        )
                    )
                    .setPositiveButton(R.string.immediate, null)
                    .show()
                setDialogStyle(dialog)
                return
            }
            if (payType == NftMintPayActivity.PayType.WechatPay &&
                !WXManager.getInstance(this)
                    .isWXAppInstalled
            ) {
                PixbeToastUtils.showShort(R.string.wexin_not_installed)
                return
            }
            // The selected product's price is passed to the view model, which runs the payment.
            mViewModel?.startPay(payType, this, selectItem.price)
        } else {
            if (payType == NftMintPayActivity.PayType.WechatPay &&
                !WXManager.getInstance(this)
                    .isWXAppInstalled
            ) {
                PixbeToastUtils.showShort(R.string.wexin_not_installed)
                return
            }
            mViewModel?.startPay(payType, this, selectItem.price)
        }
    }

    /**
     * Uses reflection to reach AlertDialog's private mAlert controller and its mTitleView, then
     * resets the title typeface to the default. If either field is absent, the exception is
     * printed and the dialog keeps its style.
     */
    private fun setDialogStyle(dialog: AlertDialog) {
        try {
            val aClass: Class<out AlertDialog?> = AlertDialog::class.java
            val field = aClass.getDeclaredField("mAlert")
            field.isAccessible = true
            val mAlertController = field[dialog]
            val mAlertControllerClass: Class<*> = mAlertController.javaClass
            val mTitleField = mAlertControllerClass.getDeclaredField("mTitleView")
            mTitleField.isAccessible = true
            val mTitleView = mTitleField[mAlertController] as TextView
            mTitleView.paint.typeface = Typeface.DEFAULT
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Records the verification mode and renders "<mode label> 去设置 >". The appended suffix, with
     * its leading space, is exactly 6 characters, so the range from text.length to text.length + 6
     * colours and makes clickable only the suffix. Tapping it opens the password dialog.
     */
    private fun setPayTypeShow(typeStr: String, paymentVerify: String?) {
        currentPayMentType = paymentVerify
        var text = getString(R.string.coin_pay_type_str, typeStr)
        val spannableString = SpannableString("$text 去设置 >")
        val span = ForegroundColorSpan(resources.getColor(R.color.color_f5a623))
        spannableString.setSpan(span, text.length, text.length + 6, 33)
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                showPasswordDialog()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false //去掉下划线
            }
        }
        spannableString.setSpan(
            clickableSpan, text.length,
            text.length + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        mBinding.payTypeText.text = spannableString //xxx 去设置 >
        mBinding.payTypeText.movementMethod = LinkMovementMethod.getInstance() //不加点击不生效
        // Pull-to-refresh is wired here, so it becomes active only after the first coin info or
        // verification-screen result arrives; true asks the view model for a refresh load.
        mBinding.swipeRefreshLayout.setOnRefreshListener { mViewModel?.getCoinInfo(true) }
    }

    /**
     * Asks for an 8 to 32 character password. Submitting closes the dialog and sends the password
     * to checkPassword. A success comes back through checkPassObserver and opens the verification
     * screen; API error "108" shows a toast instead.
     */
    private fun showPasswordDialog() {
        val pwdDialogBuilder = MaterialDialog.Builder(this).title(R.string.string_identity_authentication)
            .content(getString(R.string.string_identity_authentication_notice))
            .titleGravity(GravityEnum.CENTER)
            .inputRange(8, 32).inputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
            .input(R.string.logout_input_password_hint, 0, false) { dialog, input ->
                dialog.cancel()
                mViewModel?.checkPassword(input.toString())
            }.canceledOnTouchOutside(false)
            .positiveText(R.string.general_confirm)
            .negativeText(R.string.general_cancel)
            .onNegative { dialog, _ -> dialog.cancel() }
        val inputPwdDialog = pwdDialogBuilder.build()
        PixgramUtils.setDialogAllCaps(inputPwdDialog)
        inputPwdDialog.show()
        // The keyboard call is posted so it runs after the dialog's input field is attached and
        // laid out.
        if (inputPwdDialog.inputEditText != null) {
            inputPwdDialog.inputEditText?.post {
                KeyboardUtils.showSoftInput(inputPwdDialog.inputEditText!!)
            }
        }
    }

    private fun initData() {
        mViewModel?.getCoinInfo()
    }

    private fun initObserver() {
        // A successful password check opens the verification screen, passing the current mode.
        mViewModel?.checkPassObserver?.observe(this, Observer<Boolean> {
            if (it) {
                DigitalPassVerifyActivity.launch(this, currentPayMentType)
            }
        })
        // Reacts only to false. payResultWechat posts true on failure, which never opens the setup
        // dialog here.
        mViewModel?.payFailedObserver?.observe(this, Observer<Boolean> {
            if (!it && (currentPayMentType == "none" || currentPayMentType.isNullOrEmpty())) {
                showSetPayTypeDialog()
            }
        })
        // Status 1 sets view state 3 and status 0 sets view state 0. Status 4 sets view state 1
        // and wires the error view's button to reload. Other values leave the view state
        // unchanged. The refresh spinner is shown only for status 2.
        mViewModel?.statusObserver?.observe(this, Observer<Int?> {
            when (it) {
                1 -> mBinding.multiStateView.viewState = 3
                0 -> mBinding.multiStateView.viewState = 0

                4 -> {
                    mBinding.multiStateView.viewState = 1
                    val errorView = mBinding.multiStateView.getView(1)
                    errorView?.findViewById<TextView>(com.valvarel.pixbe.R.id.no_follow_discover)?.setOnClickListener {
                        mViewModel?.getCoinInfo()
                    }
                }
            }
            mBinding.swipeRefreshLayout.isRefreshing = it == 2
        })
        mViewModel?.infoObserver?.observe(this, Observer<DigitalCoinBean> {
            currentCoinInfo = it
            // Broadcasts the new info on EventBus so other subscribers can refresh their coin
            // display.
            EventBus.getDefault().post(CoinChangeEvent(it))
            setPayTypeShow(getPaymentTypeStr(it.paymentVerify), it.paymentVerify)
            // Balances are in hundredths, so androidBalance 1234 shows as 12.34.
            mBinding.coinNum.text = FormatUtils.formatMax2Digits(it.androidBalance / 100f)
            mBinding.tipsCoupon.text = getString(R.string.tips_coin,
                FormatUtils.formatMax2Digits(it.aiCreationConsumptionNum / 100f),
                if (TextUtils.isEmpty(
                        ConfigManager.getInstance(this)
                            .configInfo?.appConfigVo?.wechatCustomService))
                    getString(R.string.default_wechat_customservice)
                else ConfigManager.getInstance(this)
                    .configInfo?.appConfigVo?.wechatCustomService
            )
            // iosBalance is shown as an unusable balance only when it is positive; otherwise the
            // row is removed from the layout.
            if (it.iosBalance > 0) {
                mBinding.unableNum.visibility = View.VISIBLE
                mBinding.unableNum.text = "不可使用余额:" +
                        FormatUtils.formatMax2Digits(it.iosBalance / 100f)
            } else {
                mBinding.unableNum.visibility = View.GONE
            }
        })
        // Restores the earlier choice by equals against selectedItem. If nothing was chosen, or
        // the old choice is not in the new list, the first product is selected. An empty list
        // leaves selectedItem untouched and empties the grid.
        mViewModel?.productsObserver?.observe(this, Observer<List<DigitalCoinProduct>> {
            if (it.isNotEmpty()) {
                if (selectedItem == null) {
                    it[0].isSelected = true
                    selectedItem = it[0];
                } else {
                    var flag = false
                    it.forEach { bean ->
                        bean.isSelected = bean == selectedItem
                        if (bean.isSelected) {
                            flag = true
                        }
                    }
                    if (!flag) {
                        it[0].isSelected = true
                        selectedItem = it[0];
                    }
                }
            }
            mAdapter.setNewData(it)
        })
        mViewModel?.showLoadingDialog?.observe(this, Observer<Boolean> {
            if (it) {
                showLoadingDialog()
            } else hideLoadingDialog()
        })
        // Non-null throwables are passed to the base class's handleError.
        mViewModel?.throwableObserver?.observe(this, Observer<Throwable?> {
            it?.let { handleError(it) }
        })
    }

    /**
     * API code "108" shows a wrong-password toast, "10010" shows the tips dialog, and every other
     * code falls back to the base handling.
     */
    override fun handleApiExp(apiException: ApiException) {
        if (apiException.code == "108") {
            PixbeToastUtils.showShort("密码错误")
        } else if (apiException.code == "10010") {
            DigitalDetailTipsDialog.newInstance().show(supportFragmentManager, "coin_verify");
        } else {
            super.handleApiExp(apiException)
        }
    }

    /**
     * A tap on the view with id R.id.action opens the verification screen in "none" mode; a tap on
     * any other view of the dialog resets the mode to "enable".
     */
    private fun showSetPayTypeDialog() {
        val dialog: DigitalDialogNormal = DigitalDialogNormal.newInstance()
        dialog.configData(
            "设置支付验证",
            "为保护您的账号安全，请设置藏品币的支付验证方式，当前默认为每次支付时都需要密码验证",
            "去设置",
            View.OnClickListener {
                if (it.id == R.id.action) {
                    DigitalPassVerifyActivity.launch(this, "none")
                } else {
                    setDefaultPayType()
                }
            }
        )
        dialog.show(supportFragmentManager, "dialog_normal_white")
    }

    /**
     * Maps a verification mode to its label; null and unknown values get the same label as
     * "enable".
     */
    fun getPaymentTypeStr(paymentVerify: String?): String {
        return when (paymentVerify) {
            "enable" -> "每次验证"
            "enable_15m" -> "15分钟验证"
            "disable" -> "免密支付"
            else -> "每次验证"
        }
    }

    /**
     * For request code 69, RESULT_OK with a "paymentType" extra updates the mode and its label.
     * RESULT_CANCELED resets the mode to "enable" locally and on the server.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (Activity.RESULT_OK == resultCode && requestCode == 69) {
            data?.let {
                val paymentType = it.getStringExtra("paymentType")
                paymentType?.let { it1 ->
                    setPayTypeShow(getPaymentTypeStr(it1), it1)
                }
            }
        }
        if (Activity.RESULT_CANCELED == resultCode && requestCode == 69) {
            setDefaultPayType()
        }
    }

    /**
     * Code 0 triggers order verification through the view model. Any other code posts true to
     * payFailedObserver, shows a failure toast and hides the loading dialog. In both cases
     * waitValidateorderId is cleared so onResume does not verify the same order again.
     */
    override fun payResultWechat(code: Int) {
        if (code == 0) {
            mViewModel?.orderVerify(NftMintPayActivity.PayType.WechatPay);
        } else {
            mViewModel?.payFailedObserver?.postValue(true);
            PixbeToastUtils.showShort(PhotonApplication.mInstance.getString(R.string.pay_failed))
            hideLoadingDialog()
        }
        mViewModel?.waitValidateorderId = null;
    }

    /**
     * If an order id is still waiting, meaning the WeChat callback has not cleared it,
     * verification is started on resume. The check runs inside a 500 ms timeout.
     */
    override fun onResume() {
        super.onResume()
        lifecycleScope.launch {
            withTimeout(500) {
                if (!mViewModel?.waitValidateorderId.isNullOrEmpty()) {
                    mViewModel?.orderVerify(NftMintPayActivity.PayType.WechatPay);
                }
            }
        }
    }

    override fun loginOk() {
        super.loginOk()
        // After login, coin info is reloaded with the same refresh flag that pull-to-refresh uses.
        mViewModel?.getCoinInfo(true)
    }

    /**
     * Sets "enable" both locally and on the server through the view model.
     */
    fun setDefaultPayType() {
        currentPayMentType = "enable"
        mViewModel?.changeVerifyPayType("enable")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saving orderId under "orderId" and restoring it in onRestoreInstanceState lets a pending
        // order survive the activity being recreated.
        outState.putString("orderId", mViewModel?.orderId)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        mViewModel?.orderId = savedInstanceState.getString("orderId")
    }

    override fun onDestroy() {
        super.onDestroy()
        WXManager.getInstance(this).unRegisterPayListener()
    }

    companion object {
        @JvmStatic
        fun launch(context: Context?) {
            if (context != null) {
                val intent = Intent(context, DigitalCoinActivity::class.java)
                context.startActivity(intent)
            }
        }
    }
}
