/*
 * Hosts the NFT mint step where the user enters a blockchain private key. The mint data comes in
 * as a parcelable extra and is passed to the view model through its factory. After that, the
 * activity only sends the trimmed key to checkPrivateKey and reacts to the view model's LiveData
 * for loading, toasts, token expiry and the next page. A Pay page opens payment for a result, and
 * Minted ends the flow with RESULT_OK. The description link opens account setup for a result, and
 * onActivityResult turns each child result into this screen's own result before closing.
 */
package com.caldebex.photon.ui.nft.mint.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.view.doOnPreDraw
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.caldebex.photon.analytics.AnalyticsUtils
import com.caldebex.photon.databinding.ActivityNftMintPrivateKeyBinding
import com.caldebex.photon.helper.ActivityHelper
import com.caldebex.photon.helper.SessionHelper
import com.caldebex.photon.ui.nft.base.NftMintBaseActivity
import com.caldebex.photon.ui.nft.key.activity.NftPrivateKeyOpenActivity
import com.caldebex.photon.ui.nft.key.viewmodel.NftPrivateKeyOpenViewModel
import com.caldebex.photon.ui.nft.mint.model.NftMintData
import com.caldebex.photon.ui.nft.mint.viewmodel.NftMintPrivateKeyViewModel
import com.caldebex.photon.utils.SimpleTextWatcher
import com.caldebex.photon.widget.textviewfix.QMUITouchableSpan

class NftMintPrivateKeyActivity : NftMintBaseActivity() {

    companion object {
        private const val EXTRA_NFT_MINT_DATA = "nftMintData.extra"

        @JvmStatic
        fun getIntent(context: Context, nftMintData: NftMintData): Intent {
            val intent = Intent(context, NftMintPrivateKeyActivity::class.java)
            intent.putExtra(EXTRA_NFT_MINT_DATA, nftMintData)
            return intent
        }

        /** 打开数字资产账户 */
        private const val REQUEST_OPEN = 18 + 256
        /** 支付 */
        private const val REQUEST_CODE_PAY = 17 + 256
    }

    /**
     * This is assigned in onCreate through the factory, so refreshDescription and submit must only
     * run after that assignment.
     */
    private lateinit var nftMintPrivateKeyViewModel: NftMintPrivateKeyViewModel

    lateinit var binding: ActivityNftMintPrivateKeyBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNftMintPrivateKeyBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val nftMintData: NftMintData = intent.getParcelableExtra(EXTRA_NFT_MINT_DATA)!!
        val nftMintPrivateKeyViewModelFactory = NftMintPrivateKeyViewModel.Factory(nftMintData)
        nftMintPrivateKeyViewModel =
            ViewModelProvider(this, nftMintPrivateKeyViewModelFactory).get(NftMintPrivateKeyViewModel::class.java)

        AnalyticsUtils.getInstance().logEvent("nft_mint", "process", "private_key_show")

        binding.backButton.setOnClickListener {
            finish()
        }

