/*
 * Shows the user's NFT private keys as a list with a switch on each row. Turning a switch on opens
 * a key-setting dialog; turning it off first asks for the account password. The password from the
 * launching intent seeds the view model factory and is reused for the set dialog. The view model's
 * LiveData drive the loading dialog, toasts, the load-state panels, the list contents, session
 * expiry and the close event. A close event opens the close screen for a result, and that result
 * decides whether changeTrusteeship gets false or true.
 */
package com.caldebex.photon.ui.nft.key.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import androidx.core.view.doOnPreDraw
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.afollestad.materialdialogs.GravityEnum
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.caldebex.photon.R
import com.caldebex.photon.databinding.ActivityNftPrivateKeyManage2Binding
import com.caldebex.photon.helper.ActivityHelper
import com.caldebex.photon.helper.SessionHelper
import com.caldebex.photon.model.bean.NftKey
import com.caldebex.photon.ui.nft.base.LoadState
import com.caldebex.photon.ui.nft.base.NftBaseActivity
import com.caldebex.photon.ui.nft.key.adapter.NftPrivateKeyManageAdapter
import com.caldebex.photon.ui.nft.key.dialog.NftPrivateKeySetDialogFragment
import com.caldebex.photon.ui.nft.key.viewmodel.NftPrivateKeyManageViewModel
import com.caldebex.photon.utils.FastClickUtils
import com.caldebex.photon.utils.PixgramUtils
import com.caldebex.photon.webview.WebViewActivity
import java.util.Locale

class NftPrivateKeyManageActivity : NftBaseActivity() {

    private lateinit var binding: ActivityNftPrivateKeyManage2Binding

    /**
     * The callback reaches change, which reads the lateinit view model. Rows only appear after
     * onCreate assigns it and observes data, so the order holds.
     */
    private val adapter = NftPrivateKeyManageAdapter { privateKey, isChecked ->
        change(privateKey, isChecked)
    }

    private lateinit var nftPrivateKeyManageViewModel: NftPrivateKeyManageViewModel

