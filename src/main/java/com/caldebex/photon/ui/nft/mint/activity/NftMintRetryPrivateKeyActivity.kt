/*
 * Shows a dialog-style screen that asks for a private key for the blockchain in the NftMintData it
 * was launched with, and passes the trimmed key to NftMintRetryPrivateKeyViewModel for checking.
 * onCreate reads the data from the intent, builds the view model through its Factory, and observes
 * its LiveData for loading state, toast text, mint completion and token expiry. A completed mint
 * closes the screen with RESULT_OK. Login results that come back to onActivityResult are handed to
 * SessionHelper, which chooses the callback to run.
 */
package com.caldebex.photon.ui.nft.mint.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import androidx.core.view.doOnPreDraw
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.caldebex.photon.analytics.AnalyticsUtils
import com.caldebex.photon.databinding.ActivityNftMintRetryPrivateKeyBinding
import com.caldebex.photon.helper.ActivityHelper
import com.caldebex.photon.helper.SessionHelper
import com.caldebex.photon.ui.nft.base.NftMintBaseActivity
import com.caldebex.photon.ui.nft.mint.model.NftMintData
import com.caldebex.photon.ui.nft.mint.viewmodel.NftMintRetryPrivateKeyViewModel
import com.caldebex.photon.utils.SimpleTextWatcher

class NftMintRetryPrivateKeyActivity : NftMintBaseActivity() {

    companion object {
        /**
         * getIntent stores the parcelable under this key and onCreate reads it back, so both must
         * use the same constant.
         */
        private const val EXTRA_NFT_MINT_DATA = "nftMintData.extra"

        @JvmStatic
        fun getIntent(context: Context, nftMintData: NftMintData): Intent {
            return Intent(context, NftMintRetryPrivateKeyActivity::class.java).apply {
                putExtra(EXTRA_NFT_MINT_DATA, nftMintData)
            }
        }
    }

    lateinit var binding: ActivityNftMintRetryPrivateKeyBinding
    private lateinit var nftMintRetryPrivateKeyViewModel: NftMintRetryPrivateKeyViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNftMintRetryPrivateKeyBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The !! makes a launch without the extra fail here with a NullPointerException.
        val nftMintData: NftMintData = intent.getParcelableExtra(EXTRA_NFT_MINT_DATA)!!
        nftMintRetryPrivateKeyViewModel = ViewModelProvider(
            this,
            NftMintRetryPrivateKeyViewModel.Factory(nftMintData)
        ).get(NftMintRetryPrivateKeyViewModel::class.java)

        AnalyticsUtils.getInstance().logEvent("nft_mint", "process", "private_key_show")

        // The outer container acts as the backdrop, so a tap outside the content closes the
        // screen; the keyboard is hidden first so it does not stay open after finish.
        binding.container.setOnClickListener {
            KeyboardUtils.hideSoftInput(binding.keyEdit)
            finish()
        }

        binding.contentContainer.setOnClickListener {
            // consumes clicks so they don't reach the outer container
        }
        binding.cancelButton.setOnClickListener {
            KeyboardUtils.hideSoftInput(binding.keyEdit)
            finish()
        }

        binding.keyEdit.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                binding.submitButton.isEnabled = !s.isNullOrEmpty()
            }
        })
        // The watcher only runs when the text changes, and the field starts empty, so the button
        // has to be disabled explicitly here.
        binding.submitButton.isEnabled = false
        binding.submitButton.setOnClickListener {
            submit()
        }
        binding.keyDescriptionLabel.text = "请输入“${nftMintRetryPrivateKeyViewModel.nftMintData.blockChain.name}”私钥，以授权铸造"

        nftMintRetryPrivateKeyViewModel.showLoadingDialog.observe(this) { show ->
            if (show == true) showLoadingDialog()
            else hideLoadingDialog()
        }
        nftMintRetryPrivateKeyViewModel.showNotification.observe(this, { event ->
            event?.contentIfNotHandled?.run { ToastUtils.showShort(this) }
        })
        // The observed value is ignored, so any emission counts as a finished mint.
        nftMintRetryPrivateKeyViewModel.minted.observe(this) {
            setResult(RESULT_OK)
            finish()
            // Passing zero for both animations removes the exit transition.
            overridePendingTransition(0, 0)
        }
        nftMintRetryPrivateKeyViewModel.tokenExpired.observe(this, {
            if (it?.contentIfNotHandled != null) {
                SessionHelper.tokenExpired(this, null)
            }
        })

        // Focus and the keyboard wait until the field is about to be drawn, because the soft input
        // may not open for a view that has not been laid out.
        binding.keyEdit.doOnPreDraw {
            binding.keyEdit.requestFocus()
            KeyboardUtils.showSoftInput(binding.keyEdit)
        }
    }

    private fun submit() {
        // Whitespace around the pasted key is removed before the check.
        val privateKey = binding.keyEdit.text.toString().trim()
        nftMintRetryPrivateKeyViewModel.checkPrivateKey(privateKey)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        SessionHelper.checkIsOtherAccountOnActivityResult(
            this@NftMintRetryPrivateKeyActivity,
            requestCode,
            resultCode,
            data,
            object : SessionHelper.LoginResultCallback {
                override fun onResultOk() {
                    // Returns result code 5 to the caller instead of RESULT_OK.
                    setResult(5)
                    finish()
                    overridePendingTransition(0, 0)
                }

                override fun onResultCancel() {
                    // A cancelled login sends the user to the home page rather than back to this
                    // screen.
                    ActivityHelper.launchHomeActivityToHomePage(this@NftMintRetryPrivateKeyActivity)
                    finish()
                }

                override fun onOtherAccount(): Boolean {
                    return false
                }
            }
        )
    }
}
