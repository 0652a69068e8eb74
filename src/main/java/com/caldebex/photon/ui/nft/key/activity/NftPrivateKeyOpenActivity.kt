/*
 * Collects a password to open a new account on the block chain passed in through the launching
 * intent, then returns that chain's id to the caller. getIntent builds the launching intent.
 * onCreate reads the chain from the intent, builds the view model through its factory with that
 * chain, and observes the view model's loading, notification, token-expiry and opened streams. The
 * submit button is enabled only while the field is non-empty and rejects passwords shorter than 8
 * characters. It then asks for confirmation before calling open on the view model. When opened
 * emits a non-null chain, the activity sets RESULT_OK with that chain's id and finishes.
 */
package com.caldebex.photon.ui.nft.key.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.core.view.doOnPreDraw
import androidx.lifecycle.ViewModelProvider
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.ToastUtils
import com.caldebex.photon.databinding.ActivityNftPrivateKeyOpenBinding
import com.caldebex.photon.helper.ActivityHelper
import com.caldebex.photon.helper.SessionHelper
import com.caldebex.photon.ui.nft.base.NftBaseActivity
import com.caldebex.photon.ui.nft.key.viewmodel.NftPrivateKeyOpenViewModel

class NftPrivateKeyOpenActivity : NftBaseActivity() {
    private lateinit var binding: ActivityNftPrivateKeyOpenBinding

    private lateinit var nftPrivateKeyOpenViewModel: NftPrivateKeyOpenViewModel

    companion object {
        private const val EXTRA_BLOCK_CHAIN = "blockChain.extra"
        /**
         * Public so that callers can read the new chain id from the extras of the result intent.
         */
        const val RESULT_BLOCK_CHAIN_ID = "blockChainid.result"

        fun getIntent(context: Context, blockChain: NftPrivateKeyOpenViewModel.BlockChain): Intent {
            val intent = Intent(context, NftPrivateKeyOpenActivity::class.java)
            intent.putExtra(EXTRA_BLOCK_CHAIN, blockChain)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityNftPrivateKeyOpenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The !! throws if the activity was started without this extra, so it must be launched
        // through getIntent.
        val blockChain = intent.getParcelableExtra<NftPrivateKeyOpenViewModel.BlockChain>(EXTRA_BLOCK_CHAIN)!!

        // The factory hands blockChain to the view model. ViewModelProvider returns the existing
        // instance after a configuration change, so the chain from the first creation is kept.
        nftPrivateKeyOpenViewModel = ViewModelProvider(
            this,
            NftPrivateKeyOpenViewModel.Factory(blockChain)
        ).get(NftPrivateKeyOpenViewModel::class.java)

        nftPrivateKeyOpenViewModel.showLoadingDialog.observe(this) {
            if (it == true) {
                showLoadingDialog()
            } else {
                hideLoadingDialog()
            }
        }
        nftPrivateKeyOpenViewModel.showNotification.observe(this) {
            // A toast is shown only when getContentIfNotHandled returns content; a null event or
            // null content shows nothing.
            it?.getContentIfNotHandled()?.let { content ->
                ToastUtils.showShort(content)
            }
        }
        nftPrivateKeyOpenViewModel.tokenExpired.observe(this) {
            it?.getContentIfNotHandled()?.let {
                SessionHelper.tokenExpired(this, null)
            }
        }
        // A null value is ignored, and only a non-null chain closes the screen with a result.
        nftPrivateKeyOpenViewModel.opened.observe(this) { blockChain ->
            blockChain?.let {
                ToastUtils.showShort("已开通新的数字资产账户")
                val intent = Intent()
                intent.putExtra(RESULT_BLOCK_CHAIN_ID, blockChain.id)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }

        binding.descriptionLabel.text =
            "请输入数字资产账户密码，以申请开通新的“${blockChain.name}”数字资产账户"
        binding.promptLabel.text =
            "注意：开通新的数字资产账户后，通过“${blockChain.name}”所铸造的NFT，将默认放入新账户中。原账户将停止使用，但您仍可通过私钥操作其中的NFT。"

        binding.backButton.setOnClickListener {
            finish()
        }

        binding.passwordEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Only emptiness is checked here; the minimum length is enforced when the button
                // is clicked.
                binding.submitButton.isEnabled = s != null && s.isNotEmpty()
            }
        })
        binding.submitButton.setOnClickListener {
            val password = binding.passwordEdit.text.toString()
            // Example: "abc1234" has 7 characters and gets the format-error toast without reaching
            // the dialog, while "abc12345" has 8 and goes on to confirmation.
            if (password.length < 8) {
                ToastUtils.showShort("密码格式错误")
                return@setOnClickListener
            }
            showSubmitDialog(blockChain, password)
        }

        // Focus is requested just before the first draw, when the field has been laid out.
        binding.passwordEdit.doOnPreDraw {
            binding.passwordEdit.requestFocus()
        }
    }

    private fun showSubmitDialog(blockChain: NftPrivateKeyOpenViewModel.BlockChain, password: String) {
        MaterialDialog.Builder(this).apply {
            title("确定开通新数字资产账户？")
            content("开通后将停止使用原数字资产账户，此操作不可撤销")
            positiveText("确定申请")
            negativeText("取消")
            // open is called only from the positive button, and pressing cancel sends nothing.
            onPositive { _, _ ->
                nftPrivateKeyOpenViewModel.open(password)
            }
            // Back presses and outside taps cannot dismiss the dialog, so the user must choose one
            // of the two buttons.
            cancelable(false)
        }.show()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result is passed to SessionHelper. If it reports a cancelled result, the home page
        // is launched and this screen finishes; the other callbacks take no action here.
        SessionHelper.checkIsOtherAccountOnActivityResult(this, requestCode, resultCode, data, object : SessionHelper.LoginResultCallback {
            override fun onOtherAccount(): Boolean {
                return false
            }

            override fun onResultCancel() {
                ActivityHelper.launchHomeActivityToHomePage(this@NftPrivateKeyOpenActivity)
                finish()
            }

            override fun onResultOk() {
            }
        })
    }
}