    companion object {
        private const val REQUEST_HIDDEN = 0x111

        private const val EXTRA_PASSWORD = "passWordStr.extra"

        /**
         * Start the screen through this method. onCreate and change both read EXTRA_PASSWORD with
         * !! and throw if it is missing.
         */
        fun getIntent(context: Context, password: String): Intent {
            val intent = Intent(context, NftPrivateKeyManageActivity::class.java)
            intent.putExtra(EXTRA_PASSWORD, password)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNftPrivateKeyManage2Binding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.backButton.setOnClickListener {
            // safeClick gates rapid taps, so a burst of taps gives a single back press.
            if (FastClickUtils.safeClick()) {
                onBackPressed()
            }
        }
        binding.recyclerView.adapter = adapter

        // Each arrow's checked state alone decides whether its description shows. Tapping a title
        // flips its arrow, which then fires this listener.
        binding.faq1Arrow.setOnCheckedChangeListener { _, isChecked ->
            binding.faq1DescriptionLabel.isVisible = isChecked
        }
        binding.faq2Arrow.setOnCheckedChangeListener { _, isChecked ->
            binding.faq2DescriptionLabel.isVisible = isChecked
        }
        binding.faq1TitleLabel.setOnClickListener {
            binding.faq1Arrow.isChecked = !binding.faq1Arrow.isChecked
        }
        binding.faq2TitleLabel.setOnClickListener {
            binding.faq2Arrow.isChecked = !binding.faq2Arrow.isChecked
        }
        binding.moreButton.setOnClickListener {
            if (FastClickUtils.safeClick()) {
                showMoreInfo()
            }
        }

        // The password is read before the view model is built because the factory needs it. A
        // missing extra throws here.
        val password = intent.getStringExtra(EXTRA_PASSWORD)!!
        nftPrivateKeyManageViewModel =
            ViewModelProvider(
                this,
                NftPrivateKeyManageViewModel.Factory(password)
            ).get(NftPrivateKeyManageViewModel::class.java)

        // A null value counts as false, so the loading dialog shows only when true is posted.
        nftPrivateKeyManageViewModel.showLoadingDialog.observe(this) { show ->
            if (show == true) {
                showLoadingDialog()
            } else {
                hideLoadingDialog()
            }
        }

        nftPrivateKeyManageViewModel.showNotification.observe(this) { event ->
            val text = event?.getContentIfNotHandled()
            if (text != null) {
                ToastUtils.showShort(text)
            }
        }

        // Each handled state leaves exactly one group visible: the scroll view, the progress bar,
        // or the error group. For example, Failed shows the image, the retry button and a message
        // filled from errorMessage. Any other LoadState subtype leaves the views as they were.
        nftPrivateKeyManageViewModel.loadState.observe(this) { state ->
            if (state is LoadState.Loading) {
                binding.scrollView.isVisible = false
                binding.loadingProgress.isVisible = true
                binding.noDataImageView.isVisible = false
                binding.messageLabel.isVisible = false
                binding.retryButton.isVisible = false
            } else if (state is LoadState.Failed) {
                binding.scrollView.isVisible = false
                binding.loadingProgress.isVisible = false
                binding.noDataImageView.isVisible = true
                binding.messageLabel.isVisible = true
                binding.retryButton.isVisible = true
                binding.messageLabel.text = state.errorMessage
            } else if (state is LoadState.Success) {
                binding.scrollView.isVisible = true
                binding.loadingProgress.isVisible = false
                binding.noDataImageView.isVisible = false
                binding.messageLabel.isVisible = false
                binding.retryButton.isVisible = false
            }
        }

        nftPrivateKeyManageViewModel.data.observe(this) {
            adapter.submitList(it)
        }

        // The event content is only checked for null. SessionHelper receives null, not the
        // password.
        nftPrivateKeyManageViewModel.tokenExpired.observe(this) { event ->
            val passWord = event?.getContentIfNotHandled()
            if (passWord != null) {
                SessionHelper.tokenExpired(this, null)
            }
        }

        nftPrivateKeyManageViewModel.closeEvent.observe(this) { event ->
            val nftKey = event?.getContentIfNotHandled()
            if (nftKey != null) {
                // privateKey is forced non-null, so every posted key must carry one. The reply
                // comes back in onActivityResult under REQUEST_HIDDEN.
                startActivityForResult(
                    NftPrivateKeyCloseActivity.getIntent(
                        this,
                        nftKey.id,
                        nftKey.name,
                        nftKey.privateKey!!
                    ),
                    REQUEST_HIDDEN
                )
            }
        }
    }

    private fun change(nftKey: NftKey, isChecked: Boolean) {
        // isChecked is the switch's new state. On opens the set dialog for this key; off asks for
        // the password before anything changes.
        if (isChecked) {
            val id = nftKey.id
            val name = nftKey.name
            val password = intent.getStringExtra(EXTRA_PASSWORD)!!
            NftPrivateKeySetDialogFragment.newInstance(
                id,
                name,
                password
            ).show(supportFragmentManager, "NftPrivateKeySetDialogFragment")
            // Rebinds every row from the submitted list, so the switch shows the list's state
            // rather than the tap.
            adapter.notifyDataSetChanged()
        } else {
            // The dialog accepts 8 to 32 characters as masked text. Confirm closes it and passes
            // the key and the typed text to checkNftPassword. Touches outside the dialog do not
            // close it.
            val dialog = MaterialDialog.Builder(this)
                .title("账户身份验证")
                .content("为保障账户安全，关闭托管前请再次验证身份")
                .titleGravity(GravityEnum.CENTER)
                .inputRange(8, 32)
                .inputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
                .input("请输入数字资产账户密码", null, false) { dialog, input ->
                    dialog.cancel()
                    nftPrivateKeyManageViewModel.checkNftPassword(nftKey, input.toString())
                }
                .cancelListener {
                    // Confirm also calls cancel, so this rebind runs on every exit path. The
                    // switch the user turned off then shows the list's state again.
                    adapter.notifyDataSetChanged()
                }
                .positiveText(R.string.general_confirm)
                .negativeText(R.string.general_cancel)
                .canceledOnTouchOutside(false)
                .onNegative { dialog, _ ->
                    dialog.cancel()
                }
                .build()
            PixgramUtils.setDialogAllCaps(dialog)
            dialog.show()
            // Focus and the keyboard are requested only once the field is about to draw, so they
            // act on a laid-out view.
            dialog.inputEditText?.doOnPreDraw {
                it.requestFocus()
                KeyboardUtils.showSoftInput(it)
            }
        }
    }

    private fun showMoreInfo() {
        // Only the CN country code picks the first page. Every other locale opens the second page.
        val locale = Locale.getDefault()
        val country = locale.country
        val intent = Intent(this, WebViewActivity::class.java)
        intent.putExtra(
            "extra_link_url",
            if (TextUtils.equals("CN", country)) "https://www.app.example/private-key-management-faq-zh.html" else "https://www.app.example/private-key-management-faq.html"
        )
        startActivity(intent)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // The keyboard is hidden each time the window regains focus, for example after the
        // password dialog closes.
        if (hasFocus) {
            KeyboardUtils.hideSoftInput(this)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The session check runs first for every request code. A cancelled login sends the user
        // home and finishes this screen, but the when below still runs afterwards.
        SessionHelper.checkIsOtherAccountOnActivityResult(
            this,
            requestCode,
            resultCode,
            data,
            object : SessionHelper.LoginResultCallback {
                override fun onResultOk() {
                }

                override fun onResultCancel() {
                    ActivityHelper.launchHomeActivityToHomePage(this@NftPrivateKeyManageActivity)
                    finish()
                }

                override fun onOtherAccount(): Boolean {
                    return false
                }
            })

        when (requestCode) {
            REQUEST_HIDDEN -> {
                // Both result codes read this extra, so the close screen must always return data
                // containing blockChainId.result. RESULT_OK calls changeTrusteeship with false;
                // any other code calls it with true.
                val blockChainId = data!!.getStringExtra("blockChainId.result")!!
                if (resultCode == Activity.RESULT_OK) {
                    nftPrivateKeyManageViewModel.changeTrusteeship(blockChainId, false)
                } else {
                    nftPrivateKeyManageViewModel.changeTrusteeship(blockChainId, true)
                }
            }
        }
    }
}
