/*
 * Shows a private key passed in the launching intent and lets the user close trusteeship after
 * confirming. onCreate reads back the extras that getIntent writes, and the non-null assertions
 * throw if either is missing. Clicks go to KeystoreCloseViewModel, which is built with the
 * password, and its LiveData drives the loading dialog, toasts, session expiry and the final
 * RESULT_OK finish. A copy icon after the key puts the key on the clipboard.
 */
package com.caldebex.photon.ui.keystore.activity

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.ToastUtils
import com.caldebex.photon.R
import com.caldebex.photon.databinding.ActivityKeystoreCloseBinding
import com.caldebex.photon.helper.ActivityHelper
import com.caldebex.photon.helper.SessionHelper
import com.caldebex.photon.ui.keystore.viewmodel.KeystoreCloseViewModel
import com.caldebex.photon.ui.nft.base.NftBaseActivity
import com.caldebex.photon.widget.textviewfix.QMUITouchableSpan

class KeystoreCloseActivity : NftBaseActivity() {

    companion object {
        /**
         * Both keys are used by getIntent and onCreate, so renaming one in only one place makes
         * onCreate throw.
         */
        private const val EXTRA_PRIVATE_KEY = "privateKey.extra"
        private const val EXTRA_PASSWORD = "password.extra"

        @JvmStatic
        fun getIntent(context: Context, privateKey: String, password: String): Intent {
            return Intent(context, KeystoreCloseActivity::class.java).apply {
                putExtra(EXTRA_PRIVATE_KEY, privateKey)
                putExtra(EXTRA_PASSWORD, password)
            }
        }
    }

    private lateinit var binding: ActivityKeystoreCloseBinding

    private lateinit var keystoreCloseViewModel: KeystoreCloseViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE keeps the displayed private key out of screenshots and the recent-apps
        // preview.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)

        binding = ActivityKeystoreCloseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val privateKey = intent.getStringExtra(EXTRA_PRIVATE_KEY)!!
        val password = intent.getStringExtra(EXTRA_PASSWORD)!!

        // ViewModelProvider reuses an existing instance across configuration changes, so the
        // factory and its password only matter when no ViewModel exists yet.
        keystoreCloseViewModel =
            ViewModelProvider(
                this,
                KeystoreCloseViewModel.Factory(password)
            ).get(KeystoreCloseViewModel::class.java)

        refreshKey(privateKey)

        binding.backButton.setOnClickListener { finish() }
        binding.submitButton.setOnClickListener { showCloseConfirmDialog() }

        keystoreCloseViewModel.showLoadingDialog.observe(this) {
            if (it == true) {
                showLoadingDialog()
            } else {
                hideLoadingDialog()
            }
        }
        // A toast appears only when getContentIfNotHandled returns non-null content, so null
        // events are ignored.
        keystoreCloseViewModel.showNotification.observe(this) {
            it?.getContentIfNotHandled()?.let { msg -> ToastUtils.showShort(msg) }
        }
        keystoreCloseViewModel.tokenExpired.observe(this) {
            it?.getContentIfNotHandled()?.let {
                SessionHelper.tokenExpired(this, null)
            }
        }

        // The emitted value is never checked, so any emission reports RESULT_OK to the caller and
        // closes the screen.
        keystoreCloseViewModel.closed.observe(this) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /**
     * Puts the image span and the click span on the last of three trailing spaces. For a
     * 64-character key the text is 67 characters long, imgIndex is 66, and both spans cover 66 to
     * 67, so only the icon responds to taps and it copies the whole key.
     */
    private fun refreshKey(key: String) {
        val sb = SpannableStringBuilder()
        sb.append(key).append("   ")

        // 添加图片
        val imgIndex = key.length + 3 - 1
        val span = ImageSpan(this, R.drawable.icon_nft_copy3)
        sb.setSpan(span, imgIndex, imgIndex + 1, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE)

        // 添加点击事件
        val imgIndex2 = imgIndex + 1
        val textColor = ContextCompat.getColor(this, R.color.color_1e1e1e)
        val bgColor = ContextCompat.getColor(this, android.R.color.transparent)
        sb.setSpan(object : QMUITouchableSpan(textColor, textColor, bgColor, bgColor) {
            override fun onSpanClick(widget: View) {
                copy(widget.context, key)
            }
        }, imgIndex, imgIndex2, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.keyLabel.setMovementMethodDefault()
        binding.keyLabel.text = sb
    }


    /**
     * The close request is sent only from the positive button, and canceledOnTouchOutside(false)
     * stops an outside tap from dismissing the dialog. The outcome comes back through the
     * ViewModel observers set up in onCreate.
     */
    private fun showCloseConfirmDialog() {
        val builder = MaterialDialog.Builder(this).apply {
            title("确定关闭托管？")
            content("请妥善保管好您的私钥，关闭托管后，一旦丢失我们将无法帮您找回")
            positiveText("确定关闭")
            negativeText("取消")
            canceledOnTouchOutside(false)
            onPositive { _, _ ->
                keystoreCloseViewModel.cancelTrusteeship()
            }
        }
        builder.show()
    }


    /**
     * SessionHelper handles the login result. A cancelled login sends the user to the home page
     * and closes this screen, while a successful one leaves the screen as it is.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        SessionHelper.checkIsOtherAccountOnActivityResult(
            this,
            requestCode,
            resultCode,
            data,
            object : SessionHelper.LoginResultCallback {
                override fun onResultCancel() {
                    ActivityHelper.launchHomeActivityToHomePage(this@KeystoreCloseActivity)
                    finish()
                }

                override fun onOtherAccount(): Boolean {
                    return false
                }

                override fun onResultOk() {
                }
            })
    }

    /**
     * Replaces the current primary clip with the text as plain-text clip data, then shows a
     * confirmation toast.
     */
    private fun copy(context: Context, text: String) {
        val systemService = context.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = ClipData.newPlainText("label", text)
        systemService.setPrimaryClip(clipData)
        ToastUtils.showShort(R.string.product_block_chain_copy)
    }

}
