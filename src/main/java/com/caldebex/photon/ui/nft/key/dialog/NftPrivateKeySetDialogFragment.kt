/*
 * Full-screen dialog where the user enters a private key to enable trusteeship for one blockchain,
 * or follows an inline link to open a new account instead. newInstance packs the chain id, name
 * and password into the arguments, and onViewCreated unpacks them and gets the activity-scoped
 * manage view model built with the password. The dialog watches that view model's trusteeship
 * event, and on success it shows a toast and dismisses itself. Submit sends the trimmed key to the
 * view model. An OK result from the open-account activity makes the view model retry and closes
 * the dialog.
 */
package com.caldebex.photon.ui.nft.key.dialog

import android.app.Activity.RESULT_OK
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.view.OneShotPreDrawListener
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.caldebex.photon.R
import com.caldebex.photon.databinding.DialogFragmentNftPrivateKeySetBinding
import com.caldebex.photon.ui.nft.key.activity.NftPrivateKeyOpenActivity
import com.caldebex.photon.ui.nft.key.viewmodel.NftPrivateKeyManageViewModel
import com.caldebex.photon.ui.nft.key.viewmodel.NftPrivateKeyOpenViewModel
import com.caldebex.photon.utils.SimpleTextWatcher
import com.caldebex.photon.widget.textviewfix.QMUITouchableSpan

class NftPrivateKeySetDialogFragment : AppCompatDialogFragment() {
    companion object {
        private const val EXTRA_BLOCK_CHAIN_ID = "blockChainId.extra"
        private const val EXTRA_BLOCK_CHAIN_NAME = "blockChainName.extra"
        private const val EXTRA_PASSWORD = "password.extra"

        /**
         * Matched in onActivityResult to recognize the result coming back from the open-account
         * activity.
         */
        private const val REQUEST_OPEN = 546

        /**
         * All three values are read back with !! in onViewCreated, so the fragment must be built
         * here to avoid a crash.
         */
        fun newInstance(
            blockChainId: String,
            blockChainName: String,
            password: String
        ): NftPrivateKeySetDialogFragment {
            val fragment = NftPrivateKeySetDialogFragment()
            val arguments = Bundle()
            arguments.putString(EXTRA_BLOCK_CHAIN_ID, blockChainId)
            arguments.putString(EXTRA_BLOCK_CHAIN_NAME, blockChainName)
            arguments.putString(EXTRA_PASSWORD, password)
            fragment.arguments = arguments
            return fragment
        }
    }

    private var _binding: DialogFragmentNftPrivateKeySetBinding? = null
    private val binding: DialogFragmentNftPrivateKeySetBinding
        get() {
            return _binding!!
        }

    private lateinit var nftPrivateKeyManageViewModel: NftPrivateKeyManageViewModel
    private lateinit var blockChainId: String
    private lateinit var blockChainName: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Called in onCreate because setStyle only takes effect before the dialog is created in
        // onCreateDialog.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.attributes?.windowAnimations = R.style.FullScreenDialogStyle

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogFragmentNftPrivateKeySetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Activity scope shares this view model with the host, so the password factory is used
        // only when the activity has no instance yet.
        nftPrivateKeyManageViewModel = ViewModelProvider(
            requireActivity(),
            NftPrivateKeyManageViewModel.Factory(arguments!!.getString(EXTRA_PASSWORD)!!)
        ).get(NftPrivateKeyManageViewModel::class.java)
        // Only a non-null contentIfNotHandled triggers the toast and dismissal, so a null event,
        // or one that yields null, is ignored.
        nftPrivateKeyManageViewModel.trusteeship.observe(viewLifecycleOwner, Observer { event ->
            if (event?.contentIfNotHandled != null) {
                ToastUtils.showShort("私钥托管成功")
                dismiss()
            }
        })
        blockChainId = arguments!!.getString(EXTRA_BLOCK_CHAIN_ID)!!
        blockChainName = arguments!!.getString(EXTRA_BLOCK_CHAIN_NAME)!!

        // Tapping the outer container, outside the content, closes the dialog.
        binding.container.setOnClickListener { dismiss() }
        // Swallow clicks on the content so they don't reach the dismissing container
        binding.contentContainer.setOnClickListener { }

        refreshDescription()

        binding.keyEdit.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                // The button is enabled for any non-empty text, including spaces only; submit then
                // drops such input after trimming.
                binding.submitButton.isEnabled = !s.isNullOrEmpty()
            }
        })

        binding.cancelButton.setOnClickListener { dismiss() }
        binding.submitButton.setOnClickListener { submit() }

        // Requests focus just before the first draw, once the field is attached and laid out, and
        // the listener then removes itself.
        OneShotPreDrawListener.add(binding.keyEdit, Runnable {
            binding.keyEdit.requestFocus()
        })
    }

    /**
     * The color span and the touchable span cover the same range right after the prefix, so the
     * link text is both colored and clickable.
     */
    private fun refreshDescription() {
        val spanBuilder = SpannableStringBuilder()
        val prefix = "请输入您“${blockChainName}”的私钥，以授权开启托管。若私钥丢失，可"
        spanBuilder.append(prefix).append("申请开通新的数字资产账户>")
        val spanColor = Color.parseColor("#459CFC")
        // 13 is the length of the link text appended after the prefix
        spanBuilder.setSpan(
            ForegroundColorSpan(spanColor),
            prefix.length,
            prefix.length + 13,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spanBuilder.setSpan(
            object : QMUITouchableSpan(spanColor, spanColor, 0, 0) {
                override fun onSpanClick(widget: View) {
                    // Hides the keyboard before leaving so that it does not stay open over the
                    // activity being launched.
                    KeyboardUtils.hideSoftInput(binding.keyEdit)
                    startActivityForResult(
                        NftPrivateKeyOpenActivity.getIntent(
                            widget.context,
                            NftPrivateKeyOpenViewModel.BlockChain(blockChainId, blockChainName)
                        ),
                        REQUEST_OPEN
                    )
                }
            },
            prefix.length,
            prefix.length + 13,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Without LinkMovementMethod the touchable span would not receive clicks on this label.
        binding.keyDescriptionLabel.movementMethod = LinkMovementMethod.getInstance()
        binding.keyDescriptionLabel.text = spanBuilder
    }

    private fun submit() {
        // Null text returns early. Trimming means " abc " is sent as "abc", and input made only of
        // whitespace becomes empty and is dropped by the check below.
        val privateKey = binding.keyEdit.text?.trim()?.toString() ?: return
        if (privateKey.isEmpty()) {
            return
        }

        nftPrivateKeyManageViewModel.nftPrivateKeyTrusteeship(blockChainId, privateKey)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result from the open request is handled; a cancelled result leaves the dialog
        // open for key entry.
        if (requestCode == REQUEST_OPEN && resultCode == RESULT_OK) {
            nftPrivateKeyManageViewModel.retry()
            dismiss()
        }
    }
}
