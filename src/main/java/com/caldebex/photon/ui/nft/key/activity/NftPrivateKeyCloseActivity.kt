/*
 * Shows a blockchain's private key, lets the user copy it by tapping a trailing icon, and asks for
 * confirmation before the view model closes the key's trusteeship. The BlockChain passed in
 * through getIntent builds the view model via its Factory. After that the screen only reacts to
 * the view model's LiveData: loading state, notifications, token expiry, the chain to render, and
 * the cancelled event. Both ways out return the chain id under RESULT_BLOCK_CHAIN_ID, with
 * RESULT_OK after a close and RESULT_CANCELED when the user backs out.
 */
package com.caldebex.photon.ui.nft.key.activity

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.ToastUtils
import com.caldebex.photon.R
import com.caldebex.photon.databinding.ActivityNftPrivateKeyCloseBinding
import com.caldebex.photon.helper.ActivityHelper
import com.caldebex.photon.helper.SessionHelper
import com.caldebex.photon.ui.nft.base.NftBaseActivity
import com.caldebex.photon.ui.nft.key.viewmodel.NftPrivateKeyCloseViewModel
import com.caldebex.photon.ui.nft.key.viewmodel.NftPrivateKeyCloseViewModel.BlockChain
import com.caldebex.photon.widget.textviewfix.QMUITouchableSpan

class NftPrivateKeyCloseActivity : NftBaseActivity() {

    companion object {
        private const val EXTRA_BLOCK_CHAIN = "blockChain.extra"
        const val RESULT_BLOCK_CHAIN_ID = "blockChainId.result"
        /**
         * Packs id, name and key into one parcelable BlockChain under EXTRA_BLOCK_CHAIN; onCreate
         * reads it with !!, so starting this activity without the extra crashes.
         */
        fun getIntent(context: Context, blockChainId: String, blockChainName: String, privateKey: String): Intent {
            val intent = Intent(context, NftPrivateKeyCloseActivity::class.java)
            intent.putExtra(EXTRA_BLOCK_CHAIN, BlockChain(blockChainId, blockChainName, privateKey))
            return intent
        }
    }

    private lateinit var binding: ActivityNftPrivateKeyCloseBinding
    private lateinit var nftPrivateKeyCloseViewModel: NftPrivateKeyCloseViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityNftPrivateKeyCloseBinding.inflate(layoutInflater)

        setContentView(binding.root)

        val chain = intent.getParcelableExtra<BlockChain>(EXTRA_BLOCK_CHAIN)!!
        binding.backButton.setOnClickListener {
            cancel()
        }
        binding.submitButton.setOnClickListener {
            showCloseConfirmDialog()
        }
        // The chain goes to the view model through its Factory, and from here on
        // blockChainLiveData, not the intent extra, is what the label, the key text and both
        // result paths read.
        nftPrivateKeyCloseViewModel = ViewModelProvider(this, NftPrivateKeyCloseViewModel.Factory(chain)).get(NftPrivateKeyCloseViewModel::class.java)
        nftPrivateKeyCloseViewModel.showLoadingDialog.observe(this, Observer {
            if (it == true) {
                showLoadingDialog()
            } else {
                hideLoadingDialog()
            }
        })
        nftPrivateKeyCloseViewModel.showNotification.observe(this, Observer {
            val data = it?.contentIfNotHandled
            // Only non-null content from the notification wrapper is shown as a toast.
            if (data != null) {
                ToastUtils.showShort(data)
            }
        })

        nftPrivateKeyCloseViewModel.blockChainLiveData.observe(this, Observer {
            if (it != null) {
                binding.nameLabel.text = it.blockChainName + "的私钥"
                refreshKey(it)
            }
        })
        nftPrivateKeyCloseViewModel.tokenExpired.observe(this, Observer {
            val value = it?.contentIfNotHandled
            if (value != null) {
                SessionHelper.tokenExpired(this@NftPrivateKeyCloseActivity, null)
            }
        })

