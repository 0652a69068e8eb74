/*
 * Shows the checkout screen for one digital item and runs its payment through WeChat, Alipay or
 * the coin wallet. launch packs the created order, the item and the coin balance into the intent,
 * and onCreate reads them back. It then builds the payment rows from the order's channel list,
 * subscribes to the view model's LiveData and hands the order to the view model. Success comes
 * from three places: the WeChat callback, the wallet result observer, or the pending-order check
 * in onResume. Each of them leads to orderVerify, and its result opens the success screen.
 * TimerLiveData ticks recompute the countdown against expireTime, and both backing out and expiry
 * cancel the order.
 */
package com.caldebex.photon.digitalcollection.view

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.text.InputType
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope

import com.afollestad.materialdialogs.GravityEnum
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.weldera.ccomponent.ApiException
import com.weldera.ccomponent.PayException
import com.caldebex.photon.R
import com.caldebex.photon.analytics.AnalyticsUtils
import com.caldebex.photon.app.PhotonApplication
import com.caldebex.photon.databinding.ActivityDigitalCreateOrderBinding
import com.caldebex.photon.digitalcollection.model.TimerLiveData
import com.caldebex.photon.digitalcollection.model.pojo.DigitalBean
import com.caldebex.photon.digitalcollection.model.pojo.DigitalOrderCreate
import com.caldebex.photon.digitalcollection.view.coin.DigitalCoinActivity
import com.caldebex.photon.digitalcollection.viewmodel.DigitalCreateOrderViewModel
import com.caldebex.photon.digitalcollection.viewmodel.DigitalMyViewModel
import com.caldebex.photon.event.CoinChangeEvent
import com.caldebex.photon.model.bean.DigitalCoinBean
import com.caldebex.photon.ui.BaseMVVMActivity
import com.caldebex.photon.ui.config.ConfigManager
import com.caldebex.photon.utils.FastClickUtils
import com.caldebex.photon.utils.FormatUtils
import com.caldebex.photon.utils.PixbeToastUtils
import com.caldebex.photon.utils.PixgramUtils
import com.valvarel.pixbe.wxapi.WXManager
import com.valvarel.pixbe.wxapi.WXPayListener

import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

import org.simple.eventbus.Subscriber

/**
 * Registers itself as the WeChat pay listener in initView and unregisters in onDestroy, so
 * payResultWechat reaches only a live instance.
 */