        binding.keyEdit.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                // The button stays disabled while the field is empty. The explicit false set just
                // after this covers the initial state, since the watcher only reacts to later
                // edits.
                binding.submitButton.isEnabled = !(s == null || s.isEmpty())
            }
        })
        binding.submitButton.isEnabled = false
        binding.submitButton.setOnClickListener {
            submit()
        }

        // This must follow the view model assignment, because the description reads the chain name
        // and id from the view model's mint data.
        refreshDescription()

        with(nftMintPrivateKeyViewModel) {
            showLoadingDialog.observe(this@NftMintPrivateKeyActivity) {
                if (it == true) {
                    showLoadingDialog()
                } else {
                    hideLoadingDialog()
                }
            }
            showNotification.observe(this@NftMintPrivateKeyActivity) { msg ->
                msg?.contentIfNotHandled?.let {
                    ToastUtils.showShort(it)
                }
            }
            nextPage.observe(this@NftMintPrivateKeyActivity) {
                if (it != null) {
                    // If contentIfNotHandled yields null, neither branch matches and nothing
                    // happens.
                    when (val page = it.contentIfNotHandled) {
                        is NftMintPrivateKeyViewModel.NextPage.Pay -> {
                            // 前往支付
                            val intent = NftMintPayActivity.getIntent(this@NftMintPrivateKeyActivity, page.mintData)
                            // The payment outcome comes back in onActivityResult under
                            // REQUEST_CODE_PAY.
                            startActivityForResult(intent, REQUEST_CODE_PAY)
                        }
                        // Minting finished without a payment step, so the flow closes with
                        // RESULT_OK and no exit animation.
                        NftMintPrivateKeyViewModel.NextPage.Minted -> {
                            setResult(Activity.RESULT_OK)
                            finish()
                            overridePendingTransition(0, 0)
                        }
                    }
                }
            }

            tokenExpired.observe(this@NftMintPrivateKeyActivity) { unitEvent ->
                if (unitEvent?.contentIfNotHandled != null) {
                    SessionHelper.tokenExpired(this@NftMintPrivateKeyActivity, null)
                }
            }
        }

        // This waits until the field is about to draw, so focus and the soft keyboard are
        // requested on a laid-out view.
        binding.keyEdit.doOnPreDraw {
            binding.keyEdit.requestFocus()
            KeyboardUtils.showSoftInput(binding.keyEdit)
        }
    }

    private fun refreshDescription() {
        val nftMintData = nftMintPrivateKeyViewModel.nftMintData
        val blockChain = nftMintData.blockChain
        val description = SpannableStringBuilder()
        val first = "请输入“${blockChain.name}”私钥，以授权铸造。若私钥丢失，可"
        description.append(first)
            .append("申请开通新的数字资产账户>")
        val linkColor = Color.parseColor("#459CFC")
        // The appended link text has 13 characters: twelve Chinese characters plus the closing >.
        // Both spans therefore cover exactly the link; for example, if first has 30 characters,
        // the range is 30 to 43.
        description.setSpan(
            ForegroundColorSpan(linkColor),
            first.length,
            first.length + 13, // 加上符号的长度
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        description.setSpan(
            object : QMUITouchableSpan(linkColor, linkColor, Color.TRANSPARENT, Color.TRANSPARENT) {
                override fun onSpanClick(widget: View) {
                    KeyboardUtils.hideSoftInput(binding.keyEdit)
                    // 跳转数字资产账户开通页面
                    val intent = NftPrivateKeyOpenActivity.getIntent(
                        widget.context,
                        NftPrivateKeyOpenViewModel.BlockChain(blockChain.id, blockChain.name)
                    )
                    // This result is handled in onActivityResult under REQUEST_OPEN.
                    startActivityForResult(intent, REQUEST_OPEN)
                }
            },
            first.length,
            first.length + 13, // 加上符号的长度
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.descriptionLabel.setMovementMethodDefault()
        binding.descriptionLabel.text = description
    }

    private fun submit() {
        KeyboardUtils.hideSoftInput(binding.keyEdit)

        // Surrounding spaces are removed here. Validation and the next step are decided in the
        // view model and come back through its LiveData.
        val key = binding.keyEdit.text.toString().trim()

        nftMintPrivateKeyViewModel.checkPrivateKey(key)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The session helper sees the result first and may close this screen through the
        // callbacks: ok finishes with result 5, and cancel opens the home page.
        SessionHelper.checkIsOtherAccountOnActivityResult(
            this,
            requestCode,
            resultCode,
            data,
            object : SessionHelper.LoginResultCallback {
                override fun onResultOk() {
                    setResult(5)
                    finish()
                    overridePendingTransition(0, 0)
                }

                override fun onResultCancel() {
                    ActivityHelper.launchHomeActivityToHomePage(this@NftMintPrivateKeyActivity)
                    finish()
                }

                override fun onOtherAccount(): Boolean {
                    return false
                }
            })
        // A result of 5 from any child is passed straight up, and the early return skips the
        // request handling below.
        when (resultCode) {
            5 -> {
                setResult(5)
                finish()
                overridePendingTransition(0, 0)
                return
            }
        }

        when (requestCode) {
            // Any payment outcome closes this screen. OK and CANCELED are copied to the caller,
            // while other codes leave whatever result was already set.
            REQUEST_CODE_PAY -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        setResult(Activity.RESULT_OK)
                    }
                    Activity.RESULT_CANCELED -> {
                        setResult(Activity.RESULT_CANCELED)
                    }
                }
                finish()
                overridePendingTransition(0, 0)
            }
            // Only a successful account opening closes this screen, with result 5; any other
            // outcome leaves the user here to enter a key.
            REQUEST_OPEN -> {
                if (resultCode == Activity.RESULT_OK) {
                    // 开通成功
                    setResult(5)
                    finish()
                    overridePendingTransition(0, 0)
                }
            }
        }
    }

}