        nftPrivateKeyCloseViewModel.cancelled.observe(this, Observer {
            ToastUtils.showShort("已关闭私钥托管")
            val intent = Intent()
            // Assumes blockChainLiveData still holds a chain when cancelled fires; the !! throws
            // if it is null.
            intent.putExtra(RESULT_BLOCK_CHAIN_ID,nftPrivateKeyCloseViewModel.blockChainLiveData.value!!.blockChainId)
            this@NftPrivateKeyCloseActivity.setResult(Activity.RESULT_OK,intent)
            finish()
        })
    }

    /**
     * Builds the key text with three trailing spaces and puts the copy icon and the tap target on
     * the same last character. For a 64-character key the text is 67 characters long and both
     * spans cover index 66 to 67, which is the third space.
     */
    private fun refreshKey(blockChain: BlockChain) {

        val builder = SpannableStringBuilder()
        val key = blockChain.privateKey
        // The copy icon takes the place of the last of the three trailing spaces
        builder.append(key)
            .append("   ")
            .setSpan(
                ImageSpan(this, R.drawable.icon_nft_copy3),
                key.length + 3 - 1,
                key.length + 3,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        val notPressedTextColor = ContextCompat.getColor(this, R.color.color_1e1e1e)
        val notPressedBackgroundColor = ContextCompat.getColor(this, android.R.color.transparent)

        // Pressed and normal colours are the same, so tapping shows no highlight. The click copies
        // the bare key, not the shown text with its spaces.
        val userSpan = object : QMUITouchableSpan(
            notPressedTextColor,
            notPressedTextColor,
            notPressedBackgroundColor,
            notPressedBackgroundColor
        ) {
            override fun onSpanClick(widget: View) {
                copy(widget.context, key)

            }
        }
        builder.setSpan(
            userSpan,
            key.length + 3 - 1,
            key.length + 3,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The movement method is set on the label before the spanned text is assigned, so the
        // touchable span can receive taps.
        binding.keyLabel.setMovementMethodDefault()
        binding.keyLabel.text = builder

    }

    private fun showCloseConfirmDialog() {
        val builder = MaterialDialog.Builder(this)
        builder.title("确定关闭托管？")
        builder.content("请妥善保管好您的私钥，关闭托管后，一旦丢失我们将无法帮您找回")
        builder.positiveText("确定关闭")
        builder.negativeText("取消")
        // Keeps a stray tap outside the dialog from dismissing it mid-decision.
        builder.canceledOnTouchOutside(false)
        // Only the positive button starts the close. Success arrives later through the cancelled
        // observer, which sets the result and finishes.
        builder.onPositive { dialog, which ->
            nftPrivateKeyCloseViewModel.cancelTrusteeship()
        }
        builder.show()
    }


    /**
     * Sends back presses through cancel, so the caller still gets the chain id with
     * RESULT_CANCELED instead of a bare finish.
     */
    override fun onBackPressed() {
        cancel()
    }

    private fun cancel(){
        val intent = Intent()
        // Same !! assumption on blockChainLiveData as the success path.
        intent.putExtra(RESULT_BLOCK_CHAIN_ID,nftPrivateKeyCloseViewModel.blockChainLiveData.value!!.blockChainId)
        this.setResult(Activity.RESULT_CANCELED,intent)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // SessionHelper inspects the returned result and calls back. Only the cancel branch acts
        // here: it opens the home page and closes this screen. onResultOk does nothing and
        // onOtherAccount returns false.
        SessionHelper.checkIsOtherAccountOnActivityResult(
            this,
            requestCode,
            resultCode,
            data,
            object : SessionHelper.LoginResultCallback {
                override fun onOtherAccount(): Boolean {
                    return false
                }

                override fun onResultOk() {

                }

                override fun onResultCancel() {
                    ActivityHelper.launchHomeActivityToHomePage(this@NftPrivateKeyCloseActivity)
                    finish()
                }
            })
    }

    /**
     * Replaces the current primary clip with the key as plain text under a fixed label, then
     * confirms with a toast.
     */
    private fun copy(context: Context, content: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        //1. 创建一个数据对象，每个数据需要指定一个类型标签和数据本身
        val clipData = ClipData.newPlainText("label", content)

        //2. 将数据对象设置到剪贴板中
        clipboard.setPrimaryClip(clipData)

        ToastUtils.showShort(R.string.product_block_chain_copy)
    }
}