class CreateDigitalOrderActivity : BaseMVVMActivity<DigitalCreateOrderViewModel>(),
    WXPayListener {
    private val TAG = "DigitalDetailActivity"
    /**
     * Created in initView only when the wallet channel is offered. It stays null otherwise, so the
     * reload on wallet tap and the coin observer in initObserver then do nothing.
     */
    var digitalMyViewModel: DigitalMyViewModel? = null

    companion object {
        /**
         * Channel names are matched against the order's comma-separated channels string and also
         * serve as payType values; apple is always dropped from the list.
         */
        const val PAY_WECHAT = "wxpay"
        const val PAY_ALIPAY = "alipay"
        const val PAY_APPLE = "apple"
        const val PAY_WALLET = "wallet"

        /**
         * Any argument may be null. handlerIntent reads the same three extra keys back, so a key
         * change must be made in both places.
         */
        @JvmStatic
        fun launch(
            context: Context,
            id: DigitalOrderCreate?,
            data: DigitalBean?,
            digitalCoin: DigitalCoinBean?,
        ) {
            val intent = Intent(context, CreateDigitalOrderActivity::class.java)
            intent.putExtra("extra_data", data)
            intent.putExtra("extra_pay", id)
            intent.putExtra("extra_digital_coin", digitalCoin)
            context.startActivity(intent)
        }
    }

    override fun createViewModel(): DigitalCreateOrderViewModel =
        ViewModelProviders.of(this).get(DigitalCreateOrderViewModel::class.java)

    /**
     * Inflated first in onCreate; every view access below depends on it.
     */
    lateinit var mBinding: ActivityDigitalCreateOrderBinding

    //后台创建的订单 payInfo
    var mPayInfo: DigitalOrderCreate? = null
    var mData: DigitalBean? = null
    var mDigitalCoin: DigitalCoinBean? = null
    /**
     * Defaults to wechat. initView may switch it to the first usable channel, and
     * changePaymentType sets it on tap.
     */
    var payType = PAY_WECHAT
    /**
     * Set just before a wallet request so showLoadingDialog shows the paying message; cleared when
     * the loading flag turns false.
     */
    var isCoinRequest = false
    /**
     * True while the wallet is selected but the balance is short; the pay button then opens
     * DigitalCoinActivity instead of paying.
     */
    var isRechargeCoin = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityDigitalCreateOrderBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        // Order matters: intent data must be read before initView builds the channels, and
        // initView must create digitalMyViewModel before initObserver subscribes to it.
        handlerIntent()
        initView()
        initObserver()
        initData()
    }

    private fun handlerIntent() {
        mPayInfo = intent.getParcelableExtra("extra_pay")
        mData = intent.getParcelableExtra("extra_data")
        mDigitalCoin = intent.getParcelableExtra("extra_digital_coin")
    }

    private fun initView() {
        WXManager.getInstance(this).registerPayListener(this)
        val channels = mPayInfo?.channels
        // Without a channel list the static layout stays and WeChat is checked by default.
        if (channels != null && !StringUtils.isEmpty(channels)) {
            mBinding.paymentContainer.removeAllViews()
            // Example: "wxpay,apple,wallet" becomes [wxpay, wallet] once apple is removed.
            val paymentTypes = channels.split(",").toMutableList()
            paymentTypes.remove(PAY_APPLE)

            if (!ConfigManager.getInstance(this).showNftCoin()) {
                paymentTypes.remove(PAY_WALLET)
            }
            // Index of the channel to preselect. It only moves forward when a preselected wallet
            // has too few coins.
            var selectIndex = 0
            // Each channel adds its prebuilt row to the container in list order; unknown names add
            // nothing.
            paymentTypes.withIndex().forEach { indexedValue ->
                when (indexedValue.value) {
                    PAY_ALIPAY -> {
                        mBinding.paymentContainer.addView(mBinding.layoutAlipay)
                        if (indexedValue.index == selectIndex) {
                            mBinding.checkboxAlipay.isChecked = true
                            payType = PAY_ALIPAY
                        }
                    }
                    PAY_WECHAT -> {
                        mBinding.paymentContainer.addView(mBinding.layoutWechat)
                        if (indexedValue.index == selectIndex) {
                            mBinding.checkboxWechat.isChecked = true
                            payType = PAY_WECHAT
                        }
                    }
                    PAY_WALLET -> {
                        digitalMyViewModel =
                            ViewModelProviders.of(this)
                                .get(DigitalMyViewModel::class.java)

                        mBinding.paymentContainer.addView(mBinding.layoutWallet)
                        mBinding.layoutWallet.visibility = View.VISIBLE

                        if (isSufficientDigitalCoin()) {
                            mBinding.tvWalletInsufficient.visibility = View.GONE
                            if (indexedValue.index == selectIndex) {
                                payType = PAY_WALLET
                                mBinding.checkboxWallet.isChecked = true
                            }
                        } else {
                            mBinding.tvWalletInsufficient.visibility = View.VISIBLE
                            if (indexedValue.index == selectIndex) {
                                // Example: [wallet, alipay] with a short balance moves selectIndex
                                // to 1, so alipay gets checked. With [wallet] alone the wallet
                                // stays selected and selectWalletType turns the button into
                                // recharge.
                                if (paymentTypes.size > selectIndex + 1) {
                                    // 如果数量大于当前 的  index+1 ，选择下一个支付方式
                                    selectIndex += 1
                                } else {
                                    payType = PAY_WALLET
                                    mBinding.checkboxWallet.isChecked = true
                                }

                            }
                        }
                    }
                }
            }
        } else {
            //默认微信支付
            mBinding.checkboxWechat.isChecked = true
        }
        // 根据支付方式刷新金额显示
        if (payType == PAY_WALLET) {
            // Makes the amount display and pay button text match whichever channel was preselected
            // above.
            selectWalletType(true)
        } else {
            selectWalletType(false)
        }

        // Title and back button are looked up by id from a layout in another module rather than
        // through the binding.
        mBinding.root.findViewById<TextView>(com.valvarel.pixbe.R.id.title_view).text =
            getString(R.string.create_digital_order_title)
        mBinding.root.findViewById<View>(com.valvarel.pixbe.R.id.back_button)
            .setOnClickListener {
                if (FastClickUtils.safeClick()) {
                    // Goes through the overridden onBackPressed, which asks before cancelling the
                    // order.
                    onBackPressed()
                }
            }

        mData?.let { data ->
            Glide.with(this).asBitmap().load(data.itemInfoCoverImg).into(mBinding.cover)
            mBinding.title.text = data.itemName
            mBinding.create.text = data.issuerName
            // itemAmount is divided by 100 before formatting; for example, 1990 is passed as 19.9.
            mBinding.price.text = FormatUtils.formatMoney(data.itemAmount * 1.0f / 100)
        }

        mBinding.layoutWechat.setOnClickListener {
            changePaymentType(PAY_WECHAT)
        }
        mBinding.layoutAlipay.setOnClickListener {
            changePaymentType(PAY_ALIPAY)
        }
        mBinding.layoutWallet.setOnClickListener {
            changePaymentType(PAY_WALLET)
            // The reloaded balance arrives through digitalNftCoinObserver, which refreshes the
            // wallet display and the recharge state.
            digitalMyViewModel?.loadNftCoinData()
        }

        mBinding.payButton.setOnClickListener {
            if (FastClickUtils.safeClick()) {
                when (payType) {
                    PAY_ALIPAY -> {
                        mViewModel?.payWithAlipay(this)
                    }
                    PAY_WALLET -> {
                        // With too few coins the button acts as recharge; a new balance can come
                        // back through coinChangeEvent.
                        if (isRechargeCoin) {
                            DigitalCoinActivity.launch(this)
                        } else {
                            // When no password prompt is needed, the wallet request is sent with a
                            // null password.
                            if (checkShowInputPassword()) {
                                showPasswordDialog()
                            } else {
                                isCoinRequest = true
                                mViewModel?.payWithWallet(null)
                            }
                        }

                    }
                    else -> {
                        // Returns before any request when WeChat is not installed, so the
                        // analytics event below is not logged either.
                        if (!WXManager.getInstance(this).isWXAppInstalled()) {
                            PixbeToastUtils.showShort(R.string.wexin_not_installed)
                            return@setOnClickListener
                        }
                        mViewModel?.payWithWechat(this)
                    }
                }
                // Logged after every dispatched click, before any payment result is known.
                AnalyticsUtils.getInstance().logEvent(
                    "digital_collection_purchase",
                    "purchase_click",
                    mData?.itemId ?: ""
                )
            }
        }
    }

    /**
     * True only when a coin bean is present and its androidBalance is at least itemAmount, both in
     * the same raw units; for example, 1500 against 1990 gives false.
     */
    private fun isSufficientDigitalCoin(): Boolean {
        return if (mDigitalCoin != null) {
            (mDigitalCoin!!.androidBalance!! >= mData?.itemAmount!!)
        } else {
            false
        }
    }

    /**
     * Clears all three checkboxes first so exactly one stays checked, then updates the amount and
     * button through selectWalletType.
     */
    private fun changePaymentType(paymentType: String) {
        payType = paymentType
        mBinding.checkboxWechat.isChecked = false
        mBinding.checkboxAlipay.isChecked = false
        mBinding.checkboxWallet.isChecked = false
        when (payType) {
            PAY_WECHAT -> {
                mBinding.checkboxWechat.isChecked = true
                selectWalletType(false)
            }
            PAY_ALIPAY -> {
                mBinding.checkboxAlipay.isChecked = true
                selectWalletType(false)
            }
            PAY_WALLET -> {
                mBinding.checkboxWallet.isChecked = true
                selectWalletType(true)
            }
        }
    }

    /**
     * 选择钱包支付方式
     */
    private fun selectWalletType(select: Boolean) {
        // Wallet mode shows the amount in coins with the yuan price in brackets; itemAmount 1990
        // passes 19.9 to both formatters. It also sets isRechargeCoin from the balance, which the
        // pay button reads.
        if (select) {
            mBinding.moneyUnit.visibility = View.GONE
            mBinding.priceDesc.visibility = View.VISIBLE
            mBinding.totalMoney.text =
                FormatUtils.formatPIXT((mData?.itemAmount ?: 0) * 1.0f / 100) + getString(R.string.digital_coin_title)
            mBinding.priceDesc.text =
                "(\u00A5 ${FormatUtils.formatMoney((mData?.itemAmount ?: 0) * 1.0f / 100)})"

            //显示充值按钮
            if (!isSufficientDigitalCoin()) {
                isRechargeCoin = true
                mBinding.payButton.text = getString(R.string.digital_order_recharge_btn_title)
                mBinding.tvWalletInsufficient.visibility = View.VISIBLE
            } else {
                isRechargeCoin = false
                mBinding.payButton.text = getString(R.string.digital_order_pay_btn_title)
                mBinding.tvWalletInsufficient.visibility = View.GONE
            }
        } else {
            mBinding.moneyUnit.visibility = View.VISIBLE
            mBinding.priceDesc.visibility = View.GONE
            mBinding.totalMoney.text = FormatUtils.formatMoney((mData?.itemAmount ?: 0) * 1.0f / 100)
            // Leaving wallet mode always clears isRechargeCoin so the button pays again.
            isRechargeCoin = false
            mBinding.payButton.text = getString(R.string.digital_order_pay_btn_title)
        }
    }

    /**
     * 检查是否显示密码输入框
     */
    private fun checkShowInputPassword(): Boolean {
        // enable_15m：上次验证在有效时间内免输密码；disable：不需要输入密码
        mDigitalCoin?.let {
            // No prompt is needed when the last verification is recent enough or verification is
            // disabled. Any other value, or a missing coin bean, asks for the password.
            if (it.paymentVerify == "enable_15m") {
                val present = System.currentTimeMillis()
                val timeDifference = present - (mDigitalCoin?.lastVerifyPwdTime ?: 0L)
                // Compares the milliseconds elapsed since lastVerifyPwdTime with a fixed
                // threshold. A missing time counts as 0, which gives a large difference and a
                // prompt.
                if (timeDifference <= 54000000) {
                    return false
                }
            } else if (it.paymentVerify == "disable") {
                return false
            }
        }
        return true
    }

    /**
     * 显示密码弹窗
     */
    private fun showPasswordDialog() {
        // Confirm requires non-empty input of 8 to 32 characters.
        val dialog = MaterialDialog.Builder(this)
            .title(R.string.digital_order_validate_password_title)
            .content(getString(R.string.digital_order_validate_password_content))
            .titleGravity(GravityEnum.CENTER)
            .inputRange(8, 32)
            .inputType(InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT)
            .input(R.string.logout_input_password_hint, 0, false
            ) { dialog, input ->
                dialog.cancel()
                isCoinRequest = true
                // Sends the MD5 hex of the input concatenated with itself, so "abc" is hashed as
                // "abcabc".
                mViewModel?.payWithWallet(EncryptUtils.encryptMD5ToString("$input$input"))
            }
            .canceledOnTouchOutside(false)
            .positiveText(R.string.general_confirm)
            .negativeText(R.string.general_cancel)
            .onNegative { dialog, _ ->
                dialog.cancel()
            }.build()
        PixgramUtils.setDialogAllCaps(dialog)
        dialog.show()
        // The keyboard is opened in a post so that it runs after the dialog's input view is
        // attached.
        dialog.inputEditText?.post {
            KeyboardUtils.showSoftInput(dialog.inputEditText!!)
        }
    }

    /**
     * EventBus subscriber. A null coin bean is ignored; otherwise the balance is replaced and
     * recharge state recomputed, with wallet mode kept only if wallet is selected.
     */
    @Subscriber
    fun coinChangeEvent(coinChangeEvent: CoinChangeEvent) {
        if (coinChangeEvent.coinBean != null) {
            mDigitalCoin = coinChangeEvent.coinBean
            selectWalletType(payType == PAY_WALLET)
        }
    }

    private fun initObserver() {
        // A PayException is shown only as its message toast, via handleError below.
        mViewModel?.throwableObserver?.observe(this, { t: Throwable? ->
            t?.let {
                this.handleError(t)
            }
        })
        mViewModel?.showLoadingDialog?.observe(this, { showDialog ->
            showDialog?.let {
                if (showDialog) {
                    showLoadingDialog()
                } else {
                    // Hiding the loader ends a wallet request, so the next loader uses the default
                    // message.
                    isCoinRequest = false
                    hideLoadingDialog()
                }
            }
        })
        // Every tick re-evaluates the countdown and may show the timeout dialog.
        TimerLiveData.get().observe(this) {
            LogUtils.d(TAG, "initObserver() TimerLiveData called it=${it}")
            checkTimer()
        }
        // A failed WeChat payment changes the page title to a pending-payment label.
        mViewModel?.payFailedObserver?.observe(this, {
            mBinding.root.findViewById<TextView>(com.valvarel.pixbe.R.id.title_view).text =
                "订单待支付"
        })
        //订单支付回调，开始验证
        mViewModel?.payDonedObserver?.observe(this, {
            mViewModel?.orderVerify()
        })

        //钱包支付成功回调
        mViewModel?.walletPayDoneObserver?.observe(this, { coinBean: DigitalCoinBean? ->
            mDigitalCoin = coinBean
            mViewModel?.orderVerify()
        })

        //订单验证成功回调
        mViewModel?.verifyObserver?.observe(this, {
            // Verification success is the only path to the success screen; this page then closes.
            DigitalPaySuccessActivity.launch(this, it)
            analyticsPaySucceed()
            finish()
        })

        // Registered only if initView created digitalMyViewModel; otherwise the safe call skips
        // it.
        digitalMyViewModel?.digitalNftCoinObserver?.observe(this, androidx.lifecycle.Observer {
            mDigitalCoin = it
            selectWalletType(payType == PAY_WALLET)
        })
    }

    override fun onResume() {
        super.onResume()
        // On returning, an order id still awaiting validation triggers verification; the check
        // runs inside a 500 ms withTimeout.
        lifecycleScope.launch {
            withTimeout(500L) {
                if (mViewModel?.waitValidateorderId.isNullOrEmpty().not()) {
                    mViewModel?.orderVerify()
                }
            }
        }
    }

    /**
     * A wallet request always replaces dialog with a new one carrying the paying message.
     * Otherwise the existing dialog is reused and created only when null, and either way the user
     * cannot cancel it.
     */
    override fun showLoadingDialog() {
        if (isCoinRequest) {
            dialog = ProgressDialog(this)
            dialog?.setMessage("支付中，请耐心等待...")
        }
        if (dialog == null) {
            dialog =
                ProgressDialog(this)
            dialog?.setMessage(getString(R.string.digital_order_in_deal))
        }
        dialog?.setCancelable(false)
        dialog?.show()
    }

    private fun analyticsPaySucceed() {
        AnalyticsUtils.getInstance().logEvent(
            "digital_collection_purchase",
            "purchase_success",
            mData?.itemId ?: ""
        )
    }

    /**
     * Ensures the timeout dialog appears only once, even though checkTimer runs on every tick.
     */
    var closeShow = false
    fun checkTimer() {
        mViewModel?.digitarOrder?.let { order ->
            val expireTime = mViewModel?.digitarOrder?.expireTime ?: 0L

            // The current time is estimated as elapsedRealtime plus an offset read from SPUtils,
            // so expireTime must be in that same time base.
            var offsetTime = SPUtils.getInstance().getLong("SYSTEM_OFFSET_TIME")
            LogUtils.d("offsetTime->$offsetTime")
            var currentTimer = SystemClock.elapsedRealtime() + offsetTime
            // Once past expiry, shows the timeout dialog and the ended label; otherwise shows the
            // remaining time between the two values.
            if (currentTimer > expireTime) {
                showCloseDialog()
                mBinding.tvTime.text = "订单结束"
            } else {
                mBinding.tvTime.text =
                    "等待支付，剩余${FormatUtils.formatOrderTimeDistance(currentTimer, expireTime)}"
            }
        }
    }

    override fun handleApiExp(apiException: ApiException) {
        super.handleApiExp(apiException)
    }

    private fun showCloseDialog() {
        if (closeShow) return
        val dialog = AlertDialog.Builder(this)
            .setMessage("支付已超时，请重新下单")
            .setPositiveButton(
                getString(R.string.dialog_ok)
            ) { _, _ ->
                mViewModel?.cancelOrder()
                // The only way out of this non-cancelable dialog: it cancels the order through the
                // view model and closes the page.
                finish()
            }
            .setCancelable(false)
            .create()
        dialog.show()
        closeShow = true
    }

    override fun handleError(throwable: Throwable, action: (() -> Unit)?) {
        if (throwable is PayException) {
            ToastUtils.showShort(throwable.msg)
        } else {
            super.handleError(throwable, action)
        }
    }

    /**
     * Hands the intent order to the view model, where the pay, verify, cancel and timer code read
     * it as digitarOrder.
     */
    private fun initData() {
        mViewModel?.digitarOrder = mPayInfo
    }

    /**
     * Back always asks first. Leaving cancels the order before the normal back handling, and
     * cancelling keeps the page open.
     */
    override fun onBackPressed() {
        AlertDialog.Builder(this)
            .setMessage("若离开当前支付页面，订单将自动作废")
            .setPositiveButton("离开") { _, _ ->
                mViewModel?.cancelOrder()
                super.onBackPressed()
            }
            .setNegativeButton("取消") { d, _ ->
                d?.dismiss()
            }
            .create()
            .show()
    }

    override fun payResultWechat(code: Int) {
        // Code 0 counts as success and posts the order to payDonedObserver, which starts
        // verification. Any other code clears the pending id so onResume won't verify, flags the
        // failure and shows a toast.
        if (code == 0) {

            mViewModel?.payDonedObserver?.postValue(mViewModel?.digitarOrder)
        } else {
            mViewModel?.waitValidateorderId = ""
            mViewModel?.payFailedObserver?.postValue(true)
            PixbeToastUtils.showShort(PhotonApplication.mInstance.getString(R.string.pay_failed))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistered here so no later WeChat result calls into this finished activity.
        WXManager.getInstance(this).unRegisterPayListener()
    }
}
