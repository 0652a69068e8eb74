/*
 * Runs the payment step of an NFT mint: it reads the mint data from the launching intent, gives it
 * to a view model, and lets the user pick coupon, WeChat or Alipay payment before submitting.
 * Screen state comes from the view model as observed LiveData: the loading dialog, toasts, page
 * load state, coupon count, token expiry and mint completion. The coupon observer picks the
 * default pay type. switchPayType keeps the check marks and the price label matched to that
 * choice. A finished mint returns RESULT_OK, and a result code of 5 from a later screen is passed
 * back up.
 */
package com.caldebex.photon.ui.nft.mint.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ToastUtils
import com.caldebex.photon.analytics.AnalyticsUtils
import com.caldebex.photon.databinding.ActivityNftMintPayBinding
import com.caldebex.photon.helper.ActivityHelper
import com.caldebex.photon.helper.SessionHelper
import com.caldebex.photon.ui.nft.base.LoadState
import com.caldebex.photon.ui.nft.base.NftMintBaseActivity
import com.caldebex.photon.ui.nft.mint.model.NftMintData
import com.caldebex.photon.ui.nft.mint.viewmodel.NftMintPayViewModel

class NftMintPayActivity : NftMintBaseActivity() {
    private lateinit var binding: ActivityNftMintPayBinding
    private lateinit var nftMintPayViewModel: NftMintPayViewModel
    /**
     * Starts as WechatPay so submit has a target before coupon info arrives; the coupon observer
     * then replaces it.
     */
    private var payType = PayType.WechatPay

    /**
     * Only Coupon, WechatPay and AliPay have buttons on this screen.
     */
    enum class PayType(val code: Int) {
        AliPay(1), WechatPay(2), Coupon(3), Wallet(4)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityNftMintPayBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The !! crashes the activity when the extra is absent, so launch it through getIntent.
        val nftCastData = intent.getParcelableExtra<NftMintData>(EXTRA_NFT_CAST_DATA)!!

        // The factory hands the mint data to the view model; ViewModelProvider returns the same
        // instance after a configuration change, so the data from the first creation is kept.
        nftMintPayViewModel =
            ViewModelProvider(this, NftMintPayViewModel.Factory(nftCastData)).get(
                NftMintPayViewModel::class.java
            )

        binding.backButton.setOnClickListener {
            finish()
        }

        binding.couponPayButton.setOnClickListener {
            switchPayType(PayType.Coupon)
        }

        binding.wechatPayButton.setOnClickListener {
            switchPayType(PayType.WechatPay)
        }

        binding.aliPayButton.setOnClickListener {
            switchPayType(PayType.AliPay)
        }

        AnalyticsUtils.getInstance().logEvent("nft_mint",
            "process",
            "pay_show"
        )

        binding.submitButton.setOnClickListener {
            AnalyticsUtils.getInstance().logEvent("nft_mint",
                "process",
                "pay_next_click"
            )

            // Sends the submit to the handler for the current payType; only the Alipay call is
            // given this activity.
            when (payType) {
                PayType.Coupon -> nftMintPayViewModel.payWithCoupon()
                PayType.WechatPay -> nftMintPayViewModel.payWithWechat()
                PayType.AliPay -> nftMintPayViewModel.payWithAlipay(this)
                PayType.Wallet -> {
                }
            }
        }

        binding.retryButton.setOnClickListener {
            nftMintPayViewModel.retry()
        }

        nftMintPayViewModel.showLoadingDialog.observe(this) {
            if (it == true) {
                showLoadingDialog()
            } else {
                hideLoadingDialog()
            }
        }

        // A toast is shown only when contentIfNotHandled yields a non-null message.
        nftMintPayViewModel.showNotification.observe(this) { event ->
            event?.contentIfNotHandled?.let {
                ToastUtils.showShort(it)
            }
        }

