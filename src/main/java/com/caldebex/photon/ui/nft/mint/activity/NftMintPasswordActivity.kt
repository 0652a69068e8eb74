/*
 * Collects the user's password during an NFT mint, checks it locally, and then hands it to
 * NftMintPasswordViewModel for verification. The activity reacts to the view model's LiveData
 * streams for the loading dialog, toasts, token expiry and the next step. A Pay step opens
 * NftMintPayActivity for a result, and onActivityResult mirrors that result back to this
 * activity's caller. A Minted step finishes with RESULT_OK. A result code of 5 coming back from a
 * child activity is passed upward unchanged.
 */
package com.caldebex.photon.ui.nft.mint.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import androidx.core.view.doOnPreDraw
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.caldebex.photon.analytics.AnalyticsUtils
import com.caldebex.photon.databinding.ActivityNftMintPasswordBinding
import com.caldebex.photon.helper.ActivityHelper
import com.caldebex.photon.helper.SessionHelper
import com.caldebex.photon.ui.nft.base.NftMintBaseActivity
import com.caldebex.photon.ui.nft.mint.model.NftMintData
import com.caldebex.photon.ui.nft.mint.viewmodel.NftMintPasswordViewModel
import com.caldebex.photon.ui.nft.mint.viewmodel.NftMintPasswordViewModel.NextPage.Minted
import com.caldebex.photon.ui.nft.mint.viewmodel.NftMintPasswordViewModel.NextPage.Pay
import com.caldebex.photon.utils.SimpleTextWatcher
import com.caldebex.photon.utils.VerifyTextUtils
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

class NftMintPasswordActivity : NftMintBaseActivity() {
    private lateinit var nftMintPasswordViewModel: NftMintPasswordViewModel

    lateinit var binding: ActivityNftMintPasswordBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNftMintPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The extra must be present, because the !! throws during creation without it; getIntent
        // is the shown way to supply it.
        val nftMintData: NftMintData = intent.getParcelableExtra(EXTRA_NFT_MINT_DATA)!!

        // The factory injects the mint data into the view model, and the provider keeps that
        // instance across configuration changes.
        nftMintPasswordViewModel = ViewModelProvider(this, NftMintPasswordViewModel.Factory(nftMintData))
            .get(NftMintPasswordViewModel::class.java)

        AnalyticsUtils.getInstance().logEvent("nft_mint", "process", "password_show")

        binding.backButton.setOnClickListener { finish() }
        binding.submitButton.setOnClickListener { submit() }
        // The submit button starts disabled and the watcher enables it for any non-empty text,
        // including whitespace, even though submit trims the text before checking it.
        binding.submitButton.isEnabled = false
        binding.passwordEdit.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                binding.submitButton.isEnabled = !s.isNullOrEmpty()
            }
        })

        nftMintPasswordViewModel.showLoadingDialog.observe(this, Observer { shouldShow ->
            if (shouldShow == true) {
                showLoadingDialog()
            } else {
                hideLoadingDialog()
            }
        })

        nftMintPasswordViewModel.showNotification.observe(this, Observer { content ->
            content?.getContentIfNotHandled()?.apply {
                ToastUtils.showShort(this)
            }
        })

        nftMintPasswordViewModel.nextPage.observe(this, Observer { event ->
            event?.getContentIfNotHandled()?.apply {
                when (this) {
                    is Pay -> {
                        // The pay screen's outcome comes back through onActivityResult under
                        // REQUEST_CODE_PAY.
                        startActivityForResult(
                            NftMintPayActivity.getIntent(this@NftMintPasswordActivity, mintData),
                            REQUEST_CODE_PAY
                        )
                    }
                    Minted -> {
                        setResult(RESULT_OK)
                        finish()
                        // Passing 0 for both animations makes the screen close without a
                        // transition.
                        overridePendingTransition(0, 0)
                    }
                }
            }
        })

        nftMintPasswordViewModel.tokenExpired.observe(this, Observer {
            if (it != null && it.getContentIfNotHandled() != null) {
                SessionHelper.tokenExpired(this, null)
            }
        })

        // Focus and the keyboard request wait until the field is about to be drawn, once it has
        // been laid out.
        binding.passwordEdit.doOnPreDraw {
            binding.passwordEdit.requestFocus()
            KeyboardUtils.showSoftInput(binding.passwordEdit)
        }
    }

    private fun submit() {
        // Null text becomes an empty string, which verifyUserPass then judges like any other
        // input.
        val password = binding.passwordEdit.text?.toString()?.trim() ?: ""
        val verifyResult = VerifyTextUtils.VerifyResult()

        AnalyticsUtils.getInstance().logEvent(
            "nft_mint",
            "process",
            "password_next_click"
        )

        // verifyUserPass fills verifyResult in place; if the password fails, its hint is shown as
        // a toast and the view model is never called.
        VerifyTextUtils.verifyUserPass(verifyResult, password)
        if (!verifyResult.isValid) {
            ToastUtils.showShort(verifyResult.hintResId)
            return
        }

        nftMintPasswordViewModel.verifyPassword(password)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The login-related handling runs before the request-code checks below; its onResultOk
        // path also reports code 5 and finishes.
        SessionHelper.checkIsOtherAccountOnActivityResult(this, requestCode, resultCode, data,
            object : SessionHelper.LoginResultCallback {
                override fun onOtherAccount(): Boolean {
                    return false
                }

                override fun onResultOk() {
                    setResult(5)
                    finish()
                    overridePendingTransition(0, 0)
                }

                override fun onResultCancel() {
                    ActivityHelper.launchHomeActivityToHomePage(this@NftMintPasswordActivity)
                    finish()
                    return
                }
            })
        // Code 5 is re-emitted as is, so the caller receives the same code this activity got,
        // whatever the request code was.
        if (resultCode == 5) {
            setResult(5)
            finish()
            overridePendingTransition(0, 0)
            return
        }
        // For the pay request, RESULT_OK and RESULT_CANCELED are mirrored; any other code still
        // finishes the activity without a new setResult call.
        when (requestCode) {
            REQUEST_CODE_PAY -> {
                when (resultCode) {
                    RESULT_OK -> {
                        setResult(RESULT_OK)
                    }
                    RESULT_CANCELED -> {
                        setResult(RESULT_CANCELED)
                    }
                }
                finish()
                overridePendingTransition(0, 0)
            }
            else -> {

            }
        }
    }

    companion object {
        private const val EXTRA_NFT_MINT_DATA = "nftMintData.extra"

        /**
         * The value only needs to match between startActivityForResult and onActivityResult.
         */
        private const val REQUEST_CODE_PAY = 0x111

        @JvmStatic
        fun getIntent(context: Context, nftMintData: NftMintData): Intent {
            return Intent(context, NftMintPasswordActivity::class.java).apply {
                putExtra(EXTRA_NFT_MINT_DATA, nftMintData)
            }
        }
    }
}
