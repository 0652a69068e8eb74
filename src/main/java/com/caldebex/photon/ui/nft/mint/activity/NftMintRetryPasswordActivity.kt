/*
 * Asks for the account password to continue a retried NFT mint and passes it to
 * NftMintRetryPasswordViewModel. Mint data arrives as an Intent extra and seeds the view model
 * through its factory. The activity then wires the buttons, enables submit only for non-empty
 * input, and observes the loading, toast, minted and token-expiry LiveData. submit validates the
 * text locally before calling verifyPassword. When minted emits, the screen returns RESULT_OK to
 * NftMintRetryActivity, while cancel and outside taps finish with the default RESULT_CANCELED.
 */
package com.caldebex.photon.ui.nft.mint.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import androidx.core.view.doOnPreDraw
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.caldebex.photon.analytics.AnalyticsUtils
import com.caldebex.photon.databinding.ActivityNftMintRetryPasswordBinding
import com.caldebex.photon.helper.ActivityHelper
import com.caldebex.photon.helper.SessionHelper
import com.caldebex.photon.ui.nft.base.NftMintBaseActivity
import com.caldebex.photon.ui.nft.mint.model.NftMintData
import com.caldebex.photon.ui.nft.mint.viewmodel.NftMintRetryPasswordViewModel
import com.caldebex.photon.utils.SimpleTextWatcher
import com.caldebex.photon.utils.VerifyTextUtils

class NftMintRetryPasswordActivity : NftMintBaseActivity() {

    internal lateinit var binding: ActivityNftMintRetryPasswordBinding
    private lateinit var nftMintRetryPasswordViewModel: NftMintRetryPasswordViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNftMintRetryPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The !! means a launch without the mint-data extra fails here; getIntent always sets it.
        val nftMintData = intent.getParcelableExtra<NftMintData>(EXTRA_NFT_MINT_DATA)!!
        nftMintRetryPasswordViewModel = ViewModelProvider(
            this,
            NftMintRetryPasswordViewModel.Factory(nftMintData)
        )[NftMintRetryPasswordViewModel::class.java]

        // This is logged in onCreate, so it fires again each time the activity is recreated.
        AnalyticsUtils.getInstance().logEvent("nft_mint", "process", "password_show")
        // Tapping the outer container dismisses the screen the same way as cancel, hiding the
        // keyboard first.
        binding.container.setOnClickListener {
            KeyboardUtils.hideSoftInput(binding.passwordEdit)
            finish()
        }
        // Swallow clicks so they don't reach the outer container
        binding.contentContainer.setOnClickListener {
        }
        binding.cancelButton.setOnClickListener {
            KeyboardUtils.hideSoftInput(binding.passwordEdit)
            finish()
        }
        binding.submitButton.setOnClickListener {
            submit()
        }
        // The button starts disabled because the field is empty when first shown, and the watcher
        // below keeps it in step with the text.
        binding.submitButton.isEnabled = false
        binding.passwordEdit.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                // The check uses the raw text, so input of only spaces enables the button even
                // though submit trims it to an empty string.
                binding.submitButton.isEnabled = !s.isNullOrEmpty()
            }
        })

        nftMintRetryPasswordViewModel.showLoadingDialog.observe(this) {
            // Any value other than true, including null, hides the dialog.
            if (it == true) {
                showLoadingDialog()
            } else {
                hideLoadingDialog()
            }
        }
        nftMintRetryPasswordViewModel.showNotification.observe(this) {
            it?.contentIfNotHandled?.let {
                ToastUtils.showShort(it)
            }
        }
        nftMintRetryPasswordViewModel.minted.observe(this) {
            // Every emission counts as success whatever its value. RESULT_OK is what lets the
            // caller take its request-code branch and close as well.
            setResult(Activity.RESULT_OK)
            finish()
            overridePendingTransition(0, 0)
        }
        nftMintRetryPasswordViewModel.tokenExpired.observe(this) {
            if (it?.contentIfNotHandled != null) {
                SessionHelper.tokenExpired(this, null)
            }
        }
        // Focus and the soft keyboard wait for the first pre-draw, so they are requested on a
        // field that is attached and laid out.
        binding.passwordEdit.doOnPreDraw {
            binding.passwordEdit.requestFocus()
            KeyboardUtils.showSoftInput(binding.passwordEdit)
        }
    }

    private fun submit() {
        // Null text becomes an empty string, and surrounding spaces are trimmed before validation
        // and before the value is sent on.
        val password = binding.passwordEdit.text?.toString()?.trim() ?: ""
        val result = VerifyTextUtils.VerifyResult()

        AnalyticsUtils.getInstance().logEvent("nft_mint", "process", "password_next_click")

        VerifyTextUtils.verifyUserPass(result, password)
        // An invalid password shows the hint resource that verifyUserPass stored and stops, so
        // verifyPassword is never called with it.
        if (!result.isValid) {
            ToastUtils.showShort(result.hintResId)
            return
        }
        nftMintRetryPasswordViewModel.verifyPassword(password)

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        SessionHelper.checkIsOtherAccountOnActivityResult(
            this,
            requestCode,
            resultCode,
            data,
            object : SessionHelper.LoginResultCallback {
                override fun onResultCancel() {
                    ActivityHelper.launchHomeActivityToHomePage(this@NftMintRetryPasswordActivity)
                    finish()
                }

                override fun onResultOk() {
                    // Code 5 is neither RESULT_OK nor RESULT_CANCELED. NftMintRetryActivity treats
                    // any code other than RESULT_OK through its else branch and finishes too.
                    setResult(5)
                    finish()
                    overridePendingTransition(0, 0)
                }

                override fun onOtherAccount(): Boolean {
                    return false
                }
            })
    }

    companion object {
        /**
         * getIntent writes this key and onCreate reads it back, so both must use the same
         * constant.
         */
        private const val EXTRA_NFT_MINT_DATA = "nftMintData.extra"

        @JvmStatic
        fun getIntent(context: Context, nftMintData: NftMintData): Intent {
            val intent = Intent(context, NftMintRetryPasswordActivity::class.java)
            intent.putExtra(EXTRA_NFT_MINT_DATA, nftMintData)
            return intent
        }
    }
}