        nftMintPayViewModel.loadState.observe(this) {
            if (it == null) return@observe

            // Each state shows one area: the scrolling content, the progress spinner, or the error
            // group made of image, message and retry button.
            when (it) {
                is LoadState.Loading -> {
                    binding.nestedScrollView.visibility = View.GONE
                    binding.loadingProgress.visibility = View.VISIBLE
                    binding.noDataImageView.visibility = View.GONE
                    binding.messageLabel.visibility = View.GONE
                    binding.retryButton.visibility = View.GONE
                }
                is LoadState.Failed -> {
                    binding.nestedScrollView.visibility = View.GONE
                    binding.loadingProgress.visibility = View.GONE
                    binding.noDataImageView.visibility = View.VISIBLE
                    binding.messageLabel.visibility = View.VISIBLE
                    binding.retryButton.visibility = View.VISIBLE
                    binding.messageLabel.text = it.errorMessage
                }
                is LoadState.Success -> {
                    binding.nestedScrollView.visibility = View.VISIBLE
                    binding.loadingProgress.visibility = View.GONE
                    binding.noDataImageView.visibility = View.GONE
                    binding.messageLabel.visibility = View.GONE
                    binding.retryButton.visibility = View.GONE
                }
            }
        }

        nftMintPayViewModel.couponInfo.observe(this) {
            if (it == null) return@observe

            // The first element is the coupon count. For example, 3 shows "剩余3张" and selects
            // Coupon, while 0 hides the coupon row and falls back to WechatPay. A new emission
            // overrides any choice the user made earlier.
            val couponCount = it.first.toInt()

            binding.couponPayGroup.visibility =
                if (couponCount > 0) View.VISIBLE else View.GONE
            binding.couponPayDescriptionLabel.visibility =
                if (couponCount > 0) View.VISIBLE else View.GONE

            if (couponCount > 0) {
                binding.couponPayDescriptionLabel.text = "剩余${couponCount}张"
                switchPayType(PayType.Coupon)
            } else {
                switchPayType(PayType.WechatPay)
            }
        }

        nftMintPayViewModel.tokenExpired.observe(this) {
            if (it?.contentIfNotHandled != null) {
                SessionHelper.tokenExpired(this, null)
            }
        }

        // Any emission of minted ends the screen with RESULT_OK, whatever its value.
        nftMintPayViewModel.minted.observe(this) {
            setResult(RESULT_OK)
            finish()
        }
    }

    /**
     * Also called from the coupon observer, so it runs after the view model exists. That matters
     * because the non-coupon price is read from the view model.
     */
    private fun switchPayType(payType: PayType) {
        this.payType = payType

        // Exactly one of the three checks is set for the three selectable types; Wallet would
        // leave all three unchecked.
        binding.aliPayCheck.isChecked = payType == PayType.AliPay
        binding.wechatPayCheck.isChecked = payType == PayType.WechatPay
        binding.couponPayCheck.isChecked = payType == PayType.Coupon

        // Coupon payment shows a zero fee. Other types format blockChain.amount to two decimals,
        // so 9.9 becomes "¥9.90".
        if (payType == PayType.Coupon) {
            binding.mintPriceLabel.text = "本次铸造费用：¥0.00"
        } else {
            val mintPrice = nftMintPayViewModel.mintData.blockChain.amount
            val mintPriceString = String.format("%.2f", mintPrice)
            binding.mintPriceLabel.text = "本次铸造费用：¥$mintPriceString"
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The login result is handled first. The resultCode check below still runs afterwards,
        // even if the callback has already finished the activity.
        SessionHelper.checkIsOtherAccountOnActivityResult(
            this, requestCode, resultCode, data,
            object : SessionHelper.LoginResultCallback {
                override fun onResultOk() {
                    // A confirmed login closes this screen with code 5 and no transition
                    // animation.
                    setResult(5)
                    finish()
                    overridePendingTransition(0, 0)
                }

                override fun onResultCancel() {
                    ActivityHelper.launchHomeActivityToHomePage(this@NftMintPayActivity)
                    finish()
                }

                override fun onOtherAccount(): Boolean {
                    return false
                }
            })

        // When a screen opened from here returns 5, this screen also returns 5 and closes without
        // animation, so the code keeps moving up the chain.
        if (resultCode == 5) {
            setResult(5)
            finish()
            overridePendingTransition(0, 0)
        }
    }

    companion object {
        private const val EXTRA_NFT_CAST_DATA = "nftCastData.extra"

        @JvmStatic
        fun getIntent(context: Context, mintData: NftMintData): Intent {
            val intent = Intent(context, NftMintPayActivity::class.java)
            intent.putExtra(EXTRA_NFT_CAST_DATA, mintData)
            return intent
        }
    }
}
